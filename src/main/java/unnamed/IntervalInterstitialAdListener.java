/*
 * Ad callback adapter for the interval interstitial. It logs load failures, stamps the wall-clock
 * time when the ad opens, and clears the showing flag when it closes; loaded and left-application
 * events do nothing.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.evtaren.app.commons.IntervalInterstitial2;

public class IntervalInterstitialAdListener
    extends AdListener {

  final IntervalInterstitial2 interstitial;


  public IntervalInterstitialAdListener(IntervalInterstitial2 interstitial) {

    this.interstitial = interstitial;

  }

  @Override
  public void onAdLoaded() {

  }

  @Override
  public void onAdFailedToLoad(int errorCode) {

    Log.d(IntervalInterstitial2.getTag(), "Failed to receive interstitial. errorCode: " + errorCode);

  }

  @Override
  public void onAdOpened() {

    // Remember when the interstitial was shown.
    IntervalInterstitial2.setLastShownMs(
        interstitial, System.currentTimeMillis());

  }

  @Override
  public void onAdClosed() {

    // Only closing resets the showing flag; a failed load leaves it as it was.
    IntervalInterstitial2.setShowing(interstitial, false);

  }

  @Override
  public void onAdLeftApplication() {

  }

}
