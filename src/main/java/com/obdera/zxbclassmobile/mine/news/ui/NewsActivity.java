/*
 * Screen that inflates activity_news and binds NewsViewModel to the layout's newsViewModel
 * variable. Each time it resumes, it asks the view model to run checkInformRead and
 * checkLearnRemindRead.
 */
package com.obdera.zxbclassmobile.mine.news.ui;

import android.os.Bundle;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity;
import com.obdera.zxbclassmobile.databinding.ActivityNewsBinding;
import com.obdera.zxbclassmobile.mine.news.viewmodel.NewsViewModel;

public class NewsActivity extends BaseViewModelActivity<ActivityNewsBinding, NewsViewModel> {
    @Override
    public void initParams() {
        super.initParams();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both checks sit in onResume rather than initParams, so they run again whenever the user
        // comes back to this screen from another one.
        viewModel.checkInformRead();
        viewModel.checkLearnRemindRead();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_news;
    }

    @Override
    public int getVariableId() {
        return BR.newsViewModel;
    }

}
