package com.obdera.baseui.fragment;

import androidx.fragment.app.Fragment;

/**
 * 懒加载 Fragment：第一次显示（onResume）时才调用 onLazyLoad()。
 */
public abstract class LazyFragment extends Fragment {

    private boolean loaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            onLazyLoad();
        }
    }

    /**
     * 第一次显示时加载数据
     */
    protected void onLazyLoad() {
    }
}
