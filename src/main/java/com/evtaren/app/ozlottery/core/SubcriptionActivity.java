/*
 * Base activity that ties in-app subscription billing, an optional VIP mode and ads together for
 * subclasses. A subclass calls billingOnCreate first, which reads the stored ad-skip and VIP flags
 * from preferences and builds the billing, interstitial, exit-dialog and ads helpers; the
 * lifecycle overrides later use adsHelper without a null check. A chooser activity's result, under
 * request code 20001, picks a SKU, and the purchase flow then reports back under request code
 * 20000. Inventory and purchase callbacks funnel into updateSubscriptionState, which stores the
 * flag, updates the subscribe menu item and restarts the activity whenever the subscribed state
 * changes.
 */
package com.evtaren.app.ozlottery.core;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evtaren.app.commons.AbstractPreferences;
import com.evtaren.app.commons.AdsHelper;
import com.evtaren.app.commons.BillingCallback;
import com.evtaren.app.commons.BillingHelper;
import com.evtaren.app.commons.ExitDialogHelper;
import com.evtaren.app.commons.IntervalInterstitial2;
import com.evtaren.app.commons.UpgradeListener;
import com.evtaren.app.commons.billing.Inventory;
import com.evtaren.app.commons.billing.Purchase;
import com.evtaren.app.ozlottery.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SubscriptionDialogClickListener;

