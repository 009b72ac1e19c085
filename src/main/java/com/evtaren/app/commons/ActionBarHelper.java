package com.evtaren.app.commons;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;

import unnamed.ActionBarDrawableCallback;

/**
 * Gives an action bar a background drawable and keeps it redrawn when the drawable changes, e.g.
 * while its alpha fades.
 */
public class ActionBarHelper {
	private final ActionBar actionBar;
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Drawables hold their callback weakly, so the helper keeps it alive.
	 */
	private final ActionBarDrawableCallback callback = new ActionBarDrawableCallback(this);

	public ActionBarHelper(ActionBar actionBar) {
		this.actionBar = actionBar;
	}

	/**
	 * Sets the drawable as the action bar's background. The callback is set afterwards, since the
	 * action bar makes itself the drawable's callback.
	 */
	public void setBackgroundDrawable(Drawable drawable) {
		actionBar.setBackgroundDrawable(drawable);
		drawable.setCallback(callback);
	}

	/**
	 * Sets the drawable again so the action bar redraws it.
	 */
	public static void onDrawableInvalidated(ActionBarHelper helper, Drawable who) {
		helper.setBackgroundDrawable(who);
	}

	public static Handler getHandler(ActionBarHelper helper) {
		return helper.handler;
	}
}
