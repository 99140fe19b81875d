/*
 * Gives ItemTouchHelper switches for drag and swipe by passing them to its TouchCallback, which
 * ItemTouchHelper asks again at each gesture.
 */
package com.android.auto.autohome.moveViews;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * ItemTouchHelper over a TouchCallback, with drag and swipe switched here.
 */
public class BookShelfTouchHelper extends ItemTouchHelper {
    /**
     * The same object the super class holds, so a toggle takes effect at the next gesture.
     */
    private TouchCallback mCallback;

    public BookShelfTouchHelper(TouchCallback callback) {
        super(callback);
        mCallback = callback;
    }

    public void setEnableDrag(boolean enableDrag) {
        mCallback.setDragEnable(enableDrag);
    }

    public void setEnableSwipe(boolean enableSwipe) {
        mCallback.setSwipeEnable(enableSwipe);
    }
}
