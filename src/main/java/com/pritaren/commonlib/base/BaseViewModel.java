/*
 * Records the screen as a LifecycleProvider and turns requests for UI work into one-off events on
 * a UIChangeLiveData the screen observes: loading, toasts, network errors, activity starts carried
 * as key-value maps, finish, back and numeric codes. Each instance registers with ViewModelManager
 * when built and leaves it in onCleared. The lifecycle callbacks and reload are empty hooks for
 * subclasses.
 */
package com.pritaren.commonlib.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pritaren.commonlib.manager.ViewModelManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the view models: it follows its screen's lifecycle and asks the screen for UI work
 * (loading, toasts, navigation, closing) through the events of {@link UIChangeLiveData}, which
 * the base screens observe.
 *
 * @param <M> the request model of the view model
 */
public class BaseViewModel<M> extends AndroidViewModel implements LifecycleObserver {

    /**
     * One instance for the model's whole life; getUiChange and getUiEvents both return it, so a
     * screen observing through either sees the same events.
     */
    private final UIChangeLiveData uiChange = new UIChangeLiveData();
    /**
     * Null until the screen calls bindLifecycleProvider; getActivity returns null until then.
     */
    private LifecycleProvider<?> lifecycleProvider;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        // Registration here is undone in onCleared, so the manager holds this model from
        // construction until the framework clears it.
        ViewModelManager.getInstance().add(this);
    }

    public UIChangeLiveData getUiChange() {
        return uiChange;
    }

    /** The same events as {@link #getUiChange()}. */
    public UIChangeLiveData getUiEvents() {
        return uiChange;
    }

    public void bindLifecycleProvider(LifecycleProvider<?> lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    /** The same as {@link #bindLifecycleProvider}. */
    public void injectLifecycleProvider(LifecycleProvider<?> lifecycleProvider) {
        bindLifecycleProvider(lifecycleProvider);
    }

    public LifecycleProvider getLifecycleProvider() {
        return lifecycleProvider;
    }

    /** The activity of the screen bound to this view model, or null. */
    public Activity getActivity() {
        // An Activity provider is the activity itself; a Fragment provider gives its host, which
        // is null while the fragment is not attached; any other provider, or none, gives null.
        if (lifecycleProvider instanceof Activity) {
            return (Activity) lifecycleProvider;
        }
        if (lifecycleProvider instanceof Fragment) {
            return ((Fragment) lifecycleProvider).getActivity();
        }
        return null;
    }

    /** Called by the screen once its views are set up. */
    public void onViewReady() {
    }

    /** The same as {@link #onViewReady()}, called by the fragment screens. */
    public void onViewCreated() {
        onViewReady();
    }

    public void showLoading() {
        // Posts an empty message rather than null.
        showLoading("");
    }

    public void showLoading(String message) {
        // postValue may run on any thread; LiveData later calls setValue on the main thread, which
        // arms SingleLiveEvent's pending flag. Several posts before that call collapse into the
        // last one.
        uiChange.showLoadingEvent.postValue(message);
    }

    public void dismissLoading() {
        uiChange.dismissLoadingEvent.postValue(null);
    }

    public void showToast(String message) {
        uiChange.toastEvent.postValue(message);
    }

    public void showNoNetwork() {
        uiChange.netErrorEvent.postValue(null);
    }

    /**
     * Loading is dismissed first, so an error also ends any loading state shown.
     */
    public void showError(String message) {
        dismissLoading();
        showToast(message);
    }

    public void showContent() {
        dismissLoading();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * Sends a map rather than an intent: key CLASS holds the target class and key BUNDLE the
     * extras, left out entirely when bundle is null, so observers must allow a missing BUNDLE.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put("CLASS", clz);
        if (bundle != null) {
            params.put("BUNDLE", bundle);
        }
        uiChange.startActivityEvent.postValue(params);
    }

    public void navigateTo(Class<?> clz) {
        startActivity(clz, null);
    }

    public void navigateTo(Class<?> clz, Bundle bundle) {
        startActivity(clz, bundle);
    }

    /** Opens the fragment named by its canonical class name in the container activity. */
    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    /**
     * Map keys are CANONICAL_NAME for the fragment class name and BUNDLE, again only when
     * non-null; for example startContainerActivity("a.B") posts {CANONICAL_NAME=a.B}.
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put("CANONICAL_NAME", canonicalName);
        if (bundle != null) {
            params.put("BUNDLE", bundle);
        }
        uiChange.startContainerActivityEvent.postValue(params);
    }

    public void finish() {
        uiChange.finishEvent.postValue(null);
    }

    public void dismissPage() {
        finish();
    }

    public void onBackPressed() {
        uiChange.backPressedEvent.postValue(null);
    }

    public void showDraft() {
        uiChange.showDraftEvent.postValue(null);
    }

    public void openUrl(String url) {
        uiChange.openUrlEvent.postValue(url);
    }

    /** Sends an event code to the screen. */
    public void postEvent(int code) {
        // Codes travel as boxed Integers; the meaning of each code is agreed between the view
        // model and its screen.
        uiChange.codeEvent.postValue(code);
    }

    /** Asks for the data again; a view model that loads data overrides this. */
    public void reload() {
    }

    /**
     * These hooks run only if the screen adds this object to its Lifecycle as an observer; here
     * they do nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    /** Called by the screen when it goes away; frees what the view model holds. */
    public void release() {
        // Separate from onCleared: it runs when the screen calls it, and subclasses free resources
        // in onReleaseResources.
        onReleaseResources();
    }

    protected void onReleaseResources() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Undoes the registration made in the constructor.
        ViewModelManager.getInstance().remove(this);
    }

    /**
     * The UI events a view model sends to its screen.
     */
    public static class UIChangeLiveData {
        /**
         * Each event is its own SingleLiveEvent, so a value is delivered once per set and a
         * returning observer does not replay it.
         */
        private final SingleLiveEvent<String> showLoadingEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissLoadingEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> startContainerActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> backPressedEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Object> netErrorEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<String> toastEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> permissionDeniedEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> showDraftEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<String> openUrlEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Integer> codeEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> getShowLoadingEvent() {
            return showLoadingEvent;
        }

        public SingleLiveEvent<Void> getDismissLoadingEvent() {
            return dismissLoadingEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartContainerActivityEvent() {
            return startContainerActivityEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }

        public SingleLiveEvent<Void> getBackPressedEvent() {
            return backPressedEvent;
        }

        public SingleLiveEvent<Object> getNetErrorEvent() {
            return netErrorEvent;
        }

        /**
         * Returns the same object as getNetErrorEvent; observers attached through both getters
         * share one pending flag, so each event reaches only the first of them to run.
         */
        public SingleLiveEvent<Object> getNetworkErrorEvent() {
            return netErrorEvent;
        }

        public SingleLiveEvent<String> getToastEvent() {
            return toastEvent;
        }

        public SingleLiveEvent<Void> getPermissionDeniedEvent() {
            return permissionDeniedEvent;
        }

        public SingleLiveEvent<Void> getShowDraftEvent() {
            return showDraftEvent;
        }

        public SingleLiveEvent<String> getOpenUrlEvent() {
            return openUrlEvent;
        }

        public SingleLiveEvent<Integer> getCodeEvent() {
            return codeEvent;
        }
    }
}
