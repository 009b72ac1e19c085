/*
 * Holds one draw of this game as an ORMLite row keyed by drawNum, with six main numbers, two
 * supplementary numbers and six prize and share pairs, all kept as text. The parsing constructor
 * sets the draw and number fields from four strings, and setWinningShares adds the payout later,
 * so a row may be stored with all prize and share fields null.
 */
package com.evtaren.app.ozlottery.satlotto;

import com.j256.ormlite.field.DatabaseField;
import com.evtaren.app.ozlottery.core.LotteryResult;

public class SaturdayLottoResult implements LotteryResult {
	
	/**
	 * Exact count the constructor accepts: draw number, draw date, comma-separated main numbers
	 * and comma-separated supplementary numbers.
	 */
	public static final int EXPECTED_PARTS = 4;	

	@DatabaseField
	public String num1;
	@DatabaseField
	public String num2;
	@DatabaseField
	public String num3;
	@DatabaseField
	public String num4;
	@DatabaseField
	public String num5;
	@DatabaseField
	public String num6;
	@DatabaseField
	public String sub1;
	@DatabaseField
	public String sub2;

	@DatabaseField
	public String share1;
	@DatabaseField
	public String share2;
	@DatabaseField
	public String share3;
	@DatabaseField
	public String share4;
	@DatabaseField
	public String share5;
	@DatabaseField
	public String share6;

	@DatabaseField
	public String prize1;
	@DatabaseField
	public String prize2;
	@DatabaseField
	public String prize3;
	@DatabaseField
	public String prize4;
	@DatabaseField
	public String prize5;
	@DatabaseField
	public String prize6;

	/**
	 * Primary key, so DAO lookups and writes match rows by draw number.
	 */
	@DatabaseField(id = true)
	private int drawNum;
	@DatabaseField
	private String drawDate;

    // Needed by ORMLite
    SaturdayLottoResult() {}

    /**
     * Splits on commas and trims each piece, e.g. "5 , 9" becomes {"5", "9"}; an empty input gives
     * one empty entry.
     */
    private static String[] splitTrimmed(String commaSep) {
        String[] tmp = commaSep.split(",");
        for (int i=0; i<tmp.length; i++) {
            tmp[i] = tmp[i].trim();
        }
        return tmp;
    }
	
	public SaturdayLottoResult(String[] parts) {
		// Any length other than four throws; a non-numeric parts[0] throws NumberFormatException.
		if ( parts.length != EXPECTED_PARTS ) {
			throw new RuntimeException("Invalid data");
		}
		drawNum = Integer.parseInt(parts[0]);
		drawDate = parts[1];

        String[] nums = splitTrimmed(parts[2]);

		// All six main numbers are required here; fewer than six entries throws
		// ArrayIndexOutOfBoundsException.
		this.num1 = nums[0];
		this.num2 = nums[1];
		this.num3 = nums[2];
		this.num4 = nums[3];
		this.num5 = nums[4];
		this.num6 = nums[5];

        String[] subs = splitTrimmed(parts[3]);

        // Two supplementary numbers are required, e.g. "14, 30" gives sub1 "14" and sub2 "30"; a
        // single entry throws ArrayIndexOutOfBoundsException.
        this.sub1 = subs[0];
		this.sub2 = subs[1];

	}

	@Override
	public int getDrawNum() {
		return drawNum;
	}

	@Override
	public String getDrawDate() {
		return drawDate;
	}

	/**
	 * Needs at least six entries and, unlike the constructor, stores them untrimmed.
	 */
	public void setNumbers(String[] parts) {
		this.num1 = parts[0];
		this.num2 = parts[1];
		this.num3 = parts[2];
		this.num4 = parts[3];
		this.num5 = parts[4];
		this.num6 = parts[5];
	}

	/**
	 * Reads alternating prize and share pairs: parts[2k] is the prize and parts[2k+1] the share of
	 * division k+1, so twelve entries are read.
	 */
	public void setWinningShares(String[] parts) {
		this.prize1 = parts[0];
		this.share1 = parts[1];
		
		this.prize2 = parts[2];
		this.share2 = parts[3];
		
		this.prize3 = parts[4];
		this.share3 = parts[5];
		
		this.prize4 = parts[6];
		this.share4 = parts[7];
		
		this.prize5 = parts[8];
		this.share5 = parts[9];
		
		this.prize6 = parts[10];
		this.share6 = parts[11];
	}

	/**
	 * Covers the draw and number fields only; prizes and shares are omitted.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("drawNum=").append(this.drawNum);
		builder.append(", ").append("date=").append(this.drawDate);
		builder.append(", ").append("num1=").append(this.num1);
		builder.append(", ").append("num2=").append(this.num2);
		builder.append(", ").append("num3=").append(this.num3);
		builder.append(", ").append("num4=").append(this.num4);
		builder.append(", ").append("num5=").append(this.num5);
		builder.append(", ").append("num6=").append(this.num6);
		builder.append(", ").append("sub1=").append(this.sub1);
		builder.append(", ").append("sub2=").append(this.sub2);
		return builder.toString();
	}

}
