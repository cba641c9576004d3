/*
 * Declares the user-info screen's bindable UserInfoViewModel and final references to its image
 * views, row layouts, text views and a divider view. The constructor receives every view together
 * with the count of observable fields and assigns each one exactly once. Any subclass must supply
 * the views in the constructor's parameter order.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.mine.userinfo.viewmodel.UserInfoViewModel;

public abstract class ActivityUserinfoBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected UserInfoViewModel mViewModel;
    /**
     * The image views mix two types: most are AppCompatImageView, while qrCodeImage and
     * nicknameArrow are plain ImageView, so a subclass's casts have to match each declared type.
     */
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    public final androidx.appcompat.widget.AppCompatImageView avatarImage;
    public final androidx.appcompat.widget.AppCompatImageView emailArrow;
    /**
     * qrCodeImage and nicknameArrow are declared as plain ImageView, unlike the arrows around
     * them.
     */
    public final android.widget.ImageView qrCodeImage;
    public final android.widget.ImageView nicknameArrow;
    public final androidx.appcompat.widget.AppCompatImageView phoneArrow;
    public final androidx.appcompat.widget.AppCompatImageView avatarArrowImage;
    public final android.widget.RelativeLayout birthdayLayout;
    public final android.widget.RelativeLayout nicknameLayout;
    public final android.widget.RelativeLayout avatarLayout;
    public final android.widget.RelativeLayout genderLayout;
    public final android.widget.RelativeLayout addressLayout;
    public final androidx.appcompat.widget.AppCompatTextView nicknameText;
    public final androidx.appcompat.widget.AppCompatTextView birthdayText;
    public final androidx.appcompat.widget.AppCompatTextView genderText;
    public final android.view.View viewLine;

    /**
     * Several parameters share a type, such as the five RelativeLayout rows, so swapping two of
     * them still compiles but silently binds the wrong view to each field.
     */
    protected ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backButton
        , androidx.appcompat.widget.AppCompatImageView avatarImage
        , androidx.appcompat.widget.AppCompatImageView emailArrow
        , android.widget.ImageView qrCodeImage
        , android.widget.ImageView nicknameArrow
        , androidx.appcompat.widget.AppCompatImageView phoneArrow
        , androidx.appcompat.widget.AppCompatImageView avatarArrowImage
        , android.widget.RelativeLayout birthdayLayout
        , android.widget.RelativeLayout nicknameLayout
        , android.widget.RelativeLayout avatarLayout
        , android.widget.RelativeLayout genderLayout
        , android.widget.RelativeLayout addressLayout
        , androidx.appcompat.widget.AppCompatTextView nicknameText
        , androidx.appcompat.widget.AppCompatTextView birthdayText
        , androidx.appcompat.widget.AppCompatTextView genderText
        , android.view.View viewLine
    ) {
        // _localFieldCount is passed through unchanged and sets how many observable fields the
        // subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.emailArrow = emailArrow;
        this.qrCodeImage = qrCodeImage;
        this.nicknameArrow = nicknameArrow;
        this.phoneArrow = phoneArrow;
        this.avatarArrowImage = avatarArrowImage;
        this.birthdayLayout = birthdayLayout;
        this.nicknameLayout = nicknameLayout;
        this.avatarLayout = avatarLayout;
        this.genderLayout = genderLayout;
        this.addressLayout = addressLayout;
        this.nicknameText = nicknameText;
        this.birthdayText = birthdayText;
        this.genderText = genderText;
        this.viewLine = viewLine;
    }

}
