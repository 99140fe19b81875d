/*
 * Shows a music widget as a floating overlay window and swaps it for a smaller album-art view on
 * request. After each call, at most the one view chosen by lastShowFloat stays attached to the
 * WindowManager. The widget's callback switches to the album view and updates its image, and a
 * touch on the album view switches back. Two flags track what is attached, so a view is never
 * added twice or removed while absent. lastShowFloat remembers the last choice so that show
 * restores it after hide.
 */
package com.android.auto.autohome.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.view.CustomMusicWidget;
import com.android.launcher3.R;

public class FloatWidgetManager {
    private String TAG = FloatWidgetManager.class.getSimpleName();

    private View floatWidgetView;
    private View slideView;
    private ImageView slideImageView;
    CustomMusicWidget mCustomMusicWidget;
    WindowManager mWindowManager;
    /**
     * Starts true so that the first show attaches the music widget rather than the album view.
     */
    private boolean lastShowFloat = true;
    /**
     * These mirror whether each view is attached. WindowManager throws when a view is added twice
     * or removed while detached, so every add and remove checks these first.
     */
    private boolean showingSlide = false;
    private boolean showingFloat = false;

    private Context mContext;
    private CustomLauncher customLauncher;

    public FloatWidgetManager(Context context, CustomLauncher launcher) {
        this.mContext = context;
        this.customLauncher = launcher;
        // initView runs after customLauncher is set, because the widget is attached to it there.
        initView();
        initParams();
    }

    private void initView() {
        floatWidgetView = LayoutInflater.from(mContext).inflate(R.layout.custom_launcher_floatlayout, null);
        mCustomMusicWidget = floatWidgetView.findViewById(R.id.widget_custom_music);
        mCustomMusicWidget.attachCustomLauncher(customLauncher);

        slideView = LayoutInflater.from(mContext).inflate(R.layout.custom_launcher_floatlayout_slide, null);
        slideImageView = slideView.findViewById(R.id.slide_album);
        // Once the music widget's animation ends, the album view replaces it, and a null bitmap
        // falls back to the default album image.
        mCustomMusicWidget.setClickSlideViewCallback(new OnClickSlideViewCallback() {
            @Override
            public void onAnimateOver() {
                showSlide();
            }

            @Override
            public void changeSlideViewBmp(Bitmap bitmap) {
                if (bitmap != null) {
                    slideImageView.setImageBitmap(bitmap);
                } else {
                    slideImageView.setImageResource(R.drawable.ic_music_album_default);
                }
            }
        });

        slideView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                switch (event.getAction()) {
                    // Any touch-down on the album view brings back the full widget; returning
                    // false leaves the event unconsumed.
                    case MotionEvent.ACTION_DOWN:
                        animateShowFloat();
                        break;
                }
                return false;
            }
        });
    }

    private void initParams() {
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Builds fresh layout params for each add: a not-focusable system alert window sized to its
     * content, placed at x, y pixel offsets from the top-left corner taken from dimension
     * resources. TYPE_SYSTEM_ALERT windows need the overlay permission, or addView throws.
     */
    private WindowManager.LayoutParams getParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.format = PixelFormat.RGBA_8888;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.x = mContext.getResources().getDimensionPixelOffset(R.dimen.float_widget_x);
        params.y = mContext.getResources().getDimensionPixelOffset(R.dimen.float_widget_y);
        return params;
    }

    private void animateShowFloat() {
        Log.d(TAG, "-----------animateShowFloat------");
        lastShowFloat = true;
        if (!showingFloat) {
            // The widget is added before the album view is removed, so for a moment both windows
            // are attached.
            mWindowManager.addView(floatWidgetView, getParams());
            showingFloat = true;
        }
        if (showingSlide) {
            mWindowManager.removeView(slideView);
            showingSlide = false;
        }
    }

    private void showSlide() {
        Log.d(TAG, "-----------showSlide------");
        lastShowFloat = false;
        if (!showingSlide) {
            mWindowManager.addView(slideView, getParams());
            showingSlide = true;
        }
        if (showingFloat) {
            mWindowManager.removeView(floatWidgetView);
            showingFloat = false;
        }
    }

    /**
     * Attaches only the view named by lastShowFloat and does nothing if it is already attached.
     * The other view needs no removal, because every switch and every hide has already detached
     * it.
     */
    public void show() {
        if (lastShowFloat) {
            if (!showingFloat) {
                mWindowManager.addView(floatWidgetView, getParams());
                showingFloat = true;
            }
        } else {
            if (!showingSlide) {
                mWindowManager.addView(slideView, getParams());
                showingSlide = true;
            }
        }
    }

    /**
     * Removes both views synchronously but leaves lastShowFloat alone, so the next show brings
     * back whichever view was visible.
     */
    public void hide() {
        if (showingFloat) {
            mWindowManager.removeViewImmediate(floatWidgetView);
            showingFloat = false;
        }
        if (showingSlide) {
            mWindowManager.removeViewImmediate(slideView);
            showingSlide = false;
        }
    }

    /**
     * Links the music widget and this manager: onAnimateOver asks for the album view to replace
     * the widget, and changeSlideViewBmp supplies the album image, where null means the default
     * picture.
     */
    public interface OnClickSlideViewCallback {
        void onAnimateOver();

        void changeSlideViewBmp(Bitmap bmp);
    }
}
