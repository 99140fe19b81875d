/*
 * Sends the hand-brake state to a CAN control service that is reached by name through the
 * "mcu_service" system service. Each notification looks up the binder afresh and wraps it as an
 * IICanControlServer. Lookup and remote failures are printed or logged and are not thrown to the
 * caller.
 */
package com.qf.ipcsdk;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.qf.mcu.McuManager;
import android.util.Log;

import com.qf.ipcsdk.aidl.IICanControlServer;

/**
 * @Description：MCU与CAN交互manager
 */

public class McuService4CanManager {
    static String TAG = "McuService4CanManager";

    /**
     * @Desc: 获取与CAN交互的Stub
     */
    protected static IICanControlServer getMcu4CanService(Context context) {
        // Returns null when the MCU service is absent, when the named lookup throws
        // RemoteException, or when it yields no binder; callers must check for null.
        McuManager mcu = (McuManager) context.getSystemService("mcu_service");
        IBinder binder = null;
        if(mcu != null){
            try {
                binder = mcu.getServiceByName(ServerConstants.SERVER_NAME_IPC4CAN);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            if (binder != null) {
                return IICanControlServer.Stub.asInterface(binder);
            }
        }
        return null;
    }

    /**
     * @param handBrake 手刹状态
     * @Desc: 通知Mcu服务手刹状态
     */
    public static void notifyMcuServiceHandBrake(Context context, boolean handBrake) {
        // When the lookup yields no service, the state is dropped after a debug log; nothing
        // queues or retries it.
        IICanControlServer aidlM = getMcu4CanService(context);
        if(aidlM != null) {
            try {
                aidlM.onCanTellMeHandBrake(handBrake);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            Log.d(TAG, "notifyMcuServiceHandBrake IICanControlServer NULL!");
        }
    }
}
