/*
 * Abstract binding for a go-to-class link row. It exposes the test image and link-name text view
 * and holds the bound LinkItemWithCommand, which the Impl subclass reads when it rebinds.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.studytab.LinkItemWithCommand;

public abstract class ChapterItemGotoclassBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGotoclassTest;
    @NonNull
    public final TextView tvLinkName;
    @Bindable
    protected LinkItemWithCommand mItem;

    /**
     * _localFieldCount is how many observables the subclass tracks; the Impl passes 1.
     */
    protected ChapterItemGotoclassBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivGotoclassTest, TextView tvLinkName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGotoclassTest = ivGotoclassTest;
        this.tvLinkName = tvLinkName;
    }
}
