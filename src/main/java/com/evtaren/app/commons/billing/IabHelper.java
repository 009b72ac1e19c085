package com.evtaren.app.commons.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConsumeRunnable;
import unnamed.InventoryQueryRunnable;

/**
 * Talks to the in-app billing service (API version 3): binds it and checks subscription support,
 * looks up owned items, runs the purchase flow and consumes items. Only one asynchronous
 * operation runs at a time.
 */
public class IabHelper {

	public static final String ITEM_TYPE_INAPP = "inapp";
	public static final String ITEM_TYPE_SUBS = "subs";

	private static final int API_VERSION = 3;
	private static final int BILLING_UNAVAILABLE = 3;
	private static final int REMOTE_EXCEPTION = -1001;
	private static final int BAD_RESPONSE = -1002;
	private static final int SEND_INTENT_FAILED = -1004;
	private static final int USER_CANCELLED = -1005;
	private static final int UNKNOWN_PURCHASE_RESPONSE = -1006;
	private static final int MISSING_TOKEN = -1007;
	private static final int UNKNOWN_ERROR = -1008;
	private static final int INVALID_CONSUMPTION = -1010;

	/** Once set, results of async operations that end afterwards are dropped. */
	public boolean isDisposed;

	private final Context context;
	/** The bound service, once it said subscriptions are supported; null before and after. */
	private IInAppBillingService service;
	/** The running async operation, or null. */
	private String asyncOperation;

	private int purchaseRequestCode;
	private String purchaseItemType;
	private OnIabPurchaseFinishedListener purchaseListener;

	public IabHelper(Context context) {
		this.context = context.getApplicationContext();
	}

	/** The intent that binds the Google Play billing service. */
	public static Intent serviceIntent() {
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		intent.setPackage("com.android.vending");
		return intent;
	}

