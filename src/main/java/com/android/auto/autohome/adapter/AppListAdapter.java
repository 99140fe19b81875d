/*
 * Fills an AdapterView with one row per CustomAppInfo, showing the app's name and icon, and reuses
 * row views through a holder stored in each row's tag. The list is held by reference, so whoever
 * changes it must notify the adapter; a null list gives zero rows and null items. When the
 * launcher supports a dark UI and the device is in night mode, icons get a fixed tint colour.
 */
package com.android.auto.autohome.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.auto.autohome.CustomAppInfo;
import com.android.auto.autohome.Utils;
import com.android.launcher3.R;

import java.util.List;

public class AppListAdapter extends BaseAdapter{
    private Context mContext;
    private List<CustomAppInfo> mAppInfoList;

    public AppListAdapter(Context context, List<CustomAppInfo> appInfos) {
        this.mContext = context;
        this.mAppInfoList = appInfos;
    }

    /**
     * A null list counts as empty, so getView is not asked for rows in that case.
     */
    @Override
    public int getCount() {
        if (mAppInfoList != null) {
            return mAppInfoList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (mAppInfoList != null) {
            return mAppInfoList.get(position);
        } else {
            return null;
        }
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            // A new row is inflated without a parent, and its two child views are cached in a
            // holder kept in the row's tag, so recycled rows skip findViewById.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.app_select_list_item, null);

            viewHolder = new ViewHolder();
            viewHolder.mTVAppTitle = (TextView) convertView.findViewById(R.id.app_info_title);
            viewHolder.mIVAppIcon = (ImageView) convertView.findViewById(R.id.app_icon_imageView);

            convertView.setTag(viewHolder);
        } else {
            // A recycled row always carries the holder set when it was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (mAppInfoList != null) {
            CustomAppInfo appInfo = mAppInfoList.get(position);
            String appTitle = appInfo.getAppName();
            Bitmap appIcon = appInfo.getAppBitmap();

            viewHolder.mIVAppIcon.setImageBitmap(appIcon);
            viewHolder.mTVAppTitle.setText(appTitle);

            // The tint is only applied, never cleared here, so it depends on both the launcher's
            // dark UI support and the current night flag.
            if (Utils.launcherSupportDarkUiMode()) {
                // Masking with UI_MODE_NIGHT_MASK keeps only the night bits, so other uiMode flags
                // do not affect the test.
                if ((mContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    viewHolder.mIVAppIcon.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.view_tint_color)));
                    viewHolder.mIVAppIcon.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
                }
            }
        }

        return convertView;
    }

    static class ViewHolder {
        ImageView mIVAppIcon;
        TextView mTVAppTitle;
    }
}
