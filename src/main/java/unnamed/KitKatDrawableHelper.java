/*
 * Passes auto-mirroring and alpha calls straight to the Drawable and sends wrap through
 * DrawableWrapperFactory like the other helpers.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * KitKat mirroring and alpha calls.
 */
class KitKatDrawableHelper {

    static void setAutoMirrored(Drawable drawable, boolean mirrored) {
        drawable.setAutoMirrored(mirrored);
    }

    static boolean isAutoMirrored(Drawable drawable) {
        return drawable.isAutoMirrored();
    }

    static Drawable wrap(Drawable drawable) {
        return DrawableWrapperFactory.wrap(drawable);
    }

    /**
     * Returns the alpha as the Drawable reports it, in the range 0 to 255.
     */
    static int getAlpha(Drawable drawable) {
        return drawable.getAlpha();
    }
}
