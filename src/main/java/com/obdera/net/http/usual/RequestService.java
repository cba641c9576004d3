package com.obdera.net.http.usual;

/**
 * The Retrofit service for calls without RxJava. No call goes through it yet.
 */
public interface RequestService {
}
