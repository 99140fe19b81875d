/*
 * A Resources subclass whose drawable, color, color-state-list and boolean getters read the system
 * property persist.sys.custom.theme on every call. When the property is nonzero, the requested
 * id's entry name is turned into a styled variant name by getNewResName and looked up under the
 * matching type in the package SkinManager reports as the skin package. If that lookup finds a
 * resource, its value is returned; otherwise the original id is resolved as usual. ResourcesHooks
 * creates instances and sets the activity's ResourcesImpl into them, so getIdentifier and the
 * super getters use that implementation.
 */
package com.qf.skin.manager.hooks;

import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.SystemProperties;
import android.util.DisplayMetrics;
import android.util.Log;

import com.qf.skin.manager.loader.SkinManager;

public class SkinResouces extends Resources {

    private String TAG = "SkinResouces";

    public SkinResouces(AssetManager assets, DisplayMetrics metrics, Configuration config) {
        super(assets, metrics, config);
    }

    @Override
    public Drawable getDrawable(int id) throws NotFoundException {
        // The property is read on each call with default 0, meaning no override, so a changed
        // value applies to the next lookup without recreating this object.
        int custom_theme = SystemProperties.getInt("persist.sys.custom.theme", 0);
        if (custom_theme!=0){
            String resourceEntryName = getNewResName(id,custom_theme);
            // For example, with the property at 2 and an id named bg_main, this looks up drawable
            // bg_main_style3 in the skin package; getIdentifier returns 0 when nothing matches, so
            // the check below falls back to the original id.
            int newResId = getIdentifier(resourceEntryName, "drawable", SkinManager.getInstance().getSkinPackageName());
            if (newResId>0){
                return super.getDrawable(newResId);
            }
        }
        return super.getDrawable(id);
    }

    @Override
    public Drawable getDrawable(int id, Resources.Theme theme) throws NotFoundException {
        int custom_theme = SystemProperties.getInt("persist.sys.custom.theme", 0);
        if (custom_theme!=0){
            String resourceEntryName = getNewResName(id,custom_theme);
            int newResId = getIdentifier(resourceEntryName, "drawable", SkinManager.getInstance().getSkinPackageName());
            if (newResId>0){
                return super.getDrawable(newResId,theme);
            }
        }
        return super.getDrawable(id,theme);
    }

    @Override
    public int getColor(int id, Theme theme) throws NotFoundException {
        int custom_theme = SystemProperties.getInt("persist.sys.custom.theme", 0);
        if (custom_theme!=0){
            String resourceEntryName = getNewResName(id,custom_theme);
            // Colors resolve the variant under the "color" type and pass the theme through to the
            // chosen id.
            int newResId = getIdentifier(resourceEntryName, "color", SkinManager.getInstance().getSkinPackageName());
            if (newResId>0){
                return super.getColor(newResId,theme);
            }
        }
        return super.getColor(id,theme);
    }

    @Override
    public int getColor(int id) throws NotFoundException {
        int custom_theme = SystemProperties.getInt("persist.sys.custom.theme", 0);
        if (custom_theme!=0){
            String resourceEntryName = getNewResName(id,custom_theme);
            int newResId = getIdentifier(resourceEntryName, "color", SkinManager.getInstance().getSkinPackageName());
            if (newResId>0){
                return super.getColor(newResId);
            }
        }
        return super.getColor(id);
    }

    @Override
    public boolean getBoolean(int id) throws NotFoundException {
        int custom_theme = SystemProperties.getInt("persist.sys.custom.theme", 0);
        if (custom_theme!=0){
            String resourceEntryName = getNewResName(id,custom_theme);
            // Booleans use the "bool" type; the lookup result is logged before the fallback
            // decision.
            int newResId = getIdentifier(resourceEntryName, "bool", SkinManager.getInstance().getSkinPackageName());
            Log.d(TAG,"---getBoolean-1--"+resourceEntryName+" newResId="+newResId);
            if (newResId>0){
                return super.getBoolean(newResId);
            }
        }
        return super.getBoolean(id);
    }

    /**
     * 组装模板下不同的资源
     * @param origId  原始id
     * @param templateIndex  第几个模板
     * @return
     */
    private String getNewResName(int origId, int templateIndex){
        // getResourceEntryName throws NotFoundException for an unknown id, which escapes from
        // every overridden getter before its fallback is reached.
        String resourceEntryName = getResourceEntryName(origId);

        // Names that already contain "_style" are returned unchanged, which prevents a second
        // suffix such as bg_style2_style3.
        if (resourceEntryName.contains("_style")){
            return resourceEntryName;
        }
        // Values 1 to 5 map to suffixes _style2 to _style6; any other value, such as 9 or -1,
        // keeps this _style2 default, the same as 1.
        String newResourceEntryName = resourceEntryName+"_style2";
        if (templateIndex==1){
            newResourceEntryName = resourceEntryName+"_style2";
        }else if (templateIndex==2){
            newResourceEntryName = resourceEntryName+"_style3";
        }else if (templateIndex==3){
            newResourceEntryName = resourceEntryName+"_style4";
        }else if (templateIndex==4){
            newResourceEntryName = resourceEntryName+"_style5";
        }else if (templateIndex==5){
            newResourceEntryName = resourceEntryName+"_style6";
        }

        return newResourceEntryName;
    }

    @Override
    public ColorStateList getColorStateList(int id) throws NotFoundException {
        int custom_theme = SystemProperties.getInt("persist.sys.custom.theme", 0);
        if (custom_theme!=0){
            String resourceEntryName = getNewResName(id,custom_theme);
            // Color state lists are looked up under the "color" type, the same as getColor.
            int newResId = getIdentifier(resourceEntryName, "color", SkinManager.getInstance().getSkinPackageName());
            if (newResId>0){
                return super.getColorStateList(newResId);
            }
        }
        return super.getColorStateList(id);
    }

    @Override
    public ColorStateList getColorStateList(int id, Theme theme) throws NotFoundException {
        int custom_theme = SystemProperties.getInt("persist.sys.custom.theme", 0);
        if (custom_theme!=0){
            String resourceEntryName = getNewResName(id,custom_theme);
            int newResId = getIdentifier(resourceEntryName, "color", SkinManager.getInstance().getSkinPackageName());
            if (newResId>0){
                return super.getColorStateList(newResId,theme);
            }
        }
        return super.getColorStateList(id,theme);
    }

}
