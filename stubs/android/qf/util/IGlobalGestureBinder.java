package android.qf.util;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the head unit's vendor framework AIDL interface android.qf.util.IGlobalGestureBinder,
 * the global gesture service (ServiceManager name "gestureServer") that apps register an
 * IGestureCallback with. Written from its callers: the interface and a Stub for use within one
 * process (no proxy, no transactions); the service is GlobalGestureService.
 */
public interface IGlobalGestureBinder extends IInterface {
    String DESCRIPTOR = "android.qf.util.IGlobalGestureBinder";

    void registerGlobalGestureCallBack(IGestureCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IGlobalGestureBinder {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object behind binder within this process, else null. */
        public static IGlobalGestureBinder asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IGlobalGestureBinder ? (IGlobalGestureBinder) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
