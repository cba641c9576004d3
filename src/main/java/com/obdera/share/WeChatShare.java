/*
 * Builds WeChat share messages for web pages and local files and sends them through the WeChat
 * open SDK. Each share first creates an IWXAPI with the stored app id; when WeChat is missing,
 * this shows a toast and the share stops. Otherwise it fills a WXMediaMessage and sends it as a
 * SendMessageToWX request. A web page thumbnail comes from a file, a given bitmap or the iconRes
 * resource, in that order, and is scaled to 150 by 150 and JPEG-encoded.
 */
package com.obdera.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 微信分享：网页（带缩略图）和文件。
 */
public class WeChatShare {

    /** 缩略图边长（像素）。 */
    private static final int THUMB_SIZE = 150;

    private final Context context;
    private final String appId;

    public WeChatShare(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    /**
     * 分享网页，缩略图取本地图片路径，路径为空或图片不存在时用 iconRes。
     *
     * @param scene 分享场景（会话、朋友圈）
     */
    public void shareWebPage(int scene, String title, String description, String url, String thumbPath, int iconRes) {
        Bitmap thumb = null;
        // A blank path or a missing file leaves thumb null, so shareWebPageWithBitmap falls back
        // to iconRes; an image that decodeFile cannot read also gives null, with the same result.
        if (!TextUtils.isEmpty(thumbPath) && new File(thumbPath).exists()) {
            thumb = BitmapFactory.decodeFile(thumbPath);
        }
        shareWebPageWithBitmap(scene, title, description, url, thumb, iconRes);
    }

    /**
     * 分享网页，缩略图为 bitmap，为空时用 iconRes。
     */
    public void shareWebPageWithBitmap(int scene, String title, String description, String url, Bitmap bitmap, int iconRes) {
        IWXAPI api = createApi();
        if (api == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // If decodeResource also returns null, the message goes out without thumbData.
        Bitmap thumb = bitmap != null ? bitmap : BitmapFactory.decodeResource(context.getResources(), iconRes);
        if (thumb != null) {
            msg.thumbData = toThumbData(thumb);
        }
        send(api, msg, scene, "webpage");
    }

    /**
     * 把本地文件分享到微信会话。
     */
    public void shareFile(String filePath) {
        IWXAPI api = createApi();
        if (api == null) {
            return;
        }
        WXFileObject file = new WXFileObject();
        file.filePath = filePath;
        WXMediaMessage msg = new WXMediaMessage(file);
        msg.title = new File(filePath).getName();
        // Files always go to the chat session scene, whatever scene a web page share uses.
        send(api, msg, SendMessageToWX.Req.WXSceneSession, "file");
    }

    /** 未安装微信时提示并返回 null。 */
    private IWXAPI createApi() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (api == null || !api.isWXAppInstalled()) {
            Toast.makeText(context, "您尚未安装微信!", Toast.LENGTH_SHORT).show();
            return null;
        }
        api.registerApp(appId);
        return api;
    }

    private void send(IWXAPI api, WXMediaMessage msg, int scene, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the type followed by the millisecond clock, such as "file" plus
        // the current time.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    private static byte[] toThumbData(Bitmap bitmap) {
        // The aspect ratio is not kept, so a 300 by 150 image is squeezed into a 150 by 150
        // square.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // createScaledBitmap can hand back the input itself when it is already 150 by 150;
        // recycling only a real copy keeps the caller's bitmap usable.
        if (scaled != bitmap) {
            scaled.recycle();
        }
        return out.toByteArray();
    }
}
