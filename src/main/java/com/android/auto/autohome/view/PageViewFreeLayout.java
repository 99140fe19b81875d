package com.android.auto.autohome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

/**
 * A free layout: each child sits at the x, y of its LayoutParams.
 */
public class PageViewFreeLayout extends AbsoluteLayout {

    public PageViewFreeLayout(Context context) {
        super(context);
    }

    public PageViewFreeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageViewFreeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
