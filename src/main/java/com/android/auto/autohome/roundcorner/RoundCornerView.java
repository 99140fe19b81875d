/*
 * Draws one rounded-corner mask in a square of mCornerSize pixels. When a bitmap is set, it draws
 * that bitmap at the origin; otherwise it fills a path that covers the area outside a quarter
 * ellipse in the corner chosen by mLocation. The path is rebuilt only in onSizeChanged, so a new
 * location takes effect only after the next size change. Color and alpha live on the shared Paint.
 */
package com.android.auto.autohome.roundcorner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * 圆角控件
 */
public class RoundCornerView extends View {

    private static final String TAG = RoundCornerView.class.getSimpleName();

    private Context mContext;

    /**
     * mPath用于绘制圆角
     */
    private Path mPath;
    /**
     * mPaint用于绘制圆角颜色和画背景图片
     */
    private Paint mPaint;

    private Bitmap mRoundCornerBitmap;

    /**
     * Compared with Gravity LEFT/RIGHT combined with TOP/BOTTOM; the default 0 matches no case,
     * which leaves the path empty.
     */
    private int mLocation = 0;
    /**
     * 圆角大小
     */
    private int mCornerSize = 0;

    /**
     * 具体实例化
     */
    public RoundCornerView(Context context) {
        this(context, null);
    }

    /**
     * 用于实例化xml布局中的元素
     */
    public RoundCornerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 用于处理布局元素属性
     */
    public RoundCornerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    /**
     * 圆角初始化数据
     * 初始化绘制图片的画笔Paint
     */
    private void init() {
        // 设置画笔属性，处理图像正文的绘制，以及控件背景的绘制
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.clearShadowLayer();
        mCornerSize = RoundCornerManager.CURR_CORNER_SIZE;
    }

    /**
     * 初始化圆角，该方法仅在尺寸改变后被调用
     *
     * @param w    更改之后的宽
     * @param h    更改之后的高
     * @param oldw 更改之前的宽
     * @param oldh 更改之前的高
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each case traces the corner edges, then an arc of the ellipse whose center lies at the
        // opposite corner, then closes the shape, giving the region between that corner and the
        // curve.
        mPath = new Path();
        switch (mLocation) {
            case (Gravity.LEFT | Gravity.TOP):
                // 绘制左上圆角
                mPath.moveTo(0, 0);
                mPath.lineTo(0, h);
                // With w = h = 16, the oval spans 0..32 around center (16,16); the sweep from 180
                // to 270 degrees runs from (0,16) to (16,0).
                mPath.arcTo(new RectF(0, 0, 2 * w, 2 * h), 180, 90, true);
                mPath.lineTo(w, 0);
                mPath.lineTo(0, 0);
                mPath.close();
                break;
            case (Gravity.LEFT | Gravity.BOTTOM):
                // 绘制左下圆角
                mPath.moveTo(0, h);
                mPath.lineTo(w, h);
                mPath.arcTo(new RectF(0, -h, 2 * w, h), 90, 90, true);
                mPath.lineTo(0, 0);
                mPath.lineTo(0, h);
                mPath.close();
                break;
            case (Gravity.RIGHT | Gravity.TOP):
                // 绘制右上圆角
                mPath.moveTo(w, 0);
                mPath.lineTo(0, 0);
                mPath.arcTo(new RectF(-w, 0, w, 2 * h), 270, 90, true);
                mPath.lineTo(w, h);
                mPath.lineTo(w, 0);
                mPath.close();
                break;
            case (Gravity.RIGHT | Gravity.BOTTOM):
                // 绘制右下圆角
                mPath.moveTo(w, h);
                mPath.lineTo(0, h);
                // The oval is centered at (0,0); the negative sweep runs from (0,h) back to (w,0),
                // so the contour keeps the same direction as the other corners.
                mPath.arcTo(new RectF(-w, -h, w, h), 90, -90, true);
                mPath.lineTo(w, 0);
                mPath.lineTo(w, h);
                mPath.close();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs and always reports a square of mCornerSize.
        setMeasuredDimension(mCornerSize, mCornerSize);
    }

    /**
     * 绘制图像正文
     *
     * @param canvas 画布，处理实际的绘图
     */
    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.clearShadowLayer();
        // The bitmap is drawn with mPaint, so the alpha applies to it, but the color does not.
        if (null != mRoundCornerBitmap) {
            canvas.drawBitmap(mRoundCornerBitmap, 0, 0, mPaint);
        } else {
            canvas.drawPath(mPath, mPaint);
        }
        mPaint.clearShadowLayer();
    }

    /**
     * 设置圆角bitmap背景图片
     *
     * @param bitmap 背景图片
     */
    public void setRoundCornerBitmap(Bitmap bitmap) {
        mRoundCornerBitmap = bitmap;
    }

    /**
     * 设置画笔颜色
     *
     * @param color 颜色值
     */
    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * 根据不同位置设置圆角
     *
     * @param location 参考Gravity属性
     */
    public void setLocation(int location) {
        // Only redraws; the path follows the new location after the next onSizeChanged.
        mLocation = location;
        invalidate();
    }

    /**
     * 设置圆角大小
     *
     * @param size 圆角大小 单位px
     */
    public void setCornerSize(int size) {
        // requestLayout makes onMeasure report the new size, which triggers onSizeChanged and
        // rebuilds the path.
        mCornerSize = size;
        requestLayout();
        invalidate();
    }

    /**
     * 设置圆角透明度
     *
     * @param alpha 圆角透明度
     */
    public void setCornerAlpha(int alpha) {
        // Takes 0 to 255 and keeps the RGB; a later setColor replaces this alpha with the color's
        // own, so buildCorner calls this after setColor.
        mPaint.setAlpha(alpha);
        invalidate();
    }

    /**
     * 隐藏圆角悬浮窗口
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * 显示圆角悬浮窗口
     */
    public void show() {
        setVisibility(VISIBLE);
    }

}
