/*
 * Runs each game screen through the whole app against the local results site, using the inherited
 * startApp, openGame, text, waitFor and site from AppTestSupport. Each game test checks chosen
 * views, the stored latest draw number, the number of saved rows and that the progress bar is
 * gone. The remaining tests point the site-root system property at an address with no server or at
 * a missing path, to check the offline path and the error dialog. Every test that changes that
 * property restores it in finally, so later tests reach the site again.
 */
package com.evtaren.app.ozlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.evtaren.app.ozlottery.core.OzLotteryPreferences;
import com.evtaren.app.ozlottery.core.network.MyVolley;
import com.evtaren.app.ozlottery.monlotto.MondayLottoResult;
import com.evtaren.app.ozlottery.ozlotto.OzLottoResult;
import com.evtaren.app.ozlottery.powerball.PowerballResult;
import com.evtaren.app.ozlottery.satlotto.SaturdayLottoResult;
import com.evtaren.app.ozlottery.wedlotto.WednesdayLottoResult;

import java.util.function.ToIntFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import resultssite.ResultsSiteServer;

/**
 * Jobs 3 and 4: each game opened from a fresh install loads its results from the site, shows the
 * newest draw and then that draw's dividends; errors are shown and hide the progress bar.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest extends AppTestSupport {

	/**
	 * Opens the game and checks the shown views (id, text pairs; the last pair is waited for), the
	 * stored latest draw, the saved draws and the hidden progress bar.
	 */
	private void showsNewestDrawThenDividends(int position, Class<?> resultClass, ToIntFunction<OzLotteryPreferences> latestDraw,
											  int latest, Object... idAndText) throws Exception {
		OzLottoActivity activity = startApp();
		// The id of the last pair sits second from the end of idAndText and is what openGame is
		// given; for Saturday Lotto that is prize6.
		openGame(activity, position, (Integer) idAndText[idAndText.length - 2]);
		View screen = activity.getWindow().getDecorView();
		// Even indexes hold view ids and the following odd index holds the expected text.
		for (int i = 0; i < idAndText.length; i += 2) {
			assertEquals(idAndText[i + 1], text(screen, (Integer) idAndText[i]));
		}
		assertEquals(latest, latestDraw.applyAsInt(activity.getPreferences()));
		// Exactly five rows of the game's result class are expected after one load.
		assertEquals(5, activity.getHelper().getDao(resultClass).countOf());
		assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
	}

	@Test
	public void saturdayLotto() throws Exception {
		// Position 1 is the first game in the drop-down, after Home at 0.
		showsNewestDrawThenDividends(1, SaturdayLottoResult.class, OzLotteryPreferences::getSaturdayLottoLatestDraw, 3608,
				R.id.drawNum, "[3608]", R.id.drawDate, "Sat 02/01/2027", R.id.num1, "3", R.id.num6, "41",
				R.id.sub1, "7", R.id.sub2, "44", R.id.prize1, "$1,234,567.89", R.id.share1, "2", R.id.share6, "255907",
				R.id.prize6, "$11.55");
	}

	@Test
	public void ozLotto() throws Exception {
		showsNewestDrawThenDividends(2, OzLottoResult.class, OzLotteryPreferences::getOzLottoLatestDraw, 1604,
				R.id.drawNum, "[1604]", R.id.drawDate, "Tue 29/12/2026", R.id.num1, "3", R.id.num7, "40",
				R.id.subnum1, "8", R.id.subnum2, "45", R.id.prize1, "$2,500,000.00", R.id.share7, "216904",
				R.id.prize7, "$13.35");
	}

	@Test
	public void powerball() throws Exception {
		showsNewestDrawThenDividends(3, PowerballResult.class, OzLotteryPreferences::getPowerballLatestDraw, 1504,
				R.id.drawNum, "[1504]", R.id.drawDate, "Thu 31/12/2026", R.id.num1, "5", R.id.num6, "32",
				R.id.sub1, "13", R.id.prize1, "$40,000,000.00", R.id.share8, "235612", R.id.prize8, "$12.05");
	}

	@Test
	public void mondayLotto() throws Exception {
		showsNewestDrawThenDividends(4, MondayLottoResult.class, OzLotteryPreferences::getMondayLottoLatestDraw, 4208,
				R.id.drawNum, "[4208]", R.id.drawDate, "Mon 28/12/2026", R.id.num1, "6", R.id.num6, "42",
				R.id.subnum1, "2", R.id.subnum2, "38", R.id.prize1, "$1,000,000.00", R.id.share6, "236842",
				R.id.prize6, "$11.15");
	}

	@Test
	public void wednesdayLotto() throws Exception {
		showsNewestDrawThenDividends(5, WednesdayLottoResult.class, OzLotteryPreferences::getWednesdayLottoLatestDraw, 4209,
				R.id.drawNumText, "[4209]", R.id.drawDateText, "Wed 30/12/2026", R.id.Num1Text, "3", R.id.Num6Text, "44",
				R.id.Sub1Text, "11", R.id.Sub2Text, "27", R.id.Prize1Text, "$1,000,000.00", R.id.Share6Text, "248213",
				R.id.Prize6Text, "$10.75");
	}

	@Test
	public void storedDrawAndDividendsShowWithoutTheSite() throws Exception {
		// The first run fills the database from the site before the app is closed.
		OzLottoActivity first = startApp();
		openGame(first, 1, R.id.prize6);
		closeApp();

		// Port 0 lets a free port be chosen; stopping at once leaves a root URL with nothing
		// listening.
		ResultsSiteServer gone = ResultsSiteServer.start(0);
		gone.stop();
		System.setProperty(MyVolley.SITE_ROOT_SETTING, gone.getRootUrl());
		try {
			OzLottoActivity again = startApp();
			openGame(again, 1, R.id.prize6);
			assertEquals("[3608]", text(again.getWindow().getDecorView(), R.id.drawNum));
			assertEquals("$11.55", text(again.getWindow().getDecorView(), R.id.prize6));
			// No error dialog: the stored draw and dividends are enough.
			assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		} finally {
			System.setProperty(MyVolley.SITE_ROOT_SETTING, site.getRootUrl());
		}
	}

	private void showsErrorAndHidesProgress(String siteRoot) throws Exception {
		System.setProperty(MyVolley.SITE_ROOT_SETTING, siteRoot);
		try {
			OzLottoActivity activity = startApp();
			// Selects the first game straight from the action bar's navigation.
			activity.getSupportActionBar().setSelectedNavigationItem(1);
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(activity.getString(R.string.error_loading),
					((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
			assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
			// The neutral button closes the dialog and must leave the swipe layer on screen.
			dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
			assertTrue(activity.findViewById(R.id.swipelayer).isShown());
		} finally {
			System.setProperty(MyVolley.SITE_ROOT_SETTING, site.getRootUrl());
		}
	}

	@Test
	public void unreachableSiteShowsError() throws Exception {
		ResultsSiteServer gone = ResultsSiteServer.start(0);
		gone.stop();
		showsErrorAndHidesProgress(gone.getRootUrl());
	}

	@Test
	public void resultsPageErrorShowsError() throws Exception {
		// Marks a session as started now, then points the app at a missing path under the site
		// root.
		com.evtaren.app.ozlottery.core.network.InitSessionRequest.setLastSessionTime(System.currentTimeMillis());
		showsErrorAndHidesProgress(site.getRootUrl() + "missing/");
	}
}
