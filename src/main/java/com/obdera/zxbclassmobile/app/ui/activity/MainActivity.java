/*
 * Hosts the app's main screen and also restores a saved login when asked. When the portrait_only
 * resource is true, it runs in portrait with a bottom bar wired to a Navigation controller.
 * Otherwise it locks landscape, shows a StudyCenterFragment and leaves navController and navView
 * null, which is why the navigation methods check for null. Event-bus subscribers registered in
 * onCreate drive navigation and the REFRESH_SID re-login, and they are unregistered in onDestroy.
 * The re-login reads the stored user, sends a third-party or password login through LoginApi, and
 * on success writes uid, sid and member id back to UserPrefs and UserManager.
 */
package com.obdera.zxbclassmobile.app.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.log.Logger;
import com.obdera.framework.utils.ClickUtils;
import com.obdera.framework.utils.NetworkUtils;
import com.obdera.dljpush.PushManager;
import com.obdera.dlupdate.UpdateApp;
import com.obdera.dlupdate.UpdateStatusCallback;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.startup.request.report.StartupReporter;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.OrientationDetector;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.utils.ChannelUtils;
import com.obdera.zxbclassmobile.app.widget.nav.AppBottomBar;
import com.obdera.zxbclassmobile.app.widget.nav.AppConfig;
import com.obdera.zxbclassmobile.app.widget.nav.BottomNavHelper;
import com.obdera.zxbclassmobile.login.entities.LoginThirdBean;
import com.obdera.zxbclassmobile.login.entities.LoginUser;
import com.obdera.zxbclassmobile.login.model.LoginApi;
import com.obdera.zxbclassmobile.login.model.db.LoginUserDao;
import com.obdera.zxbclassmobile.login.util.LoginHelper;
import com.obdera.zxbclassmobile.study.studycenter.StudyCenterFragment;
import com.zalnotra.tools.PermissionTest;
import com.zalnotra.tools.ResourceSetManage;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * App 主页面
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "MainActivity";
    /**
     * Null unless the portrait branch of onCreate ran. onBackPressed and gotoStudyCenter use its
     * item ids as navigation destination ids.
     */
    private AppBottomBar navView;
    private NavController navController;
    /**
     * Created lazily by addDisposable and disposed in onDestroy, so login responses that arrive
     * after the activity is gone are not handled.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Stored user loaded by autoLogin; the login callbacks read its password after the request
     * returns.
     */
    private LoginUser.ResultBean baseUser;
    /**
     * Set by the PAY_SUCCESS subscriber and cleared in onResume before navigating, so each event
     * leads to one jump. mainFragmentName holds the text to match.
     */
    private boolean needGotoMainFragment;
    private String mainFragmentName;

    /**
     * 设备转向
     */
    protected OrientationDetector myOrientationDetector;


    /**
     * Event-bus tag; a String posted with it is the text that gotoStudyCenter matches against
     * destination names.
     */
    public static final String PAY_SUCCESS = "pay_success";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag comes from the portrait_only resource. True gives portrait with bottom
        // navigation. False gives landscape with only the study center fragment and an orientation
        // detector.
        boolean isTablet = getResources().getBoolean(R.bool.portrait_only);
        if (isTablet) {
            // 竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // 锁定横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // 设备方向改变监听
            myOrientationDetector = new OrientationDetector(this, 3);
        }
        setContentView(R.layout.activity_main);

        // Same status bar style as the 学习 case in onNavigationItemSelected, so the first screen
        // matches the study tab.
        ImmersionBar.with(this)
                .reset()
                .transparentStatusBar()
                .statusBarColor(R.color.white_ffffff)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.1f)
                .init();

        // 底部导航。
        if (isTablet) {
            navView = findViewById(R.id.nav_view);
            // The NavHostFragment's child fragment manager and id are handed to
            // BottomNavHelper.setup together with its controller.
            Fragment navFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            navController = NavHostFragment.findNavController(navFragment);
            BottomNavHelper.setup(this,
                    navFragment.getChildFragmentManager(),
                    navController,
                    navFragment.getId()
            );
            // Routing item taps through this activity lets onNavigationItemSelected restyle the
            // status bar before navigating.
            navView.setOnNavigationItemSelectedListener(this);
        } else{
            // No NavController exists in this mode, so the navigation events below return without
            // effect.
            getSupportFragmentManager().beginTransaction().add(R.id.center_study,new StudyCenterFragment()).commit();
        }

        ResourceSetManage.getInstance().setAppName(R.string.app_name);
        ResourceSetManage.getInstance().setAppLogo(R.drawable.ic_launcher);
        ResourceSetManage.getInstance().setCarshEnterprise("zxbclass");
        ResourceSetManage.getInstance().setIsGuide(this.getApplicationContext(), true);
        ResourceSetManage.getInstance().setIsGuide(this.getApplicationContext(), true);


        PermissionTest.requestPermission(this, 4);

        checkUpdate();

        // Registration makes the @Subscriber methods below receive their tagged events; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The detector exists only in landscape mode, so both lifecycle hooks check for null.
        // Enabling here and disabling in onPause keeps it listening only while the activity is in
        // the foreground.
        if (null != myOrientationDetector) {
            myOrientationDetector.enable();
        }

        // A PAY_SUCCESS event only records the target; the jump happens here, once the activity is
        // resumed. The flag is cleared first so later resumes do not repeat it.
        if(needGotoMainFragment){
            needGotoMainFragment =false;
            gotoStudyCenter(mainFragmentName);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != myOrientationDetector) {
            myOrientationDetector.disable();
        }
    }




    /**
     * 检查更新
     */
    private void checkUpdate() {
        // Update checks are skipped for channels that ChannelUtils marks to ignore and when there
        // is no network. Both callbacks only log.
        if (ChannelUtils.isIgnoreUpdate(this)) {
            return;
        }
        UpdateApp updateApp = new UpdateApp(this, "splash");
        if (NetworkUtils.isNetworkAvailable(this)) {
            updateApp.checkUpdate(new UpdateStatusCallback() {
                @Override
                public void onNeedUpdate() {
                    // 需要升级
                    Logger.info(TAG, "需要升级，走异步升级流程");
                }

                @Override
                public void onUnNeedUpdate() {
                    Logger.info(TAG, "不需要升级");
                }
            });
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        AppConfig.getDestConfig().entrySet().iterator();
        // Status bar style is picked by the item's title text. A title matching none of the three
        // cases keeps the current style but still navigates.
        switch (item.getTitle().toString()) {
            case "学习":
                ImmersionBar.with(this)
                        .reset()
                        .transparentStatusBar()
                        .statusBarColor(R.color.white_ffffff)
                        .fitsSystemWindows(false)
                        .statusBarDarkFont(true, 0.1f)
                        .init();
                break;
            case "我的":
                ImmersionBar.with(this)
                        .reset()
                        .statusBarColor(R.color.white)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(true, 0.1f)
                        .init();
                break;
            case "课程":
                ImmersionBar.with(this)
                        .reset()
                        .statusBarColor(R.color.color_white)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(true, 0.1f)
                        .init();
                break;
            default:
                break;
        }

        // Menu item ids are used directly as destination ids in the navigation graph.
        navController.navigate(item.getItemId());
        // Returning true marks the item as selected, so an item with an empty title is navigated
        // to but not shown as selected.
        return !TextUtils.isEmpty(item.getTitle());
    }


    /**
     * The super call is left out, so nothing is written to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存实例状态
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        if (null != navController && null != navView) {
            // Off the start destination, back selects the home item, which goes through
            // onNavigationItemSelected and returns to the start. Only on the start destination
            // does back go on to the exit check. This relies on the home item's id equalling the
            // graph's start destination id.
            int homeDestId = navController.getGraph().getStartDestination();
            int currDestId = navController.getCurrentDestination().getId();
            if (currDestId != homeDestId) {
                navView.setSelectedItemId(homeDestId);
                return;
            }
        }

        // The first press only shows the hint. A second press, judged by ClickUtils with a
        // 3000 window, finishes the activity.
        if (ClickUtils.isDoubleClick(3000)) {
            finish();
        } else {
            ToastUtils.show(AppConfig2.getContext(), R.string.click_back_button);
        }

    }

    /**
     * Selects the home item unless already on the start destination; in landscape mode it does
     * nothing. The payload is not read.
     */
    @Subscriber(tag = "entryCourseMainFragment")
    private void entryCourseMainFragment(String entryInfo) {
        // 如果已经在课程主页面,不再跳转
        // 跳转进入课程 Fragment
        if (null == navController || null == navView) {
            return;
        }
        int currDestId = navController.getCurrentDestination().getId();
        int homeDestId = navController.getGraph().getStartDestination();
        if (currDestId != homeDestId) {
            navView.setSelectedItemId(homeDestId);
        }

    }

    /**
     * Only records the request, because navigation is deferred to onResume. A second event before
     * resuming overwrites the name.
     */
    @Subscriber(tag = PAY_SUCCESS)
    private void entryMainFragment(String entryInfo) {
        needGotoMainFragment =true;
        mainFragmentName =entryInfo;

    }
    /**
     * Walks the top-level destinations of the graph and takes the first whose string form contains
     * entryName. An empty name or no match leaves the screen unchanged.
     */
    private void gotoStudyCenter(String entryName) {
        if (TextUtils.isEmpty(entryName)){
            return;
        }
        // 跳转到名称包含 entryName 的页面
        if(null!=navController) {
            Iterator<NavDestination> iterator = navController.getGraph().iterator();
            if (iterator == null) {
                return;
            }
            while (iterator.hasNext()) {
                NavDestination next = iterator.next();
                String destName = next.toString();
                if (!TextUtils.isEmpty(destName) && destName.contains(entryName)) {
                    int navId = next.getId();
                    // A destination with no bottom menu item is reached by navigating directly;
                    // destinations in the menu are reached through the selection below.
                    if (navView.getMenu().findItem(navId) == null) {
                        navController.navigate(navId);
                    }
                    // Selecting the item navigates through onNavigationItemSelected and keeps
                    // the bottom bar in step with the destination.
                    navView.setSelectedItemId(navId);
                    return;
                }
            }
        }
    }

    /**
     * 收到刷新 sid 的事件后重新自动登录
     */
    @Subscriber(tag = "REFRESH_SID")
    public void refreshSid(int sid) {
        // The sid value is not used; any such event restarts the full auto-login.
        autoLogin();
    }





    /**
     * 检测用户是否可以自动登录并自动登录
     */
    private void autoLogin() {
        // 如果用户username为空说明不是登录用户
        String username = UserPrefs.getUserName();

        // Order matters. A missing username clears the session and opens login. Next, no network
        // stops with a toast and changes nothing. Only then is the logged-in flag checked.
        if (TextUtils.isEmpty(username)){
            LoginHelper.logout();
            LoginHelper.openLogin(AppConfig2.getContext());
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(AppConfig2.getContext())) {
            ToastUtils.show(AppConfig2.getContext(),"请检查网络");
            return;
        }
        // 查询用户配置信息获取是否是登录用户
        boolean isCurentUser = UserPrefs.isLoggedIn();
        if (isCurentUser) {
            // The user record is looked up by the stored user id, and a missing record clears the
            // session and opens login. Example: a record whose unionID and loginType are both
            // non-null takes the third-party path even if they are empty strings, and
            // startLoginPlateRequest then sends it to login.
            baseUser = LoginUserDao.findLoginUser(UserPrefs.getUserId());
            if (baseUser != null) {
                // 1、根据判断是第三方登录还是账号登录
                if (baseUser.getUnionID() != null && baseUser.getLoginType() != null) {
                    startLoginPlateRequest();
                } else {
                    startLoginAccountRequest();
                }
            } else {
                LoginHelper.logout();
                LoginHelper.openLogin(AppConfig2.getContext());
            }

        } else {
            LoginHelper.openLogin(AppConfig2.getContext());
        }
    }

    /**
     * 开启登陆平台的登录请求
     */
    private void startLoginPlateRequest() {
        // Empty values are not sent; the login screen opens instead.
        if (TextUtils.isEmpty(baseUser.getUnionID())||TextUtils.isEmpty(baseUser.getLoginType())){
            LoginHelper.openLogin(AppConfig2.getContext());
            return;
        }
        LoginApi.getInstance().thirdPartyLogin(baseUser.getUnionID(), baseUser.getLoginType(), new Observer<LoginThirdBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracking the subscription lets onDestroy cancel it.
                addDisposable(d);
            }

            @Override
            public void onNext(LoginThirdBean loginThirdBean) {
                if (loginThirdBean == null) {
                    LoginHelper.openLogin(AppConfig2.getContext());
                    return;
                }
                if (loginThirdBean.getResult() == null) {
                    LoginHelper.openLogin(AppConfig2.getContext());
                    ToastUtils.show(AppConfig2.getContext(), loginThirdBean.getErrorMsg());
                    return;
                }
                LoginThirdBean.ResultBean resultBean = loginThirdBean.getResult();
                if (TextUtils.isEmpty(resultBean.getCode())) {
                    LoginHelper.openLogin(AppConfig2.getContext());
                    return;
                }
                // 保存登录信息
                new StartupReporter(resultBean.getUid(), "1");
                // Success needs a non-empty code. The new uid, sid and member id are stored, the
                // password is copied from the stored user record, and the logged-in flag is set
                // last.
                PushManager.getInstance().setUserId(resultBean.getUid());
                UserPrefs.setUid(resultBean.getUid());
                UserPrefs.setSid(resultBean.getSid());
                UserPrefs.setMemberId(resultBean.getMemberID());
                UserManager.getInstance().setPassword(baseUser.getUserPsw());
                UserManager.getInstance().setUid(resultBean.getUid());
                UserPrefs.setLoggedIn(Boolean.valueOf(true));
            }

            @Override
            public void onError(Throwable e) {
                // Any error shows its message and falls back to the login screen.
                ToastUtils.show(AppConfig2.getContext(),e.getMessage());
                LoginHelper.openLogin(AppConfig2.getContext());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 处理账号登录的请求
     */
    private void startLoginAccountRequest() {
        // Account login needs both the member id and the password from the stored record; if
        // either is missing, the login screen opens.
        if (TextUtils.isEmpty(baseUser.getMemberID())||TextUtils.isEmpty(baseUser.getUserPsw())){
            LoginHelper.openLogin(AppConfig2.getContext());
            return;
        }

        LoginApi.getInstance().passwordLogin(baseUser.getMemberID(), baseUser.getUserPsw(), new Observer<LoginUser>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(LoginUser loginUser) {
                if (loginUser == null) {
                    LoginHelper.openLogin(AppConfig2.getContext());
                    return;
                }
                if (loginUser.getResult() == null) {
                    LoginHelper.openLogin(AppConfig2.getContext());
                    ToastUtils.show(AppConfig2.getContext(), loginUser.getErrorMsg());
                    return;
                }

                LoginUser.ResultBean bean = loginUser.getResult();
                // Success needs both uid and member id; otherwise login opens and nothing is
                // stored.
                if (TextUtils.isEmpty(bean.getUid()) || TextUtils.isEmpty(bean.getMemberID())) {
                    LoginHelper.openLogin(AppConfig2.getContext());
                } else {
                    // 保存登录信息
                    new StartupReporter(bean.getUid(), "1");
                    // Same storing steps as the third-party path, ending with the logged-in flag.
                    PushManager.getInstance().setUserId(bean.getUid());
                    UserPrefs.setUid(bean.getUid());
                    UserPrefs.setSid(bean.getSid());
                    UserPrefs.setMemberId(bean.getMemberID());
                    UserManager.getInstance().setPassword(baseUser.getUserPsw());
                    UserManager.getInstance().setUid(bean.getUid());
                    UserPrefs.setLoggedIn(Boolean.valueOf(true));
                }
            }

            @Override
            public void onError(Throwable e) {
                LoginHelper.openLogin(AppConfig2.getContext());
                ToastUtils.show(AppConfig2.getContext(), e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Public, so each Observer here can register its subscription; the composite is made on first
     * use. After onDestroy has disposed it, any further add disposes the new subscription at once,
     * as CompositeDisposable does.
     */
    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels pending login requests, and unregistering stops event delivery,
        // matching the registration in onCreate.
        super.onDestroy();
        if (compositeDisposable != null)
            compositeDisposable.dispose();
        EventBus.getDefault().unregister(this);
    }
}
