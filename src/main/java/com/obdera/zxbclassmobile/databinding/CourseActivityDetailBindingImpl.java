/*
 * Binds the course detail views to a CourseDetailViewModel by turning changes into bits in
 * mDirtyFlags and pushing only the values whose bits are set. setViewModel and invalidateAll set a
 * bit directly and request a rebind. Observables registered in slots 0–4 report changes through
 * onFieldChange, which sets the bit for that slot. executeBindings takes and clears the bits,
 * re-reads the affected getters and re-registers their observables. It then applies click
 * commands, refresh handling, the badge count, the cart and sign-up button states and the
 * RecyclerView adapter. Every read or write of mDirtyFlags happens inside a block synchronized on
 * this.
 */
package com.obdera.zxbclassmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseActivityDetailBindingImpl extends CourseActivityDetailBinding  {

  /**
   * Null because the layout has no included layouts to map.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps a view id to its index in the bindings array. Each entry is at index 11–20, so
   * mapBindings stores the view with id appbar at bindings[14].
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_titlebar, 11);
    sViewsWithIds.put(R.id.rl_bottom_layout, 12);
    sViewsWithIds.put(R.id.main_content, 13);
    sViewsWithIds.put(R.id.appbar, 14);
    sViewsWithIds.put(R.id.main_collapsing, 15);
    sViewsWithIds.put(R.id.toolbar, 16);
    sViewsWithIds.put(R.id.banner, 17);
    sViewsWithIds.put(R.id.tv_indicatior, 18);
    sViewsWithIds.put(R.id.ll_tab_layout, 19);
    sViewsWithIds.put(R.id.tablayout, 20);
  }
  // views
  private final RelativeLayout mboundView0;
  /**
   * These are the views at indices 0–3, 5–7, 9 and 10. Only this class binds them, so they stay
   * private; indices 4 and 8 become the public priceText and recyclerView.
   */
  private final ImageButton mboundView1;
  private final LinearLayout mboundView10;
  private final AppCompatImageView mboundView2;
  private final AppCompatTextView mboundView3;
  private final AppCompatTextView mboundView5;
  private final AppCompatTextView mboundView6;
  private final SmartRefreshLayout mboundView7;
  private final LinearLayout mboundView9;

  public CourseActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 21 is the size of the bindings array, covering every index from 0 to 20 that the constructor
    // reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private CourseActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 must match the five slots handled by onFieldChange (cases 0–4). Each public view is cast
    // from its index; for example, bindings[8] becomes recyclerView and bindings[4] becomes
    // priceText.
    super(bindingComponent, root, 5
        , (com.google.android.material.appbar.AppBarLayout) bindings[14]
        , (com.youth.banner.Banner) bindings[17]
        , (android.widget.LinearLayout) bindings[19]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[15]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[11]
        , (com.androidkun.xtablayout.XTabLayout) bindings[20]
        , (androidx.appcompat.widget.Toolbar) bindings[16]
        , (android.widget.TextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag mapBindings relied on to place this view in the array; the next ten calls do
    // the same for the other bound views.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageButton) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.widget.LinearLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView9 = (android.widget.LinearLayout) bindings[9];
    this.mboundView9.setTag(null);
    this.recyclerView.setTag(null);
    this.priceText.setTag(null);
    // Attaches this binding to the root view so the binding can be looked up from that view later.
    setRootTag(root);
    // Schedules a first full pass, so every view is bound even before any view model has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is flag 6, and every mask in executeBindings includes it (0x7f, 0x61, 0x70, 0x60,
        // 0x62, 0x64, 0x68). Assigning it instead of OR-ing therefore still refreshes every view.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // mDirtyFlags starts as all ones, so this reports true until the first executeBindings
        // clears it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns false for any id other than 74, which tells the caller that this binding holds no
    // such variable.
    boolean variableSet = true;
    // 74 is the binding id of the viewModel variable
    if (74 == variableId) {
      setViewModel((com.obdera.zxbclassmobile.course.coursedetail.CourseDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.obdera.zxbclassmobile.course.coursedetail.CourseDetailViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // Bit 0x20 is also in every mask, so a new view model makes the next pass re-read every
        // getter and move every registration to the new observables.
        mDirtyFlags |= 0x20L;
    }
    // Tells listeners of this binding that variable 74 changed; requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(74);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Slots 0–4 set bits 0x1, 0x2, 0x4, 0x8
    // and 0x10, and any other slot returns false so no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCountValue((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelFlagValue((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelSecondFlagValue((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelDetailValue((androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.CourseDetailBean>) object, fieldId);
      case 4 :
        return onChangeViewModelList((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
    }
    return false;
  }
  /**
   * Only a change reported with field id 0, meaning the whole observable changed, sets the bit and
   * returns true. Any other id is ignored. The four handlers below follow the same rule.
   */
  private boolean onChangeViewModelCountValue(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCountValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFlagValue(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlagValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSecondFlagValue(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSecondFlagValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDetailValue(androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.CourseDetailBean> ViewModelDetailValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeroes the bits in one locked step. A change that arrives while the pass runs
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A local copy keeps the whole pass on one view model even if setViewModel is called
    // meanwhile.
    com.obdera.zxbclassmobile.course.coursedetail.CourseDetailViewModel viewModel = this.viewModel;
    // These defaults are what the views receive when the view model, or a value read from it, is
    // null.
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelSecondFlagValue = null;
    com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelCarCommand = null;
    com.obdera.zxbclassmobile.course.entities.CourseDetailBean viewModelDetailValueGet = null;
    androidx.databinding.ObservableField<com.obdera.zxbclassmobile.course.entities.CourseDetailBean> viewModelDetailValue = null;
    me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelListItemBinding = null;
    int viewModelCountValueGet = 0;
    com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelAddCartCommand = null;
    int viewModelDetailValueGetBuyStatus1 = 0;
    com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelRefreshCommand = null;
    me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> viewModelList = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelFlagValue = null;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelCountValue = null;
    com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelLoginCommand = null;
    com.obdera.zxbclassmobile.app.adapter.CommonRecyclerViewAdapter viewModelAdapter = null;
    boolean viewModelSecondFlagValueGet = false;
    com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelBuyCommand = null;
    com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelFeedBackCommand = null;
    com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelLiveChatCommand = null;
    boolean viewModelFlagValueGet = false;
    com.pritaren.commonlib.binding.GuardedAction<java.lang.Object> viewModelCloseCommand = null;

    // 0x7f covers all seven bits. A pass with none of them set reads nothing from the view model.
    if ((dirtyFlags & 0x7fL) != 0) {


        // 0x61 is count, view model and full invalidation. A count change sets 0x1, and 0x1 & 0x61
        // is non-zero, so it is re-read; a change that sets only 0x2 skips this block.
        if ((dirtyFlags & 0x61L) != 0) {
          viewModelCountValue = null;
          if (viewModel != null) {
            viewModelCountValue = viewModel.getOrderCarNum();
          }
          // Moves slot 0's listener to whatever observable getOrderCarNum now returns; a null
          // observable leaves nothing registered in that slot.
          updateRegistration(0, viewModelCountValue);
          // safeUnbox turns a missing or null Integer into 0, so the badge gets 0 instead of
          // throwing.
          viewModelCountValueGet = ViewDataBinding.safeUnbox(viewModelCountValue != null ? viewModelCountValue.get() : null);
        }
        // The item binding, list and adapter are read together because setAdapter needs all three.
        // Only the list is observed (slot 4); the other two are re-read only when the view model
        // is replaced or everything is invalidated.
        if ((dirtyFlags & 0x70L) != 0) {


          viewModelListItemBinding = null;
          viewModelList = null;
          viewModelAdapter = null;
          if (viewModel != null) {
            viewModelListItemBinding = viewModel.getItemBinding();
            viewModelList = viewModel.getItems();
            viewModelAdapter = viewModel.getAdapter();
          }
          updateRegistration(4, viewModelList);
        }
        // The commands are not observable, so they are fetched only on mask 0x60: a new view model
        // or a full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {


          if (viewModel != null) {
            viewModelCarCommand = viewModel.getAddToCartCommand();
            viewModelAddCartCommand = viewModel.getShoppingCarCommand();
            viewModelLoginCommand = viewModel.getConfirmOrderCommand();
            viewModelCloseCommand = viewModel.getCloseCommand();
            viewModelBuyCommand = viewModel.getBackCommand();
            viewModelRefreshCommand = viewModel.getLoadData();
            viewModelFeedBackCommand = viewModel.getFeedbackCommand();
            viewModelLiveChatCommand = viewModel.getChatCommand();
          }
        }
        if ((dirtyFlags & 0x62L) != 0) {


          viewModelFlagValue = null;
          if (viewModel != null) {
            viewModelFlagValue = viewModel.getRefreshing();
          }
          updateRegistration(1, viewModelFlagValue);
          viewModelFlagValueGet = ViewDataBinding.safeUnbox(viewModelFlagValue != null ? viewModelFlagValue.get() : null);
        }
        if ((dirtyFlags & 0x64L) != 0) {


          viewModelSecondFlagValue = null;
          if (viewModel != null) {
            viewModelSecondFlagValue = viewModel.getInCart();
          }
          updateRegistration(2, viewModelSecondFlagValue);
          viewModelSecondFlagValueGet = ViewDataBinding.safeUnbox(viewModelSecondFlagValue != null ? viewModelSecondFlagValue.get() : null);
        }
        if ((dirtyFlags & 0x68L) != 0) {


          viewModelDetailValue = null;
          if (viewModel != null) {
            viewModelDetailValue = viewModel.getCourseDetail();
          }
          updateRegistration(3, viewModelDetailValue);


          // The buy status stays 0 when either the observable or the CourseDetailBean it holds is
          // null.
          if (viewModelDetailValue != null) {
            viewModelDetailValueGet = viewModelDetailValue.get();
          }
          if (viewModelDetailValueGet != null) {
            viewModelDetailValueGetBuyStatus1 = viewModelDetailValueGet.getBuy_status();
          }
        }
    }
    // Each click view gets the command read above: mboundView1 gets getFeedbackCommand,
    // mboundView10 getCloseCommand, mboundView2 getBackCommand, mboundView3 getShoppingCarCommand,
    // mboundView5 getAddToCartCommand, mboundView9 getChatCommand and priceText
    // getConfirmOrderCommand.
    if ((dirtyFlags & 0x60L) != 0) {

      com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView1, viewModelFeedBackCommand, false);
      com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView10, viewModelCloseCommand, false);
      com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView2, viewModelBuyCommand, false);
      com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView3, viewModelAddCartCommand, false);
      com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView5, viewModelCarCommand, false);
      // The refresh layout's first action is getLoadData; the second action is passed as null.
      com.obdera.zxbclassmobile.app.binding.ViewBindings.setRefreshListeners(this.mboundView7, viewModelRefreshCommand, (com.pritaren.commonlib.binding.GuardedAction) null);
      com.pritaren.commonlib.binding.ClickUtils.bindClick(this.mboundView9, viewModelLiveChatCommand, false);
      com.pritaren.commonlib.binding.ClickUtils.bindClick(this.priceText, viewModelLoginCommand, false);
    }
    if ((dirtyFlags & 0x64L) != 0) {

      // mboundView5 gets both the add-to-cart click and this state from getInCart, defaulting to
      // false.
      com.obdera.zxbclassmobile.course.CourseViewUtils.setCartButtonState(this.mboundView5, viewModelSecondFlagValueGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      // Shows the getOrderCarNum value on mboundView6, or 0 when it is missing.
      com.obdera.zxbclassmobile.course.CourseViewUtils.setBadgeCount(this.mboundView6, viewModelCountValueGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {

      // Passes the getRefreshing value to the refresh layout; a missing value counts as false.
      com.obdera.zxbclassmobile.app.binding.ViewBindings.finishRefresh(this.mboundView7, viewModelFlagValueGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {

      // Item ids, view holder factory and diff config are all passed as null, so only the item
      // binding, the list and the view model's adapter are supplied.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelListItemBinding), viewModelList, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
    }
    if ((dirtyFlags & 0x68L) != 0) {

      // priceText gets its state from the buy status, or 0 when no detail is loaded. It also
      // carries the getConfirmOrderCommand click bound above.
      com.obdera.zxbclassmobile.course.CourseViewUtils.setSignUpButtonState(this.priceText, viewModelDetailValueGetBuyStatus1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.badgeCount
      flag 1 (0x2L): viewModel.refreshing
      flag 2 (0x4L): viewModel.cartState
      flag 3 (0x8L): viewModel.courseDetail
      flag 4 (0x10L): viewModel.items
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
    flag mapping end*/
}
