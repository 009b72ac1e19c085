/*
 * Holds one Monday Lotto draw as an ORMLite row keyed by draw number, with all values kept as
 * strings. A draw is built from four fields that are already split, and the prize and share fields
 * stay null until setWinningShares fills them from a parsed payout. toString lists only the draw
 * number, date and numbers.
 */
package com.evtaren.app.ozlottery.monlotto;

import com.j256.ormlite.field.DatabaseField;
import com.evtaren.app.ozlottery.core.LotteryResult;

public class MondayLottoResult implements LotteryResult {

    /**
     * The draw number is the primary key, so saving another result with the same number writes to
     * the same row.
     */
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
     * Default constructor for ormlite
     */
    MondayLottoResult() {
        super();
    }

    /**
     * Splits on every comma and trims each piece, so "3, 17 ,22" gives "3", "17" and "22".
     */
    private static String[] splitTrimmed(String commaDelimitated) {
        // split on comma and trim spaces
        String[] result = commaDelimitated.split(",");
        for (int i = 0; i < result.length; i++) {
            result[i] = result[i].trim();
        }

        return result;
    }

    public MondayLottoResult(String[] drawResultSplit) {
        // Any field count other than four is rejected before parsing, so no partly filled result
        // is returned.
        if (drawResultSplit.length != 4) {
            throw new RuntimeException("Invalid data");
        }

        // index 0: draw num
        this.drawNum = Integer.parseInt(drawResultSplit[0]);
        // index 1: draw date
        this.drawDate = drawResultSplit[1];
        // index 2: numbers
        String[] numbers = MondayLottoResult.splitTrimmed(drawResultSplit[2]);
        // At least six comma separated main numbers are needed, or ArrayIndexOutOfBoundsException
        // is thrown; any beyond the sixth are dropped. A draw number that is not an integer has
        // already thrown NumberFormatException.
        num1 = numbers[0];
        num2 = numbers[1];
        num3 = numbers[2];
        num4 = numbers[3];
        num5 = numbers[4];
        num6 = numbers[5];
        // index 3: supplementary numbers
        String[] subs = MondayLottoResult.splitTrimmed(drawResultSplit[3]);
        // At least two supplementary numbers are needed; any extra ones are ignored.
        sub1 = subs[0];
        sub2 = subs[1];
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
     * Overwrites only the six main numbers and needs at least six entries.
     */
    public void setNumbers(String[] numbers) {
        num1 = numbers[0];
        num2 = numbers[1];
        num3 = numbers[2];
        num4 = numbers[3];
        num5 = numbers[4];
        num6 = numbers[5];
    }

    /**
     * Reads the array as interleaved pairs: index 2k holds the prize and index 2k+1 the share of
     * row k+1. For example, index 4 goes to prize3 and index 5 to share3, and at least 12 entries
     * are needed.
     */
    public void setWinningShares(String[] shareStrings) {
        prize1 = shareStrings[0];
        share1 = shareStrings[1];
        prize2 = shareStrings[2];
        share2 = shareStrings[3];
        prize3 = shareStrings[4];
        share3 = shareStrings[5];
        prize4 = shareStrings[6];
        share4 = shareStrings[7];
        prize5 = shareStrings[8];
        share5 = shareStrings[9];
        prize6 = shareStrings[10];
        share6 = shareStrings[11];
    }

    @Override
    public String toString() {
        // The prize and share fields are left out of this text.
        StringBuilder result = new StringBuilder();
        result.append("drawNum=" + drawNum);
        result.append(", " + "date=" + drawDate);
        result.append(", " + "num1=" + num1);
        result.append(", " + "num2=" + num2);
        result.append(", " + "num3=" + num3);
        result.append(", " + "num4=" + num4);
        result.append(", " + "num5=" + num5);
        result.append(", " + "num6=" + num6);
        result.append(", " + "sub1=" + sub1);
        result.append(", " + "sub2=" + sub2);

        return result.toString();
    }
}
