/*
 * Abstract base for a notice message row binding. The constructor stores the six views it is given
 * as public final fields, so code holding the binding can reach the icons, title, content, time
 * and button tip directly. mViewModel holds the NoticeMessageItemViewModel that a subclass binds.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.mine.news.viewmodel.NoticeMessageItemViewModel;

/**
 * Holds one notice message row's view references and its bound NoticeMessageItemViewModel.
 */
public abstract class ItemNoticeMessageBinding extends ViewDataBinding {

    public final ImageView noticeMessageBtnIcon;
    public final TextView noticeMessageBtnTip;
    public final TextView notificationContent;
    public final ImageView notificationIcon;
    public final TextView notificationTime;
    public final TextView notificationTitle;
    @Bindable
    protected NoticeMessageItemViewModel mViewModel;

    protected ItemNoticeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView noticeMessageBtnIcon
        , TextView noticeMessageBtnTip
        , TextView notificationContent
        , ImageView notificationIcon
        , TextView notificationTime
        , TextView notificationTitle
    ) {
        // The super call comes first, then each final view field is assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.noticeMessageBtnIcon = noticeMessageBtnIcon;
        this.noticeMessageBtnTip = noticeMessageBtnTip;
        this.notificationContent = notificationContent;
        this.notificationIcon = notificationIcon;
        this.notificationTime = notificationTime;
        this.notificationTitle = notificationTitle;
    }
}
