/*
 * Abstract base for a study reminder row binding. The constructor stores the seven views it is
 * given (one icon and six text views) as public final fields, so code holding the binding can
 * reach them directly. viewModel holds the StudyRemindItemViewModel that a subclass binds.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.mine.news.viewmodel.StudyRemindItemViewModel;

/**
 * Holds one study reminder row's view references and its bound StudyRemindItemViewModel.
 */
public abstract class ItemStudyRemindBinding extends ViewDataBinding {

    public final ImageView studyRemindBtnIcon;
    public final TextView courseNameText;
    public final TextView createTimeText;
    public final TextView newsTitleText;
    public final TextView subContentText;
    public final TextView typeLabelText;
    public final TextView typeNameText;
    @Bindable
    protected StudyRemindItemViewModel viewModel;

    protected ItemStudyRemindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView studyRemindBtnIcon
        , TextView courseNameText
        , TextView createTimeText
        , TextView newsTitleText
        , TextView subContentText
        , TextView typeLabelText
        , TextView typeNameText
    ) {
        // The super call comes first, then each final view field is assigned exactly once, in
        // parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.studyRemindBtnIcon = studyRemindBtnIcon;
        this.courseNameText = courseNameText;
        this.createTimeText = createTimeText;
        this.newsTitleText = newsTitleText;
        this.subContentText = subContentText;
        this.typeLabelText = typeLabelText;
        this.typeNameText = typeNameText;
    }
}
