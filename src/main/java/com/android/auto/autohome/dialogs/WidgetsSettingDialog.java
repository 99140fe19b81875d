/*
 * Dialog for reordering widgets and toggling whether each one is shown. Each onStart copies
 * Constants.saveWidgetEntitys into mDatas, which the adapter edits and which drag moves reorder
 * through onMove. Reset replaces mDatas with the defaults. Save copies mDatas back into the shared
 * list, stores it as JSON under SP_SAVE_WIDGET and asks CustomLauncher to lay out the widgets
 * again. Cancel or the backdrop discards the edits.
 */
package com.android.auto.autohome.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.constant.Constants;
import com.android.auto.autohome.entitys.WidgetEntity;
import com.android.auto.autohome.moveViews.BookShelfTouchHelper;
import com.android.auto.autohome.moveViews.OnItemTouchCallbackListener;
import com.android.auto.autohome.moveViews.TouchCallback;
import com.android.auto.autohome.utils.SPUtils;
import com.android.launcher3.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class WidgetsSettingDialog extends Dialog implements View.OnClickListener, OnItemTouchCallbackListener {
    private String TAG = "WidgetsSettingDialog";
    private RecyclerView recyclerView;
    private WidgetSettingAdapter adapter;
    BookShelfTouchHelper touchHelper;
    Handler mHandler = new Handler();
    private CustomLauncher mCustomLauncher;
    /**
     * The same Gson instance serves two jobs: copying entities in onStart and writing the saved
     * list on save.
     */
    Gson gson = new Gson();

    public WidgetsSettingDialog(Context context, CustomLauncher customLauncher) {
        super(context);
        mCustomLauncher = customLauncher;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting_widget);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each showing starts from the saved list. Copies, so order and show toggles stay local
        // until save.
        mDatas.clear();
        for (WidgetEntity entity : Constants.saveWidgetEntitys) {
            // The JSON round trip gives a separate object for each entry. It carries only the
            // fields Gson serializes.
            mDatas.add(gson.fromJson(gson.toJson(entity), WidgetEntity.class));
        }
        // The adapter already exists here because the dialog runs onCreate, and with it initView,
        // before onStart.
        adapter.notifyDataSetChanged();
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.DialogIOSAnim);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            dialogWindow.setDimAmount(0.0f);
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * This is the list object handed to the adapter, so it is only ever cleared and refilled,
     * never reassigned.
     */
    private ArrayList<WidgetEntity> mDatas = new ArrayList<>();

    private void initView() {
        findViewById(R.id.b_cancel).setOnClickListener(this);
        // dialog_content matches no branch in onClick, so taps inside the panel are swallowed
        // instead of dismissing.
        findViewById(R.id.dialog_content).setOnClickListener(this);
        findViewById(R.id.dialog_main).setOnClickListener(this);
        findViewById(R.id.b_reset).setOnClickListener(this);
        findViewById(R.id.b_save).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_main);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        adapter = new WidgetSettingAdapter(getContext(), mDatas);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // With the item animator removed, rows redraw at once after notifyDataSetChanged and
        // notifyItemMoved.
        recyclerView.setItemAnimator(null);
        // Only drag is enabled; swipe is off, which leaves onSwiped with nothing to handle.
        touchHelper = new BookShelfTouchHelper(new TouchCallback(this));
        touchHelper.setEnableDrag(true);
        touchHelper.setEnableSwipe(false);
        touchHelper.attachToRecyclerView(recyclerView);
    }




    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_main || id == R.id.b_cancel) {
            WidgetsSettingDialog.this.dismiss();

        }else if(id == R.id.b_reset){
            mDatas.clear();
            // Reset changes only the working list; nothing is persisted until b_save.
            mDatas.addAll(Constants.getDefaultEntitys());
            adapter.notifyDataSetChanged();
            Log.d("TTTT","set default");
        }else if(id == R.id.b_save){
            Constants.saveWidgetEntitys.clear();
            // This stores the working objects themselves. The next onStart copies them again, so
            // later edits in the dialog don't reach the shared list until saved.
            Constants.saveWidgetEntitys.addAll(mDatas);
            SPUtils.getInstance(getContext()).putString(Constants.SP_SAVE_WIDGET,gson.toJson(Constants.saveWidgetEntitys));
            // Runs after the shared list is refilled, so the launcher lays out the new order and
            // show flags.
            mCustomLauncher.setWidgetsBySort();
            WidgetsSettingDialog.this.dismiss();
        }

    }

    @Override
    public boolean onMove(int srcPosition, int targetPosition) {
        // Out-of-range positions and an empty list are ignored, leaving the data and the adapter
        // untouched.
        if (mDatas != null && mDatas.size() != 0) {
            if (srcPosition >= 0 && srcPosition < mDatas.size() &&  targetPosition >= 0 && targetPosition < mDatas.size()) {
                // The entry is removed and reinserted, so for non-adjacent positions the rows
                // between them shift by one, matching the reported move.
                mDatas.add(targetPosition, mDatas.remove(srcPosition));
                adapter.notifyItemMoved(srcPosition, targetPosition);
            }
        }
        return false;
    }

    @Override
    public void onSwiped(int adapterPosition) {

    }
}
