package android.qf.util;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the head unit's vendor global gesture service, published in ServiceManager as
 * "gestureServer" (interface android.qf.util.IGlobalGestureBinder). It keeps the callbacks apps
 * register and tells each of them of a gesture it recognises, through {@link #tell}.
 */
public class GlobalGestureService extends IGlobalGestureBinder.Stub {
    private final List<IGestureCallback> callbacks = new ArrayList<>();

    @Override
    public void registerGlobalGestureCallBack(IGestureCallback callback) {
        callbacks.add(callback);
    }

    /** A gesture of the given type (FLINGER_UP_OVER, SCALING, ...) with its progress value. */
    public void tell(String type, int data) throws RemoteException {
        for (IGestureCallback callback : callbacks) {
            callback.onGestureCallback(type, data);
        }
    }
}
