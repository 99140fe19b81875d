/*
 * Shows contacts or call records in a RecyclerView, one ContactItem per row, and passes the tapped
 * entry's number to a listener. Binding builds the title from the name and number and falls back
 * to a localized unknown label. When the item has sort letters, those letters go in the time
 * field, next to a call-type icon chosen from types 4, 5 or 6. Each holder keeps the item it was
 * last bound to, so a click uses the current binding. The list is held by reference and must not
 * be null, because getItemCount reads its size.
 */
package com.android.auto.autohome.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;
import com.qf.bluetoothsdk.pojo.ContactItem;

import java.util.List;

public class ContactItemAdapter extends RecyclerView.Adapter<ContactItemAdapter.ViewHolder> {
    private static final String TAG = "ContactItemAdapter";
    private Context mContext;
    private List<ContactItem> mList;
    private int mIndex;


    public ContactItemAdapter(Context context, List<ContactItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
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
        // The position tag lets outside code tell which row a view shows; nothing in this adapter
        // reads it.
        holder.setPageInfo(mList.get(position));
        holder.itemView.setTag(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View mView;
        ContactItem minfo;
        TextView mName;
        TextView mTime;
        ImageView call_type;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = mView.findViewById(R.id.name);
            mTime = mView.findViewById(androidx.loader.R.id.time);
            call_type = mView.findViewById(R.id.call_type);
            mView.setOnClickListener(this);
        }

        /**
         * Binding sets both text and visibility on every call, so a recycled holder keeps nothing
         * from its previous item.
         */
        public void setPageInfo(ContactItem info) {
            minfo = info;
            String title = "";
            // The title is the name, then two spaces and the number if present. For example, name
            // Ann and number 5550100 give "Ann  5550100", and a null name with number 5550100
            // gives "  5550100".
            if (minfo.getName() != null) {
                title = minfo.getName();
            } else {
                title = "";
            }
            if (minfo.getNumber() != null) {
                title += "  " + minfo.getNumber();
            }

            // The trim check also catches a title made only of spaces, such as a blank name with
            // no number, which then shows the unknown label.
            if (TextUtils.isEmpty(title) || title.trim().equals("")) {
                title = mContext.getString(R.string.home_unknow);
            }
            mName.setText(title);


            // Sort letters decide whether the time text and call-type icon are shown at all;
            // without them both are hidden.
            if (!TextUtils.isEmpty(info.getSortLetters())) {
                mTime.setText(info.getSortLetters());
                mTime.setVisibility(View.VISIBLE);
                call_type.setVisibility(View.VISIBLE);
                // Types 4, 5 and 6 each get their own icon; any other type hides only the icon,
                // and the time text stays visible.
                if (info.getType() == 4) {
                    call_type.setBackgroundResource(R.drawable.ic_call_phone1);
                } else if (info.getType() == 5) {
                    call_type.setBackgroundResource(R.drawable.ic_call_phone2);
                } else if (info.getType() == 6) {
                    call_type.setBackgroundResource(R.drawable.ic_call_phone3);
                } else {
                    call_type.setVisibility(View.GONE);
                }
            } else {
                mTime.setVisibility(View.GONE);
                call_type.setVisibility(View.GONE);
            }

        }

        @Override
        public void onClick(View view) {
            // minfo is null only before the first bind, and the number passed on may be null when
            // the item has none.
            if (minfo != null) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(minfo.getNumber());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String number);
    }

    /**
     * Optional; while none is set, taps on rows do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
