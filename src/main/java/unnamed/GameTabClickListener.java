package unnamed;

import android.view.View;

import com.evtaren.app.ozlottery.fragment.ChooseGameFragment;

/**
 * Selects the navigation item of a game when its button is clicked.
 */
public class GameTabClickListener implements View.OnClickListener {

    final ChooseGameFragment fragment;
    final int tabIndex;

    public GameTabClickListener(ChooseGameFragment fragment, int tabIndex) {
        this.fragment = fragment;
        this.tabIndex = tabIndex;
    }

    /**
     * The interstitial is requested first. tabIndex is translated through getButtonValues() into a
     * navigation position and must be within that array.
     */
    @Override
    public void onClick(View v) {
        fragment.activity.showInterstitial();

        fragment.activity.getSupportActionBar().setSelectedNavigationItem(ChooseGameFragment.getButtonValues()[tabIndex]);
    }
}
