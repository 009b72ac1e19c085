package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * Wraps a drawable without insets, so it can be changed without touching the original.
 */
class WrappingDrawable extends InsetDrawable {

    WrappingDrawable(Drawable drawable) {
        super(drawable, 0);
    }
}
