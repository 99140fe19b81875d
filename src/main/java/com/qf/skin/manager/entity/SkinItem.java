package com.qf.skin.manager.entity;

import android.view.View;

import java.util.List;

/**
 * A view together with its skinnable attributes.
 */
public class SkinItem {

    public View view;

    public List<SkinAttr> attrs;

    public void apply() {
        if (view == null) {
            return;
        }
        for (SkinAttr attr : attrs) {
            attr.apply(view);
        }
    }

    /**
     * Drops the view and its attributes, so a cleaned item no longer holds the view.
     */
    public void clean() {
        view = null;
        attrs.clear();
    }

    @Override
    public String toString() {
        return "SkinItem [view=" + view + ", attrs=" + attrs + "]";
    }
}
