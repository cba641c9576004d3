/*
 * Turns a ModelRequest into an RxJava Observable that calls the DOMAIN host, saves the raw
 * response text with RequestCache and parses it into the requested type with JsonHelper. Form
 * requests (post, get) add common fields such as version, platform, appname, uid and sid to the
 * request's parameter map through setCommonParams. Raw requests take the JSONObject under the
 * "json" parameter and add the same fields through getRawParams. Every pipeline subscribes on the
 * IO scheduler and delivers on the Android main thread, so observers can update the UI directly.
 * Uploads are never cached, and neither are requests whose mode is 3.
 */
package com.obdera.zxbclassmobile.app.model;

import android.text.TextUtils;

import com.obdera.framework.utils.AppUtils;
import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.dlconfig.json.JsonHelper;
import com.obdera.dlnet.DLNet;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.net.http.rx.RequestObserveClient;
import com.obdera.request.ModelRequest;
import com.obdera.request.RequestCache;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public abstract class BaseModelClient {
    private static final String TAG = BaseModelClient.class.getSimpleName();

    private static final String DOMAIN = PropertiesManager.getInstance().getProperty("DOMAIN");

    private <T> void onErrorDone(Exception e, ObservableEmitter<T> emitter) {
        if (!emitter.isDisposed()) {
            emitter.onError(e);
            emitter.onComplete();
        }
    }
    /****************************** 请求方法  *****************************************/


    /***************************
     * RAW参数POST请求
     ******************************************/
    public <T> Observable postRaw(ModelRequest request,
                                  Class<T> rType) {

        // getRawParams runs when postRaw is called, not on subscribe, so the uid and sid in the
        // body are those stored at that moment.
        return RequestObserveClient.builder()
                .baseUrl(DOMAIN)
                .url(request.getUrl())
                .raw(getRawParams(request))
                .build().post().map((o) -> {
                    String resultJson = o.toString();
                    //模式为3的请求不缓存
                    if (request.getMode() != 3) {
                        // Caching runs before parsing, so a response that fails to parse into
                        // rType is still saved; a parse failure inside map reaches the observer's
                        // onError.
                        manageCache(resultJson, request);
                    }
                    T result = JsonHelper.getInstance().fromJson(rType, resultJson);
                    return result;
                }).subscribeOn(Schedulers.io()) //指定subscribe()发生在IO线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***************************
     * 文件POST请求
     ******************************************/
    public <T> Observable uploadMap(ModelRequest request, List<MultipartBody.Part> list,
                                    Class<T> rType) {

        return RequestObserveClient.builder()
                .baseUrl(DOMAIN)
                .url(request.getUrl())
                .addPartList(list)
                .build().uploadMap().map((o) -> {
                    // Upload responses are parsed straight into rType and skip caching regardless
                    // of mode.
                    T result = JsonHelper.getInstance().fromJson(rType, o);
                    return result;
                }).subscribeOn(Schedulers.io()) //指定subscribe()发生在IO线程
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * post请求
     */
    public <T> Observable post(ModelRequest request, Class<T> rType) {
        return DLNet.builder()
                .baseUrl(DOMAIN)
                .url(request.getUrl())
                .params(setCommonParams(request))
                .keys(new String[0])
                .prepare()
                .build()
                .post()
                .map(o -> {
                    //校验返回内容是否为JSON
                    JSONObject jsonObject = new JSONObject(o);
                    //模式为3的请求不缓存
                    if (request.getMode() != 3) {
                        // The JSONObject built just above throws on text that is not a JSON
                        // object; inside map that throw reaches onError before anything is cached.
                        manageCache(o, request);
                    }
                    T result = JsonHelper.getInstance().fromJson(rType, o);
                    return result;
                }).subscribeOn(Schedulers.io()) //指定subscribe()发生在IO线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * get请求
     */
    public <T> Observable get(ModelRequest request, Class<T> rType) {
        // Unlike post, get does not check the body with a JSONObject, so non-JSON text still
        // reaches the cache and then JsonHelper.
        return DLNet.builder()
                .baseUrl(DOMAIN)
                .url(request.getUrl())
                .params(setCommonParams(request))
                .build()
                .get()
                .map((o) -> {
                    //模式为3的请求不缓存
                    if (request.getMode() != 3) {
                        manageCache(o, request);
                    }
                    T result = JsonHelper.getInstance().fromJson(rType, o);
                    return result;
                }).subscribeOn(Schedulers.io()) //指定subscribe()发生在IO线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable get(ModelRequest request) {
        // Returns the response string itself after caching, for callers that parse it on their
        // own.
        return DLNet.builder()
                .baseUrl(DOMAIN)
                .url(request.getUrl())
                .params(setCommonParams(request))
                .build()
                .get()
                .map((o) -> {
                    //模式为3的请求不缓存
                    if (request.getMode() != 3) {
                        manageCache(o, request);
                    }
                    return o;
                }).subscribeOn(Schedulers.io()) //指定subscribe()发生在IO线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***************************
     * 缓存数据
     ******************************************/
    protected void manageCache(String json, ModelRequest request) {
        // Protected so a subclass can change how responses are stored; the key comes from the
        // request.
        RequestCache.save(request.getCacheKey(), json);
    }


    /**
     * 公共参数
     */
    protected WeakHashMap setCommonParams(ModelRequest request) {
        WeakHashMap params = request.getParams();
        // version is the app's version name, looked up on every call.
        params.put("version", AppUtils.getVersionName(AppConfig2.getContext()));
        params.put("platform", "1");
        params.put("appname", "zxbkt1");
        // uid is added only when non-empty; parseInt throws NumberFormatException on a non-numeric
        // user id, and the throw reaches the caller of post or get.
        if (!TextUtils.isEmpty(UserPrefs.getUserId()))
            params.put("uid", Integer.parseInt(UserPrefs.getUserId()));
        // sid is always put, even when the user name is empty, unlike getRawParams, which skips
        // it.
        params.put("sid", UserPrefs.getUserName());
        return params;
    }

    /**
     * Raw方式的公共参数
     */
    private String getRawParams(ModelRequest request) {
        JSONObject paramsJson = null;
        try {
            // A missing "json" entry, or a value that is not a JSONObject, throws here; the catch
            // logs it and the method returns an empty string, which postRaw then sends as the
            // body.
            paramsJson = (JSONObject) request.getParams().get("json");
            paramsJson.put("version", AppUtils.getVersionName(AppConfig2.getContext()));
            paramsJson.put("platform", "1");
            paramsJson.put("appname", "zxbkt1");
            // Worked example: with user id "42" the body gains "uid":42 as a number; a value such
            // as "abc" throws NumberFormatException, and the catch turns that into the
            // empty-string return.
            if (!TextUtils.isEmpty(UserPrefs.getUserId()))
                paramsJson.put("uid", Integer.parseInt(UserPrefs.getUserId()));
            if (!TextUtils.isEmpty(UserPrefs.getUserName()))
                paramsJson.put("sid", UserPrefs.getUserName());
            return paramsJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 把字符串包装到RequestBody
     */
    public static MultipartBody.Part toRequestBodyOfText(String key,
                                                         String value) {
       // A plain text form field with no file name.
       return MultipartBody.Part.createFormData(key,value);
    }

    /**
     * 把文件包装到RequestBody
     */
    public static MultipartBody.Part toRequestBodyOfImage(String key,
                                                          File file) {
        // The part carries file.getName() as its file name, so the server sees the local name of
        // the file.
        RequestBody body = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(key, file.getName(), body);
        return part;
    }


    private interface TokenCallback {


        /**
         * 获得token之后操作
         */
        void callback();

    }

}
