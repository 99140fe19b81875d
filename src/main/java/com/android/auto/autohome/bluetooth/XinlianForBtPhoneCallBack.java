/*
 * Receives the bluetooth service's remote callbacks and forwards each one, in registration order,
 * to every IBtPhoneInfoCallback in mBtInfoCBList. XinlianBtPhoneManager creates one instance with
 * its first listener and registers it with the service once the connection comes up. Further
 * listeners are added or removed through setBtPhoneInfoListener and removeBtPhoneInfoListener.
 * Listeners are called directly on the thread that delivers each callback.
 */
package com.android.auto.autohome.bluetooth;

import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.qf.bluetoothsdk.aidl.BluetoothCallBack;
import com.qf.bluetoothsdk.pojo.ContactItem;

import java.util.ArrayList;
import java.util.List;

public final class XinlianForBtPhoneCallBack extends BluetoothCallBack.Stub {
    private List<IBtPhoneInfoCallback> mBtInfoCBList = new ArrayList<>();
    private Handler mBtPhoneHandler;

    XinlianForBtPhoneCallBack(Handler handler, IBtPhoneInfoCallback btInfoChange){
        mBtPhoneHandler = handler;
        setBtPhoneInfoListener(btInfoChange);
    }

    public void setBtPhoneInfoListener(IBtPhoneInfoCallback btInfoChange){
        // Null is ignored and the equals-based contains() check keeps a listener from being added
        // twice, so each event reaches it once.
        if(btInfoChange != null){
            if(!mBtInfoCBList.contains(btInfoChange)){
                mBtInfoCBList.add(btInfoChange);
            }
        }
    }

    public void removeBtPhoneInfoListener(IBtPhoneInfoCallback btInfoChange){
        if(btInfoChange != null){
            // Removing a null or absent listener does nothing.
            if(mBtInfoCBList.contains(btInfoChange)){
                mBtInfoCBList.remove(btInfoChange);
            }
        }
    }

    @Override
    public void onBluetoothStateChange(boolean isConn) throws RemoteException {
        // Listeners are notified before the log line here, while the other callbacks log first.
        for (IBtPhoneInfoCallback item : mBtInfoCBList) {
            item.onBluetoothStateChange(isConn);
        }
        Log.d("BtPhone","onBluetoothStateChange "+isConn);
    }

    @Override
    public void onLoadContact(List<ContactItem> itemList) throws RemoteException {
        Log.d("BtPhone","onLoadContact ");
        for (IBtPhoneInfoCallback item : mBtInfoCBList) {
            item.onLoadContact(itemList);
        }
    }

    @Override
    public void onIncomingCall(String name, final String number) throws RemoteException {
        Log.d("BtPhone","onIncomingCall ");
        for (IBtPhoneInfoCallback item : mBtInfoCBList) {
            item.onIncomingCall(name, number);
        }
    }

    @Override
    public void onHandUp() throws RemoteException {
        Log.d("BtPhone","onHandUp ");
        for (IBtPhoneInfoCallback item : mBtInfoCBList) {
            item.onHandUp();
        }
    }

    @Override
    public void onCallConnecting()  throws RemoteException {
        Log.d("BtPhone","onCallConnecting ");
        for (IBtPhoneInfoCallback item : mBtInfoCBList) {
            item.onCallConnecting();
        }
    }

    @Override
    public void onOutCallIng(String name, final String number) throws RemoteException {
        Log.d("BtPhone","onOutCallIng ");
        for (IBtPhoneInfoCallback item : mBtInfoCBList) {
            item.onOutCallIng(name, number);
        }
    }

    @Override
    public void onLoadHistoryCalls(final List<ContactItem> phoneItemList) throws RemoteException {
        Log.d("BtPhone","onLoadHistoryCalls ");
        // The service's history-calls event reaches listeners as onLoadHistoryContact.
        for (IBtPhoneInfoCallback item : mBtInfoCBList) {
            item.onLoadHistoryContact(phoneItemList);
        }
    }

    @Override
    public void onCallFail(String name, String number) throws RemoteException {
        Log.d("BtPhone","onCallFail ");
        for (IBtPhoneInfoCallback item : mBtInfoCBList) {
            item.onCallFail(name, number);
        }
    }

    @Override
    public void onCallCancel() throws RemoteException {
        Log.d("BtPhone","onCallCancel ");
        for (IBtPhoneInfoCallback item : mBtInfoCBList) {
            item.onCallCancel();
        }
    }

}
