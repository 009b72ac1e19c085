/*
 * Constant state that makes a DrawableWrapperDonut around itself in newDrawable, so every drawable
 * it creates shares this state; the constructor passes the original state and resources straight
 * to the parent.
 */
package android.support.v4.graphics.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableWrapperDonut.DrawableWrapperState;

public class DrawableWrapperStateCopy extends DrawableWrapperDonut.DrawableWrapperState {

    public DrawableWrapperStateCopy(@Nullable DrawableWrapperState orig, @Nullable Resources res) {
        super(orig, res);
    }

    @Override
    public Drawable newDrawable(@Nullable Resources res) {
        return new DrawableWrapperDonut(this, res);
    }
}
