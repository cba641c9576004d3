package com.zalnotra;

/**
 * 课堂模块的常量
 */
public class BuildVars {

    /**
     * 课件地址的协议头，放在文档服务器地址前面
     */
    public static final String REQUEST_HEADER = "https://";
}
