/*
 * Base activity over the library's BaseFragmentActivity that supplies the app's title, error and
 * loading widgets. It applies an optional immersive white status bar after creation. The activity
 * is registered with the default EventBus in onCreate and unregistered in onDestroy. Unlike the
 * other bases here, it requests no screen orientation.
 */
package com.obdera.zxbclassmobile.app.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.obdera.baseui.activity.views.BaseErrorView;
import com.obdera.baseui.activity.views.BaseLoadingView;
import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.framework.utils.DeviceUtils;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.widget.EmptyErrorView;
import com.obdera.zxbclassmobile.app.widget.LoadingView;
import com.obdera.zxbclassmobile.app.widget.TitleBar;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.CompositeDisposable;

import org.simple.eventbus.EventBus;

public abstract class BaseModelFragmentActivity extends com.obdera.baseui.activity.BaseFragmentActivity {


    /**
     * Checked once by setupImmersionBar right after super.onCreate, so it must be changed before
     * that call to have any effect.
     */
    protected boolean immersionEnabled = true;

    @Override
    public BaseTitleBar createTitleBar() {
        TitleBar titleBar = new TitleBar(this);
        // The height is a fixed 100 pixels, because FrameLayout params take raw pixels, and the
        // width matches the parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 100);
        titleBar.get_view().setLayoutParams(layoutParams);
        return titleBar;
    }

    @Override
    public BaseErrorView createErrorView() {
        return new EmptyErrorView(this);
    }

    @Override
    public BaseLoadingView createLoadingView() {
        return new LoadingView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupImmersionBar();
        // Registration comes after setup, and onDestroy pairs it with unregister.
        EventBus.getDefault().register(this);
    }

    private CompositeDisposable disposables;

    @Override
    protected void release() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            disposables.dispose();
        }
    }


    protected void setupImmersionBar() {
        if (DeviceUtils.supportsImmersion() && immersionEnabled) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarColor(R.color.white_ffffff)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true, 0.1f)
                    .init();
        }
    }
}
