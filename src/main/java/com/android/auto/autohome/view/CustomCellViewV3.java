/*
 * A launcher cell built from the custom_cell_view_v2 layout. The two-argument constructor reads
 * the optional cellIcon and cellLabel attributes, inflates the layout and applies them, and the
 * setters change the icon or label afterwards. The touch listener shades the icon with a color
 * filter while the press stays inside the cell and clears it otherwise. It returns false, so
 * normal click handling continues. The setters rely on the child views created by that
 * constructor.
 */
package com.android.auto.autohome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.R;

public class CustomCellViewV3 extends LinearLayout implements View.OnTouchListener {
	private static final String TAG = CustomCellViewV3.class.getSimpleName();

	private Context mContext;

	private ImageView mIVAppIcon;
	private TextView mTVAppLabel;


	private int mImageID, mTextID;

	public CustomCellViewV3(Context context) {
		super(context);
	}

	public CustomCellViewV3(Context context, AttributeSet attrs) {
		super(context, attrs);

		// A value of 0 means absent.
		TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.autoitem);
		mImageID = typeArray.getResourceId(R.styleable.autoitem_cellIcon, 0);
		mTextID = typeArray.getResourceId(R.styleable.autoitem_cellLabel, 0);
		typeArray.recycle();

		mContext = context;

		// Must follow the attribute reads, since initView applies mImageID and mTextID; either one
		// left at 0 keeps the layout's default.
		initView(context);

		focusChange(false);
	}

	public CustomCellViewV3(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public CustomCellViewV3(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public void initView(Context context) {

		View inflate = View.inflate(context, R.layout.custom_cell_view_v2, null);
		mIVAppIcon = (ImageView) inflate.findViewById(R.id.iv_app_icon);
		if(mImageID != 0)
			mIVAppIcon.setImageResource(mImageID);
		mTVAppLabel = (TextView) inflate.findViewById(R.id.tv_app_label);
		if(mTextID != 0)
			mTVAppLabel.setText(mTextID);

		addView(inflate);
		
		setOnTouchListener(this);
	}
	
	private void focusChange(boolean isFocus) {
		if (isFocus) {
			mIVAppIcon.setColorFilter(0x80000000);
		} else {
			mIVAppIcon.clearColorFilter();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		// A press tints at once, MOVE re-evaluates the position, and UP or CANCEL always clears
		// the tint.
		case MotionEvent.ACTION_DOWN: {
			focusChange(true);
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			focusChange(false);
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			// Both coordinates are screen-based, so the comparison holds wherever the cell sits on
			// screen.
			boolean touchPointInView = isTouchPointInView(v,(int) event.getRawX(), (int) event.getRawY());
			focusChange(touchPointInView);
			break;
		}
		}
		return false;
	}

	// define a method to check if current touch point is in the launcher cell view or not
	private boolean isTouchPointInView(View view, int x, int y) {
		if (view == null) {
			return false;
		}
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		int left = location[0];
		int top = location[1];
		// Uses the measured size; for a cell at left 40 that is 120 wide, x runs from 40 to 160
		// inclusive.
		int right = left + view.getMeasuredWidth();
		int bottom = top + view.getMeasuredHeight();
		if (y >= top && y <= bottom && x >= left && x <= right) {
			return true;
		}
		return false;
	}

	public void setAppImage(int resId) {
		// Replaces any icon set from the cellIcon attribute.
		mIVAppIcon.setImageResource(resId);
	}

	public void setAppBitmap(Bitmap bitmap) {
		mIVAppIcon.setImageBitmap(bitmap);
	}

	public void setAppLabel(String label) {
		mTVAppLabel.setText(label);
	}

	public void setAppLabel(int labelResId) {
		mTVAppLabel.setText(labelResId);
	}

}
