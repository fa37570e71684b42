// Stand-in for the app's API server: sign-in and account creation (guest per device, phone with
// password or SMS code, user id, third-party id), SMS codes, password reset and the profile that
// completes a registration. Answers carry the client's LoginResponse shape.
package stubs.api;

import java.util.Map;

import stubs.api.ApiServer.ApiError;
import stubs.api.ApiServer.Call;
import stubs.api.Store.Account;

final class LoginApi {

    static final int BAD_INPUT = 1001;
    static final int BAD_PASSWORD = 1002;
    static final int NO_ACCOUNT = 1003;
    static final int BAD_CODE = 1004;
    static final int PHONE_NOT_REGISTERED = 1005;
    static final int PHONE_IN_USE = 1006;
    static final int NOT_ALLOWED = 1007;
    static final int ACCOUNT_BLOCKED = 340;

    static final int SMS_LOGIN = 1;
    static final int SMS_FIND_PASSWORD = 2;
    static final int SMS_UPDATE_PASSWORD = 3;
    static final int SMS_UPDATE_PHONE = 4;
    static final int SMS_BIND_PHONE = 7;
    /** As many digits as the client's code field (SMSCodeLayout) takes. */
    static final int CODE_LENGTH = 4;

    private LoginApi() {
    }

    static void register() {
        ApiServer.on("POST", "api/user/operate/touristLogin", LoginApi::guest);
        ApiServer.on("POST", "api/user/operate/logOrReg", LoginApi::phone);
        ApiServer.on("POST", "api/user/operate/uidLogin", LoginApi::uid);
        ApiServer.on("POST", "api/user/operate/thirdLogin", LoginApi::third);
        ApiServer.on("POST", "api/user/sms/getVerifyCode", LoginApi::sendCode);
        ApiServer.on("POST", "api/user/sms/checkVerifyCode", LoginApi::checkCode);
        ApiServer.on("POST", "api/user/set/modifyPwd", LoginApi::modifyPassword);
        ApiServer.on("POST", "api/user/operate/perfectInfo", LoginApi::perfectInfo);
    }

    /** One guest account per device id (header "deviceId"); signing in again keeps it. */
    private static Object guest(Call c) throws ApiError {
        String device = c.header("deviceId");
        if (device.isEmpty()) throw new ApiError(BAD_INPUT, "Missing device id");
        Store s = c.store;
        Integer uid = s.guests.get(device);
        Account a = uid == null ? null : s.accounts.get(uid);
        boolean created = a == null;
        if (created) {
            a = s.newAccount();
            a.tourist = true;
            a.deviceId = device;
            a.nickName = "Guest" + a.uid;
            a.country = c.header("country");
            s.guests.put(device, a.uid);
        }
        a.loginType = "tourist";
        return signIn(c, a, created);
    }

    /** Phone + SMS code, or phone + password; an unknown number is registered. */
    private static Object phone(Call c) throws ApiError {
        String nation = digits(c.str("nationCode"));
        String mobile = c.str("mobile");
        if (nation.isEmpty() || mobile.isEmpty()) throw new ApiError(BAD_INPUT, "Please enter the phone number");
        Store s = c.store;
        Account a = s.byPhone(nation, mobile);
        String code = c.str("verifyCode");
        String password = c.str("passWord");
        if (!code.isEmpty()) {
            if (s.matchCode(mobile, code, SMS_LOGIN) == null) throw new ApiError(BAD_CODE, "Incorrect or expired verification code");
            s.codes.remove(mobile);
        } else {
            if (password.isEmpty()) throw new ApiError(BAD_INPUT, "Please enter the password");
            if (a != null && a.password == null) throw new ApiError(BAD_PASSWORD, "No password is set for this account, log in with a verification code");
            if (a != null && !a.password.equals(password)) throw new ApiError(BAD_PASSWORD, "Incorrect phone number or password");
        }
        boolean created = a == null;
        if (created) {
            a = register(c);
            s.setPhone(a, nation, mobile);
            if (!password.isEmpty()) a.password = password;
        }
        a.loginType = "phone";
        return signIn(c, a, created);
    }

    private static Object uid(Call c) throws ApiError {
        long uid = c.number("uid", -1);
        String password = c.str("passWord");
        if (password.isEmpty()) throw new ApiError(BAD_INPUT, "Please enter the password");
        Account a = uid < 0 || uid > Integer.MAX_VALUE ? null : c.store.accounts.get((int) uid);
        if (a == null || a.tourist) throw new ApiError(NO_ACCOUNT, "This account does not exist");
        if (a.password == null || !a.password.equals(password)) throw new ApiError(BAD_PASSWORD, "Incorrect ID or password");
        a.loginType = "uid";
        return signIn(c, a, false);
    }

    /** A provider's user id ("google", "facebook", ...); an unknown one is registered. */
    private static Object third(Call c) throws ApiError {
        String provider = c.str("third");
        String id = c.str("thirdId");
        if (provider.isEmpty() || id.isEmpty() || c.str("token").isEmpty()) throw new ApiError(BAD_INPUT, "Sign-in with " + provider + " failed");
        Store s = c.store;
        Integer uid = s.thirdIds.get(provider + "|" + id);
        Account a = uid == null ? null : s.accounts.get(uid);
        boolean created = a == null;
        if (created) {
            a = register(c);
            a.thirds.put(provider, id);
            s.thirdIds.put(provider + "|" + id, a.uid);
        }
        a.loginType = provider;
        return signIn(c, a, created);
    }

