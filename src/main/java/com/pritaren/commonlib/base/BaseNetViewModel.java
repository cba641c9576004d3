/*
 * Base view model that owns a request model of type M and exposes two guarded actions, both of
 * which end in reload by default. The model is created in the constructor. It receives the
 * lifecycle provider when bindLifecycleProvider runs, and onInitialized is called after that.
 */
package com.pritaren.commonlib.base;

import android.app.Application;

import androidx.annotation.NonNull;

import com.pritaren.commonlib.binding.ClickAction;
import com.pritaren.commonlib.binding.GuardedAction;
import com.pritaren.commonlib.utils.NetworkUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.WeakHashMap;

/**
 * viewmodel
 *
 */

public abstract class BaseNetViewModel<M extends ApiRequestMode> extends BaseViewModel<M> {

    /**
     * reloadHandler goes through retry, while loadHandler goes through loadData and refreshData;
     * overriding either method changes only that path.
     */
    public GuardedAction reloadHandler = new GuardedAction<>(new ClickAction() {
        @Override
        public void call() {
            retry();
        }
    });

    public GuardedAction loadHandler = new GuardedAction<>(() -> {
        loadData();
    });

    public M model;

    /**
     * Instantiates a new view model.
     *
     * @param application the application
     */
    public BaseNetViewModel(@NonNull Application application) {
        super(application);
        // createModel runs inside this constructor, before the subclass's own fields are
        // initialized, so it must not depend on them.
        model = createModel();
    }

    @Override
    public void bindLifecycleProvider(LifecycleProvider<?> lifecycleProvider) {
        super.bindLifecycleProvider(lifecycleProvider);
        // The model gets the provider before onInitialized is called, so it already has one when
        // onInitialized runs.
        model.setLifecycleProvider(getLifecycleProvider());
        onInitialized();
    }

    protected boolean interceptNoNetwork() {
        // A true result means there is no connection and showNoNetwork has already been called.
        if (!NetworkUtils.isConnected(getApplication())) {
            showNoNetwork();
            return true;
        }
        return false;
    }

    public void retry() {
        reload();
    }

    private void loadData() {
        refreshData();
    }

    protected void refreshData() {
        reload();
    }

    protected abstract M createModel() ;

    /**
     * 初始化相关配置
     */
    public void onInitialized() {
    }

    /**
     * 结束相关配置
     */
    public void onFinalized() {
    }

    @Override
    public void release() {
    }

    /**
     * 接收事件，默认不处理
     *
     * @param type the type
     * @param extras extras
     */
    protected void onEventReceived(int type, WeakHashMap<String, Object> extras) {

    }

}
