/*
 * RecyclerView adapter that shows one row per WidgetEntity: the entity's text id as the label,
 * plus a show/hide toggle when the entity allows one. A tap on the toggle flips the entity's show
 * field in place and redraws every row. Because the list is held by reference, these changes land
 * directly in the caller's list.
 */
package com.android.auto.autohome.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.auto.autohome.entitys.WidgetEntity;
import com.android.launcher3.R;

import java.util.List;

public class WidgetSettingAdapter extends RecyclerView.Adapter<WidgetSettingAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<WidgetEntity> mList;
    private int mIndex;
    private static final String TAG = "WidgetSettingAdapter";

    public WidgetSettingAdapter(Context context, List<WidgetEntity> list) {
        mContext = context;
        // The list is kept by reference, not copied. The caller must mutate it in place and notify
        // the adapter.
        mList = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_widget_set, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setPageInfo(mList.get(position));
        // The position is stored as the view's tag at each bind, so it stays current after moves.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        WidgetEntity minfo;
        View set_show;
        View mView;
        TextView mName;
        public ViewHolder(View view) {
            super(view);
            this.mView = view;
            mName = (TextView) mView.findViewById(R.id.name);
            set_show =  mView.findViewById(R.id.set_show);
            set_show.setOnClickListener(this);
        }

        public void setPageInfo(WidgetEntity info) {
            minfo = info;
            mName.setText(minfo.textId);

            // Entities with hiding disabled, such as the edit-widget entry, get no toggle at all.
            // Otherwise the drawable reflects the current show value.
            if(minfo.isEnableSetHide()){
                set_show.setVisibility(View.VISIBLE);
                if(minfo.show){
                    set_show.setBackgroundResource(R.drawable.ic_edit_selected);
                }else{
                    set_show.setBackgroundResource(R.drawable.ic_edit_unselected);
                }
            }else{
                set_show.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // minfo is null until the first bind. The flip goes straight into the shared entity,
            // and a full refresh redraws the toggle drawable.
            if(minfo!=null){
                minfo.show = !minfo.show;
                notifyDataSetChanged();
            }
        }
    }
    //设置点击监听对象
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        //赋值对象
        this.onItemClickListener = onItemClickListener;
    }

    //定义一个点击事件接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
