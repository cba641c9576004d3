/*
 * Offers to send a log file through QQ or WeChat. The constructor stores the host activity and the
 * log path. createContentView attaches onClick to the QQ, WeChat and cancel rows, and clicking the
 * background dismisses the dialog. onClick runs the chosen share and then dismisses for any row,
 * cancel included. The QQ path checks that the app is installed and the file exists, then sends it
 * with an ACTION_SEND intent.
 */
package com.obdera.zxbclassmobile.app.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.obdera.framework.utils.PropertiesManager;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.share.ShareUtils;
import com.obdera.share.WeChatShare;
import com.obdera.zxbclassmobile.R;

import java.io.File;

public class SendLogDialog extends BaseFragmentDialog implements View.OnClickListener {
    private Activity activity;
    private String logPath;
    /**
     * Read once from the app properties when the class loads, and passed to WeChatShare together
     * with the log path.
     */
    public static final String wxAppId = PropertiesManager.getInstance().getProperties().getProperty("wxappid");
    /**
     * Appended to the app's package name to form the FileProvider authority used in shareToQq.
     */
    private final String fileProviderAuthority = ".fileprovider";

    public SendLogDialog(Activity activity, String logPath) {
        this.activity = activity;
        this.logPath = logPath;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.dialog_send_log, container, false);
        rootView.findViewById(R.id.ll_send_by_qq).setOnClickListener(this);
        rootView.findViewById(R.id.ll_send_by_wechat).setOnClickListener(this);
        rootView.findViewById(R.id.ll_cancel).setOnClickListener(this);
        rootView.setOnClickListener(this::onBackgroundClick);
        return rootView;
    }

    private void onBackgroundClick(View v) {
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fullScreen = false;
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_send_by_qq://qq
                shareToQq();
                break;
            case R.id.ll_send_by_wechat://微信
                shareToWeChat();
                break;
            default:
                break;
        }
        // Runs after every handled click, so cancel needs no case of its own.
        this.dismiss();
    }

    private void shareToWeChat() {
        new WeChatShare(activity, wxAppId).shareFile(logPath);
    }


    public void shareToQq() {
        if (!ShareUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
            ToastUtils.showToast(activity, "请先安装QQ客户端", Toast.LENGTH_SHORT);
            return;
        }
        if (activity == null) {
            return;
        }
        //检查文件是否存在；
        File img = new File(logPath);
        // A missing file shows the path in a toast instead of sending an empty share.
        if (!img.exists()) {
            ToastUtils.showToast(activity, "路径不存在 path = " + logPath, Toast.LENGTH_LONG);
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // setPackage limits the intent to the QQ client, so no app chooser is shown.
        shareIntent.setPackage("com.tencent.mobileqq");
        shareIntent.setType("text/plain");
        Uri path;
        if (Build.VERSION.SDK_INT >= 24) {
            path = FileProvider.getUriForFile(activity, activity.getPackageName() + fileProviderAuthority, new File(logPath));
        } else {
            path = Uri.fromFile(new File(logPath));
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, path);
        activity.startActivity(shareIntent);
    }

}
