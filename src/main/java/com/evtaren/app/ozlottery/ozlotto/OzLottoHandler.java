/*
 * Builds OzLottoResult objects from Oz Lotto text and stores them through ORMLite.
 * createLotteryResult makes a result from one draw's split fields, and parsePayout adds prizes and
 * shares to an existing result in place. Both save methods log and swallow any SQLException, so
 * callers never see a failed save.
 */
package com.evtaren.app.ozlottery.ozlotto;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.evtaren.app.ozlottery.core.AbstractLotteryHandler;
import com.evtaren.app.ozlottery.core.LotteryHandler;
import com.evtaren.app.ozlottery.core.LotteryResult;
import com.evtaren.app.ozlottery.util.DatabaseHelper;

import java.sql.SQLException;

public class OzLottoHandler extends AbstractLotteryHandler implements LotteryHandler {

    private static final String logTag = OzLottoHandler.class.getSimpleName();

    @Override
    protected LotteryResult createLotteryResult(String[] drawResultSplit) {
        return new OzLottoResult(drawResultSplit);
    }

    @Override
    public LotteryResult parsePayout(LotteryResult result, String payoutText) {
        // Fourteen slots hold seven prize and share pairs, matching what setWinningShares reads.
        String[] shares = new String[14];
        populatePayoutArray(payoutText, shares);
        OzLottoResult ozLottoResult = (OzLottoResult) result;
        // The given result is changed in place and returned, not copied.
        ozLottoResult.setWinningShares(shares);
        return ozLottoResult;
    }

    @Override
    public void createOrUpdate(DatabaseHelper helper, LotteryResult result) {
        try {
            Dao<OzLottoResult, Integer> dao = helper.getOzLottoResultDao();
            // createOrUpdate replaces any row with the same draw number, while createIfNotExists
            // below leaves an existing row unchanged.
            dao.createOrUpdate((OzLottoResult) result);
        } catch (SQLException e) {
            Log.e(logTag, "Unable to save to database", e);
        }
    }

    @Override
    public void createIfNotExists(DatabaseHelper helper, LotteryResult result) {
        try {
            Dao<OzLottoResult, Integer> dao = helper.getOzLottoResultDao();
            dao.createIfNotExists((OzLottoResult) result);
        } catch (SQLException e) {
            Log.e(logTag, "Unable to save to database", e);
        }
    }
}
