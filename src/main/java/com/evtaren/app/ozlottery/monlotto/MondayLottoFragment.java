/*
 * Shows one Monday Lotto draw, with six main numbers, two supplementary numbers and six prize and
 * share rows, taken from a MondayLottoResult. Its overrides give the base fragment the results and
 * payout addresses, a handler to parse them, the layout, and the preference entries for the latest
 * and last viewed draw. doCreateView caches every TextView once, and doDisplayDrawResult later
 * writes a result into them, so the first must run before the second. Draws are read from the
 * local database by draw number, and a result that has no stored shares starts loadPayout.
 */
package com.evtaren.app.ozlottery.monlotto;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.evtaren.app.ozlottery.R;
import com.evtaren.app.ozlottery.core.LotteryHandler;
import com.evtaren.app.ozlottery.core.LotteryResult;
import com.evtaren.app.ozlottery.core.NonWebViewGameFragment;
import com.evtaren.app.ozlottery.core.OzLotteryPreferences;
import com.evtaren.app.ozlottery.util.DatabaseHelper;

import java.sql.SQLException;

public class MondayLottoFragment extends NonWebViewGameFragment {

    private static final String logTag = MondayLottoFragment.class.getSimpleName();

    // view fields
    private TextView drawNumView;
    /**
     * These views stay null until doCreateView runs, and doDisplayDrawResult writes into them
     * without a null check.
     */
    private TextView drawDateView;
    private TextView num1View;
    private TextView num2View;
    private TextView num3View;
    private TextView num4View;
    private TextView num5View;
    private TextView num6View;
    /**
     * Only sub1View and sub2View hold supplementary numbers; the share and prize views come in
     * matched pairs, one pair for each of rows 1 to 6.
     */
    private TextView sub1View;
    private TextView sub2View;
    private TextView share1View;
    private TextView share2View;
    private TextView share3View;
    private TextView share4View;
    private TextView share5View;
    private TextView share6View;
    private TextView prize1View;
    private TextView prize2View;
    private TextView prize3View;
    private TextView prize4View;
    private TextView prize5View;
    private TextView prize6View;
    private View swapView;

    @Override
    protected String getDrawResultsUrl() {
        return "https://www.ozlotteries.com/print_results.php?lottery_id=1&num_draws=50&sort_numbers=1";
    }

    @Override
    protected String getPayoutUrl(int drawNum) {
        // The draw number becomes the last path segment, so draw 1234 gives an address ending in
        // /1234.
        return "https://www.ozlotteries.com/lotto-results/monday-lotto/dividends/" + drawNum;
    }

    @Override
    protected LotteryHandler createHandler() {
        // A new handler is built on each call; it turns downloaded text into MondayLottoResult
        // objects and saves them.
        return new MondayLottoHandler();
    }

    @Override
    protected int getLastViewDrawNum(OzLotteryPreferences prefs) {
        // The last viewed and latest draw numbers use Monday Lotto's own preference entries, so
        // this game's position is kept apart from other games.
        return prefs.getMondayLottoLastViewDraw();
    }

    @Override
    protected void setLastViewDrawNum(OzLotteryPreferences prefs, int drawNum) {
        prefs.setMondayLottoLastViewDraw(drawNum);
    }

    @Override
    protected int getLatestDrawNum(OzLotteryPreferences prefs) {
        return prefs.getMondayLottoLatestDraw();
    }

    @Override
    protected void setLatestDrawNum(OzLotteryPreferences prefs, int drawNum) {
        prefs.setMondayLottoLatestDraw(drawNum);
    }

    @Override
    protected int getViewInt() {
        // doCreateView looks up its views in this layout, so every id it asks for must be present
        // there.
        return R.layout.monlotto_layout;
    }

    @Override
    protected LotteryResult queryResult(int drawNum) {
        // activity is inherited from the base fragment, so this needs the fragment to be attached.
        DatabaseHelper helper = activity.getHelper();
        MondayLottoResult result = null;
        try {
            Dao<MondayLottoResult, Integer> dao = helper.getMondayLottoResultDao();
            // queryForId returns null when no row has this draw number, and the catch also leaves
            // result null. Callers therefore get null both for a missing draw and for a database
            // failure.
            result = dao.queryForId(drawNum);
        } catch (SQLException e) {
            Log.e(logTag, "Unable to query for result", e);
        }

        return result;
    }