public abstract class SubcriptionActivity extends AppCompatActivity
		implements BillingCallback, UpgradeListener
{
	private static final String TAG = SubcriptionActivity.class.getSimpleName();
	/**
	 * Return an ID of the layout to be used in the Activity.
	 * 
	 * @return int Resource ID of, for example, R.layout.my_content.
	 */
	public abstract int getContentViewInt();

	/**
	 * Passed to adsHelper.init in billingOnCreate.
	 */
	public abstract String getAdPublisherId();

	/**
	 * Set only by billingOnCreate, so it is null before that call.
	 */
	protected AbstractPreferences pref;
	private BillingHelper billingHelper;

	/**
	 * Starts as the stored pref.skipAds() value and changes only through updateSubscriptionState.
	 */
	private boolean subscribed;
	/**
	 * Stays null until addSubscribeMenuItem runs, so updateSubscriptionState checks it first.
	 */
	private MenuItem subscribeMenuItem;

	private boolean vipMode;
	private MenuItem vipMenuItem;
	/**
	 * Computed once in billingOnCreate; it decides whether the VIP menu item is added at all.
	 */
	private boolean isVip;

	protected AdsHelper adsHelper;
	private IntervalInterstitial2 interstitial;
	private ExitDialogHelper exitDialogHelper;

	public static void restartActivity(SubcriptionActivity activity) {
		activity.relaunchActivity();
	}

	/**
	 * 20001 is the code handleActivityResult reads back to learn the chosen subscription period.
	 */
	protected void startChooseSubscriptionIntent(Intent intent) {
		startActivityForResult(intent, 20001);
	}

	/**
	 * The ad helpers get ads enabled only when skipAds is false, and they read this once, so a
	 * change in subscription takes effect only after relaunchActivity creates a new instance.
	 */
	public void billingOnCreate(Bundle savedInstanceState, AbstractPreferences pref,ViewGroup adView) {
		this.pref = pref;
		subscribed = pref.skipAds();
		vipMode = pref.getVipMode();

		billingHelper = new BillingHelper(this,this);

		isVip = BillingHelper.isVIP(this);

		interstitial = new IntervalInterstitial2(this, pref, !pref.skipAds());
		exitDialogHelper = new ExitDialogHelper(this,!pref.skipAds());
		adsHelper = AdsHelper.create(this,pref,!pref.skipAds(),!pref.skipAds(),exitDialogHelper);
		adsHelper.init(adView,getAdPublisherId());
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected MenuItem addSubscribeMenuItem(Menu menu, int groupId,
											int itemId, int iconId) {
		// Hidden for subscribers; updateSubscriptionState toggles visibility later.
		MenuItem item = menu.add(groupId, itemId, itemId, getString(R.string.title_menu_item_subscribe))
				.setIcon(iconId).setVisible(!isSubscribed());

		// setShowAsAction exists only from Honeycomb, so older devices skip the call.
		if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.HONEYCOMB) {
			item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
		this.subscribeMenuItem = item;
		return item;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void addToggleVipMenuItem(Menu menu, int groupId, int itemId) {
		// Without VIP status no item is added and vipMenuItem stays null, so toggleVipMode then
		// only flips and saves the flag.
		if (isVip) {
			String title = pref.getVipMode() ? getString(R.string.toggle_vip_mode) : getString(R.string.not_vip_mode);
			MenuItem item = menu.add(groupId, itemId, itemId, title)
					.setVisible(true);
			if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.HONEYCOMB) {
				item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
			}
			vipMenuItem = item;
		}
	}

	protected void toggleVipMode() {
		// Saving the flag lets the next billingOnCreate read the same mode back.
		vipMode = !vipMode;
		pref.saveVipMode(vipMode);

		if (vipMenuItem != null) {
			String title = vipMode ? getString(R.string.toggle_vip_mode) : getString(R.string.not_vip_mode);
			vipMenuItem.setTitle(title);
		}
	}

	protected boolean isSubscribed() {
		return subscribed;
	}

	/**
	 * This method can differentiate the in-app purchase requests depending on
	 * the returned request code. It handles the IABs purchase requests.
	 */
	protected boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns false only for request codes not handled here, so the caller can handle them
		// itself.
		boolean retVal = true;

		switch (requestCode)
		{
			case 20000:
			{
				// Results the billing helper does not consume go to the superclass handler.
				if (!billingHelper.onActivityResult(requestCode, resultCode, data)) {
					super.onActivityResult(requestCode, resultCode, data);
				}
				break;
			}

			case 20001:
			{
				if (resultCode == RESULT_OK) {
					// A missing extra yields -1, which falls through to the error toast below.
					int subscriptionPeriod = data.getIntExtra("subscription_period", -1);

					// 11 selects the monthly subscription, 12 the yearly one
					if (subscriptionPeriod == 11) {
						billingHelper.onSubscribeAppButtonClicked(this,"subscribe_1m",
								20000);
					} else if (subscriptionPeriod == 12) {
						billingHelper.onSubscribeAppButtonClicked(this,"subscribe_1y",
								20000);
					} else {
						Toast.makeText(this,"Unable to subscribe to service. Please email the problem to developer.",Toast.LENGTH_LONG).show();
					}
				}
				break;
			}

			default: {
				retVal = false;
				break;
			}

		}
		return retVal;
	}

	@Override
	public void onDestroy() {
		// Each lifecycle override forwards to the ads helper before the superclass call.
		adsHelper.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		adsHelper.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		adsHelper.onResume();
		super.onResume();
	}

	public void showInterstitial() {
		this.interstitial.show();
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so whether the activity closes rests on adsHelper.
		if (isFinishing() == false) {
			adsHelper.showInterstitialBeforeExit();
		}
	}

	@Override
	public void onUpgradeAppButtonClicked() {
		// do nothing
	}

	@Override
	public List<String> getSkuList() {
		// Capacity 1 grows to hold both; these SKUs must match those checked in
		// onInventoryQuerySuccess and onPurchaseSuccess.
		List<String> additionalSkuList = new ArrayList<String>(1);

		additionalSkuList.add("subscribe_1m");
		additionalSkuList.add("subscribe_1y");

		return additionalSkuList;
	}

	@Override
	public void onInventoryQuerySuccess(Inventory inventory) {
		Purchase subscribe1mPurchase = inventory.getPurchase("subscribe_1m");
		Purchase subscribe1yPurchase = inventory.getPurchase("subscribe_1y");
		// A verified yearly purchase decides alone; only purchase state 0 counts as subscribed.
		// Example: yearly present with state 1 and monthly with state 0 gives false, since monthly
		// is never consulted.
		if (subscribe1yPurchase != null && billingHelper.verifyDeveloperPayload(subscribe1yPurchase)) {
			updateSubscriptionState(subscribe1yPurchase.getPurchaseState() == 0);
		} else if (subscribe1mPurchase != null && billingHelper.verifyDeveloperPayload(subscribe1mPurchase)) {
			updateSubscriptionState(subscribe1mPurchase.getPurchaseState() == 0);
		} else {
			updateSubscriptionState(false);
		}

	}

	private void updateSubscriptionState(boolean subscribe) {
		// The old value is kept so a restart happens only on a change. Example: subscribed true,
		// inventory reports false, skipAds false is saved, the activity relaunches and
		// billingOnCreate builds the helpers with ads enabled.
		boolean wasSubscribed = subscribed;
		this.subscribed = subscribe;
		pref.setSkipAds(subscribe);

		if (subscribeMenuItem != null) {
			subscribeMenuItem.setVisible(!subscribed);
		}

		if (wasSubscribed != subscribe) {
			relaunchActivity();
		}

	}

	private void relaunchActivity() {
		finish();

		// Builds the intent from the runtime class, so the subclass is restarted.
		Intent intent = new Intent(getApplicationContext(), this.getClass());
		startActivity(intent);
	}

	@Override
	public void onPurchaseSuccess(Purchase purchase) {
		// Purchases of other SKUs are ignored.
		if (purchase.getSku().equals("subscribe_1m")
				|| purchase.getSku().equals("subscribe_1y"))
		{
			updateSubscriptionState(true);
			Log.d(TAG, "Subscription is " + purchase.getSku() + ". Congratulating user.");
			showMessageDialog(getString(R.string.subsribed_message),new SubscriptionDialogClickListener(this));
		}
	}

	private void showMessageDialog(String message, DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setNeutralButton("OK", listener);
		Log.d(TAG, "Showing alert dialog: " + message);
		// No dialog is created once the activity is finishing.
		if (!isFinishing()) {
			builder.create().show();
		}

	}

	/**
	 * Returns true if the user has subscribed to this app or is in VIP mode.
	 */
	public boolean canAccessSubscriberFunction() {
		return subscribed || vipMode;
	}


}