    /** Generates a code and keeps it as the number's latest; the stand-in's "SMS" is a log line. */
    private static Object sendCode(Call c) throws ApiError {
        int type = (int) c.number("smsType", SMS_LOGIN);
        String region = digits(c.str("regionCode"));
        String phone = c.str("phone");
        if (region.isEmpty() || phone.isEmpty()) throw new ApiError(BAD_INPUT, "Please enter the phone number");
        Account a = c.store.byPhone(region, phone);
        if ((type == SMS_FIND_PASSWORD || type == SMS_UPDATE_PASSWORD) && a == null) {
            throw new ApiError(PHONE_NOT_REGISTERED, "This phone number is not registered");
        }
        if ((type == SMS_UPDATE_PHONE || type == SMS_BIND_PHONE) && a != null) {
            throw new ApiError(PHONE_IN_USE, "This phone number is already in use");
        }
        Store.Code code = c.store.newCode(region, phone, type, CODE_LENGTH);
        System.err.println("stub api: SMS code for +" + region + " " + phone + ": " + code.code);
        return null;
    }

    private static Object checkCode(Call c) throws ApiError {
        int type = (int) c.number("smsType", SMS_LOGIN);
        if (c.store.matchCode(c.str("phone"), c.str("verifyCode"), type) == null) {
            throw new ApiError(BAD_CODE, "Incorrect or expired verification code");
        }
        return null;
    }

    /** Sets a new password for the number the code was sent to. */
    private static Object modifyPassword(Call c) throws ApiError {
        String phone = c.str("phone");
        Store.Code code = c.store.matchCode(phone, c.str("verifyCode"), SMS_FIND_PASSWORD, SMS_UPDATE_PASSWORD);
        if (code == null) throw new ApiError(BAD_CODE, "Incorrect or expired verification code");
        Account a = c.store.byPhone(code.region, phone);
        if (a == null) throw new ApiError(PHONE_NOT_REGISTERED, "This phone number is not registered");
        String password = c.str("passWord");
        if (password.isEmpty()) throw new ApiError(BAD_INPUT, "Please enter the password");
        a.password = password;
        c.store.codes.remove(phone);
        return null;
    }

    /**
     * Completes a profile: allowed for an account whose registration is not finished yet (the
     * client sends it before it keeps a session) or for the request's own session.
     */
    private static Object perfectInfo(Call c) throws ApiError {
        long uid = c.number("uid", -1);
        Account a = uid < 0 || uid > Integer.MAX_VALUE ? null : c.store.accounts.get((int) uid);
        if (a == null) throw new ApiError(NO_ACCOUNT, "This account does not exist");
        if (a.profileComplete && c.store.byToken(c.header("token")) != a) throw new ApiError(NOT_ALLOWED, "Not allowed");
        String nick = c.str("nickName");
        String birthday = c.str("birthDay");
        if (nick.isEmpty()) throw new ApiError(BAD_INPUT, "Please enter a nickname");
        if (birthday.isEmpty()) throw new ApiError(BAD_INPUT, "Please choose your birthday");
        a.nickName = nick;
        a.birthday = birthday;
        a.gender = (int) c.number("gender", a.gender);
        if (!c.str("avatar").isEmpty()) a.avatar = SystemApi.objectUrl(c.store, c.base(), c.str("avatar"));
        if (!c.str("password").isEmpty()) a.password = c.str("password");
        boolean created = !a.profileComplete;
        a.profileComplete = true;
        return signIn(c, a, created);
    }

    /**
     * A new registered account, or the caller's guest account (by session, else by device) turned
     * into one, which the answer marks as touristToUser.
     */
    private static Account register(Call c) {
        Store s = c.store;
        Account guest = s.byToken(c.header("token"));
        if (guest == null || !guest.tourist) {
            Integer uid = s.guests.get(c.header("deviceId"));
            guest = uid == null ? null : s.accounts.get(uid);
        }
        Account a;
        if (guest != null && guest.tourist) {
            a = guest;
            a.tourist = false;
            a.fromTourist = true;
            s.guests.remove(a.deviceId);
        } else {
            a = s.newAccount();
            a.deviceId = c.header("deviceId");
            a.country = c.header("country");
            a.nickName = "User" + a.uid;
        }
        a.profileComplete = false;
        return a;
    }

    /**
     * Refuses a blocked account (retCode 340 with the block's end and reason), else opens a new
     * session and answers the LoginResponse: type 1 = go to the main screen, 2 = complete the
     * profile first.
     */
    private static Object signIn(Call c, Account a, boolean created) throws ApiError {
        long now = System.currentTimeMillis() / 1000;
        if (a.banned && a.unlockTime != 0 && a.unlockTime <= now) a.banned = false;
        if (a.banned) {
            throw new ApiError(ACCOUNT_BLOCKED, "Your account has been blocked", response(a, null, 0, "", ACCOUNT_BLOCKED));
        }
        String token = c.store.login(a);
        Map<String, Object> userInfo = UserApi.userInfo(c, a, token);
        return response(a, userInfo, a.tourist || a.profileComplete ? 1 : 2, created ? "register" : "login", 0);
    }

    private static Map<String, Object> response(Account a, Map<String, Object> userInfo, int type, String event, int codeType) {
        return Json.obj(
            "userInfo", userInfo,
            "event", event,
            "type", type,
            "unLockTime", a.banned ? a.unlockTime : 0,
            "category", 0,
            "tourist", a.tourist ? 1 : 0,
            "touristToUser", a.fromTourist,
            "codeType", codeType,
            "reason", a.banned ? a.banReason : "",
            "uid", a.uid);
    }

    static String digits(String s) {
        StringBuilder b = new StringBuilder();
        for (char ch : s.toCharArray()) if (ch >= '0' && ch <= '9') b.append(ch);
        return b.toString();
    }
}
