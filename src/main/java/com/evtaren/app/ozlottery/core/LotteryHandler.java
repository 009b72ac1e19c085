package com.evtaren.app.ozlottery.core;

import com.evtaren.app.ozlottery.util.DatabaseHelper;

import java.util.List;

/**
 * The game-specific part of loading results: parsing the site's pages and saving the draws.
 */
public interface LotteryHandler {

	/**
	 * Parses a results page into draws, newest first as the page lists them.
	 */
	List<LotteryResult> parseResults(String resultsHtml);

	/**
	 * Fills the given draw's prizes and shares from its dividends page and returns it.
	 */
	LotteryResult parsePayout(LotteryResult result, String payoutHtml);

	void createOrUpdate(DatabaseHelper helper, LotteryResult result);

	void createIfNotExists(DatabaseHelper helper, LotteryResult result);
}
