/*
 * Decides for each row which gestures ItemTouchHelper allows, from two flags that start false. It
 * passes completed drag steps and swipes to an optional listener as adapter positions. The setters
 * can be called at any time, because each flag is read again when a gesture begins.
 */
package com.android.auto.autohome.moveViews;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag (long press, up/down) and swipe (left/right) of list rows, reported to the listener by
 * adapter position. Both are off until switched on.
 */
public class TouchCallback extends ItemTouchHelper.Callback {
    private OnItemTouchCallbackListener onItemTouchCallbackListener;
    private boolean isCanDrag = false;
    private boolean isCanSwipe = false;

    public TouchCallback(OnItemTouchCallbackListener onItemTouchCallbackListener) {
        this.onItemTouchCallbackListener = onItemTouchCallbackListener;
    }

    /**
     * With drag off, a long press starts nothing, and getMovementFlags offers no drag directions.
     */
    public void setDragEnable(boolean canDrag) {
        isCanDrag = canDrag;
    }

    public void setSwipeEnable(boolean canSwipe) {
        isCanSwipe = canSwipe;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isCanDrag;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isCanSwipe;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // With both flags off this gives makeMovementFlags(0, 0), so no row can move at all.
        int dragFlags = isCanDrag ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        int swipeFlags = isCanSwipe ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * The listener moves the data itself and tells the adapter; the drag goes on either way.
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        if (onItemTouchCallbackListener != null) {
            // Called at each step past a neighbour: dragging row 2 down over row 3 gives onMove(2,
            // 3). A position can be NO_POSITION (-1) while the adapter has pending changes.
            onItemTouchCallbackListener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // With no listener, a finished swipe is reported to no one.
        if (onItemTouchCallbackListener != null) {
            onItemTouchCallbackListener.onSwiped(viewHolder.getAdapterPosition());
        }
    }
}
