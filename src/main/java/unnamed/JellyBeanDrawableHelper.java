/*
 * Forwards the Drawable's layout direction getter and setter unchanged, the same two calls as
 * HoneycombDrawableHelper, with no version check.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Jelly Bean layout direction calls.
 */
class JellyBeanDrawableHelper {

    static void setLayoutDirection(Drawable drawable, int layoutDirection) {
        drawable.setLayoutDirection(layoutDirection);
    }

    static int getLayoutDirection(Drawable drawable) {
        return drawable.getLayoutDirection();
    }
}
