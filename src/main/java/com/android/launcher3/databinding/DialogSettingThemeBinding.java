/*
 * Holds the views of the theme dialog layout. bind finds each one once by id under the root, so
 * callers reach them as fields instead of repeated lookups.
 */
package com.android.launcher3.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.launcher3.R;

/**
 * Binding of layout dialog_setting_theme, written by hand in the form the data-binding compiler
 * gives it.
 */
public class DialogSettingThemeBinding extends ViewDataBinding {

    public final FrameLayout dialogMain;
    public final LinearLayout dialogContent;
    public final TextView daySelect;
    public final TextView nightSelect;
    public final Button bCancel;

    protected DialogSettingThemeBinding(View root, FrameLayout dialogMain, LinearLayout dialogContent,
                                        TextView daySelect, TextView nightSelect, Button bCancel) {
        // Passes no binding component and zero observed local fields, so this binding only holds
        // views.
        super(null, root, 0);
        this.dialogMain = dialogMain;
        this.dialogContent = dialogContent;
        this.daySelect = daySelect;
        this.nightSelect = nightSelect;
        this.bCancel = bCancel;
    }

    public static DialogSettingThemeBinding bind(View view) {
        // A field is null if its id is missing under the view. A view of a different type throws
        // ClassCastException here.
        return new DialogSettingThemeBinding(view,
                (FrameLayout) view.findViewById(R.id.dialog_main),
                (LinearLayout) view.findViewById(R.id.dialog_content),
                (TextView) view.findViewById(R.id.day_select),
                (TextView) view.findViewById(R.id.night_select),
                (Button) view.findViewById(R.id.b_cancel));
    }
}
