/*
 * TextView subclass whose two attribute-taking constructors pass the XML attributes to a per-view
 * hook, and which can switch its typeface at runtime to a font file bundled in the app's assets.
 */
package com.evtaren.app.ozlottery.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attr)
    {
    }

    /**
     * Loads the font through the asset manager; on any failure it logs the message, keeps the
     * current typeface and returns false, so callers can fall back.
     */
    public boolean setCustomFont(Context ctx, String asset) {
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(ctx.getAssets(), asset);
        }
        catch (Exception e) {
            Log.e("MyTextView", "Unable to load typeface: "+e.getMessage());
            return false;
        }

        setTypeface(tf);
        return true;
    }

}
