/*
 * Defines the string codes that record which way a user logged in.
 */
package com.obdera.zxbclassmobile.login.entities;

/**
 * 登录方式
 * 1微信登录
 * 0手机号登录
 */

public interface LoginType {

    String LOGIN_FROM_MOBILE = "0";
    String LOGIN_FROM_WX = "1";
}
