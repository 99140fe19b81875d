/*
 * Holds the launcher's compile-time switches, broadcast actions, system property keys,
 * speed-compensation tables, default app slots and the shared widget list. getDefaultEntitys
 * builds the factory widget list in display order, and setWidgetStringId maps each entity id back
 * to its label string. saveWidgetEntitys is the one mutable piece of state: WidgetsSettingDialog
 * copies it when it opens and refills it on save, so code reading it sees the last saved order and
 * show flags.
 */
package com.android.auto.autohome.constant;

import com.android.auto.autohome.entitys.WidgetEntity;
import com.android.auto.autohome.utils.CommonUtils;
import com.android.launcher3.R;

import java.util.ArrayList;

public class Constants {
    public static final boolean HAS_ROUND_CORNER_FUNC = false;//圆角功能
    public static final boolean HAS_THEME_SWITCH_FUNC = false;//是否支持切换UI

    public static final String ACTION_REQUEST_HISTORY_CALL = "com.qf.action.bt.GET_HISTORY_CALL";
    public static final String SP_SAVE_WIDGET = "SP_SAVE_WIDGET";

    public static final String PROP_FIRST_BOOT_INIT = "sys.launcher.first.boot";//是否第一次启动

    /**显示主题选择对话框*/
    public static final String ACTION_SELECT_DIALOG = "com.qf.action.showThemeDialog";


    public static final boolean HAS_MORE_APP_FUNC = true;//是否支持更多

    /**
     * Mode codes run 0 to 3, and each non-zero mode has a matching per-level volume step and speed
     * gap below, paired by the weak, medium and strong name suffix.
     */
    public static final int VOLUME_COMPENSATED_CONTROL_CLOSE = 0;//无/关闭
    public static final int VOLUME_COMPENSATED_CONTROL_WEAK = 1;//弱
    public static final int VOLUME_COMPENSATED_CONTROL_MEDIUM = 2;//中
    public static final int VOLUME_COMPENSATED_CONTROL_STRONG = 3;//强

    /**车速补偿 - 弱档每级增加的音量*/
    public static final int VOLUME_COMPENSATED_CONTROL_WEAK_LEVEL = 3;
    /**车速补偿 - 中档每级增加的音量*/
    public static final int VOLUME_COMPENSATED_CONTROL_MEDIUM_LEVEL = 4;
    /**车速补偿 - 强档每级增加的音量*/
    public static final int VOLUME_COMPENSATED_CONTROL_STRONG_LEVEL = 5;
    /**车速补偿 - 每级所需的车速（弱档）*/
    public static final int VOLUME_COMPENSATED_CONTROL_WEAK_GAP = 25;
    /**车速补偿 - 每级所需的车速（中档）*/
    public static final int VOLUME_COMPENSATED_CONTROL_MEDIUM_GAP = 20;
    /**车速补偿 - 每级所需的车速（强档）*/
    public static final int VOLUME_COMPENSATED_CONTROL_STRONG_GAP = 15;
    /**车速补偿 - 开始补偿的最小车速*/
    public static final int VOLUME_COMPENSATED_CONTROL_START_SPEED = 40;

    //车辆监测属性
    public static final String PERSYS_VOLUME_COMPENSATED_CONTROL = "sys.qf.speed_volume_level";//车速补偿属性
    /**
     * The four app codes that follow use 0 to 3, so the default of -1 cannot collide with any of
     * them.
     */
    public static final String PERSYS_FREEFORM_TYPE = "persist.sys.freeform_type";
    public static final int FREEFORM_TYPE_DEFAULT = -1;
    public static final int FREEFORM_TYPE_NAVI = 0;//导航
    public static final int FREEFORM_TYPE_DVR = 1;
    public static final int FREEFORM_TYPE_OBD = 2;//OBD
    public static final int FREEFORM_TYPE_TPMS = 3;

    public static final int KEY_PROCESSING_NOT_INTERRUPT  = 0;
    public static final int KEY_PROCESSING_INTERRUPT = 1;
    public static final int KEY_PROCESSING_INTERRUPT_AND_FOCUS_CHANGED = 2;



    /**
     * The package, class and image arrays below are read by the same index, so entry i of each
     * describes one slot. The first two entries are not package names and carry -1 where a
     * drawable id would go.
     */
    public static String[] DEFAULT_APP_PKG_ARRAY = new String[] {"allapps", "dayNight", "com.android.vending",
            "com.android.fmradio.ext", "com.qf.musicplayer", "com.qf.bluetooth",
            "com.android.launcher.jy1g"};
    public static String[] DEFAULT_APP_CLASS_ARRAY = new String[] {"allapps", "dayNight", "com.android.vending.AssetBrowserActivity",
            "com.android.fmradio.FmMainActivity", "com.qf.musicplayer.ui.MainActivity", "com.qf.bluetooth.MusicActivity",
            "com.android.auto.autohome.theme.EmptyThemeActivity"};
    public static int[] DEFAULT_APP_IMAGE_ID_ARRAY = new int[]{-1, -1,
            R.drawable.ic_launcher_googleplay, R.drawable.ic_launcher_radio, R.drawable.ic_launcher_music,
            R.drawable.ic_launcher_bt_music, R.drawable.ic_launcher_theme};
    public static int[] DEFAULT_APP_LABEL_ID_ARRAY = new int[]{R.string.home_youtube, R.string.home_google_play,
            R.string.home_radio, R.string.home_music, R.string.home_movie};


