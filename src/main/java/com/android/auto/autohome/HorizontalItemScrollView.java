package com.android.auto.autohome;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EdgeEffect;
import android.widget.OverScroller;
import android.widget.Scroller;

/**
 * Horizontal pager. Children sit side by side, and the scroll position snaps to whole item widths
 * within 0..mMaxScrollX. Item size comes from the widest and tallest child.
 */
public class HorizontalItemScrollView extends ViewGroup 
{

    private final static String TAG = HorizontalItemScrollView.class.getSimpleName();
    /**
     * Fling threshold in pixels per second. A release faster than this jumps to the first or last
     * item instead of the nearest one.
     */
    public static int SNAP_VELOCITY = 400;
    private boolean mIsBeingDragged = false;
    private int mTouchSlop = 0;
    private float mLastMotionX = 0;
    private int mMaxScrollX = 0;
    private int mItemWidth = 0;
    private int mItemHeight = 0;
    private int mMinimumVelocity;
    private int mMaximumVelocity;
    private int mCurItem ;
    private VelocityTracker mVelocityTracker = null;
    private Scroller mItemScroller = null;
    private boolean mbNoticeViewChange = false;
    private OnViewChangeListener mOnViewChangeListener;
    private int mMaxItem;
    private EdgeEffect mEdgeGlowLeft = null;
    private EdgeEffect mEdgeGlowRight = null;
    private OverScroller mScroller = null;
    /**
     * Set from the first pull past an edge until the spring-back ends or a new touch aborts it.
     * dispatchDraw draws the glows only while it is set.
     */
    private boolean mbEdgeScrolling = false;
    private boolean mbEdgeEffectBack = false;
    /**
     * Touch x where the current edge pull began. The release point is measured against it.
     */
    private float mEdgePullStartX = 0;
    
	/**
	 * mScroller and both glows are created only when this is true.
	 */
	private boolean mbNeedEdgeEffect = true;
	private boolean mbNeedJudgeEdge = true;
    
    public HorizontalItemScrollView(Context context) 
    {
        super(context);
        init(context);
    }

    public HorizontalItemScrollView(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) 
    {
        mCurItem = 0;
        mItemScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mMinimumVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        mMaximumVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
        Log.i(TAG, "--- TouchSlop is -->" +  mTouchSlop + " Velocity:"+ mMinimumVelocity 
        		+ "--"+ mMaximumVelocity);

        if(mbNeedEdgeEffect)
        {
	        mEdgeGlowLeft = new EdgeEffect(context);
	        mEdgeGlowRight = new EdgeEffect(context);
	        mScroller = new OverScroller(context);
        }
    }
    
    /**
     * Places visible children left to right from x = 0, each at its measured width. Child i starts
     * at the summed widths of the visible children before it, and GONE children take no space.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) 
    {
        int childCount = getChildCount();
        int curWidth = 0;
        
        for (int i = 0; i < childCount; i++) 
        {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) 
            {
                final int measuredWidth = child.getMeasuredWidth();
                final int left = curWidth;
                int itemTop = child.getPaddingTop();
                child.layout(left, itemTop, left + measuredWidth, itemTop + child.getMeasuredHeight());
                // increment the current depth
                curWidth += measuredWidth;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        int width = MeasureSpec.getSize(widthMeasureSpec);
          
        int maxWidth = 0;
        int maxHeight = 0;
        int cnt = getChildCount();
        for(int i=0; i<cnt; ++i)
        {
            getChildAt(i).measure(getChildMeasureSpec(widthMeasureSpec, 0, getChildAt(i).getLayoutParams().width), heightMeasureSpec);
            int childWidth = getChildAt(i).getMeasuredWidth();
            int childHeight = getChildAt(i).getMeasuredHeight();
            if(childWidth >= maxWidth)
            {
                maxWidth = childWidth;
            }
            
            if(childHeight >= maxHeight)
            {
                maxHeight = childHeight;
            }
        }
        if(cnt > 0)
        {
            mItemWidth = maxWidth;
            mItemHeight = maxHeight;
            // For example, 5 children 300 px wide in a 900 px view give mMaxScrollX = 1500 - 900 =
            // 600 and mMaxItem = 600 / 300 = 2.
            mMaxScrollX =  getChildCount()*maxWidth-width;
            // mMaxItem keeps its previous value when the content exactly fits the view.
            if(maxWidth != 0 && mMaxScrollX != 0)
            	mMaxItem = mMaxScrollX/maxWidth ;
        }
    }
    
    public int getCurrentScrollX()
    {
        return getScrollX();
    }
    
    /**
     * The index is stored even when out of range. Only an index within 0..mMaxItem triggers a
     * snap.
     */
    public void setCurrentItem(int itemIndex)
    {
    	this.mCurItem = itemIndex;
    	if(mCurItem >= 0 && mCurItem <= mMaxItem)
    		snapToItem(mCurItem);
    }
    
