/*
 * Declares the abstract binding for a gift image screen. It exposes the RecyclerView and title bar
 * to callers and holds the GiftViewModel that the implementation's setViewModel stores and
 * executeBindings reads.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.pay.vm.GiftViewModel;

    public abstract class ActivityGiftImageBinding extends ViewDataBinding {
        @NonNull
        public final androidx.recyclerview.widget.RecyclerView recyclerView;
        @NonNull
        public final android.widget.RelativeLayout titleBar;
        /**
         * Read on each executeBindings pass; null is allowed.
         */
        @Bindable
        protected GiftViewModel mViewModel;
        protected ActivityGiftImageBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.RelativeLayout titleBar
            ) {
            super(bindingComponent, root, localFieldCount);
            this.recyclerView = recyclerView;
            this.titleBar = titleBar;
        }
    }
