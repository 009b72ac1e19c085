/*
 * Saves a list of parsed draws off the main thread by running SaveResultsCallable inside one
 * ORMLite transaction on the activity's database helper. The task is built with the activity and
 * the game's LotteryHandler, and the callable is given the task itself, the draws and the helper.
 */
package com.evtaren.app.ozlottery.core;

import android.util.Log;

import com.evtaren.app.commons.AbstractAsyncTask;
import com.evtaren.app.ozlottery.OzLottoActivity;
import com.evtaren.app.ozlottery.util.DatabaseHelper;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.List;

import unnamed.SaveResultsCallable;

/**
 * Saves a game's parsed draws in the background, all in one transaction. Draws already stored keep
 * their row, dividends included.
 */
public class SaveResultsAsyncTask extends AbstractAsyncTask<List<LotteryResult>, Void, Void> {
	private static final String TAG = SaveResultsAsyncTask.class.getSimpleName();

	private final OzLottoActivity activity;
	private final LotteryHandler game;

	public SaveResultsAsyncTask(OzLottoActivity activity, LotteryHandler game) {
		this.activity = activity;
		this.game = game;
	}

	public static LotteryHandler getGame(SaveResultsAsyncTask task) {
		return task.game;
	}

	@Override
	public Void doInBackground(List<LotteryResult>... results) {
		DatabaseHelper helper = activity.getHelper();
		try {
			// callInTransaction rolls the whole batch back when the callable throws, so a failure
			// saves none of the list; the SQLException is only logged. Only results[0] is used, so
			// extra lists passed to execute are ignored.
			TransactionManager.callInTransaction(helper.getConnectionSource(),
					new SaveResultsCallable(this, results[0], helper));
		} catch (SQLException e) {
			Log.e(TAG, "Unable to save results", e);
		}
		return null;
	}
}
