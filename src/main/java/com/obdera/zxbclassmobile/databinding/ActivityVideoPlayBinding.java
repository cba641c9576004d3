/*
 * Declares the two view fields and a bindable PlayViewModel slot for the video play layout. The
 * constructor stores the views it is given after the base class has taken the root and slot count.
 */
package com.obdera.zxbclassmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdera.dlbizplayer.video.BizVideoPlayerView;
import com.obdera.zxbclassmobile.app.widget.EmptyTipView;
import com.obdera.zxbclassmobile.study.studytab.play.PlayViewModel;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  /**
   * These are set once in the constructor.
   */
  public final EmptyTipView emptyView;

  public final BizVideoPlayerView playerView;

  /**
   * Generated setters assign this field and then request a rebind.
   */
  @Bindable
  protected PlayViewModel mViewModel;

  protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyTipView emptyView, BizVideoPlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.playerView = playerView;
  }
}
