package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.studytab.OfficialAccountItem;

/**
 * Holds the OfficialAccountItem shown by the row that leads to the official account.
 */
public abstract class ChapterPrelearnWechatAccountBinding extends ViewDataBinding {
    @Bindable
    protected OfficialAccountItem mItem;

    protected ChapterPrelearnWechatAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
