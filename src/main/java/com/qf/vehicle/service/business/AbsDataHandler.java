/*
 * Base for frame decoders; it holds the two listeners given at construction, which subclasses
 * notify while decoding frames in handleData.
 */
package com.qf.vehicle.service.business;

import com.qf.vehicle.service.abs.ICanbusControlListener;
import com.qf.vehicle.service.abs.ICanbusDataChangeListener;

public abstract class AbsDataHandler {
    /**
     * Either listener may be null; the subclasses shown check for null before each call.
     */
    protected ICanbusControlListener mICanbusControlListener;
    protected ICanbusDataChangeListener mICanbusDataChangeListener;

    public abstract void handleData(byte dataType, byte[] data);

    public AbsDataHandler(ICanbusControlListener iCanbusControlListener, ICanbusDataChangeListener iCanbusDataChangeListener) {
        this.mICanbusControlListener = iCanbusControlListener;
        this.mICanbusDataChangeListener = iCanbusDataChangeListener;
    }

    /**
     * Default no-op hook; subclasses may override it.
     */
    public void handleJsonObject(int i, String str) {
    }

}
