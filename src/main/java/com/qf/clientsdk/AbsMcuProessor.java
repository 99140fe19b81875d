/*
 * Abstract MCU listener base that keeps the Context given at construction and declares
 * package-private getters that a concrete processor must answer from its own source.
 */
package com.qf.clientsdk;

import android.content.Context;
import android.qf.mcu.McuListener;

public abstract class AbsMcuProessor implements McuListener {

    Context mContext;

    public AbsMcuProessor(Context context) {
        this.mContext = context;
    }

    /**
     * 获取Mcu返回的手刹状态
     *
     * @return true：手刹拉起（车辆制动）；false：释放手刹（车辆运动）
     */
    abstract boolean getHandBrakeState();

    /**
     * 获取方向盘按键类型
     */
    abstract int getSeerKeyType();

    abstract int getpowerAmpVol();
}
