package com.obdera.baseui.activity;

import com.obdera.framework.BaseVolleyApplication;

/**
 * 应用基类：onCreate 依次调用 initDomain()、initDirs()、initJPush()、initUmeng()，子类按需重写。
 * initDomain 在前，因为 initDirs 按域名加载配置。
 */
public class BaseApplication extends BaseVolleyApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initDomain();
        initDirs();
        initJPush();
        initUmeng();
    }

    /**
     * 设置环境域名
     */
    protected void initDomain() {
    }

    /**
     * 加载配置并创建目录
     */
    protected void initDirs() {
    }

    /**
     * 初始化推送
     */
    protected void initJPush() {
    }

    /**
     * 初始化统计
     */
    protected void initUmeng() {
    }
}
