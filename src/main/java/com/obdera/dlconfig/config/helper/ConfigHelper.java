package com.obdera.dlconfig.config.helper;

import com.obdera.dlconfig.config.AppConfig2;

/**
 * 环境配置：记录当前使用的环境（域），空字符串为正式环境。
 */
public class ConfigHelper {

    public static void setDomain(String domain) {
        AppConfig2.getInstance().addParam("DOMAIN", domain);
    }
}
