/*
 * Dialog that loads an order's third-party amount and deadline, counts down the time left, lets
 * the user pick WeChat or Alipay, and then asks the server whether the order was paid.
 * createContentView binds views and calls requestOrder, whose response sets countdownMillis and
 * thirdPrice and starts the handler's one-second ticks. WeChat results arrive through the EventBus
 * subscriber and Alipay results through onSuccess and onFailure. Both paths lead to
 * queryPayResult, which on a paid status posts an event and finishes the host activity.
 */
package com.obdera.zxbclassmobile.pay.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.utils.ClickUtils;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.framework.utils.WeakHandler;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.pay.alipay.AliPayer;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.utils.DateUtils;
import com.obdera.zxbclassmobile.app.widget.EmptyTipView;
import com.obdera.zxbclassmobile.app.widget.dialog.BaseFragmentDialog;
import com.obdera.zxbclassmobile.pay.channel.AlipayChannel;
import com.obdera.zxbclassmobile.pay.channel.WxPayChannel;
import com.obdera.zxbclassmobile.pay.entities.QueryPayResultEntity;
import com.obdera.zxbclassmobile.pay.entities.ThirdEntity;
import com.obdera.zxbclassmobile.pay.entities.WXPayResult;
import com.obdera.zxbclassmobile.pay.request.OrderPayModel;
import com.obdera.zxbclassmobile.study.studycenter.StudyCenterFragment;
import com.pritaren.commonlib.base.HttpCallback;
import com.pritaren.commonlib.base.ResponseEntity;
import com.pritaren.commonlib.utils.ApiError;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.WeakHashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 支付类型弹窗
 */

public class ThirdPayDialog extends BaseFragmentDialog implements View.OnClickListener, AliPayer.PayCallback, EmptyTipView.OnEmptyViewClickListener, WxPayChannel.PayCallback {

    private static final String TAG = ThirdPayDialog.class.getSimpleName();
    private RelativeLayout payLayout;
    private EmptyTipView emptyTipView;
    private TextView minuteText, moneyText, secondText;
    private AppCompatImageView wechatCheck, alipayCheck;
    private RelativeLayout wxLayout, alipayLayout;
    /**
     * Milliseconds left to pay. It is set from the order response and lowered by 1000 on each
     * tick; reaching 0 expires the order.
     */
    private long countdownMillis = 0;
    /**
     * 1 is WeChat and 2 is Alipay, matching the cases in pay and queryPayResult. WeChat is the
     * default.
     */
    private int payType = 1;
    /**
     * Amount to pay, taken from the order response's pay_third and sent by pay as total_fee. It is
     * null until requestOrder succeeds.
     */
    private String thirdPrice;
    /**
     * Created in requestOrder and reused by queryPayResult, which sends no query while this is
     * still null.
     */
    private OrderPayModel payApi;
    private String orderId;
    /**
     * Every timer message uses what 1, so removeMessages(1) cancels any pending countdown tick.
     */
    WeakHandler handler = new WeakHandler(msg -> onTimerMessage(msg));
    private LifecycleProvider<ActivityEvent> lifecycle;
    /**
     * Set only when the lifecycle provider is an Activity. pay passes it as the context for both
     * channels.
     */
    private Activity activity;

    public ThirdPayDialog(LifecycleProvider<ActivityEvent> lifecycle, String orderId) {

        this.orderId = orderId;
        this.lifecycle = lifecycle;
        if (lifecycle instanceof Activity) {
            this.activity = (Activity) lifecycle;
        }
        Log.d(TAG, "ThirdPayDialog: ");
    }

