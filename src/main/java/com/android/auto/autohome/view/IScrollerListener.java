/*
 * Callbacks for the start, progress and end of a Scroller-driven scroll.
 */
package com.android.auto.autohome.view;

import android.widget.Scroller;

public interface IScrollerListener {
    
    public void scrollStart();
    
    public void scrollProcess(Scroller mScroller);
    
    public void scrollEnd();

}
