/*
 * Builds a vertical page in code, with an optional title bar, a horizontal progress bar and a
 * WebView that fills the rest, then loads the page the subclass names. onCreate calls the hooks in
 * a fixed order: title bar, data, title text, WebView settings and clients, JS bridge,
 * onInitFinished, then the URL. The URL is normalised by UrlUtil.formatUrl and given the extra
 * parameters. Back presses and the title bar's left button both step back through the WebView
 * history before leaving, and onDestroy detaches and destroys the WebView.
 */
package com.obdera.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.web.js.JsInterfaceBase;
import com.obdera.web.url.UrlUtil;

/**
 * 网页 Activity：标题栏 + 进度条 + WebView（系统 WebView 代替未提供的 X5 内核）。
 * <p>
 * Subclasses use one of two hook sets: initTitleBar / initData / getTitleText / getUrl /
 * onInitFinished / getExtraParams, or createWebTitleBar / readIntentData / getPageTitle /
 * getLoadUrl / setupWebView / getJsInterfaceName. The first set is what onCreate calls; by
 * default each of its hooks hands on to its counterpart in the second set.
 */
public abstract class X5JSWebActivity extends AppCompatActivity {

    protected WebView webView;
    protected ProgressBar progressBar;
    protected BaseTitleBar titleBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // A null title bar is allowed; every later title step checks for it.
        titleBar = initTitleBar();
        if (titleBar != null) {
            root.addView(titleBar.get_view());
            if (titleBar.getLeftButton() != null) {
                titleBar.getLeftButton().setOnClickListener(v -> goBackOrFinish());
            }
        }
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        webView = new WebView(this);
        // Height 0 with weight 1 gives the WebView all the height that the title bar and progress
        // bar leave.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // initData runs after the views exist and before the title and URL are read, so
        // getTitleText and getUrl can use what it read.
        initData();
        String title = getTitleText();
        if (titleBar != null && titleBar.getTitleTextView() != null && !TextUtils.isEmpty(title)) {
            titleBar.getTitleTextView().setText(title);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress 100 means the page has loaded, so the bar hides; any lower value shows
                // it again, as when the next page starts.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The page title is shown only when the subclass gave none.
                if (titleBar != null && titleBar.getTitleTextView() != null && TextUtils.isEmpty(title)) {
                    titleBar.getTitleTextView().setText(pageTitle);
                }
            }
        });
        String jsName = getJsInterfaceName();
        if (!TextUtils.isEmpty(jsName)) {
            // JsInterfaceBase is abstract, so an empty anonymous subclass is made to register it
            // under jsName.
            webView.addJavascriptInterface(new JsInterfaceBase(webView) {
            }, jsName);
        }
        // Runs after the WebView is configured and before loading, so a subclass can still change
        // settings or clients here.
        onInitFinished();
        String url = getUrl();
        if (!TextUtils.isEmpty(url)) {
            // The URL is normalised first, so a bare host gets its http scheme before the
            // parameters are appended.
            webView.loadUrl(appendParams(UrlUtil.formatUrl(url), getExtraParams()));
        }
    }

    private static String appendParams(String url, String params) {
        if (TextUtils.isEmpty(params)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + params;
    }

    /**
     * 创建标题栏，返回 null 则不显示标题栏
     */
    public BaseTitleBar initTitleBar() {
        return createWebTitleBar();
    }

    /**
     * 读取页面参数，在创建标题栏之后、加载网页之前调用
     */
    protected void initData() {
        readIntentData();
    }

    /**
     * 标题文字，为空时显示网页标题
     */
    protected String getTitleText() {
        return getPageTitle();
    }

    /**
     * 要加载的网址
     */
    protected String getUrl() {
        return getLoadUrl();
    }

    /**
     * WebView 设置完成、加载网页之前调用
     */
    protected void onInitFinished() {
        setupWebView();
    }

    /**
     * 追加到网址后的参数（"a=1&b=2"），为空则不追加
     */
    protected String getExtraParams() {
        return null;
    }

    public BaseTitleBar createWebTitleBar() {
        return null;
    }

    protected void readIntentData() {
    }

    protected String getPageTitle() {
        return null;
    }

    protected String getLoadUrl() {
        return null;
    }

    protected void setupWebView() {
    }

    /**
     * JS 桥在页面中的名字，为空则不注入
     */
    protected String getJsInterfaceName() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the Activity only when there is nothing to
        // go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 标题栏返回：网页能后退则后退，否则关闭页面
     */
    private void goBackOrFinish() {
        // Same rule as back, except that it calls finish directly instead of the default back
        // handling.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of its parent before destroy, then nulled so the back handlers
        // skip it.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
