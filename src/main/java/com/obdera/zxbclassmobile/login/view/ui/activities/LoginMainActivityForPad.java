/*
 * Tablet login screen with two tabs, code login and password login, each a fragment built by
 * TabPagerAdapter, plus WeChat login and the two agreement links. Tabs change only through the tab
 * bar, since swiping is turned off. The WeChat controller and its CompositeDisposable are created
 * on the first tap and reused afterwards; onDestroy disposes the disposables and unregisters the
 * controller. The activity registers with EventBus in initWindow and finishes when an event tagged
 * tag_login_success arrives.
 */
package com.obdera.zxbclassmobile.login.view.ui.activities;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.androidkun.xtablayout.XTabLayout;
import com.obdera.baseui.activity.views.BaseErrorView;
import com.obdera.baseui.activity.views.BaseLoadingView;
import com.obdera.baseui.activity.views.BaseTitleBar;
import com.obdera.baseui.indicator.view.viewpager.SViewPager;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseFragmentActivity;
import com.obdera.zxbclassmobile.app.ui.activity.MainActivity;
import com.obdera.zxbclassmobile.app.utils.WebNavigator;
import com.obdera.zxbclassmobile.login.controller.WxLoginController;
import com.obdera.zxbclassmobile.login.view.contract.LoginView;
import com.obdera.zxbclassmobile.login.view.ui.fragments.LoginPswFragment;
import com.obdera.zxbclassmobile.login.view.ui.fragments.LoginVerFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.pritaren.commonlib.view.dialog.AppLoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Pad端的登录页
 */
public class LoginMainActivityForPad extends BaseFragmentActivity implements View.OnClickListener, LoginView {
    private XTabLayout tabLayout;
    private SViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private CompositeDisposable disposables;
    private WxLoginController wxLogin;
    private AppLoadingDialog loadingDialog;

    @Override
    protected void initExtra() {
    }

    @Override
    protected void initWindow() {
        setContentView(R.layout.login_activity_main_pad);
        // Status bar setup runs right after setContentView: a transparent bar coloured white, dark
        // icons, and content fitted to the system windows.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarColor(R.color.white_ffffff)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.1f)
                .init();
        // Needed for closeCurrentActivity to receive tag_login_success; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        tabLayout = findViewById(R.id.xtl_sticky_indicator);
        viewPager = findViewById(R.id.svp_content);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Swiping is disabled, so pages change only through the tab bar; setupWithViewPager comes
        // after setAdapter so the tab titles come from getPageTitle.
        viewPager.setCanScroll(false);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // showLoading and hideLoading use this dialog without a null check, so they must only run
        // after initData.
        loadingDialog = new AppLoadingDialog(this);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_wx).setOnClickListener(this);
        findViewById(R.id.tv_login_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_login_private_agreement).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wx:
                // The controller and its CompositeDisposable are built on the first tap only;
                // later taps reuse them and call login again.
                if (wxLogin == null) {
                    if (disposables == null) {
                        disposables = new CompositeDisposable();
                    }
                    wxLogin = new WxLoginController(this, disposables);
                }
                wxLogin.login();

                break;
            case R.id.tv_login_user_agreement:
                WebNavigator.openUrl(this, PropertiesManager.getInstance().getProperty("ZXB_SERVICE"));
                break;
            case R.id.tv_login_private_agreement:
                WebNavigator.openUrl(this, PropertiesManager.getInstance().getProperty("PRIVACY_POLICY"));
                break;
        }
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public BaseTitleBar createTitleBar() {
        return null;
    }

    @Override
    public BaseErrorView createErrorView() {
        return null;
    }

    @Override
    public BaseLoadingView createLoadingView() {
        return null;
    }

    /**
     * Overridden without calling super, so the base status bar setup is skipped; ImmersionBar in
     * initWindow handles the status bar instead.
     */
    @Override
    protected void initStatusBar() {

    }


    /**
     * Provides the two tab pages and their titles in matching order.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the code-login tab; any other position gives the password tab, and
            // with getCount at 2 only 0 and 1 occur.
            if (position == 0) {
                return new LoginVerFragment();
            } else {
                return new LoginPswFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same order as getItem: code login first, account/password second.
            if (position == 0) {
                return getResources().getString(R.string.login_ver_code);
            } else {
                return getResources().getString(R.string.account_psw_word);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
        // The controller exists only if the WeChat button was tapped.
        if (wxLogin != null) {
            wxLogin.unregister();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * The LoginView of the WeChat login started here (WxLoginController shows and hides loading
     * through it); the tabs are LoginViews of their own.
     */
    @Override
    public void navigateToMain() {
        // Does not finish this page; in this class only closeCurrentActivity calls finish.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void showToast(String hint) {
        ToastUtils.show(this, hint);
    }

    @Override
    public void showLoading(String hint) {
        // setMessage returns the dialog, which allows the chained calls; the dialog is shown in
        // non-horizontal form.
        loadingDialog.setMessage(hint).setHorizontal(false).show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * The int payload is ignored; any post under this tag closes the page.
     */
    @Subscriber(tag = "tag_login_success")
    private void closeCurrentActivity(int type) {
        finish();
    }


}
