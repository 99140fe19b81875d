/*
 * Connects the system side to the remote canbus service through an Android service binding and
 * carries data both ways. The constructor checks its arguments, registers a package receiver,
 * saves the demand type, builds two data handlers that share the caller's listeners, and then
 * starts binding. Each forward method packs its arguments with QfSdkDataPack and sends them
 * through the connector's feature. Incoming packets reach the stub callback, which routes them by
 * type to one of the two handlers. The connector callbacks, the package receiver and the death
 * recipient all share the binder field, the connector and the released flag, and they rebind when
 * the service package returns or its process dies.
 */
package com.qf.vehicle.service.impl.sys;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.qf.vehicle.defines.CanbusSdkConfig;
import com.qf.vehicle.entity.LeapMotorSettings;
import com.qf.vehicle.service.CanbusException;
import com.qf.vehicle.service.ICanBusServiceCallback;
import com.qf.vehicle.service.ICanBusServiceFeature;
import com.qf.vehicle.service.abs.AbsServiceConnector;
import com.qf.vehicle.service.business.AbsDataHandler;
import com.qf.vehicle.service.business.DataHandler;
import com.qf.vehicle.service.business.DataHandler4Sys;
import com.qf.vehicle.service.protocal.QfSdkConstant;
import com.qf.vehicle.service.protocal.QfSdkDataPack;
import com.qf.vehicle.service.protocal.QfSdkDataRule;
import com.qf.vehicle.utils.GlobalSettingUtil;
import com.qf.vehicle.utils.QFLogcat;

public class QfSdkManager implements ISysInterface {
    private CanbusSdkConfig mSdkCfg;
    private ServiceConnector mController;
    /**
     * Set on connect and cleared on disconnect, on death or on package removal. The package
     * receiver binds only while this is null, so it does not start a second bind while one is
     * live.
     */
    private IBinder mCanBinder;
    private Context mContext;
    private ICanbusDataChangeListener4Sys mISysCanDataChangeListener;
    /**
     * mDealInfo takes the state packets and mDealOther takes the camera, audio channel and amp
     * volume packets. Both are built once with the same pair of listeners.
     */
    private AbsDataHandler mDealInfo;
    private AbsDataHandler mDealOther;
    private PackageMonitor mPackageMonitor = new PackageMonitor();
    /**
     * Set by releaseService and read by the death recipient so that a service death after release
     * does not rebind. It is volatile because death notices arrive on a binder thread.
     */
    private volatile boolean mReleased;

    public QfSdkManager(Context context, CanbusSdkConfig canbusSdkConfig, ICanbusControlListener4Sys sysCanControlListener, ICanbusDataChangeListener4Sys sysCanDataChangeListener) throws CanbusException {

        mContext = context;
        // Arguments are checked in order, and the first null one throws before the receiver is
        // registered or binding starts.
        if (mContext == null) {
            throw new CanbusException("param context is null!");
        }

        if (canbusSdkConfig == null) {
            throw new CanbusException("param CanbusSdkConfig is null!");
        }

        if (sysCanControlListener == null) {
            throw new CanbusException("param ICanbusControlListener4Sys is null!");
        }

        if (sysCanDataChangeListener == null) {
            throw new CanbusException("param ICanbusDataChangeListener4Sys is null!");
        }


        mSdkCfg = canbusSdkConfig;
        QFLogcat.init(mContext);
        // The receiver is registered before mController is assigned. If a package event comes
        // first, PackageMonitor builds a connector itself.
        registerForPackageIntents();
        GlobalSettingUtil.setRemoteDemandType(mContext, mSdkCfg.getDemandType());//保存CanBus层的配置项
        mISysCanDataChangeListener = sysCanDataChangeListener;
        mDealInfo = new DataHandler(sysCanControlListener, mISysCanDataChangeListener);
        mDealOther = new DataHandler4Sys(sysCanControlListener, mISysCanDataChangeListener);

        mController = new ServiceConnector(mContext);
        // Binding comes last, after both handlers exist, because the stub that dispatches to them
        // is handed to the service on connect.
        mController.connectService(null);
    }