    // 处理定时器
    private boolean onTimerMessage(Message msg) {
        if (msg.what == 1) {
            Log.d(TAG, ":mHandler get message ");
            tickCountdown();
        }
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the base dialog already sees false during its own
        // creation.
        fullScreen = false;
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        // Registering here is what lets onWXPayResul receive results posted under the
        // WXPayEntryActivity tag. onDestroyView undoes the registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.pay_dialog_layout, container, false);
        //关闭
        root.findViewById(R.id.iv_close).setOnClickListener(this);
        //立即支付
        root.findViewById(R.id.tv_pay_now).setOnClickListener(this);
        //绑定布局
        bindViews(root);
        //请求订单信息
        requestOrder(orderId);
        // requestOrder runs after bindViews because its loading, error and content states need the
        // bound views. It also creates the payApi that queryPayResult needs later.
        return root;
    }


    private void bindViews(View view) {
        wxLayout = view.findViewById(R.id.rl_wx);
        minuteText = view.findViewById(R.id.tv_pay_min);
        moneyText = view.findViewById(R.id.tv_pay_money);
        secondText = view.findViewById(R.id.tv_pay_second);
        wechatCheck = view.findViewById(R.id.iv_pay_wechat);
        alipayCheck = view.findViewById(R.id.iv_pay_zhifb);
        alipayLayout = view.findViewById(R.id.rl_zbf);
        emptyTipView = view.findViewById(R.id.empty_view);
        payLayout = view.findViewById(R.id.rl_pay);
        //支付方式
        wxLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);

