/*
 * Wraps the one-key login SDK behind one process-wide instance. init records whether the SDK's
 * pre-login returned 1022 and then calls fetchToken, which stores an expiry time in UserManager
 * that isTokenValid compares with the current time. startLogin stores a LoginCallback, shows an
 * auth page assembled by buildAuthPageConfig and its view builders, and registers listeners whose
 * results handleAuthResult, handleTokenResult and onAuthEvent turn into callback calls. The
 * callback, fail counter and pre-login flag are shared by these paths. reset clears the callback
 * and counter and asks for a new token once the expiry has passed.
 */
package com.obdera.zxbclassmobile.login.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.baseui.activity.BaseApplication;
import com.obdera.framework.log.Logger;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.pritaren.commonlib.view.dialog.AppLoadingDialog;
import com.chuanglan.shanyan_sdk.d.i;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chuanglan fast login verification logic encapsulation
 */
public class OneKeyLoginHelper {
    private static final String TAG = OneKeyLoginHelper.class.getSimpleName();

    /**
     * Key of the token field in the JSON text passed to handleTokenResult.
     */
    private final String tokenKey = "token";
    /**
     * Set only by init's callback; while false, fetchToken does nothing.
     */
    private boolean preLoginSuccess = false;
    /**
     * Reset to 0 by startLogin and reset, and incremented once per token result in
     * handleTokenResult whatever its code; LoginHelper reads it to decide when to stop retrying
     * one-key login.
     */
    private int failCount = 0;
    /**
     * Written by setToken and cleared by reset.
     */
    private String token = null;
    /**
     * Set by startLogin and cleared by reset; every use checks for null because SDK results or
     * view clicks can arrive after reset.
     */
    private LoginCallback callback = null;