    private void registerForPackageIntents() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        mContext.registerReceiver(mPackageMonitor, filter);
    }

    @Override
    public void releaseService() {
        // The service binding is always released. The receiver is always
        // unregistered, and Android throws on unregistering one that is not registered, so call
        // this once.
        mReleased = true;
        mController.release();
        mContext.unregisterReceiver(mPackageMonitor);
    }

    @Override
    public void forwardAccState(boolean enable) throws CanbusException {
        try {
            ICanBusServiceFeature feature = mController.getFeature();
            if (feature != null) {
                feature.forwardPackedData(QfSdkDataPack.packStatus(QfSdkDataRule.ParamStatus.Acc, null, enable));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void forwardBackcarState(boolean enable) throws CanbusException {
        try {
            ICanBusServiceFeature feature = mController.getFeature();
            if (feature != null) {
                // The channel slot is null for plain status flags, and only the sound channel call
                // fills it.
                feature.forwardPackedData(QfSdkDataPack.packStatus(QfSdkDataRule.ParamStatus.Backcar, null, enable));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void forwardBackLight(boolean enable) throws CanbusException {
        try {
            ICanBusServiceFeature feature = mController.getFeature();
            if (feature != null) {
                feature.forwardPackedData(QfSdkDataPack.packStatus(QfSdkDataRule.ParamStatus.BackLight, null, enable));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void forwardSoundChannel(QfSdkConstant.VoiceChannel channel, boolean enable) throws CanbusException {
        try {
            ICanBusServiceFeature feature = mController.getFeature();
            if (feature != null) {
                feature.forwardPackedData(QfSdkDataPack.packStatus(QfSdkDataRule.ParamStatus.Voice, channel, enable));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void forwardPanelKey(QfSdkConstant.SwcFunc func) throws CanbusException {
        try {
            ICanBusServiceFeature feature = mController.getFeature();
            if (feature != null) {
                feature.forwardPackedData(QfSdkDataPack.packPanelKey(func));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void forwardSystemVolumeState(QfSdkConstant.VolumeOptType type, boolean isMute, int volume) throws CanbusException {
        try {
            ICanBusServiceFeature feature = mController.getFeature();
            if (feature != null) {
                feature.forwardPackedData(QfSdkDataPack.packVolume(type, isMute, volume));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void forwardSoundControl(QfSdkConstant.VoiceCmd cmd, int arg1, int arg2, int arg3) throws CanbusException {
        try {
            ICanBusServiceFeature feature = mController.getFeature();
            if (feature != null) {
                feature.forwardPackedData(QfSdkDataPack.packVoiceCommand(cmd, arg1, arg2, arg3));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void forwardScreenTouch(int x, int y) throws CanbusException {
        try {
            ICanBusServiceFeature feature = mController.getFeature();
            if (feature != null) {
                // The screen point goes out as a camera touch packet, with x and y unchanged.
                feature.forwardPackedData(QfSdkDataPack.packCameraTouch(x, y));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stub is handed to the service on connect. Its methods run on binder threads and read
     * only the handlers and listener set in the constructor.
     */
    private ICanBusServiceCallback.Stub mICanRemote4SysCallback = new ICanBusServiceCallback.Stub() {
        @Override
        public void onGetPackedData(byte[] data) throws RemoteException {
            QFLogcat.print(data);
            // Null or zero-length packets stop here, before the type lookup reads the array.
            if (data == null || data.length == 0) {
                return;
            }
            if (mISysCanDataChangeListener != null) {
                Log.d("", "1.1 mInstantaSpeed");
                // Types 1–4, 6 and 10–12 go to DataHandler and 7–9 to DataHandler4Sys. Any other
                // type, including 5, is dropped without notice.
                byte type = QfSdkDataRule.getDataType(data);
                switch (type) {
                    case QfSdkDataRule.CanbusDataType.AcState:
                    case QfSdkDataRule.CanbusDataType.CarbodyState:
                    case QfSdkDataRule.CanbusDataType.DoorWindow:
                    case QfSdkDataRule.CanbusDataType.RadarState:
                    case QfSdkDataRule.CanbusDataType.SwcAngle:
                    case QfSdkDataRule.CanbusDataType.OriginalCarState:
                    case QfSdkDataRule.CanbusDataType.AcStateEnable:
                    case QfSdkDataRule.CanbusDataType.OriginalCarSetting:
                        if (mDealInfo != null) {
                            mDealInfo.handleData(type, data);
                        }
                        break;

                    case QfSdkDataRule.CanbusDataType.CameraState:
                    case QfSdkDataRule.CanbusDataType.AudioChannel:
                    case QfSdkDataRule.CanbusDataType.AmpVolume:
                        if (mDealOther != null) {
                            mDealOther.handleData(type, data);
                        }
                        break;
                }
            }
        }

        @Override
        public void onGetSrcData(byte[] data) throws RemoteException {

        }

        @Override
        public void onGetLeapMotorSettings(LeapMotorSettings settings) throws RemoteException {

        }
    };


    /**
     * Watches install, update and removal of the service's package so that the binding can come
     * back after a reinstall.
     */
    private class PackageMonitor extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // The data URI holds the package name in its scheme-specific part, which is why the
            // filter adds the package scheme.
            String packageName = intent.getData().getSchemeSpecificPart();
            QFLogcat.print("onReceive: action = " + action + ",,packageName = " + packageName);

            switch (action) {
                case Intent.ACTION_PACKAGE_ADDED:
                case Intent.ACTION_PACKAGE_CHANGED:
                    // For example, after a removal has cleared mCanBinder, an added event rebinds
                    // here. A changed event while still bound leaves the live binding alone.
                    if ("com.qf.vehicle".equals(packageName)) {
                        if (mController == null) {
                            mController = new ServiceConnector(mContext);
                        }
                        if (mCanBinder == null) {
                            mController.connectService(null);
                        }
                    }
                    break;
                case Intent.ACTION_PACKAGE_REMOVED:
                    if ("com.qf.vehicle".equals(packageName)) {
                        // Only the binder field is cleared, and rebinding waits for the package to
                        // come back.
                        mCanBinder = null;
                    }
                    break;
            }
        }
    }

    /**
     * Wraps the service binding for ICanBusServiceFeature and keeps the outer class's binder field
     * in step with connect, disconnect and death.
     */
    private class ServiceConnector extends AbsServiceConnector<ICanBusServiceFeature> {

        public ServiceConnector(Context context) {
            super(context);
        }

        @Override
        protected void doRelease() {
            disconnectService();
        }

        @Override
        protected void doServiceConnected(ComponentName className, IBinder service) {
            QFLogcat.print("VehicleService doServiceConnected, ComponentName = " + className.toString());
            // Steps run in order: keep the binder, wrap it, hand over the callback, send the
            // config, then watch for death. A RemoteException in any remote step skips the rest,
            // including the death link.
            mCanBinder = service;
            try {
                mFeature = ICanBusServiceFeature.Stub.asInterface(service);
                mFeature.addCanbusRawDataCallBack(mICanRemote4SysCallback);
                mFeature.initCanbusSdkConfig(mSdkCfg.getDemandType(), mSdkCfg.getName(), mSdkCfg.getSerialNumber());
                service.linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        // Clearing both references stops forward calls from using the dead
                        // interface and lets the package receiver bind again.
                        mFeature = null;
                        mCanBinder = null;
                        if (mReleased) {
                            return;
                        }
                        // The null check rebuilds a missing connector before reconnecting, as the
                        // package receiver does.
                        if (mController == null) {
                            mController = new ServiceConnector(mContext);
                        }
                        mController.connectService(null);
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void doServiceDisconnected(ComponentName className) {
            QFLogcat.print("VehicleService doServiceDisconnected");
            // mFeature is kept here. Only binderDied clears it, so the forward methods can still
            // find it after a disconnect.
            mCanBinder = null;
            if (mFeature != null) {
                try {
                    // Asks the service to drop this callback. If the connection is already dead
                    // this throws, and the error is only printed.
                    mFeature.removeCanbusRawDataCallBack(mICanRemote4SysCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected Intent getServiceIntent() {
            // The service is found by this action string, which must match the action the service
            // declares, in the package that holds it (service intents must be explicit).
            return new Intent("com.qf.vehicle.service.ACTION_CAN_SERVICE").setPackage("com.qf.vehicle");
        }
    }
}
