/*
 * Builds tuner command frames for the 9863 MCU path and sends nothing. The plain methods pack area
 * and band bits beside an action code in byte 1. The Ext methods use a five-byte frame with the
 * action in byte 1 and the selector and area as nibbles of byte 2. Frames that carry a frequency
 * append it as two bytes, high byte first, taken from ByteTool.int2Bytes. One shared instance
 * comes from getInstance, and the factory holds no other state.
 */
package com.qf.clientsdk.tuner;

import android.util.Log;

import com.qf.clientsdk.Mcu9863Constant;
import com.qf.clientsdk.utils.ByteTool;

public class Tuner9863CmdFactory implements ITuner {

    private static final String TAG = "Tuner9863CmdFactory";
    private static Tuner9863CmdFactory instance = null;
    private static final Object mLock = new Object();

    /**
     * Action codes written into byte 1; the fine-tuning and auto-scan codes differ from the ones
     * TunerCmdFactory uses for the same actions.
     */
    private static final byte SEEK_FORWARD = 0x01;
    private static final byte SEEK_BACKWARD = 0x02;
    private static final byte FINE_FORWARD = 0x03;
    private static final byte FINE_BACKWARD = 0x04;
    private static final byte AUTO_SCAN_BEGIN = 0x05;
    private static final byte AUTO_SCAN_STOP = 0x06;
    private static final byte TUNE_FREQUENCY = 0x00;

    /**
     * Creates the instance on the first call under mLock, checking again inside the lock so two
     * racing callers still get one object.
     */
    public static Tuner9863CmdFactory getInstance(){
        if (instance==null){
            synchronized (mLock){
                if (instance==null){
                    instance = new Tuner9863CmdFactory();
                }
            }
        }
        return instance;
    }

    private Tuner9863CmdFactory() {
    }

    @Override
    public byte[] tune(byte band, byte area, int freq) {
        byte[] cmds = new byte[4];
        cmds[0] = (byte) Mcu9863Constant.CMD_ARM2MCU_TUNER_SETTING_TUNE;

        //03 0x7f:0000 , 0 0000 0000
        byte cmd2 = TUNE_FREQUENCY;
        //03 band&area and cmd
        cmd2 = (byte) (cmd2 | area<<6);//03+
        // Clears bit 7 before the band is ORed in, so only the low bit of area survives at bit 6:
        // area 3 gives 0xC0 and then 0x40. Band 1 with area 1 ends as 0xC0.
        cmd2 = (byte) (cmd2 &0x7f);
        cmd2 = (byte) (cmd2 | band<<7);//03+
        cmds[1] = cmd2;

        // int2Bytes returns the low byte first, so the swap puts the high byte first: freq 8750
        // (0x222E) gives 0x22 then 0x2E. Bits above 16 are dropped.
        byte[] freqb = ByteTool.int2Bytes(freq,2);
        cmds[2] = freqb[1];
        cmds[3] = freqb[0];
        return cmds;
    }

    @Override
    public byte[] tuneExt(byte tunerTypeSelector, byte area, byte notUse, int freq) {
        Log.d(TAG, "tuneExt - band: "+tunerTypeSelector +" - area: "+area+" - freq: "+freq);

        // Unlike tune, the action stays a whole byte and the frequency moves to bytes 3 and 4.
        // area is not masked, so a value above 15 or a negative one spills into the selector
        // nibble; selector 1 with area 2 gives 0x12.
        byte[] cmds = new byte[5];
        cmds[0] = (byte) Mcu9863Constant.CMD_ARM2MCU_TUNER_SETTING_TUNE;

        // TUNE_FREQUENCY = 0
        cmds[1] = TUNE_FREQUENCY;
        //03 band in the upper nibble, area in the lower nibble
        cmds[2] = (byte) (tunerTypeSelector << 4 | area);

        byte[] freqb = ByteTool.int2Bytes(freq,2);
        cmds[3] = freqb[1];
        cmds[4] = freqb[0];

        Log.d(TAG, "tuneExt - cmds: " + ByteTool.ByteToString(cmds));

        return cmds;
    }

    /**
     * area is not masked: area 1 gives 0x40, area 2 sets bit 7, and area 4 shifts out of the byte
     * to 0.
     */
    @Override
    public byte[] requestSetTunerZone(byte area) {
        // Tuner group 0xa0 with the area at bit 6, as tune() places it.
        return new byte[]{(byte) Mcu9863Constant.CMD_ARM2MCU_TUNER_SETTING_TUNE, (byte) (area << 6)};
    }

    @Override
    public byte[] requestTunerAutoScan(byte band, byte area) {
        return toTunerCommand(band,area,AUTO_SCAN_BEGIN);
    }

    @Override
    public byte[] requestTunerAutoScanExt(byte tunerTypeSelector, byte area, byte notUse) {
        return toTunerCommandExt(tunerTypeSelector,area,notUse,AUTO_SCAN_BEGIN);
    }

    @Override
    public byte[] requestTunerStopAutoScan(byte band, byte area) {
        return toTunerCommand(band,area,AUTO_SCAN_STOP);
    }

    @Override
    public byte[] requestTunerStopAutoScanExt(byte tunerTypeSelector, byte area, byte notUse) {
        return toTunerCommandExt(tunerTypeSelector,area,notUse,AUTO_SCAN_STOP);
    }

