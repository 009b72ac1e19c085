/*
 * Shows one Oz Lotto draw, with seven main numbers, two supplementary numbers and seven prize and
 * share rows, taken from an OzLottoResult. Its overrides give the base fragment the results and
 * payout addresses, a handler to parse them, the layout, and the preference entries for the latest
 * and last viewed draw. doCreateView caches every TextView once, and doDisplayDrawResult later
 * fills them, so the first must run before the second. Results are read from the local database by
 * draw number, and a result without stored shares starts loadPayout. Unlike MondayLottoFragment,
 * it does not override getSwipeDrawChangeCount.
 */
package com.evtaren.app.ozlottery.ozlotto;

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

public class OzLottoFragment extends NonWebViewGameFragment {

    private static final String logTag = OzLottoFragment.class.getSimpleName();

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
    private TextView num7View;
    /**
     * Two supplementary views follow the seven main number views; the share and prize views form
     * seven matched rows.
     */
    private TextView sub1View;
    private TextView sub2View;
    private TextView share1View;
    private TextView share2View;
    private TextView share3View;
    private TextView share4View;
    private TextView share5View;
    private TextView share6View;
    private TextView share7View;
    private TextView prize1View;
    private TextView prize2View;
    private TextView prize3View;
    private TextView prize4View;
    private TextView prize5View;
    private TextView prize6View;
    private TextView prize7View;
    /**
     * Set to the number of the draw most recently passed to doDisplayDrawResult.
     */
    private int drawNum;
    private View swapView;

    @Override
    protected String getDrawResultsUrl() {
        return "https://www.ozlotteries.com/print_results.php?lottery_id=8&num_draws=50&sort_numbers=1";
    }

    @Override
    protected String getPayoutUrl(int drawNum) {
        // The draw number becomes the last path segment, so draw 1234 gives an address ending in
        // /1234.
        return "https://www.ozlotteries.com/lotto-results/oz-lotto/dividends/" + drawNum;
    }

    @Override
    protected LotteryHandler createHandler() {
        // A new handler is built on each call; it turns downloaded text into OzLottoResult objects
        // and saves them.
        return new OzLottoHandler();
    }

    @Override
    protected int getLastViewDrawNum(OzLotteryPreferences prefs) {
        // The last viewed and latest draw numbers use Oz Lotto's own preference entries, kept
        // apart from other games.
        return prefs.getOzLottoLastViewDraw();
    }

    @Override
    protected void setLastViewDrawNum(OzLotteryPreferences prefs, int drawNum) {
        prefs.setOzLottoLastViewDraw(drawNum);
    }

    @Override
    protected int getLatestDrawNum(OzLotteryPreferences prefs) {
        return prefs.getOzLottoLatestDraw();
    }

    @Override
    protected void setLatestDrawNum(OzLotteryPreferences prefs, int drawNum) {
        prefs.setOzLottoLatestDraw(drawNum);
    }

    @Override
    protected int getViewInt() {
        // doCreateView looks up its views in this layout, including num7, share7 and prize7, so
        // all of them must be present there.
        return R.layout.ozlotto_layout;
    }

    @Override
    protected LotteryResult queryResult(int drawNum) {
        // activity is inherited from the base fragment, so this needs the fragment to be attached.
        DatabaseHelper helper = activity.getHelper();
        OzLottoResult result = null;
        try {
            Dao<OzLottoResult, Integer> dao = helper.getOzLottoResultDao();
            // queryForId returns null when no row has this draw number, and the catch also leaves
            // result null. Callers therefore cannot tell a missing draw from a database failure.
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
        num7View = (TextView) layout.findViewById(R.id.num7);
        sub1View = (TextView) layout.findViewById(R.id.subnum1);
        sub2View = (TextView) layout.findViewById(R.id.subnum2);
        share1View = (TextView) layout.findViewById(R.id.share1);
        share2View = (TextView) layout.findViewById(R.id.share2);
        share3View = (TextView) layout.findViewById(R.id.share3);
        share4View = (TextView) layout.findViewById(R.id.share4);
        share5View = (TextView) layout.findViewById(R.id.share5);
        share6View = (TextView) layout.findViewById(R.id.share6);
        share7View = (TextView) layout.findViewById(R.id.share7);
        prize1View = (TextView) layout.findViewById(R.id.prize1);
        prize2View = (TextView) layout.findViewById(R.id.prize2);
        prize3View = (TextView) layout.findViewById(R.id.prize3);
        prize4View = (TextView) layout.findViewById(R.id.prize4);
        prize5View = (TextView) layout.findViewById(R.id.prize5);
        prize6View = (TextView) layout.findViewById(R.id.prize6);
        prize7View = (TextView) layout.findViewById(R.id.prize7);
        // registered as swap target when a draw result is displayed
        swapView = layout.findViewById(R.id.midLayout);
    }

    @Override
    public void doDisplayDrawResult(LotteryResult result) {
        // The cast throws ClassCastException if any other LotteryResult type is passed in.
        OzLottoResult ozLottoResult = (OzLottoResult) result;

        // The number is kept before any view is touched, so it is recorded even when a payout load
        // follows.
        drawNum = ozLottoResult.getDrawNum();

        // The draw number is shown in brackets, so draw 1234 appears as [1234].
        drawNumView.setText("[" + ozLottoResult.getDrawNum() + "]");
        drawDateView.setText(ozLottoResult.getDrawDate());
        num1View.setText(ozLottoResult.num1);
        num2View.setText(ozLottoResult.num2);
        num3View.setText(ozLottoResult.num3);
        num4View.setText(ozLottoResult.num4);
        num5View.setText(ozLottoResult.num5);
        num6View.setText(ozLottoResult.num6);
        num7View.setText(ozLottoResult.num7);
        sub1View.setText(ozLottoResult.sub1);
        sub2View.setText(ozLottoResult.sub2);

        // Only share1 is checked. When it is set, all seven prize and share fields are shown as
        // they are, including any that are null.
        if (ozLottoResult.share1 == null) {
            // no winning shares available, we'll need to query for them
            clearWinningViews();
            loadPayout(ozLottoResult);
        } else {
            prize1View.setText(ozLottoResult.prize1);
            prize2View.setText(ozLottoResult.prize2);
            prize3View.setText(ozLottoResult.prize3);
            prize4View.setText(ozLottoResult.prize4);
            prize5View.setText(ozLottoResult.prize5);
            prize6View.setText(ozLottoResult.prize6);
            prize7View.setText(ozLottoResult.prize7);
            share1View.setText(ozLottoResult.share1);
            share2View.setText(ozLottoResult.share2);
            share3View.setText(ozLottoResult.share3);
            share4View.setText(ozLottoResult.share4);
            share5View.setText(ozLottoResult.share5);
            share6View.setText(ozLottoResult.share6);
            share7View.setText(ozLottoResult.share7);
        }

        // This runs on both branches after the texts are set, so the swap area is registered
        // whether or not a payout load has started.
        registerSwapTarget(swapView);
    }

    /**
     * Blanks all fourteen prize and share views so that figures from a draw shown earlier do not
     * stay beside this draw's numbers.
     */
    private void clearWinningViews() {
        // clear the shown shares while the payout loads
        prize1View.setText("");
        prize2View.setText("");
        prize3View.setText("");
        prize4View.setText("");
        prize5View.setText("");
        prize6View.setText("");
        prize7View.setText("");
        share1View.setText("");
        share2View.setText("");
        share3View.setText("");
        share4View.setText("");
        share5View.setText("");
        share6View.setText("");
        share7View.setText("");
    }
}
