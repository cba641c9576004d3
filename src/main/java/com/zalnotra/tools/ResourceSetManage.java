/*
 * A lazily made singleton holding the host app's name and logo resource ids and the crash-report
 * name through setters; the guide flag is not held here but written at once to the classroom
 * preferences under key isGuide.
 */
package com.zalnotra.tools;

import android.content.Context;

import com.zalnotra.utils.SharePreferenceUtil;

/**
 * 宿主 App 交给课堂模块的资源：应用名、图标、崩溃上报的企业名、是否显示引导
 */
public class ResourceSetManage {

    private static ResourceSetManage instance;

    /**
     * Resource ids stay 0 until their setters are called.
     */
    private int appName;
    private int appLogo;
    private String carshEnterprise;

    public static synchronized ResourceSetManage getInstance() {
        if (instance == null) {
            instance = new ResourceSetManage();
        }
        return instance;
    }

    public void setAppName(int appName) {
        this.appName = appName;
    }

    public void setAppLogo(int appLogo) {
        this.appLogo = appLogo;
    }

    public void setCarshEnterprise(String carshEnterprise) {
        this.carshEnterprise = carshEnterprise;
    }

    /**
     * 是否显示课堂引导，保存在本地设置里
     */
    public void setIsGuide(Context context, boolean isGuide) {
        SharePreferenceUtil.putBoolean(context, "isGuide", isGuide);
    }
}
