/*
 * Holds the open state of four doors, the trunk and the bonnet, plus the sunroof value, four lock
 * bytes and four window bytes, and moves them through an Android Parcel. writeToParcel and the
 * private Parcel constructor share one fixed field order, in which the sunroof is the only int.
 * isDoorStateChanged lets a caller compare a fresh reading against a kept one.
 */
package com.qf.vehicle.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DoorWindow implements Parcelable {

    public byte mLeftFrontDoor;//左前门

    public byte mRightFrontDoor;//右前门

    public byte mLeftBackDoor;//左后门

    public byte mRightBackDoor;//右后门

    public byte mTrunk;//尾门

    public byte mBonnet;//引擎盖

    public int mSunroof;// 天窗

    //门锁
    public byte mLeftFrontLock;//左前门

    public byte mRightFrontLock;//右前门

    public byte mLeftBackLock;//左后门

    public byte mRightBackLock;//右后门


    //窗
    public byte mLeftFrontWindow;//左前窗

    public byte mRightFrontWindow;//右前窗

    public byte mLeftBackWindow;//左后窗

    public byte mRightBackWindow;//右后窗

    /**
     * 门的开关状态是否有变化
     */
    public boolean isDoorStateChanged(DoorWindow door) {
        // A missing snapshot counts as no change, so a first reading with nothing to compare
        // against returns false.
        if (door == null) {
            return false;
        }
        // Only the doors, trunk, bonnet and sunroof are compared. A difference in a lock or window
        // byte alone still returns false; for example, mLeftFrontLock 0 versus 1 with all else
        // equal gives false.
        if (mLeftFrontDoor != door.mLeftFrontDoor || mRightFrontDoor != door.mRightFrontDoor
                || mLeftBackDoor != door.mLeftBackDoor || mRightBackDoor != door.mRightBackDoor
                || mTrunk != door.mTrunk || mBonnet != door.mBonnet || mSunroof != door.mSunroof) {
            return true;
        }
        return false;
    }

    public DoorWindow() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(mLeftFrontDoor);
        parcel.writeByte(mRightFrontDoor);
        parcel.writeByte(mLeftBackDoor);
        parcel.writeByte(mRightBackDoor);
        parcel.writeByte(mTrunk);
        parcel.writeByte(mBonnet);
        // The sunroof is written as a four-byte int, so the reader must call readInt at the same
        // position, or every later field shifts.
        parcel.writeInt(mSunroof);
        parcel.writeByte(mLeftFrontLock);
        parcel.writeByte(mRightFrontLock);
        parcel.writeByte(mLeftBackLock);
        parcel.writeByte(mRightBackLock);
        parcel.writeByte(mLeftFrontWindow);
        parcel.writeByte(mRightFrontWindow);
        parcel.writeByte(mLeftBackWindow);
        parcel.writeByte(mRightBackWindow);
    }

    public static final Creator<DoorWindow> CREATOR = new Creator<DoorWindow>() {
        @Override
        public DoorWindow createFromParcel(Parcel parcel) {
            return new DoorWindow(parcel);
        }

        @Override
        public DoorWindow[] newArray(int i) {
            return new DoorWindow[i];
        }
    };

    private DoorWindow(Parcel parcel) {
        mLeftFrontDoor = parcel.readByte();
        mRightFrontDoor = parcel.readByte();
        mLeftBackDoor = parcel.readByte();
        mRightBackDoor = parcel.readByte();
        mTrunk = parcel.readByte();
        mBonnet = parcel.readByte();
        mSunroof = parcel.readInt();
        mLeftFrontLock = parcel.readByte();
        mRightFrontLock = parcel.readByte();
        mLeftBackLock = parcel.readByte();
        mRightBackLock = parcel.readByte();
        mLeftFrontWindow = parcel.readByte();
        mRightFrontWindow = parcel.readByte();
        mLeftBackWindow = parcel.readByte();
        mRightBackWindow = parcel.readByte();
    }

    @Override
    public String toString() {
        // Lists only the door and trunk bytes; the bonnet, sunroof, locks and windows are left
        // out.
        return "Door: 左前:" + mLeftFrontDoor + " 左后:" + mLeftBackDoor + " 右前:" + mRightFrontDoor + " 右后:" + mRightBackDoor + " Trunk=" + mTrunk;
    }
}
