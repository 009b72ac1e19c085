/*
 * Robolectric tests that run the app against the results site from AppTestSupport: choosing a game
 * from the home buttons and the drop-down, swiping between draws, picking a draw from
 * SelectDrawActivity's list, reopening to the last viewed draw, and a direct check of
 * SwipeGestureListener's fling limits. Screen tests idle the main looper until the draw number and
 * a prize view show text, since results and dividends arrive asynchronously. Each test starts its
 * own activity, which the teardown in AppTestSupport destroys.
 */
package com.evtaren.app.ozlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.evtaren.app.commons.gesture.SwipeHelper;
import com.evtaren.app.commons.gesture.SwipeListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SwipeGestureListener;

/**
 * Jobs 2, 5 and 6: choosing a game, browsing draws by swiping and picking a draw from the list;
 * the last viewed draw is shown when the game is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends AppTestSupport {

	/**
	 * A horizontal fling over the view: from x1 to x2 in 100 ms.
	 */
	private static void fling(View view, float x1, float x2) {
		// All three events share the down time t so the view treats them as one gesture; the
		// midpoint move gives the gesture detector a velocity, and y stays at 300 so the fling has
		// no vertical drift.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, 300, 0));
	}

	/**
	 * Also requires prize6 to show text, so the draw's dividends and not only its number are on
	 * screen before the test goes on.
	 */
	private static void waitForDraw(OzLottoActivity activity, String drawNum) throws Exception {
		waitFor(() -> text(activity.getWindow().getDecorView(), R.id.drawNum).equals(drawNum)
				&& text(activity.getWindow().getDecorView(), R.id.prize6).length() > 0);
	}

	@Test
	public void homeButtonsAndDropDownChooseTheGame() throws Exception {
		OzLottoActivity activity = startApp();
		// The home buttons exist only once start-up has run on the looper, hence the wait before
		// clicking.
		waitFor(() -> activity.findViewById(R.id.button3) != null);
		// button3 opens the game at drop-down position 3, whose latest draw on the test site is
		// 1504 and whose last division view is prize8.
		activity.findViewById(R.id.button3).performClick();
		waitFor(() -> activity.findViewById(R.id.prize8) != null && text(activity.getWindow().getDecorView(), R.id.prize8).length() > 0);
		assertEquals("[1504]", text(activity.getWindow().getDecorView(), R.id.drawNum));
		// Opening a game from a home button must also move the drop-down selection, so both ways
		// of choosing agree.
		assertEquals(3, activity.getSupportActionBar().getSelectedNavigationIndex());

		activity.getSupportActionBar().setSelectedNavigationItem(0);
		waitFor(() -> activity.findViewById(R.id.button1) != null);
		// Position 0 is the home screen, which has no drawNum view in its hierarchy at all.
		assertNull(activity.findViewById(R.id.drawNum));

		activity.getSupportActionBar().setSelectedNavigationItem(4);
		waitFor(() -> activity.findViewById(R.id.prize6) != null && text(activity.getWindow().getDecorView(), R.id.prize6).length() > 0);
		assertEquals("[4208]", text(activity.getWindow().getDecorView(), R.id.drawNum));
	}

	@Test
	public void swipesMoveByTheGameStepAndRefreshPastTheLatest() throws Exception {
		OzLottoActivity activity = startApp();
		// Position 1 is the game stored under the Saturday Lotto preferences, as the assertion
		// below shows; its latest draw is 3608 and its swipe step is 2.
		openGame(activity, 1, R.id.prize6);
		View target = activity.findViewById(R.id.swipelayer);

		// A left-to-right fling goes back one step, 3608 minus 2 giving 3606, and that draw is
		// stored as the last viewed one at once.
		fling(target, 100, 400);
		waitForDraw(activity, "[3606]");
		assertEquals(3606, activity.getPreferences().getSaturdayLottoLastViewDraw());

		// Right-to-left moves forward again, 3606 plus 2 back to 3608.
		fling(target, 400, 100);
		waitForDraw(activity, "[3608]");

		// There is no draw after 3608, so the swipe starts a refresh instead: the progress bar
		// shows at once, and once it hides the screen still shows 3608.
		fling(target, 400, 100);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
		waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
		assertEquals("[3608]", text(activity.getWindow().getDecorView(), R.id.drawNum));

		// Four back flings step 3608 down to 3600, the oldest of the five draws the results page
		// lists.
		for (String draw : new String[] {"[3606]", "[3604]", "[3602]", "[3600]"}) {
			fling(target, 100, 400);
			waitForDraw(activity, draw);
		}
		// 3598 is not among the loaded draws, so this fling changes nothing and 3600 stays after
		// one idle.
		fling(target, 100, 400);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("[3600]", text(activity.getWindow().getDecorView(), R.id.drawNum));
	}

	@Test
	public void drawPickedFromTheListIsShownAndReopened() throws Exception {
		OzLottoActivity activity = startApp();
		// Menu item 2, the draw list, is hidden on the home screen and becomes visible only once a
		// game screen is open.
		assertFalse(shadowOf(activity).getOptionsMenu().findItem(2).isVisible());
		openGame(activity, 1, R.id.prize6);
		waitFor(() -> shadowOf(activity).getOptionsMenu().findItem(2).isVisible());

		assertTrue(shadowOf(activity).clickMenuItem(2));
		Intent list = shadowOf(activity).getNextStartedActivity();
		// Robolectric only records startActivity, so the list activity is built by hand from the
		// recorded intent.
		SelectDrawActivity select = Robolectric.buildActivity(SelectDrawActivity.class, list).setup().get();
		ListView listView = (ListView) select.findViewById(android.R.id.list);
		assertEquals(5, listView.getAdapter().getCount());
		// Items read as the bracketed draw number, weekday and date, newest first, so item 0 is
		// the latest draw, 3608.
		assertEquals("[3608] Sat 02/01/2027", listView.getAdapter().getItem(0).toString());

		// Position 2 is the third newest, counting 3608, 3606, 3604, so 3604 comes back as the
		// result.
		shadowOf(listView).performItemClick(2);
		assertTrue(select.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		// The result is delivered by hand with the intent that started the list, so Robolectric
		// matches it to that pending request.
		shadowOf(activity).receiveResult(list, Activity.RESULT_OK, shadowOf(select).getResultIntent());
		waitForDraw(activity, "[3604]");

		// A cancelled pick with an empty intent must leave the shown draw as it was.
		shadowOf(activity).receiveResult(list, Activity.RESULT_CANCELED, new Intent());
		assertEquals("[3604]", text(activity.getWindow().getDecorView(), R.id.drawNum));

		// After a full close and a fresh start, the game opens on the stored last viewed draw,
		// 3604, instead of loading the latest.
		closeApp();
		OzLottoActivity again = startApp();
		openGame(again, 1, R.id.prize6);
		assertEquals("[3604]", text(again.getWindow().getDecorView(), R.id.drawNum));
	}

	@Test
	public void flingNeedsTravelSpeedAndLittleDrift() {
		List<String> calls = new ArrayList<>();
		SwipeHelper helper = new SwipeHelper(RuntimeEnvironment.getApplication(), new SwipeListener() {
			public void onUpToDown() { calls.add("down"); }
			public void onDownToUp() { calls.add("up"); }
			public void onRightToLeft() { calls.add("left"); }
			public void onLeftToRight() { calls.add("right"); }
		});
		// The listener is built straight on the helper so flings can be fed chosen end points and
		// velocities, all starting from 400,400.
		SwipeGestureListener listener = new SwipeGestureListener(helper);
		MotionEvent start = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 400, 0);
		// These four pass: 150 px left at speed 600, 150 px right with 250 px of vertical drift,
		// then 300 px up and 300 px down at speed 600.
		listener.onFling(start, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 250, 400, 0), -600, 0);
		listener.onFling(start, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 550, 650, 0), 600, 0);
		listener.onFling(start, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 400, 100, 0), 0, -600);
		listener.onFling(start, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 400, 700, 0), 0, 600);
		assertEquals(List.of("left", "right", "up", "down"), calls);

		// These three are rejected: 110 px of travel is too short, speed 150 is too slow, and the
		// last moves as far down as left at equal speeds.
		listener.onFling(start, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 290, 400, 0), -600, 0);
		listener.onFling(start, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 250, 400, 0), -150, 0);
		listener.onFling(start, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 700, 0), -600, 600);
		assertEquals(4, calls.size());
	}
}
