/*
 * Base activity that sets up the status and navigation bars, asks for storage write permission
 * when it is missing, binds a data-binding layout to a lazily obtained view model and turns the
 * view model's UI events into dialogs, toasts, navigation and finishing. onCreate follows a fixed
 * order: API 26 orientation and density handling, immersion bar and navigation observer,
 * permission check, binding and observers, then initView, initParams and initData, and onViewReady
 * last. The binding, view model, dialogs and immersion bar are fields shared across these steps.
 * onDestroy hides the loading dialog, releases the view model and unbinds the layout.
 */
package com.pritaren.commonlib.base;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obdera.framework.log.Logger;
import com.pritaren.commonlib.R;
import com.pritaren.commonlib.manager.ViewModelManager;
import com.pritaren.commonlib.utils.DensityUtils;
import com.pritaren.commonlib.utils.ToastUtils;
import com.pritaren.commonlib.view.dialog.AppLoadingDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class CommActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity {
    /**
     * Single loading dialog, created on the first showLoading call and reused afterwards.
     */
    private AppLoadingDialog loadingDialog;
    /**
     * Cached permission dialog. It is set back to null after its positive button is pressed, so
     * the next request builds a fresh one.
     */
    private AlertDialog permissionDialog;
    /**
     * Set by initImmersionBar and reconfigured by navigationObserver when the navigation bar
     * setting changes.
     */
    private ImmersionBar immersionBar;

    /**
     * When false, no binding or view model is set up and onViewReady is skipped, which leaves
     * viewModel null.
     */
    private boolean autoInit = true;
    /**
     * Drives both fitsSystemWindows and the dark status-bar font. A subclass must change it before
     * onCreate reaches initImmersionBar, for example in a field initializer.
     */
    protected boolean statusBarDark = true;

    protected V binding;  //继承ViewBinding的布局
    protected VM viewModel;  //viewModel
    private int variableId;  //绑定ViewModel的布局Id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Android 8.0上透明Activity解除屏幕方向锁定
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Only API 26 takes this branch. A translucent or floating window gets its requested
            // orientation cleared.
            if (isTranslucent()) {
                unlockOrientation();
            }
            // Density adaptation sits inside the same API check, so it runs only on API 26.
            DensityUtils.adapt(this);
        }
        //初始化沉浸式
        if (useImmersionBar()) {
            // initImmersionBar must come first, because navigationObserver reconfigures the
            // immersionBar field that this call sets.
            initImmersionBar();
            //监测导航条是否隐藏
            registerNavigationObserver();
        }
        //检测SD卡权限
        boolean hasPermission = new RxPermissions(CommActivity.this).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The request is asynchronous, so the setup below continues without waiting for the user's
        // answer.
        if (!hasPermission) {
            requestStoragePermission();
        }
        if (autoInit) {
            // Binding and observers are set up before the init hooks, so viewModel and binding are
            // usable in initView, initParams and initData.
            setupBinding(savedInstanceState);
            observeLiveData();
        }

        //页面数据初始化方法
        initView();
        // initView runs before initParams here, so view setup cannot rely on values that
        // initParams prepares.
        initParams();
        initData();
        // Skipped when autoInit is false, because viewModel was never obtained.
        if (autoInit) {
            //通知ViewModel页面已就绪
            viewModel.onViewReady();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the loading dialog so it is not left showing after the activity is destroyed.
        dismissLoading();
        //从管理器中移除viewModel
        ViewModelManager.getInstance().remove(viewModel);
        //与ViewModel断绝连接
        if (viewModel != null) {
            viewModel.release();
            // Clearing the field means getViewModel no longer returns the released instance.
            viewModel = null;
        }
        //解除绑定
        if (binding != null) {
            // Unbinding stops the layout from observing the view model.
            binding.unbind();
        }
    }

    /**
     * 初始化系统沉浸式
     */
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        // The navigation bar is made half transparent only on devices that have one.
        if (ImmersionBar.hasNavigationBar(this)) {
            immersionBar.navigationBarAlpha(0.5f);
        }
        immersionBar
                .fitsSystemWindows(statusBarDark)
                .statusBarDarkFont(statusBarDark)
                .statusBarColor(R.color.white)
                .init();
    }

    protected void setupBinding(@Nullable Bundle savedInstanceState) {
        // The binding is created first because setVariable below needs it; initBinding also sets
        // the content view.
        binding = initBinding(savedInstanceState);
        //页面变量Id
        variableId = getVariableId();
        //页面ViewModel
        viewModel = getViewModel();
        //ViewModel和View的DataBing绑定
        binding.setVariable(variableId, viewModel);
        //通知ViewModel生命周期创建
        getLifecycle().addObserver(viewModel);
    }

    public V initBinding(@Nullable Bundle savedInstanceState) {
        // setContentView both inflates the layout and makes it this activity's content, returning
        // the binding for it.
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
        return binding;
    }

    /**
     * 开启加载提示
     */
    private void showLoadingMessage(@Nullable String msg) {
        showLoading(msg);
    }

    /**
     * 注册ViewModel数据实时更新订阅
     */
    protected void observeLiveData() {
        // 开启加载提示
        viewModel.getUiChange().getShowLoadingEvent().observe(this, msg -> showLoadingMessage(msg));
        // 关闭加载提示
        viewModel.getUiChange().getDismissLoadingEvent().observe(this, unused -> dismissLoading());
        // 页面间跳转
        viewModel.getUiChange().getStartActivityEvent().observe(this, stringObjectMap -> {
            // Expects CLASS holding the target activity class, BUNDLE holding optional extras and
            // ACTIVITY_ENTER_FLAG holding an optional Integer of intent flags.
            Class targetClass = (Class) stringObjectMap.get("CLASS");
            Bundle bundle = (Bundle) stringObjectMap.get("BUNDLE");
            Integer flag = (Integer) stringObjectMap.get("ACTIVITY_ENTER_FLAG");
            // A missing flag maps to -1, which startTargetActivity treats as no flags. For
            // example, a map with ACTIVITY_ENTER_FLAG set to Intent.FLAG_ACTIVITY_CLEAR_TOP adds
            // that flag; without the key the intent is sent without added flags.
            if (flag != null) {
                startTargetActivity(targetClass, bundle, flag);
            } else {
                startTargetActivity(targetClass, bundle, -1);
            }
        });
        // 开启容器页面
        viewModel.getUiChange().getStartContainerActivityEvent().observe(this, stringObjectMap -> {
            assert stringObjectMap != null;
            String canonicalName = (String) stringObjectMap.get("CANONICAL_NAME");
            Bundle bundle = (Bundle) stringObjectMap.get("BUNDLE");
            startContainerActivity(canonicalName, bundle);
        });
        // 关闭界面
        viewModel.getUiChange().getFinishEvent().observe(this, unused -> {
            Logger.log(getLocalClassName(), "关闭当前页面+");
            finish();
        });
        // 返回上一层
        viewModel.getUiChange().getBackPressedEvent().observe(this, unused -> onBackPressed());
        // 显示网络错误
        viewModel.getUiChange().getNetErrorEvent().observe(this, CommActivity::showError);
        //显示信息
        viewModel.getUiChange().getToastEvent().observe(this, msg -> showToast(msg));
        //权限被拒事件
        viewModel.getUiChange().getPermissionDeniedEvent().observe(this, unused -> onPermissionDenied());
        //事件码分发
        viewModel.getUiChange().getCodeEvent().observe(this, integer -> {
            // Codes are handed on only if the concrete activity implements EventReceiver;
            // otherwise they are dropped.
            if (this instanceof EventReceiver) {
                ((EventReceiver) (CommActivity.this)).onEvent(integer);
            }
        });
    }

    /**
     * 显示网络错误
     */
    private static void showError(@Nullable Object e) {
        // The payload is ignored, so each network error shows the same string resource.
        ToastUtils.showRes(R.string.new_error);
    }

    /**
     * 显示消息
     *
     * @param msg :显示的消息
     */
    private static void showToast(@Nullable String msg) {
        // Null or empty messages are skipped, so no blank toast appears.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils.show(msg);
    }


    /**
     * 显示等待框
     */
    public void showLoading(String message) {
        // Later calls reuse the one dialog, only updating its message before showing it.
        if (loadingDialog != null) {
            loadingDialog.setMessage(message);
            loadingDialog.show();
        } else {
            loadingDialog = new AppLoadingDialog(this);
            loadingDialog.setMessage(message);
            loadingDialog.show();
        }
    }

    /**
     * 隐藏等待框
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 跳转页面
     *
     * @param cls    跳转的目的Activity类
     * @param bundle 跳转携带的信息
     * @param flag   携带的标记
     */
    public void startTargetActivity(Class<?> cls, Bundle bundle, int flag) {
        Intent intent = new Intent(this, cls);
        // -1 is the no-flag marker, so the all-bits value -1 itself can never be added as a flag
        // set.
        if (flag != -1) {
            intent.addFlags(flag);
        }
        if (bundle != null) {
            // Extras are merged flat into the intent rather than nested.
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转容器页面
     *
     * @param canonicalName :规范名 {@link Class#getCanonicalName()}
     * @param bundle        :跳转所携带的信息
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(this, ContainerActivity.class);
        // The fragment name goes under fragment and the bundle is nested whole under bundle,
        // unlike startTargetActivity.
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    /**
     * 获取layoutId
     *
     * @return 页面id
     */
    public abstract int getLayoutId(@Nullable Bundle savedInstanceState);


    /**
     * 初始化附加参数
     */
    public void initParams() {

    }

    /**
     * 获取ViewModel的绑定id
     *
     * @return 返回variableID的id
     */
    public abstract int getVariableId();

    /**
     * 初始化控件
     */
    public void initView() {
    }

    /**
     * 初始化数据
     */
    public void initData() {
    }

    @SuppressWarnings("unchecked")
    public VM getViewModel() {
        // Lazy: reflection, creation and bindLifecycleProvider happen only while no view model is
        // held.
        if (viewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                // For class MainActivity extends CommActivity<MainBinding, MainViewModel>, index 1
                // is MainViewModel, and a superclass that is not parameterized gives
                // BaseViewModel. A type variable at index 1 would fail the Class cast, so the
                // concrete class must name the type directly.
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            viewModel = (VM) obtainViewModel(this, modelClass);
            viewModel.bindLifecycleProvider(this);
        }
        return viewModel;
    }

    public <T extends ViewModel> T obtainViewModel(FragmentActivity activity, Class<T> modelClass) {
        // Scoped to this activity's view-model store, so the same instance comes back for a class
        // while the store lives, including across configuration changes.
        return ViewModelProviders.of(activity).get(modelClass);
    }

    /**
     * 是否使用沉浸式
     *
     * @return 是否使用沉浸式
     */
    protected boolean useImmersionBar() {
        // Override to return false to skip both the immersion bar and the navigation observer.
        return true;
    }

    /**
     * 动态申请SD卡读写权限
     */
    private void requestStoragePermission() {
        // requestEach emits one Permission result for the single requested permission, handled in
        // the three cases below.
        new RxPermissions(this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 已授权
                            onPermissionGranted();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            if (!getPermissionDialog(CommActivity.this).isShowing() && !isFinishing()) {
                                // Shown only when it is not already showing and the activity is
                                // not finishing; both calls return the same cached dialog.
                                getPermissionDialog(CommActivity.this).show();
                            }
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            openAppSettings();
                        }
                    }
                });
    }

    private AlertDialog getPermissionDialog(Activity context) {
        // Built once and cached, so the context argument is used only on that first build.
        if (permissionDialog == null) {
            permissionDialog = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle).create();
            permissionDialog.setCancelable(false);
            permissionDialog.setCanceledOnTouchOutside(false);
        }
        // Title, buttons and message are set again on every call, so repeated calls leave the
        // cached dialog looking the same.
        permissionDialog.setTitle(getString(R.string.str_get_store_permission));
        permissionDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.str_next), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Asks again, then drops the cached dialog so a later rationale case builds a new
                // one.
                requestStoragePermission();
                permissionDialog.dismiss();
                permissionDialog = null;
            }
        });
        permissionDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // AlertDialog buttons close the dialog after the click, so this also hides the
                // loading dialog. The cached permission dialog is kept.
                dismissLoading();
            }
        });
        permissionDialog.setMessage(getString(R.string.str_notice_content));
        return permissionDialog;
    }


    /**
     * 进入设置界面
     */
    public void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings screen at this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * 申请完SD卡权限后的回调
     */
    protected void onPermissionGranted() {

    }

    /**
     * Called when the view model posts its permission-denied event; empty by default.
     */
    protected void onPermissionDenied() {
    }


    /*------------------------------------------------------------------------------*/

    private ContentObserver navigationObserver = new ContentObserver(new Handler()) {
        // Runs on the Handler created with this field, that is, on the thread that constructed the
        // activity.
        @Override
        public void onChange(boolean selfChange) {
            // Reads the navigationbar_is_min system setting, defaulting to 0 when it is absent; a
            // value of 1 is treated as a hidden navigation bar.
            int immersive = Settings.System.getInt(getContentResolver(),
                    "navigationbar_is_min", 0);
            if (immersive == 1) {
                //导航栏被隐藏了  改为全屏样式
                immersionBar
                        .transparentNavigationBar()
                        .init();
            } else {
                //导航栏未隐藏  改为普通样式
                immersionBar
                        .navigationBarColor(android.R.color.black)
                        .fullScreen(false)
                        .init();
            }
        }
    };

    /**
     * 注册导航条监测
     */
    private void registerNavigationObserver() {
        //这个只在华为手机上有效
        if (OSUtils.isEMUI3_1()) {
            // With notifyForDescendants set to true, changes under descendant URIs of this setting
            // are reported too.
            getContentResolver().registerContentObserver(Settings.System.getUriFor("navigationbar_is_min"),
                    true, navigationObserver);
        }
    }

    /*------------------------------------------------------------------------------*/

    /**
     * 通过反射将屏幕方向改为未指定
     */
    private boolean unlockOrientation() {
        // Returns true only when the private mActivityInfo field was read and its orientation
        // cleared. Any reflection failure is printed and yields false.
        boolean result = false;

        try {
            ActivityInfo ai = null;
            Field f = Activity.class.getDeclaredField("mActivityInfo");
            f.setAccessible(true);

            ai = (ActivityInfo) f.get(this);
            // Mutates the ActivityInfo object held by the activity in place, not a copy.
            ai.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

            f.setAccessible(false);
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    private boolean isTranslucent() {
        // Returns false when the internal styleable array or the hidden isTranslucentOrFloating
        // method cannot be reached.
        boolean result = false;
        TypedArray ta = null;

        try {
            //noinspection JavaReflectionMemberAccess
            int[] styleable = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            // Reads this activity's theme attributes using the internal Window styleable array.
            ta = obtainStyledAttributes(styleable);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            // The method is static, hence the null receiver.
            result = (Boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Recycled in finally, so the TypedArray is returned even when the reflective call
            // throws.
            if (ta != null) {
                ta.recycle();
            }
        }

        return result;
    }

}
