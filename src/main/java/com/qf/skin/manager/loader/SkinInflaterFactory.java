/*
 * A LayoutInflater factory that creates each inflated view itself by reflection, then scans that
 * view's XML attributes for supported resource references and records the view with those
 * attributes as a SkinItem. apply is called on each new item straight away, and applySkin calls it
 * again on every recorded item. dynamicAddSkinEnableView registers views built in code from
 * attribute names and resource ids, while both clean methods call clean on items and drop them
 * from the list. When creation fails, onCreateView returns null, so the inflater builds the view
 * its own way and that view is never recorded.
 */
package com.qf.skin.manager.loader;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import com.qf.skin.manager.entity.AttrFactory;
import com.qf.skin.manager.entity.SkinAttr;
import com.qf.skin.manager.entity.SkinItem;
import com.qf.skin.manager.entity.StyleAttr;
import com.qf.skin.manager.util.L;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 功能描述：解析SkinView 解析Attribute  替换View  <br/>
 */
public class SkinInflaterFactory implements LayoutInflater.Factory {

    /**
     * Prefixes tried in this order for tag names without a dot, for example TextView becomes
     * android.widget.TextView.
     */
    private static final String[] CLASS_LIST = new String[]{
            "android.widget.",
            "android.view.",
            "android.webkit."};

    /**
     * A copy-on-write list, so the loops in applySkin and clean iterate a snapshot that is
     * unaffected by items added or removed meanwhile.
     */
    private CopyOnWriteArrayList<SkinItem> mSkinItems = new CopyOnWriteArrayList<>();
    /**
     * One argument array shared by all reflective constructions; it is filled before each attempt
     * and cleared in the finally block, so the context and attribute set are not kept afterwards.
     */
    private Object[] mConstructorArgs = new Object[2];

    private Context activityContext;

    public SkinInflaterFactory(Context context) {
        this.activityContext = context;
    }

    /**
     * 通过反射创建View
     */
    private View createViewFromTag(Context context, String name, AttributeSet attr) {

        // A view tag gives the real class name in its class attribute.
        if (name.equals("view")) {
            name = attr.getAttributeValue(null, "class");
        }

        try {
            mConstructorArgs[0] = context;
            mConstructorArgs[1] = attr;

            // A name without a dot is tried with each prefix and the first view created wins; if
            // none loads, the result is null.
            if (-1 == name.indexOf('.')) {
                for (int i = 0; i < CLASS_LIST.length; i++) {
                    final View view = createView(context, name, CLASS_LIST[i]);
                    if (view != null) {
                        return view;
                    }
                }
                return null;
            } else {
                return createView(context, name, null);
            }

        } catch (Exception e) {

        } finally {
            mConstructorArgs[0] = null;
            mConstructorArgs[1] = null;
        }

        return null;
    }

    /**
     * Constructors are cached under the tag name as written, without prefix, so a short name maps
     * to whichever prefixed class first loaded for it.
     */
    private Map<String, Constructor<? extends View>> sConstructorMap
            = new HashMap<String, Constructor<? extends View>>();
    private final Class<?>[] sConstructorSignature = new Class[]{
            Context.class, AttributeSet.class};

