package com.qf.skin.manager.hooks;

import android.view.LayoutInflater;

import java.lang.reflect.Field;

/**
 * Installs a Factory on a LayoutInflater through reflection on its hidden fields.
 */
public class LayoutInflaterHelper {

    /**
     * setFactory may be called only once per inflater, and it wraps a factory already set. The
     * hidden fields are reset first, so the inflater takes this factory and getFactory() returns
     * this very object. A Factory2 set before (AppCompat's) is dropped.
     */
    public static void hookLayoutInflaterFactory(LayoutInflater layoutInflater, LayoutInflater.Factory factory) {
        try {
            Field mFactorySetField = LayoutInflater.class.getDeclaredField("mFactorySet");
            mFactorySetField.setAccessible(true);
            mFactorySetField.setBoolean(layoutInflater, false);
            Field mFactoryField = LayoutInflater.class.getDeclaredField("mFactory");
            mFactoryField.setAccessible(true);
            mFactoryField.set(layoutInflater, null);
            Field mFactory2Field = LayoutInflater.class.getDeclaredField("mFactory2");
            mFactory2Field.setAccessible(true);
            mFactory2Field.set(layoutInflater, null);
            layoutInflater.setFactory(factory);
        } catch (Exception e) {
            e.printStackTrace();
            if (layoutInflater.getFactory() == null) {
                layoutInflater.setFactory(factory);
            }
        }
    }
}
