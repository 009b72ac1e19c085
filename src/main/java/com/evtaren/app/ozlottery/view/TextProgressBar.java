/*
 * Progress bar that paints a centered text label over its normal drawing and can hand itself to a
 * background ticker for a continuous mode. The label's text, color and size come from XML
 * styleable attributes when present, otherwise from the field defaults. Each setter schedules a
 * redraw with postInvalidate, so it may be called off the UI thread. Every constructor creates a
 * single-thread scheduled executor; startInfiniteMode sets the mode flag and submits a
 * ProgressTicker built with this bar, which can read the flag and executor through the static
 * accessors.
 */
package com.evtaren.app.ozlottery.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.evtaren.app.ozlottery.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ProgressTicker;

public final class TextProgressBar extends ProgressBar {
	private String text = "";
	private int textColor = Color.BLACK;
	private float textSize = 15;
	private ScheduledExecutorService executor;
	private boolean infiniteMode;

    // Accessors used by the infinite-mode ticker.
    public static boolean isInfiniteMode(TextProgressBar bar) {
        return bar.infiniteMode;
    }

    public static ScheduledExecutorService getExecutor(TextProgressBar bar) {
        return bar.executor;
    }

    public TextProgressBar(final Context context) {
        super(context);
        initExecutor();
    }

    public TextProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.setAttrs(attrs);
        initExecutor();
    }
    
    public TextProgressBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.setAttrs(attrs);
        initExecutor();
    }
    
    private void initExecutor() {
        executor = Executors.newScheduledThreadPool(1);
    }

    private void setAttrs(final AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray a =
                    this.getContext().obtainStyledAttributes(attrs, R.styleable.TextProgressBar, 0, 0);
            // A missing text yields null, which setText turns into "". Default size is 18 here but
            // 15 when no attributes are given.
            this.setText(a.getString(R.styleable.TextProgressBar_text));
            this.setTextColor(a.getColor(R.styleable.TextProgressBar_textColor, Color.BLACK));
            this.setTextSize(a.getDimension(R.styleable.TextProgressBar_textSize, 18));
            a.recycle();
         }
    }
    /**
     * Creates a fresh Paint per frame and centers the text by offsetting from the view's midpoint
     * by the center of the text bounds. For example, width 200 with bounds 0..60 gives x = 100 -
     * 30 = 70. Height 40 with bounds top -12 and bottom 0 gives baseline y = 20 + 6 = 26. It
     * shares the bar's lock with the three setters.
     */
    @Override
    protected synchronized void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(this.textColor);
        textPaint.setTextSize(this.textSize);
        final Rect bounds = new Rect();
        textPaint.getTextBounds(this.text, 0, this.text.length(), bounds);
        final int x = (this.getWidth() / 2) - bounds.centerX();
        final int y = (this.getHeight() / 2) - bounds.centerY();
        canvas.drawText(this.text, x, y, textPaint);
    }

    public String getText() {
        return this.text;
    }

    public synchronized void setText(final String text) {
    	if (text != null) {
            this.text = text;
    	} else {
    		this.text = "";
    	}
        this.postInvalidate();
}

    public int getTextColor() {
        return this.textColor;
    }

    public synchronized void setTextColor(final int textColor) {
        this.textColor = textColor;
        this.postInvalidate();
    }

    public float getTextSize() {
        return this.textSize;
    }

    public synchronized void setTextSize(final float textSize) {
        this.textSize = textSize;
        this.postInvalidate();
    }
    
    public void startInfiniteMode() {
    	infiniteMode = true;
		ProgressTicker ticker = new ProgressTicker(this);
		executor.submit(ticker);
    }
    
    /**
     * Only clears the flag; the submitted task is not cancelled and the executor keeps running.
     */
    public void stopInfiniteMode() {
    	infiniteMode = false;
    }
    
}
