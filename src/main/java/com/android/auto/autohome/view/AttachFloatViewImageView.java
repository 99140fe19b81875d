/*
 * A TextView subclass with only the inflation constructor, adding no behavior.
 */
package com.android.auto.autohome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AttachFloatViewImageView extends TextView {

    public AttachFloatViewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
