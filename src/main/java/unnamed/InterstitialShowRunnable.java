/*
 * Runs the final show step: the last-shown time is stored before the ad is shown, and the dialog
 * is dismissed only after that.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;

import com.evtaren.app.commons.IntervalInterstitial2;

/** Shows the interstitial, then dismisses the dialog. */
public class InterstitialShowRunnable
    implements Runnable {

  final IntervalInterstitial2 interstitial;
  final Dialog dialog;


  public InterstitialShowRunnable(IntervalInterstitial2 interstitial, Dialog dialog) {

    this.dialog = dialog;
    this.interstitial = interstitial;

  }

  @Override
  public void run() {

    // Any throwable is logged and swallowed. If show throws, dismiss is skipped and the dialog
    // stays open, while the stored time stays updated.
    try {

      IntervalInterstitial2.getPreferences(interstitial).setLastInterstitialShownMs();
      IntervalInterstitial2.getInterstitialAd(interstitial).show();
      dialog.dismiss();

    } catch (Throwable t) {

      Log.e(IntervalInterstitial2.getTag(), "error: ", t);

    }

  }

}
