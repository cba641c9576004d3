/*
 * Supplies the standard title bar and empty/error view for the template base, no loading view, and
 * keeps the host as a FragmentActivity. RxJava subscriptions added by subclasses are grouped and
 * disposed together when the fragment is destroyed.
 */
package com.obdera.zxbclassmobile.app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.obdera.baseui.activity.views.BaseErrorView;
import com.obdera.baseui.activity.views.BaseLoadingView;
import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.zxbclassmobile.app.widget.EmptyErrorView;
import com.obdera.zxbclassmobile.app.widget.TitleBar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseModelFragment extends BaseFragment {
    protected FragmentActivity activity;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public BaseTitleBar createTitleBar() {
        return new TitleBar(getContext());
    }

    @Override
    public BaseErrorView createErrorView() {
        return new EmptyErrorView(getContext());
    }

    @Override
    public BaseLoadingView createLoadingView() {
        // Null means setupContentView adds no loading view.
        return null;
    }

    /**
     * Disposed in onDestroy, so subscriptions live until the fragment is destroyed, not just its
     * view; anything added after that is disposed at once.
     */
    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        bindActivity(context);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below Android M this override binds too; both paths store the host in the same field.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            bindActivity(activity);
        }
    }

    protected void bindActivity(Context context) {
        // Throws ClassCastException if the host is not a FragmentActivity.
        activity = (FragmentActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
