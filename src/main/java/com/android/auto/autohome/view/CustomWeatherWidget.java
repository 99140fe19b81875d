/*
 * Shows a weather card whose child layout is inflated in onFinishInflate, including an error
 * prompt that carries a fixed icon sized from dimension resources. Tapping the card, once a
 * launcher is attached, creates a small weather window on first use and shows it through the
 * launcher. At creation that window is told whether the stored error code marks the service as not
 * activated.
 */
package com.android.auto.autohome.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.smallWindow.SmallWindowWeather;
import com.android.launcher3.R;
import com.qf.https.weatherFeature.bean.WeatherVO;

public class CustomWeatherWidget extends FrameLayout implements View.OnClickListener{

    private static final String TAG = CustomWeatherWidget.class.getSimpleName();

    /**
     * Error codes held in mErrCode; initSmallWindowWeather compares it with ERROR_UNACTIVATED.
     */
    private static final int ERROR_SUCCESS = 0;

    private static final int ERROR_QUERY_FAILED = 3;
    private static final int ERROR_UNACTIVATED = 4;
    private static final int ERROR_NO_GPS = 5;

    private static final int MSG_ID_SYNC_WEATHER_INFO = 1;
    private static final int MSG_ID_UPDATE_WEATHER_INFO = 2;

    private static final int SYNC_WEATHER_INFO_DELAY = 5000;
    private static final int SYNC_WEATHER_INFO_COUNT_MAX = 20;


    private Context mContext;
    private Resources mResources;

    private View mLayoutCustomWeatherWidget;
    private TextView mTVErrorPrompt;
    private TextView mTVCity;
    private TextView mTVWeatherInfo;
    private TextView mTVTemp;
    private TextView mTVTempRang;
    private TextView mTVDate;
    private ImageView mIVWeatherInfo;

    /**
     * Starts as success, so a window built while it still holds this value is told the service is
     * activated.
     */
    private int mErrCode = ERROR_SUCCESS;

    private int mSyncWeatherInfoCount = 0;
    private WeatherVO mWeatherInfo = new WeatherVO();

    public CustomWeatherWidget(Context context) {
        this(context, null);
    }

    public CustomWeatherWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomWeatherWidget(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mResources = context.getResources();
    }

    /**
     * Builds the child layout once the widget has been inflated from XML.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initLayout();
        initWeather();
    }

    /**
     * Inflates without a parent, so it sets match-parent params itself before adding the result as
     * this widget's child.
     */
    private void initLayout() {
        View widgetLayout = LayoutInflater.from(mContext).inflate(
                R.layout.custom_widget_weather, null);
        widgetLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        mLayoutCustomWeatherWidget = widgetLayout
                .findViewById(R.id.layout_custom_weather_widget);
        mLayoutCustomWeatherWidget.setOnClickListener(this::onClick);
        mTVErrorPrompt = (TextView) widgetLayout
                .findViewById(R.id.tv_error_prompt);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set
        // first from the width and height dimensions.
        Drawable errDrawable = getResources().getDrawable(
                R.drawable.weather_qing);
        errDrawable.setBounds(
                0,
                0,
                getResources().getDimensionPixelOffset(
                        R.dimen.widget_weather_type_width),
                getResources().getDimensionPixelOffset(
                        R.dimen.widget_weather_type_height));
        mTVErrorPrompt.setCompoundDrawables(null, errDrawable, null, null);
        mTVCity = (TextView) widgetLayout.findViewById(R.id.tv_city);
        mTVWeatherInfo = (TextView) widgetLayout
                .findViewById(R.id.tv_weather_info);
        mTVTemp = (TextView) widgetLayout.findViewById(R.id.tv_temp);
        mTVTempRang = (TextView) widgetLayout.findViewById(R.id.tv_temp_rang);
        mTVDate = (TextView) widgetLayout.findViewById(R.id.tv_weather_date);
        mIVWeatherInfo = (ImageView) widgetLayout
                .findViewById(R.id.iv_weather_info);

        this.addView(widgetLayout);
    }

    /**
     * Taps do nothing until attachCustomLauncher has been called, since the window is shown
     * through the launcher.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.layout_custom_weather_widget:
            if(customLauncher!=null){
                initSmallWindowWeather();
                customLauncher.showExtraView(smallWindowWeather);
            }
            break;
        default:
            break;
        }

    }

    /**
     * Creates the window once; the activation flag is taken from mErrCode at that moment and is
     * not passed again on later taps.
     */
    private void initSmallWindowWeather(){
        if(smallWindowWeather == null){
            smallWindowWeather= new SmallWindowWeather(getContext());
            smallWindowWeather.attachCustomLauncher(customLauncher);
            smallWindowWeather.notActivte(mErrCode==ERROR_UNACTIVATED);
        }
    }
    CustomLauncher customLauncher;
    public void attachCustomLauncher(CustomLauncher customLauncher){
        this.customLauncher = customLauncher;
    }
    /**
     * Null until the first tap with a launcher attached builds it.
     */
    public SmallWindowWeather smallWindowWeather;

    private void initWeather(){
    }

}
