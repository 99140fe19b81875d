package android.qf.mcu;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the head unit's vendor framework class android.qf.mcu.McuManager, the manager of
 * the MCU device service ("mcu_service"). It keeps every frame sent to the MCU, the info listener
 * and the binders published by name, and plays the MCU side through {@link #deliver}.
 */
public class McuManager {

    /** Frames sent to the MCU, in order, each as the command followed by the len data bytes. */
    public final List<byte[]> sentFrames = new ArrayList<>();
    private McuListener mListener;
    private final Map<String, IBinder> mServices = new HashMap<>();

    public void RPC_SendMcuMsgData(byte cmd, byte[] data, int len) throws RemoteException {
        byte[] frame = new byte[len + 1];
        frame[0] = cmd;
        System.arraycopy(data, 0, frame, 1, len);
        sentFrames.add(frame);
    }

    public void RPC_RequestMcuInfoChangedListener(McuListener listener) throws RemoteException {
        mListener = listener;
    }

    public IBinder getServiceByName(String name) throws RemoteException {
        return mServices.get(name);
    }

    /** The MCU reports a frame (frame[0] = command) to the registered listener, if any. */
    public void deliver(byte[] frame) {
        if (mListener != null) {
            mListener.onMcuInfoChanged(frame);
        }
    }

    /** Another service publishes its binder under name, for getServiceByName. */
    public void addService(String name, IBinder binder) {
        mServices.put(name, binder);
    }
}
