/*
 * Screen that inflates activity_study_remind and binds StudyRemindViewModel to the layout's
 * studyRemindViewModel variable. Once the base setup in initParams is done, it asks the view model
 * to request its list.
 */
package com.obdera.zxbclassmobile.mine.news.ui;

import android.os.Bundle;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity;
import com.obdera.zxbclassmobile.databinding.ActivityStudyRemindBinding;
import com.obdera.zxbclassmobile.mine.news.viewmodel.StudyRemindViewModel;

public class StudyRemindActivity extends BaseViewModelActivity<ActivityStudyRemindBinding, StudyRemindViewModel> {
    @Override
    public void initParams() {
        super.initParams();
        // Runs only after super.initParams so the base setup comes first; the list is not
        // requested again on resume.
        viewModel.requestList();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_study_remind;
    }

    @Override
    public int getVariableId() {
        return BR.studyRemindViewModel;
    }
}
