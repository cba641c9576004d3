/*
 * Abstract binding for a pre-learn link row. It exposes the preview test image and link-name text
 * view and holds the bound LinkStatusItem, which the Impl subclass reads when it rebinds.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.studytab.LinkStatusItem;

public abstract class ChapterItemPrelearnBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPreviewTest;
    @NonNull
    public final TextView tvLinkName;
    @Bindable
    protected LinkStatusItem mItem;

    /**
     * The Impl passes 1 here, for the single pre-learn status observable it tracks.
     */
    protected ChapterItemPrelearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivPreviewTest, TextView tvLinkName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPreviewTest = ivPreviewTest;
        this.tvLinkName = tvLinkName;
    }
}
