/*
 * Shares a ShareContent (title, summary, link and optional thumbnail) to WeChat friends, WeChat
 * Moments, QQ or Qzone. The content sits in a static field that each constructor call overwrites,
 * and the WeChat thumbnail callback clears it after use. onClick dispatches to one share method
 * and then dismisses the dialog. The WeChat path loads the thumbnail on a background thread first
 * when a thumbnail URL exists. Both QQ paths fall back to the APP_SHARE_IMAGE_URL property when no
 * thumbnail is given.
 */
package com.obdera.zxbclassmobile.app.widget.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdera.baseui.qqshare.IUIListenerFactory;
import com.obdera.framework.thread.ThreadManager;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.share.BaseUiListener;
import com.obdera.share.QQShareManager;
import com.obdera.share.WeChatShare;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.share.ShareBitmapLoader;
import com.obdera.zxbclassmobile.share.ShareContent;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import org.json.JSONObject;

public class ShareDialog extends BaseFragmentDialog implements View.OnClickListener {
    private Activity activity;
    /**
     * Static so the static sendWithThumbnail callback can read it. A newer dialog instance
     * replaces the content of any older one.
     */
    private static ShareContent shareData;
    public static final String wxAppId = PropertiesManager.getInstance().getProperties().getProperty("wxappid");
    private static final String qqAppId = PropertiesManager.getInstance().getProperties().getProperty("qqappid");

    public ShareDialog(Activity activity, ShareContent data) {
        this.activity = activity;
        shareData = data;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.dialog_share, container, false);
        rootView.findViewById(R.id.ll_wxhy).setOnClickListener(this);
        rootView.findViewById(R.id.ll_wxpyq).setOnClickListener(this);
        rootView.findViewById(R.id.ll_qqhy).setOnClickListener(this);
        rootView.findViewById(R.id.ll_qqkj).setOnClickListener(this);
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
            case R.id.ll_wxhy://微信好友
                // Scenes 0 and 1 are passed on to WeChatShare for friends and Moments, as the case
                // comments label them.
                shareToWeChat(0);
                break;
            case R.id.ll_wxpyq://朋友圈
                shareToWeChat(1);
                break;
            case R.id.ll_qqhy://qq
                shareToQq();
                break;
            case R.id.ll_qqkj://qq空间
                shareToQzone();
                break;
            default:
                break;
        }
        this.dismiss();
    }


    public void shareToWeChat(int scene) {
        WeChatShare wechatSend = new WeChatShare(activity, wxAppId);
        String url = shareData.getThumbUrl();
        // With no thumbnail URL, the page is shared right away with the launcher icon. Otherwise
        // ShareBitmapLoader fetches the bitmap on a ThreadManager thread and hands it to
        // sendWithThumbnail.
        if (TextUtils.isEmpty(url)) {
            wechatSend.shareWebPage(scene, shareData.getTitle(), shareData.getContent(), shareData.getUrl(), "", R.mipmap.ic_launcher);
        } else {
            ThreadManager.getInstance().execute(new ShareBitmapLoader(activity, shareData.getThumbUrl(), true, bitmap->sendWithThumbnail(wechatSend,scene,bitmap)));
        }

    }

    /**
     * Checks shareData for null because the field may have been cleared. Clearing it afterwards
     * means a second call here sends nothing.
     */
    private static void sendWithThumbnail(WeChatShare wechatSend, int scene, Bitmap bitmap) {
        if (shareData != null) {
            wechatSend.shareWebPageWithBitmap(scene, shareData.getTitle(), shareData.getContent(), shareData.getUrl(), bitmap, R.drawable.ic_launcher);
        }
        shareData = null;
    }

    private void shareToQq() {
        String thumbUrl = shareData.getThumbUrl();
        if (TextUtils.isEmpty(thumbUrl)) {
            // The fallback is read from app properties, so a share with an empty thumbnail still
            // carries an image URL.
            thumbUrl = PropertiesManager.getInstance().getProperties().getProperty("APP_SHARE_IMAGE_URL");
        }
        // A new Tencent instance is created on each share and stored in QQShareManager's static
        // field.
        QQShareManager.tencent = Tencent.createInstance(qqAppId, activity);
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareData.getTitle());
        params.putString("summary", shareData.getContent());
        params.putString("targetUrl", shareData.getUrl());
        params.putString("imageUrl", thumbUrl);
        params.putString("appName", activity.getResources().getString(R.string.app_name));
        //QQ好友分享
        params.putInt("cflag", 2);
        // The filled bundle is handed over together with the listener from IUIListenerFactory.
        QQShareManager.tencent.a(activity, params, IUIListenerFactory.getIUiListener());
    }

    private void shareToQzone() {
        String thumbUrl = shareData.getThumbUrl();
        if (TextUtils.isEmpty(thumbUrl)) {
            thumbUrl = PropertiesManager.getInstance().getProperties().getProperty("APP_SHARE_IMAGE_URL");
        }
        // Qzone takes its images as a string list, here holding the single thumbnail or fallback
        // URL.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(thumbUrl);
        QQShareManager.tencent = Tencent.createInstance(qqAppId, activity);
        Bundle params = new Bundle();
        params.putInt("req_type", 0);
        params.putString("title", shareData.getTitle());//必填
        params.putString("summary", shareData.getContent());//选填
        params.putString("targetUrl", shareData.getUrl());//必填
        params.putStringArrayList("imageUrl", arrayList);
        // The anonymous listener's onSuccess is empty, so a successful Qzone share triggers
        // nothing here.
        QQShareManager.tencent.b(activity, params, new BaseUiListener() {
            @Override
            protected void onSuccess(JSONObject response) {
            }
        });
    }


}
