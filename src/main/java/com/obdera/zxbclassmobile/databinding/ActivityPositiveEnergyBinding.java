/*
 * Declares final view fields and a bindable PositiveEnergyViewModel slot for the positive-energy
 * layout. The constructor takes views that were already found, hands the binding component, root
 * and observable-slot count to ViewDataBinding, and stores the views once.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.mine.positivepower.PositiveEnergyViewModel;

/**
 * Holds the positive-energy screen's view references and its bound PositiveEnergyViewModel.
 */
public abstract class ActivityPositiveEnergyBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected PositiveEnergyViewModel mViewModel;
    /**
     * The constructor sets these fields once, so they keep pointing at the same views for the
     * whole life of the binding.
     */
    public final android.widget.ImageButton backButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout rlTitlebar;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    protected ActivityPositiveEnergyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton backButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout rlTitlebar
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
    ) {
        // The base class must get the root and slot count before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.rlTitlebar = rlTitlebar;
        this.refreshLayout = refreshLayout;
    }

}
