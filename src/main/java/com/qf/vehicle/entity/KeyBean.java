/*
 * Describes a key event: a key type, container and cell sizes, key size, a key string and an
 * action byte whose values are listed in Action. Callers fill it through the public fields or the
 * getter and setter pairs, then send it through a Parcel. writeToParcel and readFromParcel must
 * keep the same order: one byte, six ints, a string and a byte. The private Parcel constructor
 * delegates to readFromParcel, so that method is the single place that decodes the layout, and it
 * can also refill an existing instance.
 */
package com.qf.vehicle.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyBean implements Parcelable {
    /**
     * Values stored in mAction: 0 for release, 1 for click and 2 for long press.
     */
    public interface Action {
        /**
         * 松开
         */
        public final static byte Release = 0;
        /**
         * 单击
         */
        public final static byte Click = 1;
        /**
         * 长按
         */
        public final static byte LongClick = 2;
    }

    /**
     * 按键类型
     */
    public byte mKeyType;
    /**
     * 容器宽
     */
    public int mKeyParentWidth;
    /**
     * 容器长
     */
    public int mKeyParentHeight;
    /**
     * 按键区域宽
     */
    public int mCellWidth;
    /**
     * 按键区域长
     */
    public int mCellHeight;
    /**
     * 按键宽
     */
    public int mKeyWidth;
    /**
     * 按键长
     */
    public int mKeyHeight;
    /**
     * Free-form key string; it may be null, and Parcel.writeString and readString carry null
     * through unchanged.
     */
    public String mKeys;
    /**
     * 按键动作,取值见{@link Action}
     */
    public byte mAction;

    public int getmKeyParentWidth() {
        return mKeyParentWidth;
    }

    public void setmKeyParentWidth(int mKeyParentWidth) {
        this.mKeyParentWidth = mKeyParentWidth;
    }

    public int getmKeyParentHeight() {
        return mKeyParentHeight;
    }

    public void setmKeyParentHeight(int mKeyParentHeight) {
        this.mKeyParentHeight = mKeyParentHeight;
    }

    public int getmCellWidth() {
        return mCellWidth;
    }

    public void setmCellWidth(int mCellWidth) {
        this.mCellWidth = mCellWidth;
    }

    public int getmCellHeight() {
        return mCellHeight;
    }

    public void setmCellHeight(int mCellHeight) {
        this.mCellHeight = mCellHeight;
    }

    public int getmKeyWidth() {
        return mKeyWidth;
    }

    public void setmKeyWidth(int mKeyWidth) {
        this.mKeyWidth = mKeyWidth;
    }

    public int getmKeyHeight() {
        return mKeyHeight;
    }

    public void setmKeyHeight(int mKeyHeight) {
        this.mKeyHeight = mKeyHeight;
    }

    public String getmKeys() {
        return mKeys;
    }

    public void setmKeys(String mKeys) {
        this.mKeys = mKeys;
    }

    public byte getmAction() {
        return mAction;
    }

    public void setmAction(byte mAction) {
        this.mAction = mAction;
    }

    public KeyBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // mKeyType and mAction travel as single bytes and the six sizes as ints, so the reader
        // must mirror this exact sequence.
        parcel.writeByte(mKeyType);
        parcel.writeInt(mKeyParentWidth);
        parcel.writeInt(mKeyParentHeight);
        parcel.writeInt(mCellWidth);
        parcel.writeInt(mCellHeight);
        parcel.writeInt(mKeyWidth);
        parcel.writeInt(mKeyHeight);
        parcel.writeString(mKeys);
        parcel.writeByte(mAction);
    }

    /**
     * Overwrites every field starting at the parcel's current position. It must be called on data
     * written by writeToParcel, or fields take the wrong bytes.
     */
    public void readFromParcel(Parcel parcel) {
        mKeyType = parcel.readByte();
        mKeyParentWidth = parcel.readInt();
        mKeyParentHeight = parcel.readInt();
        mCellWidth = parcel.readInt();
        mCellHeight = parcel.readInt();
        mKeyWidth = parcel.readInt();
        mKeyHeight = parcel.readInt();
        mKeys = parcel.readString();
        mAction = parcel.readByte();
    }

    public static final Creator<KeyBean> CREATOR = new Creator<KeyBean>() {
        @Override
        public KeyBean createFromParcel(Parcel parcel) {
            return new KeyBean(parcel);
        }

        @Override
        public KeyBean[] newArray(int i) {
            return new KeyBean[i];
        }
    };

    private KeyBean(Parcel parcel) {
        readFromParcel(parcel);
    }

}
