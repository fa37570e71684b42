// Stand-in for the app's API server: the signed-in user's own data read after login (profile,
// profile page, balances, online and app-instance reports, ban and anchor-check flags), all for
// the account behind the request's "token" header; profile edits, the album, labels, privacy,
// and the social graph (follows, fans, friends, visitors, the blacklist, CP, reports).
package stubs.api;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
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
        ApiServer.on("POST", "api/user/userInfo/editUserInfo", UserApi::edit);
        ApiServer.on("POST", "api/user/userInfo/uploadAlbumPic", UserApi::addPicture);
        ApiServer.on("POST", "api/user/userInfo/delUserPic", c -> c.store.profile(c.account().uid).album.remove((int) c.number("picId", 0)));
        ApiServer.on("GET", "api/user/labelInfo/userLabel", c -> {
            c.account();
            return Json.obj("sortList", new ArrayList<>(), "userLabelList", new ArrayList<>());
        });
        ApiServer.on("POST", "api/user/labelInfo/userSortLabel", UserApi::sortLabels);
        ApiServer.on("POST", "api/user/userRelation/followUser", UserApi::follow);
        ApiServer.on("GET", "api/user/userRelation/followList", c -> relations(c, "follow"));
        ApiServer.on("GET", "api/user/userRelation/fansList", c -> relations(c, "fans"));
        ApiServer.on("GET", "api/user/userRelation/friendsList", c -> relations(c, "friends"));
        ApiServer.on("GET", "api/user/userRelation/visitorlist", UserApi::visitors);
        ApiServer.on("GET", "api/user/userRelation/blackList", UserApi::blackList);
        ApiServer.on("POST", "api/user/userRelation/blackUser", UserApi::black);
        ApiServer.on("GET", "api/user/userInfo/judgeProhibit", c -> {
            c.account();
            Account a = c.store.accounts.get((int) c.number("uid", 0));
            return a != null && a.banned;
        });
        ApiServer.on("GET", "api/user/userInfo/callDataInfo", c -> {
            c.account();
            return Json.obj("answerRate", 0, "count", 0, "topOne", null);
        });
        ApiServer.on("GET", "api/user/userInfo/contributionRank", UserApi::contributionRank);
        ApiServer.on("GET", "api/user/cp/myCpDetails", UserApi::cpDetails);
        // A CP's break-up request, made on the other phone's CP page (the client has no call of its own).
        ApiServer.on("POST", "api/user/cp/applyRemoveCp", UserApi::applyRemoveCp);
        ApiServer.on("POST", "api/user/cp/auditRemoveCp", UserApi::auditRemoveCp);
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
            "notFollow", SettingsApi.flag(s, a.uid, 2),
            "notPrivate", SettingsApi.flag(s, a.uid, 1),
            "visitorStealth", SettingsApi.flag(s, a.uid, 3),
            "hideVisitorNum", SettingsApi.flag(s, a.uid, 4),
            "hideFriendNum", SettingsApi.flag(s, a.uid, 5),
            "hideFollowNum", SettingsApi.flag(s, a.uid, 6),
            "hideFansNum", SettingsApi.flag(s, a.uid, 7),
            "hideIncome", 0,
            "vipUrl", "",
            "inviteUrl", null,
            "boolUnionPresident", false,
            "hasPassword", a.password != null,
            "boolUnionBoss", ChatApi.unionOf(s, a.uid) != null,
            "bossUnionName", ChatApi.bossUnionName(s, a.uid),
            "role", 0,
            "darkUrl", null));
    }

    private static Map<String, Object> relation(Store s, Account a) {
        return Json.obj(
            "followsNum", s.followsOf(a.uid),
            "friendsNum", s.friendsOf(a.uid),
            "fansNum", s.fansOf(a.uid),
            "increasedFansNum", 0,
            "visitorNum", visitorsOf(s, a.uid).size(),
            "increasedVisitorNum", 0);
    }

    private static Map<String, Object> level() {
        return Json.obj("levelNum", 0, "levelTagUrl", "", "danTagUrl", "", "backGroundUrl", "", "skipUrl", "");
    }

    /** The flag image URL of the account's country; "" when it has none. */
    static String nationPic(Call c, Account a) {
        String iso = SystemApi.isoOf(a.nationCode);
        if (iso.isEmpty()) iso = a.country.toUpperCase(Locale.ROOT);
        return iso.isEmpty() ? "" : SystemApi.flag(c.base(), iso);
    }

    /**
     * The client's UserDetailsInfo for "targetUid", or for the caller without it; opening another
     * user's page counts as a visit (a stealthy one when the visitor turned stealth on).
     */
    private static Object details(Call c) throws ApiError {
        Account self = c.account();
        Store s = c.store;
        long target = c.number("targetUid", self.uid);
        Account a = target < 0 || target > Integer.MAX_VALUE ? null : s.accounts.get((int) target);
        if (a == null) throw new ApiError(LoginApi.NO_ACCOUNT, "This account does not exist");
        if (a.uid != self.uid) s.visits.add(new Store.Visit(self.uid, a.uid, System.currentTimeMillis() / 1000, SettingsApi.flag(s, self.uid, 3) == 1));
        String iso = SystemApi.isoOf(a.nationCode);
        if (iso.isEmpty()) iso = a.country.toUpperCase(Locale.ROOT);
        Locale locale = Locale.forLanguageTag(c.header("language").isEmpty() ? "en" : c.header("language"));
        Store.Profile p = s.profile(a.uid);
        List<Object> album = new ArrayList<>();
        for (Map.Entry<Integer, String> e : p.album.entrySet()) album.add(Json.obj("picId", e.getKey(), "picUrl", e.getValue()));
        boolean moments = false;
        for (Store.Moment m : s.moments.values()) moments |= m.uid == a.uid && MomentApi.allowed(s, self.uid, a.uid, m.visible);
        Map<String, Object> d = Json.obj(
            "gender", a.gender,
            "age", age(a.birthday),
            "userStatus", a.banned ? 1 : 0,
            "uid", a.uid,
            "nickName", a.nickName,
            "avatar", a.avatar,
            "sayu", WalletApi.isAnchor(c.store, a.uid),
            "birthDay", a.birthday,
            "slogan", p.slogan,
            "nationPic", nationPic(c, a),
            "nationName", iso.isEmpty() ? "" : SystemApi.countryName(iso, locale),
            "wealthTagUrl", "",
            "charmTagUrl", "",
            "relationVo", relation(s, a),
            "userShineVo", Json.obj("uid", a.uid, "shineId", String.valueOf(a.uid), "color", "", "icon", "", "baseColor", "",
                "fancyNumberDecoration", "", "noble", false),
            "follow", s.follows(self.uid, a.uid),
            "black", s.blocks.contains(self.uid + "|" + a.uid),
            "birthdayChange", true,
            "picVoList", album,
            "onLive", 0,
            "roomId", 0,
            "streamId", "",
            "vipLevel", "0");
        String[] flags = {"notPrivate", "notFollow", "visitorStealth", "hideVisitorNum", "hideFriendNum", "hideFollowNum", "hideFansNum"};
        for (int k = 0; k < flags.length; k++) d.put(flags[k], SettingsApi.flag(s, a.uid, k + 1));
        d.put("roomType", 1);
        d.put("officialLabel", null);
        d.put("unionAdminUrl", null);
        d.put("labelList", new ArrayList<>());
        d.put("headFrameUrl", null);
        d.put("rechargeAgentLabel", null);
        d.put("rechargeAgentUrl", null);
        d.put("agentLabelText", null);
        d.put("userLabels", new ArrayList<>());
        d.put("haveDynamic", moments ? 1 : 0);
        d.put("newLabelSortList", new ArrayList<>());
        d.put("blackInfo", s.blocks.contains(self.uid + "|" + a.uid) ? 1 : 0);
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

    /** Changes the fields the client sends (nickname, bio, avatar, country, birthday). */
    private static Object edit(Call c) throws ApiError {
        Account a = c.account();
        if (c.has("nickName")) {
            if (c.str("nickName").isEmpty()) throw new ApiError(LoginApi.BAD_INPUT, "Please enter a nickname");
            a.nickName = c.str("nickName");
        }
        if (c.has("slogan")) c.store.profile(a.uid).slogan = c.str("slogan");
        if (c.has("avatar")) a.avatar = SystemApi.objectUrl(c.store, c.base(), c.str("avatar"));
        if (c.has("nationCode")) a.country = c.str("nationCode");
        if (c.has("birthDay")) {
            if (age(c.str("birthDay")) < 18) throw new ApiError(LoginApi.BAD_INPUT, "You must be 18 or older");
            a.birthday = c.str("birthDay");
        }
        return "";
    }

    private static Object addPicture(Call c) throws ApiError {
        Account a = c.account();
        String url = SystemApi.objectUrl(c.store, c.base(), c.str("picUrl"));
        if (c.str("picUrl").isEmpty()) throw new ApiError(LoginApi.BAD_INPUT, "Choose a picture");
        int id = c.store.nextSocialId++;
        c.store.profile(a.uid).album.put(id, url);
        return Json.obj("picId", id, "picUrl", url);
    }

    private static Object sortLabels(Call c) throws ApiError {
        Account a = c.account();
        List<Integer> order = c.store.profile(a.uid).labelOrder;
        order.clear();
        for (String id : c.str("labelIdList").replaceAll("[\\[\\] ]", "").split(",")) if (!id.isEmpty()) order.add(Integer.parseInt(id));
        return null;
    }

    /** status 1 follows, 0 unfollows; 3 only opens a chat (no follow). */
    static Object follow(Call c) throws ApiError {
        Account a = c.account();
        long target = c.number("targetUid", 0);
        Account t = c.store.accounts.get((int) target);
        if (t == null) throw new ApiError(LoginApi.NO_ACCOUNT, "This account does not exist");
        if (t.uid == a.uid) throw new ApiError(LoginApi.BAD_INPUT, "You can't follow yourself");
        long status = c.number("status", 1);
        if (status == 1 || status == 2) {
            if (c.store.blocked(a.uid, t.uid)) throw new ApiError(MomentApi.NOT_ALLOWED, "You can't follow this user");
            if (SettingsApi.flag(c.store, t.uid, 2) == 1 && !c.store.follows(t.uid, a.uid)) {
                throw new ApiError(MomentApi.NOT_ALLOWED, "This user does not accept new followers");
            }
            c.store.follows.add(a.uid + "|" + t.uid);
        } else if (status == 0) {
            c.store.follows.remove(a.uid + "|" + t.uid);
        }
        return null;
    }

    /** The client's UserRelationInfo of one user, as the viewer sees them. */
    static Map<String, Object> relationInfo(Call c, Account viewer, Account u, long dateline) {
        Store s = c.store;
        Map<String, Object> m = MomentApi.user(c, viewer, u);
        return Json.obj("wealthTagUrl", null, "charmTagUrl", null, "dateline", dateline,
            "onLive", m.get("userStatus").equals(3) ? 1 : 0, "gender", u.gender, "uid", u.uid, "nickName", u.nickName,
            "avatar", u.avatar, "nationPic", m.get("nationPic"), "isFollow", s.follows(viewer.uid, u.uid) ? 1 : 0,
            "roomId", m.get("roomId"), "streamId", m.get("streamId"), "roomType", m.get("roomType"),
            "isFans", s.follows(u.uid, viewer.uid) ? 1 : 0, "headFrameUrl", null, "vipLevel", "0",
            "labelList", new ArrayList<>(), "voiceVideoType", 1);
    }

    /** Who the caller follows, who follows the caller, or both ways; "keyWord" filters by name or id. */
    private static Object relations(Call c, String kind) throws ApiError {
        Account a = c.account();
        Store s = c.store;
        String key = c.str("keyWord");
        List<Object> out = new ArrayList<>();
        for (Account u : s.accounts.values()) {
            boolean follow = s.follows(a.uid, u.uid);
            boolean fan = s.follows(u.uid, a.uid);
            boolean in = "follow".equals(kind) ? follow : "fans".equals(kind) ? fan : follow && fan;
            if (!in || !key.isEmpty() && !u.nickName.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT))
                && !String.valueOf(u.uid).equals(key)) continue;
            out.add(0, relationInfo(c, a, u, 0));
        }
        return MomentApi.page(out, c.number("page", 1), c.number("size", 15));
    }

    /** The newest visit of each visitor to the user, newest first. */
    static List<Store.Visit> visitorsOf(Store s, int uid) {
        List<Store.Visit> out = new ArrayList<>();
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        for (int k = s.visits.size() - 1; k >= 0; k--) {
            Store.Visit v = s.visits.get(k);
            if (v.visited == uid && !v.stealth && seen.add(v.visitor)) out.add(v);
        }
        return out;
    }

    /** type 0: who visited the caller; 1: whom the caller visited. */
    private static Object visitors(Call c) throws ApiError {
        Account a = c.account();
        Store s = c.store;
        List<Object> out = new ArrayList<>();
        if (c.number("type", 0) == 0) {
            for (Store.Visit v : visitorsOf(s, a.uid)) out.add(visitor(c, a, s.accounts.get(v.visitor), v));
        } else {
            java.util.Set<Integer> seen = new java.util.HashSet<>();
            for (int k = s.visits.size() - 1; k >= 0; k--) {
                Store.Visit v = s.visits.get(k);
                if (v.visitor == a.uid && seen.add(v.visited)) out.add(visitor(c, a, s.accounts.get(v.visited), v));
            }
        }
        return MomentApi.page(out, c.number("page", 1), c.number("size", 15));
    }

    private static Map<String, Object> visitor(Call c, Account viewer, Account u, Store.Visit v) {
        Map<String, Object> m = relationInfo(c, viewer, u, v.time);
        m.put("visitorStealth", v.stealth ? 1 : 0);
        return m;
    }

    private static Object blackList(Call c) throws ApiError {
        // With a "roomId" it is the room's blacklist (the room settings' caller).
        if (c.number("roomId", 0) != 0) return HostApi.roomBlackList(c);
        Account a = c.account();
        List<Object> out = new ArrayList<>();
        for (String b : c.store.blocks) {
            if (!b.startsWith(a.uid + "|")) continue;
            Account u = c.store.accounts.get(Integer.parseInt(b.substring(b.indexOf('|') + 1)));
            out.add(0, Json.obj("uid", u.uid, "nickName", u.nickName, "avatar", u.avatar, "blackStatus", true));
        }
        return MomentApi.page(out, c.number("page", 1), c.number("size", 15));
    }

    /** status 1 blocks (and ends the follows both ways), 0 unblocks. */
    private static Object black(Call c) throws ApiError {
        // With a "roomId" it is the room's blacklist (the room settings' caller).
        if (c.number("roomId", 0) != 0) return HostApi.roomBlack(c);
        Account a = c.account();
        Account t = c.store.accounts.get((int) c.number("targetUid", 0));
        if (t == null) throw new ApiError(LoginApi.NO_ACCOUNT, "This account does not exist");
        if (t.uid == a.uid) throw new ApiError(LoginApi.BAD_INPUT, "You can't block yourself");
        if (c.number("status", 1) == 1) {
            c.store.blocks.add(a.uid + "|" + t.uid);
            c.store.follows.remove(a.uid + "|" + t.uid);
            c.store.follows.remove(t.uid + "|" + a.uid);
        } else {
            c.store.blocks.remove(a.uid + "|" + t.uid);
        }
        return null;
    }

    /** The users who gave the target the most diamonds in gifts. */
    private static Object contributionRank(Call c) throws ApiError {
        c.account();
        Store s = c.store;
        long target = c.number("targetUid", 0);
        Map<Integer, Long> given = new java.util.HashMap<>();
        for (Store.GiftRecord g : s.gifts) if (g.toUid == target && g.giftId > 0) given.merge(g.fromUid, g.diamonds, Long::sum);
        List<Map.Entry<Integer, Long>> rank = new ArrayList<>(given.entrySet());
        rank.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        List<Object> top = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : rank.subList(0, Math.min(3, rank.size()))) {
            Account u = s.accounts.get(e.getKey());
            top.add(Json.obj("uid", u.uid, "avatar", u.avatar, "nickName", u.nickName, "gender", u.gender,
                "diamondNum", e.getValue(), "num", String.valueOf(top.size() + 1), "diffValue", "", "levelIcon", "",
                "wealthLevel", "0", "vipLevel", "0", "labelList", new ArrayList<>(), "tourist", 0));
        }
        return Json.obj("count", rank.size(), "diamondRankUrl", "", "topList", top);
    }

    /** The CP positions of "targetUid": each unlocked one, with the partner who holds it. */
    private static Object cpDetails(Call c) throws ApiError {
        c.account();
        Store s = c.store;
        int uid = (int) c.number("targetUid", 0);
        Account self = s.accounts.get(uid);
        if (self == null) throw new ApiError(LoginApi.NO_ACCOUNT, "This account does not exist");
        List<Object> list = new ArrayList<>();
        for (String pair : s.cps) {
            String[] uids = pair.split("\\|");
            int partner = Integer.parseInt(uids[0]) == uid ? Integer.parseInt(uids[1]) : Integer.parseInt(uids[1]) == uid ? Integer.parseInt(uids[0]) : 0;
            if (partner != 0) list.add(Json.obj("unlock", true, "selfInfo", cpUser(c, self), "halfInfo", cpUser(c, s.accounts.get(partner))));
        }
        while (list.size() < 1 + s.cpPositions.getOrDefault(uid, 0)) list.add(Json.obj("unlock", true, "selfInfo", cpUser(c, self)));
        return list;
    }

    private static Map<String, Object> cpUser(Call c, Account a) {
        return Json.obj("uid", a.uid, "nickName", a.nickName, "avatar", a.avatar, "nationFlag", nationPic(c, a), "level", "0");
    }

    private static String cpPair(int a, int b) {
        return Math.min(a, b) + "|" + Math.max(a, b);
    }

    /** The caller asks its CP "targetUid" to break up; the partner is told and has some days to answer. */
    private static Object applyRemoveCp(Call c) throws ApiError {
        Account a = c.account();
        Account t = c.store.accounts.get((int) c.number("targetUid", 0));
        if (t == null || !c.store.cps.contains(cpPair(a.uid, t.uid))) throw new ApiError(ChatApi.NOT_ALLOWED, "You are not CP");
        long expires = MomentApi.now() + ChatApi.CP_REQUEST_DAYS * 86400L;
        c.store.cpRemoveRequests.put(a.uid + "|" + t.uid, expires);
        ChatApi.systemNotice(t.uid, 334, "", Json.obj("uid", String.valueOf(a.uid), "nickName", a.nickName, "icon", a.avatar,
            "expiresTime", expires));
        return null;
    }

    /** The answer to the break-up request of "targetUid": type 1 agrees (the CP ends), 2 refuses; the asker is told. */
    private static Object auditRemoveCp(Call c) throws ApiError {
        Store s = c.store;
        Account a = c.account();
        Account asker = s.accounts.get((int) c.number("targetUid", 0));
        Long expires = asker == null ? null : s.cpRemoveRequests.get(asker.uid + "|" + a.uid);
        if (expires == null || expires < MomentApi.now()) throw new ApiError(ChatApi.NOT_ALLOWED, "This break-up request has expired");
        int type = (int) c.number("type", 0);
        if (type == 1) s.cps.remove(cpPair(a.uid, asker.uid));
        else if (type != 2) throw new ApiError(LoginApi.BAD_INPUT, "Unknown answer");
        s.cpRemoveRequests.remove(asker.uid + "|" + a.uid);
        ChatApi.systemNotice(asker.uid, type == 1 ? 336 : 335, "", Json.obj("uid", String.valueOf(a.uid), "nickName", a.nickName));
        return null;
    }
}
