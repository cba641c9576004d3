/*
 * Declares the abstract binding for a follow-official-account screen. It exposes the divider,
 * title bar and tips text view to callers, holds the bindable view model that the implementation's
 * setViewModel fills, and passes the local observable count on to ViewDataBinding.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.studytab.chapterprelean.FollowOffcialAccountViewModel;

    public abstract class ActivityFollowOfficialAccountBinding extends ViewDataBinding {
        @NonNull
        public final android.view.View divider;
        @NonNull
        public final android.widget.RelativeLayout titleBar;
        @NonNull
        public final androidx.appcompat.widget.AppCompatTextView tipsView;
        /**
         * Set by setViewModel in the implementation and read on each executeBindings pass.
         */
        @Bindable
        protected FollowOffcialAccountViewModel mViewModel;
        protected ActivityFollowOfficialAccountBinding(Object bindingComponent, View root, int localFieldCount
            , android.view.View divider
            , android.widget.RelativeLayout titleBar
            , androidx.appcompat.widget.AppCompatTextView tipsView
            ) {
            super(bindingComponent, root, localFieldCount);
            this.divider = divider;
            this.titleBar = titleBar;
            this.tipsView = tipsView;
        }
    }
