/*
 * Carries the Context given to the SDK, plus a flag that QFCoreManager reads to decide whether to
 * register an MCU listener. setNotMcuListener clears the flag and returns this, so calls can be
 * chained.
 */
package com.qf.clientsdk;

import android.content.Context;

/**
 * Client 参数
 */
public class ClientSdkParam {

    protected boolean isSetIMcuListener = true;
    private android.content.Context sContext;


    public ClientSdkParam(Context context, String appId, SDKAPI sdkapi) {
        this.sContext = context;
    }

    /**
     * set not iMcuListener
     */
    public ClientSdkParam setNotMcuListener() {
        isSetIMcuListener = false;
        return this;
    }

    public Context getContext() {
        return sContext;
    }

    public enum SDKAPI {
        DEFALUT,
        SDK_XXXXX,
    }

}
