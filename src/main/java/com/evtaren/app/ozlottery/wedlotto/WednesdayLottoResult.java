/*
 * ORMLite-mapped record of one Wednesday Lotto draw keyed by draw number. It holds six main and
 * two supplementary numbers plus six prize and share pairs, all as strings. Rows are created from
 * four parsed fields, and dividend values are added afterwards through setWinningShares.
 */
package com.evtaren.app.ozlottery.wedlotto;

import com.j256.ormlite.field.DatabaseField;
import com.evtaren.app.ozlottery.core.LotteryResult;

public class WednesdayLottoResult implements LotteryResult {

	
	@DatabaseField(id = true)
	private int drawNum;

	@DatabaseField
	private String drawDate;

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

	/**
	 * No-argument constructor so ORMLite can instantiate rows read from the database.
	 */
	WednesdayLottoResult() {
	}

	// Splits a comma-separated list and trims each value.
	private static String[] splitValues(String values) {
		String[] array = values.split(",");
		for (int i = 0; i < array.length; i++) {
			array[i] = array[i].trim();
		}
		return array;
	}

	/**
	 * Expects exactly four entries: draw number, date, a comma-separated list of at least six
	 * numbers and one of at least two supplementaries. For example, {"3500", date, "4, 11,23
	 * ,30,35,41", "7,19"} sets num1 to "4" and sub2 to "19". Shorter lists throw
	 * ArrayIndexOutOfBoundsException, and a non-numeric draw number throws NumberFormatException.
	 */
	public WednesdayLottoResult(String[] data) {
		if (data.length != 4)
			throw new RuntimeException("Invalid data");

		// Draw
		drawNum = Integer.parseInt(data[0]);

		// Date
		drawDate = data[1];

		// Numbers
		String[] nums = splitValues(data[2]);
		num1= nums[0];
		num2= nums[1];
		num3= nums[2];
		num4= nums[3];
		num5= nums[4];
		num6= nums[5];

		// Supplementary
		String[] subs = splitValues(data[3]);
		sub1 = subs[0];
		sub2 = subs[1];
	}

	public int getDrawNum() {
		return drawNum;
	}

	public String getDrawDate() {
		return drawDate;
	}

    public void setNumbers(String[] nums) {
    	num1= nums[0];
    	num2= nums[1];
    	num3= nums[2];
    	num4= nums[3];
    	num5= nums[4];
    	num6= nums[5];
    }

	/**
	 * Reads alternating pairs, prize then share: shares[4] becomes prize3 and shares[5] becomes
	 * share3, so the array needs at least twelve entries.
	 */
	public void setWinningShares(String[] shares) {
		prize1 = shares[0];
		share1 = shares[1];
		prize2 = shares[2];
		share2 = shares[3];
		prize3 = shares[4];
		share3 = shares[5];
		prize4 = shares[6];
		share4 = shares[7];
		prize5 = shares[8];
		share5 = shares[9];
		prize6 = shares[10];
		share6 = shares[11];
	}

    /**
     * Lists only the draw, date and numbers; prize and share fields are left out.
     */
    public String toString() {
    	StringBuilder sb = new StringBuilder();
    	sb.append("drawNum=").append(drawNum);
    	sb.append(", ").append("date=").append(drawDate);
    	sb.append(", ").append("num1=").append(num1);
    	sb.append(", ").append("num2=").append(num2);
    	sb.append(", ").append("num3=").append(num3);
    	sb.append(", ").append("num4=").append(num4);
    	sb.append(", ").append("num5=").append(num5);
    	sb.append(", ").append("num6=").append(num6);
    	sb.append(", ").append("sub1=").append(sub1);
    	sb.append(", ").append("sub2=").append(sub2);
    	return sb.toString();
    }
    
}
