package com.qf.vehicle.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.qf.vehicle.defines.ConstantDefine;
import com.qf.vehicle.entity.AcState;
import com.qf.vehicle.entity.CarbodyState;
import com.qf.vehicle.entity.DoorWindow;
import com.qf.vehicle.entity.OriginalCarState;
import com.qf.vehicle.entity.RadarState;
import com.qf.vehicle.utils.DataPackageUtil;
import com.qf.vehicle.utils.GlobalSettingUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataShareManager {
    private static DataShareManager instance;

    private static Context mContext;

    private static List<IAcStateCallBack> mAcStateCallBackList = new ArrayList<IAcStateCallBack>();
    private static List<ICarBodyStateCallBack> mCarBodyStateCallBackList = new ArrayList<ICarBodyStateCallBack>();
    private static List<IDoorWindowCallBack> mDoorWindowCallBackList = new ArrayList<IDoorWindowCallBack>();
    private static List<ISteeringWheelAngleCallBack> mSteeringWheelAngleCallBackList = new ArrayList<ISteeringWheelAngleCallBack>();
    private static List<IRadarStateCallBack> mRadarStateCallBackList = new ArrayList<IRadarStateCallBack>();
    private static List<IOriginalCarStateCallBack> mIOriginalCarStateCallBackList = new ArrayList<IOriginalCarStateCallBack>();

    private static BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("com.qf.vehicle.action.DATA_SHARE")) {
                byte[] data = intent.getByteArrayExtra("extra_DATA_SHARE");
                if (data == null || data.length < 3) {
                    return;
                }
                
                if (data[1] == 1) {
                    AcState state = DataPackageUtil.responseACState(data);
                    for (IAcStateCallBack call : mAcStateCallBackList) {
                        if (call != null) {
                            call.notifyAcState(state);
                        }
                    }
                } else if (data[1] == 2) {
                    CarbodyState state = DataPackageUtil.responseCarInfo(data);
                    for (ICarBodyStateCallBack call : mCarBodyStateCallBackList) {
                        if (call != null) {
                            call.notifyCarbodyState(state);
                        }
                    }
                } else if (data[1] == 3) {
                    DoorWindow state = DataPackageUtil.responseDoorInfo(data);
                    for (IDoorWindowCallBack call : mDoorWindowCallBackList) {
                        if (call != null) {
                            call.notifyDoorWindow(state);
                        }
                    }
                } else if (data[1] == 4) {
                    RadarState state = DataPackageUtil.responseRadarInfo(data);
                    for (IRadarStateCallBack call : mRadarStateCallBackList) {
                        if (call != null) {
                            call.notifyRadarState(state);
                        }
                    }
                }
            } else if (action.equals("com.qf.vehicle.action.OriginalCarState")) {
                OriginalCarState mOriginalCarState = intent.getParcelableExtra("extra_OriginalCarState");
                if (mOriginalCarState == null) {
                    return;
                }
                
                for (IOriginalCarStateCallBack call : mIOriginalCarStateCallBackList) {
                    if (call != null) {
                        call.notifyOriginalCarState(mOriginalCarState);
                    }
                }
            } else if (action.equals("com.qf.vehicle.action.swa")) {
                int swa = intent.getIntExtra("extra_swa", 0);
                int angle = intent.getIntExtra("extra_angle", 0);
                float rate = intent.getFloatExtra("extra_rate", 0);

                for (ISteeringWheelAngleCallBack call : mSteeringWheelAngleCallBackList) {
                    if (call != null) {
                        call.notifySteeringWheelAngle(swa, angle, rate);
                    }
                }
            }
        }
    };

    public static DataShareManager getInstance(Context context) {
        if (instance == null) {
            mContext = context;
        }

        if (GlobalSettingUtil.getAllRequestDataPackages(mContext) == null || "".equals(GlobalSettingUtil.getAllRequestDataPackages(mContext))) {
            GlobalSettingUtil.setAllRequestDataPackages(mContext, mContext.getPackageName());
        } else if (!Arrays.asList(GlobalSettingUtil.getAllRequestDataPackages(mContext).split(",")).contains(mContext.getPackageName())) {
            GlobalSettingUtil.setAllRequestDataPackages(mContext, GlobalSettingUtil.getAllRequestDataPackages(mContext) + "," + mContext.getPackageName());
        }

        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.qf.vehicle.action.DATA_SHARE");
        mIntentFilter.addAction("com.qf.vehicle.action.swa");
        mIntentFilter.addAction("com.qf.vehicle.action.OriginalCarState");

        if (instance == null) {
            mContext.registerReceiver(mBroadcastReceiver, mIntentFilter, ConstantDefine.PERMISSION_DATA_SHARE, null);
            instance = new DataShareManager();
        }
        return instance;
    }

    public void release() {
        mContext.unregisterReceiver(mBroadcastReceiver);
        instance = null;
    }

    private DataShareManager() {

    }

    public void addAcStateCallBack(IAcStateCallBack call) {
        if (call == null) {
            return;
        }
        mAcStateCallBackList.remove(call);
        mAcStateCallBackList.add(call);

        if (!GlobalSettingUtil.getIsShareAcState(mContext)) {
            GlobalSettingUtil.setIsShareAcState(mContext, true);
        }
    }

    public void removeAcStateCallBack(IAcStateCallBack call) {
        if (call == null) {
            return;
        }
        mAcStateCallBackList.remove(call);

        if (mAcStateCallBackList.size() == 0) {
            GlobalSettingUtil.setIsShareAcState(mContext, false);
        }
    }

    public void addCarBodyStateCallBack(ICarBodyStateCallBack call) {
        if (call == null) {
            return;
        }
        mCarBodyStateCallBackList.remove(call);
        mCarBodyStateCallBackList.add(call);

        if (!GlobalSettingUtil.getIsShareCarbodyState(mContext)) {
            GlobalSettingUtil.setIsShareCarbodyState(mContext, true);
        }
    }

    public void removeCarBodyStateCallBack(ICarBodyStateCallBack call) {
        if (call == null) {
            return;
        }
        mCarBodyStateCallBackList.remove(call);

        if (mCarBodyStateCallBackList.size() == 0) {
            GlobalSettingUtil.setIsShareCarbodyState(mContext, false);
        }
    }

    public void addDoorWindowCallBack(IDoorWindowCallBack call) {
        addDoorWindowCallBack(call, true);
    }

    public void addDoorWindowCallBack(IDoorWindowCallBack call, boolean hideDoorView) {
        if (call == null) {
            return;
        }
        mDoorWindowCallBackList.remove(call);
        mDoorWindowCallBackList.add(call);

        GlobalSettingUtil.setHideDoorView(mContext, hideDoorView);

        if (!GlobalSettingUtil.getIsShareDoorWindow(mContext)) {
            GlobalSettingUtil.setIsShareDoorWindow(mContext, true);
        }
    }

    public void removeDoorWindowCallBack(IDoorWindowCallBack call) {
        if (call == null) {
            return;
        }
        mDoorWindowCallBackList.remove(call);

        if (mDoorWindowCallBackList.size() == 0) {
            GlobalSettingUtil.setHideDoorView(mContext, false);
            GlobalSettingUtil.setIsShareDoorWindow(mContext, false);
        }
    }

    public void addSteeringWheelAngleCallBack(ISteeringWheelAngleCallBack call) {
        if (call == null) {
            return;
        }
        mSteeringWheelAngleCallBackList.remove(call);
        mSteeringWheelAngleCallBackList.add(call);

        if (!GlobalSettingUtil.getIsShareSwcAngle(mContext)) {
            GlobalSettingUtil.setIsShareSwcAngle(mContext, true);
        }
    }

    public void removeSteeringWheelAngleCallBack(ISteeringWheelAngleCallBack call) {
        if (call == null) {
            return;
        }
        mSteeringWheelAngleCallBackList.remove(call);

        if (mSteeringWheelAngleCallBackList.size() == 0) {
            GlobalSettingUtil.setIsShareSwcAngle(mContext, false);
        }
    }

    public void addRadarStateCallBack(IRadarStateCallBack call) {
        addRadarStateCallBack(call, false);
    }

    public void addRadarStateCallBack(IRadarStateCallBack call, boolean hideRadarView) {
        if (call == null) {
            return;
        }
        mRadarStateCallBackList.remove(call);
        mRadarStateCallBackList.add(call);

        GlobalSettingUtil.setIsHideRadarView(mContext, hideRadarView);

        if (!GlobalSettingUtil.getIsShareRadarState(mContext)) {
            GlobalSettingUtil.setIsShareRadarState(mContext, true);
        }
    }

    public void removeRadarStateCallBack(IRadarStateCallBack call) {
        if (call == null) {
            return;
        }
        mRadarStateCallBackList.remove(call);

        if (mRadarStateCallBackList.size() == 0) {
            GlobalSettingUtil.setIsHideRadarView(mContext, false);
            GlobalSettingUtil.setIsShareRadarState(mContext, false);
        }
    }

    public void addOriginalCarStateCallBack(IOriginalCarStateCallBack call) {
        if (call == null) {
            return;
        }
        mIOriginalCarStateCallBackList.remove(call);
        mIOriginalCarStateCallBackList.add(call);

        if (!GlobalSettingUtil.getIsShareOriginalCarState(mContext)) {
            GlobalSettingUtil.setIsShareOriginalCarState(mContext, true);
        }
    }

    public void removeOriginalCarStateCallBack(IOriginalCarStateCallBack call) {
        if (call == null) {
            return;
        }
        mIOriginalCarStateCallBackList.remove(call);

        if (mIOriginalCarStateCallBackList.size() == 0) {
            GlobalSettingUtil.setIsShareOriginalCarState(mContext, false);
        }
    }

    public interface IAcStateCallBack {
        public void notifyAcState(AcState state);
    }

    public interface ICarBodyStateCallBack {
        public void notifyCarbodyState(CarbodyState state);
    }

    public interface IDoorWindowCallBack {
        public void notifyDoorWindow(DoorWindow state);
    }

    public interface ISteeringWheelAngleCallBack {
        public void notifySteeringWheelAngle(int swa, int angle, float rate);
    }

    public interface IRadarStateCallBack {
        public void notifyRadarState(RadarState state);
    }

    public interface IOriginalCarStateCallBack {
        public void notifyOriginalCarState(OriginalCarState state);
    }

    public final static void forwardAcState(Context context, byte value) {
        final Intent intent = new Intent("com.qf.vehicle.action.send_air_control_key");
        intent.putExtra("extra_air_control_key", value);
        context.sendBroadcast(intent);
    }

    public final static void forwardCarResetCmd(Context context) {
        final Intent intent = new Intent("com.qf.vehicle.action.car_reset");
        context.sendBroadcast(intent);
    }

    private static RadarState oldRadar = new RadarState();

    public final static void showRadar4Outer(Context context, RadarState radar) {
        // Radar type: 1 front only, 2 rear only, 3 front and rear, -1 none
        int radarType = RadarState.RadarType.BothFrontBack;
        if ((radar.mLeftFront2Level > 0 || radar.mLeftFront3Level > 0 || radar.mRightFront3Level > 0 || radar.mRightFront2Level > 0
                || radar.mLeftFront2Distance > 0 || radar.mLeftFront3Distance > 0 || radar.mRightFront3Distance > 0 || radar.mRightFront2Distance > 0)
                && (radar.mLeftBack2Level > 0 || radar.mLeftBack3Level > 0 || radar.mRightBack3Level > 0 || radar.mRightBack2Level > 0
                        || radar.mLeftBack2Distance > 0 || radar.mLeftBack3Distance > 0 || radar.mRightBack3Distance > 0 || radar.mRightBack1Distance > 0)) {
            radarType = RadarState.RadarType.BothFrontBack;
        } else if ((radar.mLeftFront2Level > 0 || radar.mLeftFront3Level > 0 || radar.mRightFront3Level > 0 || radar.mRightFront2Level > 0
                || radar.mLeftFront2Distance > 0 || radar.mLeftFront3Distance > 0 || radar.mRightFront3Distance > 0 || radar.mRightFront2Distance > 0)) {
            radarType = RadarState.RadarType.BothFrontBack;
            if (GlobalSettingUtil.getReplaceRadarType(context) != RadarState.RadarType.BothFrontBack && GlobalSettingUtil.getReplaceRadarType(context) != RadarState.RadarType.Back) {
                radarType = RadarState.RadarType.Front;
            }
            if (radarType == RadarState.RadarType.Front) {
                radar.mRightBack2Level = -1;
                radar.mRightBack3Level = -1;
                radar.mLeftBack3Level = -1;
                radar.mLeftBack2Level = -1;
                radar.mRightBack1Distance = -1;
                radar.mRightBack3Distance = -1;
                radar.mLeftBack3Distance = -1;
                radar.mLeftBack2Distance = -1;
            }
        } else if ((radar.mLeftBack2Level > 0 || radar.mLeftBack3Level > 0 || radar.mRightBack3Level > 0 || radar.mRightBack2Level > 0
                || radar.mLeftBack2Distance > 0 || radar.mLeftBack3Distance > 0 || radar.mRightBack3Distance > 0 || radar.mRightBack1Distance > 0)) {
            radarType = RadarState.RadarType.BothFrontBack;
            if (GlobalSettingUtil.getReplaceRadarType(context) != RadarState.RadarType.BothFrontBack && GlobalSettingUtil.getReplaceRadarType(context) != RadarState.RadarType.Front) {
                radarType = RadarState.RadarType.Back;
            }
            if (radarType == RadarState.RadarType.Back) {
                radar.mRightFront2Level = -1;
                radar.mRightFront3Level = -1;
                radar.mLeftFront3Level = -1;
                radar.mLeftFront2Level = -1;
                radar.mRightFront2Distance = -1;
                radar.mRightFront3Distance = -1;
                radar.mLeftFront3Distance = -1;
                radar.mLeftFront2Distance = -1;
            }
        } else {
            radarType = -1;
        }
        if (GlobalSettingUtil.getReplaceRadarType(context) != radarType) {
            GlobalSettingUtil.setReplaceRadarType(context, radarType);
        }

        final Intent intent = new Intent("com.qf.vehicle.action.RADAR");
        intent.putExtra("extra_radar", radar);
        context.sendBroadcast(intent);

        if (GlobalSettingUtil.getIsShareRadarState(context)) {
            if (!RadarState.isRadarStatusNotEquals(oldRadar, radar)) {
                return;
            }

            byte[] data = DataPackageUtil.getRadarInfoByte(radar);
            Intent dataIntent = new Intent("com.qf.vehicle.action.DATA_SHARE");
            dataIntent.putExtra("extra_DATA_SHARE", data);
            context.sendBroadcast(dataIntent, ConstantDefine.PERMISSION_DATA_SHARE);

            oldRadar.mLeftFront2Level = radar.mLeftFront2Level;
            oldRadar.mLeftFront3Level = radar.mLeftFront3Level;
            oldRadar.mRightFront3Level = radar.mRightFront3Level;
            oldRadar.mRightFront2Level = radar.mRightFront2Level;
            oldRadar.mLeftBack2Level = radar.mLeftBack2Level;
            oldRadar.mLeftBack3Level = radar.mLeftBack3Level;
            oldRadar.mRightBack3Level = radar.mRightBack3Level;
            oldRadar.mRightBack2Level = radar.mRightBack2Level;
            oldRadar.mLeftFront2Distance = radar.mLeftFront2Distance;
            oldRadar.mLeftFront3Distance = radar.mLeftFront3Distance;
            oldRadar.mRightFront3Distance = radar.mRightFront3Distance;
            oldRadar.mRightFront2Distance = radar.mRightFront2Distance;
            oldRadar.mLeftBack2Distance = radar.mLeftBack2Distance;
            oldRadar.mLeftBack3Distance = radar.mLeftBack3Distance;
            oldRadar.mRightBack3Distance = radar.mRightBack3Distance;
            oldRadar.mRightBack1Distance = radar.mRightBack1Distance;
        }
    }

    public final static void sendSWCAngle4Outer(Context context, int swa) {
        final Intent intent = new Intent("com.qf.vehicle.action.swa");
        intent.putExtra("extra_swa", swa);
        context.sendBroadcast(intent, ConstantDefine.PERMISSION_DATA_SHARE);
    }

}
