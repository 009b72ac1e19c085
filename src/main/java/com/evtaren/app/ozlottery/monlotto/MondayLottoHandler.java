/*
 * Builds MondayLottoResult objects from Monday Lotto text and stores them through ORMLite.
 * createLotteryResult, the hook it fills in for AbstractLotteryHandler, makes a result from one
 * draw's split fields, and parsePayout adds the prize and share fields to an existing result. The
 * two save methods write to the MondayLottoResult table; each logs and swallows any SQLException,
 * so callers never see a failed save.
 */
package com.evtaren.app.ozlottery.monlotto;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.evtaren.app.ozlottery.core.AbstractLotteryHandler;
import com.evtaren.app.ozlottery.core.LotteryHandler;
import com.evtaren.app.ozlottery.core.LotteryResult;
import com.evtaren.app.ozlottery.util.DatabaseHelper;

import java.sql.SQLException;

public class MondayLottoHandler extends AbstractLotteryHandler implements
        LotteryHandler {

    private static final String logTag = MondayLottoHandler.class.getSimpleName();

    @Override
    protected LotteryResult createLotteryResult(String[] drawResultSplit) {
        return new MondayLottoResult(drawResultSplit);
    }

    @Override
    public LotteryResult parsePayout(LotteryResult result, String payoutText) {
        // Twelve slots hold six prize and share pairs in the order setWinningShares reads them.
        String[] shares = new String[12];
        populatePayoutArray(payoutText, shares);
        // stores the parsed prizes and shares on the given result
        MondayLottoResult mondayLottoResult = (MondayLottoResult) result;
        // The given result is changed in place and the same object is returned.
        mondayLottoResult.setWinningShares(shares);
        return mondayLottoResult;
    }

    @Override
    public void createOrUpdate(DatabaseHelper helper, LotteryResult result) {
        try {
            Dao<MondayLottoResult, Integer> dao = helper.getMondayLottoResultDao();
            // createOrUpdate replaces any row with the same draw number, while createIfNotExists
            // below leaves an existing row unchanged.
            dao.createOrUpdate((MondayLottoResult) result);
        } catch (SQLException e) {
            Log.e(logTag, "Unable to save to database", e);
        }
    }

    @Override
    public void createIfNotExists(DatabaseHelper helper, LotteryResult result) {
        try {
            Dao<MondayLottoResult, Integer> dao = helper.getMondayLottoResultDao();
            dao.createIfNotExists((MondayLottoResult) result);
        } catch (SQLException e) {
            Log.e(logTag, "Unable to save to database", e);
        }
    }
}
