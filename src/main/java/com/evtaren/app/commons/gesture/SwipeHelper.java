package com.evtaren.app.commons.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

import unnamed.SwipeGestureListener;
import unnamed.SwipeTouchListener;

/**
 * Detects swipes on a view and reports their direction to a {@link SwipeListener}.
 */
public class SwipeHelper {
	private static final String TAG = SwipeHelper.class.getSimpleName();

	private final SwipeListener listener;
	private final GestureDetector gestureDetector;

	public SwipeHelper(Context context, SwipeListener listener) {
		this.listener = listener;
		gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
	}

	/**
	 * Sends the view's touches to the swipe detector.
	 */
	public void attach(View view) {
		view.setOnTouchListener(new SwipeTouchListener(this));
	}

	public static SwipeListener getListener(SwipeHelper helper) {
		return helper.listener;
	}

	public static GestureDetector getGestureDetector(SwipeHelper helper) {
		return helper.gestureDetector;
	}

	public static String getTag() {
		return TAG;
	}
}
