/*
 * A WebView whose every constructor enables JavaScript and exposes a JsInterfaceBase object to
 * page scripts under the name JavaScriptInterface. Each URL is passed through UrlUtil.formatUrl
 * before loading.
 */
package com.obdera.zxbclassmobile.onlineservice;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.obdera.web.js.JsInterfaceBase;
import com.obdera.web.url.UrlUtil;

import java.util.Map;

/**
 * <p>
 * 描述：WebView封装
 * </p>
 */
public class BaseWebView extends WebView {

    private static final String TAG = BaseWebView.class.getSimpleName();

    public BaseWebView(Context context) {
        super(context);
        setJsInterface();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setJsInterface();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setJsInterface();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setJsInterface();
    }

    /**
     * Called from all four constructors, so every instance, whether built in code or inflated from
     * XML, has the bridge before its first load.
     */
    public void setJsInterface() {
        getSettings().setJavaScriptEnabled(true);
        JsInterfaceBase jsInterface = new JsInterfaceBase(this) {

        };
        addJavascriptInterface(jsInterface, "JavaScriptInterface");
    }

    /**
     * Overload typed to JsInterfaceBase. It forwards to the Object-typed WebView method, just as
     * the override below does.
     */
    public void addJavascriptInterface(JsInterfaceBase interfaces_base, String name) {
        super.addJavascriptInterface(interfaces_base,name);
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
    }

    /**
     * Both loadUrl overloads format the URL first; the header variant passes the headers map on
     * unchanged.
     */
    @Override
    public void loadUrl(String url) {
        super.loadUrl(UrlUtil.formatUrl(url));
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(UrlUtil.formatUrl(url), headers);
    }
}
