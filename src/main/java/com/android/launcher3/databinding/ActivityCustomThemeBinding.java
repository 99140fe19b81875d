package com.android.launcher3.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;

/**
 * Binding of layout activity_custom_theme, written by hand in the form the data-binding compiler
 * gives it.
 */
public class ActivityCustomThemeBinding extends ViewDataBinding {

    public final RecyclerView rvMain;

    protected ActivityCustomThemeBinding(View root, RecyclerView rvMain) {
        super(null, root, 0);
        this.rvMain = rvMain;
    }

    public static ActivityCustomThemeBinding bind(View view) {
        return new ActivityCustomThemeBinding(view, (RecyclerView) view.findViewById(R.id.rv_main));
    }
}
