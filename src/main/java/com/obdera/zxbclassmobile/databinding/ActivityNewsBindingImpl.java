package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.mine.news.viewmodel.NewsViewModel;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;

/**
 * Binds a NewsViewModel to activity_news: the notice row and the study-reminder row open their
 * lists, and each row's unread mark shows while its list has something unread. Bits: 0x1 notice
 * unread, 0x2 reminder unread, 0x4 a new view model, 0x8 a full rebind.
 */
public class ActivityNewsBindingImpl extends ActivityNewsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.RelativeLayout mboundView3;
    private final android.widget.TextView mboundView4;

    private long mDirtyFlags = -1L;

    public ActivityNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 notice unread, 1 reminder unread.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 29 is the only accepted variable id. Any other id returns false.
        if (29 == variableId) {
            setViewModel((NewsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(NewsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != com.obdera.zxbclassmobile.BR._all || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsViewModel viewModel = mViewModel;
        ObservableField<Boolean> informUnread = null;
        ObservableField<Boolean> learnRemindUnread = null;
        GuardedAction<Object> noticeCommand = null;
        GuardedAction<Object> studyRemindCommand = null;
        if (viewModel != null) {
            informUnread = viewModel.getInformUnread();
            learnRemindUnread = viewModel.getLearnRemindUnread();
            noticeCommand = viewModel.getNoticeCommand();
            studyRemindCommand = viewModel.getStudyRemindCommand();
        }
        if ((dirtyFlags & 0xdL) != 0) {
            updateRegistration(0, informUnread);
            ClickUtils.setVisible(this.mboundView2, informUnread != null ? informUnread.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            updateRegistration(1, learnRemindUnread);
            ClickUtils.setVisible(this.mboundView4, learnRemindUnread != null ? learnRemindUnread.get() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ClickUtils.bindClick(this.mboundView1, noticeCommand, false);
            ClickUtils.bindClick(this.mboundView3, studyRemindCommand, false);
        }
    }
}
