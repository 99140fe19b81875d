/*
 * Gives an app one shared gateway to a vehicle CAN-bus service in the com.qf.vehicle package: it
 * binds to that service, forwards the app's commands to it, and fans the service's events out to
 * app callbacks. Every command except forwardPopupEnable reads the connector's feature and is
 * dropped while the service is unbound. App callbacks are kept in one list per event category. For
 * each category that has listeners, one shared ICanBusServiceCallback stub is registered with the
 * service, and these registrations are replayed on every connection. Incoming packets reach that
 * stub and are routed by type to one of two AbsDataHandler instances, both built with the two
 * listener objects whose methods walk the matching list. A package receiver and a binder death
 * recipient bind again after the service package is reinstalled or its process dies, until
 * releaseService clears the singleton.
 */
package com.qf.vehicle.service.impl.app;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.RemoteException;

import com.qf.vehicle.defines.CanbusSdkConfig;
import com.qf.vehicle.entity.AcState;
import com.qf.vehicle.entity.CameraState;
import com.qf.vehicle.entity.CarbodyState;
import com.qf.vehicle.entity.DoorWindow;
import com.qf.vehicle.entity.KeyBean;
import com.qf.vehicle.entity.LeapMotorSettings;
import com.qf.vehicle.entity.OriginalCarSetting;
import com.qf.vehicle.entity.OriginalCarState;
import com.qf.vehicle.entity.RadarState;
import com.qf.vehicle.entity.TouchBean;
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

import java.util.ArrayList;
import java.util.List;

public class QfSdkManager implements IAppInterface{
    /**
     * The caller's context, held for the manager's lifetime. It is used to register the package
     * receiver, to send the popup broadcast and to bind the service.
     */
    private Context mContext;
    /**
     * Owns the binding and the service proxy. The constructor creates it, and PackageMonitor or
     * binderDied create it again only if they find it null.
     */
    private ServiceConnector mController;
    /**
     * Built together with the manager. The constructor registers it and releaseService unregisters
     * it, so each manager has exactly one registration to undo.
     */
    private PackageMonitor mPackageMonitor = new PackageMonitor();
    /**
     * The singleton slot. getInstance sets it, releaseService clears it, and binderDied compares
     * it with this manager to decide whether binding again is still wanted.
     */
    private static QfSdkManager instance = null;
    /**
     * Both arguments are checked on every call, even when an instance already exists, so a null
     * still throws. Only the first successful call's config is used: getInstance(ctx, cfgA) builds
     * the manager, and a later getInstance(ctx, cfgB) returns that same manager still bound with
     * cfgA until releaseService clears it.
     */
    public static QfSdkManager getInstance(Context context, CanbusSdkConfig cfg) throws CanbusException {
        if(context == null){
            throw new CanbusException("param context is null!");
        }
        if(cfg == null){
            throw new CanbusException("param CanbusSdkConfig is null!");
        }
        if(instance == null){
            instance = new QfSdkManager(context, cfg);
        }
        return instance;
    }

    /**
     * Receives the eight packet types grouped in the first branch of onGetPackedData: AcState,
     * CarbodyState, DoorWindow, RadarState, SwcAngle, OriginalCarState, AcStateEnable and
     * OriginalCarSetting.
     */
    private AbsDataHandler mDealInfo;
    /**
     * Receives only CameraState and AmpVolume packets.
     */
    private AbsDataHandler mDealOther;
    /**
     * Kept after construction so that doServiceConnected can send demand type, name and serial
     * number to the service on every connection, not only the first.
     */
    private CanbusSdkConfig mSdkCfg;
    private QfSdkManager(Context userContext, CanbusSdkConfig cfg){
        mContext = userContext;
        mSdkCfg = cfg;
        // Runs before the receiver and the connector are set up, because both of them log through
        // QFLogcat.
        QFLogcat.init(mContext);
        registerForPackageIntents();
        // The same demand type is also sent to the service through initCanbusSdkConfig each time a
        // connection is made.
        GlobalSettingUtil.setRemoteDemandType(userContext, mSdkCfg.getDemandType());
        // Both listener fields are declared further down, but Java runs all field initializers
        // before the constructor body, so both are non-null here. Both handlers get the same pair
        // of listeners.
        mDealInfo = new DataHandler(mICanbusControlListener4App, mICanbusDataChangeListener4App);
        mDealOther = new DataHandler4Sys(mICanbusControlListener4App, mICanbusDataChangeListener4App);
        // Binding starts here. Until doServiceConnected runs, getFeature returns null, so forward
        // calls do nothing and register calls only store callbacks locally.
        mController = new ServiceConnector(mContext);
        mController.connectService(null);
    }

