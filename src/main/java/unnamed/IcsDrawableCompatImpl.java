/*
 * Builds on the Honeycomb version by sending jumpToCurrentState and wrap to IcsDrawableHelper;
 * every other operation is inherited unchanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class IcsDrawableCompatImpl extends HoneycombDrawableCompatImpl {

    @Override
    public void jumpToCurrentState(Drawable drawable) {
        IcsDrawableHelper.jumpToCurrentState(drawable);
    }

    @Override
    public Drawable wrap(Drawable drawable) {
        return IcsDrawableHelper.wrap(drawable);
    }
}
