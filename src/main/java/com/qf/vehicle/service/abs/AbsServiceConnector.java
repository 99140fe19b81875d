package com.qf.vehicle.service.abs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binds a remote service and hands the connection events to the subclass, which turns the binder
 * into its feature interface T and keeps it in mFeature.
 */
public abstract class AbsServiceConnector<T> implements ServiceConnection {
    protected Context mContext;
    protected T mFeature;

    public AbsServiceConnector(Context context) {
        mContext = context;
    }

    /**
     * Binds the service named by intent, or by getServiceIntent() when intent is null.
     */
    public void connectService(Intent intent) {
        mContext.bindService(intent != null ? intent : getServiceIntent(), this, Context.BIND_AUTO_CREATE);
    }

    protected void disconnectService() {
        mContext.unbindService(this);
        mFeature = null;
    }

    public void release() {
        doRelease();
    }

    public T getFeature() {
        return mFeature;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        doServiceConnected(name, service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        doServiceDisconnected(name);
    }

    protected abstract void doServiceConnected(ComponentName name, IBinder service);

    protected abstract void doServiceDisconnected(ComponentName name);

    protected abstract Intent getServiceIntent();

    protected abstract void doRelease();
}
