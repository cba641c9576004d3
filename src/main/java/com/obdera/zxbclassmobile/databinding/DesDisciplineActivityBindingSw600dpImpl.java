/*
 * Pushes the observable fields of a DesDisplineViewModel into the views of one layout and keeps
 * them in sync. The constructor maps the views, then invalidateAll schedules a first full pass.
 * setViewModel and the per-field change callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, re-reads only the view-model fields the
 * bits cover, re-registers an observer on each field it read, and writes the results to the views.
 * dirtyFlags is the shared state, and after its initializer it is read and changed only inside
 * synchronized(this) blocks.
 */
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
import com.obdera.zxbclassmobile.study.des.entites.DisciplineEntity;

public class DesDisciplineActivityBindingSw600dpImpl extends DesDisciplineActivityBinding {

    /**
     * Null means this layout has no included layouts, so mapBindings collects only this layout's
     * own views.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The title bar carries no binding tag and is found by its view id instead, into slot 9;
        // the constructor hands that slot to the superclass as the title bar.
        viewIdMap.put(R.id.rl_titlebar, 9);
    }

    private final LinearLayout llRoot;

    /**
     * Receives the raw loading value and the listener from the tip field.
     */
    private final EmptyTipView emptyTipView;

    private final AppCompatTextView titleTextView;

    private final ImageButton backButton;

    // bits 0-4: observed fields, bit 5: view model, bit 6: full rebind
    private long dirtyFlags = -1L;

    /**
     * Receives the negation of loading, so it is driven opposite to emptyTipView.
     */
    private final LinearLayout llContent;

    private final TextView pNameView;

    private final TextView courseLableView;

    private final TextView noticeView;

