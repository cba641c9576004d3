/*
 * Passes web-page events by name, with optional string parameters, to every registered listener,
 * on the caller's thread and in registration order.
 */
package com.obdera.web.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网页事件总线：把网页发出的事件（如 "saveImg"）转给注册的监听器。
 */
public class WebEventBus {

    /**
     * 网页事件监听器
     */
    public interface WebEventListener {
        void onWebEvent(String event, String... params);
    }

    /**
     * Copy-on-write lets listeners register or unregister during a post without breaking the loop;
     * add does not check for duplicates.
     */
    private static final List<WebEventListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void register(WebEventListener listener) {
        LISTENERS.add(listener);
    }

    public static void unregister(WebEventListener listener) {
        LISTENERS.remove(listener);
    }

    public static void post(String event, String... params) {
        for (WebEventListener listener : LISTENERS) {
            listener.onWebEvent(event, params);
        }
    }
}
