package com.evtaren.app.commons;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.InterstitialAdListener;
import unnamed.LoadAdRunnable;

/**
 * Runs an activity's ads: the banner in its ad container and the interstitial shown on the way
 * out, before the exit dialog. With both kinds disabled nothing is shown or loaded.
 */
public class AdsHelper {

	private static final String TAG = AdsHelper.class.getSimpleName();
	/** Google's published test interstitial unit. */
	private static final String EXIT_INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

	private final Activity activity;
	private final boolean bannerEnabled;
	private final boolean interstitialEnabled;
	private final ExitDialogHelper dialogHost;
	private AdView adView;
	private InterstitialAd interstitialAd;

	private AdsHelper(Activity activity, boolean bannerEnabled, boolean interstitialEnabled,
			ExitDialogHelper dialogHost) {
		this.activity = activity;
		this.bannerEnabled = bannerEnabled;
		this.interstitialEnabled = interstitialEnabled;
		this.dialogHost = dialogHost;
	}

	/**
	 * @param bannerEnabled       whether the banner is shown in the container given to init
	 * @param interstitialEnabled whether the exit interstitial is loaded and shown on back press
	 * @param dialogHost          shows the exit dialog; may be null, and then back press just
	 *                            finishes the activity
	 */
	public static AdsHelper create(Activity activity, AbstractPreferences pref, boolean bannerEnabled,
			boolean interstitialEnabled, ExitDialogHelper dialogHost) {
		return new AdsHelper(activity, bannerEnabled, interstitialEnabled, dialogHost);
	}

	public static Activity getActivity(AdsHelper helper) {
		return helper.activity;
	}

	public static ExitDialogHelper getDialogHost(AdsHelper helper) {
		return helper.dialogHost;
	}

	public static String getTag() {
		return TAG;
	}

	public static AdRequest createAdRequest(Activity activity) {
		return new AdRequest.Builder().build();
	}

	/**
	 * Loads the banner and the exit interstitial, whichever of them exists.
	 */
	public static void loadAd(AdsHelper helper, AdRequest request) {
		if (helper.adView != null) {
			helper.adView.loadAd(request);
		}
		if (helper.interstitialAd != null) {
			helper.interstitialAd.loadAd(request);
		}
	}

	/**
	 * Puts the banner, with publisherId as its ad unit, into container and posts the first load.
	 */
	public void init(ViewGroup container, String publisherId) {
		if (bannerEnabled) {
			adView = new AdView(activity);
			adView.setAdUnitId(publisherId);
			adView.setAdSize(AdSize.BANNER);
			container.addView(adView);
		}
		if (interstitialEnabled) {
			interstitialAd = new InterstitialAd(activity);
			interstitialAd.setAdUnitId(EXIT_INTERSTITIAL_AD_UNIT_ID);
			interstitialAd.setAdListener(new InterstitialAdListener(this));
		}
		if (bannerEnabled || interstitialEnabled) {
			new Handler(Looper.getMainLooper()).post(new LoadAdRunnable(this));
		}
	}

	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
	}

	public void onResume() {
		if (adView != null) {
			adView.resume();
		}
	}

	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
	}

	/**
	 * On back press: shows the loaded exit interstitial, whose close then shows the exit dialog
	 * without an ad; otherwise shows the exit dialog at once.
	 */
	public void showInterstitialBeforeExit() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else if (dialogHost != null) {
			dialogHost.showDialog(true);
		} else {
			activity.finish();
		}
	}
}
