package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.mine.news.viewmodel.NoticeMessageViewModel;

/**
 * Holds the notice message screen's bound NoticeMessageViewModel. The layout has no bound or id-mapped views.
 */
public abstract class ActivityNoticeMessageBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected NoticeMessageViewModel mViewModel;

    protected ActivityNoticeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
