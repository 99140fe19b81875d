/*
 * Snapshot of the car's original head unit display: work mode, radio band and frequency, disk and
 * track indexes, playback time, icon states, volume, DSP values and a display string. The nested
 * interfaces hold the byte codes that the matching fields take. writeToParcel and the private
 * Parcel constructor share one fixed order of ints, bytes and a final string, so any field added
 * to one must be added at the same place in the other. isOriginalCarStateNotEquals compares two
 * snapshots so that a caller can react only when something shown has changed.
 */
package com.qf.vehicle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 原车状态
 */
public class OriginalCarState implements Parcelable {
    /**
     * Codes stored in mWorkMode, from 0x00 for none through 0x06 for phone; no other values are
     * defined here, so a received byte outside 0 to 6 has no named constant.
     */
    public interface WorkMode {
        /**
         * 无
         */
        public final static byte None = 0x00;
        /**
         * 收音机模式
         */
        public final static byte Radio = 0x01;
        /**
         * 多碟模式
         */
        public final static byte MultyDisk = 0x02;
        /**
         * AUX模式
         */
        public final static byte Aux = 0x03;
        /**
         * 蓝牙音乐
         */
        public final static byte BtMusic = 0x04;
        /**
         * USB
         */
        public final static byte Usb = 0x05;
        /**
         * 电话
         */
        public final static byte Phone = 0x06;
    }

    /**
     * Codes stored in mContentDesctiption. They are not contiguous: the string value is 0x0F,
     * while the others run from 0x00 to 0x03.
     */
    public interface ContentDesctiption {
        /**
         * 工作模式
         */
        public final static byte WorkMode = 0x00;
        /**
         * 音量
         */
        public final static byte Volume = 0x01;
        /**
         * mute
         */
        public final static byte Mute = 0x02;
        /**
         * DSP Setting
         */
        public final static byte DspSetting = 0x03;
        /**
         * 字符串通讯
         */
        public final static byte StringSerial = 0x0F;
    }

    /**
     * 频段
     */
    public interface Band {
        /**
         * FM1
         */
        public final static byte FM1 = 0x01;
        /**
         * FM2
         */
        public final static byte FM2 = 0x02;
        /**
         * AM
         */
        public final static byte AM = 0x03;
    }

    /**
     * 图标显示对应的状态
     */
    public interface IconDiskState {
        /**
         * 不显示
         */
        public final static byte Invisible = 0;
        /**
         * 闪烁
         */
        public final static byte IntervalFlash = 1;
        /**
         * 显示
         */
        public final static byte Visible = 3;
    }

    /**
     * Scan的状态
     */
    public interface ScanState {
        /**
         * Value 0. The four ScanState codes fill 0 to 3, and RptState and RandState below follow
         * the same numbering.
         */
        public final static byte None = 0;
        /**
         * 多碟扫描
         */
        public final static byte MultyDiskScan = 1;
        /**
         * 扫描
         */
        public final static byte Scan = 2;
        /**
         * Code 3, the top of the ScanState range; RptState and RandState also end with an
         * Invalidation code of 3.
         */
        public final static byte Invalidation = 3;
    }

    /**
     * Rpt的状态
     */
    public interface RptState {
        /**
         * RptState codes are stored in mRptState, with the same 0 to 3 numbering as ScanState.
         */
        public final static byte None = 0;
        /**
         * 单碟重放
         */
        public final static byte SingleDiskRpt = 1;
        /**
         * 重放
         */
        public final static byte Rpt = 2;
        public final static byte Invalidation = 3;
    }

    /**
     * Rand的状态
     */
    public interface RandState {
        /**
         * RandState codes are stored in mRandState; 1 marks multi-disk random and 2 marks plain
         * random.
         */
        public final static byte None = 0;
        /**
         * 多碟随机
         */
        public final static byte MultyDiskRand = 1;
        /**
         * 随机
         */
        public final static byte Rand = 2;
        public final static byte Invalidation = 3;
    }

    /**
     * Codes stored in mStringPerformanceState: 0 for normal display and 1 for intermittent
     * flashing.
     */
    public interface StringPerformanceState {
        /**
         * 普通状态
         */
        public final static byte Normal = 0;
        /**
         * 间歇闪烁
         */
        public final static byte IntervalFlash = 1;
    }

    /**
     * Leaves every byte and int at 0 and mStringContent at the empty string, so
     * isOriginalCarStateNotEquals reports no difference between two fresh instances.
     */
    public OriginalCarState() {
        // This calls Object's constructor and does nothing beyond the implicit call.
        super();
    }

    /**
     * 设置的类型
     */
    public int mSettingType;

    //////////////////////////////DATA///////////////////////////////

