/*
 * Frame layout that sends every touch event to a QFGestureManager. It also registers a binder
 * callback with the system service named gestureServer. Gesture reports from that callback are
 * posted to the UI thread and shown as Chinese labels, such as two-finger swipe down, in the text
 * view. setTextView must run before any report arrives, because run writes to that field directly.
 */
package com.android.auto.autohome.view;

import android.content.Context;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.qf.util.IGestureCallback;
import android.qf.util.IGlobalGestureBinder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.auto.autohome.utils.QFGestureManager;

public class TesGestureDetector extends FrameLayout {
    QFGestureManager qfGestureManager;
    String TAG = "TesGestureDetector";
    TextView textView;
    public TesGestureDetector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);

        qfGestureManager = new QFGestureManager(getContext(),null);
        // asInterface returns null when the service lookup finds no binder, so the register call
        // throws and the catch below only logs it.
        IGlobalGestureBinder iGlobalGestureBinder = IGlobalGestureBinder.Stub.asInterface(
                ServiceManager.getService("gestureServer"));
        try {
            iGlobalGestureBinder.registerGlobalGestureCallBack(new Callback());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
    public class Callback extends IGestureCallback.Stub{
        @Override
        public void onGestureCallback(String type, final int data) throws RemoteException {
            // Binder callbacks arrive off the UI thread
            post(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG,"type:"+type +" mProcess="+data);
                    // Finished swipes and scales show a fixed label. MOVING and SCALING append the
                    // data value, so SCALING with 120 shows the zoom label followed by 120. Any
                    // other type leaves the text unchanged.
                    if ("FLINGER_DOWN_OVER".equals(type)){
                        textView.setText("双指下滑");
                    }else if ("FLINGER_UP_OVER".equals(type)){
                        textView.setText("双指上滑");
                    }else if ("FLINGER_LEFT_OVER".equals(type)){
                        textView.setText("双指左滑");
                    }else if ("FLINGER_RIGHT_OVER".equals(type)){
                        textView.setText("双指右滑");
                    }else if ("FLINGER_MOVING_V".equals(type)){
                        textView.setText("双指横向："+data);
                    }else if ("FLINGER_MOVING_H".equals(type)){
                        textView.setText("双指竖向："+data);
                    }else if ("SCALING".equals(type)){
                        textView.setText("双指放大缩小："+data);
                    }else if ("SCALE_BIG_OVER".equals(type)){
                        textView.setText("双指放大结束");
                    }else if ("SCALE_SMALL_OVER".equals(type)){
                        textView.setText("双指缩小结束");
                    }
                }
            });

        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the initial down event as well, so this view and the gesture
        // manager receive the rest of the touch sequence.
        qfGestureManager.onTouchEvent(event);
        return true;
    }
}
