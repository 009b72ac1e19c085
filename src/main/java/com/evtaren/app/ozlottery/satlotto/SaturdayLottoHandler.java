/*
 * Connects this game's result type to the shared parsing in AbstractLotteryHandler and saves
 * results through the helper's SaturdayLottoResult DAO. createLotteryResult builds rows for the
 * base class, and parsePayout writes prize and share fields into an existing result. Unlike
 * PowerballHandler, getResultsStartPoint is left to the base class.
 */
package com.evtaren.app.ozlottery.satlotto;

import android.util.Log;

import com.evtaren.app.ozlottery.core.AbstractLotteryHandler;
import com.evtaren.app.ozlottery.core.LotteryHandler;
import com.evtaren.app.ozlottery.core.LotteryResult;
import com.evtaren.app.ozlottery.util.DatabaseHelper;

import java.sql.SQLException;

public class SaturdayLottoHandler extends AbstractLotteryHandler implements LotteryHandler {
	private static final String logTag = SaturdayLottoHandler.class.getSimpleName();

	@Override
	protected LotteryResult createLotteryResult(String[] parts) {
		return new SaturdayLottoResult(parts);
	}

	@Override
	public LotteryResult parsePayout(LotteryResult obj, String payoutHtml) {
		// 6 divisions, each a prize and share pair
		String[] parts = new String[12];
		// Twelve slots, six divisions of prize then share; slots that populatePayoutArray does not
		// write stay null, and a null parts[1] leaves share1 null, which the fragment reads as a
		// missing payout.
		populatePayoutArray(payoutHtml, parts);

        SaturdayLottoResult result = (SaturdayLottoResult) obj;
        result.setWinningShares(parts);
		return result;
	}

	@Override
	public void createOrUpdate(DatabaseHelper helper, LotteryResult obj) {
		try {
			// Inserts the row, or overwrites the one with the same drawNum; a failure is logged
			// and swallowed.
			helper.getSaturdayLottoResultDao().createOrUpdate((SaturdayLottoResult) obj);
		} catch (SQLException e) {
			Log.e(logTag, "Unable to save to database", e);
		}
	}

	@Override
	public void createIfNotExists(DatabaseHelper helper, LotteryResult obj) {
		try {
			// An existing row with this drawNum is kept unchanged, so a stored payout is not
			// overwritten.
			helper.getSaturdayLottoResultDao().createIfNotExists((SaturdayLottoResult) obj);
		} catch (SQLException e) {
			Log.e(logTag, "Unable to save to database", e);
		}
	}
}
