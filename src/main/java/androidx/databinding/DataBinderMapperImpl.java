package androidx.databinding;

import android.view.View;

import com.android.launcher3.R;
import com.android.launcher3.databinding.ActivityCustomThemeBinding;
import com.android.launcher3.databinding.DialogSettingThemeBinding;

/**
 * The app's layout-to-binding map, which the data-binding compiler generates under this name;
 * written by hand, as the binding classes are.
 */
class DataBinderMapperImpl {
    static ViewDataBinding getDataBinder(View view, int layoutId) {
        if (layoutId == R.layout.activity_custom_theme) return ActivityCustomThemeBinding.bind(view);
        if (layoutId == R.layout.dialog_setting_theme) return DialogSettingThemeBinding.bind(view);
        return null;
    }
}