    /**
     * Matches install, removal and change of any package. The package data scheme is required
     * because these broadcasts carry the package as a data URI, and a filter without that scheme
     * would match none of them.
     */
    private void registerForPackageIntents() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        mContext.registerReceiver(mPackageMonitor, filter);
    }

    /**
     * Rebinds after the service package is installed or updated, and forgets the binder when that
     * package is removed. It runs on the main thread of the context it was registered with.
     */
    private class PackageMonitor extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // The data URI has the form package:<name>, so for package:com.qf.vehicle this yields
            // com.qf.vehicle.
            final String packageName = intent.getData().getSchemeSpecificPart();
            QFLogcat.print("onReceive: action = " + action + ",,packageName = " + packageName);
            switch (action){
                case Intent.ACTION_PACKAGE_ADDED:
                case Intent.ACTION_PACKAGE_CHANGED:
                    // Broadcasts for every other package are logged and ignored.
                    if("com.qf.vehicle".equals(packageName)){
                        if(mController == null){
                            mController = new ServiceConnector(mContext);
                        }
                        // Binds only when no binder is held, so a CHANGED broadcast while the
                        // connection is still live does not start a second bind.
                        if(mCanBinder == null){
                            mController.connectService(null);
                        }
                    }
                    break;
                case Intent.ACTION_PACKAGE_REMOVED:
                    if("com.qf.vehicle".equals(packageName)){
                        // Only the binder reference is cleared here. The connector's mFeature is
                        // left as it is, so the next ADDED or CHANGED broadcast sees mCanBinder
                        // null and binds again.
                        mCanBinder = null;
                    }
                    break;
            }
        }
    }

    /**
     * Clearing the singleton makes the next getInstance build a new manager, which runs
     * QFLogcat.init and connects again. The service binding is always released.
     */
    @Override
    public void releaseService() {
        mController.release();
        mContext.unregisterReceiver(mPackageMonitor);
        // After this, a later binderDied on this manager's connection sees that instance no longer
        // refers to it and returns without binding again.
        instance = null;
    }

    @Override
    public void forwardSystemVolumeState(QfSdkConstant.VolumeOptType type, boolean isMute, int volume) throws CanbusException {
        try {
            // The feature is read once into a local, so the null check and the call use the same
            // proxy even if binderDied clears mFeature on another thread between them.
            ICanBusServiceFeature feature = mController.getFeature();
            if(feature != null)
                feature.forwardPackedData(QfSdkDataPack.packVolume(type, isMute, volume));
        } catch (RemoteException e) {
            // A failed remote call is only logged; the caller is not told, and nothing is retried.
            e.printStackTrace();
        }
    }

    @Override
    public void forwardLeapMotorSettings(LeapMotorSettings bean) {
        try {
            ICanBusServiceFeature feature = mController.getFeature();
            if(feature != null)
                feature.forwardLeapMotorSettings(bean);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void forwardTouchBean(TouchBean bean) {
        try {
            ICanBusServiceFeature feature = mController.getFeature();
            if(feature != null)
                feature.forwardTouchBean(bean);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void forwardKeyBean(KeyBean bean) {
        try {
            ICanBusServiceFeature feature = mController.getFeature();
            if(feature != null)
                feature.forwardKeyBean(bean);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void forwardPopupEnable(byte type, boolean enable) {
        Intent intent = new Intent("com.qf.vehicle.action.popup_enable");
        intent.putExtra("extra_popup_type", type);
        intent.putExtra("extra_popup_enable", enable);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void forwardAcState(AcState state) {
        try {
            ICanBusServiceFeature feature = mController.getFeature();
            if(feature != null)
                feature.forwardAcState(state);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queryCanbusData(byte info) {
        try {
            ICanBusServiceFeature feature = mController.getFeature();
            if(feature != null)
                feature.queryCanbusData(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerAcStateCallBack(final IAcStateCallBack mIAcStateCallBack) {
        QFLogcat.print("registerAcStateCallBack------------>");
        // Created lazily on first registration and set back to null when the last callback is
        // removed while the service is bound.
        if(mIAirCallbackList == null) mIAirCallbackList = new ArrayList<>();
        synchronized (mIAirCallbackList){
            try {
                // Duplicates are ignored. Registering A, then B, then A again leaves [A, B] and
                // calls addAcStateCallBack twice, once for each new callback.
                if(!mIAirCallbackList.contains(mIAcStateCallBack)){
                    mIAirCallbackList.add(mIAcStateCallBack);
                    // When the service is unbound the callback is only stored. doServiceConnected
                    // later registers the stub for each category whose list is non-empty.
                    if(mController.isFeatureNotNull()){
                        mController.getFeature().addAcStateCallBack(mICanRemoteModelCallback);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterAcStateCallBack(IAcStateCallBack mIAcStateCallBack) {
        QFLogcat.print("unRegisterAcStateCallBack------------>");
        if(mIAirCallbackList == null || mIAcStateCallBack == null) return;
        synchronized (mIAirCallbackList){
            try {
                mIAirCallbackList.remove(mIAcStateCallBack);
                // The stub is removed from the service only when the last callback leaves while
                // the service is bound. With [A], unregistering A while unbound leaves an empty
                // list, which doServiceConnected skips because its size is 0.
                if(mIAirCallbackList.size() == 0 && mController.isFeatureNotNull()){
                    // Dropping the list makes the next register create a fresh one and register
                    // the stub again.
                    mIAirCallbackList = null;
                    mController.getFeature().removeAcStateCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void registerDoorWindowCallBack(final IDoorWindowCallBack mIDoorWindowCallBack) {
        QFLogcat.print("registerDoorWindowCallBack------------>");
        if(mIDoorCallbackList == null) mIDoorCallbackList = new ArrayList<>();
        synchronized (mIDoorCallbackList){
            try {
                if(!mIDoorCallbackList.contains(mIDoorWindowCallBack)){
                    mIDoorCallbackList.add(mIDoorWindowCallBack);
                    if(mController.isFeatureNotNull()){
                        mController.getFeature().addDoorWindowCallBack(mICanRemoteModelCallback);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterDoorWindowCallBack(IDoorWindowCallBack mIDoorWindowCallBack) {
        QFLogcat.print("unRegisterDoorWindowCallBack------------>");
        if(mIDoorCallbackList == null || mIDoorWindowCallBack == null) return;
        synchronized (mIDoorCallbackList){
            try {
                mIDoorCallbackList.remove(mIDoorWindowCallBack);
                if(mIDoorCallbackList.size() == 0 && mController.isFeatureNotNull()){
                    mIDoorCallbackList = null;
                    mController.getFeature().removeDoorWindowCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void registerSWCAngleCallBack(final ISWCAngleCallBack mISWCAngleCallBack) {
        QFLogcat.print("registerSWCAngleCallBack------------>");
        if(mICanSWCAngleCallbackList == null) mICanSWCAngleCallbackList = new ArrayList<>();
        synchronized (mICanSWCAngleCallbackList){
            try {
                if(!mICanSWCAngleCallbackList.contains(mISWCAngleCallBack)){
                    mICanSWCAngleCallbackList.add(mISWCAngleCallBack);
                    if(mController.isFeatureNotNull()){
                        mController.getFeature().addSWCAngleCallBack(mICanRemoteModelCallback);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterSWCAngleCallBack(ISWCAngleCallBack mISWCAngleCallBack) {
        QFLogcat.print("unRegisterSWCAngleCallBack------------>");
        if(mICanSWCAngleCallbackList == null || mISWCAngleCallBack == null) return;
        synchronized (mICanSWCAngleCallbackList){
            try {
                mICanSWCAngleCallbackList.remove(mISWCAngleCallBack);
                if(mICanSWCAngleCallbackList.size() == 0 && mController.isFeatureNotNull()){
                    mICanSWCAngleCallbackList = null;
                    mController.getFeature().removeSWCAngleCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void registerRadarStateCallBack(IRadarStateCallBack mIRadarStateCallBack) {
        QFLogcat.print("registerRadarStateCallBack------------>");
        if(mICanRadarCallbackList == null) mICanRadarCallbackList = new ArrayList<>();
        synchronized (mICanRadarCallbackList){
            try {
                if(!mICanRadarCallbackList.contains(mIRadarStateCallBack)){
                    mICanRadarCallbackList.add(mIRadarStateCallBack);
                    if(mController.isFeatureNotNull()){
                        mController.getFeature().addRadarStateCallBack(mICanRemoteModelCallback);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterRadarStateCallBack(IRadarStateCallBack mIRadarStateCallBack) {
        QFLogcat.print("unRegisterRadarStateCallBack------------>");
        if(mICanRadarCallbackList == null || mIRadarStateCallBack == null) return;
        synchronized (mICanRadarCallbackList){
            try {
                mICanRadarCallbackList.remove(mIRadarStateCallBack);
                if(mICanRadarCallbackList.size() == 0 && mController.isFeatureNotNull()){
                    mICanRadarCallbackList = null;
                    mController.getFeature().removeRadarStateCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void registerCarbodyStateCallBack(ICarbodyStateCallBack mICarbodyStateCallBack) {
        QFLogcat.print("registerCarbodyStateCallBack------------>");
        if(mICanCarInfoCallbackList == null) mICanCarInfoCallbackList = new ArrayList<>();
        synchronized (mICanCarInfoCallbackList){
            try {
                if(!mICanCarInfoCallbackList.contains(mICarbodyStateCallBack)){
                    mICanCarInfoCallbackList.add(mICarbodyStateCallBack);
                    if(mController.isFeatureNotNull()){
                        mController.getFeature().addCarbodyStateCallBack(mICanRemoteModelCallback);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterCarbodyStateCallBack(ICarbodyStateCallBack mICarbodyStateCallBack) {
        QFLogcat.print("unRegisterCarbodyStateCallBack------------>");
        if(mICanCarInfoCallbackList == null || mICarbodyStateCallBack == null) return;
        synchronized (mICanCarInfoCallbackList){
            try {
                mICanCarInfoCallbackList.remove(mICarbodyStateCallBack);
                if(mICanCarInfoCallbackList.size() == 0 && mController.isFeatureNotNull()){
                    mICanCarInfoCallbackList = null;
                    mController.getFeature().removeCarbodyStateCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void registerAmpStateCallBack(IAmpStateCallBack mIAmpStateCallBack) {
        QFLogcat.print("registerAmpStateCallBack------------>");
        if(mICanVolumeCallbackList == null) mICanVolumeCallbackList = new ArrayList<>();
        synchronized (mICanVolumeCallbackList){
            try {
                if(!mICanVolumeCallbackList.contains(mIAmpStateCallBack)){
                    mICanVolumeCallbackList.add(mIAmpStateCallBack);
                    if(mController.isFeatureNotNull()){
                        mController.getFeature().addAmpStateCallBack(mICanRemoteModelCallback);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterAmpStateCallBack(IAmpStateCallBack mIAmpStateCallBack) {
        QFLogcat.print("unRegisterAmpStateCallBack------------>");
        if(mICanVolumeCallbackList == null || mIAmpStateCallBack == null) return;
        synchronized (mICanVolumeCallbackList){
            try {
                mICanVolumeCallbackList.remove(mIAmpStateCallBack);
                if(mICanVolumeCallbackList.size() == 0 && mController.isFeatureNotNull()){
                    mICanVolumeCallbackList = null;
                    mController.getFeature().removeAmpStateCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void registerOriginalCarStateCallBack(IOriginalCarStateCallBack mIOriginalCarStateCallBack) {
        QFLogcat.print("registerOriginalCarStateCallBack------------>");
        if(mIOriginalCarStateCallBackList == null) mIOriginalCarStateCallBackList = new ArrayList<>();
        synchronized (mIOriginalCarStateCallBackList){
            try {
                if(!mIOriginalCarStateCallBackList.contains(mIOriginalCarStateCallBack)){
                    mIOriginalCarStateCallBackList.add(mIOriginalCarStateCallBack);
                    if(mController.isFeatureNotNull()){
                        mController.getFeature().addOriginalCarStateCallBack(mICanRemoteModelCallback);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterOriginalCarStateCallBack(IOriginalCarStateCallBack mIOriginalCarStateCallBack) {
        QFLogcat.print("unRegisterOriginalCarStateCallBack------------>");
        if(mIOriginalCarStateCallBackList == null || mIOriginalCarStateCallBack == null) return;
        synchronized (mIOriginalCarStateCallBackList){
            try {
                mIOriginalCarStateCallBackList.remove(mIOriginalCarStateCallBack);
                if(mIOriginalCarStateCallBackList.size() == 0 && mController.isFeatureNotNull()){
                    mIOriginalCarStateCallBackList = null;
                    mController.getFeature().removeOriginalCarStateCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void registerOriginalCarSettingCallBack(IOriginalCarSettingCallBack mIOriginalCarSettingCallBack) {
        QFLogcat.print("registerOriginalCarSettingCallBack------------>");
        if(mIOriginalCarSettingCallBackList == null) mIOriginalCarSettingCallBackList = new ArrayList<>();
        synchronized (mIOriginalCarSettingCallBackList){
            try {
                if(!mIOriginalCarSettingCallBackList.contains(mIOriginalCarSettingCallBack)){
                    mIOriginalCarSettingCallBackList.add(mIOriginalCarSettingCallBack);
                    if(mController.isFeatureNotNull()){
                        mController.getFeature().addOriginalCarSettingCallBack(mICanRemoteModelCallback);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterOriginalCarSettingCallBack(IOriginalCarSettingCallBack mIOriginalCarSettingCallBack) {
        QFLogcat.print("unRegisterOriginalCarSettingCallBack------------>");
        if(mIOriginalCarSettingCallBackList == null || mIOriginalCarSettingCallBack == null) return;
        synchronized (mIOriginalCarSettingCallBackList){
            try {
                mIOriginalCarSettingCallBackList.remove(mIOriginalCarSettingCallBack);
                if(mIOriginalCarSettingCallBackList.size() == 0 && mController.isFeatureNotNull()){
                    mIOriginalCarSettingCallBackList = null;
                    mController.getFeature().removeOriginalCarSettingCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void registerCameraStateCallBack(ICameraStateCallBack mICameraStateCallBack) {
        QFLogcat.print("registerCameraStateCallBack------------>");
        if(mICanCameraCallbackList == null) mICanCameraCallbackList = new ArrayList<>();
        synchronized (mICanCameraCallbackList){
            try {
                if(!mICanCameraCallbackList.contains(mICameraStateCallBack)){
                    mICanCameraCallbackList.add(mICameraStateCallBack);
                    if(mController.isFeatureNotNull()){
                        mController.getFeature().addCameraStateCallBack(mICanRemoteModelCallback);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterCameraStateCallBack(ICameraStateCallBack mICameraStateCallBack) {
        QFLogcat.print("unRegisterCameraStateCallBack------------>");
        if(mICanCameraCallbackList == null || mICameraStateCallBack == null) return;
        synchronized (mICanCameraCallbackList){
            try {
                mICanCameraCallbackList.remove(mICameraStateCallBack);
                if(mICanCameraCallbackList.size() == 0 && mController.isFeatureNotNull()){
                    mICanCameraCallbackList = null;
                    mController.getFeature().removeCameraStateCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void registerAcStateEnableCallBack(IAcStateEnableCallBack mIAcStateEnableCallBack) {
        QFLogcat.print("registerAcStateEnableCallBack------------>");
        if(mIAcStateEnableCallBackList == null) mIAcStateEnableCallBackList = new ArrayList<>();
        synchronized (mIAcStateEnableCallBackList){
            try {
                if(!mIAcStateEnableCallBackList.contains(mIAcStateEnableCallBack)){
                    mIAcStateEnableCallBackList.add(mIAcStateEnableCallBack);
                    if(mController.isFeatureNotNull()){
                        mController.getFeature().addAcStateEnableCallBack(mICanRemoteModelCallback);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterAcStateEnableCallBack(IAcStateEnableCallBack mIAcStateEnableCallBack) {
        QFLogcat.print("unRegisterAcStateEnableCallBack------------>");
        if(mIAcStateEnableCallBackList == null || mIAcStateEnableCallBack == null) return;
        synchronized (mIAcStateEnableCallBackList){
            try {
                mIAcStateEnableCallBackList.remove(mIAcStateEnableCallBack);
                if(mIAcStateEnableCallBackList.size() == 0 && mController.isFeatureNotNull()){
                    mIAcStateEnableCallBackList = null;
                    mController.getFeature().removeAcStateEnableCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void registerCanbusRawDataCallBack(ICanbusRawDataCallBack mICanbusRawDataCallBack) {
        QFLogcat.print("registerCanbusRawDataCallBack------------>");
        if(mICanDataCallbackList == null) mICanDataCallbackList = new ArrayList<>();
        synchronized (mICanDataCallbackList){
            try {
                if(!mICanDataCallbackList.contains(mICanbusRawDataCallBack)){
                    mICanDataCallbackList.add(mICanbusRawDataCallBack);
                    if(mController.isFeatureNotNull()){
                        mController.getFeature().addCanbusRawDataCallBack(mICanRemoteModelCallback);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterCanbusRawDataCallBack(ICanbusRawDataCallBack mICanbusRawDataCallBack) {
        QFLogcat.print("unRegisterCanbusRawDataCallBack------------>");
        if(mICanDataCallbackList == null || mICanbusRawDataCallBack == null) return;
        synchronized (mICanDataCallbackList){
            try {
                mICanDataCallbackList.remove(mICanbusRawDataCallBack);
                if(mICanDataCallbackList.size() == 0 && mController.isFeatureNotNull()){
                    mICanDataCallbackList = null;
                    mController.getFeature().removeCanbusRawDataCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void registerLeapMotorSettingsCallBack(ILeapMotorSettingsCallBack mILeapMotorSettingsCallBack) {
        QFLogcat.print("registerLeapMotorSettingsCallBack------------>");
        if(mILeapMotorSettingsCallBackList == null) mILeapMotorSettingsCallBackList = new ArrayList<>();
        synchronized (mILeapMotorSettingsCallBackList){
            try {
                if(!mILeapMotorSettingsCallBackList.contains(mILeapMotorSettingsCallBack)){
                    mILeapMotorSettingsCallBackList.add(mILeapMotorSettingsCallBack);
                    if(mController.isFeatureNotNull()){
                        mController.getFeature().addLeapMotorSettingsCallBack(mICanRemoteModelCallback);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unRegisterLeapMotorSettingsCallBack(ILeapMotorSettingsCallBack mILeapMotorSettingsCallBack) {
        QFLogcat.print("unRegisterLeapMotorSettingsCallBack------------>");
        if(mILeapMotorSettingsCallBackList == null || mILeapMotorSettingsCallBack == null) return;
        synchronized (mILeapMotorSettingsCallBackList){
            try {
                mILeapMotorSettingsCallBackList.remove(mILeapMotorSettingsCallBack);
                if(mILeapMotorSettingsCallBackList.size() == 0 && mController.isFeatureNotNull()){
                    mILeapMotorSettingsCallBackList = null;
                    mController.getFeature().removeLeapMotorSettingsCallBack(mICanRemoteModelCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One list per event category. Each is null until its first register and is used as its own
     * lock in register, unregister and snapshot.
     */
    private List<IAcStateCallBack> mIAirCallbackList;
    private List<IDoorWindowCallBack> mIDoorCallbackList;
    private List<ISWCAngleCallBack> mICanSWCAngleCallbackList;
    private List<IRadarStateCallBack> mICanRadarCallbackList;
    private List<ICarbodyStateCallBack> mICanCarInfoCallbackList;
    private List<IAmpStateCallBack> mICanVolumeCallbackList;
    private List<IOriginalCarStateCallBack> mIOriginalCarStateCallBackList;
    private List<IOriginalCarSettingCallBack> mIOriginalCarSettingCallBackList;
    private List<ICameraStateCallBack> mICanCameraCallbackList;
    private List<IAcStateEnableCallBack> mIAcStateEnableCallBackList;
    private List<ICanbusRawDataCallBack> mICanDataCallbackList;
    private List<ILeapMotorSettingsCallBack> mILeapMotorSettingsCallBackList;
    /**
     * The binder of the bound service. A non-null value tells PackageMonitor that no new bind is
     * needed. It is cleared on disconnect, on binder death and on package removal.
     */
    private IBinder mCanBinder;
    /**
     * A single stub serves every category. The service gets this same object for each add call,
     * and each remove call names it again.
     */
    private ICanBusServiceCallback.Stub mICanRemoteModelCallback = new ICanBusServiceCallback.Stub() {
        @Override
        public void onGetPackedData(byte[] data) throws RemoteException {
            QFLogcat.print(data);
            // Null or empty packets are dropped here, before data[0] is read below. Any packet whose
            // first byte is not HEAD (0x98) is passed through whole as raw CAN data.
            if(data == null || data.length == 0)return;
            // packets without the SDK response header are raw CAN data
            if(data[0] != QfSdkDataRule.HEAD){
                mICanbusDataChangeListener4App.onCanbusRawDataChanged(data);
                return;
            }
            // The type byte is read from the packet by QfSdkDataRule and selects which handler
            // receives the packet.
            byte rule = QfSdkDataRule.getDataType(data);
            // A type matched by neither group, such as an unknown value, falls through the switch
            // and the packet is dropped.
            switch (rule){
                case QfSdkDataRule.CanbusDataType.AcState:
                case QfSdkDataRule.CanbusDataType.CarbodyState:
                case QfSdkDataRule.CanbusDataType.DoorWindow:
                case QfSdkDataRule.CanbusDataType.RadarState:
                case QfSdkDataRule.CanbusDataType.SwcAngle:
                case QfSdkDataRule.CanbusDataType.OriginalCarState:
                case QfSdkDataRule.CanbusDataType.AcStateEnable:
                case QfSdkDataRule.CanbusDataType.OriginalCarSetting:
                if(mDealInfo != null){
                    mDealInfo.handleData(rule, data);
                }
                break;
                case QfSdkDataRule.CanbusDataType.CameraState:
                case QfSdkDataRule.CanbusDataType.AmpVolume:
                if(mDealOther != null){
                    mDealOther.handleData(rule, data);
                }
                break;
            }
        }

        @Override
        public void onGetLeapMotorSettings(LeapMotorSettings leapMotorSettings) throws RemoteException {
            for(ILeapMotorSettingsCallBack callback : snapshot(mILeapMotorSettingsCallBackList)){
                callback.onGetLeapMotorSettings(leapMotorSettings);
            }
        }

        @Override
        public void onGetSrcData(byte[] bytes) throws RemoteException {

        }

    };

    /**
     * Delivers amp state and camera state. It walks the same lists that registerAmpStateCallBack
     * and registerCameraStateCallBack fill.
     */
    private IAppInterface.ICanbusControlListener4App mICanbusControlListener4App = new IAppInterface.ICanbusControlListener4App() {
        @Override
        public void onAmpStateChanged(int state) {
            // Dispatch walks a copy, so a callback may unregister itself or others during the loop
            // without disturbing it.
            for(IAmpStateCallBack callback : snapshot(mICanVolumeCallbackList)){
                callback.onGetAmpState(state);
            }
        }

        @Override
        public void onCameraStateChanged(CameraState state) {
            for(ICameraStateCallBack callback : snapshot(mICanCameraCallbackList)){
                callback.onGetCameraState(state);
            }
        }
    };

    /**
     * Delivers the remaining categories to their lists. The handlers call it, and onGetPackedData
     * also calls it directly for headerless raw packets.
     */
    private IAppInterface.ICanbusDataChangeListener4App mICanbusDataChangeListener4App = new IAppInterface.ICanbusDataChangeListener4App() {
        @Override
        public void onAcStateChanged(AcState state) {
            // AC state and AC enable are separate lists, so a callback registered for one does not
            // receive the other.
            for(IAcStateCallBack callback : snapshot(mIAirCallbackList)){
                callback.onGetACState(state);
            }
        }

        @Override
        public void onDoorWindowChanged(DoorWindow doorState) {
            QFLogcat.print("--------->" + doorState.toString());
            for(IDoorWindowCallBack callback : snapshot(mIDoorCallbackList)){
                callback.onGetDoorWindow(doorState);
            }
        }

        @Override
        public void onSWCAngleChanged(int angle, int angleSpeed, int speed) {
            // The angle, angle speed and speed values are passed through unchanged to each
            // callback.
            for(ISWCAngleCallBack callback : snapshot(mICanSWCAngleCallbackList)){
                callback.onGetSWCAngle(angle, angleSpeed, speed);
            }
        }

        @Override
        public void onRadarStateChanged(RadarState radarState) {
            for(IRadarStateCallBack callback : snapshot(mICanRadarCallbackList)){
                callback.onGetRadarState(radarState);
            }
        }

        @Override
        public void onOriginalCarStateChanged(OriginalCarState state) {
            for(IOriginalCarStateCallBack callback : snapshot(mIOriginalCarStateCallBackList)){
                callback.onGetOriginalCarState(state);
            }
        }

        @Override
        public void onOriginalCarSettingChanged(OriginalCarSetting setting) {
            for(IOriginalCarSettingCallBack callback : snapshot(mIOriginalCarSettingCallBackList)){
                callback.onGetOriginalCarSetting(setting);
            }
        }

        @Override
        public void onCarbodyStateChanged(CarbodyState carbodyState) {
            for(ICarbodyStateCallBack callback : snapshot(mICanCarInfoCallbackList)){
                callback.onGetCarbodyState(carbodyState);
            }
        }

        @Override
        public void onAcStateEnableChanged(AcState acState) {
            for(IAcStateEnableCallBack callback : snapshot(mIAcStateEnableCallBackList)){
                callback.onGetACStateEnable(acState);
            }
        }

        @Override
        public void onCanbusRawDataChanged(byte[] rawData) {
            // The same byte array object is given to every callback in turn.
            for(ICanbusRawDataCallBack callback : snapshot(mICanDataCallbackList)){
                callback.onGetCanbusRawData(rawData);
            }
        }
    };

    /**
     * A copy taken under the list's lock, or an empty list while none is registered, so a
     * listener can walk it while another thread registers, unregisters or drops the list.
     */
    private static <T> List<T> snapshot(List<T> list) {
        if(list == null) return new ArrayList<>();
        synchronized (list){
            return new ArrayList<>(list);
        }
    }

    /**
     * The connector owns mFeature, the service interface. isFeatureNotNull is the gate every
     * register and unregister call checks before calling remote methods; forward calls read the
     * feature once and check that.
     */
    private class ServiceConnector extends AbsServiceConnector<ICanBusServiceFeature> {
        /**
         * Only binds when connectService is called; the constructor, PackageMonitor and binderDied
         * each do that.
         */
        public ServiceConnector(Context context) {
            super(context);
        }
        @Override
        protected void doServiceConnected(ComponentName name, IBinder service) {
            QFLogcat.print("VehicleService doServiceConnected, ComponentName = " + name.toString());
            mCanBinder = service;
            // Wraps the binder in the service interface, so the isFeatureNotNull checks start
            // passing from here.
            mFeature = ICanBusServiceFeature.Stub.asInterface(service);
            try {
                // Each non-empty list leads to one add call, however many app callbacks it holds,
                // because only the shared stub is registered. Replaying here covers callbacks
                // stored while unbound and registrations lost when the service restarted.
                if(mIAirCallbackList != null && mIAirCallbackList.size() > 0){
                    mFeature.addAcStateCallBack(mICanRemoteModelCallback);
                }
                if(mIDoorCallbackList != null && mIDoorCallbackList.size() > 0){
                    mFeature.addDoorWindowCallBack(mICanRemoteModelCallback);
                }
                if(mICanSWCAngleCallbackList != null && mICanSWCAngleCallbackList.size() > 0){
                    mFeature.addSWCAngleCallBack(mICanRemoteModelCallback);
                }
                if(mICanRadarCallbackList != null && mICanRadarCallbackList.size() > 0){
                    mFeature.addRadarStateCallBack(mICanRemoteModelCallback);
                }
                if(mICanCarInfoCallbackList != null && mICanCarInfoCallbackList.size() > 0){
                    mFeature.addCarbodyStateCallBack(mICanRemoteModelCallback);
                }
                if(mICanVolumeCallbackList != null && mICanVolumeCallbackList.size() > 0){
                    mFeature.addAmpStateCallBack(mICanRemoteModelCallback);
                }
                if(mIAcStateEnableCallBackList != null && mIAcStateEnableCallBackList.size() > 0){
                    mFeature.addAcStateEnableCallBack(mICanRemoteModelCallback);
                }
                if(mIOriginalCarStateCallBackList != null && mIOriginalCarStateCallBackList.size() > 0){
                    mFeature.addOriginalCarStateCallBack(mICanRemoteModelCallback);
                }
                if(mIOriginalCarSettingCallBackList != null && mIOriginalCarSettingCallBackList.size() > 0){
                    mFeature.addOriginalCarSettingCallBack(mICanRemoteModelCallback);
                }
                if(mICanCameraCallbackList != null && mICanCameraCallbackList.size() > 0){
                    mFeature.addCameraStateCallBack(mICanRemoteModelCallback);
                }
                if(mICanDataCallbackList != null && mICanDataCallbackList.size() > 0){
                    mFeature.addCanbusRawDataCallBack(mICanRemoteModelCallback);
                }
                if(mILeapMotorSettingsCallBackList != null && mILeapMotorSettingsCallBackList.size() > 0){
                    mFeature.addLeapMotorSettingsCallBack(mICanRemoteModelCallback);
                }
                // Sent after the registrations, with the config kept from the first getInstance
                // call. If any add call above throws, this call and the death link below are
                // skipped.
                mFeature.initCanbusSdkConfig(mSdkCfg.getDemandType(), mSdkCfg.getName(), mSdkCfg.getSerialNumber());
                // reconnect when the remote service dies
                service.linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        QFLogcat.print("VehicleService binderDied");
                        // Clearing both fields stops forward and register calls from reaching the
                        // dead proxy until a new connection is made.
                        mFeature = null;
                        mCanBinder = null;
                        // A manager that releaseService has already cleared, or one that has been
                        // replaced, does not bind again.
                        if (instance != QfSdkManager.this) {
                            return;
                        }
                        if (mController == null) {
                            mController = new ServiceConnector(mContext);
                        }
                        // Starts a new bind. doServiceConnected will then replay the registrations
                        // and resend the config.
                        mController.connectService(null);
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        @Override
        protected void doServiceDisconnected(ComponentName name) {
            QFLogcat.print("VehicleService doServiceDisconnected");
            mFeature = null;
            mCanBinder = null;
        }
        @Override
        protected Intent getServiceIntent() {
            // Setting the package makes the intent explicit, which bindService requires on current
            // Android, and limits the match to the com.qf.vehicle service.
            Intent intent = new Intent("com.qf.vehicle.service.ACTION_CAN_SERVICE");
            intent.setPackage("com.qf.vehicle");
            return intent;
        }
        @Override
        protected void doRelease() {
            // Reached through release, which releaseService calls.
            disconnectService();
        }
        /**
         * Every register and unregister checks this before making remote calls.
         */
        public boolean isFeatureNotNull(){
            return mFeature != null;
        }
        @Override
        public ICanBusServiceFeature getFeature(){
            return mFeature;
        }
    }
}
