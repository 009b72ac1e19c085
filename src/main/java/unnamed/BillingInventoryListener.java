package unnamed;

import android.util.Log;

import com.evtaren.app.commons.BillingHelper;
import com.evtaren.app.commons.billing.IabHelper;
import com.evtaren.app.commons.billing.IabResult;
import com.evtaren.app.commons.billing.Inventory;

/**
 * Listener for the end of an in-app billing inventory query.
 */
public class BillingInventoryListener implements IabHelper.QueryInventoryFinishedListener {

	final BillingHelper helper;

	public BillingInventoryListener(BillingHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
		// Logged before any check, so it appears even when the IAB helper is gone.
		Log.d(BillingHelper.TAG, "Query inventory finished.");

		// Quit if the IAB helper is gone.
		if (BillingHelper.getIabHelper(helper) == null) {
			return;
		}

		// Is it a failure?
		if (result.isFailure()) {
			// Failures with response -1005 return silently, and all other failures are reported.
			if (result.getResponse() != -1005) {
				BillingHelper.reportError(helper, "Failed to query inventory: " + result);
			}
			return;
		}

		Log.d(BillingHelper.TAG, "Query inventory was successful.");
		// Only a successful query reaches the callback. A missing helper or a failure returns
		// earlier.
		BillingHelper.getCallback(helper).onInventoryQuerySuccess(inventory);
	}
}
