/*
 * Stand-in for com.google.android.gms.ads.AdSize of the Google Mobile Ads SDK
 * (play-services-ads), which is not on the build's package registries. It keeps only the standard
 * banner size, in dp, which the stand-in AdView uses as its minimum size.
 */
package com.google.android.gms.ads;

/**
 * The size of a banner ad, in density-independent pixels.
 */
public final class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
