/*
 * Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK
 * (play-services-ads), which is not on the build's package registries. Like the real class it is
 * an abstract listener whose callbacks do nothing unless overridden. The stand-in ads in this
 * package call it on the main looper: a load always succeeds (onAdLoaded), and a shown
 * interstitial reports onAdOpened and then at once onAdClosed.
 */
package com.google.android.gms.ads;

/**
 * Receives the life-cycle events of an ad.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}
}
