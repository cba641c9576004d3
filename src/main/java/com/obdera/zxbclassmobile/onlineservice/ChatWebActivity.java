/*
 * Hosts a chat web page in a WebView and connects it to native voice recording, photo picking,
 * image upload and image saving. init builds the page URL from the configured host and from user
 * and device details. handleMessage configures the WebView, exposes JavaScriptInterface as "app"
 * and loads the page, or shows a retry view when offline. Page calls go through
 * JavaScriptInterface to the shared ChatRecorder and photo dialog, and uploads run on
 * ThreadManager with the WeakHandler passed along. Messages that reach the handler are replayed
 * into the page as appSendMsg calls on the UI thread, and recording state changes are pushed to
 * the page through startRecordTiming.
 */
package com.obdera.zxbclassmobile.onlineservice;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;


import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.utils.AppUtils;
import com.obdera.dlpermison.permison.callback.PermissionCallback;
import com.obdera.dlpermison.permison.request.PermissionRequester;
import com.obdera.framework.log.Logger;
import com.obdera.framework.thread.ThreadManager;
import com.obdera.framework.utils.ClickUtils;
import com.obdera.framework.utils.DeviceUtils;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.framework.utils.NetworkUtils;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.framework.utils.WeakHandler;
import com.obdera.startup.dialog.LoadingDialogUtils;
import com.obdera.web.event.WebEventBus;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.ui.activity.BaseModelFragmentActivity;
import com.obdera.zxbclassmobile.app.widget.dialog.PhotoFragmentDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ChatWebActivity extends BaseModelFragmentActivity implements PermissionCallback {
    protected WebView webView;
    protected ProgressBar progressBar;
    private LinearLayout errorLayout;
    private TextView errorMsgView;
    private TextView retryView;
    private String userName;
    private ChatRecorder recorder;
    private String chatUrl;
    /**
     * Requested again each time startRecord and stopRecord run, separately from the RECORD_AUDIO
     * and CALL_PHONE request made in onCreate.
     */
    private static String[] recordPermissions = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * These audio settings are read only by canRecordAudio; bufferSize is reset and recomputed on
     * every probe.
     */
    public static int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
    public static int sampleRate = 44100;
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public static int bufferSize = 0;

    /**
     * Set in init to a file in external storage when it is mounted, otherwise in the app's files
     * directory; only its path is used, passed to uploadImage as filePath.
     */
    private File tempFile;
    public static String tempPhotoName = "temp_photo_chat.jpg";
    private PhotoFragmentDialog photoDialog;

    private final String[] phonePermissions = {Manifest.permission.READ_PHONE_STATE};
    private String fromPage;

    /**
     * Probes the microphone by opening and starting a short-lived AudioRecord, returning true only
     * if it actually reaches the recording state; the recorder is released on every path. An
     * unsupported configuration makes getMinBufferSize return a negative error code, the
     * constructor then throws IllegalArgumentException, and the result is false.
     */
    public static boolean canRecordAudio() {
        bufferSize = 0;
        AudioRecord mAudioRecord = null;
        try {
            bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
            mAudioRecord = new AudioRecord(AUDIO_SOURCE, sampleRate, channelConfig, audioFormat, bufferSize);
            mAudioRecord.startRecording();
        } catch (IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
            if (mAudioRecord != null) {
                mAudioRecord.release();
            }
            return false;
        }
        // startRecording can return without throwing yet leave the recorder stopped, so the state
        // is checked rather than trusting the absence of an exception.
        if (mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            mAudioRecord.release();
            return false;
        } else {
            mAudioRecord.stop();
            mAudioRecord.release();
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Unpacks a handler message: "json" is the text for the page and "name" is a file path; a
     * missing key yields null, and a null path skips finishRecording later.
     */
    private void dispatchMessage(Message msg) {
        Bundle data = msg.getData();
        String message = data.getString("json");
        String filePath = data.getString("name");
        postChatMessage(message, filePath);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * May be called from any thread; WebView must be touched on the UI thread, so the work is
     * posted there.
     */
    public void postChatMessage(final String message, final String filePath) {
        ChatWebActivity.this.runOnUiThread(() -> sendMessageToWeb(message, filePath));
    }

    /**
     * A non-null filePath also closes the matching recording, so one handler message both shows
     * the reply and ends that recording.
     */
    private void sendMessageToWeb(final String message, final String filePath) {
        if (webView != null) {
            webView.loadUrl("javascript:appSendMsg('" + escapeJsString(message) + "')");

            if (filePath != null && recorder != null) {
                recorder.finishRecording(filePath);
            }
        }
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() * 2);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Called from the photo selection callback just before the upload starts, so the page shows a
     * sending hint while it waits.
     */
    public void showSendingTip() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.loadUrl("javascript:showTip('图片发送中')");
                }
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_chat_layout);
    }

    @Override
    protected void init() {
        fromPage = getIntent().getStringExtra("fromPage");
        // baseUrl is a field initializer and so is already set when init runs, even though it is
        // declared further down. The user name, icon URL and fromPage are URL-encoded; the device
        // ID and version name are appended as they are.
        chatUrl = baseUrl + "?from=ydkt&sid=" + Uri.encode(UserPrefs.getUserName())
                + "&deviceID=" + DeviceUtils.getDeviceId(AppConfig2.getContext()) + "&iconUrl="
                + Uri.encode(UserManager.getInstance().getIconUrl(UserPrefs.getUserId())) + "&fromPage=" + Uri.encode(fromPage)
                + "&appversion=" + AppUtils.getVersionName(AppConfig2.getContext()) + "&app=正小保课堂";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempFile = new File(Environment.getExternalStorageDirectory(), tempPhotoName);
        } else {
            tempFile = new File(getFilesDir(), tempPhotoName);
        }
    }

    @Override
    protected void findViews() {
        // Views are looked up and the recorder is created here, so handleMessage and the JS bridge
        // can rely on webView and recorder being set.
        progressBar = (ProgressBar) findViewById(R.id.web_progressBar);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        errorLayout = (LinearLayout) findViewById(R.id.web_error_layout);
        errorMsgView = (TextView) findViewById(R.id.web_error_msg);
        retryView = (TextView) findViewById(R.id.web_error_retry);
        webView = (WebView) findViewById(R.id.base_web_wenView);
        userName = UserPrefs.getUserName();
        recorder = new ChatRecorder(this);
        // Recording start and stop are forwarded to the page so it can start or stop its timer; a
        // reset needs no page update.
        recorder.setRecordListener(new VoiceRecordListener() {
            @Override
            public void onRecordStateChanged(boolean isRecording) {
                notifyRecordTiming(isRecording);
            }

            @Override
            public void onRecordStateReset() {
            }
        });
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void handleMessage() {
        // The interface is added before loadWebPage so the page already sees window.app when it
        // first loads.
        JavaScriptInterface jsi = new JavaScriptInterface();
        webView.addJavascriptInterface(jsi, "app");
        // 取消Webview长按事件
        webView.setOnLongClickListener(v -> true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(true);
        webSettings.setAppCacheEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // With the app cache off and LOAD_NO_CACHE, every load and retry fetches the page from the
        // network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(webViewClient);
        // The progress bar is indeterminate and is hidden by onPageFinished, so progress values
        // are not used here.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        loadWebPage();
    }

    @Override
    public BaseTitleBar createTitleBar() {
        return null;
    }

    protected void setupStatusBar() {
        // From Lollipop the layout extends under a transparent status bar; on KitKat only the
        // translucent flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // Transparent status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag already holds while the base class runs its
        // creation steps.
        immersionEnabled = false;
        super.onCreate(savedInstanceState);
        setupStatusBar();

        String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE};
        // The result arrives at this activity's own empty callbacks, so granting or denying here
        // changes nothing directly; recording asks again in startRecord.
        PermissionRequester.request(ChatWebActivity.this, this,
                getString(R.string.permission_record_phone_title),
                getString(R.string.permission_record_phone_content), permissions);

        // Runs right after the request without waiting for its result, so the toast reflects
        // whether the microphone works at this moment.
        if (!canRecordAudio()) {
            Toast.makeText(this, "暂未获取录音权限，若发送语音请设置！", Toast.LENGTH_SHORT).show();
        }
    }

    // The chat host is a setting (WEB_CHAT_DOMAIN), the real one unless set
    private String baseUrl = PropertiesManager.getInstance().getProperties().getProperty("WEB_CHAT_DOMAIN", "http://chat.example");

    /**
     * Used both for the first load and for the retry button; with no network the error view
     * replaces the WebView.
     */
    private void loadWebPage() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            showWebView();
            webView.loadUrl((chatUrl));
        } else {
            showErrorView();
        }
    }

    private void showWebView() {
        webView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * Messages from the upload helpers arrive here and are forwarded to dispatchMessage; returning
     * false leaves them unmarked as handled.
     */
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dispatchMessage(msg);
            return false;
        }
    });

    /**
     * The endpoint is baseUrl plus the WEB_CHAT_AMR path. The audio path is read from the recorder
     * on the worker thread when the task runs, and filePath travels with handler so a reply can
     * close that recording.
     */
    private void uploadAudio(final String duration, final String filePath) {
        final String url = baseUrl + PropertiesManager.getInstance().getProperties().getProperty("WEB_CHAT_AMR");
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("duration", duration);
                ChatRecorder.postAudio(url, params, recorder.getAudioPath(), handler, filePath);
            }
        });
    }

    private void uploadImage(final String imagePath, final String filePath) {
        // The endpoint is baseUrl plus the WEB_CHAT_PIC path; the file is sent with img=jpg, and
        // tempFile's path goes along as filePath.
        final String url = baseUrl + PropertiesManager.getInstance().getProperties().getProperty("WEB_CHAT_PIC");
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("img", "jpg");
                ChatRecorder.postImage(url, params, imagePath, handler, filePath);
            }
        });
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.iv_back).setOnClickListener(backClickListener);
    }

    /**
     * When ClickUtils allows exit the screen closes at once; otherwise the button first steps back
     * through web history.
     */
    protected View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickUtils.isExitAllowed()) {
                finish();
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("outurl:")) {
                    url = url.replace("outurl:", "");
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    view.loadUrl(url);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding, so the page stays
            // unloaded.
            if (handler != null) {
                handler.cancel();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgress();
        }

    };

    /**
     * The retry listener is set each time the error view appears, and it runs the same network
     * check again.
     */
    private void showErrorView() {
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWebPage();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is only intercepted when the WebView has history; true is returned only after
        // goBack, and the finish paths fall through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (ClickUtils.isExitAllowed()) {
                this.finish();
            } else if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void updateUI() {
    }

    @Override
    public void onDestroy() {
        // The WebView is hidden, emptied and destroyed before super.onDestroy, then the static
        // callback is cleared. Any exception in these steps is only printed, so destruction
        // carries on.
        if (webView != null) {
            try {
                webView.setVisibility(View.GONE);
                webView.removeAllViews();
                webView.destroy();
                clearWebViewCache();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        recorder = null;
        super.onDestroy();
    }

    /**
     * 通过反射清空WebView内部静态的sConfigCallback引用
     */
    public void clearWebViewCache() {
        // Below API 16 the field is reached through the types of WebView's mWebViewCore and
        // mBrowserFrame fields; otherwise BrowserFrame is loaded by name. A missing class or field
        // or a denied access is silently ignored, and the call then does nothing.
        if (Build.VERSION.SDK_INT < 16) {
            try {
                final Field sConfigCallback = WebView.class.getDeclaredField("mWebViewCore").getType()
                        .getDeclaredField("mBrowserFrame").getType().getDeclaredField("sConfigCallback");
                sConfigCallback.setAccessible(true);
                sConfigCallback.set(null, null);
            } catch (final NoSuchFieldException e) {
            } catch (final IllegalAccessException e) {
            }
        } else {
            try {
                Class<?> ccc = Class.forName("android.webkit.BrowserFrame");
                final Field sConfigCallback = ccc.getDeclaredField("sConfigCallback");
                if (sConfigCallback != null) {
                    sConfigCallback.setAccessible(true);
                    sConfigCallback.set(null, null);
                }
            } catch (final ClassNotFoundException e) {
            } catch (final NoSuchFieldException e) {
            } catch (final IllegalAccessException e) {
            }
        }
    }

    /**
     * The boolean is concatenated as the literal true or false into the startRecordTiming call.
     */
    private void notifyRecordTiming(final boolean isStart) {
        if (webView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String url = "javascript:startRecordTiming(" + isStart + ")";
                    webView.loadUrl(url);
                }
            });
        }
    }

    public class JavaScriptInterface {
        JavaScriptInterface() {
        }

        /**
         * Asks for the record and storage permissions each time. On grant, and only if not already
         * recording, it starts at once when DeviceUtils allows recording, otherwise only if
         * AudioChecker.check passes. Every failure, including denial, resets the page timer and
         * shows a toast.
         */
        @JavascriptInterface
        public void startRecord() {
            // 开启录音
            PermissionRequester.request(ChatWebActivity.this, new PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    if (!recorder.isRecording()) {
                        if (DeviceUtils.isRecordAllowed()) {
                            recorder.startRecording();
                            return;
                        }
                        if (AudioChecker.check()) {
                            recorder.startRecording();
                        } else {
                            onRecordPermissionDenied();
                        }
                    }
                }

                @Override
                public void onPermissionDenied() {
                    Logger.log(TAG, "startRecord requestPermissionFail");
                    onRecordPermissionDenied();
                }
            }, getString(R.string.permission_record_phone_title),
                    getString(R.string.permission_record_phone_content), recordPermissions);
        }

        /**
         * Captured when stopRecord runs, so the upload callback uses the path from that moment.
         */
        String recordPath = "";

        /**
         * The dialog is built once and reused, so its arguments are set only on first use, while
         * the listener is replaced on each call. Selection is posted to the content view to run on
         * the UI thread; a null or empty file is ignored, otherwise the tip is shown and the
         * upload starts.
         */
        @JavascriptInterface
        public void openImg() {
            if (photoDialog == null) {
                photoDialog = new PhotoFragmentDialog();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isClip", true);
                bundle.putBoolean("crop", false);
                bundle.putBoolean("isCut", false);
                photoDialog.setArguments(bundle);
            }
            photoDialog.showFragmentOnce(ChatWebActivity.this, photoDialog);
            photoDialog.setSingleSelectListener(new PhotoFragmentDialog.SingleSelectListener() {
                @Override
                public void onSelectedPhoto(File file) {
                    findViewById(android.R.id.content).post(() -> {
                        if (photoDialog != null) {
                            photoDialog.dismiss();
                            if (file == null || file.length() == 0) {
                                return;
                            }
                            showSendingTip();
                            uploadImage(file.getPath(), tempFile.getAbsolutePath());
                        }
                    });
                }
            });
        }

        /**
         * Saves the image to the gallery through saveImage.
         */
        @JavascriptInterface
        public void mobile_downloadImg(String imgUrl) {
            saveImage(imgUrl);
        }

        /**
         * Both save methods post a "saveImg" event to WebEventBus; this one adds a "1" argument,
         * and a null or empty URL posts nothing.
         */
        @JavascriptInterface
        public void saveImgAlert(String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            WebEventBus.post("saveImg", url, "1");
        }

        @JavascriptInterface
        public void saveImg(String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            WebEventBus.post("saveImg", url);

        }

        /**
         * Opens the image URL in ChatWebImgActivity through the "imgsrc" extra.
         */
        @JavascriptInterface
        public void bigImg(String imgSrc) {
            ToastUtils.show(ChatWebActivity.this, "大图片");
            Intent intent = new Intent(ChatWebActivity.this, ChatWebImgActivity.class);
            intent.putExtra("imgsrc", imgSrc);
            startActivity(intent);
        }

        /**
         * The duration from the page is parsed as an int, and only an active recording longer than
         * 1 is stopped and uploaded after a fresh permission check. Example: "5" stops and
         * uploads; "1", or no active recording, only finishes the recording at recordPath without
         * uploading.
         */
        @JavascriptInterface
        public void stopRecord(String duration) {
            recordPath = recorder.getRecordPath();
            // 停止录音
            if (recorder.isRecording() && Integer.parseInt(duration) > 1) {
                recorder.stopRecording();
                try {
                    // 上传录音文件
                    PermissionRequester.request(ChatWebActivity.this, new PermissionCallback() {
                        @Override
                        public void onPermissionGranted() {
                            Logger.log(TAG, "stopRecord upLoadFile");
                            uploadAudio(duration, recordPath);
                        }

                        @Override
                        public void onPermissionDenied() {
                        }
                    }, getString(R.string.permission_record_phone_title),
                            getString(R.string.permission_record_phone_content), recordPermissions);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                recorder.finishRecording(recordPath);
            }
        }
    }

    /**
     * Tells the page to stop its timer and shows the failure toast.
     */
    private void onRecordPermissionDenied() {
        notifyRecordTiming(false);
        ToastUtils.show(ChatWebActivity.this, R.string.live_audio_right_set_fail);
    }

    /**
     * Shows a loading dialog and downloads the image with Glide at original size on a background
     * thread. It then copies it into Pictures/<downloadpath>/chatweb as the current millisecond
     * count plus ".jpg" and broadcasts a media scan so the gallery picks it up. Any exception
     * makes the result null, which onImageSaved reports as a failure toast.
     */
    public void saveImage(final String urlPath) {
        new AsyncTask() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                LoadingDialogUtils.show(ChatWebActivity.this, "正在保存图片...");
            }

            @Override
            protected Object doInBackground(Object[] objects) {
                return downloadImage((Void[]) objects);
            }

            // Glide's get() blocks, which is allowed here because it runs inside doInBackground;
            // the returned file is Glide's downloaded copy, not the copy in Pictures.
            protected File downloadImage(Void... params) {
                File resource = null;
                try {
                    resource = Glide.with(ChatWebActivity.this)
                            .load(urlPath)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();

                    File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
                    // 从config配置中获取下载路径
                    String downPath = file + File.separator
                            + PropertiesManager.getInstance().getProperties().getProperty("downloadpath") + File.separator + "chatweb";
                    File targetFile = new File(downPath);
                    // mkdirs creates the whole chain, including the configured subfolder, the
                    // first time an image is saved.
                    if (!targetFile.exists()) {
                        targetFile.mkdirs();
                    }
                    // 记录图片名称，及路径
                    String imageName = System.currentTimeMillis() + ".jpg";
                    // 要生成到的目标文件
                    File imageFile = new File(targetFile, imageName);
                    // 将下载得到的文件复制到目标文件
                    FileCopyUtils.copyFile(resource, imageFile);
                    //通知图库更新
                    Uri uri = Uri.fromFile(new File(imageFile.getPath()));
                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(scannerIntent);
                } catch (Exception e) {
                    resource = null;
                    Log.e(ChatWebActivity.this.TAG, e.getMessage());
                }
                return resource;
            }

            protected void onImageSaved(File file) {
                LoadingDialogUtils.dismiss(ChatWebActivity.this);
                if (file == null) {
                    ToastUtils.show(ChatWebActivity.this, "图片保存失败");
                    return;
                }
                ToastUtils.show(ChatWebActivity.this, "已保存至相册");
            }

            protected void onDownloadProgress(Integer... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected void onPostExecute(Object o) {
                onImageSaved((File) o);
            }

            @Override
            protected void onProgressUpdate(Object[] values) {
                onDownloadProgress((Integer[]) values);
            }
        }.execute(new Void[0]);
    }

    /**
     * Forwarded so that results from the picker or camera, started by the photo dialog, reach it.
     */
    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoDialog != null) {
            photoDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The onCreate request reports here; neither outcome has any effect, and the canRecordAudio
     * probe alone decides the toast.
     */
    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void onPermissionDenied() {

    }
}
