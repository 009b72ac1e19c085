package com.evtaren.app.commons;

import android.app.Activity;
import android.app.Dialog;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import unnamed.InterstitialShowIfActiveRunnable;
import unnamed.InterstitialShowRunnable;
import unnamed.IntervalInterstitialAdListener;

/**
 * An interstitial shown at most once per {@link #INTERVAL_MS}, after a short loading dialog. The
 * time it was last shown is kept in the preferences, so the interval holds across activities.
 */
public class IntervalInterstitial2 {

	private static final String TAG = IntervalInterstitial2.class.getSimpleName();
	/** Google's published test interstitial unit. */
	private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
	private static final long INTERVAL_MS = 3 * 60 * 1000L;
	private static final long LOADING_DIALOG_MS = 1000L;

	private final Activity activity;
	private final AbstractPreferences pref;
	private final boolean enabled;
	private InterstitialAd interstitialAd;
	private Dialog loadingDialog;
	private long lastShownMs;
	private boolean showing;

	/**
	 * When enabled, starts loading the first ad at once.
	 */
	public IntervalInterstitial2(Activity activity, AbstractPreferences pref, boolean enabled) {
		this.activity = activity;
		this.pref = pref;
		this.enabled = enabled;
		this.lastShownMs = pref.getLastInterstitialShownMs();
		if (enabled) {
			interstitialAd = new InterstitialAd(activity);
			interstitialAd.setAdUnitId(AD_UNIT_ID);
			interstitialAd.setAdListener(new IntervalInterstitialAdListener(this));
			interstitialAd.loadAd(AdsHelper.createAdRequest(activity));
		}
	}

	public static String getTag() {
		return TAG;
	}

	public static void setLastShownMs(IntervalInterstitial2 interstitial, long lastShownMs) {
		interstitial.lastShownMs = lastShownMs;
	}

	public static void setShowing(IntervalInterstitial2 interstitial, boolean showing) {
		interstitial.showing = showing;
	}

	public static Activity getActivity(IntervalInterstitial2 interstitial) {
		return interstitial.activity;
	}

	public static Dialog getLoadingDialog(IntervalInterstitial2 interstitial) {
		return interstitial.loadingDialog;
	}

	public static InterstitialAd getInterstitialAd(IntervalInterstitial2 interstitial) {
		return interstitial.interstitialAd;
	}

	public static AbstractPreferences getPreferences(IntervalInterstitial2 interstitial) {
		return interstitial.pref;
	}

	/**
	 * Shows the interstitial, then dismisses the loading dialog.
	 */
	public static void showInterstitial(IntervalInterstitial2 interstitial, Dialog dialog) {
		interstitial.activity.runOnUiThread(new InterstitialShowRunnable(interstitial, dialog));
	}

	/**
	 * Does nothing while disabled, while an ad is showing, or before the interval has passed since
	 * the last one. An ad that is not loaded yet (the previous one was used up) is requested now
	 * and shown on a later call.
	 */
	public void show() {
		if (!enabled || showing || System.currentTimeMillis() - lastShownMs < INTERVAL_MS) {
			return;
		}
		if (!interstitialAd.isLoaded()) {
			interstitialAd.loadAd(AdsHelper.createAdRequest(activity));
			return;
		}
		showing = true;
		loadingDialog = new AlertDialog.Builder(activity).setMessage("Loading ad...").setCancelable(false).show();
		new Handler(Looper.getMainLooper()).postDelayed(new InterstitialShowIfActiveRunnable(this),
				LOADING_DIALOG_MS);
	}
}
