/*
 * Runs jumpToCurrentState on the drawable and hands wrapping to DrawableWrapperFactory, as the
 * other wrap helpers do.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Ice Cream Sandwich drawable calls.
 */
class IcsDrawableHelper {

    static void jumpToCurrentState(Drawable drawable) {
        drawable.jumpToCurrentState();
    }

    static Drawable wrap(Drawable drawable) {
        return DrawableWrapperFactory.wrap(drawable);
    }
}
