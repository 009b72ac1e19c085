package unnamed;

import android.graphics.drawable.Drawable;

class DrawableWrapperFactory {
    /**
     * Create a wrapped <b>Drawable</b> given the Drawable itself.
     * @param d The Drawable to wrap
     * @return If {@code d} is already a wrapped Drawable, it will ignore and return it unchanged,
     * otherwise returns a wrapped version of {@code d}
     */
    public static Drawable wrap(Drawable d) {
        // Repeated calls never nest wrappers: a WrappingDrawable comes back unchanged.
        return d instanceof WrappingDrawable ? d : new WrappingDrawable(d);
    }

}
