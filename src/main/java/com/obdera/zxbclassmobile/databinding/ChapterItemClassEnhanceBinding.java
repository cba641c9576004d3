/*
 * Base for the class-enhance chapter item binding. It holds the test icon and title views and the
 * bindable LinkButtonItem that supplies their text, status and click command.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class ChapterItemClassEnhanceBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView testIcon;
    public final android.widget.TextView title;

    @Bindable
    protected com.obdera.zxbclassmobile.study.studytab.LinkButtonItem mItem;

    protected ChapterItemClassEnhanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView testIcon
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.testIcon = testIcon;
        this.title = title;
    }
}
