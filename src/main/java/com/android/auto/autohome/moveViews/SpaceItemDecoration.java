/*
 * Adds a vertical gap of mSpace pixels above every RecyclerView item except the one at layout
 * position 0, so rows are separated with no gap before the first.
 */
package com.android.auto.autohome.moveViews;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    int mSpace;
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Layout position, not adapter position, decides which child counts as the first.
        final int position = parent.getChildLayoutPosition(view);
        //不是第一个的格子都设置上边
        if (position > 0) {
            outRect.top = mSpace; //设置行与行之间的间距
        }
    }

    public SpaceItemDecoration(int space) {
        super();
        this.mSpace = space;
    }
}
