/*
 * Listens to interstitial ad events. It logs load failures and tells the dialog host when the ad
 * closes; every other event does nothing.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.evtaren.app.commons.AdsHelper;

/**
 * {@link AdListener} for a {@link AdsHelper}.
 */
public class InterstitialAdListener extends AdListener {

	final AdsHelper helper;
	public InterstitialAdListener(AdsHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onAdLoaded() {
		// Nothing required
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		Log.d(AdsHelper.getTag(), "Failed to receive interstitial. errorCode: " + errorCode);
	}

	@Override
	public void onAdOpened() {
		// Nothing required
	}

	@Override
	public void onAdLeftApplication() {
		// Nothing required
	}

	@Override
	public void onAdClosed() {
		// The host may be null, in which case closing the ad has no effect.
		if (AdsHelper.getDialogHost(helper) != null) {
			// Asks the dialog host to show its dialog, passing false.
			AdsHelper.getDialogHost(helper).showDialog(false);
		}
	}
}
