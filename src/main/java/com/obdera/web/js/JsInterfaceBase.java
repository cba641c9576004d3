/*
 * Holds the WebView a JavaScript bridge belongs to, for subclasses to use.
 */
package com.obdera.web.js;

import android.webkit.WebView;

/**
 * 网页 JS 桥的基类，子类用 @JavascriptInterface 声明页面可调用的方法。
 */
public abstract class JsInterfaceBase {

    protected WebView webView;

    public JsInterfaceBase(WebView webView) {
        this.webView = webView;
    }
}
