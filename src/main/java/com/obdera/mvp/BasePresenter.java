/*
 * The constructor builds the model through the subclass's initModel, and attachView stores the
 * view. detachView disposes both the shared container's members and every tagged group.
 */
package com.obdera.mvp;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * MVP 中的 Presenter 基类：持有视图和数据层，并在 detachView 时取消所有订阅。
 */
public abstract class BasePresenter {

    protected static final String TAG = "BasePresenter";

    protected BaseView view;

    protected BaseModel model;

    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final Map<String, CompositeDisposable> taggedDisposables = new HashMap<>();

    public BasePresenter() {
        // initModel runs inside the superclass constructor, before subclass field initializers, so
        // it cannot rely on subclass fields.
        model = initModel();
    }

    /**
     * 创建数据层
     */
    public abstract BaseModel initModel();

    public void attachView(BaseView view) {
        this.view = view;
    }

    /**
     * 解除视图并取消全部订阅
     */
    public void detachView() {
        // clear keeps the shared container usable after detaching. Tagged groups are disposed and
        // the map is emptied, so a later addDisposable starts a fresh group.
        compositeDisposable.clear();
        for (CompositeDisposable disposables : taggedDisposables.values()) {
            disposables.dispose();
        }
        taggedDisposables.clear();
        view = null;
    }

    /**
     * 按标签保存订阅，detachView 时一并取消
     */
    public void addDisposable(String tag, Disposable disposable) {
        CompositeDisposable disposables = taggedDisposables.get(tag);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            taggedDisposables.put(tag, disposables);
        }
        disposables.add(disposable);
    }
}
