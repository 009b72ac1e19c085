/*
 * Exercises the helper library's controls and the app's progress bar under Robolectric, each test
 * building its own activity and then driving one control through touches, filter calls, dialog
 * clicks, client callbacks or shadow state. The shared helpers make asynchronous work and touch
 * input deterministic. waitFor idles the main looper until a condition holds. tap sends a down/up
 * pair at one x position. gesture and touch build two-finger sequences whose event times keep
 * rising through the instance field eventTime, the only state the tests share.
 */
package com.evtaren.app.ozlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.InputDevice;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebViewClient;

import com.evtaren.app.commons.ActionBarHelper;
import com.evtaren.app.commons.NagScreen;
import com.evtaren.app.commons.SimpleArrayAdapter;
import com.evtaren.app.commons.gesture.PinchZoomGestureHelper;
import com.evtaren.app.commons.view.ClearableEditText;
import com.evtaren.app.commons.view.WebViewSupport;
import com.evtaren.app.ozlottery.core.OzLotteryPreferences;
import com.evtaren.app.ozlottery.view.TextProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.HideKeyboardRunnable;
import unnamed.ShowKeyboardRunnable;

/**
 * The helper library's controls and the app's TextProgressBar, each driven as the app drives it.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

	/**
	 * setup() runs create, start, resume and visible, so each control gets a themed, attached
	 * context and AppCompat's support action bar.
	 */
	private static AppCompatActivity activity() {
		return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
	}

	/** Idles the main looper until the condition holds; fails after ten seconds. */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Wall-clock deadline; the condition is checked before each pass, so one that already
		// holds returns without idling at all.
		long deadline = System.currentTimeMillis() + 10_000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			// Idling runs work posted back to the main thread, such as filter results; the short
			// sleep lets background threads progress between passes.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/**
	 * Down and up at the given x and the vertical middle, with zero down and event times; each
	 * event is recycled after dispatch because obtain takes it from a shared pool.
	 */
	private static void tap(View view, float x) {
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent event = MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	@Test
	public void clearableEditTextClearsOnlyOnIconTap() {
		ClearableEditText edit = new ClearableEditText(activity());
		// A fixed 500 by 100 layout puts the right edge at x=500, which the icon position computed
		// below depends on.
		edit.layout(0, 0, 500, 100);
		// Index 2 is the right-hand compound drawable, the clear icon, absent while the text is
		// empty.
		assertNull(edit.getCompoundDrawables()[2]);
		edit.setText("1234");
		assertNotNull(edit.getCompoundDrawables()[2]);

		// A tap at x=10 lands far from the icon on the right, so the text must stay.
		tap(edit, 10);
		assertEquals("1234", edit.getText().toString());

		// Aims at the icon's centre: right edge minus right padding minus half the icon width;
		// with 10 px padding and a 40 px icon that is 500 - 10 - 20 = 470.
		tap(edit, 500 - edit.getPaddingRight() - edit.getCompoundDrawables()[2].getBounds().width() / 2f);
		assertEquals("", edit.getText().toString());
		// Once the text is empty the icon is removed again, as at the start.
		assertNull(edit.getCompoundDrawables()[2]);
	}

	@Test
	public void simpleArrayAdapterFiltersByPrefixAndEmptyPrefixRestores() throws Exception {
		// "LOT" keeps both Lotto entries, so matching ignores case and also tests words after the
		// first, as in "Saturday Lotto".
		List<String> all = Arrays.asList("Saturday Lotto", "Oz Lotto", "Powerball");
		// Arrays.asList is fixed-size, so the adapter gets its own ArrayList.
		SimpleArrayAdapter<String> adapter = new SimpleArrayAdapter<>(activity(), new ArrayList<>(all));
		// Counts onChanged calls; one is expected for each filter call, two in all.
		AtomicInteger changes = new AtomicInteger();
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				changes.incrementAndGet();
			}
		});

		filter(adapter, "LOT");
		assertEquals(Arrays.asList("Saturday Lotto", "Oz Lotto"), items(adapter));
		// An empty prefix brings back all three items in their original order.
		filter(adapter, "");
		assertEquals(all, items(adapter));
		assertEquals(2, changes.get());
	}

	/**
	 * Filtering runs off the main thread and publishes on it; the FilterListener marks completion
	 * and waitFor idles the looper until that happens.
	 */
	private static void filter(SimpleArrayAdapter<String> adapter, String prefix) throws Exception {
		AtomicBoolean done = new AtomicBoolean();
		adapter.getFilter().filter(prefix, count -> done.set(true));
		waitFor(done::get);
	}

	/**
	 * Reads through getCount and getItem, so it sees the filtered items rather than the list
	 * passed in.
	 */
	private static List<String> items(SimpleArrayAdapter<String> adapter) {
		List<String> items = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			items.add(adapter.getItem(i));
		}
		return items;
	}

	@Test
	public void pinchZoomGestureHelperTellsPinchAndZoomButNotSmallChanges() {
		AppCompatActivity activity = activity();
		List<String> told = new ArrayList<>();
		View view = new View(activity);
		// The listener records callbacks in the order they arrive, so the final list checks both
		// kind and order.
		new PinchZoomGestureHelper(activity, new PinchZoomGestureHelper.PinchZoomListener() {
			@Override
			public void onPinch() {
				told.add("pinch");
			}

			@Override
			public void onZoom() {
				told.add("zoom");
			}
		}).attach(view);

		// The first move past the slop starts the gesture; the next one is measured against it.
		gesture(view, 1000, 400, 390, 405);
		// Here 1000 to 400 starts the gesture, and 390 and 405 stay within a few pixels of 400,
		// too small a change to report.
		assertEquals(new ArrayList<String>(), told);
		// Down at 600, the move to 400 starts the gesture, and 300 shrinks the span from there, so
		// one pinch is reported.
		gesture(view, 600, 400, 300);
		// Down at 200, 400 starts the gesture, and 500 widens the span from there, giving one
		// zoom.
		gesture(view, 200, 400, 500);
		assertEquals(Arrays.asList("pinch", "zoom"), told);
	}

	/**
	 * Shared clock for gesture and touch; JUnit makes a new instance per test, so each test starts
	 * again from 10000.
	 */
	private long eventTime = 10_000;

	/** Two fingers put down the first span apart, moved to each further span, then lifted. */
	private void gesture(View view, float... spans) {
		// A five-second jump separates each gesture from the previous one, so none carries over.
		eventTime += 5_000;
		long downTime = eventTime;
		float last = spans[spans.length - 1];
		touch(view, downTime, MotionEvent.ACTION_DOWN, 1, spans[0]);
		// Pointer index 1 is packed into the action bits, so this event adds the second finger.
		touch(view, downTime, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, spans[0]);
		for (int i = 1; i < spans.length; i++) {
			touch(view, downTime, MotionEvent.ACTION_MOVE, 2, spans[i]);
		}
		// The second finger lifts first, then the primary, both at the final span.
		touch(view, downTime, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, last);
		touch(view, downTime, MotionEvent.ACTION_UP, 1, last);
	}

	/**
	 * Places pointer 0 at 600 - span/2 and pointer 1 at 600 + span/2 on y=400, so the fingers are
	 * exactly span apart; span 400 gives x=400 and x=800.
	 */
	private void touch(View view, long downTime, int action, int pointers, float span) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
		for (int i = 0; i < pointers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = 600 + (i == 0 ? -span : span) / 2;
			coords[i].y = 400;
		}
		// Each event is 20 ms after the last, keeping event times strictly increasing within and
		// across gestures.
		eventTime += 20;
		// Arguments after the coordinates: meta state, button state, x and y precision 1, device
		// 0, edge flags 0, touchscreen source, flags 0.
		MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, pointers, properties, coords,
				0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void nagScreenUpgradeButtonCallsUpgradeListener() {
		AtomicBoolean upgrade = new AtomicBoolean();
		new NagScreen(activity(), () -> upgrade.set(true)).show();
		// The positive button of the dialog NagScreen shows must invoke the upgrade callback;
		// idling runs anything it posted.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(upgrade.get());
	}

	@Test
	public void actionBarHelperDrawableInvalidatesAndSchedulesThroughHelper() {
		AppCompatActivity activity = activity();
		ActionBarHelper helper = new ActionBarHelper(activity.getSupportActionBar());
		ColorDrawable background = new ColorDrawable(Color.BLUE);
		helper.setBackgroundDrawable(background);
		// The action bar container is the view the drawable's redraws should reach.
		View bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar_container);

		// The flag is cleared first so that only setAlpha's invalidation can set it.
		shadowOf(bar).clearWasInvalidated();
		background.setAlpha(100);
		assertTrue(shadowOf(bar).wasInvalidated());

		AtomicInteger frames = new AtomicInteger();
		Runnable frame = frames::incrementAndGet;
		// scheduleSelf goes through the drawable's callback, which must post onto the helper's
		// handler.
		background.scheduleSelf(frame, SystemClock.uptimeMillis() + 1000);
		assertTrue(ActionBarHelper.getHandler(helper).hasCallbacks(frame));
		// Idling exactly one second runs the frame once.
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertEquals(1, frames.get());
		background.scheduleSelf(frame, SystemClock.uptimeMillis() + 1000);
		// Unscheduling a still-pending frame must remove it from the same handler.
		background.unscheduleSelf(frame);
		assertFalse(ActionBarHelper.getHandler(helper).hasCallbacks(frame));
	}

	@Test
	public void webViewSupportFollowsLinkRulesAndReportsProgress() {
		AppCompatActivity activity = activity();
		WebViewSupport web = new WebViewSupport(activity);
		List<Object> told = new ArrayList<>();
		// Progress values and the network callback land in one list, so their order is checked
		// too.
		web.setProgressListener(told::add);
		web.setWebViewListener(() -> told.add("no network"));
		WebViewClient client = shadowOf(web).getWebViewClient();

		// Progress goes through the chrome client to the progress listener.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 42);
		// Plain web links load in place: not overridden and no activity started.
		assertFalse(client.shouldOverrideUrlLoading(web, "http://example.com/"));
		assertFalse(client.shouldOverrideUrlLoading(web, "https://example.com/"));
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Each row: link, expected intent action, expected MIME type (null when none is set).
		String[][] links = {{"mailto:a@example.com", Intent.ACTION_SENDTO, null}, {"tel:123", Intent.ACTION_DIAL, null},
				{"geo:1,2", Intent.ACTION_VIEW, null}, {"http://example.com/a.mp3", Intent.ACTION_VIEW, "audio/*"},
				{"https://example.com/a.mp4", Intent.ACTION_VIEW, "video/*"}};
		for (String[] link : links) {
			assertTrue(client.shouldOverrideUrlLoading(web, link[0]));
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(link[0], started.getDataString());
			assertEquals(link[1], started.getAction());
			assertEquals(link[2], started.getType());
		}

		// With activity checking on, starting an intent that nothing resolves throws, so each link
		// below takes the failure path.
		shadowOf(activity.getApplication()).checkActivities(true);
		// An unknown scheme is still claimed as handled, but only a toast follows.
		assertTrue(client.shouldOverrideUrlLoading(web, "foo:bar"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Unable to open foo:bar", ShadowToast.getTextOfLatestToast());
		// The same links that started activities above now fail and each shows its own toast.
		for (String[] link : links) {
			assertTrue(client.shouldOverrideUrlLoading(web, link[0]));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("Unable to open " + link[0], ShadowToast.getTextOfLatestToast());
		}

		// With no active network even a web link is intercepted, toasted and reported to the
		// web-view listener.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertTrue(client.shouldOverrideUrlLoading(web, "https://example.com/"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("No Internet!", ShadowToast.getTextOfLatestToast());
		// Only one network callback is expected, after the single progress value.
		assertEquals(Arrays.asList(42, "no network"), told);
	}

	@Test
	public void keyboardRunnablesShowAndHideTheSoftKeyboard() {
		// A plain Activity is enough here; the field becomes its content so it has a window token.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View field = new ClearableEditText(activity);
		activity.setContentView(field);
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Shows for the field, then hides using the field's window token; the input-method shadow
		// records visibility.
		new ShowKeyboardRunnable(activity, field).run();
		assertTrue(shadowOf(imm).isSoftInputVisible());
		new HideKeyboardRunnable(activity, field.getWindowToken()).run();
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}

	@Test
	public void preferencesSavedByOneInstanceAreReadByANewOne() {
		AppCompatActivity activity = activity();
		// Two instances on one context: values set through the first must be read back by a new
		// one, so they live in storage, not in instance fields.
		OzLotteryPreferences saved = new OzLotteryPreferences(activity);
		saved.setSaturdayLottoLastViewDraw(3456);
		saved.saveVipMode(true);

		OzLotteryPreferences read = new OzLotteryPreferences(activity);
		assertEquals(3456, read.getSaturdayLottoLastViewDraw());
		assertTrue(read.getVipMode());
	}

	@Test
	public void textProgressBarTakesXmlTextAndTicksUntilStopped() throws Exception {
		AppCompatActivity activity = activity();
		// Inflating the real layout applies the XML attributes to the bar.
		View root = LayoutInflater.from(activity).inflate(R.layout.activity_oz_lotto, null);
		TextProgressBar bar = (TextProgressBar) root.findViewById(R.id.progressBar);
		assertEquals(activity.getString(R.string.loading), bar.getText());
		assertEquals(0xff212121, bar.getTextColor());
		// 14 sp converted to pixels with the current display metrics, compared within 0.01.
		float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, activity.getResources().getDisplayMetrics());
		assertEquals(size, bar.getTextSize(), 0.01f);

		// The bar is made visible before infinite mode starts.
		bar.setVisibility(View.VISIBLE);
		bar.startInfiniteMode();
		// Progress must pass through 11 and then 22 while infinite mode runs.
		waitFor(() -> bar.getProgress() == 11);
		waitFor(() -> bar.getProgress() == 22);
		bar.stopInfiniteMode();
		// A tick already scheduled may still run once; after that the bar stays put.
		Thread.sleep(1500);
		// Sampled after the grace period; 1.2 s more with no change shows that ticking has
		// stopped.
		int stopped = bar.getProgress();
		Thread.sleep(1200);
		assertEquals(stopped, bar.getProgress());
	}
}
