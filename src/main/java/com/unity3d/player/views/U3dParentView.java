/*
 * Touch-handling container that lets one finger spin a car around a center point, turns a quick
 * burst of taps into a show, and reports pinches as open or close. dispatchTouchEvent drives
 * everything: DOWN records the touch angle, MOVE turns the change in angle into a new carProxy
 * rotation, and UP counts taps and schedules a recentering run ten seconds later. Rotation and tap
 * counting are skipped while carProxy reports a show in progress. A pinch clears isSingleTouching,
 * so rotation stops until the next DOWN. Every event is still passed on through super.
 */
package com.unity3d.player.views;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.player.CarProxy;
import com.unity3d.player.PerformShowController;

public class U3dParentView extends FrameLayout {
    /**
     * -1 means unset; the first DOWN then falls back to the view's middle, and setCenterXY
     * overrides it.
     */
    private int centerX=-1, centerY=-1;
    private float lastViewDegree=0.0f;
    CarProxy carProxy;
    private boolean isSingleTouching=false;
    /**
     * Posted after each UP and cancelled on every DOWN and UP, so it runs only once touches have
     * stopped for ten seconds. It recenters the car unless a show is running.
     */
    private Runnable actionUpRun = new Runnable() {
        @Override
        public void run() {
            if(carProxy !=null && ! carProxy.isCarOnShow())
                carProxy.triggerCarMoveToCenter();
        }
    };
    /**
     * Start of the current tap window; it moves only when a window resets, not on every tap.
     */
    private long lastClickTime=0;
    /**
     * Quick UPs counted in the current window. It is reset by MOVE events that have more than one
     * pointer, follow a pinch, or happen during a show.
     */
    int clickCount=0;
    private PerformShowController performShowController;
    private ScaleGestureDetector mScaleDetector;
    private OnGestureScale onGestureScale;
    private View.OnClickListener touchListener;

    public U3dParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void setCarProxy(CarProxy carProxy){
        this.carProxy = carProxy;
    }
    /**
     * Ends and drops the running show only when a current proxy exists and differs from the next
     * one. The same proxy or a null current proxy keeps the show running, and carProxy itself is
     * not replaced here.
     */
    public void mabBeStopTheShow(CarProxy nextCarProxy){
        if(performShowController!=null &&
                carProxy != null &&
                carProxy!= nextCarProxy){
            performShowController.exitRuning();
            performShowController = null;
        }
    }
    
