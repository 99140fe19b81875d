/*
 * Process-wide entry point that connects the SDK to the MCU service once. initCoreManager stores
 * the parameters, builds one DefaultMcuProessor, optionally registers it as the MCU listener,
 * gives the settings proxy a Context, and asks for data permission through a raw binder
 * transaction. It then hands that one processor to the vehicle and system managers as both
 * receiver and sender. A second init call only logs. The tuner manager reads the Context back
 * through getCoreParam, so init must run first.
 */
package com.qf.clientsdk;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.qf.mcu.IMcuManager;
import android.qf.mcu.McuManager;
import android.util.Log;

import com.qf.clientsdk.utils.LogUtils;
import com.qf.clientsdk.utils.SettingsGlobalDBProxy;

/**
 * <pre>
 * 描述：
 * 可提供车辆核心的功能操作接口，如：车辆信号处理；
 * 需要在application中初始化CoreManager
 */
public class QFCoreManager {

    /**
     * Transaction code that requesPermission passes directly to IBinder.transact.
     */
    public static final int TRANSACT_ONLY_REQUESPERMISS = 1001;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * Mcu信号处理回调
     */
    private AbsMcuProessor mAbsMcuProessor;
    /**
     * 外部初始化参数
     */
    private ClientSdkParam mParam = null;

    //单例
    public static volatile QFCoreManager mCoreManager;

    /**
     * Double-checked locking: the field is volatile, so other threads see a fully built instance.
     */
    public static QFCoreManager getInstance() {
        if (mCoreManager == null) {
            synchronized (QFCoreManager.class) {
                if (mCoreManager == null) {
                    mCoreManager = new QFCoreManager();
                }
            }
        }
        return mCoreManager;
    }

    /**
     * 初始化core参数
     *
     * @param clientSdkParam
     */
    public void initCoreManager(ClientSdkParam clientSdkParam) {
        // This guard makes init one-shot; the first param wins and later ones are ignored.
        if (this.mParam == null) {
            this.mParam = clientSdkParam;
            mContext = mParam.getContext();
            // The same object serves as both the MCU listener and the IMcuSender.
            DefaultMcuProessor processor = new DefaultMcuProessor(mContext);
            //接口实例注册Listener
            mAbsMcuProessor = processor;
            // Skipped after setNotMcuListener. The processor is still built and handed out as a
            // sender.
            if (mParam.isSetIMcuListener) {
                McuManager mMcuManager = (McuManager) mContext.getSystemService("mcu_service");
                try {
                    mMcuManager.RPC_RequestMcuInfoChangedListener(mAbsMcuProessor);
                    Log.d("mcuInfo", "设置MCU监听");
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.d("mcuInfo", "设置MCU监听异常: " + e.getMessage());
                }
            }
            // Runs before the managers receive the processor, whose getters read through this
            // proxy.
            SettingsGlobalDBProxy.getInstance().initContext(mContext);
            //申请和Mcu进行数据交互许可
            requesPermission(mContext.getPackageName());
            //mcu与各对外service建立通讯
            QFVehicleManager.getInstance().setUpMcuProessor(mAbsMcuProessor, processor);
            // The system manager gets the same processor and sender pair as the vehicle manager.
            QFSystemManager.getInstance().setUpMcuProessor(mAbsMcuProessor, processor);

        } else {
            LogUtils.clzLog("QFCoreManager initCoreManager aready!");
        }
    }

    public ClientSdkParam getCoreParam() {
        return mParam;
    }

    /**
     * 设置数据交互消息权限
     */
    private void requesPermission(String packageName) {
        // Fetches the binder from ServiceManager rather than through the Context. If the service
        // is absent, the method returns without sending.
        IMcuManager manager = getMcuManagerService();
        if (manager == null) {
            return;
        }

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            LogUtils.clzLog("QFCoreManager writeInterfaceToken=" + manager.asBinder().getInterfaceDescriptor());
            // The interface token is written before the package name, the order the receiving side
            // reads them.
            _data.writeInterfaceToken(manager.asBinder().getInterfaceDescriptor());
            _data.writeString(packageName);
            // Flags 0 make this a synchronous call; the reply parcel is not read.
            manager.asBinder().transact(TRANSACT_ONLY_REQUESPERMISS, _data, _reply, 0);
        } catch (RemoteException e) {
            LogUtils.clzLog("QFCoreManager writeInterfaceToken=" + e);
            e.printStackTrace();
        } finally {
            // Both parcels go back to the pool on every path, including after a RemoteException.
            _reply.recycle();
            _data.recycle();
        }
    }

    public static IMcuManager getMcuManagerService() {
        // Returns null when no mcu_service is registered, because asInterface passes a null binder
        // through.
        return IMcuManager.Stub.asInterface(ServiceManager.getService("mcu_service"));
    }

}
