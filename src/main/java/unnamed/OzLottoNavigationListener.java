/*
 * Action-bar navigation handler that asks the activity's fragment helper for the fragment at the
 * selected position and shows it.
 */
package unnamed;

import android.support.v7.app.ActionBar.OnNavigationListener;

import com.evtaren.app.ozlottery.OzLottoActivity;

public class OzLottoNavigationListener
    implements OnNavigationListener {

  final OzLottoActivity activity;


  public OzLottoNavigationListener(OzLottoActivity activity) {

    this.activity = activity;

  }


  @Override
  public boolean onNavigationItemSelected(int position, long id) {

    OzLottoActivity.showFragment(activity, OzLottoActivity.getFragmentHelper(activity).getFragment(position));
    // Returning true marks the selection as handled.
    return true;

  }

}
