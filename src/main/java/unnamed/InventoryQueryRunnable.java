/*
 * Runs an inventory query through the billing helper, then ends the helper's async operation. It
 * then posts the result and the inventory to the handler's thread for the listener. Nothing is
 * posted when the helper is disposed or no listener is set.
 */
package unnamed;

import android.os.Handler;

import com.evtaren.app.commons.billing.IabException;
import com.evtaren.app.commons.billing.IabHelper;
import com.evtaren.app.commons.billing.IabHelper.QueryInventoryFinishedListener;
import com.evtaren.app.commons.billing.IabResult;
import com.evtaren.app.commons.billing.Inventory;

import java.util.List;

/** Queries the inventory, usually on a non-UI thread. */
public class InventoryQueryRunnable
    implements Runnable {

  final IabHelper helper;
  final boolean fetchDetails;
  final List skuList;
  final QueryInventoryFinishedListener listener;
  final Handler handler;


  public InventoryQueryRunnable(
      IabHelper helper, boolean fetchDetails, List skuList,
      QueryInventoryFinishedListener listener, Handler handler) {

    this.helper = helper;
    this.fetchDetails = fetchDetails;
    this.skuList = skuList;
    this.listener = listener;
    this.handler = handler;

  }

  @Override
  public void run() {

    // Starts as a success result; an exception from the query replaces it.
    IabResult result = new IabResult(0, "Inventory refresh successful.");

    // Stays null when the query throws, so the listener then gets a failure result with a null
    // inventory.
    Inventory inv = null;

    try {

      inv = helper.queryInventory(fetchDetails, skuList);

    } catch (IabException exc) {

      result = exc.getResult();

    }

    // The operation is ended in every case, before the listener is notified.
    helper.endAsyncOperation();

    if (!helper.isDisposed && listener != null) {

      handler.post(new InventoryResultNotifier(this, result, inv));

    }

  }

}