    /**
     * 当前的工作模式，取值见{@link com.qf.vehicle.entity.OriginalCarState.WorkMode}
     */
    public byte mWorkMode;
    /**
     * 内容描述，取值见{@link com.qf.vehicle.entity.OriginalCarState.ContentDesctiption}
     */
    public byte mContentDesctiption;
    /**
     * 当前频段，取值见{@link Band}
     */
    public byte mRadioBandType;
    /**
     * 当前预设台数序号
     */
    public byte mPreFrequencyIndex;
    /**
     * 当前频率
     */
    public int mFrequency;
    /**
     * St灯是否显示
     */
    public byte mSt;
    /**
     * ASL灯是否显示
     */
    public byte mASL;
    /**
     * Disk图标是否需要显示, 取值见{@link com.qf.vehicle.entity.OriginalCarState.IconDiskState}
     */
    public byte mIconDiscIn;
    /**
     * Disk1图标是否需要显示, 取值见{@link com.qf.vehicle.entity.OriginalCarState.IconDiskState}
     */
    public byte mIconDisc1;
    /**
     * Disk2图标是否需要显示, 取值见{@link com.qf.vehicle.entity.OriginalCarState.IconDiskState}
     */
    public byte mIconDisc2;
    /**
     * Disk3图标是否需要显示, 取值见{@link com.qf.vehicle.entity.OriginalCarState.IconDiskState}
     */
    public byte mIconDisc3;
    /**
     * Disk4图标是否需要显示, 取值见{@link com.qf.vehicle.entity.OriginalCarState.IconDiskState}
     */
    public byte mIconDisc4;
    /**
     * Disk5图标是否需要显示, 取值见{@link com.qf.vehicle.entity.OriginalCarState.IconDiskState}
     */
    public byte mIconDisc5;
    /**
     * Disk6图标是否需要显示, 取值见{@link com.qf.vehicle.entity.OriginalCarState.IconDiskState}
     */
    public byte mIconDisc6;
    /**
     * Disk Number
     */
    public byte mDiskIndex;
    /**
     * Play Folder Number
     */
    public int mFolderIndex;
    /**
     * Play File Number
     */
    public int mFileIndex;
    /**
     * Track Index
     */
    public int mTrackIndex;
    /**
     * Play 分钟
     */
    public int mPlayMinutes;
    /**
     * Play 秒数
     */
    public int mPlaySeconds;
    /**
     * 蓝牙图标是否显示
     */
    public byte mIconBt;
    /**
     * 电话图标是否显示
     */
    public byte mIconPhone;
    /**
     * 电话信号强弱
     */
    public byte mIconPhoneSignal;
    /**
     * 扫描的状态图标，取值见{@link com.qf.vehicle.entity.OriginalCarState.ScanState}
     */
    public byte mScanState;
    /**
     * 重放的状态图标，取值见{@link com.qf.vehicle.entity.OriginalCarState.RptState}
     */
    public byte mRptState;
    /**
     * 随机的状态图标，取值见{@link com.qf.vehicle.entity.OriginalCarState.RandState}
     */
    public byte mRandState;
    /**
     * 音量
     */
    public byte mVolume;
    /**
     * DSP 设置类型
     */
    public byte mDspSettingType;
    /**
     * DSP Bass
     */
    public byte mDspBas;
    /**
     * DSP Mid
     */
    public byte mDspMid;
    /**
     * DSP Tre
     */
    public byte mDspTre;
    /**
     * DSP Fad
     */
    public byte mDspFad;
    /**
     * DSP Bal
     */
    public byte mDspBal;
    /**
     * DSP Asl
     */
    public byte mDspAsl;
    /**
     * 是否显示
     */
    public byte mShowModeInfo;
    /**
     * 字符串显示动漫效果,取值见{@link com.qf.vehicle.entity.OriginalCarState.StringPerformanceState}
     */
    public byte mStringPerformanceState;

    //////////////////////////////STRING///////////////////////////////

    /**
     * 字符串的Buf
     */
    public String mStringContent = "";

