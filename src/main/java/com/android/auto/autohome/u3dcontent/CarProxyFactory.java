/*
 * Keeps one CarProxy per name in a static map, creating it on the first request so later calls
 * with that name get the same instance.
 */
package com.android.auto.autohome.u3dcontent;

import com.unity3d.player.CarProxy;

import java.util.HashMap;

public class CarProxyFactory {
    public static final String CAR_PANAMERA = "panameraVariant";
    public static final String CAR_CAYENNE = "cayenneVariant";
    static private HashMap<String, CarProxy> gMaps = new HashMap<String, CarProxy>();

    public static CarProxy getCarProxyFromName(String name) {
        CarProxy proxy = gMaps.get(name);
        if (proxy == null) {
            proxy = new CarProxy(name);
            gMaps.put(name, proxy);
        }
        return proxy;
    }
}
