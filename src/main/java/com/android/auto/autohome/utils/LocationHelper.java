/*
 * Singleton that watches GPS updates and forwards the latest known GPS location to one registered
 * listener. requestLocation registers for updates, and each update only posts a message. The
 * handler then reads getLastKnownLocation and calls the listener, skipping it while
 * CustomSpeedWidget.CAR_SPEED_TEST is set. removeLocation unregisters, drops the cached
 * LocationManager and clears pending messages, so requestLocation can be called again afterwards.
 */
package com.android.auto.autohome.utils;

import android.content.Context;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.auto.autohome.view.CustomSpeedWidget;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public class LocationHelper {
	private static final String TAG = LocationHelper.class.getSimpleName();
	private static final boolean GPS_FUNC_ENABLE = true;
	private static final boolean GNSS_FIX_FUNC = false;
	private static LocationHelper instance;
	private static final int MSG_ID_LOCATION_CHANGED_INFO = 1;
	private LocationManager mLocationManager;
	private LocationChangedInfoListener mLocationChangedInfoListener;
	private Context mContext;
	/**
	 * Built with the no-argument Handler constructor, so messages run on the looper of the thread
	 * that first constructs the singleton.
	 */
	private MyHandler mHandler = new MyHandler(this);
	private static class MyHandler extends Handler {
		/**
		 * The weak reference lets the helper be collected while messages are queued; a cleared
		 * reference makes handleMessage do nothing.
		 */
		private WeakReference<LocationHelper> mHelper;
		private MyHandler(LocationHelper lHelper) {
			mHelper = new WeakReference<LocationHelper> (lHelper);
		}
		
		@Override
		public void handleMessage(Message msg) {
			LocationHelper helper = mHelper.get();
			Location location = null;
			if(helper != null) {
				switch(msg.what) {
				case MSG_ID_LOCATION_CHANGED_INFO:
					location = helper.getLocation();
					if(null != location && (null != helper.mLocationChangedInfoListener) && !CustomSpeedWidget.CAR_SPEED_TEST){
						helper.mLocationChangedInfoListener.onLocationChangedInfo(location);
					}
					break;
				}
			}
		}
	} 
	
	// Define a listener that responds to location updates
	private final LocationListener mLocationListener = new LocationListener() {
		public void onLocationChanged(Location location) {


			// The delivered location is ignored. The handler re-reads the last known GPS location,
			// so each update triggers a fresh read.
			mHandler.sendEmptyMessage(MSG_ID_LOCATION_CHANGED_INFO);
		}
	
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			Log.i(TAG, "onStatusChanged - provider: " + provider);
		}

		@Override
		public void onProviderEnabled(String provider) {
			Log.i(TAG, "onProviderEnabled - provider: " + provider);
		}
		@Override
		public void onProviderDisabled(String provider) {
			Log.i(TAG, "onProviderDisabled - provider: " + provider);
		}
	};

	private final GpsStatus.Listener mGpsStatusListener = new GpsStatus.Listener() {
		@Override
		public void onGpsStatusChanged(int event) {
		}
	};
	
	private LocationHelper(Context context) {
		mContext = context;
	}
	
	/**
	 * The first caller's context is kept for the life of the process; contexts passed on later
	 * calls are ignored.
	 */
	public static LocationHelper getInstance(Context context) {
		if(instance == null) {
			instance = new LocationHelper(context);
		}
		return instance;
	}
	
	private LocationManager getLocationManager() {
		if(mLocationManager == null) {
			mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		}
		return mLocationManager;
	}
	
	private Location getLocation(){
		LocationManager lm = getLocationManager();
		if (lm == null) {
	        Log.i(TAG, "getLocation - locationManager is null");
			return null;
	    }
		return lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	}
	
	public boolean requestLocation() {
	    Log.i(TAG, "requestLocation - start");
		LocationManager lm = getLocationManager();
		if (lm == null) {
	        Log.i(TAG, "requestLocation - locationManager is null");
			return false;
	    }
		lm.addGpsStatusListener(mGpsStatusListener);
		// Requests GPS updates at most every 1000 ms with a minimum distance of 0, so updates are
		// not filtered by movement. Registration happens before the enabled check, so a false
		// return still leaves the listener registered until removeLocation.
		lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, mLocationListener);
		boolean isGPSEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (!isGPSEnabled) {
			Log.i(TAG, "Location provider is disable");
			return false;
		}
		Log.i(TAG, "Location provider is enable");
		return true;
	}
	
	public void removeLocation(){
		Log.i(TAG, "removeLocation - start");
		if(mLocationManager != null) {
			mLocationManager.removeGpsStatusListener(mGpsStatusListener);
			mLocationManager.removeUpdates(mLocationListener);
		}
		// Cleared so the next requestLocation fetches the service again.
		// removeCallbacksAndMessages(null) then drops any queued location message, so the listener
		// is not called after removal.
		mLocationManager = null;
		mHandler.removeCallbacksAndMessages(null);
	}
	
    private String scale(Double doubleValue)
    {
        Log.i(TAG, "scale - doubleValue: " + doubleValue);
        // Formats with at most two decimals and no trailing zeros: 3.14159 gives "3.14" and 2.0
        // gives "2".
        DecimalFormat df = new DecimalFormat("0.##");//格式化小数  
        return df.format(doubleValue);
    }
    
    public void setLocationChangedInfoListener(LocationChangedInfoListener listener){
       mLocationChangedInfoListener = listener; 
    }
    
    public interface LocationChangedInfoListener {
        //Location Changed.
        public void onLocationChangedInfo(Location location);
    }
}