    @Override
    protected void doCreateView(ViewGroup layout) {
        drawNumView = (TextView) layout.findViewById(R.id.drawNum);
        drawDateView = (TextView) layout.findViewById(R.id.drawDate);
        num1View = (TextView) layout.findViewById(R.id.num1);
        num2View = (TextView) layout.findViewById(R.id.num2);
        num3View = (TextView) layout.findViewById(R.id.num3);
        num4View = (TextView) layout.findViewById(R.id.num4);
        num5View = (TextView) layout.findViewById(R.id.num5);
        num6View = (TextView) layout.findViewById(R.id.num6);
        sub1View = (TextView) layout.findViewById(R.id.subnum1);
        sub2View = (TextView) layout.findViewById(R.id.subnum2);
        share1View = (TextView) layout.findViewById(R.id.share1);
        share2View = (TextView) layout.findViewById(R.id.share2);
        share3View = (TextView) layout.findViewById(R.id.share3);
        share4View = (TextView) layout.findViewById(R.id.share4);
        share5View = (TextView) layout.findViewById(R.id.share5);
        share6View = (TextView) layout.findViewById(R.id.share6);
        prize1View = (TextView) layout.findViewById(R.id.prize1);
        prize2View = (TextView) layout.findViewById(R.id.prize2);
        prize3View = (TextView) layout.findViewById(R.id.prize3);
        prize4View = (TextView) layout.findViewById(R.id.prize4);
        prize5View = (TextView) layout.findViewById(R.id.prize5);
        prize6View = (TextView) layout.findViewById(R.id.prize6);
        // registered as swap target when a draw result is displayed
        swapView = layout.findViewById(R.id.midLayout);
    }

    @Override
    public void doDisplayDrawResult(LotteryResult result) {
        // The cast throws ClassCastException if any other LotteryResult type is passed in.
        MondayLottoResult mondayLottoResult = (MondayLottoResult) result;
        // The draw number is shown in brackets, so draw 1234 appears as [1234].
        drawNumView.setText("[" + mondayLottoResult.getDrawNum() + "]");
        drawDateView.setText(mondayLottoResult.getDrawDate());
        num1View.setText(mondayLottoResult.num1);
        num2View.setText(mondayLottoResult.num2);
        num3View.setText(mondayLottoResult.num3);
        num4View.setText(mondayLottoResult.num4);
        num5View.setText(mondayLottoResult.num5);
        num6View.setText(mondayLottoResult.num6);
        sub1View.setText(mondayLottoResult.sub1);
        sub2View.setText(mondayLottoResult.sub2);

        // Only share1 is checked. A null here marks a result whose payout has not been stored yet,
        // and when it is set the other prize and share fields are shown as they are.
        if (mondayLottoResult.share1 == null) {
            // no winning shares available, we'll need to query for them
            // clear the shown shares while the payout loads
            clearWinningViews();
            loadPayout(mondayLottoResult);
        } else {
            prize1View.setText(mondayLottoResult.prize1);
            prize2View.setText(mondayLottoResult.prize2);
            prize3View.setText(mondayLottoResult.prize3);
            prize4View.setText(mondayLottoResult.prize4);
            prize5View.setText(mondayLottoResult.prize5);
            prize6View.setText(mondayLottoResult.prize6);
            share1View.setText(mondayLottoResult.share1);
            share2View.setText(mondayLottoResult.share2);
            share3View.setText(mondayLottoResult.share3);
            share4View.setText(mondayLottoResult.share4);
            share5View.setText(mondayLottoResult.share5);
            share6View.setText(mondayLottoResult.share6);
        }

        // This runs on both branches after the texts are set, so the swap area is registered
        // whether or not a payout load has started.
        registerSwapTarget(swapView);
    }

    /**
     * Blanks all twelve prize and share views so that figures from a draw shown earlier do not
     * stay beside this draw's numbers.
     */
    private void clearWinningViews() {
        prize1View.setText("");
        prize2View.setText("");
        prize3View.setText("");
        prize4View.setText("");
        prize5View.setText("");
        prize6View.setText("");
        share1View.setText("");
        share2View.setText("");
        share3View.setText("");
        share4View.setText("");
        share5View.setText("");
        share6View.setText("");
    }

    @Override
    protected int getSwipeDrawChangeCount() {
        return 2;
    }
}
