/*
 * Lists themes in a RecyclerView. Each row shows a theme's name and background drawable and marks
 * whether it is the current day theme, the current night theme, or both. The marks are read from
 * ThemeHelper on every bind, so rebinding the rows after a theme change updates them. A tap passes
 * the theme id to the listener, except for entries whose id is -1.
 */
package com.android.auto.autohome.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.auto.autohome.entitys.ThemeEntity;
import com.android.auto.autohome.theme.ThemeHelper;
import com.android.launcher3.R;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {
    private static final String TAG = "ThemeAdapter";
    private Context mContext;
    private List<ThemeEntity> mList;
    private int mIndex;


    public ThemeAdapter(Context context, List<ThemeEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_theme, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {

        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position tag lets outside code tell which row a view shows; nothing in this adapter
        // reads it.
        holder.setPageInfo(mList.get(position));
        holder.itemView.setTag(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View mView;
        ThemeEntity minfo;
        TextView mName;
        TextView selectImg;
        TextView select2;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = mView.findViewById(R.id.name);
            selectImg = mView.findViewById(R.id.select);
            select2 = mView.findViewById(R.id.select2);
            mView.setOnClickListener(this);
        }

        public void setPageInfo(ThemeEntity info) {
            minfo = info;
            mName.setText(info.stringId);
            // The background comes from the entity's own drawable resource, so each row looks like
            // the theme it stands for.
            mView.setBackground(mContext.getResources().getDrawable(info.resId));

            // The saved day and night themes are read on every bind rather than cached, so each
            // row reflects the settings current at that moment.
            int daytheme = ThemeHelper.getDayTheme(mContext);
            int nightTheme = ThemeHelper.getNightTheme(mContext);

            // A theme used for both day and night shows two marks, light in selectImg and dark in
            // select2. Otherwise select2 is hidden and selectImg shows the light mark, the dark
            // mark, or the unselected mark. For example, with day theme 1 and night theme 2, the
            // row for theme 2 gets only the dark mark.
            if (minfo.themeId == daytheme && minfo.themeId == nightTheme) {
                selectImg.setBackground(mContext.getResources().getDrawable(R.drawable.ic_theme_s_light));
                select2.setBackground(mContext.getResources().getDrawable(R.drawable.ic_theme_s_dark));
                select2.setVisibility(View.VISIBLE);
            } else {
                select2.setVisibility(View.GONE);
                if (minfo.themeId == daytheme) {
                    selectImg.setBackground(mContext.getResources().getDrawable(R.drawable.ic_theme_s_light));
                } else if (minfo.themeId == nightTheme) {
                    selectImg.setBackground(mContext.getResources().getDrawable(R.drawable.ic_theme_s_dark));
                } else {
                    selectImg.setBackground(mContext.getResources().getDrawable(R.drawable.ic_theme_s_n));
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Taps on an entry with id -1 are ignored, and so is every tap while no listener is
            // set.
            if (minfo.themeId != -1 && onItemClickListener != null) {
                onItemClickListener.onItemClick(minfo.themeId);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int themeId);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
