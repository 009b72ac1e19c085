/*
 * Turns a draw-results response into draw state on the fragment. It parses the text with the
 * fragment's game, saves the parsed results in the background, builds a draw list and a map from
 * draw number to result, and then selects the first draw in the list. Any failure along the way
 * goes to the fragment's error handler, and the progress bar is hidden on every path.
 */
package com.evtaren.app.ozlottery.core;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles the response with the results of recent draws.
 * <p/>
 * Stores the results in the database and selects the most recent draw.
 */
public class DrawResultsListener implements Response.Listener<String> {

    final NonWebViewGameFragment fragment;

    public DrawResultsListener(NonWebViewGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        handleResults(response);
    }

    public void handleResults(String response) {
        try {
            // The same parsed list goes both to the background save and to the fragment state
            // built below.
            List<LotteryResult> results = NonWebViewGameFragment.getGame(fragment).parseResults(response);
            new SaveResultsAsyncTask(fragment.activity, NonWebViewGameFragment.getGame(fragment))
                    .execute(results);

            // If a draw number appears twice, the list keeps both draws but the map keeps only the
            // later result.
            List<Draw> draws = new ArrayList<>();
            Map<Integer, LotteryResult> resultMap = new HashMap<>();

            for (LotteryResult result: results) {
                draws.add(new Draw(result.getDrawNum(), result.getDrawDate()));
                resultMap.put(result.getDrawNum(), result);
            }

            NonWebViewGameFragment.setResults(fragment, resultMap);
            NonWebViewGameFragment.setDraws(fragment, draws);

            // An empty response sets empty state and selects nothing; otherwise the first entry of
            // the list is treated as the most recent draw.
            if (NonWebViewGameFragment.getDraws(fragment) != null && NonWebViewGameFragment.getDraws(fragment).size() > 0) {
                fragment.activity.drawListAvailable();

                Draw mostRecentDraw = NonWebViewGameFragment.getDraws(fragment).get(0);
                fragment.setLatestDrawNum(fragment.activity.getPreferences(), mostRecentDraw.getDrawNum());

                if (NonWebViewGameFragment.getLatestDrawNum(fragment) != mostRecentDraw.getDrawNum()) {
                    NonWebViewGameFragment.storeLatestDrawNum(fragment, mostRecentDraw.getDrawNum());
                } else {
                    //latest draw number is unchanged, so just hide the progress bar
                    fragment.activity.hideProgressBar();
                }

                fragment.selectDraw(mostRecentDraw.getDrawNum());
            }
        } catch (Exception e) {
            NonWebViewGameFragment.handleError(fragment, e);
        } finally {
            // This runs after success and after failure, so the bar is hidden even when the branch
            // above stored a new draw number.
            fragment.activity.hideProgressBar();
        }
    }
}
