/*
 * Wednesday Lotto parsing and persistence: it builds results from row data through the base class,
 * fills a result's dividend fields from a payout table, and saves results to the Wednesday Lotto
 * table, logging database errors rather than throwing them.
 */
package com.evtaren.app.ozlottery.wedlotto;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.evtaren.app.ozlottery.core.AbstractLotteryHandler;
import com.evtaren.app.ozlottery.core.LotteryHandler;
import com.evtaren.app.ozlottery.core.LotteryResult;
import com.evtaren.app.ozlottery.util.DatabaseHelper;

import java.sql.SQLException;

public class WednesdayLottoHandler extends AbstractLotteryHandler implements
		LotteryHandler {
    
	private final static String TAG = WednesdayLottoHandler.class.getSimpleName();

	@Override
	protected LotteryResult createLotteryResult(String[] data) {
		return new WednesdayLottoResult(data);
	}
	
    @Override
    public LotteryResult parsePayout(LotteryResult lotteryResult, String payoutTableHtml) {
    	// Twelve slots hold six prize/share pairs in alternating order, which setWinningShares
    	// unpacks; any slot that populatePayoutArray leaves unfilled stays null.
    	String[] shares = new String[12];

     	populatePayoutArray(payoutTableHtml, shares);
    	WednesdayLottoResult result = (WednesdayLottoResult)lotteryResult;
		result.setWinningShares(shares);

		return result;
    }

	@Override
	public void createOrUpdate(DatabaseHelper helper, LotteryResult data) {
		try {
			Dao<WednesdayLottoResult, Integer> dao = helper.getWednesdayLottoResultDao();
			dao.createOrUpdate((WednesdayLottoResult)data);
		} catch (SQLException e) {
			Log.e(TAG, "Unable to save to database", e);
		}
	}

	/**
	 * Unlike createOrUpdate, this leaves an existing row with the same draw number untouched, so
	 * stored dividend fields are not overwritten.
	 */
	@Override
	public void createIfNotExists(DatabaseHelper helper, LotteryResult data) {
		try {
			Dao<WednesdayLottoResult, Integer> dao = helper.getWednesdayLottoResultDao();
			dao.createIfNotExists((WednesdayLottoResult)data);
		} catch (SQLException e) {
			Log.e(TAG, "Unable to save to database", e);
		}
	}

}
