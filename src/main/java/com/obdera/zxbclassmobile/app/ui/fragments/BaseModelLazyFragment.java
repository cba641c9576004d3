/*
 * Extends LazyFragment with the same host binding as BaseModelFragment, and disposes its
 * CompositeDisposable in onDestroy once one has been set.
 */
package com.obdera.zxbclassmobile.app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.obdera.baseui.fragment.LazyFragment;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseModelLazyFragment extends LazyFragment {
    protected FragmentActivity activity;
    private CompositeDisposable disposables;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field starts null, so dispose runs only after a container has been assigned.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        bindActivity(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            bindActivity(activity);
        }
    }

    protected void bindActivity(Context context) {
        // Requires a FragmentActivity host; any other Context fails the cast.
        activity = (FragmentActivity) context;
    }
}
