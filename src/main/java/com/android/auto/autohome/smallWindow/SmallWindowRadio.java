/*
 * Builds a compact radio panel that shows the band, frequency and unit of the current station,
 * plus a list of saved stations for one band. Outside code calls updateFreqText to show the tuned
 * station and mark it in RadioItemAdapter. It calls updateTheFreqs to reload one band's stations
 * from RadioProviderHelper into the shared mPlayList. The previous, next and band buttons
 * broadcast a command only when the sys.qf.radio.status property is true. Otherwise they open the
 * radio app, as the maximize button and a tap on a station do, through the attached launcher or
 * Function.onRadio.
 */
package com.android.auto.autohome.smallWindow;

import android.content.Context;
import android.content.Intent;
import android.os.SystemProperties;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.adapters.RadioItemAdapter;
import com.android.auto.autohome.entitys.FmEntity;
import com.android.auto.autohome.radio.RadioProviderHelper;
import com.android.auto.autohome.utils.Function;
import com.android.launcher3.R;

import java.util.ArrayList;

public class SmallWindowRadio extends LinearLayout implements View.OnClickListener {
    private RecyclerView rv_main;
    private View empty_main;
    private CustomLauncher mCustomLauncher;
    private TextView tv_radio_band;
    private TextView tv_radio_freq;
    private TextView tv_radio_unit;
    /**
     * Shared with RadioItemAdapter and refilled in place, so the adapter shows new stations after
     * notifyDataSetChanged.
     */
    private ArrayList<FmEntity> mPlayList = new ArrayList<>();

    public SmallWindowRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        View main = View.inflate(context, R.layout.layout_extra_content_fm, null);
        main.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initView(main);
        addView(main);
    }

    RadioItemAdapter adapter;

    private void initView(View mMain) {
        mMain.findViewById(R.id.maximize).setOnClickListener(this);
        empty_main = mMain.findViewById(R.id.empty_main);
        rv_main = mMain.findViewById(R.id.rv_main);


        mMain.findViewById(R.id.ib_radio_next).setOnClickListener(this);
        mMain.findViewById(R.id.ib_radio_prev).setOnClickListener(this);
        mMain.findViewById(R.id.ib_radio_band).setOnClickListener(this);

        tv_radio_band = (TextView) mMain.findViewById(R.id.tv_radio_band);
        tv_radio_freq = (TextView) mMain.findViewById(R.id.tv_radio_freq);
        tv_radio_unit = (TextView) mMain.findViewById(R.id.tv_radio_unit);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        adapter = new RadioItemAdapter(getContext(), mPlayList);
        rv_main.setLayoutManager(linearLayoutManager);
        rv_main.setAdapter(adapter);
        rv_main.setItemAnimator(null);
        // Tapping a station does not tune here; it only opens the radio app, through the launcher
        // when one is attached.
        adapter.setOnStartRadioCallback(new RadioItemAdapter.onStartRadio() {
            @Override
            public void onStartRadio() {
                if (mCustomLauncher != null) {
                    mCustomLauncher.onRadio();
                } else {
                    Function.onRadio(getContext());
                }

            }
        });
    }

    /**
     * freq is handed to the adapter as the selected station before the rows are redrawn, so the
     * matching row's look follows each retune.
     */
    public void updateFreqText(String band, String freq, String unit) {
        tv_radio_unit.setText(unit);
        tv_radio_freq.setText(freq);
        tv_radio_band.setText(band);
        if (adapter != null) {
            adapter.setSelectFm(freq);
            adapter.notifyDataSetChanged();
        }
    }

    public SmallWindowRadio(Context context) {
        this(context, null);
    }


    /**
     * An empty query keeps the previous list instead of clearing it. The empty view therefore
     * appears only if no stations have been loaded yet. For example, switching to a band with no
     * saved stations still shows the earlier band's entries.
     */
    public void updateTheFreqs(int band) {
        ArrayList<FmEntity> fms = RadioProviderHelper.queryAllFm(getContext(), band);
        if (fms.size() > 0) {
            mPlayList.clear();
            mPlayList.addAll(fms);
        }
        if (mPlayList.size() == 0) {
            empty_main.setVisibility(View.VISIBLE);
            rv_main.setVisibility(View.GONE);
        } else {
            empty_main.setVisibility(View.GONE);
            rv_main.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    public void attachCustomLauncher(CustomLauncher customLauncher) {
        mCustomLauncher = customLauncher;
    }

    public void updateDayMode() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.maximize:
                if (mCustomLauncher != null) {
                    mCustomLauncher.onRadio();
                } else {
                    Function.onRadio(getContext());
                }
                break;
            case R.id.ib_radio_prev:
                // The property is read on each press and defaults to false when it is unset. When
                // it is false, the press opens the radio app instead of broadcasting.
                boolean radioStartup = SystemProperties.getBoolean("sys.qf.radio.status", false);
                if (radioStartup) {
                    // A custom action string sent as a plain broadcast with no extras. Next and
                    // band follow the same pattern with their own actions.
                    Intent intent = new Intent("/customize/radio/pre");
                    getContext().sendBroadcast(intent);
                } else {
                    if (mCustomLauncher != null) {
                        mCustomLauncher.onRadio();
                    } else {
                        Function.onRadio(getContext());
                    }
                }
                break;
            case R.id.ib_radio_next:
                radioStartup = SystemProperties.getBoolean("sys.qf.radio.status", false);
                if (radioStartup) {
                    Intent intent = new Intent("/customize/radio/next");
                    getContext().sendBroadcast(intent);
                } else {
                    if (mCustomLauncher != null) {
                        mCustomLauncher.onRadio();
                    } else {
                        Function.onRadio(getContext());
                    }
                }
                break;
            case R.id.ib_radio_band:
                radioStartup = SystemProperties.getBoolean("sys.qf.radio.status", false);
                if (radioStartup) {
                    Intent intent = new Intent("/customize/radio/band");
                    getContext().sendBroadcast(intent);
                } else {
                    if (mCustomLauncher != null) {
                        mCustomLauncher.onRadio();
                    } else {
                        Function.onRadio(getContext());
                    }
                }
                break;
        }
    }
}
