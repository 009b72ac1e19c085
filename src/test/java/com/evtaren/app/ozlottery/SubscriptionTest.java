/*
 * Tests subscription and VIP flows through the app's billing helper, with Robolectric binding
 * either its default billing service or PaidService, whose owned purchases and query response code
 * each test sets. Purchase and chooser results reach the app by calling onActivityResult directly:
 * 20000 for the purchase flow, 20001 for the chosen period, other codes for the activity's own
 * screens. Outcomes are read from the stored skip_ads preference, options menu visibility, banner
 * count, dialogs, toasts and BillingHelper log lines. awaitSubscribed and the log counters wait
 * for the asynchronous inventory query that each start runs.
 */
package com.evtaren.app.ozlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.android.vending.billing.IInAppBillingService;
import com.evtaren.app.commons.BillingHelper;
import com.evtaren.app.commons.billing.IabHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The subscription that removes the ads and the VIP mode, bought and checked through the billing
 * service: the unpaid stand-in, or a paid service installed here.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest extends AppTestSupport {

	/**
	 * Options menu ids that tap and menuItem act on.
	 */
	private static final int MENU_SUBSCRIBE = 1;
	private static final int MENU_VIP = 3;
	/** The developer payload the app sends with a purchase of the SKU that follows it. */
	private static final String PAYLOAD = "com.evtaren.app.ozlottery:";

	/** The billing service of a paying user: owns the listed items and sells every SKU. */
	private static class PaidService extends IInAppBillingService.Stub {
		final List<String> subs = new ArrayList<>();
		final List<String> inapp = new ArrayList<>();
		int queryResponse;
		String soldSku;
		String sentPayload;

		@Override
		public int isBillingSupported(int apiVersion, String packageName, String type) {
			// 0 is the billing OK response, so every type and API version is reported as
			// supported.
			return 0;
		}

		@Override
		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
			soldSku = sku;
			sentPayload = developerPayload;
			Bundle answer = new Bundle();
			// The buy intent wraps a dummy "buy" action that the app launches as an intent sender.
			answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
					new Intent("buy"), PendingIntent.FLAG_IMMUTABLE));
			return answer;
		}

		@Override
		public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
			Bundle answer = new Bundle();
			answer.putInt("RESPONSE_CODE", queryResponse);
			// A new ArrayList per call keeps the returned bundle from changing when a test later
			// edits subs or inapp; "subs" picks subscriptions, any other type in-app items.
			answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(type.equals("subs") ? subs : inapp));
			return answer;
		}

		@Override
		public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
			return 8;
		}
	}

	/**
	 * Binds this stub for the billing service intent, so it must be installed before startApp for
	 * the app's bind to reach it.
	 */
	private static PaidService installPaidService() {
		PaidService service = new PaidService();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				IabHelper.serviceIntent(), new ComponentName("com.android.vending", "Billing"), service);
		return service;
	}

	/**
	 * Builds purchase JSON; state 0 is bought, and the inventory test uses 1 for a cancelled
	 * yearly subscription.
	 */
	private static String purchase(String sku, int state, String payload) {
		return "{\"productId\":\"" + sku + "\",\"purchaseState\":" + state + ",\"developerPayload\":\"" + payload
				+ "\",\"purchaseToken\":\"token\"}";
	}

	private static Intent purchaseResult(String purchase) {
		// Response code 0 with the purchase data, as a finished payment screen returns it.
		return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", purchase);
	}

	/** Waits until the inventory query of the start has stored the subscription state. */
	private static void awaitSubscribed(Activity activity, boolean subscribed) throws Exception {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// contains matters: without it getBoolean's false default would satisfy a wait for false
		// before the query stored anything.
		waitFor(() -> prefs.contains("skip_ads") && prefs.getBoolean("skip_ads", false) == subscribed);
	}

	private static MenuItem menuItem(Activity activity, int id) {
		return shadowOf(activity).getOptionsMenu().findItem(id);
	}

	private static void tap(Activity activity, int id) {
		// Runs the menu action as if the user had chosen it.
		shadowOf(activity).getOptionsMenu().performIdentifierAction(id, 0);
	}

	/** Taps Subscribe, then the chooser's button, and hands the chooser's result back to the app. */
	private static void subscribe(OzLottoActivity activity, int button) {
		tap(activity, MENU_SUBSCRIBE);
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// Subscribe must open the chooser for a result; the chooser is then built with that very
		// intent.
		assertEquals(ChooseSubscriptionActivity.class.getName(), started.intent.getComponent().getClassName());
		ChooseSubscriptionActivity chooser = Robolectric.buildActivity(ChooseSubscriptionActivity.class, started.intent)
				.setup().get();
		chooser.findViewById(button).performClick();
		assertTrue(chooser.isFinishing());
		// The chooser's result code and intent are handed to the app as the answer to the original
		// request.
		shadowOf(activity).receiveResult(started.intent, shadowOf(chooser).getResultCode(),
				shadowOf(chooser).getResultIntent());
	}

	private static int banners(Activity activity) {
		// Banners are the children of the ad container.
		return ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount();
	}

	@Test
	public void unpaidSubscribeAttemptFailsAndKeepsAds() throws Exception {
		OzLottoActivity activity = startApp();
		awaitSubscribed(activity, false);
		assertTrue(menuItem(activity, MENU_SUBSCRIBE).isVisible());
		// Before subscribing, exactly one banner is shown.
		assertEquals(1, banners(activity));

		subscribe(activity, R.id.cancelButton);
		// Nothing bought, and no toast about an unknown period either.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(ShadowToast.getLatestToast());

		subscribe(activity, R.id.okButton);
		// The stand-in refuses to sell: item unavailable.
		assertEquals("Error purchasing: IabResult: Unable to buy item. (response 4)",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// A failed purchase changes nothing: ads stay on, Subscribe stays visible and the activity
		// keeps running.
		assertFalse(activity.getPreferences().skipAds());
		assertTrue(menuItem(activity, MENU_SUBSCRIBE).isVisible());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void paidSubscriptionRemovesAdsAndRelaunches() throws Exception {
		PaidService service = installPaidService();
		OzLottoActivity activity = startApp();
		awaitSubscribed(activity, false);

		subscribe(activity, R.id.okButton);
		// The OK button picks the monthly SKU, and the payment screen is launched with request
		// code 20000.
		assertEquals("subscribe_1m", service.soldSku);
		assertEquals(20000, shadowOf(activity).getLastIntentSenderRequest().requestCode);
		// The payment screen ends paid; the service owns the subscription from now on.
		String bought = purchase("subscribe_1m", 0, service.sentPayload);
		service.subs.add(bought);
		activity.onActivityResult(20000, Activity.RESULT_OK, purchaseResult(bought));

		assertTrue(activity.getPreferences().skipAds());
		assertFalse(menuItem(activity, MENU_SUBSCRIBE).isVisible());
		// A successful purchase finishes the activity and starts OzLottoActivity again.
		assertTrue(activity.isFinishing());
		assertEquals(OzLottoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		OzLottoActivity next = startApp();
		// The relaunched app shows no banner and no Subscribe item.
		assertEquals(0, banners(next));
		assertFalse(menuItem(next, MENU_SUBSCRIBE).isVisible());
	}

	@Test
	public void vipUserTogglesVipModeFromTheMenu() throws Exception {
		// isVIP asks the service an earlier start connected to, so each case starts twice.
		startApp();
		// Idling lets the first start bind the service and finish its query; the second start then
		// has no VIP item without a vip purchase.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(menuItem(startApp(), MENU_VIP));

		// A vip in-app item with an empty payload makes the user VIP once a later start reads it.
		installPaidService().inapp.add(purchase("vip", 0, ""));
		startApp();
		shadowOf(Looper.getMainLooper()).idle();
		OzLottoActivity vip = startApp();
		MenuItem toggle = menuItem(vip, MENU_VIP);
		assertTrue(toggle.isVisible());
		assertEquals(vip.getString(R.string.not_vip_mode), toggle.getTitle().toString());
		// VIP mode starts off, so subscriber functions stay closed until the toggle.
		assertFalse(vip.canAccessSubscriberFunction());

		tap(vip, MENU_VIP);
		assertEquals(vip.getString(R.string.toggle_vip_mode), toggle.getTitle().toString());
		assertTrue(vip.canAccessSubscriberFunction());

		// The toggle is stored: a new start comes up in VIP mode and can switch it off again.
		OzLottoActivity next = startApp();
		assertEquals(vip.getString(R.string.toggle_vip_mode), menuItem(next, MENU_VIP).getTitle().toString());
		assertTrue(next.canAccessSubscriberFunction());
		tap(next, MENU_VIP);
		assertEquals(vip.getString(R.string.not_vip_mode), menuItem(next, MENU_VIP).getTitle().toString());
		assertFalse(next.canAccessSubscriberFunction());
	}

	@Test
	public void activityResultsRouteByRequestCodeAndPeriod() throws Exception {
		PaidService service = installPaidService();
		OzLottoActivity activity = startApp();
		awaitSubscribed(activity, false);

		// A chooser result of 12 months must start buying the yearly SKU through request code
		// 20000.
		activity.onActivityResult(20001, Activity.RESULT_OK, new Intent().putExtra("subscription_period", 12));
		assertEquals("subscribe_1y", service.soldSku);
		assertEquals(20000, shadowOf(activity).getLastIntentSenderRequest().requestCode);

		// 13 months is unknown: nothing new is sold, soldSku still holds the yearly SKU from
		// before, and a toast appears.
		activity.onActivityResult(20001, Activity.RESULT_OK, new Intent().putExtra("subscription_period", 13));
		assertEquals("subscribe_1y", service.soldSku);
		assertEquals("Unable to subscribe to service. Please email the problem to developer.", ShadowToast.getTextOfLatestToast());

		// Other request codes are left to the activity: here the draw list's choice.
		openGame(activity, 1, R.id.prize6);
		// Request code 1 carries a draw number from the draw list; the shown draw must switch to
		// it.
		activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("draw_num", 3606));
		waitFor(() -> "[3606]".equals(text(activity.getWindow().getDecorView(), R.id.drawNum)));
	}

	@Test
	public void inventoryChecksYearlyFirstThenPayloadThenPurchaseState() throws Exception {
		PaidService service = installPaidService();
		// Each startApp runs a new inventory query against the same service state.
		service.subs.add(purchase("subscribe_1m", 0, PAYLOAD + "subscribe_1m"));
		awaitSubscribed(startApp(), true);

		// A cancelled yearly subscription is checked first and decides.
		service.subs.add(purchase("subscribe_1y", 1, PAYLOAD + "subscribe_1y"));
		awaitSubscribed(startApp(), false);

		// A yearly one with another payload counts as absent, so the monthly one decides.
		service.subs.set(1, purchase("subscribe_1y", 1, "other"));
		awaitSubscribed(startApp(), true);
	}

	@Test
	public void purchaseFailuresShowErrorsButUserCancelIsSilent() throws Exception {
		installPaidService();
		OzLottoActivity activity = startApp();
		awaitSubscribed(activity, false);

		subscribe(activity, R.id.okButton);
		// A cancelled payment screen shows no dialog.
		activity.onActivityResult(20000, Activity.RESULT_CANCELED, null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		subscribe(activity, R.id.okButton);
		// A payload other than the one sent fails verification, and ads stay on.
		activity.onActivityResult(20000, Activity.RESULT_OK, purchaseResult(purchase("subscribe_1m", 0, "other")));
		assertEquals("Error purchasing. Authenticity verification failed.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertFalse(activity.getPreferences().skipAds());
		assertTrue(menuItem(activity, MENU_SUBSCRIBE).isVisible());
	}

	@Test
	public void failedInventoryQueryKeepsTheSubscriptionAndOnlyReportsOtherThanMinus1005() throws Exception {
		PaidService service = installPaidService();
		service.subs.add(purchase("subscribe_1m", 0, PAYLOAD + "subscribe_1m"));
		awaitSubscribed(startApp(), true);

		// The subscription stored by the first start must survive this failed query.
		service.queryResponse = 6; // billing error: reported, the stored subscription stays
		OzLottoActivity failed = startApp();
		// Finished-query log lines are counted from the start of the test, so the second start's
		// query makes 2.
		waitFor(() -> queriesFinished() == 2);
		assertTrue(failed.getPreferences().skipAds());
		assertFalse(failed.isFinishing());
		assertEquals(1, errors());

		// -1005 fails the query without adding an error line, so the count stays at 1.
		service.queryResponse = -1005; // not reported
		startApp();
		waitFor(() -> queriesFinished() == 3);
		assertEquals(1, errors());
	}

	private static long queriesFinished() {
		// Counts BillingHelper log entries with exactly this message.
		return ShadowLog.getLogsForTag(BillingHelper.TAG).stream().filter(l -> l.msg.equals("Query inventory finished.")).count();
	}

	private static long errors() {
		// Counts BillingHelper log entries at error level.
		return ShadowLog.getLogsForTag(BillingHelper.TAG).stream().filter(l -> l.type == Log.ERROR).count();
	}
}
