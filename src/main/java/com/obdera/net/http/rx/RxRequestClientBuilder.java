/*
 * Fluent builder that collects the parts of a request and hands them to RequestObserveClient
 * through build(). Each setter overwrites its earlier value, except params, which accumulate
 * across calls.
 */
package com.obdera.net.http.rx;

import java.io.File;
import java.util.List;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RxRequestClientBuilder {

    protected final WeakHashMap<String,Object> mParams=new WeakHashMap<>();

    protected File mFile=null;

    protected String mUrl=null;

    protected String mBaseUrl=null;

    protected RequestBody mBody=null;

    protected List<MultipartBody.Part> mPartList=null;

    public RxRequestClientBuilder(){
        mParams.clear();
    }


    public RxRequestClientBuilder baseUrl(String url){
        mBaseUrl=url;
        return this;
    }

    public RxRequestClientBuilder url(String url){
        this.mUrl=url;
        return this;
    }

    /**
     * Entries are merged into the existing map, and a key given again replaces its earlier value.
     */
    public RxRequestClientBuilder params(WeakHashMap<String,Object> params){
        this.mParams.putAll(params);
        return this;
    }

    public RxRequestClientBuilder params(String key,Object value){
        this.mParams.put(key,value);
        return this;
    }

    public RxRequestClientBuilder file(File file){
        this.mFile=file;
        return this;
    }

    public RxRequestClientBuilder file(String filePath){
        this.mFile=new File(filePath);
        return this;
    }

    /**
     * Setting a raw JSON body makes post() and put() send it instead of params, which are then
     * cleared.
     */
    public RxRequestClientBuilder raw(String jsonStr){
        mBody=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        return this;
    }

    public RxRequestClientBuilder addPartList(List<MultipartBody.Part> partList){
        this.mPartList=partList;
        return this;
    }


    /**
     * The builder's own params map is passed, not a copy, so reusing this builder after build()
     * shares that map with the client.
     */
    public RequestObserveClient build() {
        return new RequestObserveClient(mUrl, mFile, mBaseUrl, mBody, mParams,mPartList);
    }
}
