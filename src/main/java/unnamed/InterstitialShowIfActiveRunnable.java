/*
 * Deferred step that shows the interstitial with its loading dialog, but only while the owning
 * activity is not finishing.
 */
package unnamed;

import com.evtaren.app.commons.IntervalInterstitial2;

public class InterstitialShowIfActiveRunnable
    implements Runnable {

  final IntervalInterstitial2 interstitial;


  public InterstitialShowIfActiveRunnable(IntervalInterstitial2 interstitial) {

    this.interstitial = interstitial;

  }

  @Override
  public void run() {

    // A finishing activity skips the show, so no ad appears over a screen that is closing.
    if (!IntervalInterstitial2.getActivity(interstitial).isFinishing()) {

      IntervalInterstitial2.showInterstitial(
          interstitial, IntervalInterstitial2.getLoadingDialog(interstitial));

    }

  }

}
