package com.android.auto.autohome.moveViews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.auto.autohome.constant.Constants;
import com.android.auto.autohome.dialogs.WidgetsSettingDialog;
import com.android.launcher3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J2: in the widget settings list, a long press and a drag down moves the row below it. */
@RunWith(RobolectricTestRunner.class)
public class TouchCallbackTest {

    @Test
    public void longPressDragSwapsRows() {
        Constants.saveWidgetEntitys.clear();
        Constants.saveWidgetEntitys.addAll(Constants.getDefaultEntitys());
        Activity activity = Robolectric.setupActivity(Activity.class);
        WidgetsSettingDialog dialog = new WidgetsSettingDialog(activity, null);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = dialog.findViewById(R.id.rv_main);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;

        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L));
        for (int i = 1; i <= 2; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, y + row.getHeight() * 1.5f, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x, y + row.getHeight() * 1.5f, 0));
        shadowOf(Looper.getMainLooper()).idle();

        TextView first = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name);
        TextView second = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name);
        assertEquals(activity.getString(R.string.home_navi), first.getText().toString());
        assertEquals(activity.getString(R.string.str_compass), second.getText().toString());
    }
}
