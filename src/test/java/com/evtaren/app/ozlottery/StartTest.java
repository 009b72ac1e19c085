package com.evtaren.app.ozlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1: the app starts on the home screen with the drop-down of home and the games. The README's
 * start command runs this test, which prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

	@Test
	public void startsOnHomeScreenWithGameDropDown() throws Exception {
		OzLottoActivity activity = startApp();
		waitFor(() -> activity.findViewById(R.id.button1) != null);
		String screen = screen(activity.getWindow().getDecorView());
		System.out.println("=== OzLottoActivity shows:\n" + screen);

		ActionBar actionBar = activity.getSupportActionBar();
		assertEquals(ActionBar.NAVIGATION_MODE_LIST, actionBar.getNavigationMode());
		assertEquals(6, actionBar.getNavigationItemCount());
		assertTrue(screen, screen.contains("drop-down: [Home] Saturday Lotto Oz Lotto Powerball Monday Lotto Wednesday Lotto"));
		assertTrue(screen, screen.contains("Saturday Lotto\nOz Lotto\nPowerball\nMonday Lotto\nWednesday Lotto\n"));
	}
}
