package unnamed;

/**
 * Base-level drawable calls: wrap, inflate and tint, the same platform calls as
 * JellyBeanMr2DrawableHelper's.
 */
class DrawableCompatHelper extends JellyBeanMr2DrawableHelper {
}
