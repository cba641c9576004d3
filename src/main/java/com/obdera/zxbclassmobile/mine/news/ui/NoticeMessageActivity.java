/*
 * Screen that inflates activity_notice_message and binds NoticeMessageViewModel to the layout's
 * noticeMessageViewModel variable. Once the base setup in initParams is done, it asks the view
 * model to load notices.
 */
package com.obdera.zxbclassmobile.mine.news.ui;

import android.os.Bundle;

import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelActivity;
import com.obdera.zxbclassmobile.databinding.ActivityNoticeMessageBinding;
import com.obdera.zxbclassmobile.mine.news.viewmodel.NoticeMessageViewModel;

public class NoticeMessageActivity extends BaseViewModelActivity<ActivityNoticeMessageBinding, NoticeMessageViewModel> {
    @Override
    public void initParams() {
        super.initParams();
        // Runs only after super.initParams so the base setup comes first; unlike NewsActivity, the
        // load is not repeated on resume.
        viewModel.loadNotices();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_notice_message;
    }

    @Override
    public int getVariableId() {
        return BR.noticeMessageViewModel;
    }
}
