package com.evtaren.app.commons;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import unnamed.ExitDialogCancelListener;
import unnamed.ExitDialogConfirmListener;

/**
 * Shows the dialog that asks whether to exit the app. Confirming finishes the activity and kills
 * the process; cancelling tells the activity, if it is an {@link ExitListener}.
 */
public class ExitDialogHelper {

	/** Google's published test banner unit. */
	private static final String BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";

	/**
	 * Told when the user decides not to exit.
	 */
	public interface ExitListener {
		void exitCancelled();
	}

	public final Activity activity;
	private final boolean adsEnabled;

	public ExitDialogHelper(Activity activity, boolean adsEnabled) {
		this.activity = activity;
		this.adsEnabled = adsEnabled;
	}

	/**
	 * The activity is the listener when it implements {@link ExitListener}; otherwise there is none.
	 */
	public static ExitListener getListener(ExitDialogHelper helper) {
		return helper.activity instanceof ExitListener ? (ExitListener) helper.activity : null;
	}

	/**
	 * @param withAd whether the dialog carries a banner ad, which it does only while ads are
	 *               enabled; false when the user has just seen an interstitial.
	 */
	public void showDialog(boolean withAd) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setMessage("Do you want to exit?")
				.setPositiveButton("Exit", new ExitDialogConfirmListener(this))
				.setNegativeButton("Cancel", new ExitDialogCancelListener(this));
		if (withAd && adsEnabled) {
			AdView adView = new AdView(activity);
			adView.setAdUnitId(BANNER_AD_UNIT_ID);
			adView.setAdSize(AdSize.BANNER);
			adView.loadAd(AdsHelper.createAdRequest(activity));
			builder.setView(adView);
		}
		builder.show();
	}
}
