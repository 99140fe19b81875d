/*
 * Watches for HAND_COUNT or more fingers pressed together and, DELAY_TIME ms later, calls
 * Function.onCalibartion if the pointer count last seen still meets that count. Each qualifying
 * down or pointer-down cancels and reposts one shared runnable on the handler, so the delay
 * restarts with every added finger. Both touch methods record the pointer count of each event they
 * see, and sendFiveHandMessage checks that count when the runnable fires.
 */
package com.android.auto.autohome;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.android.auto.autohome.utils.Function;

/**
 * 多指（HAND_COUNT 个及以上）按下屏幕后，
 * 延迟 DELAY_TIME 毫秒仍满足条件时调用 Function.onCalibartion
 */
public class TouchCheckFrameLayout extends FrameLayout
{
	
	Context mContext = null;
	
	static final int HAND_COUNT = 3;
	static final int DELAY_TIME = 2000;//ms
	/**
	 * A no-argument Handler runs its callbacks on the looper of the thread that built the view.
	 */
	Handler mHandler = new Handler();
	Runnable mRunnable = new Runnable()
	{
		@Override
		public void run() 
		{
			sendFiveHandMessage();
		}
	};
	
	/**
	 * Static, so every instance shares it and the last event seen by any instance sets it.
	 */
	static int mTouchPointCount = 0;
	public static final String ACTION_FIVEHAND_TOUCH  = "action.fivehand.touch";
	
	public TouchCheckFrameLayout(Context context) 
	{
		super(context);
		mContext = context;
	}
	
	public TouchCheckFrameLayout(Context context, AttributeSet attrs) 
    {
		super(context, attrs);
		mContext = context;
    }

	public TouchCheckFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}
	
	void sendFiveHandMessage()
	{
		if(mContext != null && mTouchPointCount >= HAND_COUNT)
		{
			Function.onCalibartion(mContext);
		}
	}
	
	/**
	 * Intercepting a qualifying press takes the gesture away from the children; every other event
	 * passes through.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) 
	{
        final int action = ev.getAction();
        final int eventId = (action&MotionEvent.ACTION_MASK);
        mTouchPointCount = ev.getPointerCount();
        // ACTION_DOWN always carries a single pointer, so in practice only a pointer-down reaches
        // HAND_COUNT.
        if(mTouchPointCount >= HAND_COUNT && (eventId==MotionEvent.ACTION_DOWN || eventId==MotionEvent.ACTION_POINTER_DOWN))
        {
        	if(mHandler != null && mRunnable != null)
        	{
	        	mHandler.removeCallbacks(mRunnable);
	        	mHandler.postDelayed(mRunnable, DELAY_TIME);
        	}

        	return true;
        }

        return false;
	}
	
	/**
	 * Returns true for ordinary events so this view keeps receiving the gesture it took over.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) 
	{
        final int action = ev.getAction();
        final int eventId = (action&MotionEvent.ACTION_MASK);
        mTouchPointCount = ev.getPointerCount();
        if(mTouchPointCount >= HAND_COUNT && (eventId==MotionEvent.ACTION_DOWN || eventId==MotionEvent.ACTION_POINTER_DOWN))
        {
        	if(mHandler != null && mRunnable != null)
        	{
	        	mHandler.removeCallbacks(mRunnable);
	        	mHandler.postDelayed(mRunnable, DELAY_TIME);
        	}
        	
        	return false;
        }
        
        return true;
	}

}
