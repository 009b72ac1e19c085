/*
 * Builds on the JellyBeanMr1 version and sends hotspot, tint, wrap, theme, stateful, color-filter
 * and inflate operations to JellyBeanMr2DrawableHelper. This replaces the base class's no-op
 * hotspot and theme methods and its fixed false and null results for isStateful and
 * getColorFilter. It also moves tinting and inflation away from DrawableCompatHelper. Layout
 * direction, mirroring and alpha are inherited.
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

public class JellyBeanMr2DrawableCompatImpl extends JellyBeanMr1DrawableCompatImpl {

    @Override
    public void setHotspot(Drawable drawable, float x, float y) {
        JellyBeanMr2DrawableHelper.setHotspot(drawable, x, y);
    }

    @Override
    public void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom) {
        JellyBeanMr2DrawableHelper.setHotspotBounds(drawable, left, top, right, bottom);
    }

    @Override
    public void setTint(Drawable drawable, int tint) {
        JellyBeanMr2DrawableHelper.setTint(drawable, tint);
    }

    @Override
    public void setTintList(Drawable drawable, ColorStateList tint) {
        JellyBeanMr2DrawableHelper.setTintList(drawable, tint);
    }

    @Override
    public void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        JellyBeanMr2DrawableHelper.setTintMode(drawable, tintMode);
    }

    @Override
    public Drawable wrap(Drawable drawable) {
        // This overrides the KitKatDrawableHelper wrap inherited from
        // JellyBeanMr1DrawableCompatImpl.
        return JellyBeanMr2DrawableHelper.wrap(drawable);
    }

    @Override
    public void applyTheme(Drawable drawable, Resources.Theme theme) {
        // Theme application is a no-op in every superclass; from this class on it reaches the
        // drawable through the helper.
        JellyBeanMr2DrawableHelper.applyTheme(drawable, theme);
    }

    @Override
    public boolean isStateful(Drawable drawable) {
        return JellyBeanMr2DrawableHelper.isStateful(drawable);
    }

    @Override
    public ColorFilter getColorFilter(Drawable drawable) {
        return JellyBeanMr2DrawableHelper.getColorFilter(drawable);
    }

    @Override
    public void inflate(Drawable drawable, Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        JellyBeanMr2DrawableHelper.inflate(drawable, r, parser, attrs, theme);
    }
}
