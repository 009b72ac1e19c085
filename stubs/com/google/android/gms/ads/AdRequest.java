/*
 * Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK
 * (play-services-ads), which is not on the build's package registries. The stand-in ads make no
 * network request, so a request carries no targeting data; it only exists to be handed to loadAd.
 */
package com.google.android.gms.ads;

/**
 * A request for one ad, made with {@link Builder}.
 */
public final class AdRequest {

	private AdRequest() {
	}

	/**
	 * Builds an {@link AdRequest}.
	 */
	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
