package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/**
 * Stand-in for Tencent COS (cosxml), which no registry serves: one upload. There is no cloud
 * service here, so every upload fails with a client exception, reported on the main thread once a
 * result listener is set.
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
        public String eTag;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CosXmlRequest request;
    private final String srcPath;
    private TransferState state = TransferState.WAITING;
    private StateListener stateListener;

    COSXMLUploadTask(String bucket, String cosPath, String srcPath) {
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    public void setTransferStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    public void setCosXmlProgressListener(ProgressListener listener) {
    }

    public void setCosXmlResultListener(final CosXmlResultListener listener) {
        handler.post(() -> {
            state = TransferState.FAILED;
            if (stateListener != null) {
                stateListener.onStateChanged(state);
            }
            if (listener != null) {
                listener.onFail(request, new CosXmlClientException("no cloud service here"), null);
            }
        });
    }

    public TransferState getTaskState() {
        return state;
    }
}