    public void manualMoveLeft()
    {
    	int item = mCurItem;
    	if(item > 0)
    	{
    		item--;
    		setCurrentItem(item);
    	}
    }
    
    public void manualMoveRight()
    {
    	int item = mCurItem;
    	if(item < mMaxItem)
    	{
    		item++;
    		setCurrentItem(item);
    	}
    }
    
    public boolean canManualMoveLeft()
    {
    	return mCurItem > 0;
    }
    
    public boolean canManualMoveRight()
    {
    	Log.i(TAG, mCurItem + "--" + mMaxItem);
    	return mCurItem < mMaxItem;
    }
    
    public int getItemWidth()
    {
        if(mItemWidth == 0)
            Log.e(TAG, "ItemWidth = 0");
        return mItemWidth;
    }
    
    public int getItemHeight()
    {
        if(mItemHeight == 0)
            Log.e(TAG, "ItemHeight = 0");
        return mItemHeight;
    }
    
    /**
     * Item at the left edge, rounded down. Throws ArithmeticException while mItemWidth is still 0.
     */
    public int getCurrentItem()
    {
        return getScrollX()/mItemWidth;
    }
    
    /**
     * Nearest item, rounding up only past the half-way point. With 300 px items and scrollX 460:
     * 460 / 300 = 1, and the remainder 160 > 150, so the result is item 2.
     */
    private int getDestItem()
    {
        int destItem = getScrollX()/mItemWidth;
        if((getScrollX()%mItemWidth) != 0)
        {
            // 如果滑动过图片的一半，就滑动到下一张
            if((getScrollX() - destItem*mItemWidth ) > mItemWidth/2)
            {
            	destItem++;
            }
        }
        
        return destItem;
    }
    
    private void snapToDestination()
    {
        final int whichItem = getDestItem();
        snapToItem(whichItem);
    }
    
    private void snapToItem(int destItem)
    {
        snapToItem(destItem, false);
    }
    
    /**
     * Clamps the target to 0..mMaxItem and starts a scroll there. With bNeedAnime the duration is
     * 1 ms per pixel, otherwise 8 ms per pixel, so 300 px takes 300 ms or 2400 ms.
     */
    private void snapToItem(int destItem, boolean bNeedAnime)
    {
    	mCurItem = destItem;
    	if(mCurItem > mMaxItem)
    	{
    		mCurItem = mMaxItem;
    	}
    	if(mCurItem < 0)
    	{
    		mCurItem = 0;
    	}
    	
    	if (getScrollX() != (destItem*mItemWidth)) 
    	{
    		final int delta = mCurItem*mItemWidth - getScrollX();
    		if(bNeedAnime)
    			mItemScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
    		else
    			mItemScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta)*8);
    		
