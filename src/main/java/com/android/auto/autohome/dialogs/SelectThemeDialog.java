/*
 * Full-screen dialog that assigns one theme id, given at construction, to either the day or the
 * night slot. initView reads the current day and night themes through ThemeHelper and marks the
 * slot that already holds this id. Tapping a slot stores the id under "dayTheme" or "nightTheme"
 * with SPUtils and dismisses the dialog. The OnChangeTheme callback fires only when the stored
 * value actually changed. Tapping the backdrop or cancel only dismisses.
 */
package com.android.auto.autohome.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.android.auto.autohome.theme.ThemeHelper;
import com.android.auto.autohome.utils.SPUtils;
import com.android.launcher3.R;
import com.android.launcher3.databinding.DialogSettingThemeBinding;

public class SelectThemeDialog extends Dialog implements View.OnClickListener{
    private String TAG = "SelectThemeDialog";
    /**
     * The theme id this dialog offers. It is compared against the current day and night themes,
     * and it is what gets stored when a slot is tapped.
     */
    protected int selectThemeId = 0;
    DialogSettingThemeBinding themeBinding;
    /**
     * Both stay -1 until initView reads the current themes in onCreate.
     */
    int oldDayTheme = -1;
    int oldNightTheme = -1;
    OnChangeTheme onChangeThemeCall;

    public SelectThemeDialog(Context context,int themeId,OnChangeTheme call) {
        super(context, R.style.Dialog_Fullscreen);
        this.selectThemeId = themeId;
        onChangeThemeCall = call;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent, so its root size comes from the window attributes
        // that onStart sets.
        themeBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.dialog_setting_theme, null, false);
        setContentView(themeBinding.getRoot());
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every show. The window fills the screen as an application overlay, with a
        // transparent background and no dimming.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.DialogIOSAnim);
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            dialogWindow.setDimAmount(0.0f);
            dialogWindow.setAttributes(lp);
        }
    }

    private void initView() {
        themeBinding.dialogMain.setOnClickListener(this);
        themeBinding.bCancel.setOnClickListener(this);
        oldDayTheme = ThemeHelper.getDayTheme(getContext());
        oldNightTheme = ThemeHelper.getNightTheme(getContext());
        // Because of the else-if, a theme that is both the day and the night theme gets only the
        // day mark.
        if(selectThemeId == oldDayTheme){
            themeBinding.daySelect.setBackgroundResource(R.drawable.ic_theme_choose_select);
        }else if(selectThemeId == oldNightTheme){
            themeBinding.nightSelect.setBackgroundResource(R.drawable.ic_theme_choose_select);
        }
        themeBinding.daySelect.setOnClickListener(this);
        themeBinding.nightSelect.setOnClickListener(this);
        // dialogContent has no case in onClick, so taps on the content area are consumed without
        // dismissing, unlike dialog_main.
        themeBinding.dialogContent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.day_select:
                // The current value is read fresh here, not from the field filled in initView.
                // This local shadows that field.
                int oldDayTheme = ThemeHelper.getDayTheme(getContext());
                Log.d("TTT",
                        "dayTheme select " + selectThemeId);
                SPUtils.getInstance(getContext()).putInt("dayTheme", selectThemeId);
                // The dialog is dismissed before the callback runs.
                this.dismiss();
                if (oldDayTheme != selectThemeId) {
                    // triggerWallpaper is true only when the chosen theme id is 1.
                    boolean triggerWallpaper = selectThemeId == 1;
                    Log.d("TTT",
                            "dayTheme select=" + selectThemeId + " getCurrentThemeType= triggerWallpaper=" + triggerWallpaper);
                    onChangeThemeCall.onChange(triggerWallpaper);
                }
                break;
            case R.id.night_select:
                int oldNightTheme = ThemeHelper.getNightTheme(getContext());
                Log.d("TTT",
                        "nightTheme select " + selectThemeId);
                SPUtils.getInstance(getContext()).putInt("nightTheme", selectThemeId);
                this.dismiss();
                if (oldNightTheme != selectThemeId) {
                    boolean triggerWallpaper = selectThemeId == 1;
                    Log.d("TTT",
                            "dayTheme select=" + selectThemeId + " triggerWallpaper=" + triggerWallpaper);
                    onChangeThemeCall.onChange(triggerWallpaper);
                }

                break;
            case R.id.b_cancel:
            case R.id.dialog_main:
                this.dismiss();
                break;
        }
    }

    public interface OnChangeTheme{
        void onChange(boolean triggerWallpaper);
    }

}
