/*
 * Deferred ad load for an AdsHelper.
 */
package unnamed;

import com.evtaren.app.commons.AdsHelper;

/**
 * A {@link Runnable} implementation for {@link AdsHelper}.
 */
public class LoadAdRunnable implements Runnable {
	final AdsHelper helper;
	public LoadAdRunnable(AdsHelper helper) {
		this.helper = helper;
	}
	@Override
	public void run() {
		// Skips the load when the activity is finishing. The request is built from the same
		// activity.
		if (!AdsHelper.getActivity(helper).isFinishing()) {
			AdsHelper.loadAd(helper, AdsHelper.createAdRequest(AdsHelper.getActivity(helper)));
		}
	}
}
