/*
 * Stand-in for com.google.android.gms.ads.AdView of the Google Mobile Ads SDK
 * (play-services-ads), which is not on the build's package registries. No network is used: a
 * load always succeeds on the main looper and then shows a plain placeholder, a grey box of the
 * ad size with the word "Ad". There is no refresh timer, so pause and resume have nothing to stop;
 * destroy removes the placeholder and ignores loads still pending.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner ad view.
 */
public class AdView extends FrameLayout {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private boolean destroyed;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (adSize.width * density));
		setMinimumHeight((int) (adSize.height * density));
	}

	/**
	 * Like the real view, a load needs the ad unit id to have been set.
	 */
	public void loadAd(AdRequest request) {
		if (adUnitId == null) {
			throw new IllegalStateException("The ad unit ID must be set on AdView before loadAd is called.");
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && getChildCount() == 0) {
					TextView text = new TextView(getContext());
					text.setText("Ad");
					text.setGravity(Gravity.CENTER);
					setBackgroundColor(Color.LTGRAY);
					addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				}
			}
		});
	}

	public void pause() {
		// The placeholder never refreshes, so there is nothing to pause.
	}

	public void resume() {
		// The placeholder never refreshes, so there is nothing to resume.
	}

	public void destroy() {
		destroyed = true;
		removeAllViews();
	}
}
