/*
 * Opens the SQLite file ozlottery.db through ORMLite and, when the database is first created,
 * makes one table for each of the five game result classes listed in TABLES. Each getter returns
 * ORMLite's DAO for one game with an Integer id. The version stays 1, so onUpgrade has nothing to
 * react to yet.
 */
package com.evtaren.app.ozlottery.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evtaren.app.ozlottery.monlotto.MondayLottoResult;
import com.evtaren.app.ozlottery.ozlotto.OzLottoResult;
import com.evtaren.app.ozlottery.powerball.PowerballResult;
import com.evtaren.app.ozlottery.satlotto.SaturdayLottoResult;
import com.evtaren.app.ozlottery.wedlotto.WednesdayLottoResult;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The local database of draws: one table per game, created when the database is first opened.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "ozlottery.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs instead of
	 * onCreate, and onUpgrade does nothing, so new tables or columns would not reach those
	 * installs.
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * A new game needs its result class added here, or onCreate builds no table for it.
	 */
	private static final Class<?>[] TABLES = {SaturdayLottoResult.class, OzLottoResult.class,
			PowerballResult.class, MondayLottoResult.class, WednesdayLottoResult.class};

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			for (Class<?> table : TABLES) {
				// createTableIfNotExists leaves an existing table alone; the first SQLException
				// stops the loop and is rethrown unchecked, so tables later in the list are not
				// created.
				TableUtils.createTableIfNotExists(connectionSource, table);
			}
		} catch (SQLException e) {
			throw new RuntimeException("Unable to create tables", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// Only version 1 exists, so there is nothing to upgrade yet.
	}

	/**
	 * Each getter passes its result class to getDao of OrmLiteSqliteOpenHelper and lets any
	 * SQLException reach the caller.
	 */
	public Dao<SaturdayLottoResult, Integer> getSaturdayLottoResultDao() throws SQLException {
		return getDao(SaturdayLottoResult.class);
	}

	public Dao<OzLottoResult, Integer> getOzLottoResultDao() throws SQLException {
		return getDao(OzLottoResult.class);
	}

	public Dao<PowerballResult, Integer> getPowerballResultDao() throws SQLException {
		return getDao(PowerballResult.class);
	}

	public Dao<MondayLottoResult, Integer> getMondayLottoResultDao() throws SQLException {
		return getDao(MondayLottoResult.class);
	}

	public Dao<WednesdayLottoResult, Integer> getWednesdayLottoResultDao() throws SQLException {
		return getDao(WednesdayLottoResult.class);
	}
}
