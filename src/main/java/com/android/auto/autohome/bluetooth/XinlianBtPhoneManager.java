/*
 * Keeps one process-wide connection to the bluetooth phone service in the com.qf.bluetooth package
 * and exposes its call controls. intXLBtPhoneManger stores the context, builds the callback
 * dispatcher once and starts binding. connectServer re-arms a 6 second retry until
 * onServiceConnected cancels it, then registers the dispatcher, asks for the last full state and
 * broadcasts a history-call request. Every control method calls through mBluetoothBinder and falls
 * back to false, an empty string or no action while it is null.
 */
package com.android.auto.autohome.bluetooth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.qf.bluetoothsdk.aidl.BluetoothBinder;

public final class XinlianBtPhoneManager {
    private Context mContext;
    private XinlianForBtPhoneCallBack  mBtPhoneInfoCallback;
    private BluetoothBinder mBluetoothBinder;
    /**
     * The JVM initializes Holder only on the first getInstance call, so the single instance is
     * created lazily and only once.
     */
    private static final class Holder{
        private static final XinlianBtPhoneManager mBtPhoneManager = new XinlianBtPhoneManager();
    }
    public static XinlianBtPhoneManager getInstance(){
        return Holder.mBtPhoneManager;
    }

    /**
     * new Handler() binds to the Looper of the thread that first calls getInstance, so that thread
     * needs a Looper; the retry runnables run on it.
     */
    private Handler dealHandler = new Handler();
    private Runnable connectRunnable =  new Runnable() {
        @Override
        public void run() {
            connectServer();
        }
    };

    /**
     * 绑定服务
     */
    private  ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d("BtPhone","onServiceConnected");
            // The bind succeeded, so the pending retry from connectServer is dropped; without this
            // a second bindService would follow 6 seconds later.
            dealHandler.removeCallbacks(connectRunnable);
            if(service != null){
                mBluetoothBinder = BluetoothBinder.Stub.asInterface(service);
                try {
                    // A RemoteException here skips the remaining steps, including the state and
                    // history requests.
                    mBluetoothBinder.registerBluetoothCallBack(mBtPhoneInfoCallback);
                    mBluetoothBinder.requestLastAllState();
                    requestHistoryCall();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("BtPhone","onServiceDisconnected");
            dealHandler.removeCallbacks(connectRunnable);
            // A reconnect is scheduled 3 seconds out; from there connectServer keeps retrying
            // every 6 seconds until a connection arrives.
            dealHandler.postDelayed(connectRunnable,3000);
            try {
                mBluetoothBinder.unRegisterBluetoothCallBack(mBtPhoneInfoCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Clearing the binder makes every control method return its default until the next
            // onServiceConnected.
            mBluetoothBinder = null;
        }

        @Override
        public void onBindingDied(ComponentName name) {

        }

        @Override
        public void onNullBinding(ComponentName name) {

        }
    };

    public void intXLBtPhoneManger(Context context){
        intXLBtPhoneManger(context, null);
    }

    public void intXLBtPhoneManger(Context context, IBtPhoneInfoCallback phoneInfoCallback){
        Log.d("BtPhone","intXLBtPhoneManger");
        // The dispatcher is built only on the first call; a later call keeps it and ignores
        // phoneInfoCallback, so further listeners must be added through
        // getPhoneCallbackManager().setBtPhoneInfoListener.
        if(mBtPhoneInfoCallback == null){
            mBtPhoneInfoCallback = new XinlianForBtPhoneCallBack(dealHandler,phoneInfoCallback);
        }
        // mContext must be set before connectServer and requestHistoryCall, which both use it.
        mContext = context;
        connectServer();
    }

    public XinlianForBtPhoneCallBack getPhoneCallbackManager(){
        return mBtPhoneInfoCallback;
    }


    /**
     * 拒接来电
     *
     * @return
     */
    public boolean callReject(){
        // Returns false both when no service is bound and when the remote call throws.
        if(mBluetoothBinder != null){
            try {
                return mBluetoothBinder.callReject();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 电话接听
     */
    public boolean CallAccept() {
        if (mBluetoothBinder != null) {
            try {
                return mBluetoothBinder.callAccept();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return false;
    }
    /**
     * 挂断电话
     */
    public void hangUp() {
        if (mBluetoothBinder != null) {
            try {
                mBluetoothBinder.hangUp();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 拨打电话
     * @param phoneName
     * @param phoneNumber
     */
    public void dialing(String phoneName, String phoneNumber){
        if(mBluetoothBinder != null){
            try {
                // The binder takes the number first and the name second, the reverse of this
                // method's parameters.
                mBluetoothBinder.dialing(phoneNumber,phoneName);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 拨打电话取消
     */
    public void dialCancel(){
        if(mBluetoothBinder != null){
            try {
                mBluetoothBinder.dialCancel();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取蓝牙连接状态
     * @return
     */
    public boolean getBluetoothState(){
        if(mBluetoothBinder != null){
            try {
                return mBluetoothBinder.getBluetoothState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Returns an empty string when no service is bound or when the remote call throws.
     */
    public String getBluetoothName(){
        if(mBluetoothBinder != null){
            try {
                return mBluetoothBinder.getBluetoothName();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 连接服务
     */
    private void connectServer() {
        try {
            Log.d("BtPhone","connectServer check");
            Intent intent = new Intent("com.qf.bluetooth.service.main");//服务端的service
            intent.setPackage("com.qf.bluetooth");
            // The caller's package name goes to the service as the mainPkgName extra.
            intent.putExtra("mainPkgName",mContext.getPackageName()+"");
            mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The retry is re-armed on every attempt, even when bindService throws, so binding repeats
        // every 6 seconds until onServiceConnected removes it.
        dealHandler.removeCallbacks(connectRunnable);
        dealHandler.postDelayed(connectRunnable,6000);
    }

    /**
     * 重新加载一遍数据
     */
    public void requestLastAllState(){
        try {
            if(mBluetoothBinder != null) mBluetoothBinder.requestLastAllState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void requestHistoryCall(){
        // The history request goes out as a broadcast rather than through the binder, so it does
        // not need mBluetoothBinder, but it does need mContext.
        Intent intent = new Intent("com.qf.action.bt.GET_HISTORY_CALL");
        mContext.sendBroadcast(intent);
    }
}
