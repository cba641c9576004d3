package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.widget.EmptyTipView;

/**
 * Binding for this layout. Six observable fields and the view model share one dirty-bit word, and
 * executeBindings writes only the views whose bits are set.
 */
public class DesLitterTeacherActivityBindingSw600dpImpl extends DesLitterTeacherActivityBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The title bar has no binding expression, so it is found by id and stored in slot 8, the
        // last of the nine slots mapBindings fills.
        viewIdMap.put(R.id.rl_titlebar, 8);
    }

    private final RelativeLayout rootLayout;

    private final EmptyTipView emptyTipView;

    private final AppCompatTextView titleTextView;

    private final ImageButton backButton;

    // bits 0-5: observed fields, bit 6: view model, bit 7: full rebind
    private long dirtyFlags = -1L;

    private final LinearLayout llContent;

    private final TextView noticeView;

    private final TextView nameView;

    public DesLitterTeacherActivityBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots in all: 0 to 7 hold views tagged for binding, and 8 holds the title bar
        // located through viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private DesLitterTeacherActivityBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots, matching the registration ids 0 to 5 used in executeBindings.
        super(bindingComponent, root, 6
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[7]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tags used to find each view are cleared once that view has been captured.
        this.rootLayout.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleTextView = (AppCompatTextView) bindings[2];
        this.titleTextView.setTag(null);
        this.emptyTipView = (EmptyTipView) bindings[3];
        this.emptyTipView.setTag(null);
        this.llContent = (LinearLayout) bindings[4];
        this.llContent.setTag(null);
        this.noticeView = (TextView) bindings[5];
        this.noticeView.setTag(null);
        this.nameView = (TextView) bindings[6];
        this.nameView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit alone and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 7 (0x80) is part of every mask in executeBindings, so the next pass
                    // rewrites every view.
                    dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id returns false and changes
        // nothing.
        if (40 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.des.litterteacher.DesLitterTeacherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.obdera.zxbclassmobile.study.des.litterteacher.DesLitterTeacherViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 6 (0x40) is also in every mask, so a new view model rereads all six fields and
            // re-registers their listeners.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot id given to updateRegistration. Slot n sets bit 1 << n; for
        // example, slot 5 sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onTipChanged((ObservableField<EmptyTipView.OnEmptyViewClickListener>) object, fieldId);
            case 4 :
                return onNoticeChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> ObservableField, int fieldId) {
        // Only fieldId 0, a change of the whole field, marks the binding dirty; any other id
        // returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 0 is registered with getNumText, so this bit makes nameView be rewritten (mask
            // 0xc1).
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onSubtitleChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 1 holds the subtitle field, shown in titleView (mask 0xc2).
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onLoadingChanged(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 2 holds the loading field (mask 0xc4).
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onTipChanged(ObservableField<EmptyTipView.OnEmptyViewClickListener> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 3 holds the empty-tip listener field (mask 0xc8).
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onNoticeChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 4 is registered with the title field, so this bit makes titleTextView be
            // rewritten (mask 0xd0).
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onNameChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 5 is registered with getHintText, so this bit makes noticeView be rewritten
            // (mask 0xe0).
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change arriving during this pass then
            // sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> NumText = null;
        androidx.databinding.ObservableField<java.lang.String> HintText = null;
        java.lang.String hintText = null;
        androidx.databinding.ObservableField<java.lang.String> Title = null;
        java.lang.String numText = null;
        java.lang.String title = null;
        java.lang.String subtitle = null;
        java.lang.Boolean loadingGet = null;
        boolean loadingGetTrue = false;
        com.obdera.zxbclassmobile.study.des.litterteacher.DesLitterTeacherViewModel viewModel = this.viewModel;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> RefreshCommand = null;
        com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener OnEmptyViewClickListener = null;
        androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener> Tip = null;
        androidx.databinding.ObservableField<java.lang.Boolean> Loading = null;
        com.pritaren.commonlib.binding.GuardedAction ReloadHandler = null;
        androidx.databinding.ObservableField<java.lang.String> Subtitle = null;

        // 0xff covers all eight bits; when none is set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc0 is the view-model bit 0x40 plus the full-rebind bit 0x80; the click handlers
            // change only with the view model.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshCommand
                        RefreshCommand = viewModel.getRefreshCommand();
                        // read viewModel.reloadHandler
                        ReloadHandler = viewModel.reloadHandler;
                    }
            }
            // 0xc1 = 0x80 | 0x40 | 0x1: a full rebind, a new view model, or a change in slot 0.
            if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.numText
                            NumText = viewModel.getNumText();
                        }
                        // Registering before reading lets later set() calls on this field reach
                        // onFieldChange. With a null view model, null is registered and slot 0
                        // stops listening.
                        updateRegistration(0, NumText);


                        if (NumText != null) {
                            // read viewModel.numText.get()
                            numText = NumText.get();
                        }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subtitle
                            Subtitle = viewModel.getSubtitleField();
                        }
                        updateRegistration(1, Subtitle);


                        if (Subtitle != null) {
                            // read viewModel.subtitle.get()
                            subtitle = Subtitle.get();
                        }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            Loading = viewModel.getLoadingField();
                        }
                        updateRegistration(2, Loading);


                        if (Loading != null) {
                            // read viewModel.loading.get()
                            loadingGet = Loading.get();
                        }


                        // read !viewModel.loading.get()
                        loadingGetTrue = !ViewDataBinding.safeUnbox(loadingGet);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tip
                            Tip = viewModel.getEmptyTipField();
                        }
                        updateRegistration(3, Tip);


                        if (Tip != null) {
                            // read viewModel.tip.get()
                            OnEmptyViewClickListener = Tip.get();
                        }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            Title = viewModel.getTitleField();
                        }
                        updateRegistration(4, Title);


                        if (Title != null) {
                            // read viewModel.title.get()
                            title = Title.get();
                        }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hintText
                            HintText = viewModel.getHintText();
                        }
                        updateRegistration(5, HintText);


                        if (HintText != null) {
                            // read viewModel.hintText.get()
                            hintText = HintText.get();
                        }
            }
        }

        // Click handlers are rebound only when the view model changes or a full rebind is flagged.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.backButton, ReloadHandler, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.titleView, RefreshCommand, false);
        }

        if ((dirtyFlags & 0xd0L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.titleTextView, title);
        }

        if ((dirtyFlags & 0xc4L) != 0) {

            // The empty tip view gets the raw, possibly null, Boolean. llContent gets its
            // negation, with null counted as false.
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.emptyTipView, loadingGet);


            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.llContent, Boolean.valueOf(loadingGetTrue));
        }

        if ((dirtyFlags & 0xc8L) != 0) {

            // No status is passed; only the listener from the tip field is applied.
            com.obdera.zxbclassmobile.app.widget.EmptyTipView.bindEmptyView(this.emptyTipView, OnEmptyViewClickListener, (com.obdera.zxbclassmobile.app.widget.EmptyTipView.EmptyStatus) null);
        }

        if ((dirtyFlags & 0xe0L) != 0) {

            // noticeView shows the hint text from slot 5, not a notice field.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.noticeView, hintText);
        }

        if ((dirtyFlags & 0xc1L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.nameView, numText);
        }

        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
    }
}
