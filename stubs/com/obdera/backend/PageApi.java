/*
 * Part of the stand-in for the app's backend (the real backend can't be had): the web pages the
 * app opens, the user agreement (ZXB_SERVICE) and the privacy policy (PRIVACY_POLICY) of the
 * app's .properties. Their text is the stand-in's own.
 */
package com.obdera.backend;

import java.net.URI;
import java.util.Properties;

final class PageApi {

    private final Properties settings;

    PageApi(Properties settings) {
        this.settings = settings;
    }

    void register(BackendServer server) {
        server.route(pathOf("ZXB_SERVICE", "/agreement/service.html"), this::service);
        server.route(pathOf("PRIVACY_POLICY", "/agreement/privacy.html"), this::privacy);
    }

    Reply service(BackendRequest request) {
        return page("用户服务协议");
    }

    Reply privacy(BackendRequest request) {
        return page("隐私政策");
    }

    /** The path of the URL under the settings key, or the fallback when the key is missing. */
    private String pathOf(String key, String fallback) {
        String url = settings.getProperty(key);
        return url == null || url.isEmpty() ? fallback : URI.create(url).getPath();
    }

    private Reply page(String title) {
        String appName = settings.getProperty("APP_NAME", "");
        return Reply.html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + appName + title + "</title></head>\n<body>"
                + "<h1>" + appName + title + "</h1>\n"
                + "<p>本页是后端替身提供的示例文本，仅供开发和测试使用，不是正式的" + title + "。</p>\n"
                + "</body></html>\n");
    }
}
