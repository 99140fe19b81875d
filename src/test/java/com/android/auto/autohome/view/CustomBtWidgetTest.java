/*
 * Runs the Bluetooth phone widget and its card against a BluetoothService whose phone object the
 * test fills with a connection flag, one contact and one history entry. The service is registered
 * for binding before the launcher starts, so the widget binds to it during start. The test moves
 * from the disconnected state to a connected one through a settings value, a property and a
 * broadcast. On the card it browses contacts and history, edits the dial pad and places a call,
 * which is recorded in phone.calls.
 */
package com.android.auto.autohome.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemProperties;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherFixture;
import com.android.launcher3.R;
import com.qf.bluetooth.BluetoothService;
import com.qf.bluetoothsdk.pojo.ContactItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The Bluetooth phone widget and card, with the Bluetooth app's phone service (stand-in). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class CustomBtWidgetTest {
    private final LauncherFixture f = new LauncherFixture();

    @Test
    public void stateContactsHistoryKeypadAndDial() {
        // The service is only built and created to get its phone object; the test edits that
        // object's fields directly.
        BluetoothService.Phone phone = Robolectric.buildService(BluetoothService.class).create().get().phone;
        phone.connected = true;
        phone.contacts.add(new ContactItem("Ann", "123", null, 0));
        phone.history.add(new ContactItem("Bob", "456", "10:00", 4));
        // Any bind to this action and package is answered with phone, so the widget reads the
        // fields set above.
        shadowOf(f.app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(BluetoothService.ACTION).setPackage(BluetoothService.PACKAGE),
                new ComponentName(BluetoothService.PACKAGE, BluetoothService.class.getName()), phone);
        Launcher launcher = f.start();
        View widget = launcher.findViewById(R.id.widget_custom_bt);
        // Before the connect property and broadcast, the title shows "NA" even though
        // phone.connected is already true.
        assertEquals("NA Phone not connected", text(widget, R.id.tv_bt_title) + " " + text(widget, R.id.tv_bt_state));

        // the BT card was open once; the music card is in front when the phone connects
        widget.findViewById(R.id.layout_custom_bt_widget).performClick();
        launcher.findViewById(R.id.layout_custom_music_widget).performClick();
        f.idle();
        // The connected name is read from Settings.Global, so it must be written before the state
        // broadcast.
        Settings.Global.putString(f.app.getContentResolver(), "btConnectedName", "Pixel");
        SystemProperties.set("sys.qf.bt.is.connect", "true");
        f.app.sendBroadcast(new Intent("com.qf.action.BT_STATE").putExtra("value", true));
        // One second on the main looper lets the state update land before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Pixel Phone connected", text(widget, R.id.tv_bt_title) + " " + text(widget, R.id.tv_bt_state));

        widget.findViewById(R.id.layout_custom_bt_widget).performClick();
        f.idle();
        View card = ((ViewGroup) launcher.findViewById(R.id.extra_content)).getChildAt(0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.contacts_main).getVisibility());
        assertEquals("Ann  123", text(row(card), R.id.name));
        // Tapping a contact puts its number "123" on the pad, so the 4 and # keys give "1234#".
        row(card).performClick();
        card.findViewById(R.id.btn_call_four).performClick();
        card.findViewById(R.id.btn_call_pound).performClick();
        assertEquals("1234#", text(card, R.id.tv_telphone_number));
        // A short delete removes the last character, while a long-press clears the whole number.
        card.findViewById(R.id.btn_dial_delete).performClick();
        assertEquals("1234", text(card, R.id.tv_telphone_number));
        card.findViewById(R.id.btn_dial_delete).performLongClick();
        assertEquals("", text(card, R.id.tv_telphone_number));

        card.findViewById(R.id.recent_contacts).performClick();
        assertEquals("Bob  456 10:00", text(row(card), R.id.name) + " " + text(row(card), R.id.time));
        row(card).performClick();
        card.findViewById(R.id.toCall).performClick();
        // the number goes to the service as the phone, with an empty name
        assertTrue(phone.calls.toString(), phone.calls.contains("dialing(phone=456,name=)"));
        assertEquals("", text(card, R.id.tv_telphone_number));
    }

    /**
     * Measures and lays out the list at a fixed 800x600 so it creates row views; without a layout
     * pass getChildAt(0) would have nothing to return.
     */
    private static View row(View card) {
        RecyclerView rv = card.findViewById(R.id.rv_main);
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 800, 600);
        return rv.getChildAt(0);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
