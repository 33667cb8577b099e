/*
 * Tracks whether the view exists and passes that state with each visibility hint to
 * onVisibilityChanged, so pager pages can delay work until they are both visible and created.
 */
package com.example.administrator.shawbeframe.frg;

import android.os.Bundle;
import android.view.View;

/**
 * 用于viewpager的子页和listview等类似情况，主要用于fragment可见性变化监听
 */
public class ModulePagerFragment extends ModuleFragment {

    private boolean viewCreated = false;

    /**
     * 视图销毁时回调，重置视图创建标记
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    /**
     * fragment可见性变化回调
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onViewCreated, so isViewCreated may be false on the first
        // visible call.
        onVisibilityChanged(isVisibleToUser, viewCreated);
    }

    /**
     * Empty hook for subclasses.
     */
    public void onVisibilityChanged(boolean isVisibleToUser, boolean isViewCreated){

    }
}
