package com.evtaren.app.commons;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.evtaren.app.commons.billing.IabHelper;
import com.evtaren.app.commons.billing.Purchase;

import org.json.JSONException;

import java.util.ArrayList;

import unnamed.BillingInventoryListener;
import unnamed.BillingPurchaseListener;
import unnamed.BillingServiceConnection;
import unnamed.BillingSetupListener;

/**
 * In-app billing for one activity: on creation it binds the billing service, sets up an
 * {@link IabHelper} and queries the owned items for the callback; it runs the subscription
 * purchase flow and tells whether the user owns the VIP item.
 */
public class BillingHelper {

	public static final String TAG = "BillingHelper";

	/** The one-time ("inapp") item that makes the user VIP. */
	private static final String VIP_SKU = "vip";

	/** The latest helper created; isVIP asks the service it, or a helper before it, connected to. */
	private static BillingHelper latest;

	/** Set by BillingServiceConnection while the service is bound. */
	public IInAppBillingService mService;
	public final BillingInventoryListener inventoryListener = new BillingInventoryListener(this);

	private final Activity activity;
	private final BillingCallback callback;
	private final IabHelper iabHelper;
	/** The service an earlier helper had connected to, used by isVIP until this one connects. */
	private final IInAppBillingService earlierService;

	public BillingHelper(Activity activity, BillingCallback callback) {
		this.activity = activity;
		this.callback = callback;
		BillingHelper previous = latestOf(activity);
		earlierService = previous == null ? null : previous.knownService();
		latest = this;

		activity.bindService(IabHelper.serviceIntent(), new BillingServiceConnection(this), Context.BIND_AUTO_CREATE);
		iabHelper = new IabHelper(activity);
		iabHelper.startSetup(new BillingSetupListener(this));
	}

	public static IabHelper getIabHelper(BillingHelper helper) {
		return helper.iabHelper;
	}

	public static BillingCallback getCallback(BillingHelper helper) {
		return helper.callback;
	}

	/** The callback, which also hears about finished purchases. */
	public static BillingCallback getPurchaseListener(BillingHelper helper) {
		return helper.callback;
	}

	/** Logs a billing problem the user did not ask about (setup, inventory). */
	public static void reportError(BillingHelper helper, String message) {
		Log.e(TAG, "In-app billing error: " + message);
	}

	/** Logs a problem with a purchase the user started and shows it in a dialog. */
	public static void showError(BillingHelper helper, String message) {
		reportError(helper, message);
		if (!helper.activity.isFinishing()) {
			new AlertDialog.Builder(helper.activity)
					.setMessage(message)
					.setNeutralButton("OK", null)
					.create()
					.show();
		}
	}

	/**
	 * Asks the billing service whether the user owns the VIP item in the purchased state. The
	 * service is the one the latest helper is connected to, or, while its bind has not completed,
	 * the one an earlier helper connected to; with none connected yet the answer is no.
	 */
	public static boolean isVIP(Context context) {
		BillingHelper helper = latestOf(context);
		IInAppBillingService service = helper == null ? null : helper.knownService();
		if (service == null) {
			return false;
		}
		try {
			Bundle owned = service.getPurchases(3, context.getPackageName(), IabHelper.ITEM_TYPE_INAPP, null);
			ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
			if (owned.getInt("RESPONSE_CODE") != 0 || data == null) {
				return false;
			}
			for (String json : data) {
				Purchase purchase = new Purchase(IabHelper.ITEM_TYPE_INAPP, json);
				if (VIP_SKU.equals(purchase.getSku()) && purchase.getPurchaseState() == 0) {
					return true;
				}
			}
		} catch (RemoteException e) {
			Log.e(TAG, "Could not ask the billing service for the VIP item.", e);
		} catch (JSONException e) {
			Log.e(TAG, "Bad purchase data from the billing service.", e);
		}
		return false;
	}

	/** Passes an activity result to the purchase flow; false when it is not the flow's result. */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return iabHelper.handleActivityResult(requestCode, resultCode, data);
	}

	/** Starts buying the subscription sku; the result comes back through onActivityResult. */
	public void onSubscribeAppButtonClicked(Activity act, String sku, int requestCode) {
		Log.d(TAG, "Launching purchase flow for subscription " + sku);
		iabHelper.launchPurchaseFlow(act, sku, IabHelper.ITEM_TYPE_SUBS, requestCode,
				new BillingPurchaseListener(this), developerPayload(sku));
	}

	/** True when the purchase carries the payload this app sends when buying its SKU. */
	public boolean verifyDeveloperPayload(Purchase p) {
		return developerPayload(p.getSku()).equals(p.getDeveloperPayload());
	}

	/**
	 * Ties a purchase to this app and item. It does not change between runs, so purchases found
	 * by later inventory queries still verify.
	 */
	private String developerPayload(String sku) {
		return activity.getPackageName() + ":" + sku;
	}

	/** The latest helper when it was made in the context's application, otherwise null. */
	private static BillingHelper latestOf(Context context) {
		boolean sameApplication = latest != null
				&& latest.activity.getApplicationContext() == context.getApplicationContext();
		return sameApplication ? latest : null;
	}

	/** The service this helper is connected to, or else the one an earlier helper was. */
	private IInAppBillingService knownService() {
		return mService != null ? mService : earlierService;
	}
}