    /**
     * This second set keeps the same index pairing across nine slots. com.qf.bluetooth appears
     * twice with different activities, so only the package and class together tell those two slots
     * apart.
     */
    public static String[] DEFAULT_APP_PKG_ARRAY2 = new String[] {"allapps", "dayNight", "com.android.vending",
            "com.android.fmradio.ext", "com.qf.musicplayer", "com.qf.bluetooth",
            "com.android.launcher.jy1g", "com.qf.bluetooth", "com.qf.carsettings"};
    public static String[] DEFAULT_APP_CLASS_ARRAY2 = new String[] {"allapps", "dayNight", "com.android.vending.AssetBrowserActivity",
            "com.android.fmradio.FmMainActivity", "com.qf.musicplayer.ui.MainActivity", "com.qf.bluetooth.MusicActivity",
            "com.android.auto.autohome.theme.EmptyThemeActivity","com.qf.bluetooth.BluetoothActivity",
            "com.qf.carsettings.activity.CarSettingsActivity"};
    public static int[] DEFAULT_APP_IMAGE_ID_ARRAY2 = new int[]{-1, R.drawable.ic_launcher_youtube,
            R.drawable.ic_launcher_googleplay, R.drawable.ic_launcher_radio, R.drawable.ic_launcher_music,
            R.drawable.ic_launcher_bt_music, R.drawable.ic_launcher_theme, R.drawable.ic_launcher_bt,
            R.drawable.ic_launcher_carsettings};

    public static String[] MORE_APP_PKG_ARRAY = new String[] {};
    public static String[] MORE_APP_CLASS_ARRAY = new String[] {};
    public static int[] MORE_APP_IMAGE_ID_ARRAY = new int[] {};
    public static int[] MORE_APP_LABEL_ID_ARRAY = new int[]{};

    public static final int CUSTOM_LAUNCHER_STYLE1 = 0;//默认
    public static final int CUSTOM_LAUNCHER_STYLE2 = 1;
    public static final int CUSTOM_LAUNCHER_STYLE3 = 2;
    public static final int CUSTOM_LAUNCHER_STYLE4 = 3;

    /**
     * The reference is final but the contents change: the widget settings dialog clears and
     * refills this list on save and writes it as JSON under SP_SAVE_WIDGET.
     */
    public static final ArrayList<WidgetEntity> saveWidgetEntitys = new ArrayList<>();


    /**
     * Each call returns a new list, so callers may edit it freely. Ids run 1 to 12 in this display
     * order. The list has 11 entries, or 12 when the weather check passes.
     */
    public static ArrayList<WidgetEntity> getDefaultEntitys(){
        ArrayList<WidgetEntity> widgetEntitys = new ArrayList<>();
        widgetEntitys.add(new WidgetEntity(7,R.string.str_compass,false,true));
        widgetEntitys.add(new WidgetEntity(12,R.string.home_navi,false,true));
        widgetEntitys.add(new WidgetEntity(1,R.string.str_time,false,true));
        // Id 11 is added only when CommonUtils.isTXZWeatherInstall() returns true, so on other
        // setups the list skips that id.
        if (CommonUtils.isTXZWeatherInstall()) {
            widgetEntitys.add(new WidgetEntity(11, R.string.home_weather, false,true));
        }
        widgetEntitys.add(new WidgetEntity(2,R.string.home_music,false,true));
        widgetEntitys.add(new WidgetEntity(3,R.string.home_radio,false,true));
        widgetEntitys.add(new WidgetEntity(4,R.string.home_a2dp,false,true));
        widgetEntitys.add(new WidgetEntity(5,R.string.home_bt,false,true));
        widgetEntitys.add(new WidgetEntity(6,R.string.str_multi_display,false,true));
        widgetEntitys.add(new WidgetEntity(8,R.string.str_app_widget_6,false,true));
        widgetEntitys.add(new WidgetEntity(9,R.string.str_app_widget_3,true,true));
        // The edit-widget entry has disableSetHide called on it, so the settings adapter never
        // shows a show/hide toggle for it.
        WidgetEntity wc = new WidgetEntity(10,R.string.str_edit_widget,true,true);
        wc.disableSetHide();
        widgetEntitys.add(wc);
        return widgetEntitys;
    }

    /**设置对应的文字*/
    public static void setWidgetStringId(ArrayList<WidgetEntity> entitys){
        // The lookup is positional: an entity with id n takes sids[n-1], so the array follows the
        // ids of getDefaultEntitys (id 1 str_time, 7 str_compass, 12 home_navi).
        int[] sids =new int[]{R.string.str_time
                ,R.string.home_music
                ,R.string.home_radio,R.string.home_a2dp
                ,R.string.home_bt,R.string.str_multi_display
                ,R.string.str_compass
                ,R.string.str_app_widget_6,R.string.str_app_widget_3
                ,R.string.str_edit_widget,R.string.home_weather
                ,R.string.home_navi
        };

        // An id outside 1..12, or a null list or entry, throws inside the loop. The empty catch
        // swallows it, so that entity and all later ones keep their previous text id.
        try {
            for (WidgetEntity entity : entitys) {
                // For example, an entity with id 11 reads sids[10], which is home_weather.
                entity.setTextId(sids[entity.id - 1]);
            }
        }catch (Exception e){
        }

    }

}
