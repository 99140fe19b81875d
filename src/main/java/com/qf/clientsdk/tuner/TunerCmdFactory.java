/*
 * Builds four-byte tuner frames for the non-9863 path, each with the action code in the low bits
 * of byte 1, the area at bit 6 and the band at bit 7. tune appends the frequency high byte first.
 * Each Ext method passes on all but its extra byte and returns its plain counterpart's frame. One
 * shared instance comes from getInstance.
 */
package com.qf.clientsdk.tuner;

import com.qf.clientsdk.utils.ByteTool;

/**
 * Frames here are four bytes and start with 0x07. The Ext forms build the plain frame, which has
 * no place for the type byte; zone, LOC/ST and RDS have no command on this path and return null.
 */
public class TunerCmdFactory implements ITuner {

    /**
     * Action codes sit in the low bits of byte 1; toTunerCommand clears bits 6 and 7 of the code
     * before placing area and band there.
     */
    public static final byte SEEK_FORWARD = 0x01;
    public static final byte SEEK_BACKWARD = 0x02;
    public static final byte FINE_FORWARD = 0x05;
    public static final byte FINE_BACKWARD = 0x06;
    public static final byte AUTO_SCAN_BEGIN = 0x03;
    public static final byte AUTO_SCAN_STOP = 0x04;
    public static final byte TUNE_FREQUENCY = 0x00;
    private static TunerCmdFactory instance = null;
    private static final Object mLock = new Object();

    /**
     * Lazily creates the single instance; the second null check inside mLock keeps racing callers
     * from making two.
     */
    public static TunerCmdFactory getInstance() {
        if (instance == null) {
            synchronized (mLock) {
                if (instance == null) {
                    instance = new TunerCmdFactory();
                }
            }
        }

        return instance;
    }

    private TunerCmdFactory() {

    }

    @Override
    public byte[] tune(byte band, byte area, int frequency) {
        // Same byte-1 packing as toTunerCommand with action 0, then the frequency high byte first:
        // band 0, area 1 and frequency 1000 (0x03E8) give 07 40 03 E8.
        byte[] cmds = new byte[4];
        cmds[0] = (byte) 0x07;

        // 03 - 0 0000 0000 0~1
        byte cmd2 = TUNE_FREQUENCY;
        // 03 - area: LSB:6 ,LSB:7 - band
        cmd2 = (byte) (cmd2 | (area << 6));// 2**6
        cmd2 = (byte) (cmd2 & 0x7f);// 1111111
        cmd2 = (byte) (cmd2 | (band << 7));// 2**7
        cmds[1] = cmd2;

        byte[] freqb = ByteTool.int2Bytes(frequency, 2);
        cmds[2] = freqb[1];
        cmds[3] = freqb[0];
        return cmds;
    }

    /**
     * The option byte is not used; the result is the frame tune builds.
     */
    @Override
    public byte[] tuneExt(byte band, byte area, byte option, int freq) {
        return tune(band, area, freq);
    }

    @Override
    public byte[] requestSetTunerZone(byte area) {
        return null;
    }

    @Override
    public byte[] requestTunerAutoScan(byte band, byte area) {
        return toTunerCommand(band, area, AUTO_SCAN_BEGIN);
    }

    @Override
    public byte[] requestTunerAutoScanExt(byte band, byte area, byte option) {
        return requestTunerAutoScan(band, area);
    }

    @Override
    public byte[] requestTunerStopAutoScan(byte band, byte area) {
        return toTunerCommand(band, area, AUTO_SCAN_STOP);
    }

    @Override
    public byte[] requestTunerStopAutoScanExt(byte band, byte area, byte option) {
        return requestTunerStopAutoScan(band, area);
    }

    @Override
    public byte[] requestTunerSeekForward(byte band, byte area) {
        return toTunerCommand(band, area, SEEK_FORWARD);
    }

    @Override
    public byte[] requestTunerSeekForwardExt(byte band, byte area, byte option) {
        return requestTunerSeekForward(band, area);
    }

    @Override
    public byte[] requestTunerSeekBackward(byte band, byte area) {
        return toTunerCommand(band, area, SEEK_BACKWARD);
    }

    @Override
    public byte[] requestTunerSeekBackwardExt(byte band, byte area, byte option) {
        return requestTunerSeekBackward(band, area);
    }

    @Override
    public byte[] requestTunerFineForward(byte band, byte area) {
        return toTunerCommand(band, area, FINE_FORWARD);
    }

    @Override
    public byte[] requestTunerFineForwardExt(byte band, byte area, byte option) {
        return requestTunerFineForward(band, area);
    }

    @Override
    public byte[] requestTunerFineBackward(byte band, byte area) {
        return toTunerCommand(band, area, FINE_BACKWARD);
    }

    @Override
    public byte[] requestTunerFineBackwardExt(byte band, byte area, byte option) {
        return requestTunerFineBackward(band, area);
    }

    @Override
    public byte[] setLocAndST(byte loc, byte st) {
        return null;
    }

    @Override
    public byte[] setRdsSwitch(int pty, byte ta, byte af, byte rds) {
        return null;
    }

    private byte[] toTunerCommand(byte band, byte area, byte action) {
        byte[] cmds = new byte[4];
        cmds[0] = (byte) 0x07;

        byte cmd2 = action;
        // Each mask clears the target bit before the OR, and only the low bits of area and band
        // land in the byte: area 2 shifts to bit 7 and is then cleared, and band 2 shifts past the
        // byte. SEEK_BACKWARD with area 1 and band 1 gives 0x02, then 0x42, 0x42 and finally 0xC2.
        cmd2 = (byte) (cmd2 & 0xbf);// 10111111
        // 03 - area: LSB:6
        cmd2 = (byte) (cmd2 | (area << 6));// 2**6
        cmd2 = (byte) (cmd2 & 0x7f);// 1111111
        // 03 - band: LSB:7
        cmd2 = (byte) (cmd2 | (band << 7));// 2**7
        cmds[1] = cmd2;
        return cmds;
    }
}
