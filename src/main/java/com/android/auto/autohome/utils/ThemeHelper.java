/*
 * Copies the system wallpaper file into the app cache directory under a per-tag name and keeps
 * decoded bitmaps in a map keyed by tag. saveCurrentWallpaperWithTag copies the file with
 * copyFile, decodes the copy and caches it. getWallPaperBitmapWithTag serves the cached bitmap, or
 * decodes the tag's copy from disk. Both build the same path, so a tag has a copy on disk only
 * after a successful save.
 */
package com.android.auto.autohome.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.android.auto.autohome.ClickHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ThemeHelper {

    /**
     * Source file for save; save does nothing while it is absent.
     */
    private String currentWallPaper = "/data/system/users/0/wallpaper";

    // app 内部缓存文件夹
    private String parentPath = "";

    private String TAG = getClass().getSimpleName();
    private final Object lock = new Object();

    /**
     * Holds the most recently decoded bitmap per tag; both writers replace the entry under lock.
     */
    private HashMap<String, Bitmap> bitmapHashMap = new HashMap<>();

    private ClickHelper clickHelper = new ClickHelper(1000);

    public ThemeHelper(Context context) {
        this.parentPath = context.getCacheDir().getPath();
    }


    public void saveCurrentWallpaperWithTag(Context context, String tag) {
        // Both checks must pass: a false canClick() or a missing wallpaper file skips the copy and
        // the cache update.
        if (clickHelper.canClick() && new File(currentWallPaper).exists()) {

            // For tag "day" this is cacheDir + "/daywallpaper.png", the same path
            // getWallPaperBitmapWithTag reads.
            String targetPath = parentPath + "/" + tag + "wallpaper.png";
            Log.d(TAG, "save 1 ");
            copyFile(currentWallPaper,  targetPath);

            Bitmap bitmap = BitmapFactory.decodeFile(targetPath);
            // A failed copy or an undecodable file leaves the previous cached bitmap in place.
            if (bitmap != null) {
                Log.d(TAG,
                        tag + "---getWallPaperBitmapWithTag =" + bitmap.getWidth() + " x" + bitmap.getHeight());
                synchronized (lock) {
                    bitmapHashMap.remove(tag);
                    bitmapHashMap.put(tag, bitmap);
                }
            }
            Log.d(TAG, "save 2 ");
        }
    }

    /**
     * Checks the map first, then falls back to decoding the tag's cached file, caching it when
     * decoding succeeds; returns null when neither exists.
     */
    public Bitmap getWallPaperBitmapWithTag(String tag) {
        Bitmap bitmap = bitmapHashMap.get(tag);
        if (bitmap != null) {
            return bitmap;
        }

        String source = parentPath + "/" + tag + "wallpaper.png";

        bitmap = BitmapFactory.decodeFile(source);
        if (bitmap != null) {
            Log.d(TAG,
                    tag + "---getWallPaperBitmapWithTag =" + bitmap.getWidth() + " x" + bitmap.getHeight());
            synchronized (lock) {
                bitmapHashMap.remove(tag);
                bitmapHashMap.put(tag, bitmap);
            }
        }

        return bitmap;
    }

    /**
     * Copies in 1024-byte chunks, overwriting newPath; exceptions are printed and swallowed, so
     * callers cannot tell whether the copy succeeded.
     */
    public void copyFile(String oldPath, String newPath) {
        InputStream inStream = null;
        FileOutputStream fs = null;
        try {
            File newPathFile = new File(newPath);
            inStream = new FileInputStream(oldPath); // 读入原文件
            fs = new FileOutputStream(newPathFile);

            byte[] buffer = new byte[1024];
            int length;
            while ((length = inStream.read(buffer)) != -1) {
                fs.write(buffer, 0, length);
            }
            fs.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failing close on one still lets the other
            // close.
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }

    }
}
