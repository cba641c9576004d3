/*
 * Each call to setCosXmlResultListener runs one send on a new thread. The token comes from the
 * credential provider, and the JSON reply's "success" flag chooses between a result and a service
 * failure. Any thrown exception becomes a client failure, and outcomes reach the listener through
 * the main-thread handler.
 */
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obdera.framework.utils.PropertiesManager;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for Tencent COS (cosxml), which no registry serves: one upload. The file is sent with
 * the temporary key's session token to the upload path of the host named by the app's COS_DOMAIN
 * setting (here the backend stand-in, which stores it), and the address it answers is the result's
 * accessUrl. The result is reported on the main thread once a result listener is set.
 */
public class COSXMLUploadTask {

    /** Progress of the bytes sent. */
    public interface ProgressListener {
        void onProgress(long complete, long target);
    }

    /** Changes of the task's state. */
    public interface StateListener {
        void onStateChanged(TransferState state);
    }

    /** Result of a finished upload. */
    public static class COSXMLUploadTaskResult extends CosXmlResult {
        /**
         * This stub never fills it, so it stays null; the SDK sets it from the stored object's
         * ETag.
         */
        public String eTag;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CosXmlService service;
    private final CosXmlRequest request;
    private final String srcPath;
    private TransferState state = TransferState.WAITING;
    private StateListener stateListener;
    private ProgressListener progressListener;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    public void setTransferStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    public void setCosXmlProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    /** Starts the upload; the listener hears its outcome. */
    public void setCosXmlResultListener(final CosXmlResultListener listener) {
        // The send starts here, so each call sends the file again. In the SDK,
        // TransferManager.upload starts the transfer and this setter only attaches the listener.
        setState(TransferState.IN_PROGRESS);
        new Thread(() -> {
            try {
                File file = new File(srcPath);
                String token = ((SessionQCloudCredentials) service.getCredentialProvider().getCredentials()).getToken();
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", token)
                        .addFormDataPart("files", request.getCosPath(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), file))
                        .build();
                String url = PropertiesManager.getInstance().getProperty("COS_DOMAIN") + "/upload/mfileUpload";
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute()) {
                    JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    if (!reply.get("success").getAsBoolean()) {
                        String message = reply.get("errorMsg").getAsString();
                        handler.post(() -> fail(listener, null, new CosXmlServiceException(message)));
                        return;
                    }
                    COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
                    result.accessUrl = reply.getAsJsonObject("result").getAsJsonArray("sArray")
                            .get(0).getAsJsonObject().get("url").getAsString();
                    handler.post(() -> {
                        // Progress is reported only once, after success, with the full length; the
                        // SDK reports it while the bytes are sent.
                        if (progressListener != null) {
                            progressListener.onProgress(file.length(), file.length());
                        }
                        setState(TransferState.COMPLETED);
                        listener.onSuccess(request, result);
                    });
                }
            } catch (Exception e) {
                handler.post(() -> fail(listener, new CosXmlClientException(String.valueOf(e.getMessage())), null));
            }
        }).start();
    }

    private void fail(CosXmlResultListener listener, CosXmlClientException client, CosXmlServiceException service) {
        setState(TransferState.FAILED);
        listener.onFail(request, client, service);
    }

    private void setState(TransferState state) {
        this.state = state;
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    public TransferState getTaskState() {
        return state;
    }
}
