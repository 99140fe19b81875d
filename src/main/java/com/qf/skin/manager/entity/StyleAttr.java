package com.qf.skin.manager.entity;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The style attribute of a view. It is not a SkinAttr itself: it expands into one SkinAttr for
 * each supported attribute that the style sets to a resource.
 */
public class StyleAttr {

    private final Context context;
    private int styleId;

    /**
     * @param styleId   the style's id, or -1 when only the raw value is known
     * @param attrValue the raw value from the layout, @&lt;id&gt; or @style/name
     */
    public StyleAttr(Context context, int styleId, String attrValue) {
        this.context = context;
        this.styleId = styleId;
        if (styleId <= 0 && attrValue != null && attrValue.startsWith("@")) {
            try {
                this.styleId = Integer.parseInt(attrValue.substring(1));
            } catch (NumberFormatException e) {
                String[] str = attrValue.substring(1).split("/");
                if (str.length == 2) {
                    this.styleId = context.getResources().getIdentifier(str[1], str[0], context.getPackageName());
                }
            }
        }
    }

    public List<SkinAttr> getSkinAttr() {
        List<SkinAttr> skinAttrs = new ArrayList<>();
        if (styleId <= 0) {
            return skinAttrs;
        }
        Resources res = context.getResources();
        for (String attrName : AttrFactory.getSupportAttr().keySet()) {
            // The framework attribute of that name, else one the app declares.
            int attrId = res.getIdentifier(attrName, "attr", "android");
            if (attrId == 0) {
                attrId = res.getIdentifier(attrName, "attr", context.getPackageName());
            }
            if (attrId == 0) {
                continue;
            }
            TypedArray a = context.obtainStyledAttributes(styleId, new int[]{attrId});
            int id = a.getResourceId(0, 0);
            a.recycle();
            if (id == 0) {
                continue;
            }
            Object skinAttr = AttrFactory.get(context, attrName, id,
                    res.getResourceEntryName(id), res.getResourceTypeName(id), null);
            if (skinAttr instanceof SkinAttr) {
                skinAttrs.add((SkinAttr) skinAttr);
            }
        }
        return skinAttrs;
    }
}
