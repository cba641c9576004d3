/*
 * Sends GET, form POST, JSON POST and multipart upload requests and turns each response body into
 * either a directly parsed object or a ResponseEntity envelope, delivered as an Observable on the
 * Android main thread. The three non-upload methods share one shape: when the device is offline
 * and the cache mode is not 3 they answer from ResponseCache or a placeholder entity; otherwise
 * they add common fields through buildParams, call DLNet, and parse in a map step that first
 * writes the raw body back to ResponseCache. Outside raw-parse mode, parsing failures become an
 * entity with errorCode -88 instead of an error signal. Uploads skip the network check, the common
 * fields and the cache.
 */
package com.pritaren.commonlib.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.dlconfig.json.JsonHelper;
import com.obdera.framework.utils.AppUtils;
import com.obdera.dlnet.DLNet;
import com.obdera.net.http.rx.RequestObserveClient;
import com.obdera.request.RequestParams;
import com.obdera.request.ResponseCache;
import com.pritaren.commonlib.app.AppContext;
import com.pritaren.commonlib.utils.LogUtils;
import com.pritaren.commonlib.utils.NetworkUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.WeakHashMap;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpClient {

    private HttpClient() {
    }

    public static final HttpClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialised only on the first getInstance call, so the single instance
     * is built once without explicit locking.
     */
    private static final class SingletonHolder {
        private static final HttpClient INSTANCE = new HttpClient();
    }

    //POST//

    /**
     * POST请求
     */
    public <T> Observable post(LifecycleProvider lifecycleProvider, final TaskRequest taskRequest, final Class<T> cls) {
        //判断网络
        if (!NetworkUtils.isConnected(AppContext.context)) {
            // Offline branch: unless the cache mode is 3, the answer comes from ResponseCache
            // under the request's cache key; with mode 3 nothing happens here and the network
            // request below is still attempted.
            int cacheMode = taskRequest.getCacheMode();
            if (cacheMode != 3) {
                try {
                    String cacheResponse = ResponseCache.get(taskRequest.getCacheKey());
                    // An absent or empty cached body yields emptyObservable's placeholder entity
                    // rather than an error.
                    if (TextUtils.isEmpty(cacheResponse)) {
                        return emptyObservable();
                    }
                    // Cached POST bodies go through parseResult, not parsePostResponse, so offline
                    // the isRawParse and isList flags decide the shape, while online
                    // isRawPostParse does and list results are not built.
                    return toObservable(parseResult(taskRequest, cls, ResponseCache.get(taskRequest.getCacheKey())));
                } catch (Exception e) {
                    // Parse failures here, including ones thrown in raw-parse mode, also end in
                    // the placeholder entity.
                    e.printStackTrace();
                    return emptyObservable();
                }
            }
        }

        // The map step runs after both RxHelper compose calls and parses the string they pass on;
        // observeOn hands the parsed value to subscribers on the Android main thread.
        WeakHashMap<String, Object> paramsMap = buildParams(taskRequest);
        // 加入baseUrl
        return DLNet.builder()
                .baseUrl(taskRequest.getBaseUrl())
                .url(taskRequest.getUrl())
                .params(paramsMap)
                .keys(new String[0])
                .prepare()
                .build()
                .post()
                .compose(RxHelper.transformResponse())
                .compose(RxHelper.bindLifecycle(lifecycleProvider))
                .map(s -> parsePostResponse(taskRequest, cls, s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Caching comes before parsing, so a body that later fails to parse is still stored, and an
     * offline replay of it ends in the same -88 entity unless isRawParse is set. Example:
     * {"success":true,"errorCode":200,"result":{...}} fills result from the inner object, while
     * plain non-JSON text makes new JSONObject throw and lands in the catch block.
     */
    private Object parsePostResponse(final TaskRequest taskRequest, Class cls, String result) throws Exception {
        //缓存数据
        if (taskRequest.getCacheMode() != 3) { //3 全网络 不需要缓存
            cacheResponse(result, taskRequest);
        }
        // Raw mode parses the whole body as cls with no envelope; an exception here escapes the
        // map step and reaches the subscriber's onError.
        if (taskRequest.isRawPostParse()) {
            return JsonHelper.getInstance().parse(cls, result);
        }
        ResponseEntity responseEntity = new ResponseEntity();
        try {
            JSONObject json_data = new JSONObject(result);

            String result_api = json_data.optString("result");
            // A missing result key leaves result unset, since optString returns an empty string
            // for it.
            if (!TextUtils.isEmpty(result_api)) {

                responseEntity.result = JsonHelper.getInstance().parse(cls, result_api);
            }
            // The opt getters fall back to 0, an empty string and false for absent keys, so a body
            // without a success field is handled as a failure by ResponseSubscriber.
            responseEntity.errorCode = json_data.optInt("errorCode");
            responseEntity.errorMsg = json_data.optString("errorMsg");
            responseEntity.retry = json_data.optBoolean("retry");
            responseEntity.success = json_data.optBoolean("success");
        } catch (Exception e) {
            new IllegalArgumentException("解析出现问题" + e.getMessage(), e).printStackTrace();
            // -88 marks a local parse failure rather than a code sent by the server.
            responseEntity.errorCode = -88;
            responseEntity.errorMsg = "解析或者数据格式不正确";
            responseEntity.retry = false;
            responseEntity.success = false;
        }
        return responseEntity;
    }
//--------------------

    /**
     * GET请求
     */
    public <T> Observable get(LifecycleProvider lifecycleProvider, final TaskRequest taskRequest, final Class<T> cls) {
        //判断网络
        if (!NetworkUtils.isConnected(AppContext.context)) {
            // Same offline rule as post: cache mode 3 skips the cache and still sends the request.
            int cacheMode = taskRequest.getCacheMode();
            if (cacheMode != 3) {
                try {
                    String cacheResponse = ResponseCache.get(taskRequest.getCacheKey());
                    if (TextUtils.isEmpty(cacheResponse)) {
                        return emptyObservable();
                    }
                    return toObservable(parseResult(taskRequest, cls, ResponseCache.get(taskRequest.getCacheKey())));
                } catch (Exception e) {
                    e.printStackTrace();
                    return emptyObservable();
                }
            }
        }

        WeakHashMap<String, Object> paramsMap = buildParams(taskRequest);
        // 加入baseUrl
        return DLNet.builder()
                .baseUrl(taskRequest.getBaseUrl())
                .url(taskRequest.getUrl())
                .params(paramsMap)
                .build()
                .get()
                .compose(RxHelper.transformResponse())
                .compose(RxHelper.bindLifecycle(lifecycleProvider))
                .map(s -> parseGetResponse(taskRequest, cls, s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Caches the raw body unless the mode is 3, then uses parseResult, so online and offline GET
     * replies are parsed the same way, honouring isRawParse and isList.
     */
    private Object parseGetResponse(final TaskRequest taskRequest, Class cls, String s) throws Exception {
        // 缓存数据
        if (taskRequest.getCacheMode() != 3) {
            cacheResponse(s, taskRequest);
        }
        return parseResult(taskRequest, cls, s);
    }

    /**
     * Placeholder returned offline when the cache is empty or unreadable; success is not set, and
     * ResponseSubscriber's status switch has no case for 111111, so its default branch forwards
     * this code and message to onResponseError.
     */
    private <T> Observable emptyObservable() {
        ResponseEntity responseEntity = new ResponseEntity();
        responseEntity.errorCode = 111111;
        responseEntity.errorMsg = "暂无信息，请点击重试";
        return Observable.just(responseEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Envelope parser shared by GET and every offline cache replay. Outside raw mode the declared
     * T is nominal: the ResponseEntity itself is returned through an unchecked cast, holding a
     * List of cls when isList is set or a single cls otherwise.
     */
    private <T> T parseResult(final TaskRequest taskRequest, Class<T> cls, String result) throws Exception {
        if (taskRequest.isRawParse()) {
            return JsonHelper.getInstance().parse(cls, result);
        }
        ResponseEntity<T> responseEntity = new ResponseEntity<>();
        try {
            JSONObject json_data = new JSONObject(result);
            String resultJson = json_data.optString("result");
            if (resultJson != null) {
                // Example: with isList and result [{...},{...}], fastjson's JSONArray.parseArray
                // yields a two-element List of cls stored as result.
                if (taskRequest.isList()) {
                    responseEntity.result = (T) JSONArray.parseArray(resultJson, cls);
                } else {
                    responseEntity.result = JsonHelper.getInstance().parse(cls, resultJson);
                }
            }

            responseEntity.errorCode = json_data.optInt("errorCode");
            responseEntity.errorMsg = json_data.optString("errorMsg");
            responseEntity.retry = json_data.optBoolean("retry");
            responseEntity.success = json_data.optBoolean("success");
        } catch (Exception e) {
            new IllegalArgumentException("解析出现问题" + e.getMessage(), e).printStackTrace();
            responseEntity.errorCode = -88;
            responseEntity.errorMsg = "解析或者数据格式不正确";
            responseEntity.retry = false;
            responseEntity.success = false;
        }
        return (T) responseEntity;
    }


    /**
     * 把结果转换成Observable的链，方便外部继续操作这个链
     *
     * @return Observable
     */
    public <T> Observable toObservable(T result) {
        // RxJava 2's Observable.just throws NullPointerException for a null item, so a null result
        // becomes an error Observable here instead of a thrown exception.
        try {
            return Observable.just(result)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    /**
     * Stores the raw body under getCacheKey, the same key the offline branches of get, post and
     * postJson read back; TaskRequest values arrive here as RequestParams.
     */
    protected void cacheResponse(String response, RequestParams requestParams) {
        ResponseCache.put(requestParams.getCacheKey(), response);
    }

    /**
     * 拼接url参数
     */
    protected WeakHashMap<String, Object> buildParams(RequestParams requestParams) {
        // Puts the common fields into the map getParams returns and hands back that same map, so
        // these keys replace any request fields of the same name.
        WeakHashMap<String, Object> map = requestParams.getParams();
        map.put("version", AppUtils.getVersionName(AppConfig2.getContext()));
        map.put("platform", "1");
        map.put("appname", "zxbkt1");
        // An empty stored uusid sends uid 0; otherwise it must be a decimal integer, e.g. "42"
        // gives 42, and a non-numeric value throws NumberFormatException straight out of get, post
        // or postJson before any Observable exists.
        map.put("uid", TextUtils.isEmpty(UserSession.getInstance().getUusid()) ? 0 :  (Integer.valueOf(UserSession.getInstance().getUusid())));
        map.put("sid", UserSession.getInstance().getSid());
        LogUtils.d(requestParams.getUrl(), new JSONObject(map).toString());
        return map;
    }

    //POST//

    /**
     * POST请求
     */
    public <T> Observable postJson(LifecycleProvider lifecycleProvider, final TaskRequest taskRequest, final Class<T> cls) {
        //判断网络
        if (!NetworkUtils.isConnected(AppContext.context)) {
            int cacheMode = taskRequest.getCacheMode();
            if (cacheMode != 3) {
                try {
                    String cacheResponse = ResponseCache.get(taskRequest.getCacheKey());
                    if (TextUtils.isEmpty(cacheResponse)) {
                        return emptyObservable();
                    }
                    return toObservable(parseResult(taskRequest, cls, ResponseCache.get(taskRequest.getCacheKey())));
                } catch (Exception e) {
                    e.printStackTrace();
                    return emptyObservable();
                }
            }
        }

        // Both paramsMap and the JSON body from buildJsonBody carry the common fields, and both
        // are handed to DLNet for this request.
        WeakHashMap<String, Object> paramsMap = buildParams(taskRequest);
        String jsonBody = buildJsonBody(taskRequest);
        // 加入baseUrl
        return DLNet.builder()
                .baseUrl(taskRequest.getBaseUrl())
                .url(taskRequest.getUrl())
                .params(paramsMap)
                .jsonBody(jsonBody)
                .keys(new String[0])
                .prepare()
                .build()
                .post()
                .compose(RxHelper.transformResponse())
                .compose(RxHelper.bindLifecycle(lifecycleProvider))
                .map(s -> parsePostJsonResponse(taskRequest, cls, s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Caches like the other parsers, then parses like parseResult, checking isRawParse rather than
     * the isRawPostParse flag used by parsePostResponse.
     */
    private Object parsePostJsonResponse(final TaskRequest taskRequest, Class cls, String result) throws Exception {
        //缓存数据
        if (taskRequest.getCacheMode() != 3) { //3 全网络 不需要缓存
            cacheResponse(result, taskRequest);
        }
        if (taskRequest.isRawParse()) {
            return JsonHelper.getInstance().parse(cls, result);
        }
        ResponseEntity responseEntity = new ResponseEntity();
        try {
            JSONObject json_data = new JSONObject(result);
            String result_api = json_data.optString("result");
            if (result_api != null) {
                if (taskRequest.isList()) {
                    responseEntity.result = JSONArray.parseArray(result_api, cls);
                } else {
                    responseEntity.result = JsonHelper.getInstance().parse(cls, result_api);
                }
            }
            responseEntity.errorCode = json_data.optInt("errorCode");
            responseEntity.errorMsg = json_data.optString("errorMsg");
            responseEntity.retry = json_data.optBoolean("retry");
            responseEntity.success = json_data.optBoolean("success");
        } catch (Exception e) {
            new IllegalArgumentException("解析出现问题:" + e.getMessage(), e).printStackTrace();
            responseEntity.errorCode = -88;
            responseEntity.errorMsg = "解析或者数据格式不正确";
            responseEntity.retry = false;
            responseEntity.success = false;
        }
        return responseEntity;
    }


    /**
     * json数据拼装
     */
    private String buildJsonBody(RequestParams requestParams) {
        // Copies the request params into a new JSONObject and adds the common fields; if a put
        // throws JSONException the body becomes an empty string and the request is still sent with
        // it.
        try {
            JSONObject object = new JSONObject(requestParams.getParams());
            object.put("version", AppUtils.getVersionName(AppConfig2.getContext()));
            object.put("platform", "1");
            object.put("appname", "zxbkt1");
            object.put("uid", TextUtils.isEmpty(UserSession.getInstance().getUusid()) ? 0 :  (Integer.valueOf(UserSession.getInstance().getUusid())));
            object.put("sid", UserSession.getInstance().getSid());
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }



    /**
     * 文件的上传
     */
    public <T> Observable upload(LifecycleProvider lifecycleProvider, final TaskRequest taskRequest, List<MultipartBody.Part> parts, final Class<T> clazz) {
        // Multipart path through RequestObserveClient: no connectivity check, no common fields
        // from buildParams, no RxHelper.transformResponse step and no caching, so the map step
        // parses whatever string uploadMap emits.
        return RequestObserveClient.builder()
                .baseUrl(taskRequest.getBaseUrl())
                .url(taskRequest.getUrl())
                .addPartList(parts)
                .build()
                .uploadMap()
                .compose(RxHelper.bindLifecycle(lifecycleProvider))
                .map(s -> parseUploadResponse(taskRequest, clazz, s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same envelope handling and -88 fallback as parsePostJsonResponse, without the caching step;
     * being static it touches no instance state.
     */
    private static Object parseUploadResponse(final TaskRequest taskRequest, Class cls, String string) throws Exception {
        if (taskRequest.isRawParse()) {
            return JsonHelper.getInstance().parse(cls, string);
        }
        ResponseEntity responseEntity = new ResponseEntity();
        try {
            JSONObject json_data = new JSONObject(string);
            String result_api = json_data.optString("result");
            if (result_api != null) {
                if (taskRequest.isList()) {
                    responseEntity.result = JSONArray.parseArray(result_api, cls);
                } else {
                    responseEntity.result = JsonHelper.getInstance().parse(cls, result_api);
                }
            }
            responseEntity.errorCode = json_data.optInt("errorCode");
            responseEntity.errorMsg = json_data.optString("errorMsg");
            responseEntity.retry = json_data.optBoolean("retry");
            responseEntity.success = json_data.optBoolean("success");
        } catch (Exception e) {
            new IllegalArgumentException("解析出现问题:" + e.getMessage(), e).printStackTrace();
            responseEntity.errorCode = -88;
            responseEntity.errorMsg = "解析或者数据格式不正确";
            responseEntity.retry = false;
            responseEntity.success = false;
        }
        return responseEntity;
    }

}
