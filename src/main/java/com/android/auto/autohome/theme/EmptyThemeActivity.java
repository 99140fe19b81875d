/*
 * An activity that shows nothing: onCreate hands off to Function.startSelectLauncherUI, passing
 * itself, then finishes at once.
 */
package com.android.auto.autohome.theme;

import android.app.Activity;
import android.os.Bundle;

import com.android.auto.autohome.utils.Function;

public class EmptyThemeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Function.startSelectLauncherUI(this);
        finish();
    }
}
