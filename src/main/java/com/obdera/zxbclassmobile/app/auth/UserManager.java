package com.obdera.zxbclassmobile.app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.obdera.dlconfig.config.AppConfig2;

/**
 * The signed-in user's data, kept in SharedPreferences: ids, session, tokens, contact and grade,
 * and the app's consent flags. Several names reach one value: uid = user id, sid = user name,
 * token = auth token, refresh token = auth refresh token, phone = mobile. The uid and sid are
 * kept where the common library's UserSession reads them (file "g12e", keys "uusid" and "sid").
 */
public class UserManager {

    private static final String PREFERENCES = "g12e";
    private static final String UID = "uusid";
    private static final String SID = "sid";
    private static final String MEMBER_ID = "member_id";
    private static final String USER_CODE = "user_code";
    private static final String USER_NO = "user_no";
    private static final String PASSWORD = "password";
    private static final String PHONE = "phone";
    private static final String TOKEN = "token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String AUTH_EXPIRE_TIME = "auth_expire_time";
    private static final String LOGGED_IN = "logged_in";
    private static final String PRIVACY_AGREED = "privacy_agreed";
    private static final String PERMISSIONS_REQUESTED = "permissions_requested";
    private static final String GRADE_ID = "grade_id";
    private static final String GRADE_NAME = "grade_name";
    private static final String CAR_NUM = "car_num";
    private static final String ICON_URL = "icon_url_";
    private static final String USER_LABEL = "user_label_";
    private static final String ENERGY = "energy";

    private static final UserManager INSTANCE = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppConfig2.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return prefs().getString(key, "");
    }

    private void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public String getUid() {
        return get(UID);
    }

    public void setUid(String uid) {
        put(UID, uid);
    }

    public void saveUid(String uid) {
        setUid(uid);
    }

    public String getUserId() {
        return getUid();
    }

    public void setUserId(String userId) {
        setUid(userId);
    }

    /** The session id the requests send as sid. */
    public String getUserName() {
        return get(SID);
    }

    public void setUserName(String sid) {
        put(SID, sid);
    }

    public void setSid(String sid) {
        setUserName(sid);
    }

    public String getMemberId() {
        return get(MEMBER_ID);
    }

    public void setMemberId(String memberId) {
        put(MEMBER_ID, memberId);
    }

    public String getUserCode() {
        return get(USER_CODE);
    }

    public void setUserCode(String userCode) {
        put(USER_CODE, userCode);
    }

    public String getUserNo() {
        return get(USER_NO);
    }

    public void setPassword(String password) {
        put(PASSWORD, password);
    }

    public String getPhone() {
        return get(PHONE);
    }

    public void setPhone(String phone) {
        put(PHONE, phone);
    }

    public void savePhone(String phone) {
        setPhone(phone);
    }

    public void saveMobilePhone(String phone) {
        setPhone(phone);
    }

    public String getMobile() {
        return getPhone();
    }

    public void setMobile(String mobile) {
        setPhone(mobile);
    }

    public String getToken() {
        return get(TOKEN);
    }

    public void setToken(String token) {
        put(TOKEN, token);
    }

    public String getAuthToken() {
        return getToken();
    }

    public void setAuthToken(String token) {
        setToken(token);
    }

    public String getRefreshToken() {
        return get(REFRESH_TOKEN);
    }

    public void setRefreshToken(String refreshToken) {
        put(REFRESH_TOKEN, refreshToken);
    }

    public String getAuthRefreshToken() {
        return getRefreshToken();
    }

    public void setAuthRefreshToken(String refreshToken) {
        setRefreshToken(refreshToken);
    }

    /** When the one-key login token expires, in seconds since 1970. */
    public long getAuthExpireTime() {
        return prefs().getLong(AUTH_EXPIRE_TIME, 0);
    }

    public void setAuthExpireTime(long expireTime) {
        prefs().edit().putLong(AUTH_EXPIRE_TIME, expireTime).apply();
    }

    public boolean isLoggedIn() {
        return prefs().getBoolean(LOGGED_IN, false);
    }

    public void setLoggedIn(Boolean loggedIn) {
        prefs().edit().putBoolean(LOGGED_IN, loggedIn != null && loggedIn).apply();
    }

    public boolean isPrivacyAgreed() {
        return prefs().getBoolean(PRIVACY_AGREED, false);
    }

    public void setPrivacyAgreed(boolean agreed) {
        prefs().edit().putBoolean(PRIVACY_AGREED, agreed).apply();
    }

    /**
     * Whether the start-up permissions were asked for before. The caller asks for them when this
     * is false, so the first call records that they have been asked.
     */
    public boolean hasRequestedPermissions() {
        boolean requested = prefs().getBoolean(PERMISSIONS_REQUESTED, false);
        if (!requested) {
            prefs().edit().putBoolean(PERMISSIONS_REQUESTED, true).apply();
        }
        return requested;
    }

    /** The chosen grade's id, -1 before one is chosen. */
    public int getGradeId() {
        return prefs().getInt(GRADE_ID, -1);
    }

    public void setGradeId(int gradeId) {
        prefs().edit().putInt(GRADE_ID, gradeId).apply();
    }

    public String getGradeName() {
        return get(GRADE_NAME);
    }

    public void setGradeName(String gradeName) {
        put(GRADE_NAME, gradeName);
    }

    /** The chosen grade, by name. */
    public String getGrade() {
        return getGradeName();
    }

    /** The number of courses in the shopping cart. */
    public int getCarNum() {
        return prefs().getInt(CAR_NUM, 0);
    }

    public void setCarNum(int carNum) {
        prefs().edit().putInt(CAR_NUM, carNum).apply();
    }

    public String getIconUrl(String uid) {
        return get(ICON_URL + uid);
    }

    public void saveIconUrl(String uid, String iconUrl) {
        put(ICON_URL + uid, iconUrl);
    }

    public String getAvatar(String uid) {
        return getIconUrl(uid);
    }

    public String getUserLabel(String uid) {
        return get(USER_LABEL + uid);
    }

    /** The user's energy value as last loaded, "" before any. */
    public String getEnergy() {
        return get(ENERGY);
    }

    public void setEnergy(String energy) {
        put(ENERGY, energy);
    }
}
