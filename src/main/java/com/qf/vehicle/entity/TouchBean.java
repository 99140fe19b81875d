/*
 * Holds one touch sample as a Parcelable so it can travel through an Android Parcel: an action
 * code, the coordinate range, up to five x/y points and a finger count. writeToParcel and
 * readFromParcel move the same fourteen ints in the same order, and the private constructor used
 * by CREATOR simply calls readFromParcel. The getters and setters reach the same public fields
 * that callers can also use directly.
 */
package com.qf.vehicle.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;

public class TouchBean implements Parcelable {

    /**
     * Rebuilds an instance from a Parcel through the private constructor; newArray returns an
     * array of null slots of the requested size.
     */
    public static final Parcelable.Creator<TouchBean> CREATOR = new Parcelable.Creator<TouchBean>() {
        @Override
        public TouchBean createFromParcel(Parcel source) {
            return new TouchBean(source);
        }

        @Override
        public TouchBean[] newArray(int size) {
            return new TouchBean[size];
        }
    };

    /**
     * Byte codes; mAction is an int, so these widen when assigned to it or compared with it.
     */
    public interface Action {
        public static final byte Release = 0; //释放
        public static final byte Click = 1;   //屏幕单点击或者双点击
        public static final byte TwoPointClick = 2;//双指点击

    }

    public int mAction;
    /**
     * Upper bounds of the coordinate space, carried alongside the points; nothing in this class
     * scales the points against them.
     */
    public int mXCoordinateMax;
    public int mYCoordinateMax;

    /**
     * Five fixed x/y pairs rather than an array, so each one has its own getter, setter and parcel
     * slot.
     */
    public int mXCoordinate1;
    public int mYCoordinate1;
    public int mXCoordinate2;
    public int mYCoordinate2;
    public int mXCoordinate3;
    public int mYCoordinate3;
    public int mXCoordinate4;
    public int mYCoordinate4;
    public int mXCoordinate5;
    public int mYCoordinate5;

    /**
     * Stored independently of the coordinates; nothing here ties it to how many pairs are filled.
     */
    public int mFingerNumbers;
    /**
     * Starts as five null entries. It is not among the values writeToParcel writes, so an instance
     * rebuilt from a Parcel holds a fresh array of five nulls.
     */
    public MotionEvent.PointerCoords[] mPointerCoords = new MotionEvent.PointerCoords[5];

    public TouchBean() {
    }

    /**
     * Delegates to readFromParcel, so construction from a Parcel and an in-place refill share one
     * read order.
     */
    private TouchBean(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getmAction() {
        return mAction;
    }

    public void setmAction(int mAction) {
        this.mAction = mAction;
    }

    public int getmXCoordinateMax() {
        return mXCoordinateMax;
    }

    public void setmXCoordinateMax(int mXCoordinateMax) {
        this.mXCoordinateMax = mXCoordinateMax;
    }

    public int getmYCoordinateMax() {
        return mYCoordinateMax;
    }

    public void setmYCoordinateMax(int mYCoordinateMax) {
        this.mYCoordinateMax = mYCoordinateMax;
    }

    public int getmXCoordinate1() {
        return mXCoordinate1;
    }

    public void setmXCoordinate1(int mXCoordinate1) {
        this.mXCoordinate1 = mXCoordinate1;
    }

    public int getmYCoordinate1() {
        return mYCoordinate1;
    }

    public void setmYCoordinate1(int mYCoordinate1) {
        this.mYCoordinate1 = mYCoordinate1;
    }

    public int getmXCoordinate2() {
        return mXCoordinate2;
    }

    public void setmXCoordinate2(int mXCoordinate2) {
        this.mXCoordinate2 = mXCoordinate2;
    }

    public int getmYCoordinate2() {
        return mYCoordinate2;
    }

    public void setmYCoordinate2(int mYCoordinate2) {
        this.mYCoordinate2 = mYCoordinate2;
    }

    public int getmXCoordinate3() {
        return mXCoordinate3;
    }

    public void setmXCoordinate3(int mXCoordinate3) {
        this.mXCoordinate3 = mXCoordinate3;
    }

    public int getmYCoordinate3() {
        return mYCoordinate3;
    }

    public void setmYCoordinate3(int mYCoordinate3) {
        this.mYCoordinate3 = mYCoordinate3;
    }

    public int getmXCoordinate4() {
        return mXCoordinate4;
    }

    public void setmXCoordinate4(int mXCoordinate4) {
        this.mXCoordinate4 = mXCoordinate4;
    }

    public int getmYCoordinate4() {
        return mYCoordinate4;
    }

    public void setmYCoordinate4(int mYCoordinate4) {
        this.mYCoordinate4 = mYCoordinate4;
    }

    public int getmXCoordinate5() {
        return mXCoordinate5;
    }

    public void setmXCoordinate5(int mXCoordinate5) {
        this.mXCoordinate5 = mXCoordinate5;
    }

    public int getmYCoordinate5() {
        return mYCoordinate5;
    }

    public void setmYCoordinate5(int mYCoordinate5) {
        this.mYCoordinate5 = mYCoordinate5;
    }

    public int getmFingerNumbers() {
        return mFingerNumbers;
    }

    public void setmFingerNumbers(int mFingerNumbers) {
        this.mFingerNumbers = mFingerNumbers;
    }


    /**
     * Returns the bean's own array, so writes by the caller change this object.
     */
    public MotionEvent.PointerCoords[] getmPointerCoords() {
        return mPointerCoords;
    }

    /**
     * Stores the given reference; the array length is not checked against five.
     */
    public void setmPointerCoords(MotionEvent.PointerCoords[] mPointerCoords) {
        this.mPointerCoords = mPointerCoords;
    }

    /**
     * Writes fourteen ints: the action, the two maxima, the five x/y pairs in order, then the
     * finger count.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mAction);
        dest.writeInt(mXCoordinateMax);
        dest.writeInt(mYCoordinateMax);
        dest.writeInt(mXCoordinate1);
        dest.writeInt(mYCoordinate1);
        dest.writeInt(mXCoordinate2);
        dest.writeInt(mYCoordinate2);
        dest.writeInt(mXCoordinate3);
        dest.writeInt(mYCoordinate3);
        dest.writeInt(mXCoordinate4);
        dest.writeInt(mYCoordinate4);
        dest.writeInt(mXCoordinate5);
        dest.writeInt(mYCoordinate5);
        dest.writeInt(mFingerNumbers);
    }

    /**
     * Public so an existing instance can be refilled; it overwrites the fourteen parcelled fields
     * in the order writeToParcel wrote them and leaves mPointerCoords as it was. Reading a Parcel
     * written with a different layout would shift every value after the first mismatch.
     */
    public void readFromParcel(Parcel in) {
        mAction = in.readInt();
        mXCoordinateMax = in.readInt();
        mYCoordinateMax = in.readInt();
        mXCoordinate1 = in.readInt();
        mYCoordinate1 = in.readInt();
        mXCoordinate2 = in.readInt();
        mYCoordinate2 = in.readInt();
        mXCoordinate3 = in.readInt();
        mYCoordinate3 = in.readInt();
        mXCoordinate4 = in.readInt();
        mYCoordinate4 = in.readInt();
        mXCoordinate5 = in.readInt();
        mYCoordinate5 = in.readInt();
        mFingerNumbers = in.readInt();
    }
}
