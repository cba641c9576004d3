/*
 * Singleton client for the WeChat binding endpoints. unbindWx and bindWx send a key built by
 * CryptoUtils.encrypt from the stored user id, with bindWx also appending the unionID to it.
 * getWxBind sends the uid itself. Each call posts through postRaw and subscribes the given
 * observer to a BindOrUnbindEntity.
 */
package com.obdera.zxbclassmobile.login.model;

import com.obdera.network.ApiRequest;
import com.obdera.zxbclassmobile.app.model.BaseModelClient;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.utils.CryptoUtils;
import com.obdera.zxbclassmobile.login.entities.BindOrUnbindEntity;

import io.reactivex.Observer;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WxBindApi extends BaseModelClient {

    private WxBindApi() {
    }

    public static WxBindApi getInstance() {
        return WxBindApi.InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final WxBindApi INSTANCE = new WxBindApi();
    }

    public void unbindWx(Observer<BindOrUnbindEntity> observer) {
        String uid = UserPrefs.getUserId();
        String key;
        try {
            // The + "" turns a null user id into the text "null" rather than passing null to
            // encrypt.
            key = CryptoUtils.encrypt(uid + "");
            JSONObject json = new JSONObject();
            json.put("key", key);
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("json", json);
            //解绑
            ApiRequest request = new ApiRequest(2, "", "/k12User/login/unBindWx", params);
            postRaw(request, BindOrUnbindEntity.class).subscribe(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With uid "42" and unionID "u1", the key is encrypt("42u1"), and the unionID is also sent as
     * its own field.
     */
    public void bindWx(String unionID, Observer<BindOrUnbindEntity> observer) {
        String uid = UserPrefs.getUserId();
        String key;
        try {
            key = CryptoUtils.encrypt(uid + unionID + "");
            JSONObject json = new JSONObject();
            json.put("unionID", unionID);
            json.put("key", key);
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("json", json);
            //绑定
            ApiRequest request = new ApiRequest(1, "", "/k12User/login/bindWx", params);
            postRaw(request, BindOrUnbindEntity.class).subscribe(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Query only: it sends the stored uid without any key, using request number 0.
     */
    public void getWxBind(Observer<BindOrUnbindEntity> observer) {
        String uid = UserPrefs.getUserId();
        try {
            JSONObject json = new JSONObject();
            json.put("uid", uid);
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("json", json);
            ApiRequest request = new ApiRequest(0, "", "/k12User/login/getWxBind", params);
            postRaw(request, BindOrUnbindEntity.class).subscribe(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
