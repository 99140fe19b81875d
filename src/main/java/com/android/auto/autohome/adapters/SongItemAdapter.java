/*
 * Lists local music tracks in a RecyclerView and plays a track when its row is tapped. It reuses
 * the contact row layout and hides that layout's time and call-type views. Each row shows the
 * title of its MediaItemEntity, coloured as selected when the title equals the name stored by
 * setSongName. A tap hands the entry to playSong on the LocakMusicManager singleton. The song name
 * is only read at bind time, so rows already on screen keep their colour until they are rebound.
 */
package com.android.auto.autohome.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import carnetos.usbservice.aidl.MediaItemEntity;

import com.android.auto.autohome.music.LocakMusicManager;
import com.android.launcher3.R;

import java.util.List;

public class SongItemAdapter extends RecyclerView.Adapter<SongItemAdapter.ViewHolder> {
    private static final String TAG = "ContactItemAdapter";
    private Context mContext;
    private List<MediaItemEntity> mList;
    private int mIndex;
    private String song;

    public String getSongName() {
        return song;
    }

    /**
     * Matching is by exact title, so every track with that title is highlighted, and null
     * highlights none.
     */
    public void setSongName(String name) {
        song = name;
        Log.d(TAG, "setSongName " + name);
    }

    public SongItemAdapter(Context context, List<MediaItemEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated from the contact item layout, which is why the constructor hides its extra
        // views.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contact, parent, false);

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

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View mView;
        MediaItemEntity minfo;
        TextView mName;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = mView.findViewById(R.id.name);
            // Hidden once per holder, since binding never makes these views visible again.
            mView.findViewById(androidx.loader.R.id.time).setVisibility(View.GONE);
            mView.findViewById(R.id.call_type).setVisibility(View.GONE);
            mView.setOnClickListener(this);
        }

        public void setPageInfo(MediaItemEntity info) {
            minfo = info;
            String title = minfo.getTitle();
            mName.setText(title);

            // Both branches set the colour, so a recycled row loses an old highlight.
            if (song != null && song.equals(title)) {
                mName.setTextColor(mContext.getResources().getColor(R.color.select_color));
            } else {
                mName.setTextColor(mContext.getResources().getColor(R.color.text_white));
            }
        }

        @Override
        public void onClick(View view) {
            // minfo is null only before the first bind; after that a tap always goes to the music
            // manager.
            if (minfo != null) {
                LocakMusicManager.getInstance().playSong(minfo);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int number);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
