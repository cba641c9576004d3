/*
 * Abstract binding for a teacher row. It exposes the avatar image and name text view and holds the
 * bound LinkRowItem for a subclass to read when it rebinds.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.study.studytab.LinkRowItem;

public abstract class ChapterItemYangTeacherBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvName;
    @Bindable
    protected LinkRowItem mItem;

    /**
     * _localFieldCount is passed straight to the base class as the number of observables the
     * subclass tracks.
     */
    protected ChapterItemYangTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivAvatar, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
    }
}
