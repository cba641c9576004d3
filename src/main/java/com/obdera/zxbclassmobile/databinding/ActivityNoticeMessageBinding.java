/*
 * Base binding for the notice message screen. It holds the list, its SmartRefreshLayout wrapper
 * and the bindable view model; the Impl subclass finds the views and binds them.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.mine.news.viewmodel.NoticeMessageViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the notice message screen's list, its refresh layout and the bound NoticeMessageViewModel.
 */
public abstract class ActivityNoticeMessageBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected NoticeMessageViewModel mViewModel;
    /**
     * Final and assigned in the constructor from views the subclass found, so both are set before
     * any binding runs.
     */
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * localFieldCount sets how many observables the subclass can register; the Impl passes 4.
     */
    protected ActivityNoticeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