    /**
     * No file descriptors are written, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Layout: the int mSettingType, four bytes, the int mFrequency, ten bytes, five ints,
        // sixteen bytes, then the string. The Parcel constructor reads the same sequence.
        parcel.writeInt(mSettingType);
        parcel.writeByte(mWorkMode);
        parcel.writeByte(mContentDesctiption);
        parcel.writeByte(mRadioBandType);
        parcel.writeByte(mPreFrequencyIndex);
        // mFrequency is a full int, unlike the one-byte preset index before it, so values above
        // 127 survive the trip.
        parcel.writeInt(mFrequency);
        parcel.writeByte(mSt);
        parcel.writeByte(mASL);
        parcel.writeByte(mIconDiscIn);
        parcel.writeByte(mIconDisc1);
        parcel.writeByte(mIconDisc2);
        parcel.writeByte(mIconDisc3);
        parcel.writeByte(mIconDisc4);
        parcel.writeByte(mIconDisc5);
        parcel.writeByte(mIconDisc6);
        parcel.writeByte(mDiskIndex);
        // The folder, file and track indexes and the play time are ints, while mDiskIndex just
        // before them is a byte.
        parcel.writeInt(mFolderIndex);
        parcel.writeInt(mFileIndex);
        parcel.writeInt(mTrackIndex);
        parcel.writeInt(mPlayMinutes);
        parcel.writeInt(mPlaySeconds);
        parcel.writeByte(mIconBt);
        parcel.writeByte(mIconPhone);
        parcel.writeByte(mIconPhoneSignal);
        parcel.writeByte(mScanState);
        parcel.writeByte(mRptState);
        parcel.writeByte(mRandState);
        parcel.writeByte(mVolume);
        parcel.writeByte(mDspSettingType);
        // After mDspSettingType, the bytes mDspBas, mDspMid, mDspTre, mDspFad, mDspBal and mDspAsl
        // go out in that order.
        parcel.writeByte(mDspBas);
        parcel.writeByte(mDspMid);
        parcel.writeByte(mDspTre);
        parcel.writeByte(mDspFad);
        parcel.writeByte(mDspBal);
        parcel.writeByte(mDspAsl);
        // mShowModeInfo and mStringPerformanceState are the last two bytes, directly before the
        // string.
        parcel.writeByte(mShowModeInfo);
        parcel.writeByte(mStringPerformanceState);
        // The string goes last; if mStringContent was set to null, it is written as null and comes
        // back null.
        parcel.writeString(mStringContent);
    }

    /**
     * Required by Parcelable so the framework can rebuild instances and arrays from a Parcel.
     */
    public static final Creator<OriginalCarState> CREATOR = new Creator<OriginalCarState>() {
        @Override
        public OriginalCarState createFromParcel(Parcel parcel) {
            // Delegates to the private constructor, which consumes the fields in write order.
            return new OriginalCarState(parcel);
        }

        @Override
        public OriginalCarState[] newArray(int i) {
            return new OriginalCarState[i];
        }
    };

    /**
     * Reads in write order. mStringContent may end up null here even though the field starts as
     * the empty string, and a null string makes isOriginalCarStateNotEquals return false for this
     * instance.
     */
    private OriginalCarState(Parcel parcel) {
        // mSettingType comes first as an int, matching the first writeInt; reading it as a byte
        // would misalign every later field.
        mSettingType = parcel.readInt();
        mWorkMode = parcel.readByte();
        mContentDesctiption = parcel.readByte();
        mRadioBandType = parcel.readByte();
        mPreFrequencyIndex = parcel.readByte();
        mFrequency = parcel.readInt();
        mSt = parcel.readByte();
        mASL = parcel.readByte();
        mIconDiscIn = parcel.readByte();
        mIconDisc1 = parcel.readByte();
        mIconDisc2 = parcel.readByte();
        mIconDisc3 = parcel.readByte();
        mIconDisc4 = parcel.readByte();
        mIconDisc5 = parcel.readByte();
        mIconDisc6 = parcel.readByte();
        mDiskIndex = parcel.readByte();
        // Five consecutive ints: folder, file, track, minutes and seconds. Swapping two writes
        // without swapping the matching reads would silently swap their values, since all share
        // the int type.
        mFolderIndex = parcel.readInt();
        mFileIndex = parcel.readInt();
        mTrackIndex = parcel.readInt();
        mPlayMinutes = parcel.readInt();
        mPlaySeconds = parcel.readInt();
        // Sixteen bytes, from mIconBt through mStringPerformanceState, follow before the string.
        mIconBt = parcel.readByte();
        mIconPhone = parcel.readByte();
        mIconPhoneSignal = parcel.readByte();
        mScanState = parcel.readByte();
        mRptState = parcel.readByte();
        mRandState = parcel.readByte();
        mVolume = parcel.readByte();
        mDspSettingType = parcel.readByte();
        mDspBas = parcel.readByte();
        mDspMid = parcel.readByte();
        mDspTre = parcel.readByte();
        mDspFad = parcel.readByte();
        mDspBal = parcel.readByte();
        mDspAsl = parcel.readByte();
        mShowModeInfo = parcel.readByte();
        mStringPerformanceState = parcel.readByte();
        mStringContent = parcel.readString();
    }

