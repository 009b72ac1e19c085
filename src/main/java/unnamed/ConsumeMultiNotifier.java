/*
 * Runs on the handler's thread with a finished batch of consume results and hands them, with the
 * owner's original purchase list, to the multi-consume listener.
 */
package unnamed;

import java.util.List;

class ConsumeMultiNotifier
    implements Runnable {

  final ConsumeRunnable owner;
  final List results;


  ConsumeMultiNotifier(ConsumeRunnable owner, List results) {

    this.owner = owner;
    this.results = results;

  }

  @Override
  public void run() {

    owner.multiListener.onConsumeMultiFinished(owner.purchases, results);

  }

}
