package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.studytab.TeacherWechatItem;

/**
 * Holds the TeacherWechatItem shown by the row that leads to the teacher's WeChat.
 */
public abstract class ChapterPrelearnTeacherBinding extends ViewDataBinding {
    @Bindable
    protected TeacherWechatItem mItem;

    protected ChapterPrelearnTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