    public void setOnGestureScale(OnGestureScale listener){
        this.onGestureScale =listener;
        // The detector is created once; until this is called, touch events never reach scale
        // handling.
        if(mScaleDetector==null)
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }
    public void forceStopShow(){
        if(performShowController!=null && carProxy != null ){
            performShowController.exitRuning();
            performShowController = null;
        }
    }
    public void setOnClickDownListener(View.OnClickListener clickLisenter){
        this.touchListener = clickLisenter;
    }
    public void setCenterXY(int centerX,int centerY){
        this.centerX = centerX;
        this.centerY = centerY;
    }
    private int oldX,oldY;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int nowX,nowY;
        int pointCnt = ev.getPointerCount();
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                Log.d("TTTTTT", "---ACTION_DOWN---pCount="+pointCnt);
                oldX = (int) ev.getX();
                oldY = (int) ev.getY();
                // Fallback uses the view's size at touch time, e.g. 1080x720 gives a center of
                // 540,360.
                if(centerY == -1) {
                    centerX = getWidth() / 2;
                    centerY = getHeight() / 2;
                }
                Log.d("TTTTTT", "---ACTION_DOWN---"+oldX+"x"+oldY);
                if(carProxy!=null)
                lastViewDegree = detaDegree(centerX, centerY, oldX, oldY);
                if(touchListener!=null)touchListener.onClick(this);
                isSingleTouching = true;
                // A new touch cancels any pending recentering.
                removeCallbacks(actionUpRun);
                break;
            case MotionEvent.ACTION_MOVE:
                // Rotation needs exactly one pointer and no pinch since the last DOWN.
                if(pointCnt != 1 || ! isSingleTouching){
                    clickCount = 0;
                    break;
                }
                if(carProxy!=null && ! carProxy.isCarOnShow()){
                    nowX = (int) ev.getX();
                    nowY = (int) ev.getY();
                    float nowViewDegree = detaDegree(centerX, centerY, nowX, nowY);
                    // Angle deltas are applied to the car's degree: last 10, now 20 and car at 100
                    // gives 110, or 90 when the camera is not clockwise. The int cast truncates
                    // fractions.
                    float degreeOffset = nowViewDegree - lastViewDegree;
                    lastViewDegree = nowViewDegree;
                    int setDegree = (int)(carProxy.getCarRotateDegree() + degreeOffset);
                    if( !carProxy.isCameraClockWise())
                        setDegree = (int)(carProxy.getCarRotateDegree() - degreeOffset);

                    Log.d("TTTTTT", "---setDegree---"+setDegree);
                    carProxy.setCarRotateDegree(setDegree);
                    oldX = nowX;
                    oldY = nowY;

                }else{
                    clickCount =0;
                }
                break;
            case MotionEvent.ACTION_UP:
                if(carProxy!=null && ! carProxy.isCarOnShow()){
                    if(checkClickTime())startShow();
                }
                removeCallbacks(actionUpRun);
                // Restarts the 10*1000 ms timer, so only the last UP leads to a recentering.
                postDelayed(actionUpRun, 10*1000);
                break;

        }
        // Gestures with three or more pointers never reach the scale detector.
        if(mScaleDetector!=null && 3>ev.getPointerCount()){
            mScaleDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Returns true from the seventh UP within 2800 ms of the window's first UP onward. That first
     * UP resets the count to 0, each later one increments it, and count 6 is the first to exceed
     * 5. Further UPs in the same window keep returning true.
     */
    private boolean checkClickTime(){
        long nowTime = SystemClock.elapsedRealtime();
        if(nowTime - lastClickTime >2800){
            lastClickTime = nowTime;
            clickCount = 0;
        }else if(++clickCount>5){
            Log.d("TAG", "checkClickTime--"+(nowTime - lastClickTime));
            return true;
        }

        return false;
    }

    private void startShow() {
        // Reuses an existing controller; a new one is bound to the current carProxy only after the
        // old one was stopped and cleared.
        if(performShowController ==null)
            performShowController = new PerformShowController(carProxy);
            // Runs whether or not a controller was just created.
            performShowController.startTheShow();
    }

    /*计算角度*/
    private float detaDegree(float centerX,float centerY,float pointX,float pointY){
        // Returns the angle of the point around the center in degrees, with screen y growing
        // downward. For example (10,0) gives 0, (0,10) gives 90, (-10,0) gives 180 and (10,-10)
        // gives 315. Straight above, (0,-10), gives -90, and so does the center itself.
        double degree=0;
        float x=pointX-centerX;
        float y=pointY-centerY;
        float z;

        if(x!=0) {
            z=Math.abs(y / x);
            if (x > 0)
                if(y>=0)
                    degree=Math.atan(z);
                else
                    degree=2*Math.PI-Math.atan(z);
            else
                if(y>=0)
                    degree=Math.PI-Math.atan(z);
                else
                    degree=Math.PI+Math.atan(z);
        }else
        if(y>0)
            degree=Math.PI/2;
        else
            degree=-Math.PI/2;

        degree=degree*180/Math.PI;

        return (float) degree;
    }
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener{
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            Log.d("TTTTT","onScaleBegin ");
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float s = detector.getScaleFactor();
            Log.d("TTTTT","nowS "+s);
            // Since onScale always returns false, the detector keeps accumulating, so the factor
            // covers the whole pinch so far. Once it passes 1.2 or drops to 0.8, the listener
            // fires on every further scale event.
            if(s >= 1.2f){
                //open
                if(onGestureScale!=null) onGestureScale.OnScale(true);
            }else if(s<=0.8f)
                if(onGestureScale!=null) onGestureScale.OnScale(false);
            //放大缩小
            isSingleTouching = false;
            return false;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            Log.d("TTTTT","onScaleEnd ");
        }
    }
    public interface OnGestureScale{
        void OnScale(boolean isOpen);
    }
}