    /**
     * 判断两个状态是否不相等，任一状态或其字符串为空时返回false
     */
    public static boolean isOriginalCarStateNotEquals(OriginalCarState first, OriginalCarState second) {
        // Null states or null strings short-circuit to false, meaning "no difference", so a caller
        // cannot tell a null input from an unchanged one.
        if (first == null || second == null || first.mStringContent == null
                || second.mStringContent == null) {
            return false;
        }
        // Every field except mSettingType is compared: numbers by == and the string by equals. For
        // example, two states equal except for mVolume 5 and 6 give true, as do states differing
        // only in strings "abc" and "abd". Two states that differ only in mSettingType give false.
        return !(first.mWorkMode == second.mWorkMode
                && first.mContentDesctiption == second.mContentDesctiption
                && first.mRadioBandType == second.mRadioBandType
                && first.mPreFrequencyIndex == second.mPreFrequencyIndex
                && first.mFrequency == second.mFrequency
                && first.mSt == second.mSt
                && first.mASL == second.mASL
                && first.mIconDiscIn == second.mIconDiscIn
                && first.mIconDisc1 == second.mIconDisc1
                && first.mIconDisc2 == second.mIconDisc2
                && first.mIconDisc3 == second.mIconDisc3
                && first.mIconDisc4 == second.mIconDisc4
                && first.mIconDisc5 == second.mIconDisc5
                && first.mIconDisc6 == second.mIconDisc6
                && first.mDiskIndex == second.mDiskIndex
                && first.mFolderIndex == second.mFolderIndex
                && first.mFileIndex == second.mFileIndex
                && first.mTrackIndex == second.mTrackIndex
                && first.mPlayMinutes == second.mPlayMinutes
                && first.mPlaySeconds == second.mPlaySeconds
                && first.mIconBt == second.mIconBt
                && first.mIconPhone == second.mIconPhone
                && first.mIconPhoneSignal == second.mIconPhoneSignal
                && first.mScanState == second.mScanState
                && first.mRptState == second.mRptState
                && first.mRandState == second.mRandState
                && first.mVolume == second.mVolume
                && first.mDspSettingType == second.mDspSettingType
                && first.mDspBas == second.mDspBas
                && first.mDspMid == second.mDspMid
                && first.mDspTre == second.mDspTre
                && first.mDspFad == second.mDspFad
                && first.mDspBal == second.mDspBal
                && first.mDspAsl == second.mDspAsl
                && first.mShowModeInfo == second.mShowModeInfo
                && first.mStringPerformanceState == second.mStringPerformanceState
                && first.mStringContent.equals(second.mStringContent));
    }

    @Override
    public String toString() {
        // Lists every field except mSettingType, in parcel order, as name:value pairs joined by
        // commas; mStringContent prints as null when it is null.
        return "mWorkMode:" + mWorkMode
                + ",mContentDesctiption:" + mContentDesctiption
                + ",mRadioBandType:" + mRadioBandType
                + ",mPreFrequencyIndex:" + mPreFrequencyIndex
                + ",mFrequency:" + mFrequency
                + ",mSt:" + mSt
                + ",mASL:" + mASL
                + ",mIconDiscIn:" + mIconDiscIn
                + ",mIconDisc1:" + mIconDisc1
                + ",mIconDisc2:" + mIconDisc2
                + ",mIconDisc3:" + mIconDisc3
                + ",mIconDisc4:" + mIconDisc4
                + ",mIconDisc5:" + mIconDisc5
                + ",mIconDisc6:" + mIconDisc6
                + ",mDiskIndex:" + mDiskIndex
                + ",mFolderIndex:" + mFolderIndex
                + ",mFileIndex:" + mFileIndex
                + ",mTrackIndex:" + mTrackIndex
                + ",mPlayMinutes:" + mPlayMinutes
                + ",mPlaySeconds:" + mPlaySeconds
                + ",mIconBt:" + mIconBt
                + ",mIconPhone:" + mIconPhone
                + ",mIconPhoneSignal:" + mIconPhoneSignal
                + ",mScanState:" + mScanState
                + ",mRptState:" + mRptState
                + ",mRandState:" + mRandState
                + ",mVolume:" + mVolume
                + ",mDspSettingType:" + mDspSettingType
                + ",mDspBas:" + mDspBas
                + ",mDspMid:" + mDspMid
                + ",mDspTre:" + mDspTre
                + ",mDspFad:" + mDspFad
                + ",mDspBal:" + mDspBal
                + ",mDspAsl:" + mDspAsl
                + ",mShowModeInfo:" + mShowModeInfo
                + ",mStringPerformanceState:" + mStringPerformanceState
                + ",mStringContent:" + mStringContent;
    }
}
