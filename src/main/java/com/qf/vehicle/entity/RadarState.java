/*
 * Carries a snapshot of radar readings through an Android Parcel: a state byte, plus a byte level
 * and an int distance for each sensor. There are three front sensors per side, three back sensors
 * per side and four side sensors per side. writeToParcel flattens the fields in a fixed order, and
 * the private Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * the two must change together. isRadarStatusNotEquals compares two snapshots field by field to
 * tell whether any reading changed, and toString prints the front and back levels.
 */
package com.qf.vehicle.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RadarState implements Parcelable {

    /**
     * Android's Parcel machinery calls this to rebuild instances; createFromParcel delegates to
     * the private constructor, which must read exactly what writeToParcel wrote, and newArray
     * returns an array of null slots of the requested size.
     */
    public static final Creator<RadarState> CREATOR = new Creator<RadarState>() {
        @Override
        public RadarState createFromParcel(Parcel source) {
            return new RadarState(source);
        }

        @Override
        public RadarState[] newArray(int size) {
            return new RadarState[size];
        }
    };

    /**
     * Byte constants; BothFrontBack (3) is the bitwise OR of Front (1) and Back (2).
     */
    public interface RadarType {
        byte Front = 1;

        byte Back = 2;

        byte BothFrontBack = 3;
    }

    /**
     * First value in the parcel layout, written and read as a single byte.
     */
    public byte mState;

    /**
     * Every level and every distance starts at -1; a freshly constructed object keeps these until
     * a caller assigns the public fields, while one built from a Parcel replaces all of them.
     */
    public byte mLeftFront1Level = -1;
    public byte mLeftFront2Level = -1;
    public byte mLeftFront3Level = -1;
    public byte mRightFront1Level = -1;
    public byte mRightFront2Level = -1;
    public byte mRightFront3Level = -1;
    public int mLeftFront1Distance = -1;
    public int mLeftFront2Distance = -1;
    public int mLeftFront3Distance = -1;
    public int mRightFront1Distance = -1;
    public int mRightFront2Distance = -1;
    public int mRightFront3Distance = -1;

    /**
     * The back group mirrors the front group: six byte levels then six int distances, in the same
     * left 1-3, right 1-3 order that the parcel layout uses.
     */
    public byte mLeftBack1Level = -1;
    public byte mLeftBack2Level = -1;
    public byte mLeftBack3Level = -1;
    public byte mRightBack1Level = -1;
    public byte mRightBack2Level = -1;
    public byte mRightBack3Level = -1;
    public int mLeftBack1Distance = -1;
    public int mLeftBack2Distance = -1;
    public int mLeftBack3Distance = -1;
    public int mRightBack1Distance = -1;
    public int mRightBack2Distance = -1;
    public int mRightBack3Distance = -1;

    /**
     * The side group has four sensors per side rather than three, giving eight levels and eight
     * distances; the parcel layout keeps all eight levels ahead of all eight distances.
     */
    public byte mLeftSide1Level = -1;
    public byte mLeftSide2Level = -1;
    public byte mLeftSide3Level = -1;
    public byte mLeftSide4Level = -1;
    public byte mRightSide1Level = -1;
    public byte mRightSide2Level = -1;
    public byte mRightSide3Level = -1;
    public byte mRightSide4Level = -1;
    public int mLeftSide1Distance = -1;
    public int mLeftSide2Distance = -1;
    public int mLeftSide3Distance = -1;
    public int mLeftSide4Distance = -1;
    public int mRightSide1Distance = -1;
    public int mRightSide2Distance = -1;
    public int mRightSide3Distance = -1;
    public int mRightSide4Distance = -1;

    /**
     * Leaves mState at 0 and every level and distance at its -1 initial value.
     */
    public RadarState() {

    }

    /**
     * Reads 41 values, 21 bytes and 20 ints: the state, then for front, back and side in turn the
     * levels followed by the distances. Each read must match the type and position of the
     * corresponding write in writeToParcel; swapping a readByte for a readInt or reordering two
     * lines shifts every later field.
     */
    private RadarState(Parcel source) {
        mState = source.readByte();

        mLeftFront1Level = source.readByte();
        mLeftFront2Level = source.readByte();
        mLeftFront3Level = source.readByte();
        mRightFront1Level = source.readByte();
        mRightFront2Level = source.readByte();
        mRightFront3Level = source.readByte();
        mLeftFront1Distance = source.readInt();
        mLeftFront2Distance = source.readInt();
        mLeftFront3Distance = source.readInt();
        mRightFront1Distance = source.readInt();
        mRightFront2Distance = source.readInt();
        mRightFront3Distance = source.readInt();

        mLeftBack1Level = source.readByte();
        mLeftBack2Level = source.readByte();
        mLeftBack3Level = source.readByte();
        mRightBack1Level = source.readByte();
        mRightBack2Level = source.readByte();
        mRightBack3Level = source.readByte();
        mLeftBack1Distance = source.readInt();
        mLeftBack2Distance = source.readInt();
        mLeftBack3Distance = source.readInt();
        mRightBack1Distance = source.readInt();
        mRightBack2Distance = source.readInt();
        mRightBack3Distance = source.readInt();

        mLeftSide1Level = source.readByte();
        mLeftSide2Level = source.readByte();
        mLeftSide3Level = source.readByte();
        mLeftSide4Level = source.readByte();
        mRightSide1Level = source.readByte();
        mRightSide2Level = source.readByte();
        mRightSide3Level = source.readByte();
        mRightSide4Level = source.readByte();
        mLeftSide1Distance = source.readInt();
        mLeftSide2Distance = source.readInt();
        mLeftSide3Distance = source.readInt();
        mLeftSide4Distance = source.readInt();
        mRightSide1Distance = source.readInt();
        mRightSide2Distance = source.readInt();
        mRightSide3Distance = source.readInt();
        mRightSide4Distance = source.readInt();
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same 41 values in the same order the private constructor reads them, so adding a
     * field means adding it at matching positions in both methods. The flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(mState);

        dest.writeByte(mLeftFront1Level);
        dest.writeByte(mLeftFront2Level);
        dest.writeByte(mLeftFront3Level);
        dest.writeByte(mRightFront1Level);
        dest.writeByte(mRightFront2Level);
        dest.writeByte(mRightFront3Level);
        dest.writeInt(mLeftFront1Distance);
        dest.writeInt(mLeftFront2Distance);
        dest.writeInt(mLeftFront3Distance);
        dest.writeInt(mRightFront1Distance);
        dest.writeInt(mRightFront2Distance);
        dest.writeInt(mRightFront3Distance);

        dest.writeByte(mLeftBack1Level);
        dest.writeByte(mLeftBack2Level);
        dest.writeByte(mLeftBack3Level);
        dest.writeByte(mRightBack1Level);
        dest.writeByte(mRightBack2Level);
        dest.writeByte(mRightBack3Level);
        dest.writeInt(mLeftBack1Distance);
        dest.writeInt(mLeftBack2Distance);
        dest.writeInt(mLeftBack3Distance);
        dest.writeInt(mRightBack1Distance);
        dest.writeInt(mRightBack2Distance);
        dest.writeInt(mRightBack3Distance);

        dest.writeByte(mLeftSide1Level);
        dest.writeByte(mLeftSide2Level);
        dest.writeByte(mLeftSide3Level);
        dest.writeByte(mLeftSide4Level);
        dest.writeByte(mRightSide1Level);
        dest.writeByte(mRightSide2Level);
        dest.writeByte(mRightSide3Level);
        dest.writeByte(mRightSide4Level);
        dest.writeInt(mLeftSide1Distance);
        dest.writeInt(mLeftSide2Distance);
        dest.writeInt(mLeftSide3Distance);
        dest.writeInt(mLeftSide4Distance);
        dest.writeInt(mRightSide1Distance);
        dest.writeInt(mRightSide2Distance);
        dest.writeInt(mRightSide3Distance);
        dest.writeInt(mRightSide4Distance);
    }

    /**
     * Returns true when any level or distance differs between the two snapshots. When either
     * argument is null it returns false, so a caller checking for change treats a missing snapshot
     * as unchanged. Two snapshots with equal readings also give false.
     */
    public static boolean isRadarStatusNotEquals(RadarState state1, RadarState state2) {
        if (null == state1 || null == state2)
            return false;

        // Short-circuits at the first difference. For example, if only mRightSide4Distance
        // differs, say 120 against 80, every earlier comparison is false and that last one makes
        // the result true.
        return state1.mLeftFront1Level != state2.mLeftFront1Level
                || state1.mLeftFront2Level != state2.mLeftFront2Level
                || state1.mLeftFront3Level != state2.mLeftFront3Level
                || state1.mRightFront3Level != state2.mRightFront3Level
                || state1.mRightFront2Level != state2.mRightFront2Level
                || state1.mRightFront1Level != state2.mRightFront1Level

                || state1.mLeftBack1Level != state2.mLeftBack1Level
                || state1.mLeftBack2Level != state2.mLeftBack2Level
                || state1.mLeftBack3Level != state2.mLeftBack3Level
                || state1.mRightBack3Level != state2.mRightBack3Level
                || state1.mRightBack2Level != state2.mRightBack2Level
                || state1.mRightBack1Level != state2.mRightBack1Level

                || state1.mLeftFront1Distance != state2.mLeftFront1Distance
                || state1.mLeftFront2Distance != state2.mLeftFront2Distance
                || state1.mLeftFront3Distance != state2.mLeftFront3Distance
                || state1.mRightFront3Distance != state2.mRightFront3Distance
                || state1.mRightFront2Distance != state2.mRightFront2Distance
                || state1.mRightFront1Distance != state2.mRightFront1Distance

                || state1.mLeftBack1Distance != state2.mLeftBack1Distance
                || state1.mLeftBack2Distance != state2.mLeftBack2Distance
                || state1.mLeftBack3Distance != state2.mLeftBack3Distance
                || state1.mRightBack3Distance != state2.mRightBack3Distance
                || state1.mRightBack2Distance != state2.mRightBack2Distance
                || state1.mRightBack1Distance != state2.mRightBack1Distance

                || state1.mLeftSide1Level != state2.mLeftSide1Level
                || state1.mLeftSide2Level != state2.mLeftSide2Level
                || state1.mLeftSide3Level != state2.mLeftSide3Level
                || state1.mLeftSide4Level != state2.mLeftSide4Level
                || state1.mRightSide1Level != state2.mRightSide1Level
                || state1.mRightSide2Level != state2.mRightSide2Level
                || state1.mRightSide3Level != state2.mRightSide3Level
                || state1.mRightSide4Level != state2.mRightSide4Level

                || state1.mLeftSide1Distance != state2.mLeftSide1Distance
                || state1.mLeftSide2Distance != state2.mLeftSide2Distance
                || state1.mLeftSide3Distance != state2.mLeftSide3Distance
                || state1.mLeftSide4Distance != state2.mLeftSide4Distance
                || state1.mRightSide1Distance != state2.mRightSide1Distance
                || state1.mRightSide2Distance != state2.mRightSide2Distance
                || state1.mRightSide3Distance != state2.mRightSide3Distance
                || state1.mRightSide4Distance != state2.mRightSide4Distance;

    }

    /**
     * Lists the twelve front and back levels only, each after a text label. The order is left 1-3
     * then right 3-1 for the front, and the same again for the back; side sensors and all
     * distances are left out. A default-constructed object prints -1 for all twelve.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Radar: 左前1:").append(mLeftFront1Level);
        sb.append(" 左前2:").append(mLeftFront2Level);
        sb.append(" 左前3:").append(mLeftFront3Level);
        sb.append(" 右前3:").append(mRightFront3Level);
        sb.append(" 右前2:").append(mRightFront2Level);
        sb.append(" 右前1:").append(mRightFront1Level);
        sb.append(" 左后1:").append(mLeftBack1Level);
        sb.append(" 左后2:").append(mLeftBack2Level);
        sb.append(" 左后3:").append(mLeftBack3Level);
        sb.append(" 右后3:").append(mRightBack3Level);
        sb.append(" 右后2:").append(mRightBack2Level);
        sb.append(" 右后1:").append(mRightBack1Level);

        return sb.toString();
    }
}
