package unnamed;

import android.view.View;

import com.evtaren.app.ozlottery.fragment.ChooseGameFragment;

/**
 * Selects the navigation item of a game when its button is clicked.
 */
public class GameTabClickListener implements View.OnClickListener {

    final ChooseGameFragment fragment;
    final int buttonIndex;

    public GameTabClickListener(ChooseGameFragment fragment, int buttonIndex) {
        this.fragment = fragment;
        this.buttonIndex = buttonIndex;
    }

    /**
     * The interstitial is requested first. buttonIndex is translated through getButtonValues() into
     * a navigation position and must be within that array.
     */
    @Override
    public void onClick(View v) {
        fragment.activity.showInterstitial();

        fragment.activity.getSupportActionBar().setSelectedNavigationItem(ChooseGameFragment.getButtonValues()[buttonIndex]);
    }
}
