/*
 * Shows whether a phone is connected over Bluetooth and the connected device's name, and opens a
 * small Bluetooth window on tap. The starting state comes from a boolean system property. Later
 * changes come from a state broadcast whose boolean value extra drives setState, which also passes
 * the state to the small window once that window exists. mReceiverRegistered tracks the receiver,
 * so that attach and detach each register or unregister it at most once.
 */
package com.android.auto.autohome.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.smallWindow.SmallWindowBt;
import com.android.launcher3.R;

public class CustomBtWidget extends LinearLayout implements View.OnClickListener {
    public static final String BT_EXTRA_STATE = "state";
    public static final String BT_EXTRA_VALUE = "value";
    public static final int BT_STATE_ACTIVATED = 1;
    public static final int BT_STATE_ENABLED = 2;
    public static final int BT_STATE_DISABLED = 3;
    public static final int BT_STATE_CONNECTED = 4;
    public static final int BT_STATE_DISCONNECTED = 5;
    private TextView tv_bt_tip;
    private TextView tv_bt_title;
    private TextView tv_bt_state;

    public CustomBtWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        View inflate = View.inflate(context, R.layout.custom_widget_bt, null);
        inflate.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(inflate);
        // Registered in the constructor, dropped on detach and registered again on reattach, when
        // the state is read again. If registration throws, the error is ignored and the widget
        // keeps only its initial state.
        initReceiver(context);
        addView(inflate);
    }

    private void initView(View view) {
        view.findViewById(R.id.layout_custom_bt_widget).setOnClickListener(this);
        tv_bt_title = (TextView) view.findViewById(R.id.tv_bt_title);
        tv_bt_state = (TextView) view.findViewById(R.id.tv_bt_state);
        // Reads the connection flag at construction, so the widget starts with the current state;
        // a missing property counts as disconnected.
        setState(SystemProperties.getBoolean("sys.qf.bt.is.connect",false));
    }

    private void initReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.qf.action.BT_STATE");
        try {
            context.registerReceiver(broadcastReceiver, intentFilter);
            mReceiverRegistered = true;
        } catch (Exception e) {
        }
    }

    /**
     * True between a successful registerReceiver and the next detach; it lets the first attach
     * after construction skip registering a second time.
     */
    private boolean mReceiverRegistered;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mReceiverRegistered) {
            initReceiver(getContext());
            // Re-reads the property because broadcasts sent while detached were not received.
            setState(SystemProperties.getBoolean("sys.qf.bt.is.connect", false));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mReceiverRegistered) {
            try {
                getContext().unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
            }
            // Cleared even if unregistering throws, so the next attach registers afresh.
            mReceiverRegistered = false;
        }
    }


    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is not checked because the filter admits one action; a missing extra
            // counts as disconnected.
            boolean connected = intent.getBooleanExtra("value", false);
            setState(connected);
        }
    };

    @Override
    public void onClick(View v) {
        // Nothing happens until attachCustomLauncher has been called. The window is built on the
        // first tap and reused, and onShow runs after it is shown on every tap.
        if (mCustomLauncher != null) {
            if (smallWindowBt == null) {
                smallWindowBt = new SmallWindowBt(getContext());
                smallWindowBt.attachCustomLauncher(mCustomLauncher);
            }
            mCustomLauncher.showExtraView(smallWindowBt);
            smallWindowBt.onShow();
        }
    }

    private SmallWindowBt smallWindowBt;

    /**
     * Forwards a day-mode change only to a window already built; a window built later gets no call
     * from here.
     */
    public void updateDayMode() {
        if (smallWindowBt != null)
            smallWindowBt.updateDayMode();
    }

    private CustomLauncher mCustomLauncher;

    public void attachCustomLauncher(final CustomLauncher customLauncher) {
        mCustomLauncher = customLauncher;
    }

    private static final String SettingGlobalConnectName = "btConnectedName";

    /**
     * Connected shows the stored device name, or "NA" plus one retry posted after 2000 ms when the
     * name is empty; disconnected shows "NA". Each call posts its own retry, so two connected
     * states with no name queue two retries.
     */
    private void setState(boolean connect) {
        if (connect) {
            String getname = Settings.Global.getString(getContext().getContentResolver(),
                    SettingGlobalConnectName);
            if (!TextUtils.isEmpty(getname)) {
                tv_bt_title.setText(getname);
            } else {
                tv_bt_title.setText("NA");
                // retry later, the connected device name may not be stored yet
                tv_bt_title.postDelayed(delayGetname, 2000);
            }
            tv_bt_state.setText(R.string.str_phone_connected);
        } else {
            tv_bt_title.setText("NA");
            tv_bt_state.setText(R.string.str_phone_not_connected);
        }
        if (smallWindowBt != null)
            smallWindowBt.setState(connect);
    }

    /**
     * Sets the title only when a name is now stored; if it is still empty the title stays "NA" and
     * no further retry is scheduled.
     */
    private Runnable delayGetname = new Runnable() {
        @Override
        public void run() {
            String getname = Settings.Global.getString(getContext().getContentResolver(),
                    SettingGlobalConnectName);
            if (!TextUtils.isEmpty(getname)) {
                tv_bt_title.setText(getname);
            }
        }
    };
}
