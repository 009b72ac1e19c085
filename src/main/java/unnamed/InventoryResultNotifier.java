/*
 * Runs on the handler's thread and gives a finished inventory query's result and inventory to the
 * owning query's listener; the inventory is null when the query failed.
 */
package unnamed;

import com.evtaren.app.commons.billing.IabResult;
import com.evtaren.app.commons.billing.Inventory;

class InventoryResultNotifier
    implements Runnable {

  final InventoryQueryRunnable owner;
  final IabResult result;
  final Inventory inventory;


  InventoryResultNotifier(
      InventoryQueryRunnable owner, IabResult result, Inventory inventory) {

    this.owner = owner;
    this.result = result;
    this.inventory = inventory;

  }

  @Override
  public void run() {

    owner.listener.onQueryInventoryFinished(result, inventory);

  }

}
