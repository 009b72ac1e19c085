/*
 * Baseline drawable operations. Wrapping, inflation and tinting go through DrawableCompatHelper,
 * while theme, layout direction, state, mirroring and hotspot setters do nothing and the getters
 * return fixed defaults. Honeycomb and the later classes extend this and override parts of it, so
 * any method they leave alone keeps the behaviour here.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BaseDrawableCompatImpl implements DrawableOperations {

    @Override
    public Drawable wrap(Drawable drawable) {
        return DrawableCompatHelper.wrap(drawable);
    }

    @Override
    public void applyTheme(Drawable drawable, Resources.Theme t) {
        // Empty implementation
    }

    @Override
    public void inflate(Drawable drawable, Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        DrawableCompatHelper.inflate(drawable, r, parser, attrs, theme);
    }

    @Override
    public void setLayoutDirection(Drawable drawable, int layoutDirection) {
        // Empty implementation
    }

    /**
     * Always left-to-right, whatever the drawable.
     */
    @Override
    public int getLayoutDirection(Drawable drawable) {
        return View.LAYOUT_DIRECTION_LTR;
    }

    @Override
    public int getAlpha(Drawable drawable) {
        // Reports 0 without reading the drawable; only JellyBeanMr1DrawableCompatImpl and its
        // subclasses override this.
        return 0;
    }

    @Override
    public void jumpToCurrentState(Drawable drawable) {
        // Empty implementation
    }

    @Override
    public void setAutoMirrored(Drawable drawable, boolean mirrored) {
        // Empty implementation
    }

    @Override
    public boolean isAutoMirrored(Drawable drawable) {
        return false;
    }

    @Override
    public void setHotspot(Drawable drawable, float x, float y) {
        // Empty implementation
    }

    @Override
    public void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom) {
        // Empty implementation
    }

    @Override
    public void setTint(Drawable drawable, int tint) {
        // Tint, tint list and tint mode are the only setters at this level that reach the
        // drawable, all through DrawableCompatHelper.
        DrawableCompatHelper.setTint(drawable, tint);
    }

    @Override
    public void setTintList(Drawable drawable, ColorStateList tint) {
        DrawableCompatHelper.setTintList(drawable, tint);
    }

    @Override
    public void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        DrawableCompatHelper.setTintMode(drawable, tintMode);
    }

    @Override
    public boolean isStateful(Drawable drawable) {
        // Fixed at false, so at this level every drawable is reported as not stateful.
        return false;
    }

    @Override
    public ColorFilter getColorFilter(Drawable drawable) {
        // Reports no filter without reading the drawable, even if a filter was set on it.
        return null;
    }
}
