/*
 * Uploads one local file to COS after fetching temporary credentials from the app's backend.
 * authenticate checks login, shows a progress dialog and requests credentials through
 * TencentCloudModel. On success it builds the CosXmlService and TransferManager from the response
 * and calls upload, which names the remote object with a random UUID plus the local extension.
 * Progress, success and failure callbacks return to the UI thread through uiAction, updating the
 * dialog and passing results to onResultListener. cosxmlTask guards against overlap: while it is
 * non-null, a new upload is refused.
 */
package com.obdera.zxbclassmobile.uploadtencentcloud;

import android.app.Activity;
import android.text.TextUtils;

import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.login.util.LoginHelper;
import com.pritaren.commonlib.base.ModeFactory;
import com.pritaren.commonlib.base.ResponseEntity;
import com.pritaren.commonlib.base.ResponseSubscriber;
import com.pritaren.commonlib.utils.ApiError;
import com.pritaren.commonlib.view.dialog.AppProgressDialog;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.UUID;
import java.util.WeakHashMap;

public class TencentCloudUploadService implements ModeFactory<TencentCloudModel> {

    /**
     * Built anew from each successful credential response; release frees it.
     */
    private CosXmlService cosXmlService;
    private TransferManager transferManager;
    /**
     * Non-null while an upload is running; upload returns early instead of starting a second task.
     */
    private COSXMLUploadTask cosxmlTask;
    private Activity activity;
    private TencentCloudModel model;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    private AppProgressDialog appProgressDialog;
    /**
     * Optional; every callback checks it for null before using it.
     */
    private OnResultListener onResultListener;
    /**
     * Request parameters sent with every credential request, filled once in the constructor.
     */
    private WeakHashMap weakHashMap = new WeakHashMap<>();

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    /**
     * Creates the model at once so authenticate can use it. The activity serves for the dialog,
     * the toasts and posting back to the UI thread.
     */
    public TencentCloudUploadService(LifecycleProvider<ActivityEvent> lifecycleProvider, Activity activity) {
        weakHashMap.put("type", "1");
        this.lifecycleProvider = lifecycleProvider;
        this.activity = activity;
        appProgressDialog = new AppProgressDialog(activity, "上传中");
        createMode();
    }

    @Override
    public TencentCloudModel createMode() {
        // Creates the model only once; later calls return the same instance.
        if (null == model) {
            model = new TencentCloudModel(lifecycleProvider);
        }
        return model;
    }

    /**
     * 图片上传鉴权
     *
     * @param filePath
     */
    public void authenticate(String filePath) {
        // When the user is not logged in, this opens login and sends no request. filePath is
        // dropped, so the caller must call again after login.
        if (UserPrefs.isLoggedIn()) {
            appProgressDialog.show();
            model.setRequestParam(1, weakHashMap, new ResponseSubscriber<ResponseEntity<TencentCloudBean>>() {

                @Override
                protected void onResponseSuccess(ResponseEntity<TencentCloudBean> response) {
                    try {
                        if (response.result != null) {
                            // A fresh service and transfer manager are built for each successful
                            // response, so each upload uses the credentials just fetched.
                            cosXmlService = CosServiceFactory.getCosXmlService(activity, response.result, true);
                            TransferConfig transferConfig = new TransferConfig.Builder().build();
                            transferManager = new TransferManager(cosXmlService, transferConfig);
                            upload(response.result, filePath);
                        } else {
                            appProgressDialog.dismiss();
                            ToastUtils.showToast(activity, "鉴权失败");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        appProgressDialog.dismiss();
                        ToastUtils.showToast(activity, "鉴权失败");
                    }
                }

                @Override
                protected void onResponseError(ApiError error) {
                    appProgressDialog.dismiss();
                    ToastUtils.showToast(AppConfig2.getContext(), "鉴权失败，请重试");
                }
            });

        } else {
            LoginHelper.openLogin(activity);
        }
    }

    /**
     * Requires transferManager to be set, which authenticate does just before calling. An empty
     * path or a name that cannot be parsed stops with a toast and closes the dialog.
     */
    private void upload(TencentCloudBean bean, String filePath) {
        //如果没有选择图片
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showToast(activity, "请先选择文件");
            appProgressDialog.dismiss();
            return;
        }

        if (cosxmlTask == null) {
            String fileName = getFileName(filePath);
            if (TextUtils.isEmpty(fileName)) {
                ToastUtils.showToast(AppConfig2.getContext(), "文件格式错误");
                appProgressDialog.dismiss();
                return;
            }
            // The remote key is the bean's path prefix joined directly to the generated name,
            // adding no separator; for example, img/ and a1b2.png give img/a1b2.png.
            cosxmlTask = transferManager.upload(bean.getBucketname(), bean.getFilePath() + fileName, filePath,
                    null);

        } else {
            // An upload is already running, so this call is ignored.
            return;
        }

        //设置任务状态回调, 可以查看任务过程
        cosxmlTask.setTransferStateListener((TransferState state) -> {
        });
        //设置进度回调
        cosxmlTask.setCosXmlProgressListener((long complete, long target) -> refreshUploadProgress(complete, target));
        //上传结果回调
        cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                // Clearing the task lets the next authenticate start a new upload.
                cosxmlTask = null;
                // Listener work is posted through uiAction so it runs on the main thread.
                uiAction(() -> {
                    if (onResultListener != null) {
                        onResultListener.onSuccess(result);
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException,
                                CosXmlServiceException serviceException) {
                appProgressDialog.dismiss();
                // A paused task keeps cosxmlTask set and notifies no one. Any other failure clears
                // the task and reports to the listener with a retry toast.
                if (cosxmlTask.getTaskState() != TransferState.PAUSED) {
                    cosxmlTask = null;
                    uiAction(() -> {
                        if (onResultListener != null) {
                            onResultListener.onFail(request, clientException, serviceException);
                        }
                        ToastUtils.showToast(AppConfig2.getContext(), "上传失败，请重试");
                    });
                }
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts to the activity's content view so the runnable runs on the main thread.
     */
    public void uiAction(Runnable runnable) {
        activity.findViewById(android.R.id.content).post(runnable);
    }

    /**
     * Returns a dashless lowercase UUID, a dot, and the text between the first and second dots of
     * the last path segment. For example, /sd/pic.jpg gives uuid.jpg, and /sd/a.tar.gz gives
     * uuid.tar. A name with no dot throws, is caught and yields an empty string, which upload
     * reports as a format error.
     */
    private String getFileName(String path) {
        try {
            String[] split = path.split("/");
            String s1 = split[split.length - 1];
            String uuid = UUID.randomUUID().toString().toLowerCase().replace("-", "");
            return uuid + "." + s1.split("\\.")[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    private void refreshUploadProgress(long progress, long target) {
        uiAction(() -> {
            // The percentage is computed in long arithmetic before the int cast; for example, 512
            // of 2048 bytes gives 25. The dialog closes once complete equals target.
            appProgressDialog.setProgress((int) (progress * 100 / target));
            if (progress == target) {
                appProgressDialog.dismiss();
            }
        });
    }

    /**
     * 释放资源
     *
     */
    public void release() {
        // Drops the dialog reference and releases the COS service. The service exists only after a
        // successful authentication, hence the null check.
        appProgressDialog = null;
        if (cosXmlService != null)
            cosXmlService.release();
    }

    /**
     * Both methods are called on the main thread through uiAction.
     */
    public interface OnResultListener {
        void onSuccess(CosXmlResult result);

        void onFail(CosXmlRequest request, CosXmlClientException clientException,
                    CosXmlServiceException serviceException);
    }
}
