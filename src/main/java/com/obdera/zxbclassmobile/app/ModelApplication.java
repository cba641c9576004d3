/*
 * Sets up the app process at startup: shared request parameters and network config, image loading
 * over OkHttp, activity lifecycle listeners, the X5 web core and skinning, then the local study
 * database, default HTTPS trust and hostname checks, and a hidden ActivityThread flag on Android 9
 * and later. The static modelApplication field exposes the instance once onCreate has begun, and
 * getDaoSession hands out the session built there. The mCommonParams map is given to AppConfig2 at
 * startup and rewritten with the current page name each time an activity is created. Push and
 * analytics setup run only in the main process, found by comparing the process name with the
 * package name and cached after the first check.
 */
package com.obdera.zxbclassmobile.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.analytics.config.AnalyticsHelper;
import com.analytics.session.SessionTracker;
import com.obdera.baseui.activity.BaseApplication;
import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.dlconfig.config.helper.ConfigHelper;
import com.obdera.framework.util.StorageUtils;
import com.obdera.dljpush.PushManager;
import com.obdera.dljpush.config.JPushConfig;
import com.obdera.framework.FrameworkPreferences;
import com.obdera.framework.log.Logger;
import com.obdera.framework.utils.AppUtils;
import com.obdera.framework.utils.FileUtils;
import com.obdera.framework.utils.PropertiesManager;
import com.obdera.net.http.SSLSocketClient;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.auth.TokenInterceptor;
import com.obdera.zxbclassmobile.app.lifecycle.ActivityTracker;
import com.obdera.zxbclassmobile.app.push.PushHelper;
import com.obdera.zxbclassmobile.app.push.PushPreferences;
import com.obdera.zxbclassmobile.app.utils.ChannelUtils;
import com.obdera.zxbclassmobile.app.utils.GetOkHttpClientUtils;
import com.obdera.zxbclassmobile.login.util.OneKeyLoginHelper;
import com.obdera.zxbclassmobile.study.studysdk.dao.StudyDaoMaster;
import com.obdera.zxbclassmobile.study.studysdk.dao.StudyDaoSession;
import com.pritaren.commonlib.utils.LogUtils;
import com.classroomsdk.utils.TKLog;
import com.zalnotra.tools.ScreenScale;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.WeakHashMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;

import org.greenrobot.greendao.database.Database;

public class ModelApplication extends BaseApplication {
    /**
     * Assigned at the start of onCreate, so it is null before the application has been created.
     */
    public static ModelApplication modelApplication;
    /**
     * Set by initDomain and used by initDirs as the prefix of the properties file name it loads.
     */
    public static String domain;
    // 包名
    private String packageName;
    // 是否主进程
    private boolean mainProcess;
    /**
     * Shared request parameters handed to AppConfig2 in initConfigManager; onActivityCreated later
     * puts AppPage into this same map and applies it again.
     */
    private WeakHashMap<String, String> mCommonParams = new WeakHashMap();


