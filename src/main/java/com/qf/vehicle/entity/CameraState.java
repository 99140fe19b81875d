package com.qf.vehicle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable snapshot of camera signals. Fields go into the parcel in declaration order, and the
 * parcel constructor must read them back in that same order.
 */
public class CameraState implements Parcelable {

	public boolean mState;
	public byte m360Signal; // 全景录像
	public byte mLeftSignal; // 左侧分屏录像
	public byte mRightSignal; // 右侧分屏录像
	public byte mWarningSignal;
	public boolean hasTouch;

	public void writeToParcel(Parcel paramParcel, int paramInt) {
		// Booleans are written as one byte, 1 or 0.
		paramParcel.writeByte((byte) (this.mState ? 1 : 0));
		paramParcel.writeByte(this.m360Signal);
		paramParcel.writeByte(this.mLeftSignal);
		paramParcel.writeByte(this.mRightSignal);
		paramParcel.writeByte(this.mWarningSignal);
		paramParcel.writeByte((byte) (this.hasTouch ? 1 : 0));
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<CameraState> CREATOR = new Creator<CameraState>() {
		public CameraState createFromParcel(Parcel paramParcel) {
			return new CameraState(paramParcel);
		}

		public CameraState[] newArray(int paramInt) {
			return new CameraState[paramInt];
		}
	};

	private CameraState(Parcel paramParcel) {
		// Only a byte of 1 reads as true. Any other value gives false.
		this.mState = (paramParcel.readByte() == 1);
		this.m360Signal = paramParcel.readByte();
		this.mLeftSignal = paramParcel.readByte();
		this.mRightSignal = paramParcel.readByte();
		this.mWarningSignal = paramParcel.readByte();
		this.hasTouch = (paramParcel.readByte() == 1);
	}

	public CameraState() {
	}

}
