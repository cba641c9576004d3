/*
 * Holds one prepared request (relative URL, base URL, params, optional raw body, file or multipart
 * parts) and turns it into an RxJava Observable of the response text, or a ResponseBody for
 * downloads. Each public verb maps to a method key, which request() dispatches to the matching
 * RxRequestService call for the base URL. Nothing is sent here; Retrofit's Observable performs the
 * call when subscribed.
 */
package com.obdera.net.http.rx;

import com.obdera.net.http.RequestServiceCreator;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public class RequestObserveClient {

    private final String mUrl;
    private final WeakHashMap<String, Object> PARAMS;
    private final File mFile;
    private final String mBaseUrl;
    private final List<MultipartBody.Part> mPartList;
    private final RequestBody mRequestBody;

    /**
     * The params map is kept as given, not copied, so clearing it for a raw body also empties the
     * map the caller passed in.
     */
    public RequestObserveClient(String url, File file, String baseUrl, RequestBody requestBody, WeakHashMap<String, Object> params, List<MultipartBody.Part> partList) {
        this.mUrl = url;
        this.mFile = file;
        this.PARAMS = params;
        this.mBaseUrl = baseUrl;
        this.mRequestBody = requestBody;
        this.mPartList = partList;
    }

    /**
     * Without a part list an empty one is used, so uploadMap sends no parts instead of throwing.
     */
    public RequestObserveClient(String url, File file, String baseUrl, RequestBody requestBody, WeakHashMap<String, Object> params) {
        this.mUrl = url;
        this.mFile = file;
        this.PARAMS = params;
        this.mBaseUrl = baseUrl;
        this.mRequestBody = requestBody;
        this.mPartList = new ArrayList<>();
    }

    public static RxRequestClientBuilder builder() {
        return new RxRequestClientBuilder();
    }

    private Observable<String> request(final String method) {
        Observable<String> observable = null;
        RxRequestService mRxRestService = getRxRestService(mBaseUrl);

        // A method key not listed here leaves the result null.
        switch (method) {
            case "GET":
                observable = mRxRestService.get(mUrl, PARAMS);
                break;
            case "POST":
                observable = mRxRestService.post(mUrl, PARAMS);
                break;
            case "POST_RAW":
                observable = mRxRestService.postRaw(mUrl, mRequestBody);
                break;
            case "PUT":
                observable = mRxRestService.put(mUrl, PARAMS);
                break;
            case "PUT_RAW":
                observable = mRxRestService.putRaw(mUrl, mRequestBody);
                break;
            case "DELETE":
                observable = mRxRestService.delete(mUrl, PARAMS);
                break;
            case "UPLOAD":
                // The file goes out as a single form-data part named "file" that carries the
                // file's own name, so mFile must be non-null for an upload.
                final RequestBody requestBody = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), mFile);
                final MultipartBody.Part body = MultipartBody.Part.createFormData("file", mFile.getName(), requestBody);
                observable = mRxRestService.upload(mUrl, body);
                break;
            case "UPLOAD_MAP":
                observable = mRxRestService.uploadMap(mUrl, mPartList);
                break;
            default:
                break;
        }
        return observable;
    }

    /**
     * This hook supplies the service for request() only; head and both download methods call
     * RequestServiceCreator directly and bypass any override.
     */
    protected RxRequestService getRxRestService(String baseUrl) {
        return RequestServiceCreator.getRXRestService(baseUrl);
    }

    public Observable<String> get() {
        return request("GET");
    }

    public Observable<String> post() {

        // A raw body takes precedence: params are discarded and the body is sent as POST_RAW.
        // Without one, the params map is passed to post.
        if (mRequestBody == null) {
            return request("POST");
        } else {
            PARAMS.clear();
            if (!PARAMS.isEmpty()) {
                throw new RuntimeException("params must be null!");
            }
            return request("POST_RAW");
        }

    }

    public Observable<String> put() {
        if (mRequestBody == null) {
            return request("PUT");
        } else {
            PARAMS.clear();
            if (!PARAMS.isEmpty()) {
                throw new RuntimeException("params must be null!");
            }
            return request("PUT_RAW");
        }

    }

    public Observable<String> delete() {
        return request("DELETE");
    }

    public Observable<String> upload() {
        return request("UPLOAD");
    }

    public Observable<String> uploadMap() {
        // mPartList is null only when the six-argument constructor received null, as the builder
        // passes when addPartList was never called.
        if (mPartList == null) {
            throw new RuntimeException("mPartList must be not null!");
        } else {
            return request("UPLOAD_MAP");
        }

    }

    /**
     * Returns a Retrofit Call rather than an Observable, so the caller must execute or enqueue it.
     */
    public Call<Void> head(WeakHashMap<String, Object> headers) {
        return RequestServiceCreator.getRXRestService(mBaseUrl).head(mUrl, headers, PARAMS);
    }

    /**
     * Yields the raw ResponseBody rather than a String, leaving the caller to read the downloaded
     * content.
     */
    public final Observable<ResponseBody> download() {
        return RequestServiceCreator.getRXRestService(mBaseUrl).download(mUrl, PARAMS);
    }

    public final Observable<ResponseBody> download(WeakHashMap<String, Object> headers) {
        return RequestServiceCreator.getRXRestService(mBaseUrl).download(mUrl, headers, PARAMS);
    }
}
