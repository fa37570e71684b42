// Stand-in for the app's API server: settings, account security, support, reports, sharing, push and background uploads; answered from its own section of the Store.
package stubs.api;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.LocalImServer;
import io.rong.imlib.model.Conversation;
import stubs.api.ApiServer.ApiError;
import stubs.api.ApiServer.Call;
import stubs.api.Store.Account;

public final class SettingsApi {

    /** Days an account stays restorable after its owner asked to delete it. */
    static final int LOG_OFF_DAYS = 7;
    /** Days before the phone number of a deleted account may register again. */
    static final int DELETION_FROZEN_DAYS = 30;
    static final int WRONG_PASSWORD = LoginApi.BAD_PASSWORD;
    /** How many contacts one share may go to. */
    static final int SHARE_LIMIT = 50;
    /** The privacy types the client sends (1 notPrivate ... 10 mysteryManEnabled), by userInfo field. */
    private static final String[] PRIVACY = {"", "notPrivate", "notFollow", "visitorStealth", "hideVisitorNum",
        "hideFriendNum", "hideFollowNum", "hideFansNum", "hideIncome", "screenRecording", "mysteryManEnabled"};

    private SettingsApi() {
    }

    static void register() {
        ApiServer.on("GET", "api/user/set/v2/getUserOffInfo", c -> offInfo(c, c.account()));
        ApiServer.on("GET", "api/user/set/logOffTip", c -> offInfo(c, c.account()));
        ApiServer.on("GET", "api/user/set/v2/logOff", SettingsApi::logOff);
        ApiServer.on("GET", "api/user/set/v2/cancelOff", c -> {
            c.store.logOffs.remove(c.account().uid);
            return null;
        });
        ApiServer.on("POST", "api/user/set/guideReport", c -> {
            c.store.guidesRead.add(c.account().uid + "|" + c.number("type", 0));
            return null;
        });
        ApiServer.on("POST", "api/user/sms/checkVerifyPassword", SettingsApi::checkPassword);
        ApiServer.on("POST", "api/user/set/setOrChangePassword", SettingsApi::setPassword);
        ApiServer.on("POST", "api/user/set/bindPhoneNumber", SettingsApi::bindPhone);
        ApiServer.on("POST", "api/user/set/singleStepBindPhone", SettingsApi::bindPhone);
        ApiServer.on("POST", "api/user/set/setPrivacy", SettingsApi::setPrivacy);
        ApiServer.on("GET", "api/user/mysteryMan/detail", SettingsApi::mystery);
        ApiServer.on("POST", "api/user/mysteryMan/updateMysteryId", SettingsApi::newMysteryId);
        ApiServer.on("POST", "api/user/feedback/save", SettingsApi::feedback);
        ApiServer.on("GET", "api/user/customer/contactList", c -> {
            c.account();
            return new ArrayList<>(c.store.serviceContacts);
        });
        ApiServer.on("POST", "api/chat/report/commonReport", SettingsApi::report);
        ApiServer.on("GET", "api/user/anchor/share/shareConfigInfo", c -> {
            c.account();
            return Json.obj("personShareNum", SHARE_LIMIT, "liveShareNum", SHARE_LIMIT);
        });
        ApiServer.on("GET", "api/user/anchor/share/friendsOrFansList", SettingsApi::shareContacts);
        ApiServer.on("GET", "api/user/anchor/share/search", SettingsApi::shareContacts);
        ApiServer.on("POST", "api/user/anchor/share/action", SettingsApi::share);
        ApiServer.on("POST", "api/user/link/generateV", SettingsApi::link);
        ApiServer.on("POST", "api/user/announcement/pushDevice", SettingsApi::pushDevice);
        ApiServer.on("GET", "api/user/eventTracking/uploadSuccess", SettingsApi::trackUploaded);
    }

    /** The client's UserOffInfo: status 1 while a deletion waits, with the days left. */
    private static Object offInfo(Call c, Account a) {
        Long since = c.store.logOffs.get(a.uid);
        int days = LOG_OFF_DAYS;
        if (since != null) days = LOG_OFF_DAYS - (int) ((System.currentTimeMillis() / 1000 - since) / 86400);
        return Json.obj(
            "status", since == null ? 0 : 1,
            "days", days,
            "registerTime", 0,
            "tip", "",
            "deletionFrozen", DELETION_FROZEN_DAYS,
            "diamondNum", String.valueOf(a.diamond),
            "hasDebt", 0,
            "withdrawUrl", null);
    }

