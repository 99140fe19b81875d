package com.android.auto.autohome.bluetooth;

import com.qf.bluetoothsdk.pojo.ContactItem;

import java.util.List;

/**
 * Listener for phone events relayed by XinlianForBtPhoneCallBack and registered through its
 * setBtPhoneInfoListener. The service's history event arrives here as onLoadHistoryContact.
 */
public interface IBtPhoneInfoCallback {
    /**
     * 蓝牙连接状态
     * @param isConn
     */
    void onBluetoothStateChange(boolean isConn);

    /**
     * 返回手机所有的联系人
     * @param mContactItems
     */
    void onLoadContact(List<ContactItem> mContactItems);

    /**
     * 来电
     * @param name 联系人名称
     * @param number 联系人号码
     */
    void onIncomingCall(String name, String number);

    /**
     * 挂断电话状态
     */
    void onHandUp();

    /**
     * 电话处于连接
     */
    void onCallConnecting();

    /**
     * 电话正在通话中
     * @param name 联系人名称
     * @param number  联系人号码
     */
    void onOutCallIng(String name, String number);

    /**
     * 返回拨打电话记录
     * @param mCallItems
     */
    void onLoadHistoryContact(List<ContactItem> mCallItems);

    /**
     * 拨打电话失败
     * @param name
     * @param number
     */
    void onCallFail(String name, String number);

    /**
     * 电话取消拨号
     */
    void onCallCancel();

}
