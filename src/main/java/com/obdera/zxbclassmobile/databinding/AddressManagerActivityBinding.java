/*
 * Declares final references to the address list's views and a bindable AddressManagerViewModel
 * slot. The constructor first gives the binding component, root and observable-slot count to
 * ViewDataBinding, then stores each view it receives, so the fields stay fixed for the life of the
 * binding.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.mine.userinfo.viewmodel.AddressManagerViewModel;

/**
 * Holds the address list screen's view references and its bound AddressManagerViewModel.
 */
public abstract class AddressManagerActivityBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected AddressManagerViewModel viewModel;
    /**
     * The four view fields are set only in the constructor.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout rlTitlebar;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.appcompat.widget.AppCompatTextView tvAction;

    protected AddressManagerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout rlTitlebar
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , androidx.appcompat.widget.AppCompatTextView tvAction
    ) {
        // The base class has to be set up before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rlTitlebar = rlTitlebar;
        this.refreshLayout = refreshLayout;
        this.tvAction = tvAction;
    }

}
