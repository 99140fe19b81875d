/*
 * Lays out a page container in which each visible child fills the padded area. Measuring sizes
 * each visible child, writes that size into its layout params, and grows the container to cover
 * the farthest child edge plus padding. Layout then stretches every visible child over the padded
 * rectangle, re-measuring it with AT_MOST specs first when its current size differs. The cast in
 * onMeasure expects each child's params to be the LayoutParams type used here, which carries x and
 * y offsets.
 */
package com.android.auto.autohome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ProxyComponent extends PageViewFreeLayout {

    public ProxyComponent(Context context) {
        super(context);
    }

    public ProxyComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProxyComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        final int count = getChildCount();
        final int width = right - left;
        final int height = bottom - top;
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();
        final int paddingRight = getPaddingRight();

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Padding on both sides is subtracted: width 800 with paddingLeft 10 and
                // paddingRight 20 gives childWidth 770.
                final int childWidth = width - paddingLeft - paddingRight;
                final int childHeight = height - paddingTop - paddingBottom;

                // Re-measure only when the child's size differs from the padded area; forceLayout
                // stops measure from reusing a cached result for unchanged specs.
                if (child.getWidth() != childWidth ||
                        child.getHeight() != childHeight) {
                    int widthMS = MeasureSpec.makeMeasureSpec(childWidth,
                            MeasureSpec.AT_MOST);
                    int heightMS = MeasureSpec.makeMeasureSpec(childHeight,
                            MeasureSpec.AT_MOST);
                    child.forceLayout();
                    child.measure(widthMS, heightMS);
                }

                // Every child starts at the padded origin whatever its lp.x and lp.y, so the
                // children overlap in one rectangle.
                child.layout(paddingLeft, paddingTop,
                        paddingLeft + childWidth, paddingTop + childHeight);
            }

        }
    }

    @Override
    protected void onMeasure(int wms, int hms) {
        final int count = getChildCount();
        int maxWidth = 0, maxHeight = 0;
        int extraSpaceW=getPaddingLeft()+getPaddingRight();//所有的宽度加填充值
        int extraSpaceH=getPaddingTop()+getPaddingBottom();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, wms, hms);
                final LayoutParams lp =
                        (LayoutParams) child.getLayoutParams();
                // Overwrites the XML width and height with pixel values, so the next measureChild
                // pass reads these instead of the original values.
                lp.width=child.getMeasuredWidth();
                lp.height=child.getMeasuredHeight();

                // Extent is offset plus size: a child at x 100 with width 300 needs 400 before
                // padding.
                int tw = lp.x + lp.width;
                int th = lp.y + lp.height;
                maxWidth = Math.max(maxWidth, tw);
                maxHeight = Math.max(maxHeight, th);
            }
        }
        maxWidth+=extraSpaceW;//加上填充值
        maxHeight+=extraSpaceH;

        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        // resolveSize fits the result to the parent's spec: with AT_MOST 350 and maxWidth 400 it
        // gives 350, and EXACTLY always gives the spec size.
        setMeasuredDimension(resolveSize(maxWidth, wms), resolveSize(maxHeight, hms));
    }
}
