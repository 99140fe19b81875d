package android.qf.os;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.ActivityTaskManager;
import android.app.WindowConfiguration;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.RemoteException;
import android.os.SystemProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the head unit's vendor framework class android.qf.os.QFApi (task, freeform-window
 * and product queries), written from its callers in this tree. Task queries read the running-task
 * list of ActivityManager and act through the platform's activity-task service, so a plain head
 * unit with no freeform task answers false, -1 or an empty list. Product queries read these
 * properties, which are this stand-in's own: ro.qf.client.product (client name), ro.qf.yaotouji
 * (tilting screen unit) and sys.qf.backcar.startup (reversing camera up); the navigation bar
 * follows the framework's config_showNavigationBar.
 */
public class QFApi {
    // The split-screen pair of windowing modes, as ProxyOnly reads them; SDK 35's WindowConfiguration lacks them.
    private static final int WINDOWING_MODE_SPLIT_PRIMARY = 3;
    private static final int WINDOWING_MODE_SPLIT_SECONDARY = 4;

    /** Running tasks, most recent first; an empty list when there are none. */
    public static List<ActivityManager.RunningTaskInfo> getRunningTasks(Context context, int maxNum) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(maxNum);
        return tasks != null ? tasks : new ArrayList<>();
    }

    /** True if a running task of packageName is in a freeform window. */
    public static boolean isFreeformTask(Context context, String packageName) {
        for (ActivityManager.RunningTaskInfo task : getRunningTasks(context, Integer.MAX_VALUE)) {
            if (isOf(task, packageName)
                    && task.configuration.windowConfiguration.getWindowingMode() == WindowConfiguration.WINDOWING_MODE_FREEFORM) {
                return true;
            }
        }
        return false;
    }

    /** Id of the most recent running task of packageName, or -1. */
    public static int getTopMostTaskId(Context context, String packageName) {
        for (ActivityManager.RunningTaskInfo task : getRunningTasks(context, Integer.MAX_VALUE)) {
            if (isOf(task, packageName)) {
                return task.taskId;
            }
        }
        return -1;
    }

    /** Forgets the window bounds and mode the system remembers for the package's next launch. */
    public static void clearLaunchParamsForPackages(String packageName) {
        try {
            ActivityTaskManager.getService().clearLaunchParamsForPackages(Arrays.asList(packageName));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /** Starts (or brings back) the package's launch activity in a fullscreen window. */
    public static void fullscreenStartActivity(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityOptions options = ActivityOptions.makeBasic();
        options.setLaunchWindowingMode(WindowConfiguration.WINDOWING_MODE_FULLSCREEN);
        context.startActivity(intent, options.toBundle());
    }

    /** Ends split screen by bringing each split task back from recents as a fullscreen task. */
    public static void dismissSplitScreenMode(Context context) {
        ActivityOptions options = ActivityOptions.makeBasic();
        options.setLaunchWindowingMode(WindowConfiguration.WINDOWING_MODE_FULLSCREEN);
        for (ActivityManager.RunningTaskInfo task : getRunningTasks(context, Integer.MAX_VALUE)) {
            int mode = task.configuration.windowConfiguration.getWindowingMode();
            if (mode == WINDOWING_MODE_SPLIT_PRIMARY || mode == WINDOWING_MODE_SPLIT_SECONDARY) {
                try {
                    ActivityTaskManager.getService().startActivityFromRecents(task.taskId, options.toBundle());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean isClientProduct(String client) {
        return client != null && client.equals(SystemProperties.get("ro.qf.client.product", ""));
    }

    public static boolean isYaoTouJi() {
        return SystemProperties.getBoolean("ro.qf.yaotouji", false);
    }

    public static boolean showNaviBar() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && res.getBoolean(id);
    }

    public static boolean isBackCarStartup() {
        return SystemProperties.getBoolean("sys.qf.backcar.startup", false);
    }

    private static boolean isOf(ActivityManager.RunningTaskInfo task, String packageName) {
        return task.baseActivity != null && task.baseActivity.getPackageName().equals(packageName);
    }
}
