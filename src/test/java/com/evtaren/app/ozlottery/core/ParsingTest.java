/*
 * Checks how the Saturday Lotto and Powerball handlers read result rows and dividend rows from
 * HTML tables. The first test feeds raw table rows to parseResults and checks which rows become
 * draws and how their numbers are split into fields. The second test feeds a dividends table to
 * parsePayout and checks the prize and winner fields it fills on an existing result.
 */
package com.evtaren.app.ozlottery.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evtaren.app.ozlottery.powerball.PowerballHandler;
import com.evtaren.app.ozlottery.powerball.PowerballResult;
import com.evtaren.app.ozlottery.satlotto.SaturdayLottoHandler;
import com.evtaren.app.ozlottery.satlotto.SaturdayLottoResult;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules of reading the site's results and dividends tables.
 */
@RunWith(RobolectricTestRunner.class)
public class ParsingTest {

	/**
	 * The draw numbers go down from row to row, so the output order can be checked. The first row
	 * has stray spaces around commas, and row 3606 has only three cells.
	 */
	private static final String ROWS = "<tr><td>3608</td><td>Sat 02/01/2027</td><td> 3, 12,18 ,25, 33, 41</td><td>7, 44</td></tr>\n"
			+ "<tr><td>3606</td><td>Sat 26/12/2026</td><td>1, 2, 3, 4, 5, 6</td></tr>\n"
			+ "<tr><td>3604</td><td>Sat 19/12/2026</td><td>9, 10, 11, 12, 13, 14</td><td>15, 16</td></tr>\n";

	@Test
	public void resultsRowsAfterTheStartPointWithFourPartsBecomeDraws() {
		// A four-cell row sits before the header row. Expecting two draws (3608 and 3604)
		// therefore shows two things: rows before the header are skipped, and the three-cell row
		// 3606 is dropped.
		String page = "<table><tr><td>1</td><td>a</td><td>1, 2, 3, 4, 5, 6</td><td>7, 8</td></tr>"
				+ "<tr><td>Draw</td><td>Date</td><td>Winning Numbers</td><td>Supplementary</td></tr>\n" + ROWS + "</table>";
		List<LotteryResult> results = new SaturdayLottoHandler().parseResults(page);

		assertEquals(2, results.size());
		SaturdayLottoResult newest = (SaturdayLottoResult) results.get(0);
		assertEquals(3608, newest.getDrawNum());
		assertEquals("Sat 02/01/2027", newest.getDrawDate());
		// A value of "3" for num1 and "18" for num3 shows that the spaces in " 3" and "18 " are
		// stripped when the numbers are split on commas.
		assertEquals("3", newest.num1);
		assertEquals("18", newest.num3);
		assertEquals("44", newest.sub2);
		assertEquals(3604, results.get(1).getDrawNum());

		// The Powerball handler is expected to find no draws in the Saturday page, whose fourth
		// header cell reads Supplementary. With a Powerball header, the single fourth cell lands
		// in sub1.
		assertTrue(new PowerballHandler().parseResults(page).isEmpty());
		String powerballPage = "<tr><td>Draw</td><td>Date</td><td>Winning Numbers</td><td>Powerball</td></tr>\n"
				+ "<tr><td>1504</td><td>Thu 31/12/2026</td><td>5, 11, 16, 20, 24, 32</td><td>13</td></tr>";
		PowerballResult powerball = (PowerballResult) new PowerballHandler().parseResults(powerballPage).get(0);
		assertEquals("32", powerball.num6);
		assertEquals("13", powerball.sub1);
	}

	@Test
	public void dividendsFillPrizeThenShareByDivision() {
		String page = "<tr><td>Division</td><td>Prize</td><td>Winners</td></tr>\n"
				+ "<tr><td>Division 1</td><td>$1,234,567.89</td><td>2</td></tr>\n"
				+ "<tr><td>Division 2</td><td>$10,318.45</td><td>27</td></tr>\n";
		// The constructor takes a row-shaped String array. Only the dividend fields are checked
		// afterwards.
		SaturdayLottoResult result = new SaturdayLottoResult(new String[] {"3608", "Sat", "1,2,3,4,5,6", "7,8"});
		// Each "Division n" row is expected to fill prizeN from the Prize column and shareN from
		// the Winners column.
		new SaturdayLottoHandler().parsePayout(result, page);

		assertEquals("$1,234,567.89", result.prize1);
		assertEquals("2", result.share1);
		assertEquals("$10,318.45", result.prize2);
		assertEquals("27", result.share2);
		// The page has only two division rows, so share3 is expected to stay null.
		assertNull(result.share3);
	}
}
