package com.android.auto.autohome.moveViews;

/**
 * Callbacks for drag reordering and swipe removal of list items.
 */
public interface OnItemTouchCallbackListener {
    /**
     * 数据交换
     * @param srcPosition 初始位置
     * @param targetPosition 结束位置
     */
    boolean onMove(int srcPosition, int targetPosition);

    /**
     * 数据改变后通知界面刷新
     * @param position 移除数据position
     */
    void onSwiped(int position);
}
