/*
 * Keeps each game's latest and last viewed draw numbers as ints in the shared preferences of
 * AbstractPreferences, one key per game and kind, named like game.lastViewDraw and
 * game.latestDraw. Every public getter and setter goes through getDraw or setDraw, so a key that
 * was never written reads as 0, which callers take as no draw yet. Each write hands save an editor
 * holding a single putInt.
 */
package com.evtaren.app.ozlottery.core;

import android.content.Context;

import com.evtaren.app.commons.AbstractPreferences;

/**
 * The app's stored settings: besides the ads and VIP flags of AbstractPreferences, the latest
 * draw number and the last viewed draw number of each game. 0 means none yet.
 */
public class OzLotteryPreferences extends AbstractPreferences {

	public OzLotteryPreferences(Context context) {
		super(context);
	}

	/**
	 * Reads the int under the key with 0 as the default, so on a fresh install, for example,
	 * getPowerballLatestDraw returns 0 until setPowerballLatestDraw has run once.
	 */
	private int getDraw(String key) {
		return getSharedPreferences().getInt(key, 0);
	}

	/**
	 * Builds an editor with only this key changed and passes it to save from AbstractPreferences,
	 * which decides how the change is written.
	 */
	private void setDraw(String key, int drawNum) {
		save(getSharedPreferences().edit().putInt(key, drawNum));
	}

	/**
	 * The key strings are the only link to stored values: changing one makes an earlier saved
	 * number unreachable, and its getter returns 0 again.
	 */
	public int getSaturdayLottoLastViewDraw() {
		return getDraw("saturdayLotto.lastViewDraw");
	}

	public void setSaturdayLottoLastViewDraw(int drawNum) {
		setDraw("saturdayLotto.lastViewDraw", drawNum);
	}

	public int getSaturdayLottoLatestDraw() {
		return getDraw("saturdayLotto.latestDraw");
	}

	public void setSaturdayLottoLatestDraw(int drawNum) {
		setDraw("saturdayLotto.latestDraw", drawNum);
	}

	public int getOzLottoLastViewDraw() {
		return getDraw("ozLotto.lastViewDraw");
	}

	public void setOzLottoLastViewDraw(int drawNum) {
		setDraw("ozLotto.lastViewDraw", drawNum);
	}

	public int getOzLottoLatestDraw() {
		return getDraw("ozLotto.latestDraw");
	}

	public void setOzLottoLatestDraw(int drawNum) {
		setDraw("ozLotto.latestDraw", drawNum);
	}

	public int getPowerballLastViewDraw() {
		return getDraw("powerball.lastViewDraw");
	}

	public void setPowerballLastViewDraw(int drawNum) {
		setDraw("powerball.lastViewDraw", drawNum);
	}

	public int getPowerballLatestDraw() {
		return getDraw("powerball.latestDraw");
	}

	public void setPowerballLatestDraw(int drawNum) {
		setDraw("powerball.latestDraw", drawNum);
	}

	public int getMondayLottoLastViewDraw() {
		return getDraw("mondayLotto.lastViewDraw");
	}

	public void setMondayLottoLastViewDraw(int drawNum) {
		setDraw("mondayLotto.lastViewDraw", drawNum);
	}

	public int getMondayLottoLatestDraw() {
		return getDraw("mondayLotto.latestDraw");
	}

	public void setMondayLottoLatestDraw(int drawNum) {
		setDraw("mondayLotto.latestDraw", drawNum);
	}

	public int getWednesdayLottoLastViewDraw() {
		return getDraw("wednesdayLotto.lastViewDraw");
	}

	public void setWednesdayLottoLastViewDraw(int drawNum) {
		setDraw("wednesdayLotto.lastViewDraw", drawNum);
	}

	public int getWednesdayLottoLatestDraw() {
		return getDraw("wednesdayLotto.latestDraw");
	}

	public void setWednesdayLottoLatestDraw(int drawNum) {
		setDraw("wednesdayLotto.latestDraw", drawNum);
	}
}
