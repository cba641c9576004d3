/*
 * A phone-number and SMS-code input panel whose send text, when clicked, checks the countdown, the
 * network and the number, then hands the number to SmsCodeSender, which reports through the
 * supplied SmsCallback. Unlike SmsGetLayoutOne, the countdown disables the send text and shows the
 * remaining seconds in a separate tv_cal_time label, and typing never changes the enabled state.
 * startCountdown sets a 60-second counter that a handler message decrements once a second, and the
 * counter also gates onSendClick.
 */
package com.obdera.zxbclassmobile.login.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obdera.framework.log.Logger;
import com.obdera.framework.utils.WeakHandler;
import com.obdera.framework.utils.NetworkUtils;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.login.util.SmsCodeSender;

/**
 * Description :验证码布局二
 */
public class SmsGetLayoutTwo extends RelativeLayout{
    protected String tag = "VerificationSmsLayout";
    //倒计时消息
    protected final int repeatCount = 1 ;
    //1000ms 间隔
    protected final int intervalMillis = 1000;
    //60秒
    protected final int countdownSeconds = 60 ;

    private Context context;
    private EditText mPhoneEdt;
    private EditText edtVerification;
    private TextView tvVerification;
    private TextView tvPhone;
    private ImageView ivPhoneDel;
    private View viewEdtLine;
    /**
     * Separate label for the remaining seconds; it is hidden whenever the countdown is finished.
     */
    private TextView tvCalTime;

    private WeakHandler timer;
    private SmsCodeSender smsSender;

    /**
     * Seconds left; it starts at zero, so a new panel allows sending until startCountdown runs.
     */
    private int countdown;
    private int phoneSize;
    private String phoneNumber;

    private SmsCodeSender.SmsCallback smsCallback;
    private SmsLayoutChangeListener listener;

    /**
     * Field initializers, timerCallback among them, run before init, so the handler is built with
     * a non-null callback.
     */
    public SmsGetLayoutTwo(Context context, SmsCodeSender.SmsCallback smsCallback) {
        super(context);
        this.context = context;
        this.smsCallback = smsCallback;
        init();
        initViews();
    }

    private void init() {
        timer = new WeakHandler(timerCallback);
        phoneSize = context.getResources().getInteger(R.integer.phone_size);
        smsSender = new SmsCodeSender(context,smsCallback);
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.verfication_sms_layout_two, this, true);
        tvCalTime = (TextView) findViewById(R.id.tv_cal_time);
        mPhoneEdt = (EditText) findViewById(R.id.edt_phone);
        edtVerification = (EditText) findViewById(R.id.edt_verfication);
        tvVerification = (TextView) findViewById(R.id.tv_verfiacation);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        ivPhoneDel = (ImageView) findViewById(R.id.iv_phone_del);
        viewEdtLine = findViewById(R.id.view_edt_line);

