/*
 * Sends bind, unbind and bind-status requests through WxBindApi and reports each outcome to the
 * LoginBindView. Every request uses a raw anonymous Observer that adds its Disposable to the
 * presenter's compositeDisposable and shows loading on subscribe. Each Observer casts every item
 * to BindOrUnbindEntity and hands it to a local onResult. Network errors show one fixed message,
 * and hideLoading can run twice per request because both onResult and onComplete call it.
 */
package com.obdera.zxbclassmobile.login.presenter;

import com.obdera.mvp.BaseModel;
import com.obdera.mvp.BasePresenter;
import com.obdera.zxbclassmobile.login.model.WxBindApi;
import com.obdera.zxbclassmobile.login.model.WxBindRepository;
import com.obdera.zxbclassmobile.login.entities.BindOrUnbindEntity;
import com.obdera.zxbclassmobile.login.view.contract.LoginBindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginBindPresenter extends BasePresenter {
    @Override
    public BaseModel initModel() {
        return createModel();
    }

    /**
     * A fresh WxBindRepository is built on each call, while the requests below go through
     * WxBindApi instead of this model.
     */
    public WxBindRepository createModel() {
        return new WxBindRepository();
    }

    /**
     * 账号绑定
     */
    public void bindAccount(String wxUnionID){
        // Only a non-null entity whose isSuccess is true sets the bound state; a failed bind
        // leaves the view's state as it was.
        WxBindApi.getInstance().bindWx(wxUnionID, new Observer() {

            @Override
            public void onNext(Object o) {
                onResult((BindOrUnbindEntity)o);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the Disposable in compositeDisposable lets the presenter cancel this
                // request along with its others.
                LoginBindPresenter.this.compositeDisposable.add(d);
                ((LoginBindView) view).showLoading();
            }

            public void onResult(BindOrUnbindEntity bindOrUnbindEntity) {
                if(bindOrUnbindEntity!=null && bindOrUnbindEntity.isSuccess()){
                    //成功
                    if(bindOrUnbindEntity!=null){
                        ((LoginBindView) view).setBindStatus(true);
                    }
                }
                ((LoginBindView) view).hideLoading();
            }

            // The same message is used for all three requests, with no detail taken from the
            // Throwable.
            @Override
            public void onError(Throwable e) {
                ((LoginBindView) view).showMessage("网络请求失败，请稍后重试");
                ((LoginBindView) view).hideLoading();
            }

            @Override
            public void onComplete() {
                ((LoginBindView) view).hideLoading();
            }
        });
    }

    /**
     * 解绑
     */
    public void unbindAccount(){
        // A successful unbind sets the view to unbound; a failure changes nothing except the
        // loading indicator.
        WxBindApi.getInstance().unbindWx(new Observer() {
            @Override
            public void onNext(Object o) {
                onResult((BindOrUnbindEntity)o);
            }

            @Override
            public void onSubscribe(Disposable d) {
                LoginBindPresenter.this.compositeDisposable.add(d);
                ((LoginBindView) view).showLoading();
            }

            public void onResult(BindOrUnbindEntity bindOrUnbindEntity) {
                if(bindOrUnbindEntity!=null && bindOrUnbindEntity.isSuccess()){
                    //成功
                    ((LoginBindView) view).setBindStatus(false);
                }
                ((LoginBindView) view).hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                ((LoginBindView) view).showMessage("网络请求失败，请稍后重试");
                ((LoginBindView) view).hideLoading();
            }

            @Override
            public void onComplete() {
                ((LoginBindView) view).hideLoading();
            }
        });
    }

    /**
     * 检查绑定状态
     */
    public void queryBindStatus(){
        WxBindApi.getInstance().getWxBind(new Observer() {
            @Override
            public void onNext(Object o) {
                onResult((BindOrUnbindEntity)o);
            }

            @Override
            public void onSubscribe(Disposable d) {
                LoginBindPresenter.this.compositeDisposable.add(d);
                ((LoginBindView) view).showLoading();
            }

            // Here isSuccess itself is the bound state, so false shows unbound rather than being
            // ignored. A null entity leaves the state unchanged, and loading is hidden first.
            public void onResult(BindOrUnbindEntity bindOrUnbindEntity) {
                ((LoginBindView) view).hideLoading();
                if(bindOrUnbindEntity!=null){
                    ((LoginBindView) view).setBindStatus(bindOrUnbindEntity.isSuccess());
                }
            }

            @Override
            public void onError(Throwable e) {
                ((LoginBindView) view).showMessage("网络请求失败，请稍后重试");
                ((LoginBindView) view).hideLoading();
            }

            @Override
            public void onComplete() {
                ((LoginBindView) view).hideLoading();
            }
        });
    }

}
