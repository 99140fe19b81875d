package com.android.auto.autohome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Reports finger down and lift to subclasses through onTouch. Subclasses supply the move behavior.
 */
public abstract class BaseMovableFramelayout extends LinearLayout  {

	private boolean longPress = false;
	private boolean longPressFilter = false;

	private int checkMoveX = 200;
	private int checkMoveY = 200;

	private float lastClickDownX;
	private float lastClickDownY;
	private boolean doReturnCancel = false;

	private boolean enableUse = true;

	public BaseMovableFramelayout(Context context, AttributeSet attrs,
								   int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public BaseMovableFramelayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BaseMovableFramelayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseMovableFramelayout(Context context) {
		super(context);
	}

	/**
	 * 递归查找点击的view
	 * 
	 * @param rootGroup
	 * @param x
	 * @param y
	 * @return
	 */
	private boolean searchClickView(ViewGroup rootGroup, int x, int y) {
		// Goes from the last child to the first, so the child drawn on top is tested first.
		for (int i = rootGroup.getChildCount() - 1; i >= 0; i--) {
			View child = rootGroup.getChildAt(i);
			if (child != null) {
				if (isTransformedTouchPointInView_(x, y, child)) {
					// Stops at the first long-clickable child under the point. Leaf views that are
					// not long-clickable never match.
					if (child.isLongClickable()) {
						return true;
					} else if (child instanceof ViewGroup) {
						// Moves the point into the child's coordinates so the recursive call
						// measures from the child's own origin.
						int xx = x - child.getLeft();
						int yy = y - child.getTop();
						boolean val = searchClickView((ViewGroup) child, xx, yy);
						if (val) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

   public void setEnableFlingFunction(){
		this.enableUse = true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// With enableUse false, events still reach the children, but onTouch is not called.
		if (enableUse) {
			// A disabled layout rejects the whole gesture, and its children never see it.
			if (!isEnabled()) {
				return false;
			}

			// CANCEL counts as a lift, so a gesture taken by a parent still ends with
			// onTouch(false).
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				onTouch(true);
			} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				onTouch(false);
			}
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * 
	 * @param localX
	 * @param localY
	 * @param child
	 * @return true if the supplied local x,y values represent a point inside
	 *         <code>child</code>'s bounds.
	 */
	protected boolean isTransformedTouchPointInView_(float localX, float localY, View child) {
		final float[] localXY = { localX, localY };
		transformPointToViewLocal_(localXY, child);
		return pointInView(child, localXY[0], localXY[1]);
	}

	/***
	 * x, y应该为相对于view而言的坐标, 这里会将x,y调整为在控件内部的坐标
	 * 
	 * @param point
	 *            2位数组, 分别为x,y坐标
	 * @param view
	 */
	public void transformPointToViewLocal_(float[] point, View view) {
		// Converts parent coordinates to child-local ones. For example, (150, 40) with the child
		// at left 100 and top 20 becomes (50, 20).
		point[0] += -view.getLeft();
		point[1] += -view.getTop();
	}

	/**
	 * 
	 * @param view
	 * @param localX
	 * @param localY
	 * @return true if the supplied local x,y coordinates are within the bounds
	 *         of <code>view</code>.
	 */
	final boolean pointInView(View view, float localX, float localY) {
		// Right and bottom edges are exclusive. A width of 100 accepts x from 0 up to, but not
		// including, 100.
		return localX >= 0 && localX < (view.getRight() - view.getLeft()) && localY >= 0
				&& localY < (view.getBottom() - view.getTop());
	}


	/**
	 * 手指按下、离开
	 * @param touch
	 */
	public abstract void onTouch(boolean touch);
	/**
	 * 普通滑动到指定位置
	 * @param toX
	 */
	public abstract void normalFlingMove(int toX);

}
