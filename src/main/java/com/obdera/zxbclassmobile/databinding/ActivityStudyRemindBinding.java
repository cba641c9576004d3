/*
 * Declares the study-remind screen's bindable view model and final references to its list, refresh
 * layout, title bar and divider view, all set once by the constructor.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.mine.news.viewmodel.StudyRemindViewModel;

public abstract class ActivityStudyRemindBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected StudyRemindViewModel mViewModel;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.RelativeLayout titleBar;
    public final android.view.View vLine;

    /**
     * The parameter order differs from the field order; the subclass passes slots 3, 5, 2 and 6 in
     * this order, so reordering the parameters would assign the wrong views.
     */
    protected ActivityStudyRemindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout titleBar
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.view.View vLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.vLine = vLine;
    }

}
