/*
 * Shows four small overlay windows at the corners of a freeform area. Each window holds a crop of
 * the launcher background bitmap taken at that corner's screen point, with a translucent black
 * tint. Callers go through addCorners and removeCorners, which only post messages; MyHandler then
 * builds or removes all four windows, and each call cancels the other's pending message. init must
 * run first, because it creates the WindowManager and the LayoutParams that every corner reuses.
 * The context must be an Activity, because addCornerViewByPosition casts it to read the real
 * screen size.
 */
package com.android.auto.autohome.roundcorner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.qf.os.QFApi;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.auto.autohome.utils.CommonUtils;
import com.android.launcher3.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 圆角管理类
 */
public class RoundCornerManager {

    private static final String TAG = RoundCornerManager.class.getSimpleName();

    /**
     * Created lazily by getInstance without locking; it keeps the context it was first given.
     */
    private static RoundCornerManager mInstance;

    private Context mContext;

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;

    /**
     * initData resets this, then each addCornerViewByPosition overwrites it with the pixel sampled
     * at that corner; it is read by the log line and by buildCorner.
     */
    private int mCurrentColor;
    private Bitmap mRoundCornerBitmap;
    private int mCurrentOpacity;//透明度默认不透明

    /**
     * Pixel edge length of a RoundCornerView; RoundCornerView also uses it as its own default.
     */
    public static final int CURR_CORNER_SIZE = 16;//圆角大小

    // 添加圆角的消息事件标识
    private static final int MSG_ID_ADD_CORNERS = 0;
    // 移除圆角的消息事件标识
    private static final int MSG_ID_REMOVE_CORNERS = 1;

    /**
     * Holds this manager only weakly; every add and remove of a corner window runs inside its
     * handleMessage.
     */
    private MyHandler mHandler;

    /**
     * 通过map来管理四个圆角view
     */
    private Map<String, ImageView> mCornersMap = new HashMap<>();

    private static final String LEFT_TOP = "left_top";
    private static final String LEFT_BOTTOM = "left_bottom";
    private static final String RIGHT_TOP = "right_top";
    private static final String RIGHT_BOTTOM = "right_bottom";

    /**
     * The add handler walks this order; an exception on one corner skips the corners after it.
     */
    private static final String[] POSITION_TAGS = new String[]{LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM};


    private RoundCornerManager(Context context) {
        mContext = context;
        mHandler = new MyHandler(this);
    }