        //空布局点击监听
        emptyTipView.setOnEmptyViewClickListener(this);
    }


    /**
     * 请求订单信息
     */
    private void requestOrder(String orderId) {

        //先请求订单数据，请求到了之后才能显示倒计时
        showLoading2();
        payApi = new OrderPayModel();

        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("order_id", orderId);
        payApi.requestPayThird(lifecycle, 3, params, new HttpCallback<ResponseEntity<ThirdEntity>>() {
            @Override
            public void onError(int scence, ApiError error) {
                ThirdPayDialog.this.showError2();
                // Only an error that carries a message closes the dialog and the activity.
                // Otherwise the error view stays up, and onEmptyViewClick can retry.
                if (error != null && !TextUtils.isEmpty(error.getErrorMsg())) {
                    ToastUtils.showToast(AppConfig2.getContext(), error.getErrorMsg());
                    ThirdPayDialog.this.dismissAllowingStateLoss();
                    finishActivity();
                }
            }

            @Override
            public void onSuccess(int scence, ResponseEntity<ThirdEntity> data) {
                ThirdPayDialog.this.showContent2();
                if (data != null && data.isSuccess() && data.result != null) {
                    if (ThirdPayDialog.this.moneyText == null && ThirdPayDialog.this.activity.isFinishing() && ThirdPayDialog.this.activity.isDestroyed()) {
                        ToastUtils.showToast(AppConfig2.getContext(), "支付失败，请重试");
                        ThirdPayDialog.this.dismissAllowingStateLoss();
                        finishActivity();
                        return;
                    }

                    // The remaining time is computed by DateUtils from the order's create_time and
                    // the server's now value.
                    countdownMillis = DateUtils.getRemainingTimeBetween(data.result.getCreate_time(), data.result.getNow());

                    // Pending ticks are cleared first, so a retry never runs two countdowns at
                    // once. The first tick is then sent immediately.
                    if (handler != null && ThirdPayDialog.this.getView() != null) {
                        handler.removeMessages(1);
                        handler.sendEmptyMessage(1);
                    }

                    thirdPrice = data.result.getPay_third();
                    if (ThirdPayDialog.this.moneyText != null) {
                        ThirdPayDialog.this.moneyText.setText("¥" + data.result.getPay_third());
                    }

                } else {
                    // An unsuccessful response, or one without a result, ends the flow: a toast,
                    // the error state, then dismiss and finish.
                    ToastUtils.showToast(AppConfig2.getContext(), "支付失败，请重试");
                    ThirdPayDialog.this.showError2();
                    ThirdPayDialog.this.dismissAllowingStateLoss();
                    finishActivity();
                }

            }
        });
    }

    /**
     * Loading and error both show the empty tip view over a hidden pay layout and differ only in
     * the loading flag; content reverses the visibility. The null checks allow calls before
     * bindViews.
     */
    private void showLoading2() {

        if (emptyTipView != null) {
            emptyTipView.setVisibility(View.VISIBLE);
            emptyTipView.setLoading(true);
        }
        if (payLayout != null) {
            payLayout.setVisibility(View.GONE);
        }
    }

    private void showError2() {

        if (emptyTipView != null) {
            emptyTipView.setVisibility(View.VISIBLE);
            emptyTipView.setLoading(false);
        }
        if (payLayout != null) {
            payLayout.setVisibility(View.GONE);
        }
    }

    private void showContent2() {

        if (emptyTipView != null) {
            emptyTipView.setVisibility(View.GONE);

        }
        if (payLayout != null) {
            payLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty or null part keeps its previous text, so the display is never blanked.
     */
    public void updateCountdown(final String minute, final String second) {

        if (minuteText != null && !TextUtils.isEmpty(minute)) {
            minuteText.setText(minute);
        }
        if (secondText != null && !TextUtils.isEmpty(second)) {
            secondText.setText(second);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                ThirdPayDialog.this.dismissAllowingStateLoss();
                break;
            case R.id.rl_wx:
                //微信支付
                payType = 1;
                // payType picks the channel for the next pay press. The two icons are always set
                // as a pair, so exactly one shows as selected.
                wechatCheck.setImageDrawable(getContext().getDrawable(R.mipmap.icon_xz));
                alipayCheck.setImageDrawable(getContext().getDrawable(R.mipmap.icon_wxz));
                break;
            case R.id.rl_zbf:
                //支付宝支付
                payType = 2;
                wechatCheck.setImageDrawable(getContext().getDrawable(R.mipmap.icon_wxz));
                alipayCheck.setImageDrawable(getContext().getDrawable(R.mipmap.icon_xz));
                break;
            case R.id.tv_pay_now:
                // Presses that ClickUtils.isFastClick(800) flags as repeats are dropped, so one
                // tap cannot start two payments.
                if (ClickUtils.isFastClick(800)) {
                    return;
                }
                //执行支付
                pay(payType, orderId, thirdPrice);
                break;
            default:
                break;
        }

    }

    // 刷新定时器
    private void tickCountdown() {
        // Each tick subtracts 1000 before formatting, so even the immediate first tick shows one
        // second less. With 3000 left, ticks show 2000, 1000 and 0, and the next tick finds 0 and
        // expires the order.
        if (countdownMillis > 0) {
            countdownMillis -= 1000;
            final String times = DateUtils.formatMinuteSecond(countdownMillis);
            // The next tick is scheduled only while the formatted text contains the full-width
            // colon. The text is split at that colon into the minute and second parts.
            if (!TextUtils.isEmpty(times) && times.contains("：")) {
                handler.sendEmptyMessageDelayed(1, 1000);
                String[] timePair = times.split("：");
                if (timePair != null && timePair.length == 2) {
                    updateCountdown(timePair[0], timePair[1]);
                }

            }

        } else {

            // At zero the order has expired: a toast is shown, the host activity finishes and any
            // pending tick is removed.
            ToastUtils.showToast(AppConfig2.getContext(), "订单失效，请重新购买");
            finishActivity();
            handler.removeMessages(1);
        }
    }


    /**
     * 执行支付
     *
     * @param type       支付类型
     * @param orderId    订单号
     * @param totalPrice 总价
     */
    private void pay(int type, String orderId, String totalPrice) {
        // Any type other than 1 or 2 starts nothing.
        switch (type) {
            case 1:
                //微信支付
                String wxAppId = PropertiesManager.getInstance().getProperties().getProperty("wxappid").trim();
                // A new channel is created for each press, with this dialog receiving its progress
                // callbacks. The final result returns through onWXPayResul.
                new WxPayChannel(activity, wxAppId, this).pay(orderId, totalPrice);
                break;
            case 2:
                //支付宝支付
                AliPayer aliPayer = new AliPayer(activity, new AlipayChannel(activity, orderId, totalPrice));
                // AlipayChannel fetches the signed order, and the outcome comes back here through
                // onSuccess or onFailure.
                aliPayer.setPayCallback(this);
                aliPayer.startRequest();
                break;
        }
    }

    /**
     * 查询支付结果
     */
    private void queryPayResult(int payStatus, String orderId) {
        // Pay type 1 queries with scene 7 and pay type 2 with scene 8. Any other value returns
        // before loading is shown.
        int scene;
        switch (payStatus) {
            case 1:
                scene = 7;
                break;
            case 2:
                scene = 8;
                break;
            default:
                return;
        }
        showLoading2();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("order_id", orderId);
        if (payApi != null) {
            payApi.queryPayStatus(lifecycle, scene, params, new HttpCallback<ResponseEntity<QueryPayResultEntity>>() {
                @Override
                public void onError(int scence, ApiError error) {
                    showError2();
                }

                @Override
                public void onSuccess(int scence, ResponseEntity<QueryPayResultEntity> data) {
                    if (data.isSuccess() && data.result != null) {
                        int status = data.result.getStatus();
                        // Only status 1 counts as paid. Any other status or a failed response
                        // shows the error view and leaves the dialog open.
                        if (status == 1) {
                            showContent2();
                            ToastUtils.showToast(AppConfig2.getContext(), data.result.getMsg());
                            //发送一条指令
                            EventBus.getDefault().post(StudyCenterFragment.class.getSimpleName(), "pay_success");
                            // The event posted just before this is StudyCenterFragment's simple
                            // name, sent under the tag pay_success.
                            finishActivity();
                        } else {
                            showError2();
                            ToastUtils.showToast(AppConfig2.getContext(), data.result.getMsg());
                        }
                    } else {
                        showError2();
                    }
                }
            });
        }
    }

    @Override
    public void onSuccess() {
        //支付宝
        showContent2();
        // Alipay's success callback is checked against the server with pay type 2 before anything
        // is reported to the user.
        if (orderId != null) {
            queryPayResult(2, orderId);
        }
    }

    @Override
    public void onFailure(String msg) {
        // Any Alipay failure shows msg, then closes the dialog and finishes the host activity.
        ToastUtils.showToast(AppConfig2.getContext(), msg);
        this.dismissAllowingStateLoss();
        finishActivity();
    }

    @Override
    public void onEmptyViewClick() {
        // Retrying from the error view re-runs requestOrder, which also restarts the countdown.
        if (ClickUtils.isFastClick(800)) {
            return;
        }
        requestOrder(orderId);
    }

    /**
     * The three PayCallback methods forward WxPayChannel's progress to the same view states used
     * by the order request.
     */
    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void showContent() {
        showContent2();
    }

    @Override
    public void showError() {
        showError2();
    }


    /**
     * Receives the WeChat outcome posted under this tag, only while registered between onCreate
     * and onDestroyView.
     */
    @Subscriber(tag = "WXPayEntryActivity")
    // 接收支付后的结果
    private void onWXPayResul(WXPayResult result) {

        if (result == null) {
            return;
        }
        // A success flag alone does not finish the flow; it is verified through queryPayResult
        // with pay type 1. A failure shows the result's message and closes everything.
        if (result.isResult() && !TextUtils.isEmpty(orderId)) {
            queryPayResult(1, orderId);

        } else {
            //得到失败提示
            ToastUtils.showToast(AppConfig2.getContext(), result.getMsg());
            this.dismissAllowingStateLoss();
            finishActivity();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling pending ticks keeps the countdown from touching views that are gone, and
        // onDestroy repeats the same step.
        if (handler != null) {
            handler.removeMessages(1);
        }
        EventBus.getDefault().unregister(this);
        Log.d(TAG, "onDestroyView: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(1);
        }
        Log.d(TAG, "onDestroyView: ");
    }

    private void finishActivity() {
        // Uses the dialog's current host activity, which may differ from the activity field. When
        // the dialog is detached this is null, and nothing is finished.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
