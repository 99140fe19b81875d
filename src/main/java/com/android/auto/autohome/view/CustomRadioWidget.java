/*
 * Shows the current radio band, unit and either the station name or the frequency on the home
 * screen, and drives the radio from its buttons. At inflate it restores the last band, frequency
 * and name from a private preferences file. While attached to a window it listens for the radio
 * update broadcast, saves the new values there and refreshes the text. Button clicks send command
 * broadcasts when a system property reports the radio running; otherwise they open a small radio
 * window through the attached launcher, or call Function.onRadio. That window is built lazily and
 * kept in step through updateBandText and lastBand.
 */
package com.android.auto.autohome.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.smallWindow.SmallWindowRadio;
import com.android.auto.autohome.utils.Function;
import com.android.launcher3.R;

import java.util.Locale;

public class CustomRadioWidget extends LinearLayout implements View.OnClickListener{

    private static final String TAG = CustomRadioWidget.class.getSimpleName();

    /**
     * Broadcast actions for radio commands: prev, next and band are sent from onClick with no
     * extras, and station is sent from sendToFMPlayFreq with the frequency text as its extra.
     */
    public static final String RADIO_PRE_CMD = "/customize/radio/pre";
    public static final String RADIO_NEXT_CMD = "/customize/radio/next";
    public static final String RADIO_BAND_CMD = "/customize/radio/band";
    public static final String RADIO_STATION_CMD = "/customize/radio/station";
    /**
     * Preferences file and keys that hold the last frequency, band and station name so the widget
     * can show them again after it is recreated; written in updateRadio and read in initLayout.
     */
    private static final String RADIO_VIEW_SP_FILE = "RadioView_sp_file";
    private static final String RADIO_VIEW_FREQ_KEY = "RadioView_freq_key";
    private static final String RADIO_VIEW_BAND_KEY = "RadioView_band_key";
    private static final String RADIO_VIEW_NAME_KEY = "RadioView_name_key";

    /**
     * Band indices 0 to 2 are FM1 to FM3; isFMBand treats every other value as AM.
     */
    public static final int FM_BAND_FM1 = 0;
    public static final int FM_BAND_FM2 = 1;
    public static final int FM_BAND_FM3 = 2;

    private Context mContext;

    private SharedPreferences mRadioViewDataSP;
    private SharedPreferences.Editor mRadioViewDataEditor;

    private TextView mTvRadioBand;
    private TextView mTvRadioFreq;
    private TextView mTvRadioUnit;

    private ImageButton mIBRadioPre;
    private ImageButton mIBRadioNext;

    private CustomLauncher mCustomLauncher;
    /**
     * Band seen last, compared in updateRadio so the small window only switches between its FM and
     * AM lists when the band changes; -1 means no band has been recorded yet.
     */
    private int lastBand = -1;

    /**
     * Small radio window, null until initSmallWindowRadio first builds it; every caller except
     * onClick checks it for null before use.
     */
    SmallWindowRadio smallWindowRadio ;
    /**
     * Forwards the radio update action to updateRadio; any other action is only logged.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i(TAG, "CustomRadioWidget - action : " + action);
            if ("com.qf.radio.update_action".equals(action)) {
                updateRadio(context, intent);
            }
        }
    };

    /**
     * Reads the frequency text, the band (FM1 when the extra is absent) and the station name from
     * the broadcast, saves all three, then shows the name if it is non-empty and the frequency
     * otherwise. The frequency text is set before updateBandText runs, so the small window
     * receives the new text together with the new band label.
     */
    public void updateRadio(Context context, Intent intent) {
        String currRadioFreq = intent.getStringExtra("com.qf.radio.update_action_key");
        int band = intent.getIntExtra("com.qf.radio.update_action_band_key", FM_BAND_FM1);
        String stationName = intent.getStringExtra("com.qf.radio.update_action_name_key");
        Log.i(TAG, "updateRadio - currRadioFreq: " + currRadioFreq + " - band: " + band + " - stationName: " + stationName);

        // Preferences are fetched again from the context passed in, replacing the handle stored by
        // initLayout.
        mRadioViewDataSP = context.getSharedPreferences(RADIO_VIEW_SP_FILE, Context.MODE_PRIVATE);
        mRadioViewDataEditor = mRadioViewDataSP.edit();
        mRadioViewDataEditor.putString(RADIO_VIEW_FREQ_KEY, currRadioFreq);
        mRadioViewDataEditor.putInt(RADIO_VIEW_BAND_KEY, band);
        mRadioViewDataEditor.putString(RADIO_VIEW_NAME_KEY, stationName);
        // commit writes synchronously on the calling thread, so the saved values are stored before
        // the view is updated.
        mRadioViewDataEditor.commit();
        if (TextUtils.isEmpty(stationName)) {
            mTvRadioFreq.setText(currRadioFreq);
        } else {
            mTvRadioFreq.setText(stationName);
        }
        if(smallWindowRadio !=null){
            // Only a band change makes the small window switch lists, passing 0 for FM and 1 for
            // anything else. For example, band 4 after band 1 sends 1; a second broadcast with
            // band 4 sends nothing.
            if(lastBand!=band){
                smallWindowRadio.updateTheFreqs(isFMBand(band)?0:1);
            }
        }
        // lastBand is updated even when no small window exists, so a window built later starts
        // from this band.
        lastBand = band;
        updateBandText(band);
    }

