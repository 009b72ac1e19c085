package com.evtaren.app.ozlottery.core;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DrawParcelableCreator;

/**
 * A draw's number and date, as listed in the draw list and passed to SelectDrawActivity.
 */
public class Draw implements Parcelable {

	public static final Parcelable.Creator<Draw> CREATOR = new DrawParcelableCreator();

	private final int drawNum;
	private final String drawDate;

	public Draw(int drawNum, String drawDate) {
		this.drawNum = drawNum;
		this.drawDate = drawDate;
	}

	/**
	 * Reads the fields in the order writeToParcel writes them.
	 */
	public Draw(Parcel source) {
		this(source.readInt(), source.readString());
	}

	public int getDrawNum() {
		return drawNum;
	}

	public String getDrawDate() {
		return drawDate;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(drawNum);
		dest.writeString(drawDate);
	}

	/**
	 * The text of the draw's row in the draw list, e.g. "[4321] Sat 12/12/2026".
	 */
	@Override
	public String toString() {
		return "[" + drawNum + "] " + drawDate;
	}
}
