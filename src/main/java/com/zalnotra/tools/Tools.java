/*
 * Reads a loosely typed flag: a Boolean as it is, otherwise only the exact text true, so TRUE, 1
 * and null give false.
 */
package com.zalnotra.tools;

/**
 * 课堂模块的通用工具
 */
public class Tools {

    /**
     * 教室属性里的布尔值可能是 Boolean，也可能是字符串 "true"
     */
    public static boolean isTure(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && "true".equals(value.toString());
    }
}
