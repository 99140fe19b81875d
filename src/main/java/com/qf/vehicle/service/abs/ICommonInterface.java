/*
 * Common operations: forwarding the system volume state, which may throw CanbusException, and
 * releasing the service.
 */
package com.qf.vehicle.service.abs;

import com.qf.vehicle.service.CanbusException;
import com.qf.vehicle.service.protocal.QfSdkConstant;

public interface ICommonInterface {
   void forwardSystemVolumeState(QfSdkConstant.VolumeOptType type, boolean isMute, int volume) throws CanbusException;

   void releaseService();
}
