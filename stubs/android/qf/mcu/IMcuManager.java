package android.qf.mcu;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the head unit's vendor framework binder interface android.qf.mcu.IMcuManager
 * (the "mcu_service" device service). Only the members its callers use: the Stub and asInterface.
 */
public interface IMcuManager extends IInterface {

    abstract class Stub extends Binder implements IMcuManager {
        private static final String DESCRIPTOR = "android.qf.mcu.IMcuManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMcuManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMcuManager) {
                return (IMcuManager) local;
            }
            return () -> obj;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
