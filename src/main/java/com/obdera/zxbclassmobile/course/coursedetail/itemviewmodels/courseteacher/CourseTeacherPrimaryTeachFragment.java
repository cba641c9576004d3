/*
 * Lists the courses a teacher gives: initListeners copies the TeacherBean from the "teacherBean"
 * argument into the view model and then asks it to build the course items, with the layout bound
 * to the view model through courseTeacherPrimaryTeachViewModel.
 */
package com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelFragment;
import com.obdera.zxbclassmobile.course.entities.TeacherBean;
import com.obdera.zxbclassmobile.databinding.CourseFragmentTeacherPrimaryTeachBinding;

public class CourseTeacherPrimaryTeachFragment extends BaseViewModelFragment<CourseFragmentTeacherPrimaryTeachBinding, CourseTeacherPrimaryTeachViewModel> {
    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.course_fragment_teacher_primary_teach;
    }

    @Override
    public int getVariableId() {
        return BR.courseTeacherPrimaryTeachViewModel;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        viewModel.getTeacher().set((TeacherBean) getArguments().getSerializable("teacherBean"));
        // Runs once per initListeners call, after the teacher field already holds the argument
        // bean.
        viewModel.buildCourseItems();
    }
}
