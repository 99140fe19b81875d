package com.qf.skin.manager.loader;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.qf.skin.manager.entity.AttrFactory;
import com.qf.skin.manager.entity.SkinAttr;
import com.qf.skin.manager.exception.LoadException;
import com.qf.skin.manager.hooks.ResourcesHooks;
import com.qf.skin.manager.hooks.SkinResouces;
import com.qf.skin.manager.interfaces.ISkinLoaderListener;
import com.qf.skin.manager.interfaces.ISkinUpdate;
import com.qf.skin.manager.util.L;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide singleton holding the skin Resources and the observers notified on a skin switch.
 */
public class SkinManager {

    private static final int MSG_CHANGE_RES = 1;
    private static final int MSG_NOTIF_UI = 2;
    private static final int MSG_PRELOADING = 3;
    private Context context;

    private static volatile SkinManager instance;
    private Resources mResources;
    private String skinPackageName;
    private boolean isLoading = false;
    private boolean isPreloading = false;
    private ISkinLoaderListener mILoaderListener = null;
    private CopyOnWriteArrayList<Integer> preInflateLayouts = new CopyOnWriteArrayList<Integer>();
    private static final Object LOCK = new Object();
    private static HandlerThread worker;



    static {
        // A single worker thread is started when the class loads and is shared by every use of the
        // manager.
        worker = new HandlerThread("skin-worker");
        // MAX_PRIORITY / 2 is 10 / 2 = 5, the same as Thread.NORM_PRIORITY.
        worker.setPriority(Thread.MAX_PRIORITY / 2);
        worker.start();
    }

    private List<ISkinUpdate> skinObservers;
    private List<ISkinUpdate> windowSkinObservers;

    private SkinManager() {
    }