    public CustomRadioWidget(Context context) {
        this(context, null);
    }

    public CustomRadioWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; the child layout is built only in onFinishInflate.
     */
    public CustomRadioWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Registers only the radio update action, so the receiver is handed nothing else.
     */
    private void registerBroadcast(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.qf.radio.update_action");
        context.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Builds the child views as soon as inflation finishes, before any click or broadcast can
        // reach them.
        initLayout();
    }

    /**
     * Inflates the widget layout without a parent, so it sets match-parent params itself before
     * addView. It wires this listener to the widget body and the three buttons, then restores the
     * saved frequency, name and band.
     */
    void initLayout() {
        Log.d(TAG, "CustomRadioWidget - initLayout");
        View widgetLayout = LayoutInflater.from(mContext).inflate(R.layout.custom_widget_radio, null);
        widgetLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ((LinearLayout)widgetLayout.findViewById(R.id.layout_custom_radio_widget)).setOnClickListener(this);
        mTvRadioBand = (TextView)widgetLayout.findViewById(R.id.tv_radio_band);
        mTvRadioFreq = (TextView)widgetLayout.findViewById(R.id.tv_radio_freq);
        mTvRadioUnit = (TextView)widgetLayout.findViewById(R.id.tv_radio_unit);
        mIBRadioPre = (ImageButton)widgetLayout.findViewById(R.id.ib_radio_prev);
        mIBRadioPre.setOnClickListener(this);
        mIBRadioNext = (ImageButton)widgetLayout.findViewById(R.id.ib_radio_next);
        mIBRadioNext.setOnClickListener(this);
        ((ImageButton)widgetLayout.findViewById(R.id.ib_radio_band)).setOnClickListener(this);
        mRadioViewDataSP = mContext.getSharedPreferences(RADIO_VIEW_SP_FILE, Context.MODE_PRIVATE);
        String currRadioFreq = mRadioViewDataSP.getString(RADIO_VIEW_FREQ_KEY, "");
        int band = mRadioViewDataSP.getInt(RADIO_VIEW_BAND_KEY, FM_BAND_FM1);
        String stationName = mRadioViewDataSP.getString(RADIO_VIEW_NAME_KEY, "");
        Log.d(TAG, "CustomRadioWidget - initLayout - currRadioFreq: " + currRadioFreq + " - band: " + band + " - stationName: " + stationName);

        // A saved station name wins over the frequency, and with neither saved the text reads N/A.
        // Both branches update the band label, which defaults to FM1 when no band was saved.
        if (TextUtils.isEmpty(stationName)) {
            if (TextUtils.isEmpty(currRadioFreq)) {
                mTvRadioFreq.setText("N/A");
            } else {
                mTvRadioFreq.setText(currRadioFreq);
            }
            updateBandText(band);
        } else if (!TextUtils.isEmpty(stationName)) {
            mTvRadioFreq.setText(stationName);
            updateBandText(band);
        }
        // Seeds lastBand from the saved band, so a first broadcast with that same band does not
        // switch the small window's list.
        lastBand = band;
        addView(widgetLayout);
    }
    /**
     * Passes a day/night mode change on to the small window when one exists.
     */
    public void updateDayMode(){
        if(smallWindowRadio!=null){
            smallWindowRadio.updateDayMode();
        }
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here and unregistration in onDetachedFromWindow use the same context and
        // receiver, pairing each attach with one detach.
        registerBroadcast(mContext);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mBroadcastReceiver != null) {
            mContext.unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Re-applies the FM/AM choice to an existing small window from the last known band; does
     * nothing before a window is built.
     */
    public void onResume() {
        if(smallWindowRadio !=null){
            if(lastBand!=-1){
                smallWindowRadio.updateTheFreqs(isFMBand(lastBand)?0:1);
            }
        }
    }
    public void attachCustomLauncher(CustomLauncher customLauncher) {
        mCustomLauncher = customLauncher;
    }

    /**
     * Builds the small window once, attaches the launcher and copies the band, frequency and unit
     * texts currently shown, so it must run after initLayout has created the text views. Later
     * calls leave the existing window as it is.
     */
    private void initSmallWindowRadio(){
        if(smallWindowRadio == null){
            smallWindowRadio = new SmallWindowRadio(getContext());
            smallWindowRadio.attachCustomLauncher(mCustomLauncher);
            smallWindowRadio.updateFreqText(mTvRadioBand.getText().toString(), mTvRadioFreq.getText().toString(), mTvRadioUnit.getText().toString());
            if(lastBand!=-1){
                smallWindowRadio.updateTheFreqs(isFMBand(lastBand)?0:1);
            }
        }
    }
    @Override
    public void onClick(View v) {
        // Each button reads the radio status property on every click, false when unset. With the
        // radio running the click sends its command broadcast; otherwise it opens the small
        // window, or calls Function.onRadio when no launcher is attached.
        boolean radioStartup = false;
        switch (v.getId()) {
            case R.id.ib_radio_prev:
                radioStartup = SystemProperties.getBoolean("sys.qf.radio.status", false);
                Log.d(TAG, "onClick - ib_radio_prev - radioStartup: " + radioStartup);
                if (radioStartup) {
                    Intent intent = new Intent(RADIO_PRE_CMD);
                    mContext.sendBroadcast(intent);
                } else {
                    if (mCustomLauncher != null) {
                        initSmallWindowRadio();
                        mCustomLauncher.showExtraView(smallWindowRadio);
                    } else {
                        Function.onRadio(mContext);
                    }
                }
                break;
            case R.id.ib_radio_next:
                radioStartup = SystemProperties.getBoolean("sys.qf.radio.status", false);
                Log.d(TAG, "onClick - ib_radio_next - radioStartup: " + radioStartup);
                if (radioStartup) {
                    Intent intent = new Intent(RADIO_NEXT_CMD);
                    mContext.sendBroadcast(intent);
                } else {
                    if (mCustomLauncher != null) {
                        initSmallWindowRadio();
                        mCustomLauncher.showExtraView(smallWindowRadio);
                    } else {
                        Function.onRadio(mContext);
                    }
                }
                break;
            case R.id.ib_radio_band:
                radioStartup = SystemProperties.getBoolean("sys.qf.radio.status", false);
                Log.d(TAG, "onClick - ib_radio_band - radioStartup: " + radioStartup);
                if (radioStartup) {
                    Log.d(TAG, "onClick - send RADIO_BAND_CMD");
                    Intent intent = new Intent(RADIO_BAND_CMD);
                    mContext.sendBroadcast(intent);
                } else {
                    if (mCustomLauncher != null) {
                        initSmallWindowRadio();
                        mCustomLauncher.showExtraView(smallWindowRadio);
                    } else {
                        Function.onRadio(mContext);
                    }
                }
                break;
            // A tap on the widget body never sends a command; it opens the small window, or calls
            // Function.onRadio when no launcher is attached.
            case R.id.layout_custom_radio_widget:
                if (mCustomLauncher != null) {
                    initSmallWindowRadio();
                    mCustomLauncher.showExtraView(smallWindowRadio);
                } else {
                    Function.onRadio(mContext);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Formats the label with the default locale: band 0 gives FM1 with MHz, and band 4 gives 4 % 3
     * + 1 = AM2 with KHz. It then pushes the band, frequency text and unit to the small window, so
     * a caller that changes the frequency text must do so before calling this.
     */
    private void updateBandText(int band) {
        if (isFMBand(band)) {
            mTvRadioBand.setText(String.format(Locale.getDefault(), "%s%d", "FM", band + 1));
            mTvRadioUnit.setText("MHz");
        } else {
            // AM bands come after the FM ones; fold them into AM1..AM3
            mTvRadioBand.setText(String.format(Locale.getDefault(), "%s%d", "AM", band % 3 + 1));
            mTvRadioUnit.setText("KHz");
        }
        if(smallWindowRadio!=null){
            smallWindowRadio.updateFreqText(mTvRadioBand.getText().toString(), mTvRadioFreq.getText().toString(), mTvRadioUnit.getText().toString());
        }
    }

    /**
     * Sends a station request using the same extra key the update broadcast uses. With band
     * 0, freq is in hundredths and the hundredths keep two digits, so 10170 gives "101.70" and
     * 10105 gives "101.05". Any other value sends the number as is, so 1008 gives "1008".
     */
    public static void sendToFMPlayFreq(Context context, int band, int freq){
        String sf;
        if(band == 0)
            sf = String.format(Locale.US, "%d.%02d", freq / 100, freq % 100);
        else
            sf = freq + "";
        Intent intent = new Intent(RADIO_STATION_CMD);
        intent.putExtra("com.qf.radio.update_action_key", sf);
        context.sendBroadcast(intent);
    }

    /**
     * True only for 0 to 2, so both -1 and 3 count as AM.
     */
    private static boolean isFMBand(int band) {
        return (band >= FM_BAND_FM1 && band <= FM_BAND_FM3);
    }
}
