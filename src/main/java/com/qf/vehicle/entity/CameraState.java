/*
 * Carries a camera status flag, four single-byte signals and a touch flag across Android processes
 * as a Parcelable. writeToParcel and the private Parcel constructor must keep the same six-byte
 * order, or fields take each other's values.
 */
package com.qf.vehicle.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraState implements Parcelable {

	public boolean mState;
	public byte m360Signal; // 全景录像
	public byte mLeftSignal; // 左侧分屏录像
	public byte mRightSignal; // 右侧分屏录像
	public byte mWarningSignal;
	public boolean hasTouch;

	/**
	 * Booleans go out as one byte, 1 for true and 0 for false, so the reader can test for 1.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (this.mState ? 1 : 0));
		dest.writeByte(this.m360Signal);
		dest.writeByte(this.mLeftSignal);
		dest.writeByte(this.mRightSignal);
		dest.writeByte(this.mWarningSignal);
		dest.writeByte((byte) (this.hasTouch ? 1 : 0));
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<CameraState> CREATOR = new Creator<CameraState>() {
		public CameraState createFromParcel(Parcel in) {
			return new CameraState(in);
		}

		public CameraState[] newArray(int size) {
			return new CameraState[size];
		}
	};

	private CameraState(Parcel in) {
		// Any byte other than 1 reads back as false.
		this.mState = (in.readByte() == 1);
		this.m360Signal = in.readByte();
		this.mLeftSignal = in.readByte();
		this.mRightSignal = in.readByte();
		this.mWarningSignal = in.readByte();
		this.hasTouch = (in.readByte() == 1);
	}

	public CameraState() {
	}

}
