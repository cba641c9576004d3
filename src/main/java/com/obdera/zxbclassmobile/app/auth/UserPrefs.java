/*
 * Gives static access to the signed-in user's state. Every method except setPushEnabled forwards
 * to UserManager.getInstance(), so callers need no manager reference. setPushEnabled instead
 * stores its flag in a static field of this class. putUserId builds on the forwarding getUserId to
 * fill request parameters.
 */
package com.obdera.zxbclassmobile.app.auth;

import java.util.WeakHashMap;

public class UserPrefs {

    private static boolean loggedIn;
    private static boolean enabled = true;
    private static String tokenCache = "";
    private static String refreshTokenCache = "";
    private static String userNameCache = "";
    private static String userCodeCache = "";
    private static boolean syncPending;
    private static boolean debugMode;
    private static String managerToken = "";
    private static String token = "";
    private static String refreshToken = "";
    private static String avatarUrl = "";
    private static String userName = "";
    private static String nickName = "";
    private static String userCode = "";
    private static String userId = "";
    private static boolean pushEnabled = true;

    /**
     * Forwards to UserManager's token, which is separate from the auth token that TokenInterceptor
     * sends as Authorization.
     */
    public static String getToken() {
        return UserManager.getInstance().getToken();
    }

    public static void setToken(String token) {
        UserManager.getInstance().setToken(token);
    }

    /** The energy value, kept apart from the token. */
    public static String getEnergy() {
        return UserManager.getInstance().getEnergy();
    }

    public static void setEnergy(String energy) {
        UserManager.getInstance().setEnergy(energy);
    }

    /**
     * Unlike the other setters, this writes a field of this class, not UserManager.
     */
    public static void setPushEnabled(boolean pushEnabled) {
        UserPrefs.pushEnabled = pushEnabled;
    }

    public static boolean isLoggedIn() {
        return UserManager.getInstance().isLoggedIn();
    }

    public static void setLoggedIn(Boolean loggedIn) {
        UserManager.getInstance().setLoggedIn(loggedIn);
    }

    public static String getUserId() {
        return UserManager.getInstance().getUserId();
    }

    public static void setUserId(String userId) {
        UserManager.getInstance().setUserId(userId);
    }

    /** The member id (memberID), shown in place of a missing name. */
    public static String getMemberId() {
        return UserManager.getInstance().getMemberId();
    }

    public static String getUserName() {
        return UserManager.getInstance().getUserName();
    }

    public static void setUserName(String userName) {
        UserManager.getInstance().setUserName(userName);
    }

    public static String getUserCode() {
        return UserManager.getInstance().getUserCode();
    }

    public static void setUserCode(String userCode) {
        UserManager.getInstance().setUserCode(userCode);
    }


    /**
     * uid and sid are only set here; no getter for either is offered.
     */
    public static void setUid(String uid) {
        UserManager.getInstance().setUid(uid);
    }

    public static void setSid(String sid) {
        UserManager.getInstance().setSid(sid);
    }

    public static void setMemberId(String memberId) {
        UserManager.getInstance().setMemberId(memberId);
    }


    /**
     * Puts the current user id under the key "uid", replacing any uid already in params. params
     * must not be null.
     */
    public static void putUserId(WeakHashMap<String, Object> params) {
        params.put("uid", UserPrefs.getUserId());
    }

}
