/*
 * Fragment for an androidx host that walks its whole view tree when its view is torn down. Under a
 * SkinAppCompatActivity host it asks the activity to drop each view from its skin factory; under
 * any other host it does nothing.
 */
package com.qf.skin.manager.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SkinAppCompatFragment extends Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView while getView() still returns the tree; a fragment that
        // never created a view passes null down to removeSkinView.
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
            // Children are removed before their parent.
            removeViewInSkinInflaterFactory(v);
        } else {
            removeViewInSkinInflaterFactory(v);
        }
    }

    //只适用于自己SkinFragment里面添加的View
    private void removeViewInSkinInflaterFactory(View v) {

        if (getActivity() instanceof SkinAppCompatActivity) {
            ((SkinAppCompatActivity) getActivity()).removeSkinView(v);
        }
    }
}
