/*
 * Wednesday Lotto screen that plugs game-specific pieces into the shared NonWebViewGameFragment
 * flow. It supplies the results and dividend page addresses, a WednesdayLottoHandler for parsing
 * and saving, the preference slots that remember the last viewed and latest draw numbers, the
 * layout, and a database lookup by draw number. doCreateView binds the layout's text views once,
 * and doDisplayDrawResult later fills them from a stored WednesdayLottoResult. When a result has
 * no dividend data yet, the prize and share views are blanked and the result is passed to
 * loadPayout; otherwise both columns are shown from the stored fields.
 */
package com.evtaren.app.ozlottery.wedlotto;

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

public class WednesdayLottoFragment extends NonWebViewGameFragment {
    
	private static final String TAG = WednesdayLottoFragment.class.getSimpleName();

    private TextView drawNumText;
	private TextView drawDateText;

	private TextView num1Text;
	private TextView num2Text;
	private TextView num3Text;
	private TextView num4Text;
	private TextView num5Text;
	private TextView num6Text;

	private TextView sub1Text;
	private TextView sub2Text;

	private TextView share1Text;
	private TextView share2Text;
	private TextView share3Text;
	private TextView share4Text;
	private TextView share5Text;
	private TextView share6Text;

	private TextView prize1Text;
	private TextView prize2Text;
	private TextView prize3Text;
	private TextView prize4Text;
	private TextView prize5Text;
	private TextView prize6Text;
	private View swapView;

	@Override
	protected String getDrawResultsUrl() {
		return "https://www.ozlotteries.com/print_results.php?lottery_id=3&num_draws=50&sort_numbers=1";
	}

	/**
	 * The dividends page is addressed by the draw number as its final path segment, so draw 3500
	 * ends the address with /3500.
	 */
	@Override
	protected String getPayoutUrl(int drawNum) {
		return "https://www.ozlotteries.com/lotto-results/wednesday-lotto/dividends/"+drawNum;
	}

	@Override
	protected LotteryHandler createHandler() {
		return new WednesdayLottoHandler();
	}

	/**
	 * Each game keeps its own pair of preference values; these four accessors route the base
	 * class's last-viewed and latest draw numbers to the Wednesday Lotto slots.
	 */
	@Override
	protected int getLastViewDrawNum(OzLotteryPreferences prefs) {
		return prefs.getWednesdayLottoLastViewDraw();
	}

	@Override
	protected void setLastViewDrawNum(OzLotteryPreferences prefs, int lastViewDrawNum) {
		prefs.setWednesdayLottoLastViewDraw(lastViewDrawNum);
	}

	@Override
	protected int getLatestDrawNum(OzLotteryPreferences prefs) {
		return prefs.getWednesdayLottoLatestDraw();
	}

	@Override
	protected void setLatestDrawNum(OzLotteryPreferences prefs, int latestDrawNum) {
		prefs.setWednesdayLottoLatestDraw(latestDrawNum);
	}

	@Override
	protected int getViewInt() {
		return R.layout.wedlotto_layout;
	}

	/**
	 * Looks up the row whose primary key is the draw number. It returns null both when no row
	 * exists and when the query throws, in which case the error is only logged, so callers must
	 * handle null.
	 */
	@Override
	protected LotteryResult queryResult(int drawNum) {
		DatabaseHelper helper = activity.getHelper();
		WednesdayLottoResult result = null;
		try {
			Dao<WednesdayLottoResult, Integer> dao = helper.getWednesdayLottoResultDao();
			result = dao.queryForId(drawNum);
		} catch (SQLException e) {
			Log.e(TAG, "Unable to query for result", e);
		}
		return result;
	}