    private View createView(Context context, String name, String prefix)
            throws ClassNotFoundException, InflateException {
        Constructor<? extends View> constructor = sConstructorMap.get(name);

        try {
            // Load failures, such as a wrong prefix or a missing two-argument constructor, are
            // caught below and turn into null, which is how the caller moves on to the next
            // prefix.
            if (null == constructor) {
                // Class not found in the cache, see if it's real, and try to add it
                Class<? extends View> clazz = context.getClassLoader().loadClass(
                        prefix != null ? (prefix + name) : name).asSubclass(View.class);
                constructor = clazz.getConstructor(sConstructorSignature);
                sConstructorMap.put(name, constructor);
            }
            constructor.setAccessible(true);
            return constructor.newInstance(mConstructorArgs);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 解析属性
     */
    private void parseSkinAttr(Context context, AttributeSet attrs, View view) {

        List<SkinAttr> viewAttrs = new ArrayList<>();

        // An id of -1 is View.NO_ID; the name lookup here only feeds the log.
        int viewId = view.getId();
        if (viewId != -1) {
            try {
                L.i("parseSkinAttr viewIdName:" + context.getResources().getResourceName(viewId));
            } catch (Resources.NotFoundException e) {
                L.i("parseSkinAttr Unable to find resource ID:" + viewId);
            }
        }

        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attrName = attrs.getAttributeName(i);
            String attrValue = attrs.getAttributeValue(i);
            // Unsupported attribute names are skipped before their values are examined.
            if (!AttrFactory.isSupportedAttr(attrName)) {
                continue;
            }
            // Only references starting with "@" are considered; literal values such as #ff0000 or
            // 12dp are ignored.
            if (attrValue.startsWith("@")) {
                Object mSkinAttr = null;
                // A style attribute is passed whole, with id -1, for AttrFactory to expand.
                if ("style".equals(attrName)) {
                    mSkinAttr = AttrFactory.get(context, attrName, -1, null, null,attrValue);
                } else {
                    int id = -1;
                    try {
                        // A numeric reference such as @2131230720 parses directly to that id after
                        // the @ is dropped.
                        id = Integer.parseInt(attrValue.substring(1));
                    } catch (Exception e) {
                        // A named reference such as @color/bg splits into type color and name bg
                        // and is resolved in the app's own package; any other split length skips
                        // the attribute.
                        String[] str = attrValue.substring(1).split("/");
                        if (str.length != 2) {
                            continue;
                        } else {
                            id = context.getResources().getIdentifier(str[1], str[0], context.getPackageName());
                        }
                    }
                    // Here 0 means getIdentifier found nothing, and -1 is the value left when no
                    // id was set.
                    if (id == -1 || id == 0) {
                        continue;
                    }
                    mSkinAttr = AttrFactory.get(context, attrName, id,
                            context.getResources().getResourceEntryName(id),
                            context.getResources().getResourceTypeName(id), attrValue);

                }
                // A SkinAttr is kept as is and a StyleAttr contributes all its SkinAttrs; null or
                // any other type adds nothing.
                if (mSkinAttr != null) {
                    if (mSkinAttr instanceof SkinAttr) {
                        viewAttrs.add((SkinAttr) mSkinAttr);
                    } else if (mSkinAttr instanceof StyleAttr) {
                        StyleAttr styleAttr = (StyleAttr) mSkinAttr;
                        List<SkinAttr> li = styleAttr.getSkinAttr();
                        viewAttrs.addAll(li);
                    }
                }
            }
        }

        SkinItem skinItem = new SkinItem();
        skinItem.view = view;
        skinItem.attrs = viewAttrs;

        // apply is called on the item before the duplicate check, so it runs even when the item is
        // not stored.
        skinItem.apply();

        // A view already in the list keeps its first item; this later one is not stored.
        if (noHave(view, mSkinItems)) {
            mSkinItems.add(skinItem);
        }
        L.i("parseSkinAttr add:" + skinItem.toString() + "  mSkinItems size:" + mSkinItems.size());
    }

    /**
     * 防止未开发者未初始化，重复加载
     * @param view
     * @param mSkinItems
     * @return
     */
    private boolean noHave(View view, CopyOnWriteArrayList<SkinItem> mSkinItems) {
        // A linear scan using equals, so each inflated view costs one pass over all recorded
        // items.
        for (SkinItem skinItem : mSkinItems) {
            if (skinItem.view.equals(view)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 应用皮肤 SkinItem: View与对应的属性
     */
    public void applySkin() {
        if (mSkinItems == null) {
            return;
        }
        L.i("applySkin size:" + mSkinItems.size());
        for (SkinItem si : mSkinItems) {
            // Items without a view are skipped rather than applied.
            if (si.view == null) {
                continue;
            }
            si.apply();
        }
    }

    /**
     * 动态添加皮肤View
     *
     * @param context
     * @param view
     * @param attrs      需要换肤的属性名称
     * @param attrValues 需要换肤的属性值
     */
    public void dynamicAddSkinEnableView(Context context, View view, String[] attrs, int[] attrValues) {
        List<SkinAttr> viewAttrs = new ArrayList<>();
        // The loop stops at the shorter array, so with three names and two ids only the first two
        // pairs are used.
        for (int i = 0; i < attrs.length && i < attrValues.length; i++) {
            //获取在values中定义的id
            int attrValueId = attrValues[i];
            // An id that does not exist throws NotFoundException here, which reaches the caller.
            String entryName = context.getResources().getResourceEntryName(attrValueId);
            String typeName = context.getResources().getResourceTypeName(attrValueId);

            Object mSkinAttr = AttrFactory.get(context, attrs[i], attrValueId, entryName, typeName,null);
            if (mSkinAttr instanceof SkinAttr) {
                SkinAttr skinAttr = (SkinAttr) mSkinAttr;
                viewAttrs.add(skinAttr);
            } else if (mSkinAttr instanceof StyleAttr) {
                StyleAttr styleAttr = (StyleAttr) mSkinAttr;
                List<SkinAttr> li = styleAttr.getSkinAttr();
                viewAttrs.addAll(li);
            }
        }

        //交给管理器管理View
        SkinItem skinItem = new SkinItem();
        skinItem.view = view;
        skinItem.attrs = viewAttrs;

        skinItem.apply();

        // Unlike parseSkinAttr there is no duplicate check, so registering the same view twice
        // records two items.
        mSkinItems.add(skinItem);
    }

    /**
     * 移除所有SkinItem
     */
    public void clean() {
        if (mSkinItems == null) {
            return;
        }
        for (SkinItem si : mSkinItems) {
            if (si.view == null) {
                continue;
            }
            si.clean();
        }
        // clean is called on each item with a view before the list is emptied.
        mSkinItems.clear();
    }

    public void clean(View view) {
        if (mSkinItems == null) {
            return;
        }
        SkinItem item = null;
        for (SkinItem si : mSkinItems) {
            if (si.view == null) {
                continue;
            }
            // Matching here uses identity, while noHave uses equals; only the first match is
            // cleaned.
            if (si.view != null && si.view == view) {
                si.clean();
                item = si;
                break;
            }
        }
        // When no item matches, item stays null and nothing is removed.
        mSkinItems.remove(item);
        L.i("clean size:" + mSkinItems.size());
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        //所有支持换肤的View
        View view = createViewFromTag(context, name, attrs);

        // Returning null hands creation back to the inflater, and such a view's attributes are
        // never parsed.
        if (view == null) {
            return null;
        }

        //解析所有支持换肤的属性
        parseSkinAttr(context, attrs, view);
        return view;
    }

}
