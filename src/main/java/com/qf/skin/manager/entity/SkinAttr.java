package com.qf.skin.manager.entity;

import android.view.View;

/**
 * One skinnable attribute of a view and the resource it refers to. AttrFactory keeps one
 * prototype per attribute name and hands out copies with the fields set.
 */
public abstract class SkinAttr implements Cloneable {

    /** Attribute name as written in the layout, e.g. background. */
    public String attrName;

    /** Id of the referenced resource. */
    public int attrValueRefId;

    /** Entry name of the referenced resource, e.g. custom_launcher_bg. */
    public String attrValueRefName;

    /** Type name of the referenced resource, e.g. color or drawable. */
    public String attrValueTypeName;

    /**
     * Sets the resource on the view again. It is read through the view's Resources, which the
     * skin hooks replace, so the current skin's variant is the one applied.
     */
    public abstract void apply(View view);

    @Override
    protected SkinAttr clone() {
        try {
            return (SkinAttr) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return attrName + "=" + attrValueTypeName + "/" + attrValueRefName;
    }
}
