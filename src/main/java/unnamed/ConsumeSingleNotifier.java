/*
 * Runs on the handler's thread and gives the first purchase and its result to the single-consume
 * listener; any further purchases in the list are not reported here.
 */
package unnamed;

import com.evtaren.app.commons.billing.IabResult;
import com.evtaren.app.commons.billing.Purchase;

import java.util.List;

class ConsumeSingleNotifier
    implements Runnable {

  final ConsumeRunnable owner;
  final List results;


  ConsumeSingleNotifier(ConsumeRunnable owner, List results) {

    this.owner = owner;
    this.results = results;

  }

  @Override
  public void run() {

    owner.listener.onConsumeFinished((Purchase) owner.purchases.get(0),
        (IabResult) results.get(0));

  }

}
