/*
 * Shows the weekday, date, time and an AM/PM label that appears only in 12-hour format, all taken
 * from DateTimeUtil. The layout is built and filled in the constructor, and while the view is
 * attached a receiver for minute ticks and time, timezone and date changes refreshes it. Tapping
 * the widget opens a calendar window through the attached launcher, created on the first tap. That
 * window is reset to today whenever the displayed date string changes.
 */
package com.android.auto.autohome.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.smallWindow.SmallWindowCanlendar;
import com.android.auto.autohome.utils.ClickHelper;
import com.android.auto.autohome.utils.DateTimeUtil;
import com.android.launcher3.R;

public class CustomTimeWidget extends LinearLayout implements View.OnClickListener{

    private static final String TAG = CustomTimeWidget.class.getSimpleName();

    private Context mContext;
    private TextView mTVWeek;
    private TextView mTVDate;
    private TextView mTVTime;
    private TextView mTVAmPm;
    CustomLauncher mCustomLauncher;
    private ClickHelper clickHelper = new ClickHelper(100);

    public CustomTimeWidget(Context context) {
        this(context, null);
    }

    public CustomTimeWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the child layout here, so the text views exist before inflation finishes and before
     * any broadcast arrives.
     */
    public CustomTimeWidget(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Date string from the previous refresh; null until the first one, so the first refresh only
     * records it.
     */
    private String lastOldDate = null;
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateDateTime(context);
        }
    };

    /**
     * Called on each attach and undone in onDetachedFromWindow; the minute tick keeps the clock
     * current without a timer of its own.
     */
    private void initReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        context.registerReceiver(mBroadcastReceiver, filter);
    }

    private void initView() {
        Context context = getContext();
        View widgetLayout = LayoutInflater.from(context).inflate(
                R.layout.custom_widget_time, null);
        // The layout is inflated without a parent, so match-parent params are set here before
        // addView.
        widgetLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        View layout_custom_time_widget=widgetLayout.findViewById(R.id.layout_custom_time_widget);
        // The clickable area is looked up with a null check; without it in the layout, taps on the
        // widget are not handled.
        if(layout_custom_time_widget!=null){
            layout_custom_time_widget.setOnClickListener(this);
        }
        mTVWeek = (TextView) widgetLayout.findViewById(R.id.tv_week);
        mTVDate = (TextView) widgetLayout.findViewById(R.id.tv_date);
        mTVTime = (TextView) widgetLayout.findViewById(R.id.tv_time);
        mTVAmPm = (TextView) widgetLayout.findViewById(R.id.tv_am_pm);
        updateDateTime(context);
        addView(widgetLayout);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initReceiver(mContext);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mContext.unregisterReceiver(mBroadcastReceiver);
    }
    private SmallWindowCanlendar smallWindowCanlendar;
    /**
     * Creates the calendar window on the first tap and resets it to today on every tap;
     * attachCustomLauncher must have been called first.
     */
    @Override
    public void onClick(View v) {
        if(smallWindowCanlendar == null){
            smallWindowCanlendar = new SmallWindowCanlendar(getContext());
        }
        smallWindowCanlendar.setToCurrentDate();
        mCustomLauncher.showExtraView(smallWindowCanlendar);
    }
    /**
     * Forwards a UI mode reload to the calendar window once it has been created.
     */
    public void onLoadUiMode(){
        if(smallWindowCanlendar!=null){
            smallWindowCanlendar.reloadUImode();
        }
    }
    /**
     * The 24-hour setting is read twice, once for the time text and once to show or hide the AM/PM
     * label.
     */
    private void updateDateTime(Context context) {
        String time = DateTimeUtil.getHourMinute(DateTimeUtil.is24HourFormat(context));
        String date = DateTimeUtil.getDate();
        String week = DateTimeUtil.getCurrentWeek(context);
        mTVDate.setText(date);
        mTVWeek.setText(week);
        mTVTime.setText(time);
        if (!DateTimeUtil.is24HourFormat(context)) {
            String amPm = DateTimeUtil.getAmPm(context);
            mTVAmPm.setText(amPm);
            mTVAmPm.setVisibility(View.VISIBLE);
        } else {
            mTVAmPm.setVisibility(View.GONE);
        }
        // Only a date change after the first refresh moves an existing calendar window to today: a
        // tick that turns the date to the next day resets it, while ticks within the same day do
        // nothing.
        if(!date.equals(lastOldDate)){
            if(lastOldDate!=null){
                if(smallWindowCanlendar!=null){
                    smallWindowCanlendar.setToCurrentDate();
                }
            }
            lastOldDate = date;
        }
    }

    public void attachCustomLauncher(CustomLauncher customLauncher) {
        mCustomLauncher = customLauncher;
    }
}
