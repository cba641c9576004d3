/*
 * Builds and caches Retrofit service proxies per base URL, in a plain and an RxJava 2 variant, all
 * sharing one OkHttpClient. That client is created lazily in a holder class from configuration
 * values: a timeout in seconds, an optional interceptor list, and SSL settings from
 * SSLSocketClient. Response bodies are converted as plain strings by the scalars converter.
 */
package com.obdera.net.http;

import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.net.http.rx.RxRequestService;
import com.obdera.net.http.usual.RequestService;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RequestServiceCreator {


    /**
     * The holder's static fields are initialised only when OK_HTTP_CLIENT is first read, so
     * AppConfig2 must be configured before the first service is requested. Field order matters
     * too: addInterceptor reads BUILDER and INTERCEPTORS, so both must be declared above
     * OK_HTTP_CLIENT.
     */
    private static final class OKHttpHolder {

        /**
         * The cast unboxes the value, so the configuration must hold a non-null Integer here.
         */
        private static final int TIME_OUT = (Integer) AppConfig2.getConfiguration("TIME_OUT_SECONDS");
        private static final OkHttpClient.Builder BUILDER = new OkHttpClient.Builder();
        private static final ArrayList<Interceptor> INTERCEPTORS = (ArrayList<Interceptor>) AppConfig2.getConfiguration("INTERCEPTOR");

        private static final OkHttpClient OK_HTTP_CLIENT = addInterceptor()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager())
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier()).build();

        private static OkHttpClient.Builder addInterceptor() {
            if (INTERCEPTORS != null && !INTERCEPTORS.isEmpty()) {
                // Interceptors are added in list order, which is the order OkHttp runs them in.
                for (Interceptor interceptor : INTERCEPTORS) {
                    BUILDER.addInterceptor(interceptor);
                }
            }
            return BUILDER;
        }
    }

    /**
     * Entries are keyed weakly by the base URL string, so one may be dropped once no other code
     * holds that key. The next call then builds a new Retrofit and proxy on the same shared
     * client.
     */
    private static final Map<String, RequestService> REST_SERVICE_MAP = new WeakHashMap<>();

    private static final Map<String, RxRequestService> RX_REST_SERVICE_MAP = new WeakHashMap<>();

    public static RequestService getRestService(String baseUrl) {

        RequestService restService = REST_SERVICE_MAP.get(baseUrl);

        if (restService != null) {
            return restService;
        }

        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(OKHttpHolder.OK_HTTP_CLIENT)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        restService = retrofit.create(RequestService.class);
        REST_SERVICE_MAP.put(baseUrl, restService);
        return restService;
    }

    public static RxRequestService getRXRestService(String baseUrl) {
        RxRequestService restService = RX_REST_SERVICE_MAP.get(baseUrl);
        if (restService != null) {
            return restService;
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OKHttpHolder.OK_HTTP_CLIENT)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        restService = retrofit.create(RxRequestService.class);
        RX_REST_SERVICE_MAP.put(baseUrl, restService);
        return restService;
    }
}
