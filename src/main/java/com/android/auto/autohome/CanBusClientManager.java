/*
 * Mirrors vehicle state onto a CarProxy model: door, bonnet and trunk flags, headlight and
 * handbrake. Door states arrive through a QfSdkManager callback; they are compared with the last
 * DoorWindow seen and, when changed, replayed on mHandler. The headlight is polled from a system
 * property every 500 ms, and handbrake events come through the IVehicleTool listener, which is
 * registered 5 s after construction. Door and light updates are skipped while no proxy is attached
 * or the car is on show. setUpCarProxy attaches the proxy and schedules a full resync.
 */
package com.android.auto.autohome;

import android.content.Context;
import android.os.Handler;
import android.os.SystemProperties;
import android.util.Log;

import com.qf.clientsdk.ClientSdkParam;
import com.qf.clientsdk.QFCoreManager;
import com.qf.clientsdk.QFVehicleManager;
import com.qf.clientsdk.listeners.IVehicleTool;
import com.qf.vehicle.defines.CanbusSdkConfig;
import com.qf.vehicle.entity.DoorWindow;
import com.qf.vehicle.service.CanbusException;
import com.qf.vehicle.service.impl.app.IAppInterface;
import com.qf.vehicle.service.impl.app.QfSdkManager;
import com.unity3d.player.CarProxy;

public class CanBusClientManager {
    private QfSdkManager mQfSdkManager;
    private Context mContext;
    private CarProxy mCarproxy;
    private DoorWindow mDoorWindow;

    /**
     * Created with no looper argument, so it binds to the looper of the thread that constructs
     * this object, and every posted runnable runs there.
     */
    private Handler mHandler = new Handler();
    private String TAG = "CanBusClientManager";

    /**
     * -1 means not yet read. A poll always yields 0 or 1, so the first poll that passes the proxy
     * checks always differs from it and pushes the light state.
     */
    private int oldHeadLight = -1;
    /**
     * Set to 1 when onHandBrake reports false and to 0 when it reports true; it stays -1 until the
     * first event.
     */
    private int handBreak = -1;


    public CanBusClientManager(Context context) {
        mDoorWindow = new DoorWindow();
        mContext = context;

        try {
            // If this throws, mQfSdkManager stays null and initSDK is skipped, so no door
            // callback, delayed init or polling is set up, and setCanShowPopup returns early.
            mQfSdkManager = QfSdkManager.getInstance(mContext,
                    CanbusSdkConfig.initSDKConfig((byte)0, "QFApp", "YOUR_APP_KEY"));
            initSDK();
            Log.d(TAG, "--initSDK--");
        } catch (CanbusException e) {
            e.printStackTrace();
        }
    }

