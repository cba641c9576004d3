/*
 * Builds each fragment's view from a shared template: a title-bar frame and a content frame, with
 * the subclass layout plus optional error and loading views stacked in the content frame.
 * onCreateView hands control to initData, and a subclass that calls initBaseLayout from there gets
 * the template returned as its view; otherwise the default Fragment view is used. onDestroyView
 * drops the view, so the template is rebuilt through initData on the next onCreateView.
 */
package com.obdera.zxbclassmobile.app.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obdera.baseui.activity.views.BaseErrorView;
import com.obdera.baseui.activity.views.BaseLoadingView;
import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.zxbclassmobile.R;

/**
 * 基于模板布局的基类Fragment
 */
public abstract class BaseFragment extends Fragment {
    private ViewGroup container;
    private Context context;
    private FrameLayout titleBarContainer;
    private FrameLayout contentContainer;
    private View rootView;
    protected String logTag = BaseFragment.class.getSimpleName();
    protected LayoutInflater layoutInflater;
    protected BaseTitleBar titleBar;
    protected BaseErrorView errorView;
    protected BaseLoadingView loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the application context rather than the activity itself.
        context = getActivity().getApplicationContext();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Saved before initData because initBaseLayout, called from it, inflates with this
        // inflater and container.
        layoutInflater = inflater;
        this.container = container;
        initData(savedInstanceState);
        // rootView is non-null here only if initData called initBaseLayout.
        if (rootView == null)
            return super.onCreateView(inflater, container, savedInstanceState);
        else
            return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the next onCreateView has to rebuild the template through initData.
        rootView = null;
        container = null;
        layoutInflater = null;
    }

    public void initBaseLayout(int layoutResId) {
        // Inflated with attachToRoot false, because the fragment framework attaches whatever view
        // onCreateView returns.
        rootView = layoutInflater.inflate(R.layout.activity_base, container, false);
        titleBarContainer = (FrameLayout) findViewById(R.id.base_title);
        contentContainer = (FrameLayout) findViewById(R.id.base_content);
        setupContentView(layoutResId);
    }

    protected void setupContentView(int layoutResId) {
        titleBar = createTitleBar();
        errorView = createErrorView();
        loadingView = createLoadingView();
        if (titleBar != null) {
            titleBarContainer.addView(titleBar.get_view());
        }
        // Inflated with a null parent, so the root's layout_* attributes get no parent to apply
        // to.
        View root = layoutInflater.inflate(layoutResId, null);
        contentContainer.addView(root);
        if (errorView != null) {
            errorView.hideView();
            // Added after the content, so the FrameLayout draws it on top; it starts hidden.
            contentContainer.addView(errorView.get_view());
        }
        if (loadingView != null) {
            loadingView.hideView();
            // Added last and hidden, so when shown it covers both the content and the error view.
            contentContainer.addView(loadingView.get_view());
        }
    }

    public abstract BaseTitleBar createTitleBar();

    public abstract BaseErrorView createErrorView();

    public abstract BaseLoadingView createLoadingView();

    /**
     * Returns null until initBaseLayout has inflated the template, and again after onDestroyView.
     */
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    protected abstract void initData(@Nullable Bundle savedInstanceState);

}