    public static SkinManager getInstance() {
        if (instance == null)
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new SkinManager();
                }
            }

        return instance;
    }

    /**
     * Must be called before any getter that reads mResources, since that field stays null until
     * initResources runs.
     */
    public void init(Context context, boolean isPreloading) {
        this.context = context;
        this.isPreloading = isPreloading;
        initResources();
    }

    private void initResources() {
        L.d("initResources getCurrSkin: ");

        Resources originResource = context.getResources();
        // Wraps the same assets, metrics and configuration; the hook below makes the context use
        // this instance.
        Resources tempResource = new SkinResouces(context.getAssets(), originResource.getDisplayMetrics(), originResource.getConfiguration());
        skinPackageName = context.getPackageName();
        mResources = tempResource;

        /**
         * mResources;
         * 当前资源的管理者
         * 初期--> context.getResource();
         * 换肤--> 专门加载出来专门用于管理apk中的资源
         */


        //修改此内部成员mResources变量对象,
        ResourcesHooks.hookResources(context, tempResource);
    }

    //处理消息
    private Handler mainHandler = new Handler();

    private Handler workHandler = new Handler(worker.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PRELOADING:
                    // Preloading runs only when init enabled it; otherwise the message is ignored.
                    if (isPreloading)
                        preInfalteLayout();
                    break;
            }
        }
    };

    private void notifyLoadCallbackStart() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mILoaderListener != null) {
                    mILoaderListener.onStart();
                    L.d("notifyLoadCallbackStart ");
                }

            }
        });
    }

    private void notifyLoadCallbackFailed(final LoadException re) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mILoaderListener != null) {
                    mILoaderListener.onFailed(re);
                    L.d("notifyLoadCallbackFailed " + re.toString());
                }

            }
        });
    }

    /**
     * Runs on the worker thread. Each registered layout is inflated with its own new factory, and
     * the resulting views are discarded.
     */
    private void preInfalteLayout() {
        L.d("preInfalteLayout--begin");
        SkinLayoutInflater mInflater = new SkinLayoutInflater(context);
        mInflater.setFactory2(new SkinInflaterFactory2());
        for (int layout : preInflateLayouts) {
            mInflater.inflate(layout, null);
        }
        L.d("preInfalteLayout--end");
    }


    public void attach(ISkinUpdate observer) {
        if (skinObservers == null) {
            skinObservers = new ArrayList<ISkinUpdate>();
        }
        if (!skinObservers.contains(observer)) {
            skinObservers.add(observer);
        }
    }

    public void windowAttach(ISkinUpdate observer) {

        if (windowSkinObservers == null) {
            windowSkinObservers = new ArrayList<ISkinUpdate>();
        }
        if (!windowSkinObservers.contains(observer)) {
            windowSkinObservers.add(observer);
        }
    }

    public void windowdetach(ISkinUpdate observer) {
        if (windowSkinObservers == null) {
            return;
        }
        if (windowSkinObservers.contains(observer)) {
            windowSkinObservers.remove(observer);
        }
    }

    public void addSupportAttrName(String attrName, SkinAttr skinAttr){
        AttrFactory.getSupportAttr().put(attrName, skinAttr);
    }

    public void addSupportAttrName(String attrName, String nameType){
        Object obj = AttrFactory.getSupportAttr().get(nameType);
        if(obj instanceof  SkinAttr){
            AttrFactory.getSupportAttr().put(attrName, obj);
        }
        else{
            L.e("attrName:" + attrName + "-->nameType:" + nameType + " can not find nameType:" + nameType);
        }
    }

    /**
     * Does nothing unless the activity's Factory is a SkinInflaterFactory.
     */
    public void addSkinEnableView(Activity activity, View mView, String[] attrName, int[] attrValueResId) {
        LayoutInflater.Factory fac =  activity.getLayoutInflater().getFactory();
        if( fac instanceof SkinInflaterFactory ) {
            SkinInflaterFactory usefac = (SkinInflaterFactory)fac;
            usefac.dynamicAddSkinEnableView(activity,mView,attrName,attrValueResId);
        }

    }

    /**
     * Duplicate layout ids are ignored.
     */
    public void addSkinPreInflateLayout(int layoutRes){
        if(!preInflateLayouts.contains(layoutRes)){
            preInflateLayouts.add(layoutRes);
        }
    }

    /**
     * detach one observer
     * @param observer
     */
    public void detach(ISkinUpdate observer) {
        if (skinObservers == null)
            return;
        if (skinObservers.contains(observer)) {
            skinObservers.remove(observer);
        }
    }


    //通知换肤
    public void notifySkinUpdate () {
        notifySkinUpdate(false);
    }

    private void notifySkinUpdate(boolean fromObserver) {
        if (skinObservers == null && windowSkinObservers == null) {
            return;
        }
        // Any pending debounced notification is cancelled, so one switch is not reported twice.
        mainHandler.removeCallbacks(delayUpdateSkin);
        Log.d("TTT", "notifySkinUpdate  fromObser=" + fromObserver);
        // The debounced path (fromObserver true) skips skinObservers and reaches only the window
        // observers.
        if (!fromObserver && skinObservers != null) {
            for (ISkinUpdate observer : skinObservers) {
                observer.onThemeUpdate(fromObserver);
            }
        }
        //告诉监听这个监听者 换皮肤了  并且告诉外面 此回调在 窗口调用
        if (windowSkinObservers == null) {
            return;
        }
        for (ISkinUpdate observer : windowSkinObservers) {
            observer.onThemeUpdate(fromObserver);
        }
    }


    private Runnable delayUpdateSkin = new Runnable() {
        @Override
        public void run() {
            notifySkinUpdate(true);
        }
    };
    /**
     * Calls within 500 ms collapse into one notification with fromObserver true.
     */
    public void handlerNotifySkinUpdate() {
        mainHandler.removeCallbacks(delayUpdateSkin);
        mainHandler.postDelayed(delayUpdateSkin,500);
    }

    public String getSkinPackageName() {
        return skinPackageName;
    }

    //根据resId获得颜色
    public int getColor(int resId) {
        return mResources.getColor(resId);
    }

    //根据resId获得Drawable
    public Drawable getDrawable(int resId) {
        return mResources.getDrawable(resId);
    }

    public ColorStateList convertToColorStateList(int resID) {
        try {
            return mResources.getColorStateList(resID);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            // Fallback for a plain color: a single-entry list holding that color.
            int[][] states = new int[1][1];
            return new ColorStateList(states,
                    new int[]{mResources.getColor(resID)});
        }
    }


    public Resources getResources() {
        return mResources;
    }


    public String getStringByResName(String resName) {
        int resId = getResourceIdByName("string", resName);
        // When the name is not found, the name itself is returned as the text.
        if (resId <= 0) {
            return resName;
        }
        return getResources().getString(resId);

    }

    /**
     * 根据资源名称取得一个可加载的resource
     *
     * @param resName 资源名称
     * @return
     */
    public Drawable getDrawableByResName(String resName) {
        int resId = getResourceIdByName("drawable", resName);
        // When the name is not found, there is no drawable.
        if (resId <= 0) {
            return null;
        }
        return mResources.getDrawable(resId);
    }


    /**
     * 根据资源的类型和资源的名称来得到一个ID
     *
     * @param resType 资源类型
     * @param resName 资源名称
     * @return
     */
    public int getResourceIdByName(String resType, String resName) {
        int resId = 0;
        // A null name, no match, or any exception all give 0.
        if (resName == null) return 0;

        try {
            //调用资源管理器接口 getIdentifier,该接口是通过第三方包的资源中的
            //资源名字,类型以及生成这些资源时的包名来寻找的。
            resId = mResources.getIdentifier(resName, resType, skinPackageName);
        } catch (Exception ex) {

            L.d(" cant not find <type> " + resType + "  <resname> " + resName + " id");
            ex.printStackTrace();
        }
        return resId;
    }
}
