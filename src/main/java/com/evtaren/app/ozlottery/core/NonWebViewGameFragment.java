package com.evtaren.app.ozlottery.core;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtaren.app.commons.gesture.SwipeHelper;
import com.evtaren.app.ozlottery.OzLottoActivity;
import com.evtaren.app.ozlottery.R;
import com.evtaren.app.ozlottery.core.network.CheckSessionHelper;
import com.evtaren.app.ozlottery.core.network.CheckSessionListener;
import com.evtaren.app.ozlottery.core.network.MyVolley;
import com.evtaren.app.ozlottery.core.network.ResultQueryRequest;

import java.util.List;
import java.util.Map;

import unnamed.PayoutResponseListener;
import unnamed.ResultsErrorListener;

/**
 * A game's screen: shows one draw with its numbers and dividends. The draws come from the site's
 * results page (saved in the database); a draw's dividends come from its own page the first time
 * it is shown. Opening the screen shows the last viewed draw when it is stored, else loads the
 * results.
 */
public abstract class NonWebViewGameFragment extends Fragment implements CheckSessionListener {
	private static final String TAG = NonWebViewGameFragment.class.getSimpleName();

	public OzLottoActivity activity;
	private LotteryHandler game;
	private Map<Integer, LotteryResult> results;
	private List<Draw> draws;
	private int latestDrawNum;
	private int selectedDrawNum;
	private int payoutDrawNum;
	private View loadingView;
	private SwipeHelper swipeHelper;

	protected abstract String getDrawResultsUrl();

	protected abstract String getPayoutUrl(int drawNum);

	protected abstract LotteryHandler createHandler();

	protected abstract int getLastViewDrawNum(OzLotteryPreferences prefs);

	protected abstract void setLastViewDrawNum(OzLotteryPreferences prefs, int drawNum);

	protected abstract int getLatestDrawNum(OzLotteryPreferences prefs);

	protected abstract void setLatestDrawNum(OzLotteryPreferences prefs, int latestDrawNum);

	protected abstract int getViewInt();

	protected abstract LotteryResult queryResult(int drawNum);

	protected abstract void doCreateView(ViewGroup rootView);

	public abstract void doDisplayDrawResult(LotteryResult result);

	/**
	 * How many draw numbers one swipe moves.
	 */
	protected int getSwipeDrawChangeCount() {
		return 1;
	}

	public static LotteryHandler getGame(NonWebViewGameFragment fragment) {
		return fragment.game;
	}

	public static void setResults(NonWebViewGameFragment fragment, Map<Integer, LotteryResult> results) {
		fragment.results = results;
	}

	public static void setDraws(NonWebViewGameFragment fragment, List<Draw> draws) {
		fragment.draws = draws;
	}

	public static List<Draw> getDraws(NonWebViewGameFragment fragment) {
		return fragment.draws;
	}

	public static int getLatestDrawNum(NonWebViewGameFragment fragment) {
		return fragment.latestDrawNum;
	}

	public static void storeLatestDrawNum(NonWebViewGameFragment fragment, int latestDrawNum) {
		fragment.latestDrawNum = latestDrawNum;
	}

	public static int getSelectedDrawNum(NonWebViewGameFragment fragment) {
		return fragment.selectedDrawNum;
	}

	public static View getLoadingView(NonWebViewGameFragment fragment) {
		return fragment.loadingView;
	}

	/**
	 * Tells the user that loading failed; the screen keeps what it shows.
	 */
	public static void handleError(NonWebViewGameFragment fragment, Exception e) {
		Log.e(TAG, "Unable to load", e);
		fragment.payoutDrawNum = 0;
		fragment.activity.hideProgressBar();
		fragment.activity.showErrorDialog(fragment.activity.getString(R.string.error_loading));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (OzLottoActivity) activity;
		game = createHandler();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(getViewInt(), container, false);
		doCreateView(rootView);
		loadingView = rootView.findViewById(R.id.loadingView);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		OzLotteryPreferences prefs = activity.getPreferences();
		latestDrawNum = getLatestDrawNum(prefs);
		int lastViewDrawNum = getLastViewDrawNum(prefs);
		if (lastViewDrawNum != 0 && queryResult(lastViewDrawNum) != null) {
			selectDraw(lastViewDrawNum);
		} else {
			refresh();
		}
	}

	/**
	 * Shows the draw from the database, or from the loaded results while they are being saved. A
	 * draw that is in neither is ignored.
	 */
	public void selectDraw(int drawNum) {
		LotteryResult result = queryResult(drawNum);
		if (result == null && results != null) {
			result = results.get(drawNum);
		}
		if (result == null) {
			return;
		}
		selectedDrawNum = drawNum;
		setLastViewDrawNum(activity.getPreferences(), drawNum);
		doDisplayDrawResult(result);
	}

	/**
	 * Loads the latest results once a session is open.
	 */
	public void refresh() {
		activity.showProgressBar();
		new CheckSessionHelper().ensureSessionReady(activity, this);
	}

	@Override
	public void sessionReady() {
		MyVolley.addRequestToQueue(new ResultQueryRequest(getDrawResultsUrl(),
				new DrawResultsListener(this), new ResultsErrorListener(this), false));
	}

	/**
	 * Requests the draw's dividends page, once per shown draw.
	 */
	protected void loadPayout(LotteryResult result) {
		if (payoutDrawNum == result.getDrawNum()) {
			return;
		}
		payoutDrawNum = result.getDrawNum();
		if (loadingView != null) {
			loadingView.setVisibility(View.VISIBLE);
		}
		MyVolley.addRequestToQueue(new ResultQueryRequest(getPayoutUrl(result.getDrawNum()),
				new PayoutResponseListener(this, result), new ResultsErrorListener(this), true));
	}

	/**
	 * Makes the view the target of the swipes that change the shown draw.
	 */
	protected void registerSwapTarget(View view) {
		if (swipeHelper == null) {
			swipeHelper = new SwipeHelper(activity, new DrawSwipeListener(this));
		}
		swipeHelper.attach(view);
	}
}
