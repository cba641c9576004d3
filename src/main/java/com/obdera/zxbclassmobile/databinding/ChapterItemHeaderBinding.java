/*
 * Abstract binding for a chapter header row. It exposes the index text view and holds the bound
 * ChapterEmptyItem for the Impl subclass to read.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.studytab.ChapterEmptyItem;

public abstract class ChapterItemHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvIndex;
    @Bindable
    protected ChapterEmptyItem mItem;

    /**
     * The Impl passes 2 here, one slot for each observable it tracks.
     */
    protected ChapterItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvIndex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvIndex = tvIndex;
    }
}
