package com.evtaren.app.ozlottery;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtaren.app.ozlottery.core.network.InitSessionRequest;
import com.evtaren.app.ozlottery.core.network.MyVolley;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import resultssite.ResultsSiteServer;

/**
 * Shared test setup: the results-site stand-in on a loopback port, the app's site-root setting
 * pointed at it, and helpers to wait for the main looper and read the screen.
 */
public abstract class AppTestSupport {

	protected static ResultsSiteServer site;

	@BeforeClass
	public static void startSite() throws Exception {
		site = ResultsSiteServer.start(0);
		System.setProperty(MyVolley.SITE_ROOT_SETTING, site.getRootUrl());
	}

	@AfterClass
	public static void stopSite() {
		site.stop();
	}

	@Before
	public void noSession() {
		InitSessionRequest.setLastSessionTime(0);
	}

	private final List<ActivityController<OzLottoActivity>> started = new ArrayList<>();

	/**
	 * Destroys the started activities, so that the next test opens its own database.
	 */
	@After
	public void closeApp() {
		for (ActivityController<OzLottoActivity> controller : started) {
			controller.pause().stop().destroy();
		}
		started.clear();
	}

	protected OzLottoActivity startApp() {
		ActivityController<OzLottoActivity> controller = Robolectric.buildActivity(OzLottoActivity.class).setup();
		started.add(controller);
		return controller.get();
	}

	/**
	 * Opens the game at the drop-down position and waits until the view with the given id shows
	 * text (for example the last division's prize).
	 */
	protected static void openGame(OzLottoActivity activity, int position, int waitForId) throws Exception {
		activity.getSupportActionBar().setSelectedNavigationItem(position);
		waitFor(() -> activity.findViewById(waitForId) != null && text(activity.getWindow().getDecorView(), waitForId).length() > 0);
	}

	/**
	 * Idles the main looper until the condition holds; fails after ten seconds.
	 */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * The texts of the shown views, one per line, with the entries of the drop-down.
	 */
	protected static String screen(View view) {
		StringBuilder sb = new StringBuilder();
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof Spinner) {
			Spinner spinner = (Spinner) view;
			sb.append("drop-down:");
			for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
				sb.append(i == spinner.getSelectedItemPosition() ? " [" : " ").append(spinner.getAdapter().getItem(i))
						.append(i == spinner.getSelectedItemPosition() ? "]" : "");
			}
			return sb.append('\n').toString();
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				sb.append(screen(((ViewGroup) view).getChildAt(i)));
			}
		}
		return sb.toString();
	}
}
