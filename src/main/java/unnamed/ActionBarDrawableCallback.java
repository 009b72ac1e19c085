/*
 * Forwards drawable callbacks to an ActionBarHelper. Invalidations go to the helper's static
 * handler method, and scheduling goes to the helper's Handler.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.evtaren.app.commons.ActionBarHelper;

/**
 * A {@link Drawable.Callback} implementation for {@link ActionBarHelper}.
 */
public class ActionBarDrawableCallback implements Drawable.Callback {
	final ActionBarHelper helper;
	public ActionBarDrawableCallback(ActionBarHelper helper) {
		this.helper = helper;
	}
	@Override
	public void invalidateDrawable(Drawable who) {
		ActionBarHelper.onDrawableInvalidated(helper, who);
	}

	@Override
	public void scheduleDrawable(Drawable who, Runnable what, long when) {
		// Drawable.Callback gives the time in uptime milliseconds, which is the clock postAtTime
		// expects.
		ActionBarHelper.getHandler(helper).postAtTime(what, when);
	}

	@Override
	public void unscheduleDrawable(Drawable who, Runnable what) {
		// Removes every pending post of this runnable on the helper's handler, whichever drawable
		// scheduled it.
		ActionBarHelper.getHandler(helper).removeCallbacks(what);
	}
}
