/*
 * Network model that maps a request type number to an endpoint path and a response class, posts
 * JSON through HttpClient, and subscribes the caller's subscriber to the result. The lifecycle
 * provider given at construction is passed with every request.
 */
package com.obdera.zxbclassmobile.mine.userinfo.model;

import com.obdera.zxbclassmobile.app.model.AppNetModel;
import com.obdera.zxbclassmobile.mine.userinfo.entites.CommonBean;
import com.obdera.zxbclassmobile.mine.userinfo.entites.GradeEntity;
import com.obdera.zxbclassmobile.mine.userinfo.entites.GradeInfoEntity;
import com.pritaren.commonlib.base.ResponseCallBack;
import com.pritaren.commonlib.base.HttpClient;
import com.pritaren.commonlib.base.ResponseSubscriber;
import com.pritaren.commonlib.base.TaskRequest;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.WeakHashMap;

public class UserInfoModel extends AppNetModel {
    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    public UserInfoModel(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super();
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void setRequestParam(int urlType, WeakHashMap params, ResponseCallBack callback) {

    }

    @Override
    public void setRequestParam(int urlType, WeakHashMap params, ResponseSubscriber subscriber) {
        TaskRequest request;
        // Types 0 and 1 post to the same grade-info path but parse into GradeEntity and
        // GradeInfoEntity. Type 8 fetches coupons as CommonBean. Any other type sends nothing, and
        // the subscriber never receives a result.
        switch (urlType) {
            case 0:
                request = new TaskRequest(urlType, getHost(), "/course/xuan_grade/getGradeInfo", params);
                // Types 0 and 1 mark the request paused before sending it; type 8 does not.
                request.setPaused(true);
                HttpClient.getInstance().postJson(lifecycleProvider, request, GradeEntity.class).subscribe(subscriber);
                break;
            case 1:
                request = new TaskRequest(urlType, getHost(), "/course/xuan_grade/getGradeInfo", params);
                request.setPaused(true);
                HttpClient.getInstance().postJson(lifecycleProvider, request, GradeInfoEntity.class).subscribe(subscriber);
                break;
            case 8:
                request = new TaskRequest(urlType, getHost(), "/course/xuan_order/getCoupon", params);
                HttpClient.getInstance().postJson(lifecycleProvider, request, CommonBean.class).subscribe(subscriber);
                break;
        }
    }
}
