package com.qf.clientsdk.tuner;

/**
 * Every method returns a command frame and sends nothing. The Ext forms take an extra type byte.
 * TunerCmdFactory returns null from some methods, so check for it before sending.
 */
public interface ITuner {

    byte[] tune(byte band, byte area, int freq);

    byte[] tuneExt(byte band, byte area,byte type, int freq);

    byte[] requestSetTunerZone(byte area); //区域设置


    byte[] requestTunerAutoScan(byte band, byte area); //自动扫频

    byte[] requestTunerAutoScanExt(byte band, byte area,byte type); //自动扫频


    byte[] requestTunerStopAutoScan(byte band, byte area); //停止扫频

    byte[] requestTunerStopAutoScanExt(byte band, byte area,byte type); //停止扫频


    byte[] requestTunerSeekForward(byte band, byte area); //搜索前进

    byte[] requestTunerSeekForwardExt(byte band, byte area,byte type); //搜索前进


    byte[] requestTunerSeekBackward(byte band, byte area); //搜索后退

    byte[] requestTunerSeekBackwardExt(byte band, byte area,byte type); //搜索后退


    byte[] requestTunerFineForward(byte band, byte area); //精准向前

    byte[] requestTunerFineForwardExt(byte band, byte area,byte type); //精准向前


    byte[] requestTunerFineBackward(byte band, byte area); //精准向后

    byte[] requestTunerFineBackwardExt(byte band, byte area,byte type); //精准向后



    byte[] setLocAndST(byte loc, byte st);

    byte[] setRdsSwitch(int pty,byte ta, byte af, byte rds);
}
