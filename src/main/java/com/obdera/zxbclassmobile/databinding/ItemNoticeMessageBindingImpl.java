/*
 * Binds a notice-message list item to a NoticeMessageItemViewModel in one direction. Five
 * observable fields of the view model feed the title, content and time text views and the icon's
 * visibility and image. The view model's click command is attached to the ShadowLayout in slot 2.
 * setViewModel and the field callbacks set bits in mDirtyFlags and request a rebind, and
 * executeBindings takes and clears the bits and updates only the views they cover. Bit 0x20 marks
 * a new view model and 0x40 a full refresh, and every view mask includes both.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.binding.ViewBindings;
import com.obdera.zxbclassmobile.mine.news.viewmodel.NoticeMessageItemViewModel;
import com.pritaren.commonlib.binding.ClickUtils;
import com.pritaren.commonlib.binding.GuardedAction;
import com.pritaren.commonlib.view.ShadowLayout;

public class ItemNoticeMessageBindingImpl extends ItemNoticeMessageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two views that have ids but no bindings are placed at slots 6 and 7 of the 8-entry
     * array, so the constructor can pass them to the base class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.notice_message_btn_tip, 6);
        sViewsWithIds.put(R.id.notice_message_btn_icon, 7);
    }
    private final LinearLayout mboundView0;
    private final ShadowLayout mboundView2;

    private long mDirtyFlags = -1L;

    public ItemNoticeMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemNoticeMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 5 observable slots (0 to 4) and passes slots 7, 6, 4, 5, 1 and 3 to the base
        // class's view fields.
        super(bindingComponent, root, 5
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ShadowLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.notificationContent.setTag(null);
        this.notificationIcon.setTag(null);
        this.notificationTime.setTag(null);
        this.notificationTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x40 alone for the full refresh because each mask in executeBindings
                // contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 57 is the only variable accepted here; any other id returns false and changes
        // nothing.
        if (57 == variableId) {
            setViewModel((NoticeMessageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(NoticeMessageItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps slots to fields as registered in executeBindings: 0 getTitle, 1 getImgUrl, 2
        // isSpecialType, 3 getCreateTime, 4 getContent. Each handler sets its own bit (0x1, 0x2,
        // 0x4, 0x8, 0x10), and only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRead((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTime((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsRead(ObservableField<Boolean> ViewModelIsRead, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTime(ObservableField<String> ViewModelTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so changes arriving during this pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        NoticeMessageItemViewModel viewModel = mViewModel;
        String viewModelTimeGet = null;
        String viewModelContentGet = null;
        ObservableField<String> viewModelContent = null;
        String viewModelTitleGet = null;
        ObservableField<String> viewModelTime = null;
        GuardedAction viewModelClickCommand = null;
        ObservableField<String> viewModelTitle = null;
        String viewModelSubtitleGet = null;
        ObservableField<String> viewModelSubtitle = null;
        Boolean viewModelIsReadObjectBoolean = null;
        ObservableField<Boolean> viewModelIsRead = null;

        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(0, viewModelTitle);

                        if (viewModelTitle != null) {
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // The slot tracked under the Subtitle names holds getImgUrl's value,
                            // which is later loaded into the icon.
                            viewModelSubtitle = viewModel.getImgUrl();
                        }
                        updateRegistration(1, viewModelSubtitle);

                        if (viewModelSubtitle != null) {
                            viewModelSubtitleGet = viewModelSubtitle.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // isSpecialType's value is later used for the icon's visibility.
                            viewModelIsRead = viewModel.isSpecialType();
                        }
                        updateRegistration(2, viewModelIsRead);

                        if (viewModelIsRead != null) {
                            viewModelIsReadObjectBoolean = viewModelIsRead.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            viewModelTime = viewModel.getCreateTime();
                        }
                        updateRegistration(3, viewModelTime);

                        if (viewModelTime != null) {
                            viewModelTimeGet = viewModelTime.get();
                        }
                }

                // The click command is not observable, so only a new model or a full refresh
                // (0x60) re-reads it.
                if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                    viewModelClickCommand = viewModel.getClickCommand();
                }

                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            viewModelContent = viewModel.getContent();
                        }
                        updateRegistration(4, viewModelContent);

                        if (viewModelContent != null) {
                            viewModelContentGet = viewModelContent.get();
                        }
                }
        }

        if ((dirtyFlags & 0x60L) != 0) {
            ClickUtils.bindClick(this.mboundView2, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindings.setText(this.notificationContent, viewModelContentGet);
        }
        // notificationIcon is written by two independent branches: visibility on bit 0x4 and the
        // image on bit 0x2. A change to one leaves the other as it was.
        if ((dirtyFlags & 0x64L) != 0) {
            ClickUtils.setVisible(this.notificationIcon, viewModelIsReadObjectBoolean);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindings.loadImage(this.notificationIcon, viewModelSubtitleGet, 0, 0, 0);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindings.setText(this.notificationTime, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindings.setText(this.notificationTitle, viewModelTitleGet);
        }
    }
}
