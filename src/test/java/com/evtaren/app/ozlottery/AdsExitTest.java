package com.evtaren.app.ozlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.Process;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The ads of an unsubscribed user on the way out (the exit interstitial and the exit dialog) and
 * the interstitial shown at most once per interval on game switches.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExitTest extends AppTestSupport {

	/** Taps the dialog's button; the dialog hands the click on through the main looper. */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backPressShowsLoadedInterstitialThenAsksToExit() throws Exception {
		OzLottoActivity activity = startApp();

		// The exit interstitial loaded at start shows first; the exit dialog follows its close,
		// without a banner.
		activity.onBackPressed();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog afterAd = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(afterAd.isShowing());
		assertEquals("Do you want to exit?", shadowOf(afterAd).getMessage());
		assertNull(shadowOf(afterAd).getView());
		click(afterAd, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(afterAd.isShowing());
		assertFalse(activity.isFinishing());

		// The interstitial was used up, so the exit dialog comes at once, with a banner.
		activity.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit != afterAd && exit.isShowing());
		assertTrue(shadowOf(exit).getView() instanceof AdView);
		// Exit finishes and kills the process, which Robolectric only records.
		click(exit, AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void gameSwitchShowsInterstitialAtMostOncePerInterval() throws Exception {
		OzLottoActivity activity = startApp();
		waitFor(() -> activity.findViewById(R.id.button1) != null);

		// The first game switch shows the loading dialog, then the ad.
		activity.findViewById(R.id.button1).performClick();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(loading.isShowing());
		assertTrue(activity.getPreferences().getLastInterstitialShownMs() > 0);

		// Later switches and swipes within the interval show none, though a new ad could load.
		activity.showInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		activity.showInterstitial();
		assertSame(loading, ShadowDialog.getLatestDialog());

		// The time shown is stored, so the interval holds for the next start too.
		startApp().showInterstitial();
		assertSame(loading, ShadowDialog.getLatestDialog());
	}
}
