/*
 * Base for the courseware-report chapter item binding. It declares no views and holds only the
 * bindable ChapterButtonsItem that subclasses set.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class ChapterItemCoursewareReportBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected com.obdera.zxbclassmobile.study.studytab.ChapterButtonsItem mItem;

    protected ChapterItemCoursewareReportBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
