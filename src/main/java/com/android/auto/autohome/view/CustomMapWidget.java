/*
 * Hosts the navigation card: it inflates the navigation layout, makes itself the click listener
 * for an optional container and six buttons, and forwards each click to the attached
 * CustomLauncher. The start, home and work buttons each come in a pair of ids that trigger the
 * same action. The container and both start buttons call multiDisplayNavi, the home pair calls
 * startGoHomeIfNeed, and the work pair calls startGoWorkIfNeed. Until attachCustomLauncher has
 * been called, every click is ignored.
 */
package com.android.auto.autohome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.auto.autohome.CustomLauncher;
import com.android.launcher3.R;

/**
 * @Description: 导航组件
 */
public class CustomMapWidget extends FrameLayout implements View.OnClickListener {

    private static final String TAG = CustomMapWidget.class.getSimpleName();
    CustomLauncher mCustomLauncher;

    private Context mContext;


    public CustomMapWidget(Context context) {
        this(context, null);
    }

    public CustomMapWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMapWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // initView runs inside the constructor, so all three constructors end with the inflated
        // card already added as the only child.
        initView();

    }

    private void initView() {
        // The layout is inflated with a null root, so its root's layout size from XML is not
        // applied; the next line makes the card fill this view instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_widget_navi, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        View layout_custom_navi_widget = view.findViewById(R.id.layout_custom_navi_widget);
        // The container id may be absent from the layout and is null-checked. The six button ids
        // below are dereferenced directly, so the layout must define every one of them.
        if (layout_custom_navi_widget != null) {
            layout_custom_navi_widget.setOnClickListener(this);
        }

        view.findViewById(R.id.navi_start_m).setOnClickListener(this);
        view.findViewById(R.id.navi_start).setOnClickListener(this);
        view.findViewById(R.id.navi_home).setOnClickListener(this);
        view.findViewById(R.id.navi_home_m).setOnClickListener(this);
        view.findViewById(R.id.navi_work).setOnClickListener(this);
        view.findViewById(R.id.navi_work_m).setOnClickListener(this);
        addView(view);
    }


    /**
     * Every action in onClick needs this reference; before it is set, or after null is passed,
     * clicks do nothing.
     */
    public void attachCustomLauncher(CustomLauncher CustomLauncher) {
        mCustomLauncher = CustomLauncher;
    }

    @Override
    public void onClick(View v) {
        // Ids that share an action fall through to one branch, so the "_m" and plain variants of
        // each button behave the same.
        switch (v.getId()) {
            case R.id.layout_custom_navi_widget:
            case R.id.navi_start_m:
            case R.id.navi_start:
                if (mCustomLauncher != null) {
                    mCustomLauncher.multiDisplayNavi();
                }
                break;
            case R.id.navi_home_m:
            case R.id.navi_home:
                if (mCustomLauncher != null) {
                    mCustomLauncher.startGoHomeIfNeed();
                }
                break;
            case R.id.navi_work_m:
            case R.id.navi_work:
                if (mCustomLauncher != null) {
                    mCustomLauncher.startGoWorkIfNeed();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Kept so that callers can treat this widget like the music widget; it has no state to
     * refresh.
     */
    public void onResume() {
    }
}
