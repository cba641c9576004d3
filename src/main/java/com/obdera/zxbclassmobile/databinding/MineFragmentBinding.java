/*
 * Declares the data-binding base type for a mine fragment layout: nine view references and a
 * bindable MineViewModel. The constructor passes the component, root and observable-slot count to
 * ViewDataBinding and then stores each view, so a concrete subclass must supply views already
 * found in the inflated layout.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.mine.minehome.viewmodel.MineViewModel;
import com.pritaren.commonlib.view.ShadowLayout;

public abstract class MineFragmentBinding extends ViewDataBinding {

    /**
     * Nothing in this class writes this bindable reference, so it stays null until a subclass
     * assigns it.
     */
    @Bindable
    protected MineViewModel viewModel;
    // views
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final ImageView ivThird;
    @NonNull
    public final ImageView ivFourth;
    @NonNull
    public final ImageView ivFifth;
    @NonNull
    public final ShadowLayout shadowFirst;
    @NonNull
    public final ShadowLayout shadowSecond;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;

    protected MineFragmentBinding(Object dataBindingComponent, View root, int localFieldsLength, ImageView ivFirst, ImageView ivSecond, ImageView ivThird, ImageView ivFourth, ImageView ivFifth, ShadowLayout shadowFirst, ShadowLayout shadowSecond, TextView textFirst, TextView textSecond) {
        super(dataBindingComponent, root, localFieldsLength);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.ivFourth = ivFourth;
        this.ivFifth = ivFifth;
        this.shadowFirst = shadowFirst;
        this.shadowSecond = shadowSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
