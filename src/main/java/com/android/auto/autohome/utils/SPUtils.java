/*
 * Wraps the app's default SharedPreferences behind a lazily created singleton. It holds one Editor
 * that every put method reuses and commits synchronously. Primitives are stored directly. Lists
 * and arbitrary objects are Java-serialized, Base64-encoded and stored through putString, and the
 * read methods reverse this through getString, returning null when the key is absent. Call
 * getInstance or the constructor before anything else, because uiState and editor are set only
 * there.
 */
package com.android.auto.autohome.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

public class SPUtils {

    /**
     * Every constructor call overwrites this static field.
     */
    static Context mContext;

    public SharedPreferences uiState;
    public SharedPreferences.Editor editor;

    public static SPUtils mInstance;

    public SPUtils(Context context) {
        mContext = context;
        setSharedPreferences(PreferenceManager.getDefaultSharedPreferences(context));
    }

    /**
     * Only the first call's context chooses the preferences, and later contexts are ignored.
     */
    public static SPUtils getInstance(Context context){
        if(mInstance == null){
            mInstance = new SPUtils(context);
        }
        return  mInstance;
    }


    public void setSharedPreferences(SharedPreferences sp) {
        uiState =  sp;
        // This single Editor lives as long as the instance, so every put method writes through it.
        editor = uiState.edit();
    }


    /**
     * put string
     */
    public SharedPreferences.Editor putString(String key, String value){
        // commit writes to disk before returning, and the Editor is returned so further puts can
        // be chained before an explicit commit.
        editor.putString(key, value).commit();
        return editor;
    }


    /**
     * get string
     */
    public String getString(String key, String defaultValue) {
        return uiState.getString(key, defaultValue);
    }


    /**
     * put int
     */
    public void putInt(String key, int value){
        editor.putInt(key, value).commit();
    }


    /**
     * get int
     */
    public int getInt(String key, int defaultValue) {
        return uiState.getInt(key, defaultValue);
    }



    /**
     * put float
     */
    public void putFloat(String key, float value){
        editor.putFloat(key, value).commit();
    }


    /**
     * get float
     */
    public float getFloat(String key, float defaultValue) {
        return uiState.getFloat(key, defaultValue);
    }


    /**
     * put boolean
     */
    public SharedPreferences.Editor putBoolean(String key, boolean value){
        editor.putBoolean(key, value).commit();
        return editor;
    }


    /**
     * get boolean
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return uiState.getBoolean(key, defaultValue);
    }


    /**
     * commit
     */
    public boolean commit() {
        return editor.commit();
    }


    /**
     * 删除一个key的值
     *
     * @return 删除成功返回true, 哪怕没有对应的key返回的也是true, 所以一般可以忽略返回值
     */
    public boolean remove(String key){
        // A fresh editor commits only this removal, separate from the shared editor.
        return uiState.edit().remove(key).commit();
    }

    /**
     * 将一个类的list存到sp里面
     * @return 存入的base64字符串
     */
    public String writeListToSp(String key,List<?> list) throws IOException{

        // 序列化
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        // Every element must be Serializable, or a NotSerializableException, which is an
        // IOException, reaches the caller.
        oos.writeObject(list);
        // 最后将序列化后的数据进行base64编码，存储到SP中
        String listString = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
        oos.close();
        putString(key,listString);

        return listString;
    }

    /**
     * 从sp中读取到一个list<?>, 没有对应的key时返回null
     */
    public List<?> readToList(String key) throws StreamCorruptedException, IOException, ClassNotFoundException {

        String listString = getString(key, null);
        List<?> list = null;
        // A missing key yields null rather than an empty list.
        if(listString == null){
            return list;
        }
        // 读取 SP记录，反序列化为list
        byte[] base64Bytes = Base64.decode(listString.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // The cast is unchecked; a stored non-List value throws ClassCastException here.
        list =(List<?>) ois.readObject();

        ois.close();
        return list;
    }

    public String writeObjectToSp(String key, Object obj) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            // Closing first flushes the stream's buffered bytes, so toByteArray sees the complete
            // serialization.
            oos.close();
            bos.close();
            String str = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));

            putString(key, str);
            return str;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Object readToObject(String key) {
        try {
            String str = getString(key, null);
            if(str==null){
                return null;
            }
            // 读取 SP记录，反序列化为对象
            byte[] base64Bytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            Object obj = ois.readObject();
            ois.close();
            bais.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
