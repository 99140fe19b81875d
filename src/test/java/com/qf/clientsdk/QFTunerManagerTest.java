/*
 * Checks that QFTunerManager turns tuner calls into MCU frames and turns MCU reports into
 * TunerObserver callbacks. A McuManager is registered as the mcu_service system service: its
 * sentFrames list records what the SDK sends, and deliver feeds bytes back in. setUp clears the
 * QFCoreManager singleton and initialises it again, so each test talks to its own McuManager. The
 * tests that check frames each set the 9863 flag first, so no result depends on what an earlier
 * test left on the tuner.
 */
package com.qf.clientsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.qf.mcu.McuManager;

import com.qf.clientsdk.listeners.TunerObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QFTunerManagerTest {
    private final McuManager mcu = new McuManager();
    private final QFTunerManager tuner = QFTunerManager.getInstance();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setSystemService("mcu_service", mcu);
        // Nulling the static field makes getInstance build a new core manager that picks up the
        // McuManager registered just above, not one from an earlier test.
        QFCoreManager.mCoreManager = null;
        QFCoreManager.getInstance().initCoreManager(new ClientSdkParam(app, "test", ClientSdkParam.SDKAPI.DEFALUT));
    }

    /** Frames the MCU got, "|"-separated, each as hex bytes; clears them. */
    static String sent(McuManager mcu) {
        StringBuilder sb = new StringBuilder();
        for (byte[] f : mcu.sentFrames) {
            // The bar goes only between frames, never before the first.
            if (sb.length() > 0) sb.append('|');
            // Each byte becomes two uppercase hex digits with single spaces between them; for
            // example the frame {0xA0, 0x40} gives "A0 40".
            for (int i = 0; i < f.length; i++) sb.append(i > 0 ? " " : "").append(String.format("%02X", f[i]));
        }
        // Clearing means the next call sees only frames sent after this one.
        mcu.sentFrames.clear();
        return sb.toString();
    }

    @Test
    public void tunerCommandsReachTheMcu() {
        tuner.setUse9863Tuner(true);
        tuner.tune((byte) 0, (byte) 0, 9810);
        tuner.seekForward((byte) 0, (byte) 1);
        tuner.fineBackward((byte) 0, (byte) 0);
        tuner.scan((byte) 0, (byte) 0);
        tuner.stopScan((byte) 0, (byte) 0);
        tuner.tuneExt((byte) 1, (byte) 2, (byte) 0, 1008);
        tuner.setLocAndST((byte) 1, (byte) 0);
        tuner.setRdsSwitch(3, (byte) 1, (byte) 0, (byte) 1);
        // Eight calls give eight frames. The frequency is big-endian in the last bytes: tune 9810
        // ends in 26 52 (0x2652 = 9810), and tuneExt 1008 ends in 03 F0 (0x3F0 = 1008).
        assertEquals("A0 00 26 52|A0 21 00 00 00|A0 04 00 00 00|A0 05 00 00 00|A0 06 00 00 00"
                + "|A0 00 12 03 F0|A1 02|A2 1D", sent(mcu));

        tuner.setUse9863Tuner(false);
        tuner.tune((byte) 1, (byte) 0, 1008);
        tuner.seekBackward((byte) 0, (byte) 1);
        tuner.fineForward((byte) 0, (byte) 0);
        tuner.scan((byte) 0, (byte) 0);
        tuner.stopScan((byte) 1, (byte) 0);
        // On the default tuner each command goes out as an 18 07 frame. Tune 1008 again ends in 03
        // F0, while the other commands carry 00 00.
        assertEquals("18 07 80 03 F0|18 07 42 00 00|18 07 05 00 00|18 07 03 00 00|18 07 84 00 00", sent(mcu));
    }

    @Test
    public void mcuTunerReportsReachTheTools() {
        List<String> got = new ArrayList<>();
        // Each callback is recorded as text, so one list checks both the order and the arguments
        // of every report.
        TunerObserver tool = new TunerObserver() {
            @Override public void onTunerTune(byte band, int f) { got.add("tune " + band + " " + f); }
            @Override public void onTunerSeekForward(byte band, int f, byte save) { got.add("seek+ " + band + " " + f + " " + save); }
            @Override public void onTunerScanning(byte band, int f, byte save, byte dir) { got.add("scan " + f + " " + dir); }
            @Override public void onTunerSearchStateChange(int state) { got.add("search " + state); }
            @Override public void onTuneSTInfo(int st) { got.add("st " + st); }
        };
        tuner.setTunerTool(tool);
        // The last two bytes, 03 F0, arrive as frequency 1008 in a seek-forward callback.
        mcu.deliver(new byte[]{0x21, (byte) 0x89, 0x03, (byte) 0xF0});
        // Bytes 27 10 give 10000 in a scan callback, and the same report raises search state 5.
        // isTunerScanning is read here, before the next report brings search state 0.
        mcu.deliver(new byte[]{(byte) 0xB0, 0x45, 0x27, 0x10});
        boolean scanning = tuner.isTunerScanning();
        mcu.deliver(new byte[]{(byte) 0xB0, 0x00, 0x26, 0x52});
        mcu.deliver(new byte[]{(byte) 0xB3, 0x01});
        // Removed so the observer does not stay attached to the tuner for later tests.
        tuner.removeTunerTool(tool);
        assertTrue(scanning);
        assertEquals(List.of("seek+ 1 1008 1", "scan 10000 5", "search 5", "tune 0 9810", "search 0", "st 1"), got);
    }

    @Test
    public void zoneOn9863IsATunerCommand() {
        tuner.setUse9863Tuner(true);
        tuner.setTunerZone((byte) 1);
        // With the 9863 flag set, setTunerZone goes out as an A0 frame like the other 9863 tuner
        // commands.
        assertEquals("A0 40", sent(mcu));
    }

    @Test
    public void extCommandsOnDefaultTunerAreSent() {
        tuner.setUse9863Tuner(false);
        // The Ext variants send the same 18 07 frames as the plain calls. tuneExt 1008 matches
        // tune's 18 07 80 03 F0, and scanExt matches scan's 18 07 03 00 00.
        tuner.tuneExt((byte) 1, (byte) 0, (byte) 0, 1008);
        tuner.seekForwardExt((byte) 0, (byte) 1, (byte) 0);
        tuner.scanExt((byte) 0, (byte) 0, (byte) 0);
        assertEquals("18 07 80 03 F0|18 07 41 00 00|18 07 03 00 00", sent(mcu));
    }
}
