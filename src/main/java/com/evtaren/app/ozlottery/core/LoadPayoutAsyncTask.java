package com.evtaren.app.ozlottery.core;

import com.evtaren.app.commons.AbstractAsyncTask;
import com.evtaren.app.ozlottery.OzLottoActivity;

/**
 * Parses a draw's dividends page and saves the draw with its prizes and shares in the background,
 * then shows them if the fragment still shows that draw.
 */
public class LoadPayoutAsyncTask extends AbstractAsyncTask<String, Void, LotteryResult> {

	private final OzLottoActivity activity;
	private final NonWebViewGameFragment fragment;
	private final LotteryHandler game;
	private final LotteryResult result;

	public LoadPayoutAsyncTask(OzLottoActivity activity, NonWebViewGameFragment fragment,
							   LotteryHandler game, LotteryResult result) {
		this.activity = activity;
		this.fragment = fragment;
		this.game = game;
		this.result = result;
	}

	@Override
	public LotteryResult doInBackground(String... payoutHtml) {
		LotteryResult withPayout = game.parsePayout(result, payoutHtml[0]);
		game.createOrUpdate(activity.getHelper(), withPayout);
		return withPayout;
	}

	@Override
	protected void onPostExecute(LotteryResult withPayout) {
		if (NonWebViewGameFragment.getSelectedDrawNum(fragment) == withPayout.getDrawNum()) {
			fragment.doDisplayDrawResult(withPayout);
		}
	}
}
