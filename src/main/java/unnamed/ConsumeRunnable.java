/*
 * Consumes a list of purchases one by one through the billing helper and collects one result per
 * purchase, in list order. It then ends the helper's async operation and posts the results to the
 * handler's thread. A single-purchase listener and a multi-purchase listener may both be set. Each
 * non-null listener gets its own notifier, and neither is posted once the helper is disposed.
 */
package unnamed;

import android.os.Handler;

import com.evtaren.app.commons.billing.IabException;
import com.evtaren.app.commons.billing.IabHelper;
import com.evtaren.app.commons.billing.IabHelper.OnConsumeFinishedListener;
import com.evtaren.app.commons.billing.IabHelper.OnConsumeMultiFinishedListener;
import com.evtaren.app.commons.billing.IabResult;
import com.evtaren.app.commons.billing.Purchase;

import java.util.ArrayList;
import java.util.List;

/** Consumes, usually off a non-UI thread. */
public class ConsumeRunnable
    implements Runnable {

  final IabHelper helper;
  final List purchases;
  final OnConsumeFinishedListener listener;
  final Handler handler;
  final OnConsumeMultiFinishedListener multiListener;


  public ConsumeRunnable(
      IabHelper helper, List purchases, OnConsumeFinishedListener listener, Handler handler,
      OnConsumeMultiFinishedListener multiListener) {

    this.helper = helper;
    this.purchases = purchases;
    this.listener = listener;
    this.handler = handler;
    this.multiListener = multiListener;

  }

  @Override
  public void run() {

      List results = new ArrayList<IabResult>();

      for (Object purchaseObject : purchases) {

        // Each element must be a Purchase, or the cast throws ClassCastException.
        Purchase purchase = (Purchase) purchaseObject;

        try {

          // A failed consume does not stop the loop; the exception's result fills that purchase's
          // slot instead.
          this.helper.consume(purchase);
          results.add(new IabResult(0, "Successful consume of sku " + purchase.getSku()));

        } catch (IabException ex) {

          results.add(ex.getResult());

        }

      }

      // The async operation ends before any listener is notified, even when every consume failed.
      this.helper.endAsyncOperation();

      if (!helper.isDisposed && listener != null) {

        handler.post(new ConsumeSingleNotifier(this, results));

      }

      if (!helper.isDisposed && multiListener != null) {

        handler.post(new ConsumeMultiNotifier(this, results));

      }

    }

}
