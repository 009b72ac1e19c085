/*
 * Bound to one fragment and one result, it starts a LoadPayoutAsyncTask with the response text. If
 * starting the task throws, the error goes to the fragment's error handler.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.evtaren.app.ozlottery.core.LoadPayoutAsyncTask;
import com.evtaren.app.ozlottery.core.LotteryResult;
import com.evtaren.app.ozlottery.core.NonWebViewGameFragment;

/**
 * Handles the response with the payout of a draw and loads it in the background.
 */
public class PayoutResponseListener implements Response.Listener<String> {

    final NonWebViewGameFragment fragment;
    final LotteryResult result;

    public PayoutResponseListener(NonWebViewGameFragment fragment, LotteryResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void onResponse(String response) {
        executePayout(response);
    }

    public void executePayout(String response) {
        try {
            new LoadPayoutAsyncTask(fragment.activity, fragment, NonWebViewGameFragment.getGame(fragment), result)
                    .execute(response);
        } catch (Exception e) {
            NonWebViewGameFragment.handleError(fragment, e);
        } finally {
            // The finally block hides the loading view after execute returns or throws; the null
            // check skips this when the fragment has no loading view.
            if (NonWebViewGameFragment.getLoadingView(fragment) != null) {
                NonWebViewGameFragment.getLoadingView(fragment).setVisibility(View.GONE);
            }
        }
    }
}
