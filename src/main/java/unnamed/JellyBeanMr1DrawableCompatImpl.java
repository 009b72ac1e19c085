/*
 * Builds on the JellyBean version by sending auto-mirroring, wrap and alpha reads to
 * KitKatDrawableHelper. This is the first class in the chain whose getAlpha replaces the base
 * class's fixed 0.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class JellyBeanMr1DrawableCompatImpl extends JellyBeanDrawableCompatImpl {

    @Override
    public void setAutoMirrored(Drawable drawable, boolean mirrored) {
        KitKatDrawableHelper.setAutoMirrored(drawable, mirrored);
    }

    @Override
    public boolean isAutoMirrored(Drawable drawable) {
        return KitKatDrawableHelper.isAutoMirrored(drawable);
    }

    @Override
    public Drawable wrap(Drawable drawable) {
        return KitKatDrawableHelper.wrap(drawable);
    }

    @Override
    public int getAlpha(Drawable drawable) {
        return KitKatDrawableHelper.getAlpha(drawable);
    }
}
