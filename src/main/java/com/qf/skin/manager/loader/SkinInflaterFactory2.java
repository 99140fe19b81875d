/*
 * Builds each view during inflation and records which of its XML attributes reference skinnable
 * resources, so those attributes can be re-applied when the skin changes. A view is made from its
 * tag by reflection, with constructors cached per tag name. Its "@" attributes are turned into
 * SkinAttr entries through AttrFactory and wrapped with the view in a SkinItem, which is applied
 * at once and added to the current batch. preInflate opens a batch, onCreateView fills it, and
 * completeInflate files it under the inflated root. That root is the key applySkin re-applies and
 * removeViewString cleans, and preInflate must run again before the next inflation because
 * completeInflate leaves mSkinItems null.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SkinInflaterFactory2 implements LayoutInflater.Factory2 {

    /**
     * Callback that foreachTheMap hands each map key and its value to.
     */
    interface RunMethod {
        void run(Object key, Object value);
    }

    /**
     * Prefixes tried in this order for tags without a dot; the first one that yields a view wins,
     * e.g. "TextView" resolves as "android.widget.TextView" and "SurfaceView" only at
     * "android.view.".
     */
    private static final String[] CLASS_LIST = {
            "android.widget.",
            "android.view.",
            "android.webkit.",
    };

    //定义一个等于中括号([])的2个参数的Object
    private Object[] mConstructorArgs = new Object[2];
    //一个 HashMap ，key 是 UI 控件的名称， value 是 UI 控件类的构造函数的 Method
    private Map<String, Constructor<? extends View>> sConstructorMap = new HashMap<String, Constructor<? extends View>>();
    // 用来制造构造函数的参数，正如上面我们所看到的， View 的构造函数是由两个参数组成的。
    private Class<?>[] sConstructorSignature = {Context.class, AttributeSet.class};

    /**
     * Keyed by the root view passed to completeInflate; the value is the batch of SkinItems
     * collected while that root was inflated.
     */
    private Map<View, CopyOnWriteArrayList<SkinItem>> mSkinItemMap = new HashMap<View, CopyOnWriteArrayList<SkinItem>>();

    /**
     * Current batch: replaced by preInflate, appended to by parseSkinAttr, moved into mSkinItemMap
     * and set to null by completeInflate.
     */
    private CopyOnWriteArrayList<SkinItem> mSkinItems = new CopyOnWriteArrayList<SkinItem>();

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // A null here means reflection failed, so LayoutInflater falls back to building the view
        // itself and that view gets no SkinItem.
        View view = createViewFromTag(context, name, attrs);
        if (null == view) {
            return null;
        }
        parseSkinAttr(context, attrs, view);
        return view;
    }

    public void removeViewString(View root) {
        if (mSkinItemMap.containsKey(root)) {
            CopyOnWriteArrayList<SkinItem> skinItems = mSkinItemMap.remove(root);
            for (SkinItem si : skinItems) {
                if (si.view == null)
                    continue;
                si.clean();
            }
        }
        L.d("BPBB", toString());

    }

    public void preInflate() {
        mSkinItems = new CopyOnWriteArrayList<SkinItem>();
    }

    public void completeInflate(View parent) {
        mSkinItemMap.put(parent, mSkinItems);
        mSkinItems = null;
        L.d("BPBB", toString());
    }

    /**
     * 反射出view
     */
    private View createViewFromTag(Context context, String name, AttributeSet attrs) {
        // A lowercase "view" tag carries its real class name in the "class" attribute.
        if (name.equals("view")) {
            name = attrs.getAttributeValue(null, "class");
        }
        try {
            //如果有2个参数,需要2个set
            mConstructorArgs[0] = context;
            mConstructorArgs[1] = attrs;
            //没有.表示系统的控件,需要加上包名前缀
            if (-1 == name.indexOf('.')) {  // 如果是系统的控件
                View view = null;
                for (int i = 0; i < CLASS_LIST.length; i++) {
                    view = createView(context, name, CLASS_LIST[i]);

                    if (view != null) {
                        return view;
                    }
                }
                return null;
            } else // 如果是带完整类名的view
            {
                return createView(context, name, null);
            }
        } catch (Exception e) {
        } finally {
            //遍历完后移除
            mConstructorArgs[0] = null;
            mConstructorArgs[1] = null;
        }
        return null;
    }


    private View createView(Context context, String name, String prefix)
            throws ClassNotFoundException, InflateException {
        //如果能取到constructor就直接使用
        Constructor<? extends View> constructor = sConstructorMap.get(name);
        try {
            if (constructor == null) {
                ClassLoader classLoader = context.getClassLoader();
                Class<? extends View> clazz = classLoader.loadClass(prefix != null ? prefix + name : name)
                        .asSubclass(View.class);
                constructor = clazz.getConstructor(sConstructorSignature);
                sConstructorMap.put(name, constructor);
            }
            constructor.setAccessible(true);
            //newInstance真正产生了控件
            return constructor.newInstance(mConstructorArgs);
        } catch (Exception e) {
            // Any failure returns null, which lets createViewFromTag move on to the next prefix.
            // Causes include a class that is not found, one that is not a View, one with no
            // (Context, AttributeSet) constructor, or a constructor that throws.
            return null;
        }
    }


    private void parseSkinAttr(Context context, AttributeSet attrs, View view) {
        //获得属性值
        List<SkinAttr> viewAttrs = new ArrayList<SkinAttr>();
        // The id's resource name is resolved only for logging; a missing name is logged and
        // parsing goes on.
        int viewId = view.getId();
        try {
            if (viewId != View.NO_ID) {
                String viewIdName = context.getResources().getResourceName(viewId);
                L.i("parseSkinAttr viewIdName:" + viewIdName);
            }
        } catch (Resources.NotFoundException e) {
            L.i("parseSkinAttr Unable to find resource ID:" + viewId);
        }

        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attrName = attrs.getAttributeName(i);
            String attrValue = attrs.getAttributeValue(i);
            if (!AttrFactory.isSupportedAttr(attrName)) {
                continue;
            }
            L.d("attrName:" + attrName + " attrValue:" + attrValue);

            // Only resource references are considered; literal values such as "#ff0000" or "12dp"
            // are skipped.
            if (attrValue.startsWith("@")) {
                //以@开头的属性现在只需要支持所有的资源引用就可以
                Object mSkinAttr = null;
                int id; //资源编号


                // A style reference is passed with id -1 and null names, so AttrFactory.get
                // receives only the raw value to resolve.
                if (attrName.equals("style")) {
                    mSkinAttr = AttrFactory.get(context, attrName, -1, null, null, attrValue);
                } else {

                    //可以在xml中存在以字符串形式的"@2130837524"来取图片的,所以这里判断一下
                    try {
                        // A numeric form like "@2130837524" parses directly. "@color/red" makes
                        // parseInt throw and is then split into type "color" and name "red" for
                        // getIdentifier.
                        id = Integer.parseInt(attrValue.substring(1));
                    } catch (Exception e) {
                        //解析以类型/名称存储的
                        String[] resv = attrValue.substring(1).split("/");

                        // Anything that does not split into exactly type and name is ignored, e.g.
                        // "@null" gives a single part.
                        if (resv.length != 2) {
                            continue;
                        }
                        // 得到的是类型/资源名称,这样的字符串,这里取该资源名称对应的ID
                        id = context.getResources().getIdentifier(resv[1], resv[0], context.getPackageName());
                    }
                    // 找不到资源时 id 为 0 或 -1
                    if (id == -1 || id == 0) {
                        // getIdentifier returns 0 when no resource matches, so unresolved names
                        // are dropped here.
                        continue;
                    }
                    // The entry and type names (e.g. "red" and "color") are what AttrFactory.get
                    // receives alongside the id.
                    String entryName = context.getResources().getResourceEntryName(id);
                    String typeName = context.getResources().getResourceTypeName(id);

                    //调用AttrFactory.get
                    mSkinAttr = AttrFactory.get(context, attrName, id, entryName, typeName, attrValue);
                }

                //如果属性被商换肤支持
                if (mSkinAttr != null) {
                    //如果属性被商换肤支持,会返回一个SkinAttr
                    if (mSkinAttr instanceof SkinAttr) {
                        // A style expands into all of the SkinAttr entries it contributes, so one
                        // XML attribute can yield several.
                        viewAttrs.add((SkinAttr) mSkinAttr);
                    } else if (mSkinAttr instanceof StyleAttr) {
                        // StyleAttr为style属性
                        viewAttrs.addAll(((StyleAttr) mSkinAttr).getSkinAttr());
                    }
                }
            }
        }


        //每个view需要换肤的信息封装到SkinItem里,真正换肤的时候调用SkinItem的apply方法
        SkinItem skinItem = new SkinItem();
        skinItem.view = view;
        skinItem.attrs = viewAttrs;

        // Applying now makes a view inflated after a skin switch show the current skin without
        // waiting for applySkin.
        skinItem.apply(); // 当流程执行到这里时,已有的主题就可以换肤了, 第一次应该是不需要换肤的

        //这个集合在onCreateView中动态添加
        if (noHave(view, mSkinItems)) {
            mSkinItems.add(skinItem);
        }
        L.i("parseSkinAttr add:" + skinItem.toString() + "  mSkinItems size:" + mSkinItems.size());
    }

    private boolean noHave(View view, CopyOnWriteArrayList<SkinItem> sis) {
        for (SkinItem s : sis) {
            // Matching uses View.equals on each item's view.
            if (s.view.equals(view)) {
                L.i("parseSkinAttr noHave:" + view.getId());
                return false;
            }
        }
        return true;
    }

    public String toString() {
        // The returned string carries only the map size; per-entry keys and batch sizes go to the
        // log through foreachTheMap.
        StringBuilder stringBuilder = new StringBuilder(128).append("mSkinItemMap size:" + mSkinItemMap.size());

        foreachTheMap(mSkinItemMap, new RunMethod() {

            @Override
            public void run(Object key, Object value) {
                L.d("key =" + key);
                L.d("value size =" + ((CopyOnWriteArrayList<SkinItem>) value).size());
            }
        });
        return stringBuilder.toString();
    }

    public void foreachTheMap(Map mapToRun, RunMethod mRunMethod) {
        //遍历界面View与需要换肤的属性View集合
        for (Iterator iter = mapToRun.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();
            // Passes raw key and value; callers cast the value back to the SkinItem list.
            mRunMethod.run(entry.getKey(), entry.getValue());
        }
    }

    public void applySkin() {

        foreachTheMap(mSkinItemMap, new RunMethod() {
            @Override
            public void run(Object key, Object value) {
                CopyOnWriteArrayList<SkinItem> vluea = ((CopyOnWriteArrayList<SkinItem>) value);
                L.d(" SkinInflaterFactory2 applySkin size:" + vluea.size());

                //对集合内的每一个View
                for (SkinItem skinItem : vluea) {
                    // Items whose view has been nulled are skipped rather than applied.
                    if (skinItem.view == null) {
                        continue;
                    }
                    skinItem.apply();
                }

            }
        });

    }

    //遍历mSkinItems将每一项的clean调用一下
    //在onDestroy中调用
    public void clean() {
        // Works only on the current batch; after completeInflate it is null and nothing is
        // cleaned.
        if (mSkinItems == null)
            return;
        for (SkinItem skinItem : mSkinItems) {
            if (skinItem.view == null)
                continue;
            skinItem.clean();
        }
    }

    public void clean(View view) {
        if (mSkinItems == null)
            return;
        SkinItem si = null;
        for (SkinItem skinItem : mSkinItems) {
            if (skinItem.view == null)
                continue;
            // Compares by reference, unlike noHave which uses equals; only the first matching item
            // is cleaned.
            if (skinItem.view != null && skinItem.view == view) {
                skinItem.clean();
                si = skinItem;
                break;
            }
        }
        // Removes the cleaned item from the current batch.
        mSkinItems.remove(si);

    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Views are created only through the four-argument form; this one returns null so
        // LayoutInflater uses its own creation.
        return null;
    }
}
