/*
 * Wraps the Unity player so that it controls which child views are attached and covers the
 * rendering surface with an optional loading view. Surface callbacks and setSurfaceVis drive that
 * overlay. A surface change or a show request schedules hideLoadingView after 500 ms. Destroying
 * or hiding the surface re-adds the overlay at once. The hasAddLoadingView flag and the single
 * hideLoadingView runnable are the shared state that keeps one overlay attached at most. Every
 * addView path refuses views of type D, and the one-argument addView and removeView also block
 * views of type v.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 给unity设置的一个播放器 player， 通过修改它的 addview 等方法屏蔽Unity创造的界面元素
 */
public class CustomerPlayer extends UnityPlayer {
    /**
     * Holds the latest view found with the unitySurfaceView id, because setSurfaceVis looks it up
     * again on each call. When that id is missing, the surface callbacks and visibility changes
     * are skipped.
     */
    SurfaceView surfaceView;

    public CustomerPlayer(Context context, IUnityPlayerLifecycleEvents events) {
        super(context, events);

        // Field initializers such as TAG and hideLoadingView run once super() returns, so they are
        // set before this lookup and before any callback fires.
        surfaceView = findViewById(R.id.unitySurfaceView);
        if (surfaceView != null) {
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    Log.d(TAG, "surfaceCreated  ");
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    Log.d(TAG, "surfaceChanged  " + format + ", " + width + "," + height);
                    // Each size change restarts the 500 ms countdown, so the overlay is removed
                    // only after the surface has stopped changing for half a second.
                    pauseloadingView(500);
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    Log.d(TAG, "surfaceDestroyed  ");
                    // Puts the overlay back while no surface exists.
                    resumeLoaddingView();
                }
            });
        }
    }

    /**
     * Showing the surface schedules the overlay removal, while hiding it puts the overlay back
     * before the surface is set to GONE.
     */
    public void setSurfaceVis(boolean visible) {
        Log.d(TAG, "setSurfaceVis before " + surfaceView + " yes:" + visible);
        surfaceView = findViewById(R.id.unitySurfaceView);
        Log.d(TAG, "setSurfaceVis after " + surfaceView);
        if (surfaceView != null) {
            if (visible) {
                pauseloadingView(500);
            } else {
                resumeLoaddingView();
            }
            surfaceView.setVisibility(visible ? VISIBLE : GONE);
        }
    }


    @Override
    public void windowFocusChanged(boolean hasFocus) {
        super.windowFocusChanged(hasFocus);
        Log.d(TAG, "windowFocusChanged  =" + hasFocus);
    }

    @Override
    public void resume() {
        super.resume();
        // After the base resume, the host window's fullscreen flag is cleared. The cast on the
        // next line requires the player's context to be an Activity, and any other Context throws
        // ClassCastException.
        Log.d(TAG, "--resume--  ");
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void pause() {
        super.pause();
        Log.d(TAG, "--pause--  ");
    }

    /**
     * Removing the pending callback before posting makes repeated calls restart the delay instead
     * of stacking. For example, calls at 0 ms and 300 ms with 500 remove the overlay at 800 ms.
     * Does nothing unless the overlay is currently attached.
     */
    public void pauseloadingView(int delayMillis) {
        if (hasAddLoadingView && loadingView != null) {
            removeCallbacks(hideLoadingView);
            postDelayed(hideLoadingView, delayMillis);
        }
    }


    /**
     * Adds the loading view full size only if it is not attached already. Any
     * pending hide is cancelled so it does not remove the view right away.
     */
    public void resumeLoaddingView() {
        if (!hasAddLoadingView && loadingView != null) {
            removeCallbacks(hideLoadingView);
            // The flag is set before addView so that a later call sees the overlay as attached.
            hasAddLoadingView = true;
            Log.d(TAG, "--showLoadingView--  ");
            addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }


    /**
     * True only between resumeLoaddingView adding the overlay and hideLoadingView removing it,
     * which stops a double add or a double remove.
     */
    private boolean hasAddLoadingView = false;
    private Runnable hideLoadingView = new Runnable() {
        @Override
        public void run() {
            // Checked again because the overlay may have been detached, or loadingView set to
            // null, after this was posted.
            if (hasAddLoadingView && loadingView != null) {
                removeView(loadingView);
                Log.d(TAG, "--hideLoadingView--  ");
                hasAddLoadingView = false;
            }
        }
    };
    private View loadingView;

    private String TAG = "CustomerPlayer";

    /**
     * Views of type v or D are silently dropped instead of attached, and every other view goes to
     * the base class.
     */
    @Override
    public void addView(View view) {
        if (view instanceof v) {
            Log.d(TAG, "--addView return-1-  " + view);
            return;
        }
        if (view instanceof D) {
            Log.d(TAG, "--addView return-1-  " + view);
            return;
        }
        super.addView(view);
        Log.d(TAG, "--addView--  " + view);
    }

    @Override
    public void addView(View view, int index) {
        if (view instanceof D) {
            Log.d(TAG, "--addView 1 return--  " + view);
            return;
        }
        super.addView(view, index);
    }

    /**
     * Returning false reports to the caller that nothing was added to the layout.
     */
    @Override
    protected boolean addViewInLayout(View view, int index, ViewGroup.LayoutParams params) {
        if (view instanceof D) {
            Log.d(TAG, "--addView 2 return--  " + view);
            return false;
        }
        return super.addViewInLayout(view, index, params);
    }

    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams params) {
        if (view instanceof D) {
            Log.d(TAG, "--addView 3 return--  " + view);
            return;
        }
        super.addView(view, index, params);
    }

    @Override
    public void addView(View view, int width, int height) {
        if (view instanceof D) {
            Log.d(TAG, "--addView 4 return--  " + view);
            return;
        }
        super.addView(view, width, height);
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams params) {
        if (view instanceof D) {
            Log.d(TAG, "--addView 5 return--  " + view);
            return;
        }
        super.addView(view, params);
    }


    /**
     * A request to remove a view of type v is ignored, so that view stays attached.
     */
    @Override
    public void removeView(View view) {
        if (view instanceof v) {
            Log.d(TAG, "--removeView return--  " + view);
            return;
        }
        super.removeView(view);
        Log.d(TAG, "--removeView--  " + view);
    }

    /**
     * Only stores the view. It is attached later by resumeLoaddingView and scheduled for removal
     * by pauseloadingView.
     */
    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public static final int QUALITYLEVEL_LOW = 4;
    public static final int QUALITYLEVEL_HIGH = 8;
    /**
     * Equal to QUALITYLEVEL_HIGH, so both levels are 8.
     */
    public static final int QUALITYLEVEL_VERY_HIGH = QUALITYLEVEL_HIGH;
}
