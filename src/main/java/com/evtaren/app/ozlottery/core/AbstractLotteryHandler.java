package com.evtaren.app.ozlottery.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses the site's printable results table and dividends table. Each table row is read as the
 * text of its cells; the game handlers turn a results row into their LotteryResult.
 */
public abstract class AbstractLotteryHandler implements LotteryHandler {
	private static final String TAG = AbstractLotteryHandler.class.getSimpleName();

	private static final Pattern ROW = Pattern.compile("<tr[^>]*>(.*?)</tr>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
	private static final Pattern CELL = Pattern.compile("<td[^>]*>(.*?)</td>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

	/**
	 * Builds a draw from the four cells of a results row: draw number, date, numbers and
	 * supplementaries. Throws a RuntimeException for a row it cannot read.
	 */
	protected abstract LotteryResult createLotteryResult(String[] parts);

	/**
	 * The text that ends the header of the results table; rows are read after it.
	 */
	protected String getResultsStartPoint() {
		return "Supplementary</td>";
	}

	/**
	 * Rows that are not draws (a wrong cell count or an unreadable draw number) are skipped. A page
	 * without the start point has no results.
	 */
	@Override
	public List<LotteryResult> parseResults(String resultsHtml) {
		List<LotteryResult> results = new ArrayList<LotteryResult>();
		int start = resultsHtml.indexOf(getResultsStartPoint());
		if (start < 0) {
			return results;
		}
		Matcher row = ROW.matcher(resultsHtml.substring(start));
		while (row.find()) {
			try {
				results.add(createLotteryResult(cells(row.group(1))));
			} catch (RuntimeException e) {
				Log.w(TAG, "Skipping row: " + row.group(1));
			}
		}
		return results;
	}

	/**
	 * Fills payout in prize, share order from the "Division" rows of the dividends table, until
	 * the array is full. Slots without a division stay null.
	 */
	protected void populatePayoutArray(String payoutHtml, String[] payout) {
		int i = 0;
		Matcher row = ROW.matcher(payoutHtml);
		while (row.find() && i + 1 < payout.length) {
			String[] cells = cells(row.group(1));
			if (cells.length >= 3 && cells[0].startsWith("Division ")) {
				payout[i++] = cells[1];
				payout[i++] = cells[2];
			}
		}
	}

	private static String[] cells(String rowHtml) {
		List<String> cells = new ArrayList<String>();
		Matcher cell = CELL.matcher(rowHtml);
		while (cell.find()) {
			cells.add(cell.group(1).replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&amp;", "&").trim());
		}
		return cells.toArray(new String[cells.size()]);
	}
}
