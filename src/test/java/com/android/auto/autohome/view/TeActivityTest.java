/*
 * Registers a gesture service object as gestureServer, sets up TeActivity, and checks that each
 * gesture the service reports shows up in the screen's text view once the main looper runs. The
 * service is added before the activity is set up.
 */
package com.android.auto.autohome.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.qf.util.GlobalGestureService;
import android.qf.util.IGlobalGestureBinder;
import android.widget.TextView;

import com.android.launcher3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

/** The gesture test screen registers with the vendor gesture service and shows what it is told. */
@RunWith(RobolectricTestRunner.class)
public class TeActivityTest {
    @Test
    public void showsTheGesturesTheServiceReports() throws Exception {
        GlobalGestureService service = new GlobalGestureService();
        ShadowServiceManager.addBinderService("gestureServer", IGlobalGestureBinder.class, service);
        TeActivity activity = Robolectric.buildActivity(TeActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.text);

        // tell passes a gesture name and value; idling the looper delivers it on the main thread.
        service.tell("FLINGER_UP_OVER", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("双指上滑", text.getText().toString());
        // For SCALING, the value 40 is appended to the shown label.
        service.tell("SCALING", 40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("双指放大缩小：40", text.getText().toString());
    }
}
