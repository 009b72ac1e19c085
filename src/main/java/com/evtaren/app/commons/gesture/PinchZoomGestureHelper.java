package com.evtaren.app.commons.gesture;

import android.content.Context;
import android.view.ScaleGestureDetector;
import android.view.View;

import unnamed.PinchZoomScaleListener;
import unnamed.PinchZoomTouchListener;

/**
 * Detects two-finger pinch and zoom gestures on a view and reports them to a
 * {@link PinchZoomListener}.
 */
public class PinchZoomGestureHelper {

	/**
	 * Told when fingers move together (pinch) or apart (zoom).
	 */
	public interface PinchZoomListener {

		void onPinch();

		void onZoom();
	}

	private final PinchZoomListener listener;
	private final PinchZoomTouchListener touchListener;
	private final ScaleGestureDetector scaleDetector;

	public PinchZoomGestureHelper(Context context, PinchZoomListener listener) {
		this.listener = listener;
		touchListener = new PinchZoomTouchListener(this);
		scaleDetector = new ScaleGestureDetector(context, new PinchZoomScaleListener(this, touchListener));
	}

	/**
	 * Sends the view's touches to the scale detector.
	 */
	public void attach(View view) {
		view.setOnTouchListener(touchListener);
	}

	public static PinchZoomListener getListener(PinchZoomGestureHelper helper) {
		return helper.listener;
	}

	public static ScaleGestureDetector getScaleDetector(PinchZoomGestureHelper helper) {
		return helper.scaleDetector;
	}
}
