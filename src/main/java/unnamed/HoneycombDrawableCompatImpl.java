/*
 * Same as the base class except for wrap, which uses DrawableWrapperFactory and leaves an already
 * wrapped drawable as it is.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class HoneycombDrawableCompatImpl extends BaseDrawableCompatImpl {

    @Override
    public Drawable wrap(Drawable drawable) {
        return DrawableWrapperFactory.wrap(drawable);
    }
}