    public void setUpCarProxy(CarProxy carProxy) {
        mCarproxy = carProxy;
        // The resync waits 500 ms after the proxy is attached and replays cached doors and lights.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestSync();
            }
        }, 500);
    }

    private void initSDK() {
        mQfSdkManager.registerDoorWindowCallBack(new IAppInterface.IDoorWindowCallBack() {

            @Override
            public void onGetDoorWindow(DoorWindow doorWindow) {

                // Only the six door, bonnet and trunk fields are compared; an identical report is
                // dropped.
                if (mDoorWindow.mLeftBackDoor == doorWindow.mLeftBackDoor &&
                        mDoorWindow.mLeftFrontDoor == doorWindow.mLeftFrontDoor &&
                        mDoorWindow.mRightBackDoor == doorWindow.mRightBackDoor &&
                        mDoorWindow.mRightFrontDoor == doorWindow.mRightFrontDoor &&
                        mDoorWindow.mBonnet == doorWindow.mBonnet &&
                        mDoorWindow.mTrunk == doorWindow.mTrunk) {
                    return;
                } else {
                    // The incoming object replaces the cache, so the next report is compared
                    // against it.
                    mDoorWindow = doorWindow;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateCarDoor();
                        }
                    });
                }

            }
        });

        // After 5 s the core manager is initialised, the handbrake listener is registered and a
        // canbus query with argument 3 is sent.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                QFCoreManager.getInstance().initCoreManager(new ClientSdkParam(mContext, "launcher", ClientSdkParam.SDKAPI.DEFALUT));
                QFVehicleManager.getInstance().registerVehicleTool(mIVehicleTool);
                mQfSdkManager.queryCanbusData((byte) 3);
            }
        }, 5000);

        // The headlight poll starts at the same 5 s delay and then reschedules itself.
        mHandler.postDelayed(checkHeadLight, 5000);
    }

    public void requestSync() {
        updateCarDoor();
        // The rear light is on when the headlight is on or handBreak is 1; for example,
        // oldHeadLight 0 and handBreak 1 give headlight off and rear light on.
        mCarproxy.onOffHeadLight(oldHeadLight == 1);
        mCarproxy.onOffRearLight(oldHeadLight == 1 || handBreak == 1);
    }

    private void updateCarDoor() {
        // The cached mDoorWindow is kept when this returns early, so a later requestSync replays
        // it.
        if (mCarproxy == null || mCarproxy.isCarOnShow()) return;

        // A value of exactly 1 opens the part; any other value, including 0, closes it.
        if (mDoorWindow.mLeftFrontDoor == 1) {
            mCarproxy.openFrontLeftDoor();
        } else {
            mCarproxy.closeFrontLeftDoor();
        }

        if (mDoorWindow.mLeftBackDoor == 1) {
            mCarproxy.openBackLeftDoor();
        } else {
            mCarproxy.closeBackLeftDoor();
        }

        if (mDoorWindow.mRightBackDoor == 1) {
            mCarproxy.openBackRightDoor();
        } else {
            mCarproxy.closeBackRightDoor();
        }

        if (mDoorWindow.mRightFrontDoor == 1) {
            mCarproxy.openFrontRightDoor();
        } else {
            mCarproxy.closeFrontRightDoor();
        }

        if (mDoorWindow.mBonnet == 1) {
            mCarproxy.openFrontHood();
        } else {
            mCarproxy.closeFrontHood();
        }

        if (mDoorWindow.mTrunk == 1) {
            mCarproxy.openRearHood();
        } else {
            mCarproxy.closeRearHood();
        }
    }

    /** Polls the headlight system property every 500 ms and mirrors changes to the car model. */
    private Runnable checkHeadLight = new Runnable() {
        @Override
        public void run() {
            // A missing or false property reads as 0.
            int headLight = SystemProperties.getBoolean("sys.qf.vehicle.headlight_state", false) ? 1: 0;

            // oldHeadLight changes only when the update is applied, so a change seen while the
            // proxy is missing or on show is pushed on a later poll.
            if (mCarproxy != null && !mCarproxy.isCarOnShow() && oldHeadLight != headLight) {
                oldHeadLight = headLight;
                mCarproxy.onOffHeadLight(oldHeadLight == 1);
                mCarproxy.onOffRearLight(oldHeadLight == 1 || handBreak == 1);
            }
            // It reschedules every time, so polling continues for as long as the handler's looper
            // runs.
            mHandler.postDelayed(this, 500);
        }
    };

    private Runnable offHandBrake = new Runnable() {
        @Override
        public void run() {
            mCarproxy.onOffRearLight(oldHeadLight == 1 || handBreak == 1);
        }
    };

    public IVehicleTool mIVehicleTool = new IVehicleTool() {
        @Override
        public void onHandBrake(boolean on) {

            // The stored value is inverted: on=true stores 0.
            handBreak = !on? 1 : 0;
            Log.d(TAG, "onHandBrake =" + on);
            // A pending refresh is cancelled first, so repeated calls leave at most one queued.
            // The rear light follows at once for false, 3 s later for true.
            mHandler.removeCallbacks(offHandBrake);
            if (on) {
                mHandler.postDelayed(offHandBrake, 3000);
            } else {
                mHandler.post(offHandBrake);
            }
        }

        @Override
        public void onHeadLightChange(boolean status) {
        }
    };


    public void setCanShowPopup(boolean enable) {
        if (mQfSdkManager == null) return;
        // The value 3 is passed through unchanged, together with the enable flag.
        mQfSdkManager.forwardPopupEnable((byte) 3, enable);
    }
}