        mPhoneEdt.addTextChangedListener(phoneWatcher);
        edtVerification.addTextChangedListener(verWatcher);
        mPhoneEdt.setOnFocusChangeListener(focusListener);
        ivPhoneDel.setOnClickListener(v -> clearPhone(v));
        tvVerification.setOnClickListener(v -> onSendClick(v));
    }



    private void clearPhone(View v) {
        mPhoneEdt.setText("");
    }

    /**
     * Checks run in order: an active countdown is only logged, and no network or a bad number
     * shows a toast; sending does not start the countdown.
     */
    private void onSendClick(View view) {

        if (!isCountdownFinished()) {
            Logger.e(tag, "倒计时未结束,不可以点击");
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showToast(context.getString(R.string.no_net_info));
            return;
        }
        // With the field hidden, the number from an earlier visible click is reused; with none,
        // phoneNumber is null and is rejected below.
        if (mPhoneEdt.getVisibility() == View.VISIBLE) {
            phoneNumber = mPhoneEdt.getText().toString();
        }
        // Only short numbers fail: if phone_size were 11, ten digits are rejected and twelve pass.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < phoneSize) {
            showToast(context.getString(R.string.login_phone_error));
            return;
        }
        smsSender.sendSmsCode(phoneNumber);
    }


    /**
     * 显示短信回调
     * @param listener
     */
    public void setSmsLayoutChange(SmsLayoutChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the value unchanged to SmsCodeSender.setCountdown.
     */
    public void setSmsType(int smsType) {
        smsSender.setCountdown(smsType);
    }


    /**
     * 验证码倒计时
     */
    public void startCountdown() {
        // Sets the counter to 60 and draws it immediately, which disables the send text and posts
        // the first tick.
        Logger.info(tag,"验证码倒计时");
        countdown = countdownSeconds;
        updateCountdown(countdown);
    }

    /**
     * 倒计时状态
     * @return
     */
    private boolean isCountdownFinished() {
        return countdown <= 0;
    }

    /**
     * 倒计时 timer
     */
    private Handler.Callback timerCallback = new Handler.Callback() {

        // Decrements the shared counter, then redraws: 60 becomes 59 after one second, and the
        // sixtieth tick reaches 0 and re-enables sending.
        @Override
        public boolean handleMessage(Message msg) {
            updateCountdown(--countdown);
            return true;
        }
    };
    /**
     * 倒计时 UI 改变
     * @param countdown
     */
    private void updateCountdown(int countdown) {
        if (isCountdownFinished()) {
            // Stops the once-a-second chain and restores the clickable, colored send text; no new
            // tick is posted in this branch.
            timer.removeMessages(repeatCount);
            tvVerification.setEnabled(true);
            tvVerification.setTextColor(ContextCompat.getColor(context, R.color.color_19adb8));
            tvCalTime.setVisibility(GONE);
        } else {
            tvVerification.setEnabled(false);
            tvCalTime.setVisibility(VISIBLE);
            // The count is passed as an int, so the format string receives a number, for example
            // 59 on the first tick.
            tvCalTime.setText(context.getString(R.string.login_verification_again_time_two, countdown));
            tvVerification.setTextColor(ContextCompat.getColor(context, R.color.color_c3c3c3));
            timer.sendEmptyMessageDelayed(repeatCount, intervalMillis);
        }

    }
    /**
     * 手机号控件监听改变
     */
    TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Only the delete icon follows the text; the send text's enabled state is left to the
        // countdown.
        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString();
            if (TextUtils.isEmpty(str)) {
                ivPhoneDel.setVisibility(View.GONE);
            } else {
                ivPhoneDel.setVisibility(View.VISIBLE);
            }
            // Called on every change, including the empty text after clearPhone.
            if (listener != null) {
                listener.onPhoneChanged(str);
            }
        }
    };
    /**
     * 验证码控件监听改变
     */
    TextWatcher verWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String verStr = s.toString();
            if (listener != null) {
                listener.onVerificationChanged(verStr);
            }
        }
    };
    /**
     * 手机号焦点改变
     */
    private OnFocusChangeListener focusListener = new OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The delete icon shows only while the field is focused and not empty.
            if (!hasFocus) {
                ivPhoneDel.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(mPhoneEdt.getText().toString())) {
                    ivPhoneDel.setVisibility(View.GONE);
                } else {
                    ivPhoneDel.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * 验证码布局改变接口
     */
    public interface SmsLayoutChangeListener {
        void onPhoneChanged(String phone);
        void onVerificationChanged(String verStr);
    }
    /**
     * 获取手机号
     * @return
     */
    public String getPhoneEdtString() {
        // With the field hidden, this returns the number stored by onSendClick, or null if none
        // was stored.
        if (mPhoneEdt.getVisibility() == VISIBLE) {
            return mPhoneEdt.getText().toString();
        } else {
            return phoneNumber;
        }
    }

    /**
     * 获取验证码
     * @return
     */
    public String getVerEdtString() {
        return edtVerification.getText().toString();
    }

    public void showToast(String msg) {
        // A new LoginToast is built for each message.
        LoginToast toast = new LoginToast(context,msg);
        toast.show();
    }

    public EditText getMPhoneEdt() {
        return mPhoneEdt;
    }
}
