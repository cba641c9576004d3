/*
 * Abstract base for a data-binding layout. It exposes an avatar image and two text views as final
 * public fields, and it holds the bindable head view model that a concrete subclass renders into
 * those views.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.mine.positivepower.PositiveEnergyHeadViewModel;
import com.pritaren.commonlib.view.connerlayout.RoundImageView;

public abstract class ItemPositiveEnergyHeadBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final AppCompatTextView energyDescText;

  @NonNull
  public final AppCompatTextView energyValueText;

  /**
   * Protected so that a subclass can assign it in its setter and read it when binding; this base
   * never reads or writes it.
   */
  @Bindable
  protected PositiveEnergyHeadViewModel viewModel;

  protected ItemPositiveEnergyHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView avatarImage, AppCompatTextView energyDescText,
      AppCompatTextView energyValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.energyDescText = energyDescText;
    this.energyValueText = energyValueText;
  }
}