    /**
     * Built once in initGreenDao from study.db and shared by every caller of getDaoSession.
     */
    private StudyDaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before mainInit so code reached from the initialisers below can already use
        // the static reference.
        modelApplication = this;
        //初始化配置、图片加载、生命周期监听及X5
        mainInit();
        //初始化greenDao
        initGreenDao();
        //https证书按系统信任的根证书和主机名校验
        handleSSLHandshake();
        //禁用9.0的检测
        closeAndroidPDialog();
    }

    /**
     * Replaces the process-wide default socket factory and hostname verifier of
     * HttpsURLConnection. Server certificate and hostname checks are passed on to
     * SSLSocketClient's trust manager and verifier. Any exception, for example TLS being
     * unavailable, is swallowed and the previous defaults stay in place.
     */
    public void handleSSLHandshake() {
        try {
            TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                    // A CertificateException thrown here aborts the handshake, so acceptance is
                    // whatever SSLSocketClient's trust manager decides.
                    SSLSocketClient.getTrustManager().checkServerTrusted(chain, authType);
                }

                @Override
                public void checkClientTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                }
            }};

            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustAllCerts, new java.security.SecureRandom());
            // Only HttpsURLConnection instances created after this call pick up the new factory;
            // existing ones keep theirs.
            HttpsURLConnection
                    .setDefaultSSLSocketFactory(sc.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String arg0, SSLSession arg1) {
                    return SSLSocketClient.getHostnameVerifier().verify(arg0, arg1);
                }
            });


        } catch (Exception ignored) {
        }
    }

    /**
     * Loads the domain-named properties file and forces the production domain and app flag. On API
     * 24 and above it installs a VM policy that detects only file URI exposure; setVmPolicy
     * replaces the whole policy, so detections configured earlier are dropped. When external
     * storage is available it creates the directory named by the audiopath property under the
     * storage root.
     */
    @Override
    protected void initDirs() {
        PropertiesManager pm = PropertiesManager.getInstance();
        pm.load(getApplicationContext(), ModelApplication.domain + ".properties");

        //全局使用正式环境
        ConfigHelper.setDomain("");
        FrameworkPreferences.getInstance().setAppFlag("1");
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            builder.detectFileUriExposure();
            StrictMode.setVmPolicy(builder.build());
        }
        if (StorageUtils.isSdCardAvailable()) {
            Properties property = pm.getProperties();
            createDir(Environment.getExternalStorageDirectory().getAbsolutePath(),
                    property.getProperty("audiopath"));
        }
    }

    /**
     * 创建sd卡目录
     *
     * @param field
     */
    private void createDir(String path, String field) {
        // Joins the root and the property with the platform separator, e.g. "/storage/emulated/0"
        // and "audio" give "/storage/emulated/0/audio"; a missing property arrives as null and is
        // appended as the text "null".
        String downloadpath = path + File.separator + field;
        boolean creatResult = FileUtils.createDirs(downloadpath);
        // A false result is neither logged nor reported to the caller.
        if (creatResult) {
            LogUtils.i("ModelApplication",
                    "成功创建SD卡目录" + field);
        }
    }

    /**
     * app配置信息
     */
    private void initConfigManager() {
        // Fills the shared parameters first so the map is complete when passed to AppConfig2. The
        // builder chain then sets the name from properties, channel 1, environment 1, the
        // interceptor list under the INTERCEPTOR key and a timeout of 30, ending with apply().
        mCommonParams.put("appkey", AppUtils.getAppKey(mContext));
        mCommonParams.put("appFlag", "1");
        mCommonParams.put("version", AppUtils.getVersionName(mContext));
        mCommonParams.put("platformSource", "1");
        AppConfig2.init(this);
        AppConfig2.getInstance()
                .setAppName(PropertiesManager.getInstance().getProperty("APP_NAME"))
                .setChannel("1")
                .setCommonParams(mCommonParams)
                .setEnv(1)
                .addParam("INTERCEPTOR", getInterceptors())
                .setTimeout(30).apply();
    }

    /**
     * 初始化数据库
     */
    private void initGreenDao() {

        // Opening the writable database happens on the calling thread, which in onCreate is the
        // main thread, so any create or upgrade work runs during startup.
        StudyDaoMaster.UpgradeDatabaseHelper helper = new StudyDaoMaster.UpgradeDatabaseHelper(this, "study.db");

        Database db = helper.getWritableDb();

        StudyDaoMaster daoMaster = new StudyDaoMaster(db);

        daoSession = daoMaster.createSession();
    }

    /***
     * 获得daosession
     */
    public StudyDaoSession getDaoSession() {
        // Returns null if called before onCreate has reached initGreenDao.
        return daoSession;
    }

    /**
     * 禁用9.0的检测
     */
    private void closeAndroidPDialog() {
        // Nothing is done below API 28. The two reflective steps sit in separate try blocks so a
        // failure in the first still lets the second run; each failure is printed and otherwise
        // ignored.
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            // invoke(null) works because currentActivityThread is static; the field is then set to
            // true on the returned ActivityThread instance.
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    protected void initDomain() {
        // Runs as a base class hook; its value is read by initDirs when building the properties
        // file name.
        domain = "";
    }

    /**
     * Returns a new list on each call holding the single TokenInterceptor instance;
     * initConfigManager passes it to AppConfig2, and subclasses can override this to supply more.
     */
    protected ArrayList<Interceptor> getInterceptors() {
        ArrayList<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(TokenInterceptor.getInstance());
        return interceptors;
    }


    /**
     * 初始化配置、Glide、Activity生命周期监听和X5
     */
    public void mainInit() {
        // Config comes first so AppConfig2 already holds the common parameters before the
        // lifecycle callback that rewrites AppPage in them is registered.
        initConfigManager();
        //Glide使用OkHttp加载网络图片
        initGlide();
        //注册Activity生命周期
        registerActivityLifecycle();
        //初始化一键登录
        if (getResources().getBoolean(R.bool.portrait_only)) {
            // One-key login is set up only when the portrait_only boolean resource is true.
            OneKeyLoginHelper.getInstance().init(getApplicationContext());
        }
        //初始化X5
        initQbSdk();
    }

    /**
     * 初始化x5
     */
    private void initQbSdk() {
        // Both callbacks are empty, so the outcome of the X5 initialisation is not observed here.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {

            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        TKLog.enableLog(true);

        SessionTracker.setPageMode(SessionTracker.Mode.AUTO);

        QbSdk.initX5Environment(getApplicationContext(), cb);
        // Allows the X5 core to be downloaded on networks other than Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        ScreenScale.init(this);
        //变换皮肤
        skin.support.b_2.a((Context) this);
        skin.support.b_2.a(this).k();
        skin.support.b_2.a().a(false);

    }

    /**
     * Glide使用OkHttp加载网络图片
     */
    private void initGlide() {
        try {
            // Swaps Glide's loader for GlideUrl to InputStream for one backed by the OkHttp client
            // from GetOkHttpClientUtils, so image requests use that client's settings; if this
            // throws, the error is printed and Glide keeps its default loader.
            Glide.get(this)
                    .getRegistry()
                    .replace(GlideUrl.class, InputStream.class,
                            new OkHttpUrlLoader.Factory(GetOkHttpClientUtils.getcdelOkHttpClient())
                    );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置activity生命周期
     */
    private void registerActivityLifecycle() {
        //设置Activity生命周期监听
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        // ActivityTracker is registered first, so for each lifecycle event it is called before the
        // AppPage callback.
        registerActivityLifecycleCallbacks(getAppPageActivityLifecycleCallback());
    }

    /**
     * activity 生命周期监听获取activity的name
     */
    private Application.ActivityLifecycleCallbacks getAppPageActivityLifecycleCallback() {
        // Only onActivityCreated does work: the created activity's full class name becomes AppPage
        // in the shared parameters, which are applied to AppConfig2 again. For example, creating
        // com.example.MainActivity sets AppPage to that name; returning to an already created
        // activity leaves the value from the last creation.
        return new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                String activityName = activity.getClass().getName();
                // 更新内容字段
                mCommonParams.put("AppPage", activityName);
                AppConfig2.getInstance().setCommonParams(mCommonParams).apply();
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
    }


    @Override
    protected void initJPush() {
        // Other processes of the app return here, so push setup happens only in the main process.
        if (!isMainProcess()) {
            return;
        }
        initJPushFromMainProcess();
    }

    private void initJPushFromMainProcess() {
        if (PushPreferences.getInstance().isPushEnabled()) {
            JPushConfig.setEnabled(false);
            PushManager.getInstance().init(mContext, null, false);
        }

        // 初始化提醒状态
        PushHelper.remindShown = PushHelper.isNotificationEnabled(this);
        // remindShown caches whether notifications are allowed. Enabled with a stored start time
        // clears it; disabled without one stores the current time. Enabled without a time, or
        // disabled with one, leaves storage untouched, so an existing off-time is not overwritten.
        if (PushHelper.remindShown && PushPreferences.getInstance().hasRemindStartTime()) {
            // 当前通知已打开，但之前记录的关闭时间尚存，则清除关闭时间
            PushPreferences.getInstance().clearRemindStartTime();
        } else if (!PushHelper.remindShown && !PushPreferences.getInstance().hasRemindStartTime()) {
            // 当前通知已关闭，但没有记录关闭时间，则记录当前为关闭时间
            PushPreferences.getInstance().saveRemindStartTime();
        }
    }

    @Override
    protected void initUmeng() {
        // Analytics is initialised only in the main process.
        if (!isMainProcess()) {
            return;
        }
        AnalyticsHelper.setLogEnabled(false);
        String channel = AppUtils.getChannel(this);
        String unionId = AppUtils.getUnionId(this);
        Logger.i(AnalyticsHelper.class.getSimpleName(),
                "initUmeng channel: " + channel
                        + ",unionidValue: " + AppUtils.getUnionIdValue(this)
                        + ",isIgonreUpdate: " + ChannelUtils.isIgnoreUpdate(this)
                        + ",ZhugeAppKey: " + AppUtils.getZhugeAppKey(this));
        // Uses the channel and union id read above, together with a fixed value of 1.
        AnalyticsHelper.init(this, unionId, channel, 1, null);
    }

    /**
     * 是否主进程
     *
     * @return true 是，false 否
     */
    private boolean isMainProcess() {
        // An empty packageName marks that the process has not been checked yet, so getProcess runs
        // once and mainProcess is cached for later calls.
        if (TextUtils.isEmpty(packageName)) {
            getProcess();
        }
        return mainProcess;
    }

    /**
     * 获取进程名
     */
    private void getProcess() {
        packageName = getApplicationContext().getPackageName();

        String processName = getProcessName(getApplicationContext());

        // processName不为null，且不相等，则为其他进程；processName为null或相等，则为主进程
        if (processName != null && !processName.equals(packageName)) {
            mainProcess = false;
        } else {
            mainProcess = true;
        }

        Logger.d("BaseApplication", "packageName:" + packageName + "  processName:" + processName + "  mainProcess:" + mainProcess);

    }

    /**
     * 获取进程名
     *
     * @param context application上下文对象
     * @return 进程名
     */
    public static String getProcessName(Context context) {
        // Compares this process's pid with each running process entry and returns the matching
        // name, or null when the list is null or has no match; getProcess treats null as the main
        // process.
        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
                if (runningAppProcess.pid == pid) {
                    return runningAppProcess.processName;
                }
            }
        }
        return null;
    }

}
