package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public class JellyBeanDrawableCompatImpl extends IcsDrawableCompatImpl {

    /**
     * Direction calls go to JellyBeanDrawableHelper; the getter turns a negative value, e.g. -1,
     * into left-to-right.
     */
    @Override
    public void setLayoutDirection(Drawable drawable, int layoutDirection) {
        JellyBeanDrawableHelper.setLayoutDirection(drawable, layoutDirection);
    }

    @Override
    public int getLayoutDirection(Drawable drawable) {
        int result = JellyBeanDrawableHelper.getLayoutDirection(drawable);
        // Negative values fall back to left-to-right
        return result >= 0 ? result : View.LAYOUT_DIRECTION_LTR;
    }
}
