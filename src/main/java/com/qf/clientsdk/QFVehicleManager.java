/*
 * A singleton that sends hand-brake and head-light events to every registered IVehicleTool and
 * handles steering-key type and amplifier volume. It fans events out through doCallback, which
 * walks a copy-on-write listener list. Reads and writes go through mAbsMcuProessor and mMcuSender,
 * fields not declared here and so inherited from IBaseManager. The head-light state is the
 * exception: it is read from a system property, so it is not taken from the last notifyHeadLight
 * value.
 */
package com.qf.clientsdk;

import android.os.SystemProperties;
import android.util.Log;

import com.qf.clientsdk.listeners.IVehicleTool;
import com.qf.clientsdk.pojo.STEERTYPE;

import java.util.concurrent.CopyOnWriteArrayList;

public class QFVehicleManager extends IBaseManager {

    /**
     * volatile is needed for the double-checked locking in getInstance, so that other threads
     * never see a reference to a half-built object.
     */
    private static volatile QFVehicleManager mManager;

    private static final String TAG = QFVehicleManager.class.getSimpleName();

    /**
     * Copy-on-write lets doCallback iterate while tools register or unregister without a
     * ConcurrentModificationException. Each loop works on the snapshot taken when it started.
     */
    private CopyOnWriteArrayList<IVehicleTool> mIVehicleToolList;
    private QFVehicleManager() {
        mIVehicleToolList = new CopyOnWriteArrayList<>();
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both passed the outer check from each building an instance.
     */
    public static QFVehicleManager getInstance() {
        if (mManager == null) {
            synchronized (QFVehicleManager.class) {
                if (mManager == null) {
                    mManager = new QFVehicleManager();
                }
            }
        }
        return mManager;
    }

    public void registerVehicleTool(IVehicleTool tool) {
        // contains uses equals, so registering the same tool twice still gives it one callback per
        // event.
        if (!mIVehicleToolList.contains(tool)) {
            Log.i(TAG, "registerVehicleTool - tool: " + tool);
            mIVehicleToolList.add(tool);
        }
    }

    public void unRegisterVehicleTool(IVehicleTool tool) {
        if (mIVehicleToolList.contains(tool)) {
            Log.i(TAG, "unRegisterVehicleTool - tool: " + tool);
        }

        // remove runs even when the tool is absent, and in that case it does nothing; only the log
        // line depends on presence.
        mIVehicleToolList.remove(tool);
    }

    private interface DoCallback {
        void doLocalCallback(IVehicleTool iVehicleTool);
    }

    /**
     * Callbacks run on the caller's thread in registration order. An exception from one listener
     * propagates to the caller, and the listeners after it are not called.
     */
    private void doCallback(DoCallback callback) {
        if (mIVehicleToolList != null) {
            Log.i(TAG, "doCallback - callback: " + callback + " - mIVehicleToolList: " + mIVehicleToolList);
            for (IVehicleTool iCarTool : mIVehicleToolList) {
                Log.i(TAG, "doCallback - listener: " + iCarTool);
                callback.doLocalCallback(iCarTool);
            }
        }
    }

    protected void notifyHandBrake(final boolean yes) {
        doCallback(iVehicleTool -> iVehicleTool.onHandBrake(yes));
    }

    /**
     * 手刹状态
     */
    public boolean getHandBrakeState() {
       return mAbsMcuProessor.getHandBrakeState();
    }

    protected void notifyHeadLight(final boolean isOn) {
        doCallback(iVehicleTool -> iVehicleTool.onHeadLightChange(isOn));
    }

    /**
     * 设置方向盘按键类型
     */
    public void setSteerKeyType(STEERTYPE type) {
        mMcuSender.setSteerKeyType(type.toIntType());
    }

    /**
     * 方向盘按键类型
     */
    public STEERTYPE getSeerKeyType() {
        // toSteerType maps any value outside 0–3 to STEER_LOW; for example a processor value of 9
        // returns STEER_LOW.
        return  STEERTYPE.toSteerType(mAbsMcuProessor.getSeerKeyType());
    }


    /**
     * 设置功放音量
     */
    public void setPowerAmpVol(int value) {
        mMcuSender.setPowerAmpVol(value);
    }

    /**
     * 获取功放音量
     */
    public int getPowerAmpVol() {
        return mAbsMcuProessor.getpowerAmpVol();
    }


    /**
     * 灯光状态
     */
    public boolean getHeadLightState() {
        // Returns false when the property is unset, whatever notifyHeadLight last reported.
        return SystemProperties.getBoolean("sys.qf.vehicle.headlight_state", false);
    }
}
