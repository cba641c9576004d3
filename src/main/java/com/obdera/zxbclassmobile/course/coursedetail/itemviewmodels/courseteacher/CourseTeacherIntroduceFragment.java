/*
 * Shows a teacher's introduction page: in initListeners it takes the TeacherBean that the hosting
 * activity put in the arguments under "teacherBean" and sets it into the view model's observable
 * field, which reaches the layout through the cousreTeacherIntroduceViewModel binding variable.
 */
package com.obdera.zxbclassmobile.course.coursedetail.itemviewmodels.courseteacher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelFragment;
import com.obdera.zxbclassmobile.course.entities.TeacherBean;
import com.obdera.zxbclassmobile.databinding.CourseFragmentTeacherIntroduceBinding;

public class CourseTeacherIntroduceFragment extends BaseViewModelFragment<CourseFragmentTeacherIntroduceBinding, CourseTeacherIntroduceViewModel> {
    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.course_fragment_teacher_introduce;
    }

    @Override
    public int getVariableId() {
        return BR.cousreTeacherIntroduceViewModel;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // getArguments() is non-null only when the fragment was created with arguments, as the
        // teacher activity does.
        viewModel.loadData().set((TeacherBean) getArguments().getSerializable("teacherBean"));
    }
}
