/*
 * Wraps every parser-based inflation in preInflate and completeInflate calls on the installed
 * factory, so each view built during one inflate call is filed under the view that call returns.
 * Dotless tags are tried under three package prefixes before the superclass default.
 */
package com.qf.skin.manager.loader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xmlpull.v1.XmlPullParser;

public class SkinLayoutInflater extends LayoutInflater {
    private static final String[] sClassPrefixList = {
            "android.widget.",
            "android.webkit.",
            "android.app."
    };

    public SkinLayoutInflater(Context context) {
        super(context);
    }

    public SkinLayoutInflater(LayoutInflater original, Context newContext) {
        super(original, newContext);
    }

    @Override
    protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        View view = null;
        for (String prefix : sClassPrefixList) {
            try {
                // A missing class just moves on to the next prefix.
                view = createView(name, prefix, attrs);
                if (view != null) {
                    return view;
                }
            } catch (ClassNotFoundException e) {
            }
        }
        // Falls back to LayoutInflater's own lookup.
        return super.onCreateView(name, attrs);
    }

    //克隆LayoutInflater的框架写法,复制资源不会创造新的view
    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        // Clones stay SkinLayoutInflater instances, so inflaters derived from this one keep the
        // batching.
        return new SkinLayoutInflater(this, newContext);
    }

    @Override
    public View inflate(XmlPullParser parser, ViewGroup root,
                        boolean attachToRoot) {
        // 在记录前 清空记录
        ((SkinInflaterFactory2) getFactory2()).preInflate();
        View view = super.inflate(parser, root, attachToRoot);
        ((SkinInflaterFactory2) getFactory2()).completeInflate(view);
        return view;
    }
}
