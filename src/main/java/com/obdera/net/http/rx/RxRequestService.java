/*
 * Declares the HTTP calls as Retrofit methods that each take their whole address through @Url, so
 * the Retrofit base URL only resolves relative ones. Parameter maps become query strings for GET,
 * DELETE and HEAD, and form fields for the form POST and PUT, while the Raw variants send a
 * prepared RequestBody as it is. Most calls emit the reply as a String through an RxJava
 * Observable; head returns a Retrofit Call and the downloads emit the raw ResponseBody.
 */
package com.obdera.net.http.rx;

import io.reactivex.Observable;

import java.util.List;
import java.util.WeakHashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The Retrofit service that RequestObserveClient calls; every reply body comes back as text.
 */
public interface RxRequestService {

    @GET
    Observable<String> get(@Url String url, @QueryMap WeakHashMap<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<String> post(@Url String url, @FieldMap WeakHashMap<String, Object> params);

    @POST
    Observable<String> postRaw(@Url String url, @Body RequestBody body);

    @FormUrlEncoded
    @PUT
    Observable<String> put(@Url String url, @FieldMap WeakHashMap<String, Object> params);

    @PUT
    Observable<String> putRaw(@Url String url, @Body RequestBody body);

    @DELETE
    Observable<String> delete(@Url String url, @QueryMap WeakHashMap<String, Object> params);

    @Multipart
    @POST
    Observable<String> upload(@Url String url, @Part MultipartBody.Part file);

    /**
     * Each part in the list becomes its own section of one multipart POST.
     */
    @Multipart
    @POST
    Observable<String> uploadMap(@Url String url, @Part List<MultipartBody.Part> parts);

    @HEAD
    Call<Void> head(@Url String url, @HeaderMap WeakHashMap<String, Object> headers,
                    @QueryMap WeakHashMap<String, Object> params);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url, @QueryMap WeakHashMap<String, Object> params);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url, @HeaderMap WeakHashMap<String, Object> headers,
                                      @QueryMap WeakHashMap<String, Object> params);
}
