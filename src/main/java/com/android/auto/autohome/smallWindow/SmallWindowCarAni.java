/*
 * Shows the vehicle speed card: the speed text, a background and a frame-by-frame animated image.
 * When checkUsingU3d is true, the animated image is hidden and the card only carries the speed
 * text. Otherwise onChangeUI picks large or small drawables, depending on whether a launcher is
 * attached and on its isU3dInBigMode. setFrame stores the frame and applies it only while the view
 * is attached, and onChangeUI reapplies the stored frame. Calling onChangeUI after
 * setCustomLauncher therefore switches the card to the matching asset set.
 */
package com.android.auto.autohome.smallWindow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.auto.autohome.CustomLauncher;
import com.android.launcher3.R;
import com.unity3d.player.GConstants;

public class SmallWindowCarAni extends LinearLayout implements View.OnClickListener {
    private CustomLauncher mCustomLauncher;
    /**
     * 1-based frame number used in drawable names; setFrame(0) stores 1, which maps to "line1".
     */
    private int mFrame = 1;
    /**
     * Set from the attach and detach callbacks, so setFrame changes the drawable only while the
     * view is in a window.
     */
    private boolean attached = false;

    View speed_bg;
    ImageView speed_move;
    TextView tv_car_speed;
    TextView tv_car_speed_unit;

    public SmallWindowCarAni(Context context) {
        this(context, null);
    }

    public SmallWindowCarAni(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.layout_extra_content_carmove, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        initView(view);
        addView(view);
    }

    private void initView(View view) {
        tv_car_speed = (TextView) view.findViewById(R.id.tv_car_speed);
        tv_car_speed_unit = (TextView) view.findViewById(R.id.tv_car_speed_unit);
        speed_bg = view.findViewById(R.id.speed_bg);
        speed_move = (ImageView) view.findViewById(R.id.speed_move);
        if (GConstants.checkUsingU3d()) {
            speed_move.setVisibility(GONE);
        } else {
            onChangeUI();
            // Without the 3D layout, the speed text is centered by removing its start margin and
            // setting horizontal-center gravity. The cast below requires the text layout's parent
            // to be a FrameLayout.
            view.findViewById(R.id.u3d_setting_layout).setVisibility(View.GONE);
            View speed_text_layout = view.findViewById(R.id.speed_text_layout);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) speed_text_layout.getLayoutParams();
            layoutParams.setMarginStart(0);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            speed_text_layout.setLayoutParams(layoutParams);
        }
    }

    public void setFrame(int index) {
        mFrame = index + 1;
        if (attached) {
            speed_move.setBackground(getFrame(mFrame));
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void setCustomLauncher(CustomLauncher customLauncher) {
        mCustomLauncher = customLauncher;
    }

    public void onChangeUI() {
        if (GConstants.checkUsingU3d()) return;
        // With no launcher attached yet, the large assets are used, the same as in big mode.
        if (mCustomLauncher == null || mCustomLauncher.isU3dInBigMode()) {
            speed_bg.setBackground(getResources().getDrawable(R.drawable.car_ani_bg));
        } else {
            speed_bg.setBackground(getResources().getDrawable(R.drawable.small_car_page));
        }
        speed_move.setBackground(getFrame(mFrame));

        tv_car_speed.setTextColor(getResources().getColor(R.color.car_speed_text_color_2d));
        tv_car_speed_unit.setTextColor(getResources().getColor(R.color.car_speed_text_color_2d));
    }

    private Drawable getFrame(int pos) {
        // Builds the drawable name: pos 5 gives "line5", or "small_line5" when a launcher is
        // attached and not in big mode.
        String resName = "line" + pos;
        if (mCustomLauncher != null && !mCustomLauncher.isU3dInBigMode()) {
            resName = "small_line" + pos;
        }
        int resId = getResources().getIdentifier(resName, "drawable", getContext().getPackageName());
        // getIdentifier returns 0 for a missing name, and the caller then ends up setting a null
        // background.
        if (resId > 0) {
            return getResources().getDrawable(resId, null);
        }
        return null;
    }


    public void syncText(String speed, String unit) {
        tv_car_speed.setText(speed);
        tv_car_speed_unit.setText(unit);
    }

    public void setClickListenter(OnClickListener onClickListener) {
        // The listeners attach to the speed number only, not to the unit or the background.
        tv_car_speed.setOnClickListener(onClickListener);
    }

    public void setLongClickListenter(OnLongClickListener onLongClickListener) {
        tv_car_speed.setOnLongClickListener(onLongClickListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

}