    /** Marks the account for deletion and ends its sessions; signing in again within the days keeps it. */
    private static Object logOff(Call c) throws ApiError {
        Account a = c.account();
        c.store.logOffs.put(a.uid, System.currentTimeMillis() / 1000);
        c.store.tokens.values().removeIf(uid -> uid == a.uid);
        return null;
    }

    private static Object checkPassword(Call c) throws ApiError {
        Account a = c.account();
        if (a.password == null || !a.password.equals(c.str("password"))) throw new ApiError(WRONG_PASSWORD, "Incorrect password");
        return null;
    }

    private static Object setPassword(Call c) throws ApiError {
        Account a = c.account();
        String password = c.str("passWord");
        if (password.isEmpty()) throw new ApiError(LoginApi.BAD_INPUT, "Please enter the password");
        a.password = password;
        return null;
    }

    /**
     * Binds (type 1, or the single step) or changes (type 2) the session's phone number with the
     * code sent to it; a first binding may set the password too.
     */
    private static Object bindPhone(Call c) throws ApiError {
        Account a = c.account();
        String nation = LoginApi.digits(c.str("nationCode"));
        String mobile = c.str("mobile");
        if (nation.isEmpty() || mobile.isEmpty()) throw new ApiError(LoginApi.BAD_INPUT, "Please enter the phone number");
        boolean change = "2".equals(c.str("type"));
        if (c.store.matchCode(mobile, c.str("verifyCode"), change ? LoginApi.SMS_UPDATE_PHONE : LoginApi.SMS_BIND_PHONE) == null) {
            throw new ApiError(LoginApi.BAD_CODE, "Incorrect or expired verification code");
        }
        Account owner = c.store.byPhone(nation, mobile);
        if (owner != null && owner != a) throw new ApiError(LoginApi.PHONE_IN_USE, "This phone number is already in use");
        c.store.codes.remove(mobile);
        if (!a.mobile.isEmpty()) c.store.phones.remove(a.nationCode + "|" + a.mobile);
        c.store.setPhone(a, nation, mobile);
        if (!c.str("password").isEmpty()) a.password = c.str("password");
        return null;
    }

    private static Object setPrivacy(Call c) throws ApiError {
        Account a = c.account();
        int type = (int) c.number("type", 0);
        long value = c.number("value", -1);
        if (type < 1 || type >= PRIVACY.length || (value != 0 && value != 1)) throw new ApiError(LoginApi.BAD_INPUT, "Invalid setting");
        if (type == 10 && value == 1 && !c.store.mysteryIds.containsKey(a.uid)) {
            throw new ApiError(LoginApi.NOT_ALLOWED, "Open the mystery man first");
        }
        c.store.privacy.computeIfAbsent(a.uid, k -> new HashMap<>()).put(PRIVACY[type], (int) value);
        return null;
    }

    /** One privacy switch (setPrivacy's type) of the account: 1 on, 0 unless set. */
    static int flag(Store s, int uid, int type) {
        return s.privacy.getOrDefault(uid, new HashMap<>()).getOrDefault(PRIVACY[type], 0);
    }

    /** The account's privacy switches as userInfo carries them (0 unless set). */
    static Map<String, Object> privacy(Store s, Account a, Map<String, Object> userInfo) {
        Map<String, Integer> set = s.privacy.getOrDefault(a.uid, new HashMap<>());
        for (int k = 1; k < PRIVACY.length - 1; k++) userInfo.put(PRIVACY[k], set.getOrDefault(PRIVACY[k], 0));
        return userInfo;
    }

    /** Status 1 with an id once the account has the mystery man (bought with a VIP), else 0. */
    private static Object mystery(Call c) throws ApiError {
        Account a = c.account();
        Integer id = c.store.mysteryIds.get(a.uid);
        int enabled = c.store.privacy.getOrDefault(a.uid, new HashMap<>()).getOrDefault(PRIVACY[10], 0);
        return Json.obj("mysteryManEnabled", enabled, "mysteryStatus", id == null ? 0 : 1,
            "remainTime", id == null ? 0 : 30L * 86400, "mysteryId", id == null ? 0 : id);
    }

    private static Object newMysteryId(Call c) throws ApiError {
        Account a = c.account();
        if (!c.store.mysteryIds.containsKey(a.uid)) throw new ApiError(LoginApi.NOT_ALLOWED, "Open the mystery man first");
        int id = 100000 + c.store.random.nextInt(900000);
        c.store.mysteryIds.put(a.uid, id);
        return String.valueOf(id);
    }

