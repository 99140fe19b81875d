/*
 * Platform-fragment version of the view cleanup. On onDestroyView it visits the fragment's view
 * tree children-first and, only when hosted by a SkinActivity, asks that activity to drop each
 * view from its skin factory.
 */
package com.qf.skin.manager.base;

import android.app.Fragment;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SkinFragment extends Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        // Called before super.onDestroyView so getView() still returns the tree; with no view,
        // null is passed on.
        removeAllView(getView());
        super.onDestroyView();

    }

    private void removeAllView(View v) {
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i ++) {
                //从下往上遍历
                removeAllView(vg.getChildAt(i));
            }
            removeViewInSkinInflaterFactory(v);
        } else {
            removeViewInSkinInflaterFactory(v);
        }
    }

    //只适用于自己SkinFragment里面添加的View
    private void removeViewInSkinInflaterFactory(View v) {

        if (getActivity() instanceof SkinActivity) {
            ((SkinActivity) getActivity()).removeSkinView(v);
        }
    }
}
