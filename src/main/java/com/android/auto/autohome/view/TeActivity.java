/*
 * Test screen that inflates a layout holding the gesture view and gives that view the text view
 * where gestures are shown.
 */
package com.android.auto.autohome.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.android.launcher3.R;

public class TeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
        TesGestureDetector tesGestureDetector = findViewById(R.id.main);
        // The id comes from the androidx.loader R class, so the layout must declare a view with
        // that id.
        TextView textView = (TextView) findViewById(androidx.loader.R.id.text);
        tesGestureDetector.setTextView(textView);
    }
}
