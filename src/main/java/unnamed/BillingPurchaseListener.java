/*
 * Receives the outcome of an in-app purchase and passes it on. A failed result, or a payload that
 * fails verification, is reported through the helper's error display. Only a purchase that passes
 * both checks reaches the helper's purchase listener.
 */
package unnamed;

import android.util.Log;

import com.evtaren.app.commons.BillingHelper;
import com.evtaren.app.commons.billing.IabHelper.OnIabPurchaseFinishedListener;
import com.evtaren.app.commons.billing.IabResult;
import com.evtaren.app.commons.billing.Purchase;

/**
 * Listens for result of purchase.
 */
public class BillingPurchaseListener
    implements OnIabPurchaseFinishedListener {

  final BillingHelper helper;

  public BillingPurchaseListener(BillingHelper helper) {

    this.helper = helper;

  }


  @Override
  public void onIabPurchaseFinished(IabResult result, Purchase purchase) {


    Log.d(BillingHelper.TAG, "Purchase finished: " + result + ", purchase: " + purchase);

    // Nothing to do once the IAB helper is gone.
    if (BillingHelper.getIabHelper(helper) == null) {

      return;

    }

    if (result.isFailure()) {

      // Response -1005 is left out of the error display, so that failure returns without telling
      // the user.
      if (result.getResponse() != -1005) {

        BillingHelper.showError(helper, "Error purchasing: " + result);

      }

      return;

    }

    // Verification runs only after a successful result; a rejected payload stops the success
    // callback.
    if (!helper.verifyDeveloperPayload(purchase)) {

      BillingHelper.showError(helper, "Error purchasing. Authenticity verification failed.");

      return;

    }

    Log.d(BillingHelper.TAG, "Purchase successful.");
    BillingHelper.getPurchaseListener(helper).onPurchaseSuccess(purchase);

  }

}
