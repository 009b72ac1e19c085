/*
 * Layout direction goes through HoneycombDrawableHelper instead of the JellyBean helper. wrap adds
 * no wrapper, so callers get their own drawable back. Everything else comes from
 * JellyBeanMr2DrawableCompatImpl.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class KitKatDrawableCompatImpl extends JellyBeanMr2DrawableCompatImpl {

    @Override
    public void setLayoutDirection(Drawable drawable, int layoutDirection) {
        HoneycombDrawableHelper.setLayoutDirection(drawable, layoutDirection);
    }

    @Override
    public int getLayoutDirection(Drawable drawable) {
        return HoneycombDrawableHelper.getLayoutDirection(drawable);
    }

    @Override
    public Drawable wrap(Drawable drawable) {
        //returned unwrapped
        return drawable;
    }
}
