package android.qf.util;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the head unit's vendor framework AIDL callback android.qf.util.IGestureCallback:
 * the global gesture service tells each registered callback of a gesture, by type name
 * (FLINGER_UP_OVER, SCALING, ...) and a progress value. Written from its callers: the interface
 * and a Stub for use within one process (no proxy, no transactions).
 */
public interface IGestureCallback extends IInterface {
    String DESCRIPTOR = "android.qf.util.IGestureCallback";

    void onGestureCallback(String type, int data) throws RemoteException;

    abstract class Stub extends Binder implements IGestureCallback {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object behind binder within this process, else null. */
        public static IGestureCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IGestureCallback ? (IGestureCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
