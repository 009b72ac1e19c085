package com.evtaren.app.ozlottery.core;

/**
 * One stored draw of a game, keyed by its draw number.
 */
public interface LotteryResult {

	int getDrawNum();

	String getDrawDate();
}
