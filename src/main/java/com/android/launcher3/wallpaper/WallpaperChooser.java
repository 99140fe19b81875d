/*
 * Builds one row of equal-width image tiles from WALLPAPERS, each tagged with its drawable id.
 * onClick reads the tag back, hands the resource to WallpaperManager and finishes, even after a
 * failure.
 */
package com.android.launcher3.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.launcher3.R;

import java.io.IOException;

/**
 * Lets the user pick one of the bundled theme wallpapers; a tap sets it as the system wallpaper
 * and closes the page.
 */
public class WallpaperChooser extends Activity implements View.OnClickListener {
    private static final String TAG = "WallpaperChooser";
    /**
     * The order here is the left-to-right order of the tiles; adding an id adds a tile.
     */
    private static final int[] WALLPAPERS = {
            R.drawable.default_wallpaper,
            R.drawable.wallpaper_00,
            R.drawable.default_wallpaper_style3,
            R.drawable.default_wallpaper_style4,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        for (int resId : WALLPAPERS) {
            ImageView item = new ImageView(this);
            item.setImageResource(resId);
            item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The tag carries the resource id to onClick, which casts it back to Integer.
            item.setTag(resId);
            item.setOnClickListener(this);
            // Width 0 with weight 1 splits the row equally, so each of the four tiles takes a
            // quarter.
            list.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        setContentView(list);
    }

    @Override
    public void onClick(View v) {
        try {
            WallpaperManager.getInstance(this).setResource((Integer) v.getTag());
        } catch (IOException e) {
            Log.e(TAG, "set wallpaper failed", e);
        }
        // Runs after a failure too; the error is only logged.
        finish();
    }
}