    private OneKeyLoginHelper() {
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getFailCount() {
        return failCount;
    }

    /**
     * The JVM creates INSTANCE when getInstance first touches this holder, and class
     * initialization runs once, so the singleton is created lazily and only once.
     */
    private static class InstanceHolder {
        public static final OneKeyLoginHelper INSTANCE = new OneKeyLoginHelper();
    }

    public static OneKeyLoginHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Passes Logger.debugMode to the SDK, then starts it with the app id. The result callback sets
     * preLoginSuccess only for code 1022 and then fetches a token at once; any other code leaves
     * fetchToken inactive.
     */
    public void init(Context context) {
        com.chuanglan.shanyan_sdk.a_2.a().a(Logger.debugMode);
        String appId = "YOUR_SHANYAN_APP_ID";
        com.chuanglan.shanyan_sdk.a_2.a().a(context, appId, new com.chuanglan.shanyan_sdk.d.e_2() {
            @Override
            public void a(final int code, final String result) {
                Logger.log(TAG, "code =" + code + "result =" + result);
                preLoginSuccess = 1022 == code;
                if (preLoginSuccess) {
                    OneKeyLoginHelper.this.fetchToken();
                }
            }
        });
    }

    /**
     * Asks the SDK for a token only after a successful pre-login and while no user is logged in,
     * and sends the result to cacheCarrierResult. It is called from init, reset and
     * LoginHelper.logout.
     */
    public void fetchToken() {
        if (preLoginSuccess && !UserPrefs.isLoggedIn()) {
            com.chuanglan.shanyan_sdk.a_2.a().a((code, result) -> cacheCarrierResult(code, result));
        }
    }

    /**
     * On code 1022 stores an expiry in seconds. When the SDK reports the operator "CMCC", ignoring
     * case, the expiry is now plus 43200 (12 hours); otherwise it is now plus 3600, so a current
     * time of 1000 s gives 4600. Other codes leave the stored expiry untouched.
     */
    private static void cacheCarrierResult(final int code, final String result) {
        Logger.log(TAG, "code =" + code + "result =" + result);
        if (1022 == code) {
            final String operator = com.chuanglan.shanyan_sdk.a_2.a()
                    .a(BaseApplication.mContext);
            long exp = "CMCC".equalsIgnoreCase(operator) ? 3600 * 12 : 3600;
            UserManager.getInstance().setAuthExpireTime(
                    System.currentTimeMillis() / 1000 + exp);
        }
    }

    /**
     * Compares the stored expiry with the current time in seconds. The check is strict, so an
     * expiry equal to now, or the 0 written by handleTokenResult, counts as expired.
     */
    public boolean isTokenValid() {
        return UserManager.getInstance().getAuthExpireTime() - System.currentTimeMillis() / 1000 > 0;
    }

    /**
     * Receives everything the auth page produces; startLogin installs it, reset removes it, and
     * LoginHelper.loginOrFallback provides the implementation.
     */
    public interface LoginCallback {


        /**
         * Called when a token result carries code 1011.
         */
        void onAuthCancel();


        /**
         * Called when the auth page result code is 1000.
         */
        void onAuthSuccess();

        /**
         * Called when the auth page cannot be opened or the token cannot be obtained.
         */
        void onAuthFailed(int code, String result);


        /**
         * Receives the "token" field of a code-1000 token result; JSONObject.optString gives an
         * empty string when the field is missing.
         */
        void onTokenReceived(String result);

        /**
         * viewId is 1 for the top bar close handler, 2 for the other-way text and 3 for the
         * direct-enter text.
         */
        void onViewClick(int viewId, View view);

        /**
         * Forwards SDK events unchanged from the listener registered in startLogin.
         */
        void onAuthEventReceived(int event, int code, String result);
    }


    /**
     * Only called from startLogin after the new callback is stored, so clicks on the built views
     * reach the current callback.
     */
    private void showAuthPage(Context context) {
        final com.chuanglan.shanyan_sdk.e.b_2 config = buildAuthPageConfig(context);
        com.chuanglan.shanyan_sdk.a_2.a().a(config, null);
    }

    /**
     * Reads every size, offset and colour from resources. It chains them with the views from
     * createTopBar, createOtherWayView and createLoadingView, plus agreement URLs from the
     * ZXB_SERVICE and PRIVACY_POLICY properties, into one SDK configuration.
     */
    private com.chuanglan.shanyan_sdk.e.b_2 buildAuthPageConfig(Context context) {

        Drawable logo = ResourceUtil.getDrawableRes(R.mipmap.icon_wz);
        Drawable loginBtn = ResourceUtil.getDrawableRes(R.drawable.selector_login_yellow);

        // Raw screen width in pixels; it is converted to dp before the button width is derived.
        float widthPx = context.getResources().getDisplayMetrics().widthPixels;
        int login_btn_margin = ResourceUtil.getIntegerRes(R.integer.flash_login_btn_margin);
        int login_btn_height = ResourceUtil.getIntegerRes(R.integer.flash_login_btn_height);
        int logo_width = ResourceUtil.getIntegerRes(R.integer.flash_logo_width);
        int logo_height = ResourceUtil.getIntegerRes(R.integer.flash_logo_height);
        int logo_offset_y = ResourceUtil.getIntegerRes(R.integer.flash_logo_offset_y);
        int number_size = ResourceUtil.getIntegerRes(R.integer.flash_number_size);
        int number_field_offset_y = ResourceUtil.getIntegerRes(R.integer.flash_number_field_offset_y);
        int slogan_text_size = ResourceUtil.getIntegerRes(R.integer.flash_slogan_text_size);
        int slogan_offset_y = ResourceUtil.getIntegerRes(R.integer.flash_slogan_offset_y);
        int login_btn_text_size = ResourceUtil.getIntegerRes(R.integer.flash_login_btn_text_size);
        int login_btn_offset_y = ResourceUtil.getIntegerRes(R.integer.flash_login_btn_offset_y);
        int privacy_text_size = ResourceUtil.getIntegerRes(R.integer.flash_privacy_text_size);
        int privacy_offset_bottom_y = ResourceUtil.getIntegerRes(R.integer.flash_privacy_offset_bottom_y);
        int relative_offset_y = ResourceUtil.getIntegerRes(R.integer.flash_relative_custom_view_margin_top);

        com.chuanglan.shanyan_sdk.e.b_2 mUIConfig;
        com.chuanglan.shanyan_sdk.e.b_2.a_2 AuthPageConfigurationBuilder = new com.chuanglan.shanyan_sdk.e.b_2.a_2();
        // The login button width is the screen width in dp minus flash_login_btn_margin, truncated
        // to int: 1080 px at density 3.0 gives 360 dp, and a margin of 30 leaves 330.
        mUIConfig = AuthPageConfigurationBuilder.c(ResourceUtil.getStringRes(R.string.login_activity_entry_anim_name), ResourceUtil.getStringRes(R.string.login_activity_out_anim_name))
                .a(true)
                .a("")
                // navigation bar
                .a(createTopBar(context), false, true, new i() {
                    @Override
                    public void a(Context context, View view) {
                        // Reports view id 1 before reset clears the callback; in the other order,
                        // the callback would be null and the click lost.
                        if (callback != null) {
                            callback.onViewClick(1, view);
                        }
                        //close one key login
                        reset();
                    }
                })
                // logo
                .a(logo).a(logo_width).b(logo_height).c(logo_offset_y)
                // phone number
                .f(number_size).b(true).d(ResourceUtil.getColorRes(R.color.color_222222)).e(number_field_offset_y)
                // slogan
                .p(ResourceUtil.getColorRes(R.color.color_999999))
                .o(slogan_text_size)
                .n(slogan_offset_y)
                // login button
                .e(false).b(ResourceUtil.getStringRes(R.string.login_confirm_flash)).i(ResourceUtil.getColorRes(R.color.color_333333))
                .g(login_btn_text_size)
                .j((int) DensityUtil.pxToDp(context, widthPx) - login_btn_margin)
                .k(login_btn_height)
                .b(loginBtn)
                .h(login_btn_offset_y)
                // other login way / unregistered tip
                .a(createOtherWayView(context),
                        false,
                        0,
                        relative_offset_y,
                        0,
                        0, null)
                // user agreement
                .a(ResourceUtil.getStringRes(R.string.login_user_agreement_no_mark), PropertiesManager.getInstance().getProperties().getProperty("ZXB_SERVICE"))
                // privacy agreement
                .b(ResourceUtil.getStringRes(R.string.login_private_agreement_no_mark), PropertiesManager.getInstance().getProperties().getProperty("PRIVACY_POLICY"))
                .d(false)
                .l(privacy_text_size)
                .a(ResourceUtil.getColorRes(R.color.color_999999), ResourceUtil.getColorRes(R.color.color_5f7096)).m(privacy_offset_bottom_y)
                .c(true)
                .a(ResourceUtil.getStringRes(R.string.login_privacy_text_one),
                        ResourceUtil.getStringRes(R.string.login_privacy_text_two),
                        ResourceUtil.getStringRes(R.string.login_privacy_text_three), "", "")
                .f(true)
                .a(createLoadingView(context))
                .a();
        return mUIConfig;
    }


    /**
     * Builds a full-width bar with the close image at the left and the direct-enter text aligned
     * right, both inset by the same x and y offsets. Only the direct-enter text gets a click
     * listener here, which leads to viewId 3.
     */
    private View createTopBar(Context context) {
        RelativeLayout relativeLayoutTitle = new RelativeLayout(context);
        FrameLayout.LayoutParams layoutParamsRLayoutTitle = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        relativeLayoutTitle.setLayoutParams(layoutParamsRLayoutTitle);
        TextView mailLoginBtn = new TextView(context);
        mailLoginBtn.setBackgroundResource(R.drawable.title_btn_close_selector);
        RelativeLayout.LayoutParams mLayoutParamsBtn = new RelativeLayout.LayoutParams(
                ResourceUtil.getDimenPixelRes(R.dimen.flash_nav_return_btn_width),
                ResourceUtil.getDimenPixelRes(R.dimen.flash_nav_return_btn_height));
        mLayoutParamsBtn.leftMargin = ResourceUtil.getDimenPixelRes(R.dimen.flash_nav_return_btn_offset_x);
        mLayoutParamsBtn.topMargin = ResourceUtil.getDimenPixelRes(R.dimen.flash_nav_return_btn_offset_y);
        relativeLayoutTitle.addView(mailLoginBtn, mLayoutParamsBtn);
        TextView directEnter = new TextView(context);
        directEnter.setText(ResourceUtil.getStringRes(R.string.direct_enter));
        directEnter.setTextColor(ResourceUtil.getColorRes(R.color.color_333333));
        // TextView.setTextSize with one argument treats this integer as sp.
        directEnter.setTextSize(ResourceUtil.getIntegerRes(R.integer.flash_enter_text_size));
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams2.rightMargin = ResourceUtil.getDimenPixelRes(R.dimen.flash_nav_return_btn_offset_x);
        layoutParams2.topMargin = ResourceUtil.getDimenPixelRes(R.dimen.flash_nav_return_btn_offset_y);
        relativeLayoutTitle.addView(directEnter, layoutParams2);
        directEnter.setOnClickListener(v -> onDirectEnterClick(v));
        return relativeLayoutTitle;
    }


    /**
     * direct enter click call back
     */
    private void onDirectEnterClick(View v) {
        if (callback != null) {
            callback.onViewClick(3, v);
        }
    }

    /**
     * Other login way / unregistered tip
     */
    private View createOtherWayView(Context context) {
        // The other-way text sits at the top of a full-size FrameLayout and reports viewId 2 when
        // clicked. The unregistered tip is bottom-aligned in the same frame and has no listener.
        TextView rl_other_way = new TextView(context);
        rl_other_way.setText(ResourceUtil.getStringRes(R.string.login_other_way));
        rl_other_way.setTextSize(ResourceUtil.getIntegerRes(R.integer.flash_other_login_text_size));
        rl_other_way.setTextColor(ResourceUtil.getColorRes(R.color.color_555555));
        rl_other_way.setGravity(Gravity.CENTER);
        rl_other_way.setOnClickListener(v -> onOtherWayClick(v));
        TextView tv_unregister = new TextView(context);
        tv_unregister.setText(ResourceUtil.getStringRes(R.string.unregister_tip));
        tv_unregister.setTextSize(ResourceUtil.getIntegerRes(R.integer.flash_unregistered_tips_text_size));
        tv_unregister.setTextColor(ResourceUtil.getColorRes(R.color.color_999999));
        tv_unregister.setGravity(Gravity.CENTER);
        FrameLayout mLayout = new FrameLayout(context);
        FrameLayout.LayoutParams Params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mLayout.addView(rl_other_way, Params);
        FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mParams.gravity = Gravity.BOTTOM;
        mLayout.addView(tv_unregister, mParams);
        mLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return mLayout;
    }

    private void onOtherWayClick(View v) {
        if (callback != null) {
            callback.onViewClick(2, v);
        }
    }

    /**
     * loading view
     */
    private View createLoadingView(Context context) {
        LinearLayout layoutLoading = new LinearLayout(context);
        layoutLoading.setGravity(Gravity.CENTER);
        layoutLoading.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The dialog is never shown; only its window decor view is taken and centred in a
        // full-size layout that starts GONE.
        AppLoadingDialog loadingDialog = new AppLoadingDialog(context);
        View loadingView = loadingDialog.getWindow().getDecorView();
        layoutLoading.addView(loadingView);
        layoutLoading.setVisibility(View.GONE);
        return layoutLoading;
    }


    /**
     * Passes false to the same SDK switch that enableAuthCheck sets to true. LoginHelper turns it
     * on only in ensureNetwork and turns it off after auth failures, verification errors and login
     * results.
     */
    public void disableAuthCheck() {
        com.chuanglan.shanyan_sdk.a_2.a().b(false);
    }


    public void enableAuthCheck() {
        com.chuanglan.shanyan_sdk.a_2.a().b(true);
    }


    /**
     * A null context returns without touching the stored callback. Otherwise the callback is
     * stored before the page is shown so its views report to it, the counter restarts at 0, and
     * listeners are registered for auth results, token results and auth events.
     */
    public void startLogin(final Context context, final LoginCallback callback) {
        if (null == context) {
            return;
        }
        this.callback = callback;
        showAuthPage(context);
        failCount = 0;
        com.chuanglan.shanyan_sdk.a_2.a().a(false, (code, result) -> OneKeyLoginHelper.this.handleAuthResult(code, result),
                (code, result) -> handleTokenResult(context, code, result));
        com.chuanglan.shanyan_sdk.a_2.a().a((event, code, result) -> OneKeyLoginHelper.this.onAuthEvent(event, code, result));
    }


    /**
     * Any code other than 1000 is reported as onAuthFailed with code 2000, whatever the SDK
     * returned, and LoginHelper treats that as a direct switch to phone login.
     */
    private void handleAuthResult(int code, String result) {
        Logger.log(TAG, "code =" + code + "result =" + result);
        if (1000 != code) {
            if (callback != null) {
                callback.onAuthFailed(2000, result);
            }
        } else {
            if (callback != null) {
                callback.onAuthSuccess();
            }
        }
    }

    /**
     * Code 1000 delivers the JSON token, 1011 reports a cancel, and any other code a failure; a
     * JSON parse error turns a 1000 result into onAuthFailed with code 1000.
     */
    private void handleTokenResult(Context context, int code, String result) {
        Logger.log(TAG, "code =" + code + "result =" + result);
        if (1000 == code) {

            try {
                String token = new JSONObject(result).optString(tokenKey);
                if (callback != null) {
                    callback.onTokenReceived(token);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onAuthFailed(code, result);
                }
            } finally {
                // Runs after both the token path and the parse-error path. Unless the operator is
                // "CMCC", the stored expiry is set to 0, so isTokenValid turns false and the next
                // reset asks for a new token.
                if (!"CMCC".equalsIgnoreCase(com.chuanglan.shanyan_sdk.a_2.a().a(context))) {
                    UserManager.getInstance().setAuthExpireTime(0);
                }
            }
        } else if (1011 == code) {
            if (callback != null) {
                callback.onAuthCancel();
            }

        } else {
            if (callback != null) {
                callback.onAuthFailed(code, result);
            }
        }

        // Counted after the callback has run and for every code, including 1000 and 1011.
        failCount++;
    }

    private void onAuthEvent(int eventType, int code, String result) {
        if (callback != null) {
            callback.onAuthEventReceived(eventType, code, result);
        }
    }

    /**
     * Calls two SDK methods, drops the callback and token, and restarts the counter. If the expiry
     * has passed it calls fetchToken, which is still skipped while a user is logged in or before
     * pre-login succeeded.
     */
    public void reset() {
        com.chuanglan.shanyan_sdk.a_2.a().b();
        com.chuanglan.shanyan_sdk.a_2.a().c();
        this.callback = null;
        token = null;
        failCount = 0;
        if (!isTokenValid()) {
            fetchToken();
        }
    }

}
