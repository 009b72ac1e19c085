/*
 * Shows one stored draw of this game and its prize table by plugging game-specific URLs,
 * preference keys, layout, storage and handler into NonWebViewGameFragment. doCreateView caches
 * the TextViews of the layout named by getViewInt, and doDisplayDrawResult later fills them from a
 * PowerballResult, so the views must be cached before any draw is shown. queryResult reads draws
 * by number through the database helper, and createHandler supplies the PowerballHandler used for
 * parsing and saving. When a stored draw has no payout yet, the prize views are blanked and
 * loadPayout is called instead.
 */
package com.evtaren.app.ozlottery.powerball;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtaren.app.ozlottery.R;
import com.evtaren.app.ozlottery.core.LotteryHandler;
import com.evtaren.app.ozlottery.core.LotteryResult;
import com.evtaren.app.ozlottery.core.NonWebViewGameFragment;
import com.evtaren.app.ozlottery.core.OzLotteryPreferences;
import com.evtaren.app.ozlottery.util.DatabaseHelper;

import java.sql.SQLException;

public class PowerballFragment extends NonWebViewGameFragment {

    @SuppressWarnings("unused")
    private static final String logTag = PowerballFragment.class.getSimpleName();

    // Object References
    private TextView drawNumView;
    private TextView drawDateView;

    /**
     * Six main numbers plus the single supplementary number; num6View can be handed a null num6,
     * because PowerballResult leaves it unset when a draw lists only five main numbers.
     */
    private TextView num1View;
    private TextView num2View;
    private TextView num3View;
    private TextView num4View;
    private TextView num5View;
    private TextView num6View;
    private TextView sub1View;

    /**
     * One share view and one prize view per division, eight of each; they are filled from the
     * matching share and prize fields or blanked by clearWinningViews.
     */
    private TextView share1View;
    private TextView share2View;
    private TextView share3View;
    private TextView share4View;
    private TextView share5View;
    private TextView share6View;
    private TextView share7View;
    private TextView share8View;

    private TextView prize1View;
    private TextView prize2View;
    private TextView prize3View;
    private TextView prize4View;
    private TextView prize5View;
    private TextView prize6View;
    private TextView prize7View;
    private TextView prize8View;

    /**
     * Swipe layer view, passed to registerSwapTarget after every display.
     */
    private View swapTargetView;


    /**
     * Fixed address of the results listing for this game; unlike getPayoutUrl it does not depend
     * on a draw.
     */
    @Override
    protected String getDrawResultsUrl() {
        return "https://www.ozlotteries.com/print_results.php?lottery_id=13&num_draws=50&sort_numbers=1";
    }

    /**
     * The draw number becomes the last path segment, so draw 1234 gives a URL ending in
     * /dividends/1234.
     */
    @Override
    protected String getPayoutUrl(int drawNum) {
        return "https://www.ozlotteries.com/lotto-results/powerball/dividends/" + drawNum;
    }

    /**
     * A fresh PowerballHandler per call carries no state, since that class has no instance fields.
     */
    @Override
    protected LotteryHandler createHandler() {
        return new PowerballHandler();
    }

    /**
     * The four preference accessors map the base class's generic last-viewed and latest draw slots
     * to this game's own keys, so each game keeps its own position.
     */
    @Override
    protected int getLastViewDrawNum(OzLotteryPreferences prefs) {
        return prefs.getPowerballLastViewDraw();
    }

    @Override
    protected void setLastViewDrawNum(OzLotteryPreferences prefs, int drawNum) {
        prefs.setPowerballLastViewDraw(drawNum);
    }

    @Override
    protected int getLatestDrawNum(OzLotteryPreferences prefs) {
        return prefs.getPowerballLatestDraw();
    }

    @Override
    protected void setLatestDrawNum(OzLotteryPreferences prefs, int latestDrawNum) {
        prefs.setPowerballLatestDraw(latestDrawNum);
    }

    @Override
    protected int getViewInt() {
        return R.layout.activity_powerball;
    }

    /**
     * Looks the draw up by primary key, because drawNum is the id column of PowerballResult.
     * Returns null both when no row has that number and when the query throws; the latter only
     * leaves a log entry, so callers cannot tell the two apart.
     */
    @Override
    protected LotteryResult queryResult(int lookupDraw) {
        DatabaseHelper helper = activity.getHelper();
        PowerballResult result = null;
        try {
            result = helper.getPowerballResultDao().queryForId(lookupDraw);
        } catch (SQLException e) {
            Log.e(logTag, "Unable to query for result", e);
        }

        return result;
    }


