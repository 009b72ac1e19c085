/*
 * Contract for drawable operations whose behaviour differs by platform level, each taking the
 * target drawable as its first argument. BaseDrawableCompatImpl implements all of it with no-ops
 * and defaults. The Honeycomb, Ics, JellyBean, JellyBeanMr1, JellyBeanMr2 and KitKat classes
 * extend that chain, each overriding some methods with calls to its own helper. Depending on the
 * implementation, wrap returns either the same drawable or a new one, so callers must use its
 * result.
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

public interface DrawableOperations {

    void jumpToCurrentState(Drawable drawable);

    Drawable wrap(Drawable drawable);

    void setHotspot(Drawable drawable, float x, float y);

    void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom);

    void setAutoMirrored(Drawable drawable, boolean mirrored);

    void applyTheme(Drawable drawable, Resources.Theme t);

    void inflate(Drawable drawable, Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException;

    int getAlpha(Drawable drawable);

    void setTint(Drawable drawable, int tint);

    void setTintList(Drawable drawable, ColorStateList tint);

    void setTintMode(Drawable drawable, PorterDuff.Mode tintMode);

    boolean isAutoMirrored(Drawable drawable);

    boolean isStateful(Drawable drawable);

    ColorFilter getColorFilter(Drawable drawable);

    int getLayoutDirection(Drawable drawable);

    void setLayoutDirection(Drawable drawable, int layoutDirection);
}
