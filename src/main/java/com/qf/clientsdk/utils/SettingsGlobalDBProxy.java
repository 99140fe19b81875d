/*
 * Wraps reads and writes of Android's global system settings table behind one shared instance that
 * holds the Context used to reach the ContentResolver. initContext must run before any get or put,
 * since every accessor dereferences the stored context.
 */
package com.qf.clientsdk.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * @Description：系统数据库代理类
 */

public class SettingsGlobalDBProxy {
    private Context context;
    /**
     * Lazily created on the first getInstance call, which is synchronized so that concurrent first
     * calls share one instance; the stored context stays null until initContext is called.
     */
    private static SettingsGlobalDBProxy instance ;
    public static synchronized SettingsGlobalDBProxy getInstance(){
        if(instance == null){
            instance = new SettingsGlobalDBProxy();
        }
        return instance;
    }
    public void initContext(Context mContext){
        context = mContext;
    }
    public void putInt(String key,int value){
        Settings.Global.putInt(context.getContentResolver(), key, value);
    }
    public void putString(String key,String value){
        Settings.Global.putString(context.getContentResolver(), key, value);
    }
    public void putFloat(String key,float value){
        Settings.Global.putFloat(context.getContentResolver(), key, value);
    }
    public void putLong(String key,long value){
        Settings.Global.putLong(context.getContentResolver(), key, value);
    }

    public int getInt(String key,int def){
        return Settings.Global.getInt(context.getContentResolver(), key, def);
    }
    public String getString(String key){
        return Settings.Global.getString(context.getContentResolver(), key);
    }
    /**
     * Unlike the one-argument overload, this swallows any exception from the lookup. It returns
     * def both when the key is absent (a null result) and when the read throws, so callers get a
     * value and no exception.
     */
    public String getString(String key,String def){
        try {
            String temp = Settings.Global.getString(context.getContentResolver(), key);
            if (temp != null) {
                def = temp;
            }
        }catch (Exception e){}
        return def;
    }
    public float getFloat(String key,float def){
        return Settings.Global.getFloat(context.getContentResolver(), key, def);
    }
    public long getLong(String key,long def){
        return Settings.Global.getLong(context.getContentResolver(), key, def);
    }
}
