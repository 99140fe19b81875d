/*
 * Opens the launcher selection screen through Function, then finishes at once, so this activity
 * shows nothing of its own.
 */
package com.android.auto.theme;

import android.app.Activity;
import android.os.Bundle;

import com.android.auto.autohome.utils.Function;

public class CustomThemeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Function.startSelectLauncherUI(this);
        finish();
    }
}
