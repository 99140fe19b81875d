/*
 * A lazily created singleton that binds to an external music media service and forwards play-mode,
 * playlist, play and seek calls to the IMediaSDKMusicServer it obtains there. intManger registers
 * for the ACC_ON and ACC_OFF broadcasts and starts connecting. connectServer binds while accState
 * is true and re-posts itself on dealHandler every 6 seconds until onServiceConnected cancels it.
 * A disconnect or binding death clears the server and restarts that retry; ACC_OFF cancels a
 * pending retry and ACC_ON posts a new one after 2 seconds. Every forwarding method does nothing,
 * or returns its default, while the server is null.
 */
package com.android.auto.autohome.music;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import carnetos.usbservice.aidl.MediaItemEntity;

import com.carsyso.mediasdk.IMediaAidlInterface;
import com.carsyso.mediasdk.IMediaSDKMusicClient;
import com.carsyso.mediasdk.IMediaSDKMusicServer;

public final class LocakMusicManager {
    private String TAG = "LocakMusicManager";
    /**
     * Run from onServiceConnected each time the music server interface has just been obtained, so
     * it marks when registerClient and the other calls can reach the service.
     */
    public Runnable callbackRun;

    // 取得实例
    public static LocakMusicManager getInstance() {
        // Holder is initialised only on the first call, so class initialisation creates the single
        // instance lazily and only once.
        return Holder.mManager;
    }

    public void setCallbackRun(Runnable callbackRun) {
        this.callbackRun = callbackRun;
    }

    private static final class Holder {
        private static final LocakMusicManager mManager = new LocakMusicManager();
    }

    private Context mContext;

    IMediaAidlInterface mBinder;
    IMediaSDKMusicServer sdkMusicServer;
    /**
     * Created without a Looper argument, so it posts to the thread that first calls getInstance,
     * and that thread must have a Looper.
     */
    private Handler dealHandler = new Handler();

    /**
     * Starts true so the first connectServer binds before any ACC broadcast arrives; after
     * ACC_OFF, connect attempts skip binding.
     */
    private boolean accState = true;


    /**
     * 初始化
     */
    public void intManger(Context context) {
        Log.d("BtPhone", "intXLBtPhoneManger");
        this.mContext = context;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.qf.action.ACC_ON");
        intentFilter.addAction("com.qf.action.ACC_OFF");
        mContext.registerReceiver(mReceiver, intentFilter);

        // First bind attempt happens right away; connectServer also schedules its own retry.
        connectServer();
    }

    public int getPlayMode() {
        // 0 is returned both when not connected and when the remote call fails.
        int mode = 0;
        if (sdkMusicServer != null) {
            try {
                mode = sdkMusicServer.getCurrentPlayMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return mode;
    }

    public boolean setPlayMode(int type) {
        // True only if the remote call returned without a RemoteException; false when not
        // connected.
        boolean flag = false;
        if (sdkMusicServer != null) {
            try {
                sdkMusicServer.setCurrentPlayMode(type);
                flag = true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            Log.i(TAG, "action: " + action);
            if (action.equals("com.qf.action.ACC_ON")) {
                accState = true;
                // Removing before posting keeps at most one pending connect; the new attempt runs
                // 2 seconds later.
                dealHandler.removeCallbacks(connectRunnable);
                dealHandler.postDelayed(connectRunnable, 2000);
            } else if (action.equals("com.qf.action.ACC_OFF")) {
                accState = false;
                // Only cancels the pending retry; an existing binding and sdkMusicServer stay as
                // they are.
                dealHandler.removeCallbacks(connectRunnable);
            }
        }
    };

    private Runnable connectRunnable = new Runnable() {
        public void run() {
            connectServer();
        }
    };

    private void connectServer() {
        // With accState false the bind is skipped, but the retry below is still scheduled.
        if (accState) {
            try {
                Log.d(TAG, "connectServer check");
                Intent mIntent = new Intent("com.qf.musicplayer.MediaService");
                mIntent.setPackage("com.qf.musicplayer");
                // The service receives this app's package name in the mainPkgName extra.
                mIntent.putExtra("mainPkgName", "" + mContext.getPackageName());
                mContext.bindService(mIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs whether or not binding succeeded, so connect attempts repeat every 6 seconds until
        // onServiceConnected or ACC_OFF removes the callback.
        dealHandler.removeCallbacks(connectRunnable);
        dealHandler.postDelayed(connectRunnable, 6000);
    }


    public void registerClient(IMediaSDKMusicClient client) {
        // Skipped with no error while not connected; calling it from callbackRun means a server is
        // present.
        if (sdkMusicServer != null) {
            try {
                sdkMusicServer.registerCallback(client);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestPlayList() {
        if (sdkMusicServer != null) {
            try {
                sdkMusicServer.requestPlayList();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void playSong(MediaItemEntity info) {
        if (sdkMusicServer != null) {
            try {
                sdkMusicServer.play(info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void seekPosition(int position) {
        if (sdkMusicServer != null) {
            try {
                sdkMusicServer.seekTo(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected");
            // Once bound, the retry loop stops.
            dealHandler.removeCallbacks(connectRunnable);
            if (service != null) {
                mBinder = IMediaAidlInterface.Stub.asInterface(service);
                try {
                    // The bound binder is asked for its "music" service, and that binder is
                    // wrapped as the music server interface.
                    sdkMusicServer = IMediaSDKMusicServer.Stub.asInterface(mBinder.getService("music"));

                    // Runs only after sdkMusicServer is assigned and is skipped if getService
                    // throws.
                    if (callbackRun != null) {
                        callbackRun.run();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected");
            // Restarts the retry loop and clears both interfaces, so every forwarding method
            // becomes a no-op until the next connection.
            dealHandler.removeCallbacks(connectRunnable);
            dealHandler.postDelayed(connectRunnable, 6000);
            mBinder = null;
            sdkMusicServer = null;
        }

        @Override
        public void onBindingDied(ComponentName name) {
            Log.d(TAG, "onBindingDied");
            dealHandler.removeCallbacks(connectRunnable);
            dealHandler.postDelayed(connectRunnable, 6000);
            mBinder = null;
            sdkMusicServer = null;
        }

        @Override
        public void onNullBinding(ComponentName name) {
            // Only logs; the retry posted by connectServer stays pending, so binding is attempted
            // again.
            Log.d(TAG, "onNullBinding");
        }
    };
}