    /**
     * The context passed on later calls is ignored once the instance exists.
     */
    public static RoundCornerManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RoundCornerManager(context);
        }

        return mInstance;
    }

    /**
     * Must be called before addCorners, since both mWindowManager and mLayoutParams start as null;
     * the width and height set here are replaced by 15 for each corner.
     */
    public void init() {
        initData();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.format = PixelFormat.RGBA_8888;
        mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;

        // Not focusable or touchable, so input passes to the windows beneath; no layout limits
        // lets offsets reach past the screen edges.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        mLayoutParams.alpha = 1;
        mLayoutParams.x = 0;
        mLayoutParams.y = 0;
        mLayoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.widget_car_speed_width);
        mLayoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.widget_car_speed_height);
    }

    /**
     * Fully opaque alpha (255) and the base color; the add handler calls this before rebuilding
     * the corners.
     */
    private void initData() {
        mCurrentOpacity = 255;
        mCurrentColor = mContext.getColor(R.color.translucent);
    }

    /**
     * 根据位置(左上\左下\右上\右下)添加圆角view
     *
     * @param position 位置
     */
    public void addCornerViewByPosition(final String position) {
        // 获取当前真实屏幕的分辨率
        Point point = new Point();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getRealSize(point);
        int x = point.x;
        int y = point.y;
        int marginRight = mContext.getResources().getDimensionPixelSize(R.dimen.layout_freeform_margin_end);
        int top = mContext.getResources().getDimensionPixelSize(R.dimen.layout_freeform_margin_top);
        int width = mContext.getResources().getDimensionPixelSize(R.dimen.layout_freeform_width);
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.layout_freeform_height);
        // Left edge of the freeform area, measured from the screen's left side, e.g. 1920 - 1200 -
        // 40 = 680 when the screen is 1920 wide, the area 1200 and the margin 40.
        int leftOffset = x - width - marginRight;

        int colorX = 0;
        int colorY = 0;
        // 裁剪位置：0左上 1右上 2左下 3右下
        int location = 0;
        // The cast needs a BitmapDrawable; screen coordinates are used directly as bitmap
        // coordinates below.
        Bitmap roundBitmap = ((BitmapDrawable) mContext.getDrawable(R.drawable.custom_launcher_bg)).getBitmap();

        switch (position) {
            case LEFT_TOP:
                // 左上圆角
                mLayoutParams.x = leftOffset - 1;
                mLayoutParams.y = top - 1;
                colorX = mLayoutParams.x;
                colorY = mLayoutParams.y;
                mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                location = 0;
                break;
            case LEFT_BOTTOM:
                // 左下圆角
                mLayoutParams.x = leftOffset - 1;
                // On this path the window is lifted further by the navigation bar height.
                if (QFApi.isYaoTouJi() && QFApi.showNaviBar()) {
                    mLayoutParams.y = y - top - height - 1 - mContext.getResources()
                            .getDimensionPixelSize(R.dimen.navi_bar_height);
                } else {
                    // With BOTTOM gravity, y counts up from the screen's bottom edge, e.g. 720 -
                    // 60 - 600 - 1 = 59, so the window ends one pixel below the area's bottom at
                    // 660.
                    mLayoutParams.y = y - top - height - 1;
                }
                colorX = mLayoutParams.x;
                colorY = top + height;
                mLayoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
                location = 2;

                break;
            case RIGHT_TOP:
                // 右上圆角
                mLayoutParams.x = marginRight - 1;
                mLayoutParams.y = top - 1;
                colorX = x - marginRight;
                colorY = mLayoutParams.y;
                mLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
                location = 1;
                break;
            case RIGHT_BOTTOM:
                // 右下圆角
                mLayoutParams.x = marginRight - 1;
                if (QFApi.isYaoTouJi() && QFApi.showNaviBar()) {
                    mLayoutParams.y = y - top - height - 1 - mContext.getResources()
                            .getDimensionPixelSize(R.dimen.navi_bar_height);
                } else {
                    mLayoutParams.y = y - top - height - 1;
                }

                colorX = x - marginRight;
                colorY = top + height;
                mLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                location = 3;
                break;
            default:
                break;
        }

        // getPixel throws when the point lies outside the bitmap; the add handler catches it, and
        // the remaining corners are skipped.
        mCurrentColor = roundBitmap.getPixel(colorX, colorY);
        Log.i(TAG, "addCornerViewByPosition - colorX: " + colorX + " - colorY: " + colorY + " - x: " + x + " - y: " + y
                + " - mLayoutParams.x: " + mLayoutParams.x + " - mLayoutParams.y: " + mLayoutParams.y + " - top: " + top
                + " - height: " + height + " - mCurrentColor: " + Integer.toHexString(mCurrentColor) + " - mCurrentOpacity: " + mCurrentOpacity
                + " - width: " + roundBitmap.getWidth() + " - height: " + roundBitmap.getHeight());


        // 设置圆角悬浮窗口的宽和高
        mLayoutParams.width = 15;
        mLayoutParams.height = 15;

        // Location codes are 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom, matching the
        // switch above.
        Bitmap bitmap = CommonUtils.cropBitmapCustom(roundBitmap, colorX, colorY, 30, 30, location);
        ImageView mRoundCornerView = new ImageView(mContext);

        mRoundCornerView.setImageBitmap(bitmap);

        // setColorFilter with an int uses SRC_ATOP, so only the opaque pixels are darkened; the
        // bottom corners get a higher alpha (0x18, 0x22) than the top ones (0x11).
        if (location == 2) {
            mRoundCornerView.setColorFilter(Color.parseColor("#18000000"));
        } else if (location == 3) {
            mRoundCornerView.setColorFilter(Color.parseColor("#22000000"));
        } else {
            mRoundCornerView.setColorFilter(Color.parseColor("#11000000"));
        }

        if (!mCornersMap.containsValue(mRoundCornerView)) {
            // Views stored here, keyed by position, are the ones the remove message later
            // detaches.
            mCornersMap.put(position, mRoundCornerView);
            mWindowManager.addView(mRoundCornerView, mLayoutParams);
        }

    }


    private RoundCornerView buildCorner(boolean visible, int location) {
        RoundCornerView roundCornerView = new RoundCornerView(mContext);
        roundCornerView.setColor(mCurrentColor);
        roundCornerView.setRoundCornerBitmap(mRoundCornerBitmap);
        roundCornerView.setCornerAlpha(mCurrentOpacity);
        roundCornerView.setCornerSize(CURR_CORNER_SIZE);
        roundCornerView.setLocation(location);
        if (visible) {
            roundCornerView.show();
        } else {
            roundCornerView.hide();
        }
        return roundCornerView;
    }

    /**
     * 移除四个圆角悬浮窗口
     */
    public void removeCorners() {
        // Cancels a pending add, then removes after 20 ms; an addCorners within that delay cancels
        // this removal, so the corners stay.
        Log.i(TAG, "removeCorners - start");
        // 移除消息事件
        mHandler.removeMessages(MSG_ID_ADD_CORNERS);
        // 延时20ms执行移除操作
        mHandler.sendEmptyMessageDelayed(MSG_ID_REMOVE_CORNERS, 20);
    }

    /**
     * 添加四个圆角悬浮窗口
     */
    public void addCorners() {
        Log.i(TAG, "addCorners - mCornersMap.isEmpty: " + mCornersMap.isEmpty());
        // 移除消息事件
        mHandler.removeMessages(MSG_ID_REMOVE_CORNERS);
        // 延时0ms执行添加操作
        mHandler.sendEmptyMessageDelayed(MSG_ID_ADD_CORNERS, 0);
    }

    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * first calls getInstance, and all window changes run there.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<RoundCornerManager> mRoundCornerManager;

        private MyHandler(RoundCornerManager roundCornerManager) {
            mRoundCornerManager = new WeakReference<>(roundCornerManager);
        }

        @Override
        public void handleMessage(Message msg) {
            RoundCornerManager roundCornerManager = mRoundCornerManager.get();
            if (roundCornerManager == null) {
                return;
            }

            switch (msg.what) {
                case MSG_ID_ADD_CORNERS:
                    // Adds only when no corners exist, so repeated addCorners calls never stack
                    // duplicate windows.
                    if (roundCornerManager.mCornersMap.isEmpty()) {
                        // 添加圆角前重置圆角颜色等信息
                        roundCornerManager.initData();
                        try {
                            // 四个圆角悬浮窗口显示
                            for (String position : POSITION_TAGS) {
                                roundCornerManager.addCornerViewByPosition(position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case MSG_ID_REMOVE_CORNERS:
                    try {
                        // 隐藏四个小圆角悬浮窗口
                        for (ImageView cornerView : roundCornerManager.mCornersMap.values()) {
                            roundCornerManager.mWindowManager.removeView(cornerView);
                        }
                        roundCornerManager.mCornersMap.clear();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }

        }
    }

}
