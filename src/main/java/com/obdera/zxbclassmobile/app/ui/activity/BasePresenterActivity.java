/*
 * MVP base activity over the app's BaseFragmentActivity. Once setContentView has inflated the
 * layout, it builds the presenter from the subclass factory and attaches this activity as its
 * view, then detaches it in onDestroy. It supplies the app's title, error and loading widgets and,
 * on KitKat and above, an optional immersive white status bar. The extra and release hooks are
 * left empty.
 */
package com.obdera.zxbclassmobile.app.ui.activity;

import android.os.Build;

import com.obdera.baseui.activity.views.BaseErrorView;
import com.obdera.baseui.activity.views.BaseLoadingView;
import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.mvp.BasePresenter;
import com.obdera.mvp.BaseView;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.widget.EmptyErrorView;
import com.obdera.zxbclassmobile.app.widget.LoadingView;
import com.obdera.zxbclassmobile.app.widget.TitleBar;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 描    述：（提供简单的MvpActivity）
 */
public abstract class BasePresenterActivity<T extends BasePresenter> extends BaseFragmentActivity implements BaseView {

    /**
     * Null until setContentView runs inflateContent, so it is not available during initData or
     * initListener unless those call setContentView first.
     */
    protected T presenter;

    @Override
    protected void initStatusBar() {
        // Runs from the parent onCreate. The field below is initialized at construction, so it is
        // already true here unless a subclass changed it earlier.
        if (immersionEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ImmersionBar
                    .with(this)
                    .transparentStatusBar()
                    .statusBarColor(R.color.white)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true, 0.1f)
                    .init();
        }
    }

    @Override
    protected void initExtra() {

    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void inflateContent(int resLayoutId) {
        // The parent inflation runs first, so the content and helper views exist before the
        // presenter is attached.
        super.inflateContent(resLayoutId);
        //创建Presenter
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public BaseTitleBar createTitleBar() {
        return new TitleBar(this);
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
    protected void onDestroy() {
        super.onDestroy();
        // ImmersionBar 3.x releases itself when the activity is destroyed.
        // presenter is null when createPresenter returned null or setContentView was never called.
        if (presenter != null) {
            presenter.detachView();
        }
    }


    /**
     * 创建Presenter
     */
    protected abstract T createPresenter();

    /**
     * Declared last but initialized at construction, before onCreate calls initStatusBar.
     */
    protected boolean immersionEnabled = true;

}
