/*
 * Hosts a WebView in a platform android.app.Fragment, with a progress bar and an error panel taken
 * from fragment_baseweb_layout. onCreateView only looks up the views; a subclass must call
 * setListeners afterwards. setListeners configures the settings, installs both clients, calls
 * setActivity and starts loading. Loading first checks the network: when offline, the error panel
 * is shown and its retry button repeats the check. Progress callbacks swap the bar and the
 * WebView. Every navigation URL goes to overrideUrlLoading instead of being loaded by the WebView.
 */
package com.obdera.baseui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdera.baseui.R;
import com.obdera.framework.log.Logger;
import com.obdera.framework.utils.NetworkUtils;

public abstract class BaseWebFragment extends Fragment {

	protected WebView webView;
	private TextView error_msg;
	private LinearLayout error_layout;
	private TextView retry;
	protected ProgressBar loadingProgressBar;

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated from the activity with no parent, so the supplied inflater and container are
		// not used.
		View view = View
				.inflate(getActivity(), R.layout.fragment_baseweb_layout, null);
		loadingProgressBar = (ProgressBar) view
				.findViewById(R.id.web_progressBar);
		// Indeterminate, so the bar shows activity without numeric progress.
		loadingProgressBar.setIndeterminate(true);
		error_layout = (LinearLayout) view.findViewById(R.id.web_error_layout);
		error_msg = (TextView) view.findViewById(R.id.web_error_msg);
		retry = (TextView) view.findViewById(R.id.web_error_retry);
		webView = (WebView) view.findViewById(R.id.base_web_wenView);
		return view;
	}

	/**
	 * Precondition: onCreateView has run, because every view field it touches is assigned there.
	 */
	protected void setListeners() {

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSaveFormData(false);
		webSettings.setSavePassword(false);
		webSettings.setSupportZoom(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		// LOAD_NO_CACHE makes every load fetch from the network instead of the cache.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.setWebViewClient(webClient);
		setActivity();
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {

				// Only a full 100 shows the page; for example, at 40 the bar stays visible and the
				// WebView stays hidden.
				if (progress == 100) {
					webView.setVisibility(View.VISIBLE);
					loading(false);
				} else {
					loading(true);
					webView.setVisibility(View.GONE);
				}
				super.onProgressChanged(view, progress);
			}

		});
		loadUrl();
	}

	public abstract String getUrl();

	public abstract void setActivity();

	public abstract void overrideUrlLoading(WebView view, String url);

	/**
	 * Returning true stops the WebView from loading the URL itself, so navigation happens only if
	 * overrideUrlLoading loads it.
	 */
	private WebViewClient webClient = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			overrideUrlLoading(view, url);
			return true;
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void loadUrl() {
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			error_layout.setVisibility(View.GONE);
			// getUrl is called twice, once for the log and once for the load, so both calls should
			// return the same value.
			Logger.debug("request", "H5 - 链接" + getUrl());
			webView.loadUrl(getUrl());
		} else {
			loadError();
		}
	}

	private void loading(boolean isStart) {
		if (isStart) {
			loadingProgressBar.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
		} else {
			loadingProgressBar.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Requires onCreateView to have run, since error_msg is assigned there.
	 */
	public void setErrorMsg(String message) {
		error_msg.setText(message);
	}

	private void loadError() {
		webView.setVisibility(View.GONE);
		loadingProgressBar.setVisibility(View.GONE);
		error_layout.setVisibility(View.VISIBLE);
		// Each error replaces the earlier listener, and a retry while still offline simply shows
		// the panel again.
		retry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadUrl();
			}

		});
	}

}
