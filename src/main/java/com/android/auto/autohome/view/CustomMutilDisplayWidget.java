/*
 * Shows a panel of four buttons (navi, obd, dvr and tpm) and forwards each tap to the matching
 * multiDisplay method on the attached CustomLauncher. The layout is inflated and wired in the
 * constructor, and the widget is itself the click listener for all four buttons. Taps are ignored
 * until attachCustomLauncher supplies a launcher. initReceiver is called during construction but
 * registers nothing.
 */
package com.android.auto.autohome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.android.auto.autohome.CustomLauncher;
import com.android.launcher3.R;

public class CustomMutilDisplayWidget extends LinearLayout implements View.OnClickListener{

    private CustomLauncher mCustomLauncher;

    public CustomMutilDisplayWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with a null root and sized explicitly to fill this view. All four
        // button ids must exist in the layout, because each lookup is used without a null check.
        View inflate = View.inflate(context, R.layout.custom_widget_mutil_display, null);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        initView(inflate);
        initReceiver(context);
        addView(inflate);
    }

    private void initView(View inflate) {
        inflate.findViewById(R.id.navi).setOnClickListener(this);
        inflate.findViewById(R.id.obd).setOnClickListener(this);
        inflate.findViewById(R.id.dvr).setOnClickListener(this);
        inflate.findViewById(R.id.tpm).setOnClickListener(this);
    }

    private void initReceiver(Context context) {
    }

    public void attachCustomLauncher(CustomLauncher mCustomLauncher) {
        this.mCustomLauncher = mCustomLauncher;
    }

    @Override
    public void onClick(View v) {
        // The launcher is checked once before dispatch, so a tap before attachment does nothing,
        // whichever button it hit.
        if (mCustomLauncher != null) {
            switch (v.getId()){
                case R.id.navi:
                    mCustomLauncher.multiDisplayNavi();
                    break;
                case R.id.obd:
                    mCustomLauncher.multiDisplayObd();
                    break;
                case R.id.dvr:
                    mCustomLauncher.multiDisplayDvr();
                    break;
                case R.id.tpm:
                    mCustomLauncher.multiDisplayTpm();
                    break;
            }
        }
    }
}