    private static Object feedback(Call c) throws ApiError {
        Account a = c.account();
        String message = c.str("message");
        if (message.isEmpty()) throw new ApiError(LoginApi.BAD_INPUT, "Please describe your problem");
        c.store.feedbacks.add(Json.obj("uid", a.uid, "message", message, "nationCode", c.str("nationCode"),
            "phoneNumber", c.str("phoneNumber"), "time", System.currentTimeMillis()));
        return null;
    }

    /** Keeps a report of a user, room, moment, family or chat with its pictures (uploaded keys or URLs). */
    private static Object report(Call c) throws ApiError {
        Account a = c.account();
        long reportType = c.number("reportType", 0);
        if (reportType <= 0) throw new ApiError(LoginApi.BAD_INPUT, "Please choose a reason");
        Map<String, Object> r = new HashMap<>(c.json());
        r.put("uid", a.uid);
        List<String> pictures = new ArrayList<>();
        for (String p : c.str("picUrlList").split(",")) {
            if (!p.isBlank()) pictures.add(SystemApi.objectUrl(c.store, c.base(), p.trim()));
        }
        r.put("picUrlList", pictures);
        c.store.reports.add(r);
        return null;
    }

    /** The caller's friends (type 1) or fans (type 2), a page at a time, or those whose name or id matches "keyword". */
    private static Object shareContacts(Call c) throws ApiError {
        Account a = c.account();
        boolean fans = c.number("type", 1) == 2;
        String keyword = c.str("keyword").toLowerCase(java.util.Locale.ROOT);
        List<Object> all = new ArrayList<>();
        for (Account o : c.store.accounts.values()) {
            boolean fan = c.store.follows.contains(o.uid + "|" + a.uid);
            boolean friend = fan && c.store.follows.contains(a.uid + "|" + o.uid);
            if (o == a || !(fans ? fan : friend)) continue;
            if (!keyword.isEmpty() && !o.nickName.toLowerCase(java.util.Locale.ROOT).contains(keyword) && !String.valueOf(o.uid).equals(keyword)) continue;
            all.add(Json.obj("uid", o.uid, "nickName", o.nickName, "avatar", o.avatar, "labelList", new ArrayList<>()));
        }
        if (!keyword.isEmpty()) return all;
        int size = (int) Math.max(1, c.number("size", 15));
        int from = (int) Math.min(all.size(), (Math.max(1, c.number("page", 1)) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Keeps a share of a user (type 1), room (2) or other item to the chosen contacts, and sends them its card. */
    private static Object share(Call c) throws ApiError {
        Account a = c.account();
        List<Integer> to = new ArrayList<>();
        for (String uid : c.str("uidList").split(",")) {
            if (!uid.isBlank()) to.add(Integer.parseInt(uid.trim()));
        }
        if (to.size() > SHARE_LIMIT) throw new ApiError(LoginApi.NOT_ALLOWED, "Share to at most " + SHARE_LIMIT + " people");
        long type = c.number("type", 0);
        int id = (int) c.number("operateId", -1);
        c.store.shares.add(Json.obj("uid", a.uid, "type", type, "operateId", id, "uidList", to));
        // Each contact gets the card in their chat with the sharer, from the sharer: a user's card (type 1) or a room's (type 2).
        Account user = c.store.accounts.get(id);
        Store.Room r = c.store.rooms.get(id);
        Map<String, Object> card = type == 1 && user != null ? Json.obj("uid", user.uid, "headerUrl", user.avatar, "nickName", user.nickName)
            : type == 2 && r != null ? Json.obj("roomType", r.type, "liveId", r.streamId, "roomId", r.roomId, "hostUid", r.hostUid,
                "headerUrl", c.store.accounts.get(r.hostUid).avatar, "liveCoverUrl", r.background, "liveTitle", r.title,
                "anchorNickName", c.store.accounts.get(r.hostUid).nickName, "liveAnnouncement", r.announcement) : null;
        for (int uid : to) {
            if (card != null) LocalImServer.send(String.valueOf(a.uid), Conversation.ConversationType.PRIVATE, String.valueOf(uid),
                type == 1 ? "RX:PersonShareMsg" : "RX:LiveShareMsg", Json.write(Json.obj("extra", Json.write(card),
                "user", Json.obj("id", String.valueOf(a.uid), "name", a.nickName, "portrait", a.avatar))));
        }
        return null;
    }

    /** A short code that stands for the shared content ("v"), appended to the share page's link. */
    private static Object link(Call c) throws ApiError {
        c.account();
        String v = c.str("v");
        if (v.isEmpty()) throw new ApiError(LoginApi.BAD_INPUT, "Nothing to share");
        String code = c.store.hex(6);
        c.store.shareLinks.put(code, v);
        return code;
    }

    private static Object pushDevice(Call c) throws ApiError {
        Account a = c.account();
        String token = c.str("deviceToken");
        if (token.isEmpty()) throw new ApiError(LoginApi.BAD_INPUT, "Missing device token");
        c.store.pushDevices.put(a.uid, Json.obj("deviceToken", token, "language", c.str("language"),
            "pushLimit", c.number("pushLimit", 0)));
        return null;
    }

    /** An analytics batch the client put in the bucket: its events are kept, one JSON object each. */
    private static Object trackUploaded(Call c) throws ApiError {
        c.account();
        String name = c.str("eventFileName");
        Store.StoredObject o = c.store.objects.get(name.startsWith("/") ? name.substring(1) : name);
        if (o == null) throw new ApiError(LoginApi.BAD_INPUT, "No such file: " + name);
        // The batch is one JSON array of events.
        Object batch = Json.parse(new String(o.data, StandardCharsets.UTF_8));
        if (!(batch instanceof List)) throw new ApiError(LoginApi.BAD_INPUT, "Not an event batch: " + name);
        for (Object event : (List<?>) batch) c.store.trackEvents.add(Json.write(event));
        return null;
    }

    /** The config's versionManagement for a client of the given version (an update when a newer one is published). */
    static Map<String, Object> version(Store s, String clientVersion) {
        boolean newer = s.latestVersion != null && compareVersions(s.latestVersion, clientVersion) > 0;
        return Json.obj(
            "boolNeedUpdate", newer,
            "boolForce", newer && s.forceUpdate,
            "updateUrl", null,
            "updateTips", newer ? s.updateTips : null,
            "latestVersion", newer ? s.latestVersion : clientVersion);
    }

    /** Compares dotted version names number by number ("1.10.0" is after "1.9.2"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int d = Integer.compare(k < x.length ? number(x[k]) : 0, k < y.length ? number(y[k]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int number(String part) {
        String digits = LoginApi.digits(part);
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    // What the server's operators and other users' actions put there, and what tests read back.

    /** Publishes a release, as the operators do. */
    public static void publishVersion(String version, String tips, boolean force) {
        Store s = ApiServer.store();
        synchronized (s) {
            s.latestVersion = version;
            s.updateTips = tips;
            s.forceUpdate = force;
        }
    }

    /** Adds a customer-service contact, as the operators do. */
    public static void addServiceContact(int uid, String name, String whatsApp, String telegram) {
        Store s = ApiServer.store();
        synchronized (s) {
            s.serviceContacts.add(Json.obj("uid", uid, "name", name, "avatar", "", "languageText", "English",
                "onlineTime", "09:00-21:00", "whatsApp", whatsApp, "type", telegram.isEmpty() ? 1 : 2, "telegram", telegram));
        }
    }

    /** A copy of the feedback, reports, push devices, analytics events or view records kept so far. */
    public static List<Object> kept(String what) {
        Store s = ApiServer.store();
        synchronized (s) {
            switch (what) {
                case "feedback": return new ArrayList<>(s.feedbacks);
                case "reports": return new ArrayList<>(s.reports);
                case "pushDevices": return new ArrayList<>(s.pushDevices.values());
                case "trackEvents": return new ArrayList<>(s.trackEvents);
                case "shares": return new ArrayList<>(s.shares);
                default: throw new IllegalArgumentException(what);
            }
        }
    }

    /** Whether the account's deletion waits. */
    public static boolean loggingOff(int uid) {
        Store s = ApiServer.store();
        synchronized (s) {
            return s.logOffs.containsKey(uid);
        }
    }

    /** The account's privacy value of the userInfo field name (0 unless set). */
    public static int privacyOf(int uid, String field) {
        Store s = ApiServer.store();
        synchronized (s) {
            return s.privacy.getOrDefault(uid, new HashMap<>()).getOrDefault(field, 0);
        }
    }
}
