/*
 * Dialog that lets the user pick one launcher app from a horizontal Gallery and passes the choice
 * to a listener when OK is pressed. onCreate builds mAppList once through initData, optionally
 * dropping apps that match paired package/class filters. onCreateView then binds that list to the
 * gallery. Item clicks and selections both write mCurrAppIndex, which the OK button reads. onStart
 * places the window as an overlay at the bottom-left, to the right of the left panel. When
 * BaseU3dActivity.isNeedVisU3dOnTouch and GConstants.checkUsingU3d() both hold, show clears
 * GConstants.enableMethod and dismissal sets it again.
 */
package com.android.auto.autohome.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Gallery;

import com.android.auto.autohome.CustomAppInfo;
import com.android.auto.autohome.Utils;
import com.android.auto.autohome.adapter.AppListAdapter;
import com.android.auto.autohome.u3dbase.BaseU3dActivity;
import com.android.launcher3.R;
import com.unity3d.player.GConstants;

import java.util.ArrayList;

public class AppSelectFragment extends DialogFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener{
    private static final String TAG = AppSelectFragment.class.getSimpleName();
    private Context mContext;
    private ArrayList<CustomAppInfo> mAppList = new ArrayList<CustomAppInfo>();
    /**
     * Position in mAppList of the current choice; it starts at 0, so OK without any interaction
     * picks the first app.
     */
    private int mCurrAppIndex = 0;
    private OnAppListItemClickListener mListItemClickListener;

    /**
     * Parallel arrays: entry j of each forms one package/class pair to exclude. Both must be set,
     * through the setters, before onCreate runs initData, or no filtering happens.
     * manualFilterClass needs at least as many entries as manualFilterPkgs.
     */
    private String[] manualFilterPkgs;
    private String[] manualFilterClass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //set style needs to be before onCreate to be effective.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        initData();
    }

    public void setManualFilterPkgs(String[] filterPkgs){
        manualFilterPkgs = filterPkgs;
    }

    public void setManualFilterClass(String[] filterClass){
        manualFilterClass = filterClass;
    }

    @Override
    public void onStart() {
        int width = mContext.getResources().getDimensionPixelSize(R.dimen.app_select_dialog_width);
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.app_select_dialog_height);
        getDialog().getWindow().setLayout(width, height);
        Dialog dialog = getDialog();
        if(dialog != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // TYPE_APPLICATION_OVERLAY makes the dialog an overlay window that is drawn above
            // ordinary application windows.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            int y = getResources().getDimensionPixelOffset(R.dimen.app_select_dialog_y);
            params.gravity = Gravity.START | Gravity.BOTTOM;
            // A y dimen of 0 is replaced by 5 px, so the dialog never sits flush on the bottom
            // edge; for example, dimen 0 gives y=5, while dimen 12 stays 12.
            params.y = y == 0? 5 : y;
            // The dialog is shifted 20 px past the left panel; a 200 px panel gives x=220.
            params.x = getResources().getDimensionPixelOffset(R.dimen.left_panel_width) + 20;
            dialog.getWindow().setAttributes(params);
        }
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background means only the inflated layout's own drawing is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_app_select, container);
        initView(view);
        return view;
    }

    private void initData() {
        mAppList.clear();
        // Whether the auto filter is applied is a resource flag; what it removes is decided inside
        // Utils.getAllLauncherApps.
        boolean autoFilter = getResources().getBoolean(R.bool.config_app_select_auto_filter);
        ArrayList<CustomAppInfo> allLauncherAppList = Utils.getAllLauncherApps(mContext, autoFilter);

        //手动过滤
        if (manualFilterPkgs != null && manualFilterClass != null){
            // An app is kept unless its package and class both match the same filter index j;
            // filter pair ("a","X") drops a/X but keeps a/Y.
            for (int i = 0; i < allLauncherAppList.size(); i++){
                CustomAppInfo customAppInfo = allLauncherAppList.get(i);
                String pkgName = customAppInfo.getPackageName();
                String clsName = customAppInfo.getClassName();
                boolean isInFilters = false;
                for (int j = 0; j < manualFilterPkgs.length; j++) {
                    if (pkgName.equals(manualFilterPkgs[j]) && clsName.equals(manualFilterClass[j])){
                        isInFilters = true;
                        break;
                    }
                }
                if (!isInFilters){
                    mAppList.add(customAppInfo);
                }
            }
        } else {
            // Without both filter arrays, mAppList becomes the returned list object itself rather
            // than a copy of it.
            mAppList = allLauncherAppList;
        }

        for (int i = 0; i < mAppList.size(); i++) {
            CustomAppInfo customAppInfo = mAppList.get(i);
            Log.i(TAG, "initData - appLabel: " + customAppInfo.getAppName()
                    + " - pkgName: " + customAppInfo.getPackageName()
                    + " - className: " + customAppInfo.getClassName());
        }
    }

    private void initView(View view) {
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
        Gallery gallery = (Gallery) view.findViewById(R.id.gallery_app_list);
        // With fling callbacks off, selection events arrive only once the gallery settles, so
        // mCurrAppIndex tracks where scrolling stops.
        gallery.setCallbackDuringFling(false);
        gallery.setOnItemClickListener(this);
        gallery.setOnItemSelectedListener(this);
        AppListAdapter adapter = new AppListAdapter(mContext, mAppList);
        gallery.setAdapter(adapter);
        // With five or more apps the gallery opens on position 2, leaving items visible on both
        // sides of the selection.
        if (mAppList.size() >= 5) {
            gallery.setSelection(2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                // The listener is called without a null check, so setOnAppItemClickListener must
                // have been called before OK can be pressed.
                CustomAppInfo customAppInfo = mAppList.get(mCurrAppIndex);
                Log.i(TAG, "onClick - appLabel: " + customAppInfo.getAppName()
                        + " - pkgName: " + customAppInfo.getPackageName()
                        + " - className: " + customAppInfo.getClassName());
                mListItemClickListener.onAppItemListener(customAppInfo);
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks and selections write the same index, so whichever happened last decides what OK
        // returns.
        mCurrAppIndex = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mCurrAppIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public interface OnAppListItemClickListener {
        void onAppItemListener(CustomAppInfo appInfo);
    }

    public void setOnAppItemClickListener(OnAppListItemClickListener listener) {
        this.mListItemClickListener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This only runs when dismissal goes through this method; onDismiss below also covers
        // closes such as the back key. Setting true twice has no further effect.
        if (BaseU3dActivity.isNeedVisU3dOnTouch && GConstants.checkUsingU3d()) {
            GConstants.enableMethod = true;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (BaseU3dActivity.isNeedVisU3dOnTouch && GConstants.checkUsingU3d()) {
            GConstants.enableMethod = true;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // The flag is cleared only after super.show has queued the dialog, and only under the same
        // two conditions that later restore it.
        if (BaseU3dActivity.isNeedVisU3dOnTouch && GConstants.checkUsingU3d()) {
            GConstants.enableMethod = false;
        }
    }
}
