/*
 * Static pass-throughs from helper calls to the matching Drawable methods for hotspots, tint,
 * theme, statefulness, color filter and inflation; only wrap differs, handing the drawable to
 * DrawableWrapperFactory. DrawableCompatHelper extends this class and so offers these same calls.
 * No method checks the API level, so each needs a platform whose Drawable has that method.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Hotspot, tint, theme, state, filter and inflate calls.
 */
class JellyBeanMr2DrawableHelper {

    static void setHotspot(Drawable drawable, float x, float y) {
        drawable.setHotspot(x, y);
    }

    static void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom) {
        drawable.setHotspotBounds(left, top, right, bottom);
    }

    /**
     * The three tint calls act on the drawable passed in, so callers who must keep the original
     * untouched should pass a wrapped one.
     */
    static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }

    static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }

    static Drawable wrap(Drawable drawable) {
        return DrawableWrapperFactory.wrap(drawable);
    }

    static void applyTheme(Drawable drawable, Resources.Theme theme) {
        drawable.applyTheme(theme);
    }

    static boolean isStateful(Drawable drawable) {
        return drawable.isStateful();
    }

    static ColorFilter getColorFilter(Drawable drawable) {
        return drawable.getColorFilter();
    }

    /**
     * Nothing is caught here: parser failures reach the caller as IOException or
     * XmlPullParserException.
     */
    static void inflate(Drawable drawable, Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        drawable.inflate(r, parser, attrs, theme);
    }
}
