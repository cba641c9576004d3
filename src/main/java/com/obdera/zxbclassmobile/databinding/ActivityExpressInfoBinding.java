/*
 * Declares the express info layout's view fields and a bindable ExpressInfoViewModel; a subclass
 * supplies the views through the constructor and adds the binding logic.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.zxbclassmobile.course.express.ExpressInfoViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityExpressInfoBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @Bindable
    protected ExpressInfoViewModel viewModel;

    /**
     * The local field count goes straight to ViewDataBinding and sets how many observable slots
     * the subclass can register.
     */
    protected ActivityExpressInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
     RecyclerView recyclerView,
      RelativeLayout titleBar,
      SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
    }

}