    public DesDisciplineActivityBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout once and returns a 10-slot array indexed by binding slot,
        // which the private constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private DesDisciplineActivityBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4; it must match the slots used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[8]
        );
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the binding tag from each view once the view is held in a field.
        this.llRoot.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleTextView = (AppCompatTextView) bindings[2];
        this.titleTextView.setTag(null);
        this.emptyTipView = (EmptyTipView) bindings[3];
        this.emptyTipView.setTag(null);
        this.llContent = (LinearLayout) bindings[4];
        this.llContent.setTag(null);
        this.pNameView = (TextView) bindings[5];
        this.pNameView.setTag(null);
        this.courseLableView = (TextView) bindings[6];
        this.courseLableView.setTag(null);
        this.noticeView = (TextView) bindings[7];
        this.noticeView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Without this first invalidateAll nothing would reach the views until some field changed;
        // it sets the full-rebind bit and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigning rather than OR-ing is enough here, because 0x40 is contained in
                    // every mask tested in executeBindings (0x60, 0x61, 0x62, 0x64, 0x68, 0x70,
                    // 0x7f), so this one bit redoes every read and every view write.
                    dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. The bits are cleared only when executeBindings
            // starts, so this turns false once a pass has begun.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 40 is the only variable id accepted. setVariable(40, vm) casts and stores vm and returns
        // true; a value of another type under id 40 throws ClassCastException. Any other id
        // returns false and changes nothing.
        if (40 == variableId) {
            setViewModel((com.obdera.zxbclassmobile.study.des.discipline.DesDisplineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.obdera.zxbclassmobile.study.des.discipline.DesDisplineViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x20 is in every view-model mask in executeBindings, so a new view model (or null)
            // re-reads all five fields and both handlers and moves all observers onto the new
            // fields.
            dirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that the variable with id 40 changed before the rebind
        // is requested.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case is the slot passed to updateRegistration in executeBindings: 0 subtitle, 1
        // discipline, 2 loading, 3 tip, 4 title. The handler sets bit 1 << slot and returns true,
        // and that true is what makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onEntityChanged((ObservableField<DisciplineEntity>) object, fieldId);
            case 2 :
                return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onTipChanged((ObservableField<EmptyTipView.OnEmptyViewClickListener>) object, fieldId);
            case 4 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        // A slot outside 0 to 4 was never registered here, so it is ignored and no rebind follows.
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> ObservableField, int fieldId) {
        // fieldId 0 is what ObservableField reports when its whole value is set. Any other id
        // returns false, so no bit is set and no rebind happens.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onEntityChanged(ObservableField<DisciplineEntity> ObservableField, int fieldId) {
        // Same rule for the discipline slot: only a whole-value change sets bit 0x2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onLoadingChanged(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onTipChanged(ObservableField<EmptyTipView.OnEmptyViewClickListener> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onSubtitleChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String pName = null;
        androidx.databinding.ObservableField<com.obdera.zxbclassmobile.study.des.entites.DisciplineEntity> Discipline = null;
        java.lang.String course = null;
        java.lang.String notice = null;
        java.lang.String subtitle = null;
        java.lang.String title = null;
        androidx.databinding.ObservableField<java.lang.String> Title = null;
        java.lang.Boolean loadingGet = null;
        boolean loadingGetTrue = false;
        com.obdera.zxbclassmobile.study.des.discipline.DesDisplineViewModel viewModel = this.viewModel;
        com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> RefreshCommand = null;
        androidx.databinding.ObservableField<java.lang.String> Subtitle = null;
        com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener OnEmptyViewClickListener = null;
        androidx.databinding.ObservableField<com.obdera.zxbclassmobile.app.widget.EmptyTipView.OnEmptyViewClickListener> Tip = null;
        androidx.databinding.ObservableField<java.lang.Boolean> Loading = null;
        com.pritaren.commonlib.binding.GuardedAction ReloadHandler = null;

        // 0x7f covers all seven bits. With none set, no field is read and every local below keeps
        // its null or false default.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The two click handlers are plain reads, not observed fields, so only a new view
            // model or a full rebind (0x60) fetches them again.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshCommand
                        RefreshCommand = viewModel.getRefreshCommand();
                        // read viewModel.reloadHandler
                        ReloadHandler = viewModel.reloadHandler;
                    }
            }
            // 0x61 enters on a subtitle change (bit 0x1), a new view model or a full rebind. For
            // example, a dirtyFlags value of 0x1 enters here and skips the four other field
            // blocks.
            if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subtitle
                            Subtitle = viewModel.getSubtitleField();
                        }
                        // Moves observer slot 0 onto the current subtitle field. When there is no
                        // view model the field is null and the slot is left unobserved, so set()
                        // calls on an old field no longer reach onFieldChange.
                        updateRegistration(0, Subtitle);


                        if (Subtitle != null) {
                            // read viewModel.subtitle.get()
                            subtitle = Subtitle.get();
                        }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.discipline
                            Discipline = viewModel.getDisciplineField();
                        }
                        updateRegistration(1, Discipline);


                        if (Discipline != null) {
                            // read viewModel.discipline.get()
                            com.obdera.zxbclassmobile.study.des.entites.DisciplineEntity disciplineGet = Discipline.get();

                            // A null field or a null entity leaves pName, course and notice null,
                            // and the three views below are then written with null.
                            if (disciplineGet != null) {
                                // read viewModel.discipline.get().getPName()
                                pName = disciplineGet.getPName();
                                // read viewModel.discipline.get().getCourselable()
                                course = disciplineGet.getCourselable();
                                // read viewModel.discipline.get().getNotice()
                                notice = disciplineGet.getNotice();
                            }
                        }
            }
            if ((dirtyFlags & 0x64L) != 0) {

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
            if ((dirtyFlags & 0x68L) != 0) {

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
            if ((dirtyFlags & 0x70L) != 0) {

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
        }

        // Both handlers are null when the view model is null, and they are written that way. The
        // back button gets reloadHandler, and the superclass's titleText gets refreshCommand.
        if ((dirtyFlags & 0x60L) != 0) {

            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.backButton, ReloadHandler, false);
            com.pritaren.commonlib.binding.ClickUtils.bindClick(this.titleText, RefreshCommand, false);
        }

        if ((dirtyFlags & 0x70L) != 0) {

            // The title from slot 4 goes to the toolbar text view, not to titleText.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.titleTextView, title);
        }

        if ((dirtyFlags & 0x64L) != 0) {

            // The two views always get a pair of values: loading TRUE gives TRUE/FALSE, FALSE
            // gives FALSE/TRUE, and null gives null/TRUE.
            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.emptyTipView, loadingGet);


            com.pritaren.commonlib.binding.ClickUtils.setVisible(this.llContent, Boolean.valueOf(loadingGetTrue));
        }

        if ((dirtyFlags & 0x68L) != 0) {

            // A null status is always passed, so only the listener taken from the tip field is
            // applied.
            com.obdera.zxbclassmobile.app.widget.EmptyTipView.bindEmptyView(this.emptyTipView, OnEmptyViewClickListener, (com.obdera.zxbclassmobile.app.widget.EmptyTipView.EmptyStatus) null);
        }

        if ((dirtyFlags & 0x62L) != 0) {

            com.obdera.zxbclassmobile.app.binding.ViewBindings.setText(this.pNameView, pName);



            // The three entity values go through three different ViewBindings adapters, each
            // guarded by the same discipline mask 0x62.
            com.obdera.zxbclassmobile.app.binding.ViewBindings.setVisibleIfNotEmpty(this.courseLableView, course);


            com.obdera.zxbclassmobile.app.binding.ViewBindings.setHtmlText(this.noticeView, notice);
        }

        if ((dirtyFlags & 0x61L) != 0) {

            // The subtitle from slot 0 goes to titleText through the stock TextView adapter. This
            // is the same view that received refreshCommand as its click handler above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
    }
}
