/*
 * Static helpers that query framework services and kernel files for window and device facts. They
 * build freeform launch options, scan recent and running tasks for freeform or split-screen
 * windowing modes, and size total RAM and private storage in whole gigabytes. hasFreeformShowing
 * builds on getRecentTasks; the other helpers stand alone, and no state is shared between calls.
 */
package com.qf.compileonly;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.WindowConfiguration;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

/**
 * @Description：编译时不去找系统镜像，但在设备运行时实际已经使用的是系统的framework
 */

public class ProxyOnly {

    /**
     * @Desc: 获取freeform启动的options
     */
    public static ActivityOptions getFreeformbasic() {
        // Starts from blank options and sets only the windowing mode, so a launch that uses these
        // options differs from a default launch only in opening as a freeform window.
        ActivityOptions options = ActivityOptions.makeBasic();
        // 5: freeform窗口模式
        options.setLaunchWindowingMode(WindowConfiguration.WINDOWING_MODE_FREEFORM);
        return options;
    }

    /**
     * @Desc: 获取系统最近的任务组
     */
    public static List<ActivityManager.RecentTaskInfo> getRecentTasks(Context context) {
        ActivityManager am =  (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Caps the list at the 10 most recent tasks and drops unavailable ones, so
        // hasFreeformShowing only ever inspects this window.
        return am.getRecentTasks(10, ActivityManager.RECENT_IGNORE_UNAVAILABLE);
    }

    /**
     * @Desc: 判断是否有freeform的任务
     */
    public static boolean hasFreeformShowing(Context context, int leftLimit){
        // Returns true at the first recent task that has a base activity, is in freeform mode, and
        // whose app bounds have left >= leftLimit. For example, with leftLimit 500 a freeform task
        // at left 600 matches and one at left 0 does not. Any exception, including null bounds or
        // configuration, is logged and yields false.
        try {
            List<ActivityManager.RecentTaskInfo> taskInfoList = getRecentTasks(context);
            if (taskInfoList != null) {
                int size = taskInfoList.size();
                for (int i = 0; i < size; i++) {
                    ActivityManager.RecentTaskInfo task = taskInfoList.get(i);
                    int windowMode = task.configuration.windowConfiguration.getWindowingMode();
                    if (task.baseActivity != null) {
                        String pkg = task.baseActivity.getPackageName();
                        Rect bounds = task.configuration.windowConfiguration.getAppBounds();
                        // 判断是freeform 并且bounds的left不小于leftLimit
                        if (windowMode == WindowConfiguration.WINDOWING_MODE_FREEFORM) {
                            Log.i("ProxyOnly", "isFreeformTask - task pkg: " + pkg + " - windowingMode: " + windowMode + " " + bounds);
                            if (bounds.left >= leftLimit) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.i("ProxyOnly", "exception: " + ex.toString());
        }

        return false;
    }

    /**
     * @Desc: 判断是否有分屏任务
     */
    public static boolean isHasSplitTask(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE requests every running task rather than a capped count.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(Integer.MAX_VALUE);
        if (taskList != null) {
            // Any exception while reading task configurations is treated as no split task.
            try {
                if (taskList.size() == 0) {
                    return false;
                }
                for (ActivityManager.RunningTaskInfo task : taskList) {
                    int winMode = task.configuration.windowConfiguration.getWindowingMode();
                    // 3/4: 分屏主/副窗口模式
                    if (winMode == 3
                            || winMode == 4) {
                        Log.d("ProxyOnly", "has SplitTask ");
                        return true;
                    }
                }
            } catch (Exception ex) {
                return false;
            }
        }
        return false;
    }

    /**
     * @Desc: 获取内存大小
     */
    public static int getTotalMemory(Context context) {
        // Scans /proc/meminfo for the MemTotal line, which is in kB, and converts it to gigabytes
        // rounded up by truncating and adding 1. For example, 7864320 kB / 1024 / 1024 = 7 (7.5
        // truncated), and adding 1 gives 8. The method returns 0 if the line is missing or the
        // file can't be read.
        String memInfoPath = "/proc/meminfo";
        String memTotalKey = "MemTotal";
        String str;
        String[] fields;
        boolean isReadMeminfo = false;
        int memGbSize = 0;
        try {
            FileReader fileReader = new FileReader(memInfoPath);
            BufferedReader reader = new BufferedReader(fileReader, 4096);
            for (; (str = reader.readLine()) != null; ) {
                if (str.contains(memTotalKey)) {
                    isReadMeminfo = true;
                    break;
                }
            }
            reader.close();
            if (isReadMeminfo == false) {
                return memGbSize;
            }
            if (str == null) {
                return memGbSize;
            }
            // A line like "MemTotal:   7864320 kB" splits on runs of whitespace into ["MemTotal:",
            // "7864320", "kB"], so index 1 is the kB number.
            fields = str.split("\\s+");
            memGbSize = Integer.parseInt(fields[1]) / 1024 / 1024 + 1;
            Log.i("ActivityThread", "getTotalMemory - memGBSize: " + memGbSize);
        } catch (IOException e) {
            e.printStackTrace();
            return memGbSize;
        }
        return memGbSize;
    }

    /**
     * @Desc: 获取存储空间大小
     */
    public static int getInternalTotalSpace(Context context) {
        // Sums the size of every readable private volume. The built-in internal volume is measured
        // through StorageStatsManager by its filesystem UUID, and other private volumes through
        // their mount path. Free bytes are only logged.
        long privateTotalBytes = 0;
        long privateFreeBytes = 0;
        StorageManager sm = context.getSystemService(StorageManager.class);
        StorageStatsManager stm = context.getSystemService(StorageStatsManager.class);
        for (VolumeInfo info : sm.getVolumes()) {
            if (info.getType() == VolumeInfo.TYPE_PRIVATE) {
                if (info.isMountedReadable()) {
                    try {
                        if (VolumeInfo.ID_PRIVATE_INTERNAL.equals(info.getId())) {
                            privateTotalBytes += stm.getTotalBytes(info.getFsUuid());
                            privateFreeBytes += stm.getFreeBytes(info.getFsUuid());
                        } else {
                            final File path = info.getPath();
                            privateTotalBytes += path.getTotalSpace();
                            privateFreeBytes += path.getFreeSpace();
                        }
                    } catch (IOException e) {
                        Log.w("ActivityThread", e);
                    }
                }
            }
        }
        Log.i("ActivityThread", "getInternalTotalSpace - privateFreeBytes: " + privateFreeBytes + " - privateTotalBytes: " + privateTotalBytes);

        // Uses decimal gigabytes and truncates, so 128,000,000,000 bytes gives 128 and
        // 127,999,999,999 gives 127.
        return (int) (privateTotalBytes / 1000 / 1000 / 1000);
    }
}