    @Override
    public byte[] requestTunerSeekForward(byte band, byte area) {
        return toTunerCommand(band,area,SEEK_FORWARD);
    }

    @Override
    public byte[] requestTunerSeekForwardExt(byte tunerTypeSelector, byte area, byte notUse) {
        return toTunerCommandExt(tunerTypeSelector,area,notUse,SEEK_FORWARD);
    }

    @Override
    public byte[] requestTunerSeekBackward(byte band, byte area) {
        return toTunerCommand(band,area,SEEK_BACKWARD);
    }

    @Override
    public byte[] requestTunerSeekBackwardExt(byte tunerTypeSelector, byte area, byte notUse) {
        return toTunerCommandExt(tunerTypeSelector,area,notUse,SEEK_BACKWARD);
    }

    @Override
    public byte[] requestTunerFineForward(byte band, byte area) {
        return toTunerCommand(band,area,FINE_FORWARD);
    }

    @Override
    public byte[] requestTunerFineForwardExt(byte tunerTypeSelector, byte area, byte notUse) {
        return toTunerCommandExt(tunerTypeSelector,area,notUse,FINE_FORWARD);
    }

    @Override
    public byte[] requestTunerFineBackward(byte band, byte area) {
        return toTunerCommand(band,area,FINE_BACKWARD);
    }

    @Override
    public byte[] requestTunerFineBackwardExt(byte tunerTypeSelector, byte area, byte notUse) {
        return toTunerCommandExt(tunerTypeSelector,area,notUse,FINE_BACKWARD);
    }

    @Override
    public byte[] setLocAndST(byte loc, byte st) {
        Log.d(TAG, "setLocAndST - loc: "+loc +" - st: "+st);

        //37 Loc:Stereo=1:0
        byte[] cmds = new byte[2];
        cmds[0] = (byte) Mcu9863Constant.CMD_ARM2MCU_TUNER_SETTING_LOC_AND_ST;
        // loc moves to bit 1 and st is ORed into bit 0 unmasked, so an st above 1 overlaps loc;
        // loc 1 with st 0 gives 0x02.
        byte cmd2 = loc;
        cmd2 = (byte) (cmd2 << 1);
        cmd2 = (byte) (cmd2 | st);
        cmds[1] = cmd2;

        Log.d(TAG, "setLocAndST - cmds: " + ByteTool.ByteToString(cmds));

        return cmds;
    }

    @Override
    public byte[] setRdsSwitch(int pty, byte ta, byte af, byte rds) {
        Log.d(TAG, "setRdsSwitch - pty: "+pty +" - ta: "+ta+" - af: "+af +" - rds: "+rds);

        //0a CMD_A2_RDS_SW     | 8PTY_4TA_2AF_1RDS  0xXXXX XXXX
        byte[] cmds = new byte[2];
        cmds[0] = (byte) Mcu9863Constant.CMD_ARM2MCU_TUNER_SETTING_RDS;
        // pty keeps its low five bits in bits 3 to 7, and higher bits fall off through the mask,
        // so pty 32 becomes 0. pty 3 with ta 1, af 0 and rds 1 gives 0x18, then 0x1C, then 0x1D.
        pty = pty<<3;
        int mask = 0xf8;//b1111_1000
        pty = pty&mask;
        byte cmd2 = (byte) pty;
        cmd2 = (byte) (cmd2 | ta<<2);
        cmd2 = (byte) (cmd2 | af<<1);
        cmd2 = (byte) (cmd2 | rds);
        cmds[1] = cmd2;

        Log.d(TAG, "setRdsSwitch - cmds: " + ByteTool.ByteToString(cmds));

        return cmds;
    }

    /**
     * Only bytes 0 and 1 are written, so the other three bytes of the five-byte frame stay zero.
     * Bit 5 is cleared and area is ORed there unmasked, so values above 1 reach higher bits.
     * SEEK_FORWARD with area 1 gives 0x01 and then 0x21.
     */
    private byte[] toTunerCommand(byte band, byte area, byte cmd) {
        byte[] cmds = new byte[5];
        cmds[0] = (byte) Mcu9863Constant.CMD_ARM2MCU_TUNER_SETTING_TUNE;

        byte cmd2 = cmd;

        //03 band&area and cmd
        cmd2 = (byte) (cmd2 &0xdf);
        cmd2 = (byte) (cmd2 | area<<5);//03+
        cmds[1] = cmd2;
        return cmds;
    }

    /**
     * Same layout as tuneExt, with the action in place of TUNE_FREQUENCY and no frequency, so
     * bytes 3 and 4 stay zero. AUTO_SCAN_BEGIN with selector 1 and area 0 gives byte 1 = 0x05 and
     * byte 2 = 0x10.
     */
    private byte[] toTunerCommandExt(byte tunerTypeSelector, byte area, byte notUse, byte cmd) {
        Log.d(TAG, "toTunerCommandExt - band: "+tunerTypeSelector +" - area: "+area +" - action: "+cmd);

        byte[] cmds = new byte[5];
        cmds[0] = (byte) Mcu9863Constant.CMD_ARM2MCU_TUNER_SETTING_TUNE;
        cmds[1] = cmd;

        // band in the upper nibble, area in the lower nibble
        cmds[2] = (byte) (tunerTypeSelector << 4 | area);

        Log.d(TAG, "toTunerCommandExt - cmds: " + ByteTool.ByteToString(cmds));

        return cmds;
    }
}
