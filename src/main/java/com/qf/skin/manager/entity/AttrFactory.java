package com.qf.skin.manager.entity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Table of the skinnable attribute names. Each name maps to a SkinAttr prototype; the app adds
 * its own through SkinManager.addSupportAttrName. The style attribute is always supported and is
 * expanded by StyleAttr.
 */
public class AttrFactory {

    public static final String BACKGROUND = "background";
    public static final String TEXT_COLOR = "textColor";
    public static final String SRC = "src";
    public static final String STYLE = "style";

    private static final Map<String, Object> supportAttr = new HashMap<>();

    static {
        supportAttr.put(BACKGROUND, new SkinAttr() {
            @Override
            public void apply(View view) {
                Resources res = view.getResources();
                if ("color".equals(attrValueTypeName)) {
                    view.setBackgroundColor(res.getColor(attrValueRefId, view.getContext().getTheme()));
                } else {
                    view.setBackground(res.getDrawable(attrValueRefId, view.getContext().getTheme()));
                }
            }
        });
        supportAttr.put(TEXT_COLOR, new SkinAttr() {
            @Override
            public void apply(View view) {
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(view.getResources()
                            .getColorStateList(attrValueRefId, view.getContext().getTheme()));
                }
            }
        });
        supportAttr.put(SRC, new SkinAttr() {
            @Override
            public void apply(View view) {
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(view.getResources()
                            .getDrawable(attrValueRefId, view.getContext().getTheme()));
                }
            }
        });
    }

    public static Map<String, Object> getSupportAttr() {
        return supportAttr;
    }

    public static boolean isSupportedAttr(String attrName) {
        return STYLE.equals(attrName) || supportAttr.containsKey(attrName);
    }

    /**
     * Returns a new SkinAttr for the attribute, a StyleAttr for style, or null when the name is
     * not supported.
     *
     * @param attrValue the raw value from the layout, e.g. @2131165184; null when added from code
     */
    public static Object get(Context context, String attrName, int attrValueRefId,
                             String attrValueRefName, String attrValueTypeName, String attrValue) {
        if (STYLE.equals(attrName)) {
            return new StyleAttr(context, attrValueRefId, attrValue);
        }
        Object prototype = supportAttr.get(attrName);
        if (!(prototype instanceof SkinAttr)) {
            return null;
        }
        SkinAttr skinAttr = ((SkinAttr) prototype).clone();
        skinAttr.attrName = attrName;
        skinAttr.attrValueRefId = attrValueRefId;
        skinAttr.attrValueRefName = attrValueRefName;
        skinAttr.attrValueTypeName = attrValueTypeName;
        return skinAttr;
    }
}
