/*
 * A skinnable dialog: onCreate builds a grid of five fixed theme entries through data binding.
 * onStart turns the window into a full-screen overlay with no dimming, a transparent background
 * and a see-through status bar. A pick closes any SelectThemeDialog still showing and opens a new
 * one. When that dialog reports a change, the owner's OnChangeTheme receives the wallpaper flag
 * and the grid redraws shortly after. onThemeUpdate also redraws the grid.
 */
package com.android.auto.autohome.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.auto.autohome.adapters.ThemeAdapter;
import com.android.auto.autohome.dialogs.SelectThemeDialog;
import com.android.auto.autohome.entitys.ThemeEntity;
import com.android.launcher3.R;
import com.android.launcher3.databinding.ActivityCustomThemeBinding;
import com.qf.skin.manager.base.SkinDialog;

import java.util.ArrayList;

/**
 * Full-screen dialog listing themes in a three-column grid. Picking an entry opens a
 * SelectThemeDialog for that entry's theme id.
 */
public class ThemeDialog extends SkinDialog implements View.OnClickListener {


    /**
     * The adapter's backing list, filled in initView.
     */
    ArrayList<ThemeEntity> arrayList = new ArrayList<>();
    private String TAG = "ThemeDialog";
    ThemeAdapter themeAdapter;
    ActivityCustomThemeBinding dataBinding;

    OnChangeTheme onChangeThemeCall;

    SelectThemeDialog selectThemeDialog;

    public ThemeDialog(Context mContext, OnChangeTheme onChangeTheme) {
        super(mContext);
        this.onChangeThemeCall = onChangeTheme;
    }

    /**
     * Both branches let content draw under the status bar. Only when getStatusBarDarkMode is false
     * does LIGHT_STATUS_BAR ask for dark status icons.
     */
    private void setStatusBarFullTransparent() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (ThemeHelper.getStatusBarDarkMode()) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // setStatusBarColor takes effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, so these window settings are applied again each time the
        // dialog appears.
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.DialogIOSAnim);
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // The overlay type is written into the attributes before setAttributes applies them.
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Together with clearing FLAG_DIM_BEHIND, this keeps whatever is behind the dialog
            // from darkening.
            dialogWindow.setDimAmount(0);
            dialogWindow.setAttributes(lp);
            setStatusBarFullTransparent();
        }
    }


    private void initView() {
        // Inflated without a parent; setContentView then makes the binding root the dialog's
        // content.
        dataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_custom_theme, null, false);
        dataBinding.rvMain.setOnClickListener(this);
        setContentView(dataBinding.getRoot());

        arrayList.add(new ThemeEntity(ThemeHelper.DEFAULT_THEME, R.drawable.ic_theme_pic_4, R.string.str_theme_default));  //默认
        arrayList.add(new ThemeEntity(ThemeHelper.GRAY_THEME, R.drawable.ic_theme_pic_2, R.string.str_theme_dark_style));  //黑色
        arrayList.add(new ThemeEntity(ThemeHelper.TRANSLUCENT_THEME, R.drawable.ic_theme_pic_3, R.string.str_theme_translue));
        arrayList.add(new ThemeEntity(ThemeHelper.WIHTE_THEME, R.drawable.ic_theme_pic_1, R.string.str_theme_syle_other));  //浅色
        // Id -1 marks an entry with no theme behind it. The adapter ignores clicks on it and passes
        // the other entries' theme ids, 3, 2, 1 and 0 in this list order.
        arrayList.add(new ThemeEntity(-1, R.drawable.ic_theme_pic_coming_song, R.string.str_theme_coming_song));
        themeAdapter = new ThemeAdapter(getContext(), arrayList);
        dataBinding.rvMain.setAdapter(themeAdapter);
        // Three columns, so the five entries lay out as one row of three and one row of two.
        dataBinding.rvMain.setLayoutManager(new GridLayoutManager(getContext(), 3));

        themeAdapter.setOnItemClickListener(new ThemeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int themeId) {

                // Closes an earlier SelectThemeDialog that is still showing before the field is
                // replaced, so the old one is not left open without a reference.
                hideDialog();
                selectThemeDialog = new SelectThemeDialog(getContext(), themeId, new SelectThemeDialog.OnChangeTheme() {
                    @Override
                    public void onChange(boolean triggerWallpaper) {
                        if (onChangeThemeCall != null) {
                            onChangeThemeCall.onChange(triggerWallpaper);
                        }
                        // The redraw is posted through the RecyclerView with a 10 ms delay, so it
                        // runs after onChange and the owner's callback have returned.
                        dataBinding.rvMain.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                themeAdapter.notifyDataSetChanged();
                            }
                        }, 10);
                    }
                });
                selectThemeDialog.show();
            }
        });
    }

    private void hideDialog() {
        if (selectThemeDialog != null && selectThemeDialog.isShowing()) {
            selectThemeDialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onThemeUpdate(boolean fromObserver) {
        if (themeAdapter != null) {
            themeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lets the owner react to a theme change. triggerWallpaper is passed on unchanged from
     * SelectThemeDialog.
     */
    public interface OnChangeTheme {
        void onChange(boolean triggerWallpaper);
    }
}
