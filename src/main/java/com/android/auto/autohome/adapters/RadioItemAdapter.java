/*
 * Lists saved radio stations in a RecyclerView and tunes to one when its row is tapped. An
 * FmEntity with band 0 is shown as FM in MHz, and any other band as AM in kHz. The row whose
 * formatted title equals selectFm is coloured as selected. On a click, a system property tells
 * whether the radio is running: if it is, the frequency is sent at once through CustomRadioWidget;
 * if not, the onStartRadio callback is asked to start the radio and the frequency is sent two
 * seconds later. setSelectFm and the list are only read at bind time, so the caller must refresh
 * rows after changing them.
 */
package com.android.auto.autohome.adapters;

import android.content.Context;
import android.os.SystemProperties;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.auto.autohome.entitys.FmEntity;
import com.android.auto.autohome.view.CustomRadioWidget;
import com.android.launcher3.R;

import java.util.List;

public class RadioItemAdapter extends RecyclerView.Adapter<RadioItemAdapter.ViewHolder> {
    private static final String TAG = "RadioItemAdapter";
    private Context mContext;
    private List<FmEntity> mList;
    private int mIndex;

    /**
     * Compared with the title built in setPageInfo, so it must use the same format without the
     * unit, for example "98.10" for FM or "1000" for AM.
     */
    private String selectFm;
    /**
     * Needed for taps made while the radio is off; if it is null, such taps send nothing.
     */
    private onStartRadio monStartRadio;

    public void setSelectFm(String freq) {
        selectFm = freq;
    }

    public void setOnStartRadioCallback(onStartRadio startRadioCallback) {
        monStartRadio = startRadioCallback;
    }

    public RadioItemAdapter(Context context, List<FmEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_radio, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {

        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setPageInfo(mList.get(position));
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public interface onStartRadio {
        void onStartRadio();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Band 0 is FM; every other value is treated as AM.
     */
    private boolean isFMBand(int band) {
        if (band == 0) {
            return true;
        }
        return false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View mView;
        FmEntity minfo;
        TextView mName;
        TextView bandinfo;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = mView.findViewById(R.id.name);
            bandinfo = mView.findViewById(R.id.bandinfo);
            mView.setOnClickListener(this);
        }

        public void setPageInfo(FmEntity info) {
            minfo = info;
            String title = "";
            if (isFMBand(minfo.band)) {
                // An FM freq is stored in hundredths of a MHz: 9810 divided by 100 and formatted
                // to two places gives "98.10", shown as "98.10 MHz".
                title = String.format("%.2f", (float) minfo.freq / 100);
                mName.setText(title + " MHz");
                bandinfo.setText("FM");
            } else {
                // An AM freq is shown as is: 1000 gives the title "1000" and the label "1000 KHz".
                title = "" + minfo.freq;
                mName.setText(minfo.freq + " KHz");
                bandinfo.setText("AM");
            }

            // The colour is set in both branches, so a recycled row never keeps the selected
            // colour from an earlier station.
            if (selectFm != null && selectFm.equals(title)) {
                mName.setTextColor(mContext.getResources().getColor(R.color.select_color));
            } else {
                mName.setTextColor(mContext.getResources().getColor(R.color.text_white));
            }
        }

        @Override
        public void onClick(View view) {
            if (minfo != null) {
                // If the property is unset it reads as false, so the start-then-delay path is
                // taken.
                boolean isStart = SystemProperties.getBoolean("sys.qf.radio.status", false);
                if (!isStart) { //需要重新创建
                    if (monStartRadio != null) {
                        monStartRadio.onStartRadio();
                        final FmEntity clickedInfo = minfo;
                        // The frequency is sent 2000 ms later so the radio has time to start
                        // first; the Runnable is posted on the row view and runs on the main
                        // thread.
                        mView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The entry is taken at click time, so a rebind of the holder
                                // within those 2 seconds does not change what is sent.
                                CustomRadioWidget.sendToFMPlayFreq(mView.getContext(), clickedInfo.band, clickedInfo.freq);

                            }
                        }, 2000);
                    }
                } else {
                    // When the radio is already running, the current binding's band and freq are
                    // sent at once.
                    CustomRadioWidget.sendToFMPlayFreq(mView.getContext(), minfo.band, minfo.freq);
                }

            }
        }
    }
}
