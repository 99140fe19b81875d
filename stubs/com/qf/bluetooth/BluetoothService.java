/*
 * Stand-in for the Bluetooth app's phone service (another app: package com.qf.bluetooth, action
 * com.qf.bluetooth.service.main), which serves the tree's BluetoothBinder. It keeps the calls it
 * gets and reports the connection state, contacts and call history it is given to the registered
 * BluetoothCallBacks: state and contacts on requestLastAllState, the history when the
 * com.qf.action.bt.GET_HISTORY_CALL broadcast asks for it (received once the service is created).
 */
package com.qf.bluetooth;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.RemoteException;

import com.qf.bluetoothsdk.aidl.BluetoothBinder;
import com.qf.bluetoothsdk.aidl.BluetoothCallBack;
import com.qf.bluetoothsdk.pojo.ContactItem;

import java.util.ArrayList;
import java.util.List;

public class BluetoothService extends Service {
    public static final String ACTION = "com.qf.bluetooth.service.main";
    public static final String PACKAGE = "com.qf.bluetooth";
    public static final String ACTION_GET_HISTORY_CALL = "com.qf.action.bt.GET_HISTORY_CALL";

    public final Phone phone = new Phone();

    private final BroadcastReceiver historyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            phone.sendHistory();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(historyReceiver, new IntentFilter(ACTION_GET_HISTORY_CALL));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(historyReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return phone;
    }

    public static class Phone extends BluetoothBinder.Stub {
        public boolean connected;
        public String deviceName = "";
        public final List<ContactItem> contacts = new ArrayList<>();
        public final List<ContactItem> history = new ArrayList<>();
        /** Every call received, in order, e.g. "dialing(phone=123,name=)". */
        public final List<String> calls = new ArrayList<>();
        public final List<BluetoothCallBack> callBacks = new ArrayList<>();

        void sendHistory() {
            for (BluetoothCallBack cb : new ArrayList<>(callBacks)) {
                try {
                    cb.onLoadHistoryCalls(history);
                } catch (RemoteException e) {
                    callBacks.remove(cb);
                }
            }
        }

        @Override
        public void requestLastAllState() throws RemoteException {
            calls.add("requestLastAllState()");
            for (BluetoothCallBack cb : new ArrayList<>(callBacks)) {
                cb.onBluetoothStateChange(connected);
                cb.onLoadContact(contacts);
            }
        }

        @Override
        public void registerBluetoothCallBack(BluetoothCallBack callBack) {
            if (callBack != null) callBacks.add(callBack);
        }

        @Override
        public void unRegisterBluetoothCallBack(BluetoothCallBack callBack) {
            for (BluetoothCallBack cb : new ArrayList<>(callBacks)) {
                if (callBack != null && cb.asBinder() == callBack.asBinder()) callBacks.remove(cb);
            }
        }

        @Override public void dialing(String phone, String name) { calls.add("dialing(phone=" + phone + ",name=" + name + ")"); }
        // no call rings on this stand-in, so there is none to reject or accept
        @Override public boolean callReject() { calls.add("callReject()"); return false; }
        @Override public boolean callAccept() { calls.add("callAccept()"); return false; }
        @Override public void hangUp() { calls.add("hangUp()"); }
        @Override public void dialCancel() { calls.add("dialCancel()"); }
        @Override public boolean getBluetoothState() { return connected; }
        @Override public String getBluetoothName() { return deviceName; }
        @Override public IBinder getBinderServerByName(String name) { return null; }
    }
}
