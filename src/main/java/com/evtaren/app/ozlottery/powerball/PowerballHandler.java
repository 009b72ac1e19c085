/*
 * Connects this game's result type to the shared parsing in AbstractLotteryHandler and stores
 * results through the helper's PowerballResult DAO. The base class receives row objects from
 * createLotteryResult and a start marker from getResultsStartPoint. parsePayout turns a payout
 * page into the prize and share fields of a result that already exists.
 */
package com.evtaren.app.ozlottery.powerball;

import android.util.Log;

import com.evtaren.app.ozlottery.core.AbstractLotteryHandler;
import com.evtaren.app.ozlottery.core.LotteryHandler;
import com.evtaren.app.ozlottery.core.LotteryResult;
import com.evtaren.app.ozlottery.util.DatabaseHelper;

import java.sql.SQLException;

public class PowerballHandler extends AbstractLotteryHandler implements LotteryHandler {
	
	@SuppressWarnings("unused")
	private static final String logTag = PowerballHandler.class.getSimpleName();

	@Override
	protected LotteryResult createLotteryResult(String[] parts) {
		return new PowerballResult(parts);
	}
	
	@Override
	protected String getResultsStartPoint() {
		return "Powerball</td>";
	}

	@Override
	public LotteryResult parsePayout(LotteryResult obj, String payoutHtml) {
		// 8 divisions, each a prize and share pair
		String[] parts = new String[16];
		// The array has 16 slots; any slot populatePayoutArray does not write stays null, and a
		// null parts[1] becomes share1, which the fragment treats as a missing payout. The object
		// passed in is updated and returned.
		populatePayoutArray(payoutHtml, parts);
		
		PowerballResult result = (PowerballResult) obj;
		result.setWinningShares(parts);
		return result;
	}

	@Override
	public void createOrUpdate(DatabaseHelper helper, LotteryResult obj) {
		try {
			// ORMLite createOrUpdate inserts a new row or overwrites the row with the same
			// drawNum; a failure is only logged and never reaches the caller.
			helper.getPowerballResultDao().createOrUpdate((PowerballResult) obj);
		} catch (SQLException e) {
			Log.e(logTag, "Unable to save to database", e);
		}
	}

	@Override
	public void createIfNotExists(DatabaseHelper helper, LotteryResult obj) {
		try {
			// Unlike createOrUpdate, an existing row with this drawNum is left as it is, so prize
			// and share fields already stored survive.
			helper.getPowerballResultDao().createIfNotExists((PowerballResult) obj);
		} catch (SQLException e) {
			Log.e(logTag, "Unable to save to database", e);
		}
	}


}