	/**
	 * Caches every view used by doDisplayDrawResult; it must run before any result is displayed,
	 * since these fields start out null.
	 */
	@Override
	protected void doCreateView(ViewGroup rootView) {
		drawNumText = (TextView) rootView.findViewById(R.id.drawNumText);
		drawDateText = (TextView) rootView.findViewById(R.id.drawDateText);
		
		num1Text = (TextView) rootView.findViewById(R.id.Num1Text);
		num2Text = (TextView) rootView.findViewById(R.id.Num2Text);
		num3Text = (TextView) rootView.findViewById(R.id.Num3Text);
		num4Text = (TextView) rootView.findViewById(R.id.Num4Text);
		num5Text = (TextView) rootView.findViewById(R.id.Num5Text);
		num6Text = (TextView) rootView.findViewById(R.id.Num6Text);
		sub1Text = (TextView) rootView.findViewById(R.id.Sub1Text);
		sub2Text = (TextView) rootView.findViewById(R.id.Sub2Text);

		share1Text = (TextView) rootView.findViewById(R.id.Share1Text);
		share2Text = (TextView) rootView.findViewById(R.id.Share2Text);
		share3Text = (TextView) rootView.findViewById(R.id.Share3Text);
		share4Text = (TextView) rootView.findViewById(R.id.Share4Text);
		share5Text = (TextView) rootView.findViewById(R.id.Share5Text);
		share6Text = (TextView) rootView.findViewById(R.id.Share6Text);

		prize1Text = (TextView) rootView.findViewById(R.id.Prize1Text);
		prize2Text = (TextView) rootView.findViewById(R.id.Prize2Text);
		prize3Text = (TextView) rootView.findViewById(R.id.Prize3Text);
		prize4Text = (TextView) rootView.findViewById(R.id.Prize4Text);
		prize5Text = (TextView) rootView.findViewById(R.id.Prize5Text);
		prize6Text = (TextView) rootView.findViewById(R.id.Prize6Text);

		swapView = rootView.findViewById(R.id.swapView);
	}

	/**
	 * Expects a WednesdayLottoResult; any other LotteryResult type fails the cast.
	 */
	@Override
	public void doDisplayDrawResult(LotteryResult lotteryResult) {
		WednesdayLottoResult result = (WednesdayLottoResult)lotteryResult;
		drawNumText.setText("[" + result.getDrawNum() + "]");
		drawDateText.setText(result.getDrawDate());
		
		num1Text.setText(result.num1);
		num2Text.setText(result.num2);
		num3Text.setText(result.num3);
		num4Text.setText(result.num4);
		num5Text.setText(result.num5);
		num6Text.setText(result.num6);
		
		sub1Text.setText(result.sub1);
		sub2Text.setText(result.sub2);
		
		// A null first share is taken to mean dividends were never stored for this draw. Values
		// left over from a previously shown draw are cleared before the result is handed to
		// loadPayout.
		if (result.share1 == null) {
			clearWinningViews();
			loadPayout(result);
		}
		else {
			prize1Text.setText(result.prize1);
			prize2Text.setText(result.prize2);
			prize3Text.setText(result.prize3);
			prize4Text.setText(result.prize4);
			prize5Text.setText(result.prize5);
			prize6Text.setText(result.prize6);
			
	        share1Text.setText(result.share1);
	        share2Text.setText(result.share2);
	        share3Text.setText(result.share3);
	        share4Text.setText(result.share4);
	        share5Text.setText(result.share5);
	        share6Text.setText(result.share6);
		}
		
		// Register view on which we swipe to change draw.
		registerSwapTarget(swapView);
	}

	/**
	 * Blanks all twelve prize and share views so a draw without dividend data does not show the
	 * previous draw's figures.
	 */
	private void clearWinningViews() {
		prize1Text.setText("");
		prize2Text.setText("");
		prize3Text.setText("");
		prize4Text.setText("");
		prize5Text.setText("");
		prize6Text.setText("");
		
        share1Text.setText("");
        share2Text.setText("");
        share3Text.setText("");
        share4Text.setText("");
        share5Text.setText("");
        share6Text.setText("");
	}

	@Override
	protected int getSwipeDrawChangeCount() {
		return 2;
	}
	
}
