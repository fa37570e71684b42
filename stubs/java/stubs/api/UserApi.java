// Stand-in for the app's API server: the signed-in user's own data read after login (profile,
// profile page, balances, online and app-instance reports, ban and anchor-check flags), all for
// the account behind the request's "token" header.
package stubs.api;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import stubs.api.ApiServer.ApiError;
import stubs.api.ApiServer.Call;
import stubs.api.Store.Account;

final class UserApi {

    private UserApi() {
    }

    static void register() {
        ApiServer.on("GET", "api/user/userInfo/personalInfo", c -> Json.obj("userInfo", userInfo(c, c.account(), c.header("token"))));
        ApiServer.on("GET", "api/user/userInfo/personalFullInfo", UserApi::details);
        ApiServer.on("GET", "api/user/userInfo/getUserBalance", c -> Json.obj("diamondNum", c.account().diamond));
        ApiServer.on("GET", "api/recharge/user/assets", UserApi::assets);
        ApiServer.on("POST", "api/user/userInfo/onlineUpdate", UserApi::online);
        ApiServer.on("POST", "api/user/report/instanceId", UserApi::instanceId);
        ApiServer.on("GET", "api/user/dailyTask/anchorBanStatus", UserApi::banStatus);
        ApiServer.on("GET", "api/user/anchorAuth/checkAuthPopup", c -> {
            c.account();
            return false;
        });
    }

    /** The client's MineUserInfo for the account, with the session's API token. */
    static Map<String, Object> userInfo(Call c, Account a, String token) {
        Store s = c.store;
        return SettingsApi.privacy(s, a, Json.obj(
            "gender", a.gender,
            "uid", a.uid,
            "userName", a.nickName,
            "avatar", a.avatar,
            "apiToken", token,
            "mobile", a.mobile,
            "nationCode", a.nationCode.isEmpty() ? 0 : Integer.parseInt(a.nationCode),
            "isSayu", WalletApi.isAnchor(s, a.uid),
            "familyId", FamilyApi.familyId(s, a.uid),
            "loginType", a.loginType,
            "rongappid", a.imToken,
            "relationVo", relation(s, a),
            "wealth", level(),
            "charm", level(),
            "walletVo", Json.obj("diamond", a.diamond, "gold", a.gold, "withdrawUrl", "", "boolWithdraw", false),
            "bindFacebook", a.thirds.containsKey("facebook"),
            "bindGoogle", a.thirds.containsKey("google"),
            "bindSnapchat", a.thirds.containsKey("snapchat"),
            "bindPhone", !a.mobile.isEmpty(),
            "headFrameUrl", null,
            "vipLevel", "0",
            "vipTitle", "",
            "autoRenew", 0,
            "notFollow", 0,
            "notPrivate", 0,
            "visitorStealth", 0,
            "hideVisitorNum", 0,
            "hideFriendNum", 0,
            "hideFollowNum", 0,
            "hideFansNum", 0,
            "hideIncome", 0,
            "vipUrl", "",
            "inviteUrl", null,
            "boolUnionPresident", false,
            "hasPassword", a.password != null,
            "boolUnionBoss", false,
            "bossUnionName", null,
            "role", 0,
            "darkUrl", null));
    }

    private static Map<String, Object> relation(Store s, Account a) {
        return Json.obj(
            "followsNum", s.followsOf(a.uid),
            "friendsNum", s.friendsOf(a.uid),
            "fansNum", s.fansOf(a.uid),
            "increasedFansNum", 0,
            "visitorNum", 0,
            "increasedVisitorNum", 0);
    }

    private static Map<String, Object> level() {
        return Json.obj("levelNum", 0, "levelTagUrl", "", "danTagUrl", "", "backGroundUrl", "", "skipUrl", "");
    }

    /** The client's UserDetailsInfo for "targetUid", or for the caller without it. */
    private static Object details(Call c) throws ApiError {
        Account self = c.account();
        long target = c.number("targetUid", self.uid);
        Account a = target < 0 || target > Integer.MAX_VALUE ? null : c.store.accounts.get((int) target);
        if (a == null) throw new ApiError(LoginApi.NO_ACCOUNT, "This account does not exist");
        String iso = SystemApi.isoOf(a.nationCode);
        if (iso.isEmpty()) iso = a.country.toUpperCase(Locale.ROOT);
        Locale locale = Locale.forLanguageTag(c.header("language").isEmpty() ? "en" : c.header("language"));
        Map<String, Object> d = Json.obj(
            "gender", a.gender,
            "age", age(a.birthday),
            "userStatus", a.banned ? 1 : 0,
            "uid", a.uid,
            "nickName", a.nickName,
            "avatar", a.avatar,
            "sayu", WalletApi.isAnchor(c.store, a.uid),
            "birthDay", a.birthday,
            "slogan", "",
            "nationPic", iso.isEmpty() ? "" : SystemApi.flag(c.base(), iso),
            "nationName", iso.isEmpty() ? "" : SystemApi.countryName(iso, locale),
            "wealthTagUrl", "",
            "charmTagUrl", "",
            "relationVo", relation(c.store, a),
            "userShineVo", Json.obj("uid", a.uid, "noble", false),
            "follow", c.store.follows.contains(self.uid + "|" + a.uid),
            "black", false,
            "birthdayChange", true,
            "picVoList", new ArrayList<>(),
            "onLive", 0,
            "roomId", 0,
            "streamId", "",
            "vipLevel", "0");
        for (String flag : new String[]{"notFollow", "notPrivate", "visitorStealth", "hideVisitorNum", "hideFriendNum",
                "hideFollowNum", "hideFansNum"}) {
            d.put(flag, 0);
        }
        d.put("roomType", 1);
        d.put("officialLabel", null);
        d.put("unionAdminUrl", null);
        d.put("labelList", new ArrayList<>());
        d.put("headFrameUrl", null);
        d.put("rechargeAgentLabel", null);
        d.put("rechargeAgentUrl", null);
        d.put("agentLabelText", null);
        d.put("userLabels", new ArrayList<>());
        d.put("haveDynamic", 0);
        d.put("newLabelSortList", new ArrayList<>());
        d.put("blackInfo", 0);
        d.put("voiceVideoType", 1);
        d.put("famousGiftLabel", null);
        return d;
    }

    /** Whole years since the birthday, which the client writes as yyyy-MM-dd or dd-MM-yyyy. */
    static int age(String birthday) {
        for (String pattern : new String[]{"yyyy-MM-dd", "dd-MM-yyyy"}) {
            try {
                LocalDate born = LocalDate.parse(birthday, DateTimeFormatter.ofPattern(pattern));
                return Period.between(born, LocalDate.now()).getYears();
            } catch (DateTimeParseException ignored) {
                // try the other pattern
            }
        }
        return 0;
    }

    private static Object assets(Call c) throws ApiError {
        Account a = c.account();
        return Json.obj(
            "assetsDiamond", Json.obj("balance", String.valueOf(a.diamond)),
            "assetsGold", Json.obj("balance", String.valueOf(a.gold)));
    }

    private static Object online(Call c) throws ApiError {
        c.account().lastOnline = System.currentTimeMillis() / 1000;
        return null;
    }

    private static Object instanceId(Call c) throws ApiError {
        Account a = c.account();
        a.appInstanceId = c.str("appInstanceId");
        return null;
    }

    private static Object banStatus(Call c) throws ApiError {
        Account a = c.account();
        return Json.obj("banStatus", a.banned ? 1 : 0, "prompt", a.banned ? a.banReason : "");
    }
}
