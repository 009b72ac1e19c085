/*
 * Stand-in for com.google.android.gms.ads.InterstitialAd of the Google Mobile Ads SDK
 * (play-services-ads), which is not on the build's package registries. No network is used: a
 * load always succeeds, onAdLoaded is posted on the main looper and isLoaded then returns true.
 * show() of a loaded ad posts onAdOpened and then at once onAdClosed (the plain ad closes by
 * itself); an ad is shown once, so a new load is needed before the next show.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad.
 */
public final class InterstitialAd {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Like the real ad, a load needs the ad unit id to have been set.
	 */
	public void loadAd(AdRequest request) {
		if (adUnitId == null) {
			throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Does nothing unless an ad is loaded.
	 */
	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdOpened();
					listener.onAdClosed();
				}
			}
		});
	}
}