	/**
	 * Binds the billing service; the listener hears once it is connected whether subscriptions are
	 * supported, or at once when the service cannot be bound.
	 */
	public void startSetup(final OnIabSetupFinishedListener listener) {
		ServiceConnection connection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder binder) {
				IInAppBillingService connected = IInAppBillingService.Stub.asInterface(binder);
				IabResult result;
				try {
					int response = connected.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE_SUBS);
					if (response == 0) {
						service = connected;
					}
					result = new IabResult(response, response == 0 ? "Setup successful." : "Subscriptions are not available.");
				} catch (RemoteException e) {
					result = new IabResult(REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
				}
				listener.onIabSetupFinished(result);
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				service = null;
			}
		};
		if (!context.bindService(serviceIntent(), connection, Context.BIND_AUTO_CREATE)) {
			listener.onIabSetupFinished(new IabResult(BILLING_UNAVAILABLE, "Billing service unavailable on device."));
		}
	}

	/**
	 * Looks up the owned "inapp" and "subs" items. Blocks, so call it off the main thread.
	 * SKU details (prices, titles) are not fetched, since nothing shows them: querySkuDetails and
	 * moreSkus do not change the result.
	 */
	public Inventory queryInventory(boolean querySkuDetails, List moreSkus) throws IabException {
		IInAppBillingService billing = setUpService("query inventory");
		Inventory inventory = new Inventory();
		queryPurchases(billing, inventory, ITEM_TYPE_INAPP);
		queryPurchases(billing, inventory, ITEM_TYPE_SUBS);
		return inventory;
	}

	/** Runs queryInventory on a background thread; the listener hears on the main thread. */
	public void queryInventoryAsync(boolean querySkuDetails, List moreSkus, QueryInventoryFinishedListener listener) {
		startAsyncOperation("refresh inventory");
		Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new InventoryQueryRunnable(this, querySkuDetails, moreSkus, listener, handler)).start();
	}

	/** Consumes an owned "inapp" item so it can be bought again. Blocks. */
	public void consume(Purchase purchase) throws IabException {
		IInAppBillingService billing = setUpService("consume");
		if (!ITEM_TYPE_INAPP.equals(purchase.itemType)) {
			throw new IabException(new IabResult(INVALID_CONSUMPTION,
					"Items of type '" + purchase.itemType + "' can't be consumed."));
		}
		if (purchase.token.isEmpty()) {
			throw new IabException(new IabResult(MISSING_TOKEN, "No purchase token for sku " + purchase.getSku()));
		}
		try {
			int response = billing.consumePurchase(API_VERSION, context.getPackageName(), purchase.token);
			if (response != 0) {
				throw new IabException(new IabResult(response, "Error consuming sku " + purchase.getSku()));
			}
		} catch (RemoteException e) {
			throw new IabException(new IabResult(REMOTE_EXCEPTION, "RemoteException while consuming " + purchase.getSku()));
		}
	}

	/** Consumes one item on a background thread; the listener hears on the main thread. */
	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		List<Purchase> purchases = new ArrayList<Purchase>();
		purchases.add(purchase);
		consumeAsync(purchases, listener, null);
	}

	/** Consumes the items in order on a background thread; the listener hears on the main thread. */
	public void consumeAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) {
		consumeAsync(purchases, null, listener);
	}

	private void consumeAsync(List<Purchase> purchases, OnConsumeFinishedListener single,
			OnConsumeMultiFinishedListener multi) {
		startAsyncOperation("consume");
		Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new ConsumeRunnable(this, purchases, single, handler, multi)).start();
	}

	/**
	 * Asks the service for a buy intent and starts it for a result with requestCode; the result is
	 * to be passed to handleActivityResult. A purchase the service refuses, or one asked for while
	 * the helper is not set up or is busy, ends at once through the listener.
	 */
	public void launchPurchaseFlow(Activity act, String sku, String itemType, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		if (!tryStartAsyncOperation("launch purchase flow")) {
			listener.onIabPurchaseFinished(new IabResult(UNKNOWN_ERROR,
					"Another operation (" + asyncOperation + ") is in progress."), null);
			return;
		}
		try {
			Bundle buy = setUpService("buy").getBuyIntent(API_VERSION, context.getPackageName(), sku, itemType, extraData);
			int response = buy.getInt("RESPONSE_CODE");
			if (response != 0) {
				throw new IabException(new IabResult(response, "Unable to buy item."));
			}
			PendingIntent buyIntent = buy.getParcelable("BUY_INTENT");
			purchaseRequestCode = requestCode;
			purchaseItemType = itemType;
			purchaseListener = listener;
			act.startIntentSenderForResult(buyIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
		} catch (IabException e) {
			endAsyncOperation();
			listener.onIabPurchaseFinished(e.getResult(), null);
		} catch (IntentSender.SendIntentException e) {
			endAsyncOperation();
			listener.onIabPurchaseFinished(new IabResult(SEND_INTENT_FAILED, "Failed to send the buy intent."), null);
		} catch (RemoteException e) {
			endAsyncOperation();
			listener.onIabPurchaseFinished(new IabResult(REMOTE_EXCEPTION, "RemoteException while launching purchase flow."), null);
		}
	}

	/**
	 * Reads the result of the purchase flow. Returns false when requestCode is not the purchase
	 * flow's; otherwise tells the purchase listener how it ended and returns true.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != purchaseRequestCode || purchaseListener == null) {
			return false;
		}
		OnIabPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		endAsyncOperation();

		if (resultCode == Activity.RESULT_CANCELED) {
			listener.onIabPurchaseFinished(new IabResult(USER_CANCELLED, "User cancelled."), null);
		} else if (resultCode != Activity.RESULT_OK) {
			listener.onIabPurchaseFinished(new IabResult(UNKNOWN_PURCHASE_RESPONSE,
					"Unknown purchase result code " + resultCode), null);
		} else if (data == null) {
			listener.onIabPurchaseFinished(new IabResult(BAD_RESPONSE, "No data in the purchase result."), null);
		} else if (data.getIntExtra("RESPONSE_CODE", 0) != 0) {
			listener.onIabPurchaseFinished(new IabResult(data.getIntExtra("RESPONSE_CODE", 0),
					"Problem purchasing item."), null);
		} else if (data.getStringExtra("INAPP_PURCHASE_DATA") == null) {
			listener.onIabPurchaseFinished(new IabResult(UNKNOWN_ERROR, "No purchase data in the result."), null);
		} else {
			try {
				Purchase purchase = new Purchase(purchaseItemType, data.getStringExtra("INAPP_PURCHASE_DATA"));
				listener.onIabPurchaseFinished(new IabResult(0, "Success"), purchase);
			} catch (JSONException e) {
				listener.onIabPurchaseFinished(new IabResult(BAD_RESPONSE, "Failed to parse purchase data."), null);
			}
		}
		return true;
	}

	public synchronized void endAsyncOperation() {
		asyncOperation = null;
	}

	private synchronized boolean tryStartAsyncOperation(String operation) {
		if (asyncOperation != null) {
			return false;
		}
		asyncOperation = operation;
		return true;
	}

	private void startAsyncOperation(String operation) {
		if (!tryStartAsyncOperation(operation)) {
			throw new IllegalStateException("Can't start " + operation + " because " + asyncOperation
					+ " is in progress.");
		}
	}

	/** The service, when setup succeeded and the helper is still connected. */
	private IInAppBillingService setUpService(String operation) throws IabException {
		IInAppBillingService billing = service;
		if (billing == null) {
			throw new IabException(new IabResult(UNKNOWN_ERROR, "In-app billing is not set up; can't " + operation + "."));
		}
		return billing;
	}

	/** Adds the owned items of one type, page by page. */
	private void queryPurchases(IInAppBillingService billing, Inventory inventory, String itemType) throws IabException {
		String continuationToken = null;
		try {
			do {
				Bundle owned = billing.getPurchases(API_VERSION, context.getPackageName(), itemType, continuationToken);
				int response = owned.getInt("RESPONSE_CODE");
				if (response != 0) {
					throw new IabException(new IabResult(response, "Error querying owned " + itemType + " items."));
				}
				ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
				if (data == null) {
					throw new IabException(new IabResult(BAD_RESPONSE, "No purchase data list for " + itemType + " items."));
				}
				for (String json : data) {
					inventory.addPurchase(new Purchase(itemType, json));
				}
				continuationToken = owned.getString("INAPP_CONTINUATION_TOKEN");
			} while (continuationToken != null && !continuationToken.isEmpty());
		} catch (RemoteException e) {
			throw new IabException(new IabResult(REMOTE_EXCEPTION, "RemoteException while querying owned items."));
		} catch (JSONException e) {
			throw new IabException(new IabResult(BAD_RESPONSE, "Failed to parse purchase data."));
		}
	}

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public interface OnConsumeMultiFinishedListener {
		void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
	}
}
