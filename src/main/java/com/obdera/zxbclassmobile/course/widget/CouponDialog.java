/*
 * Dialog that shows one coupon and lets the user claim it. The caller passes a lifecycle provider
 * to the constructor and must call setCoupon before the view is created, because createContentView
 * inflates the layout and binds the coupon at once. A claim posts a loading message, then sends a
 * request through a lazily created UserInfoModel. The hide-loading event fires on both success and
 * error, so a host observing the two events can show and hide its progress indicator.
 */
package com.obdera.zxbclassmobile.course.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.widget.dialog.BaseFragmentDialog;
import com.obdera.zxbclassmobile.course.entities.CouponBean;
import com.obdera.zxbclassmobile.mine.userinfo.model.UserInfoModel;
import com.obdera.zxbclassmobile.mine.userinfo.entites.CommonBean;
import com.pritaren.commonlib.base.ApiRequestMode;
import com.pritaren.commonlib.base.ModeFactory;
import com.pritaren.commonlib.base.ResponseEntity;
import com.pritaren.commonlib.base.ResponseSubscriber;
import com.pritaren.commonlib.base.SingleLiveEvent;
import com.pritaren.commonlib.utils.ApiError;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.WeakHashMap;

/**
 * 领券
 *
 */

public class CouponDialog extends BaseFragmentDialog implements View.OnClickListener, ModeFactory {

    /**
     * Created on demand by getRequestModel from the stored lifecycle provider; createMode returns
     * the same instance.
     */
    private UserInfoModel requestModel;
    private LifecycleProvider lifecycleProvider;
    private RelativeLayout couponLayout;
    private CouponBean coupon;
    private TextView rmbText, discountText, accountText, nameText, validityText, conditionText, statusText, receiveButton;
    private ImageView closeIcon;
    private LinearLayout congratsLayout;
    /**
     * Carries the text shown while a claim request runs; the host observes it through
     * getLoadingMessage.
     */
    private SingleLiveEvent<String> loadingMessage = new SingleLiveEvent<>();

    @Override
    public ApiRequestMode createMode() {
        return getRequestModel();
    }

    public CouponDialog(LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    public SingleLiveEvent<String> getLoadingMessage() {
        return loadingMessage;
    }

    /**
     * Raw event whose call() marks the end of a claim request, whether it succeeded or failed.
     */
    private SingleLiveEvent hideLoadingEvent2 = new SingleLiveEvent();

    public SingleLiveEvent hideLoadingEvent() {
        return hideLoadingEvent2;
    }

    public void setCoupon(CouponBean couponBean) {
        this.coupon = couponBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base dialog sees a non-fullscreen window.
        fullScreen = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.dialog_coupon_single, container, false);
        rmbText = inflate.findViewById(R.id.tv_rmb);
        discountText = inflate.findViewById(R.id.tv_zhe);
        accountText = inflate.findViewById(R.id.tv_account);
        nameText = inflate.findViewById(R.id.tv_coupon_name);
        validityText = inflate.findViewById(R.id.tv_validity_time);
        conditionText = inflate.findViewById(R.id.tv_desc);
        statusText = inflate.findViewById(R.id.tv_status);
        receiveButton = inflate.findViewById(R.id.tv_right_now_get);
        closeIcon = inflate.findViewById(R.id.iv_close);
        congratsLayout = inflate.findViewById(R.id.ll_gongxi_layout);
        couponLayout = inflate.findViewById(R.id.rl_coupon_layout);
        closeIcon.setOnClickListener(this);
        receiveButton.setOnClickListener(this);
        bindCoupon();
        return inflate;
    }

    private void bindCoupon() {
        // With no coupon set, the inflated layout keeps its default texts and backgrounds.
        if (coupon != null) {
            // Type 1 shows the discount marker and the discount value. Any other type shows the
            // currency marker and the amount instead.
            if (coupon.getType() == 1) {
                discountText.setVisibility(View.VISIBLE);
                rmbText.setVisibility(View.GONE);
                accountText.setText(coupon.getDiscount());
            } else {
                discountText.setVisibility(View.GONE);
                rmbText.setVisibility(View.VISIBLE);
                accountText.setText(coupon.getAmount());
            }

            nameText.setText(coupon.getName());
            validityText.setText(coupon.getValid_date());
            conditionText.setText(coupon.getUsecondition());
            // The status string picks the label, the background and whether the congratulations
            // block shows. "0" uses the plain background and hides the block. "1", "2" and "-1"
            // use the "got" background and show it. "-3" keeps the plain background but shows the
            // block. Any other value leaves all three views as inflated.
            switch (coupon.getStatus()) {
                case "0":
                    statusText.setText("未领取");
                    couponLayout.setBackgroundResource(R.mipmap.icon_youhuij_bj);
                    congratsLayout.setVisibility(View.GONE);
                    break;
                case "1":
                    statusText.setText("已领取");
                    couponLayout.setBackgroundResource(R.mipmap.icon_youhuij_bj_got);
                    congratsLayout.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    statusText.setText("已使用");
                    couponLayout.setBackgroundResource(R.mipmap.icon_youhuij_bj_got);
                    congratsLayout.setVisibility(View.VISIBLE);
                    break;
                case "-1":
                    statusText.setText("已失效");
                    couponLayout.setBackgroundResource(R.mipmap.icon_youhuij_bj_got);
                    congratsLayout.setVisibility(View.VISIBLE);
                    break;
                case "-3":
                    statusText.setText("已领完");
                    couponLayout.setBackgroundResource(R.mipmap.icon_youhuij_bj);
                    congratsLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Allows dismissal even after the host's state has been saved, where a plain
                // dismiss would throw.
                dismissAllowingStateLoss();
                break;
            case R.id.tv_right_now_get:
                receiveCoupon();
                break;
        }
    }

    private void receiveCoupon() {
        if (coupon != null) {
            // Only status "0" can be claimed; any other status returns before a request or loading
            // message is sent.
            if (!"0".equals(coupon.getStatus())) return;
            WeakHashMap params = new WeakHashMap<>();
            params.put("coupon_id", coupon.getCoupon_id());
            // postValue may be called off the main thread; observers get the value on the main
            // thread.
            loadingMessage.postValue("领取中...");
            // request type 8: receive the coupon
            requestModel.setRequestParam(8, params, new ResponseSubscriber<ResponseEntity<CommonBean>>() {
                @Override
                protected void onResponseSuccess(ResponseEntity<CommonBean> data) {
                    hideLoadingEvent2.call();
                    congratsLayout.setVisibility(View.VISIBLE);
                    // Setting status "1" makes the guard in receiveCoupon reject later taps on the
                    // receive button.
                    coupon.setStatus("1");
                }

                @Override
                protected void onResponseError(ApiError error) {
                    // On failure the status stays "0", so tapping the button again retries the
                    // claim.
                    hideLoadingEvent2.call();
                }
            });
        }
    }

    /**
     * Lazy creation means the model exists only once createMode or this getter has run.
     */
    public UserInfoModel getRequestModel() {
        if (requestModel == null) {
            requestModel = new UserInfoModel(lifecycleProvider);
        }
        return requestModel;
    }
}
