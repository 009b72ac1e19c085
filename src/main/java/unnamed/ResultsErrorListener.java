/*
 * One shared failure path: the error goes to the fragment's handler, then the progress bar is
 * hidden and, if the fragment has one, the loading view too. This clears both indicators whichever
 * request failed.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtaren.app.ozlottery.core.NonWebViewGameFragment;

/**
 * Handles a failed request for the draw results or a draw's payout.
 */
public class ResultsErrorListener implements Response.ErrorListener {

    final NonWebViewGameFragment fragment;

    public ResultsErrorListener(NonWebViewGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NonWebViewGameFragment.handleError(fragment, error);
        fragment.activity.hideProgressBar();
        if (NonWebViewGameFragment.getLoadingView(fragment) != null) {
            NonWebViewGameFragment.getLoadingView(fragment).setVisibility(View.GONE);
        }
    }
}
