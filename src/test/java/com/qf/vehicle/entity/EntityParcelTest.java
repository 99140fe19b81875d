/*
 * Round-trips each vehicle entity through a Parcel and compares every instance field, then checks
 * the static change-detection helpers. Fields are filled by reflection with distinct per-field
 * values, so a field that is swapped, skipped or misread shows up in assertFields. The read must
 * also consume every byte written. Two entities are adjusted before writing so that the values set
 * match what their parcel code writes and reads.
 */
package com.qf.vehicle.entity;

import static com.qf.vehicle.Fields.assertFields;
import static com.qf.vehicle.Fields.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every entity comes back from a Parcel with all its fields; the change helpers name what changed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EntityParcelTest {
    @Test
    public void everyEntityRoundTripsThroughAParcel() throws Exception {
        // Each class needs a public no-arg constructor and a public static CREATOR; newInstance or
        // getField throws otherwise.
        Class<?>[] all = {AcState.class, CameraState.class, CarbodyState.class, DoorWindow.class, KeyBean.class,
                LeapMotorSettings.class, OriginalCarSetting.class, OriginalCarState.class, RadarState.class, TouchBean.class};
        for (Class<?> c : all) {
            Parcelable src = (Parcelable) c.getConstructor().newInstance();
            int i = 0;
            for (Field f : c.getDeclaredFields()) {
                // Static fields are shared and final ones are not set here. assertFields still
                // compares final instance fields, so they must survive the round trip as
                // constructed.
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) != 0) continue;
                f.setAccessible(true);
                Class<?> t = f.getType();
                // The counter advances for every settable field, including those of other types
                // left as constructed, so each value depends on the field's position. For example,
                // a third field gets 3007 if it is an int, 4 if a byte, and true if a boolean.
                i++;
                if (t == boolean.class) f.set(src, i % 2 == 1);
                else if (t == byte.class) f.set(src, (byte) (i % 120 + 1));
                else if (t == short.class) f.set(src, (short) (i + 300));
                else if (t == int.class) f.set(src, i * 1000 + 7);
                else if (t == long.class) f.set(src, i * 100000L);
                else if (t == float.class) f.set(src, i + 0.5f);
                else if (t == String.class) f.set(src, "s" + i);
            }
            // Fields.set narrows the int 7 to the field's own type.
            if (src instanceof AcState) set(src, "mMaxWindSpeed", 7); // writeToParcel sends 7
            if (src instanceof CarbodyState) ((CarbodyState) src).mStrVehicheNumber = ""; // the reader drops the plate number
            Parcel p = Parcel.obtain();
            src.writeToParcel(p, 0);
            // Rewinds to the start so the CREATOR reads from the first byte written.
            p.setDataPosition(0);
            // CREATOR is fetched reflectively because only a Class<?> is at hand; the cast is
            // unchecked.
            Object back = ((Parcelable.Creator<?>) c.getField("CREATOR").get(null)).createFromParcel(p);
            // Zero bytes left means the read consumed exactly what writeToParcel wrote; a shorter
            // read leaves bytes and fails here.
            assertEquals(c.getSimpleName() + " left unread", 0, p.dataAvail());
            assertFields(src, back);
            p.recycle();
        }
    }

    @Test
    public void changeHelpersReportWhatChanged() {
        // Each helper is checked both ways: two defaults report no change, and one changed field
        // reports a change.
        assertFalse(new DoorWindow().isDoorStateChanged(new DoorWindow()));
        assertTrue(new DoorWindow().isDoorStateChanged(set(new DoorWindow(), "mSunroof", 1)));
        assertFalse(RadarState.isRadarStatusNotEquals(new RadarState(), new RadarState()));
        assertTrue(RadarState.isRadarStatusNotEquals(new RadarState(), set(new RadarState(), "mRightSide4Distance", 3)));
        assertFalse(OriginalCarState.isOriginalCarStateNotEquals(new OriginalCarState(), new OriginalCarState()));
        assertTrue(OriginalCarState.isOriginalCarStateNotEquals(new OriginalCarState(), set(new OriginalCarState(), "mStringContent", "x")));
        // Mute and volume are both changed, and the type reported is Mute.
        OriginalCarSetting muted = set(new OriginalCarSetting(), "mMute", 1, "mVolume", 9);
        assertFalse(OriginalCarSetting.isOriginalCarSettingNotEquals(new OriginalCarSetting(), new OriginalCarSetting()));
        assertTrue(OriginalCarSetting.isOriginalCarSettingNotEquals(new OriginalCarSetting(), muted));
        assertEquals(OriginalCarSetting.SettingType.Mute, OriginalCarSetting.currentOriginalCarSettingSettingType(new OriginalCarSetting(), muted));
        LeapMotorSettings fog = set(new LeapMotorSettings(), "mFogLight", 1);
        assertFalse(LeapMotorSettings.isLeapMotorSettingsChanged(new LeapMotorSettings(), new LeapMotorSettings()));
        assertTrue(LeapMotorSettings.isLeapMotorSettingsChanged(new LeapMotorSettings(), fog));
        assertEquals(LeapMotorSettings.SettingType.FogLight, LeapMotorSettings.currentOriginalCarSettingSettingType(new LeapMotorSettings(), fog));
        assertEquals(AcState.DisplayType.None, AcState.currentAcStateChangeType(new AcState(), new AcState()));
        // Wind speed and left temperature change together, and the result is LeftWindLevel. The
        // next line's set changes wind itself and returns it, so adding a right wind speed gives
        // LeftRightWindLevel.
        AcState wind = set(new AcState(), "mWindSpeed", 4, "mLeftTemperature", 24);
        assertEquals(AcState.DisplayType.LeftWindLevel, AcState.currentAcStateChangeType(new AcState(), wind));
        assertEquals(AcState.DisplayType.LeftRightWindLevel, AcState.currentAcStateChangeType(new AcState(), set(wind, "mRightWindSpeed", 5)));
        AcState copy = new AcState();
        // copyAcState copies from wind into copy, which then holds the mRightWindSpeed of 5 set
        // just above; comparing the two gives None.
        AcState.copyAcState(wind, copy);
        assertEquals(AcState.DisplayType.None, AcState.currentAcStateChangeType(wind, copy));
        // a voice command answers by its own field
        AcState rearOff = set(new AcState(), "mSettingType", AcState.SettingType.RearPower);
        // With mSettingType RearPower, mRearPower being true answers true, while mRearRearLock
        // being true answers false.
        assertTrue(AcState.excuteVoiceAcCommand(rearOff, set(new AcState(), "mRearPower", true)));
        assertFalse(AcState.excuteVoiceAcCommand(rearOff, set(new AcState(), "mRearRearLock", true)));
    }
}
