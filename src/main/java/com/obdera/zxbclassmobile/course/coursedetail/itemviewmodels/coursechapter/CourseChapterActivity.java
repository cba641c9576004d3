/*
 * Shows a course's chapter list: the chapters arrive as a parcelable list under "chapterList" in
 * the launching intent, are stored in the view model's observable field, and the view model then
 * populates its items, with the layout bound through courseChapterViewModel.
 */
package com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.coursechapter;

import android.os.Bundle;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity;
import com.obdera.zxbclassmobile.databinding.CourseActivityChapterBinding;

import java.util.ArrayList;

public class CourseChapterActivity extends BaseViewModelActivity<CourseActivityChapterBinding, CourseChapterViewModel> {
    @Override
    public void initParams() {
        super.initParams();
        // getParcelableArrayListExtra returns null when the extra is missing, and that null is
        // handed to the view model unchanged.
        ArrayList list = getIntent().getParcelableArrayListExtra("chapterList");
        viewModel.getChapters().set(list);
        viewModel.populateItems();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.course_activity_chapter;
    }

    @Override
    public int getVariableId() {
        return BR.courseChapterViewModel;
    }
}
