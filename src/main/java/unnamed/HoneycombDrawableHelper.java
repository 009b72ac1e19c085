/*
 * Passes layout direction reads and writes straight to the Drawable, with no API level check of
 * its own.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Layout direction calls.
 */
class HoneycombDrawableHelper {

    static void setLayoutDirection(Drawable drawable, int layoutDirection) {
        drawable.setLayoutDirection(layoutDirection);
    }

    static int getLayoutDirection(Drawable drawable) {
        return drawable.getLayoutDirection();
    }
}