    /**
     * A layout without one of these ids leaves that field null, and the first setText on it in
     * doDisplayDrawResult then throws.
     */
    @Override
    protected void doCreateView(ViewGroup view) {
        drawNumView = (TextView) view.findViewById(R.id.drawNum);
        drawDateView = (TextView) view.findViewById(R.id.drawDate);
        num1View = (TextView) view.findViewById(R.id.num1);
        num2View = (TextView) view.findViewById(R.id.num2);
        num3View = (TextView) view.findViewById(R.id.num3);
        num4View = (TextView) view.findViewById(R.id.num4);
        num5View = (TextView) view.findViewById(R.id.num5);
        num6View = (TextView) view.findViewById(R.id.num6);
        sub1View = (TextView) view.findViewById(R.id.sub1);

        share1View = (TextView) view.findViewById(R.id.share1);
        share2View = (TextView) view.findViewById(R.id.share2);
        share3View = (TextView) view.findViewById(R.id.share3);
        share4View = (TextView) view.findViewById(R.id.share4);
        share5View = (TextView) view.findViewById(R.id.share5);
        share6View = (TextView) view.findViewById(R.id.share6);
        share7View = (TextView) view.findViewById(R.id.share7);
        share8View = (TextView) view.findViewById(R.id.share8);

        prize1View = (TextView) view.findViewById(R.id.prize1);
        prize2View = (TextView) view.findViewById(R.id.prize2);
        prize3View = (TextView) view.findViewById(R.id.prize3);
        prize4View = (TextView) view.findViewById(R.id.prize4);
        prize5View = (TextView) view.findViewById(R.id.prize5);
        prize6View = (TextView) view.findViewById(R.id.prize6);
        prize7View = (TextView) view.findViewById(R.id.prize7);
        prize8View = (TextView) view.findViewById(R.id.prize8);

        swapTargetView = view.findViewById(R.id.swipelayer);

    }

    @Override
    public void doDisplayDrawResult(LotteryResult drawResultObj) {

        // The cast holds only for results of this game; any other LotteryResult throws
        // ClassCastException here.
        PowerballResult result = (PowerballResult) drawResultObj;

        // Draw number is shown in brackets, e.g. draw 1234 appears as [1234].
        this.drawNumView.setText("[" + result.getDrawNum() + "]");
        this.drawDateView.setText(result.getDrawDate());
        this.num1View.setText(result.num1);
        this.num2View.setText(result.num2);
        this.num3View.setText(result.num3);
        this.num4View.setText(result.num4);
        this.num5View.setText(result.num5);
        this.num6View.setText(result.num6);
        this.sub1View.setText(result.sub1);

        // share1 acts as the marker for a stored payout: setWinningShares fills it from parts[1],
        // so null means no payout has been written for this draw. The views are cleared first so
        // the previous draw's prizes do not stay on screen while loadPayout runs.
        if ( result.share1 == null ) {
            clearWinningViews();
            loadPayout(result);
        } else {
            this.prize1View.setText(result.prize1);
            this.prize2View.setText(result.prize2);
            this.prize3View.setText(result.prize3);
            this.prize4View.setText(result.prize4);
            this.prize5View.setText(result.prize5);
            this.prize6View.setText(result.prize6);
            this.prize7View.setText(result.prize7);
            this.prize8View.setText(result.prize8);

            this.share1View.setText(result.share1);
            this.share2View.setText(result.share2);
            this.share3View.setText(result.share3);
            this.share4View.setText(result.share4);
            this.share5View.setText(result.share5);
            this.share6View.setText(result.share6);
            this.share7View.setText(result.share7);
            this.share8View.setText(result.share8);
        }

        // Runs in both branches, after the number views are filled.
        registerSwapTarget(swapTargetView);
    }

    /**
     * Empties all eight prize and share pairs so nothing from an earlier draw remains visible
     * while this draw's payout is missing.
     */
    private void clearWinningViews() {
        this.prize1View.setText("");
        this.prize2View.setText("");
        this.prize3View.setText("");
        this.prize4View.setText("");
        this.prize5View.setText("");
        this.prize6View.setText("");
        this.prize7View.setText("");
        this.prize8View.setText("");
        this.share1View.setText("");
        this.share2View.setText("");
        this.share3View.setText("");
        this.share4View.setText("");
        this.share5View.setText("");
        this.share6View.setText("");
        this.share7View.setText("");
        this.share8View.setText("");
    }
}
