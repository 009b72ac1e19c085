package unnamed;

import android.util.Log;

import com.evtaren.app.commons.BillingHelper;
import com.evtaren.app.commons.billing.IabHelper;
import com.evtaren.app.commons.billing.IabResult;

/**
 * Listener for the end of the in-app billing setup.
 */
public class BillingSetupListener implements IabHelper.OnIabSetupFinishedListener {

	final BillingHelper helper;

	public BillingSetupListener(BillingHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onIabSetupFinished(IabResult result) {
		Log.d(BillingHelper.TAG, "Setup finished.");

		// On failure the error is reported and no inventory query is made.
		if (!result.isSuccess()) {
			// Oh no, there was a problem.
			BillingHelper.reportError(helper, "Problem setting up in-app billing: " + result);
			return;
		}

		// Quit if the IAB helper is gone.
		if (BillingHelper.getIabHelper(helper) == null) return;

		// IAB is fully set up. Now, let's get an inventory of stuff we own.
		Log.d(BillingHelper.TAG, "Setup successful. Querying inventory.");
		// The true flag and the callback's SKU list are passed on. The results arrive at
		// helper.inventoryListener.
		BillingHelper.getIabHelper(helper).queryInventoryAsync(true, BillingHelper.getCallback(helper).getSkuList(), helper.inventoryListener);
	}
}
