package unnamed;

import android.graphics.drawable.Drawable;

public class JellyBeanDrawableCompatImpl extends IcsDrawableCompatImpl {

    /**
     * Direction calls go to JellyBeanDrawableHelper; the getter never returns below 0, e.g. -1
     * yields 0.
     */
    @Override
    public void setLayoutDirection(Drawable drawable, int layoutDirection) {
        JellyBeanDrawableHelper.setLayoutDirection(drawable, layoutDirection);
    }

    @Override
    public int getLayoutDirection(Drawable drawable) {
        int result = JellyBeanDrawableHelper.getLayoutDirection(drawable);
        // Negative values fall back to 0
        return result >= 0 ? result : 0;
    }
}