    		invalidate();
    		// The listener fires when the scroll starts, not when it ends, and only when the
    		// position has to change.
    		if(mOnViewChangeListener != null) mOnViewChangeListener.OnViewChange(mCurItem);
    		mbNoticeViewChange = true;
    	}
    }
    
    /**
     * 让超出边界的松手后回弹
     * @param delta 回弹距离
     */
    public void EdgeEffectBack(int delta)
    {
    	Log.d(TAG, "EdgeEffectBack " + delta);
    	if(delta != 0)
    	{
	    	mbEdgeScrolling = true;
	        mbEdgeEffectBack = true;
	        // Animates from delta back to 0. computeScroll only polls it to keep redrawing; its
	        // position is not applied to the scroll.
	        mScroller.springBack(delta, 0, 0, 0, 0, 0);
    	}
        
        invalidate();
    }
    
    /**
     * Runs during drawing. Each step scrolls to the item scroller's position and requests another
     * frame until the scroller finishes.
     */
    @Override
    public void computeScroll()
    {
        if(mItemScroller.computeScrollOffset())
        {
            scrollTo(mItemScroller.getCurrX(), mItemScroller.getCurrY());
            postInvalidate();
        }
        
    	else if(mbNoticeViewChange)
    	{
            mbNoticeViewChange = false;
    	}
        
        if(mbNeedEdgeEffect)
        {
	        // 用户不划屏，但是仍需回弹
	        if(mScroller.computeScrollOffset())
	        {
	            postInvalidate();
	        }
	        else if(mbEdgeEffectBack)
	        {
	        	// Spring-back done. Clearing mbEdgeScrolling stops dispatchDraw from drawing the
	        	// glows.
	        	mbEdgeEffectBack = false;
	        	mbEdgeScrolling = false;
	        }
        }
    }
    
    /**
     * Once a drag has started, further moves go straight to onTouchEvent instead of the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) 
    {
        final int action = ev.getAction();
        
        if ((action == MotionEvent.ACTION_MOVE) && (mIsBeingDragged))
        {
            return true;
        }
        
        final float x = ev.getX();
        switch (action & MotionEvent.ACTION_MASK) 
        {
            case MotionEvent.ACTION_DOWN:
            {
                mLastMotionX = x;
                initOrResetVelocityTracker();
                mVelocityTracker.addMovement(ev);
                
                // A touch that lands while a spring-back is still running counts as a drag at
                // once.
                mIsBeingDragged = !mScroller.isFinished();
                break;
            }
            
            case MotionEvent.ACTION_MOVE:
            {
                final int xDiff = (int) Math.abs(x - mLastMotionX);
                Log.i("AutoHome","x:"+x+" mLastMotionX:"+mLastMotionX+" mTouchSlop:"+mTouchSlop);
                if (xDiff > mTouchSlop) 
                {
                    mIsBeingDragged = true;
                    mLastMotionX = x;
                    initVelocityTrackerIfNotExists();
                    mVelocityTracker.addMovement(ev);
                    final ViewParent parent = getParent();
                    if (parent != null) 
                    {
                        // Keeps ancestors from taking the gesture once it is a horizontal drag.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            }
            
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            {
                mLastMotionX =x;
                mIsBeingDragged = false;
                break;
            }
            
        }
        
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) 
    {
        initVelocityTrackerIfNotExists();
        mVelocityTracker.addMovement(ev);
        final int action = ev.getAction();
        
        switch (action&MotionEvent.ACTION_MASK) 
        {
        case MotionEvent.ACTION_DOWN:
        {
            // With no children there is nothing to scroll. Returning false drops the rest of this
            // gesture.
            if (getChildCount() == 0) 
            {
                return false;
            }
            // A new touch stops any snap in progress, so the finger takes over from the current
            // position.
            if ((mItemScroller != null)&&!mItemScroller.isFinished()) {
                mItemScroller.abortAnimation();
            }
            
            if(mbNeedEdgeEffect)
            {
	            if ((mScroller != null)&&!mScroller.isFinished())
	            {
	                mScroller.abortAnimation();
	            	mbEdgeScrolling = false;
	            }
            }
            
            mLastMotionX = (int) ev.getX();
            break;
        }
        case MotionEvent.ACTION_MOVE:
            final int x = (int) ev.getX();
            int deltaX = (int) (mLastMotionX - x);

            if (!mIsBeingDragged && Math.abs(deltaX) > mTouchSlop) 
            {
                final ViewParent parent = getParent();
                if (parent != null) 
                {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                mIsBeingDragged = true;
                // Removes the slop so the content does not jump when the drag starts. A 20 px move
                // with an 8 px slop scrolls 12 px.
                if(deltaX>0)
                    deltaX = deltaX - mTouchSlop;
                else
                    deltaX = deltaX + mTouchSlop;
            }
            if (mIsBeingDragged) 
            {
            	if(mbNeedEdgeEffect)
            	{
	                // 如果滑到边缘效果
	                if (getScrollX() + deltaX < 0) {
	                	// Remember where the pull past the edge began, once per drag.
	                	if(mbEdgeScrolling == false)
	                	{
		                	mbEdgeScrolling = true;
		                	mEdgePullStartX = mLastMotionX;
	                	}
	                    mEdgeGlowLeft.onPull((float)deltaX/(float)getWidth());
	                	invalidate();
	                    if (!mEdgeGlowRight.isFinished()) {
	                    	mEdgeGlowRight.onRelease();
	                    }
	                    
	                } else if (getScrollX() + deltaX> mMaxScrollX) {
	                	if(mbEdgeScrolling == false)
	                	{
		                	mbEdgeScrolling = true;
		                	mEdgePullStartX = mLastMotionX;
	                	}
	                	mEdgeGlowRight.onPull((float)deltaX/(float)getWidth());
	                	invalidate();
	                    if (!mEdgeGlowLeft.isFinished()) {
	                    	mEdgeGlowLeft.onRelease();
	                    }
	                }
	                if (mEdgeGlowLeft != null
	                        && (!mEdgeGlowLeft.isFinished() || !mEdgeGlowRight.isFinished()))
	                {
	                    postInvalidateOnAnimation();
	                }
            	}
            	
            	if(mbNeedJudgeEdge)
            	{
	                if(IsCanMove(deltaX))
	                {
	                	// Clamp so the scroll stays within 0..mMaxScrollX. At scrollX 20, a 50 px
	                	// move toward the start scrolls only 20 px.
	                	if(getScrollX() + deltaX< 0)
	                		deltaX = - getScrollX();
	                	else if(getScrollX() + deltaX> mMaxScrollX)
	                		deltaX = mMaxScrollX - getScrollX();
	                    
	                    scrollBy(deltaX, 0);           	
	                    mLastMotionX = x;
	                }
	                else
	                {
	                    // Still track the finger, so that reversing direction responds at once.
	                    mLastMotionX = x;
	                }
            	}
            	else
            	{
                    scrollBy(deltaX, 0);
                    mLastMotionX = x;
            	}


            }
            
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            
            if (mIsBeingDragged) 
            {
                if(getChildCount() > 0)
                {
                    final VelocityTracker velocityTracker = mVelocityTracker;
                    // Pixels per second, capped at the system maximum fling velocity. A positive
                    // value means the finger moved right.
                    velocityTracker.computeCurrentVelocity(1000,mMaximumVelocity);
                    int initialVelocity = (int)velocityTracker.getXVelocity();
                    if (initialVelocity > SNAP_VELOCITY && getCurrentItem() >=0) 
                    {
                    	// Move to Left as fast as possible
                        snapToItem(0, true);
                    } 
                    else if (initialVelocity < -SNAP_VELOCITY ) 
                    {
                    	if(getCurrentItem() >mMaxItem)
                    		snapToDestination();
                    	else
                    		snapToItem(mMaxItem, true);
                    }
                    else
                    {
                    	snapToDestination();
                    }
                    mIsBeingDragged = false;
                    recycleVelocityTracker();
                    
                    
                    if(mbEdgeScrolling)
    	            {// 如果有松手后的回弹效果
                    	// Distance from the start of the edge pull to the release point.
                    	int deltax = (int)(mEdgePullStartX- ev.getX());
                    	EdgeEffectBack(deltax);
    	            }
                    if(mEdgeGlowLeft != null)
                    {
	                    mEdgeGlowLeft.onRelease();
	                    mEdgeGlowRight.onRelease();
                    }
                }
            }
        	
            break;
        }
        return true;
    }
    
    /**
     * A child claiming the gesture ends velocity tracking here. onTouchEvent creates a new tracker
     * on its next event.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) 
    {
        if (disallowIntercept) 
        {
            recycleVelocityTracker();
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    private void initOrResetVelocityTracker() 
    {
        if (mVelocityTracker == null) 
        {
            mVelocityTracker = VelocityTracker.obtain();
        } 
        else 
        {
            mVelocityTracker.clear();
        }
    }
    
    private void initVelocityTrackerIfNotExists() 
    {
        if (mVelocityTracker == null) 
        {
            mVelocityTracker = VelocityTracker.obtain();
        }    
    }
    
    private void recycleVelocityTracker() 
    {
        if (mVelocityTracker != null) 
        {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Glows are drawn after the children so they sit on top. The canvas is in scrolled
     * coordinates.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if(mbNeedEdgeEffect)
        {
	        if(mbEdgeScrolling)
	    	{
	    	    if (!mEdgeGlowLeft.isFinished()) 
	    	    {
	    	        final int restoreCount = canvas.save();
	    	        final int height = getHeight();
	    	
	    	        // Rotating by 270 degrees and shifting by -height lays the glow along the left
	    	        // edge of the content, at x = 0.
	    	        canvas.rotate(270);
	    	        canvas.translate(-height, 0);
	    	        mEdgeGlowLeft.setSize(height, getWidth());
	    	        mEdgeGlowLeft.draw(canvas);
	    	        canvas.restoreToCount(restoreCount);
	    	    }
	    	    if (!mEdgeGlowRight.isFinished()) 
	    	    {
	    	        final int restoreCount = canvas.save();
	    	        final int height = getHeight();
	    	
	    	        canvas.rotate(90);
	    	        // After a 90 degree rotation, this puts the glow at x = getWidth() +
	    	        // mMaxScrollX, the view's right edge when fully scrolled.
	    	        canvas.translate(0, -(getWidth()+mMaxScrollX));
	    	        mEdgeGlowRight.setSize(height, getWidth());
	    	        mEdgeGlowRight.draw(canvas);
	    	        canvas.restoreToCount(restoreCount);
	    	    }
	    	}
        }
    }
    
	/**
	 * Rejects moves that push further past an edge. A move back inward is allowed even when
	 * already outside.
	 */
	private boolean IsCanMove(int delta) 
	{
        if (getScrollX() <= 0 && delta < 0) 
        {
            return false;
        } 
        else if (getScrollX() >= mMaxScrollX && delta > 0) 
        {
            return false;
        }
        return true;
    }
	
	public void SetOnViewChangeListener(OnViewChangeListener  l)
	{
		mOnViewChangeListener = l;
	}
}
