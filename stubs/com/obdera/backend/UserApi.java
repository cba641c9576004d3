/*
 * Part of the stand-in for the app's backend (the real backend can't be had): the account paths
 * under /k12User (SMS codes, the logins, phone and WeChat binding, password change, profile). A
 * login opens a new session and answers {uid, sid, memberID, mobile}. SMS codes are printed to
 * standard output as the phone would receive them. WeChat union ids are taken as sent.
 */
package com.obdera.backend;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

final class UserApi {

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    /** thirdPartyType of a phone-number account. */
    private static final String TYPE_MOBILE = "0";
    /** thirdPartyType of a WeChat account. */
    private static final String TYPE_WX = "1";

    private final Store store;

    UserApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("/k12User/login/sendMsg", this::sendMsg);
        server.route("/k12User/login/mobile", this::mobileLogin);
        server.route("/k12User/login/password", this::passwordLogin);
        server.route("/k12User/login/isBindMobile", this::isBindMobile);
        server.route("/k12User/login/isBind", this::isBind);
        server.route("/k12User/login/updatePassword", this::updatePassword);
        server.route("/k12User/login/loginBindMobile", this::loginBindMobile);
        server.route("/k12User/login/thirdParty", this::thirdParty);
        server.route("/k12User/login/checkRandCode", this::checkRandCode);
        server.route("/k12User/login/changePhone", this::changePhone);
        server.route("/k12User/login/getWxBind", this::getWxBind);
        server.route("/k12User/login/bindWx", this::bindWx);
        server.route("/k12User/login/unBindWx", this::unBindWx);
        server.route("/k12User/appFlashSdk/flashSdkMobileLogin", this::flashSdkMobileLogin);
        server.route("/k12User/user/getUser", this::getUser);
        server.route("/k12User/user/updateUser", this::updateUser);
    }

    /** mobile → a new code for that phone, valid five minutes. */
    Reply sendMsg(BackendRequest request) {
        String mobile = request.text("mobile");
        if (!MOBILE.matcher(mobile).matches()) {
            return Reply.error(Reply.BAD_REQUEST, "手机号格式不正确");
        }
        store.sendCode(mobile);
        return Reply.done();
    }

    /** mobile + randCode → login; a phone without an account is registered. */
    Reply mobileLogin(BackendRequest request) {
        String mobile = request.text("mobile");
        String code = request.text("randCode");
        if (mobile.isEmpty() || code.isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "请输入手机号和验证码");
        }
        if (!store.useCode(mobile, code)) {
            return Reply.error(Reply.REJECTED, "验证码错误或已过期");
        }
        Store.User user = store.userByMobile(mobile);
        if (user == null) {
            user = store.addUser(mobile);
        }
        return Reply.ok(login(user));
    }

    /** username (phone or member id) + password → login. */
    Reply passwordLogin(BackendRequest request) {
        String username = request.text("username");
        String password = request.str("password");
        if (username.isEmpty() || password == null || password.isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "请输入账号和密码");
        }
        Store.User user = store.userByMobile(username);
        if (user == null) {
            user = store.userByMemberID(username);
        }
        if (user == null) {
            return Reply.error(Reply.NOT_FOUND, "账号不存在");
        }
        if (user.password == null || user.password.isEmpty()) {
            return Reply.error(Reply.REJECTED, "该账号未设置密码，请使用验证码登录");
        }
        if (!user.password.equals(password)) {
            return Reply.error(Reply.REJECTED, "密码错误");
        }
        return Reply.ok(login(user));
    }

    /** memberID → success when that account has a phone. */
    Reply isBindMobile(BackendRequest request) {
        String memberID = request.text("memberID");
        if (memberID.isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "缺少会员号");
        }
        Store.User user = store.userByMemberID(memberID);
        if (user == null) {
            return Reply.error(Reply.NOT_FOUND, "账号不存在");
        }
        if (!user.hasMobile()) {
            return Reply.error(Reply.NOT_BOUND, "该账号未绑定手机号");
        }
        return Reply.done();
    }

    /** mobile → result.message "success" when an account has that phone, else "unbound". */
    Reply isBind(BackendRequest request) {
        String mobile = request.text("mobile");
        if (mobile.isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "请输入手机号");
        }
        return Reply.ok(Reply.message(store.userByMobile(mobile) != null ? "success" : "unbound"));
    }

    /** mobile + randCode + password → the account of that phone gets the new password. */
    Reply updatePassword(BackendRequest request) {
        String mobile = request.text("mobile");
        String code = request.text("randCode");
        String password = request.str("password");
        if (mobile.isEmpty() || code.isEmpty() || password == null || password.isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "请填写手机号、验证码和新密码");
        }
        Store.User user = store.userByMobile(mobile);
        if (user == null) {
            return Reply.error(Reply.NOT_FOUND, "该手机号未绑定账号");
        }
        if (!store.useCode(mobile, code)) {
            return Reply.error(Reply.REJECTED, "验证码错误或已过期");
        }
        synchronized (store) {
            user.password = password;
        }
        return Reply.done();
    }

    /**
     * mobile + randCode + thirdPartyType + thirdPartyUid → binds the phone and logs in. Type "0":
     * thirdPartyUid is the uid (or member id) of an account without a phone, which gets this phone.
     * Type "1": thirdPartyUid is a WeChat union id, which goes to the account of this phone (a new
     * account when the phone has none).
     */
    Reply loginBindMobile(BackendRequest request) {
        String mobile = request.text("mobile");
        String code = request.text("randCode");
        String type = request.text("thirdPartyType");
        String thirdPartyUid = request.text("thirdPartyUid");
        if (mobile.isEmpty() || code.isEmpty() || type.isEmpty() || thirdPartyUid.isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "绑定信息不完整");
        }
        if (!MOBILE.matcher(mobile).matches()) {
            return Reply.error(Reply.BAD_REQUEST, "手机号格式不正确");
        }
        Store.User owner = store.userByMobile(mobile);
        Store.User user;
        if (TYPE_MOBILE.equals(type)) {
            user = store.userByMemberID(thirdPartyUid);
            if (user == null) {
                try {
                    user = store.userByUid(Integer.parseInt(thirdPartyUid));
                } catch (NumberFormatException e) {
                    user = null;
                }
            }
            if (user == null) {
                return Reply.error(Reply.NOT_FOUND, "账号不存在");
            }
            if (owner != null && owner != user) {
                return Reply.error(Reply.CONFLICT, "该手机号已绑定其他账号");
            }
        } else if (TYPE_WX.equals(type)) {
            Store.User wxOwner = store.userByUnionId(thirdPartyUid);
            if (wxOwner != null && wxOwner != owner) {
                return Reply.error(Reply.CONFLICT, "该微信已绑定其他账号");
            }
            if (owner != null && owner.hasWx() && !owner.wxUnionId.equals(thirdPartyUid)) {
                return Reply.error(Reply.CONFLICT, "该手机号已绑定其他微信");
            }
            user = owner;
        } else {
            return Reply.error(Reply.BAD_REQUEST, "不支持的登录方式");
        }
        if (!store.useCode(mobile, code)) {
            return Reply.error(Reply.REJECTED, "验证码错误或已过期");
        }
        synchronized (store) {
            if (user == null) {
                user = store.addUser(mobile);
            }
            user.mobile = mobile;
            if (TYPE_WX.equals(type)) {
                user.wxUnionId = thirdPartyUid;
            }
        }
        return Reply.ok(login(user));
    }

    /**
     * code + thirdPartyType → login of the account behind it, with result.code "0". Type "1": code
     * is a WeChat union id; an unknown one answers result.code "1" (bind a phone first) with the
     * type and union id to bind. Type "0": code is the phone of the account (the app's remembered
     * phone login).
     */
    Reply thirdParty(BackendRequest request) {
        String code = request.text("code");
        String type = request.text("thirdPartyType");
        if (code.isEmpty() || type.isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "登录信息不完整");
        }
        Store.User user;
        if (TYPE_WX.equals(type)) {
            user = store.userByUnionId(code);
            if (user == null) {
                JsonObject result = new JsonObject();
                result.addProperty("code", "1");
                result.addProperty("uid", "");
                result.addProperty("memberID", "");
                result.addProperty("sid", "");
                result.addProperty("thirdPartyType", type);
                result.addProperty("thirdPartyUid", code);
                return Reply.ok(result);
            }
        } else if (TYPE_MOBILE.equals(type)) {
            user = store.userByMobile(code);
            if (user == null) {
                return Reply.error(Reply.NOT_FOUND, "账号不存在，请重新登录");
            }
        } else {
            return Reply.error(Reply.BAD_REQUEST, "不支持的登录方式");
        }
        JsonObject result = login(user);
        result.addProperty("code", "0");
        result.addProperty("thirdPartyType", type);
        result.addProperty("thirdPartyUid", code);
        return Reply.ok(result);
    }

    /** mobile + randCode → {uid} of the account of that phone. */
    Reply checkRandCode(BackendRequest request) {
        String mobile = request.text("mobile");
        String code = request.text("randCode");
        if (mobile.isEmpty() || code.isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "请输入手机号和验证码");
        }
        Store.User user = store.userByMobile(mobile);
        if (user == null) {
            return Reply.error(Reply.NOT_FOUND, "该手机号未绑定账号");
        }
        if (!store.useCode(mobile, code)) {
            return Reply.error(Reply.REJECTED, "验证码错误或已过期");
        }
        JsonObject result = new JsonObject();
        result.addProperty("uid", String.valueOf(user.uid));
        return Reply.ok(result);
    }

    /**
     * newMobile + randCode (sent to the new phone), signed in (uid, sid) → the signed-in account's
     * phone becomes newMobile.
     */
    Reply changePhone(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        String newMobile = request.text("newMobile");
        String code = request.text("randCode");
        if (newMobile.isEmpty() || code.isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "请输入新手机号和验证码");
        }
        if (!MOBILE.matcher(newMobile).matches()) {
            return Reply.error(Reply.BAD_REQUEST, "手机号格式不正确");
        }
        Store.User owner = store.userByMobile(newMobile);
        if (owner != null && owner != user) {
            return Reply.error(Reply.CONFLICT, "该手机号已绑定其他账号");
        }
        if (!store.useCode(newMobile, code)) {
            return Reply.error(Reply.REJECTED, "验证码错误或已过期");
        }
        synchronized (store) {
            user.mobile = newMobile;
        }
        JsonObject result = new JsonObject();
        result.addProperty("uid", String.valueOf(user.uid));
        result.addProperty("sid", request.sid());
        result.addProperty("memberID", user.memberID);
        result.addProperty("mobile", user.mobile);
        return Reply.ok(result);
    }

    /** Signed in → success when the account has a WeChat bound. */
    Reply getWxBind(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        if (!user.hasWx()) {
            return Reply.error(Reply.NOT_BOUND, "未绑定微信");
        }
        return Reply.done();
    }

    /** unionID, signed in → the WeChat account is bound to the signed-in account. */
    Reply bindWx(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        String unionId = request.text("unionID");
        if (unionId.isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "缺少微信信息");
        }
        Store.User owner = store.userByUnionId(unionId);
        if (owner != null && owner != user) {
            return Reply.error(Reply.CONFLICT, "该微信已绑定其他账号");
        }
        synchronized (store) {
            user.wxUnionId = unionId;
        }
        return Reply.done();
    }

    /** Signed in → the account's WeChat binding is removed. */
    Reply unBindWx(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        if (!user.hasWx()) {
            return Reply.error(Reply.NOT_BOUND, "未绑定微信");
        }
        synchronized (store) {
            user.wxUnionId = "";
        }
        return Reply.done();
    }

    /**
     * appID + token → the one-key SDK here is a stand-in that never gives a carrier token, and no
     * carrier can check one, so every call fails.
     */
    Reply flashSdkMobileLogin(BackendRequest request) {
        if (request.text("appID").isEmpty() || request.text("token").isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "缺少一键登录参数");
        }
        return Reply.error(Reply.REJECTED, "一键登录校验失败，请使用验证码登录");
    }

    /** Signed in → the profile {fullName, grade, sex, iconUrl, mobilePhone}. */
    Reply getUser(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        JsonObject result = new JsonObject();
        synchronized (store) {
            result.addProperty("fullName", user.fullName);
            result.addProperty("grade", user.grade);
            result.addProperty("sex", user.sex);
            result.addProperty("iconUrl", user.iconUrl);
            result.addProperty("mobilePhone", user.mobile);
        }
        return Reply.ok(result);
    }

    /**
     * Signed in, any of fullName, grade, sex, iconUrl → those fields of the profile are changed; an
     * empty name is refused.
     */
    Reply updateUser(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        if (request.str("fullName") != null && request.text("fullName").isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "昵称不能为空");
        }
        synchronized (store) {
            user.fullName = request.str("fullName") != null ? request.text("fullName") : user.fullName;
            user.grade = request.str("grade") != null ? request.text("grade") : user.grade;
            user.sex = request.str("sex") != null ? request.text("sex") : user.sex;
            user.iconUrl = request.str("iconUrl") != null ? request.text("iconUrl") : user.iconUrl;
        }
        return Reply.done();
    }

    /** Opens a new session: {uid, sid, memberID, mobile}. */
    private JsonObject login(Store.User user) {
        JsonObject result = new JsonObject();
        result.addProperty("uid", String.valueOf(user.uid));
        result.addProperty("sid", store.openSession(user));
        result.addProperty("memberID", user.memberID);
        result.addProperty("mobile", user.mobile);
        return result;
    }
}
