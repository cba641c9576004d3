/*
 * Shows a web page, meant for the privacy policy, in a WebView under a custom title bar. start
 * opens it only for a URL that UrlUtils accepts and passes it as the "url" extra; init reads it
 * back and handleMessage loads it. createTitleBar supplies the back button and title view that
 * findViews and the page listener use, so it has to run before them. When a page finishes loading,
 * its non-empty title replaces the bar's title.
 */
package com.obdera.zxbclassmobile.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.framework.util.UrlUtils;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.widget.TitleBar;

/**
 * 显示隐私政策的 WebView 页面
 */
public class PrivacyPolicyWebViewActivity extends BaseModelActivity {

    private WebView webView;
    private String url;

    private TitleBar titleBar;

    private ImageView backButton;
    private TextView  titleView;

    /**
     * An invalid URL never starts the activity; the user gets a toast instead.
     */
    public static void start(Context context, String url) {
        if (UrlUtils.isValidUrl(url)) {
            Intent intent = new Intent(context, PrivacyPolicyWebViewActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        } else {
            ToastUtils.show(context, R.string.urlErrorTip);
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_privacy_webview);
    }

    @Override
    protected void init() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void findViews() {
        webView = findViewById(R.id.webview);
        // backButton stays null until createTitleBar has run.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void setListeners() {
        // Keeps links loading inside this WebView and copies each finished page's title into the
        // title bar. An empty title leaves the previous text.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }
        });
    }

    @Override
    protected void handleMessage() {
        // A missing or empty extra leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public BaseTitleBar createTitleBar() {
        titleBar = new TitleBar(this);
        backButton = titleBar.getBackButton();
        titleView = titleBar.getTitleView();
        return titleBar;
    }
}
