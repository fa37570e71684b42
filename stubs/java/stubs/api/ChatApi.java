// Stand-in for the app's API server: one-to-one calls and messages: callable hosts, call lifecycle and cost, notices (official, system, family, agency, events); answered from its own section of the Store.
package stubs.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.imlib.LocalImServer;
import io.rong.imlib.model.Conversation;
import stubs.api.ApiServer.ApiError;
import stubs.api.ApiServer.Call;
import stubs.api.Store.Account;
import stubs.api.Store.PaidCall;

/**
 * Registers route handlers with ApiServer, and every handler follows one pattern: it usually
 * checks the caller with c.account(), reads request fields, reads or changes the shared Store, and
 * pushes IM messages through LocalImServer. A paid call moves from ringing (createCall) to talking
 * (pickUp) and then to cancelled, refused or ended (end). Ending a call that was talking charges
 * the caller for every started minute, limited to their balance, and adds that amount to the
 * host's gold. Follows, blocks, greetings and CP requests are stored under "uid|uid" string keys.
 * Announcements, event notices and agencies are found by their 1-based position in the Store's
 * lists.
 */
final class ChatApi {

    static final int NOT_ALLOWED = 1007;
    /** The client opens the recharge dialog for this code. */
    static final int BALANCE_LOW = 2001;
    static final int BUSY = 2002;
    /** Messages one may send to someone who doesn't follow back. */
    static final int GREETING_LIMIT = 3;
    /** The IM account the server's own call and room notices come from. */
    static final String SERVER_SENDER = "0";
    /** The IM accounts of the system, family and agency notices. */
    static final String SYSTEM_NOTICES = "2", FAMILY_NOTICES = "28", UNION_NOTICES = "24";
    /** Diamonds for each CP position after the first, free one. */
    static final long CP_POSITION_PRICE = 500;
    /** Diamonds to publish (and to edit) an event announcement of each picture type: 1 banner, 2 post, 3 screen. */
    static final int[][] ANNOUNCE_PRICES = {{1, 100, 50}, {2, 50, 20}, {3, 200, 100}};
    /** Days ahead an event announcement may start, and hours it runs at most. */
    static final int ANNOUNCE_DAYS = 3, ANNOUNCE_HOURS = 24;
    /** The emoji sets of the chat's emoji panel (the first is the VIPs'). */
    static final List<String> EMOJI_SETS = List.of("dolphin", "yellowface", "gorilla");
    /** Days a CP request waits for an answer. */
    static final int CP_REQUEST_DAYS = 3;

    private ChatApi() {
    }

    static void register() {
        ApiServer.on("GET", "api/chat/call/tab/country", ChatApi::countries);
        ApiServer.on("GET", "api/chat/call/tab/top3", c -> {
            c.account();
            List<Object> top = new ArrayList<>();
            for (Account h : top3(c.store)) top.add(tabUser(c, h, true));
            return top;
        });
        ApiServer.on("GET", "api/chat/call/tab/anchorList", ChatApi::hostList);
        ApiServer.on("GET", "api/chat/call/callPrice", c -> callUser(c, c.account(), host(c, c.number("targetUid", 0)), null));
        ApiServer.on("POST", "api/chat/call/createCall", ChatApi::createCall);
        ApiServer.on("GET", "api/chat/live/getChatOneZegoToken", c -> {
            Account a = c.account();
            for (PaidCall call : c.store.calls.values()) {
                if (call.chatRoomId.equals(c.str("chatRoomId")) && (call.callerUid == a.uid || call.hostUid == a.uid)) {
                    return Json.obj("zegoToken", c.store.hex(16), "renew", false);
                }
            }
            throw new ApiError(NOT_ALLOWED, "You are not in this call");
        });
        ApiServer.on("POST", "api/chat/call/pickUp", ChatApi::pickUp);
        ApiServer.on("POST", "api/chat/call/cancelCall", c -> end(c, PaidCall.CANCELLED));
        ApiServer.on("POST", "api/chat/call/refuseCall", c -> end(c, PaidCall.REFUSED));
        ApiServer.on("POST", "api/chat/call/hangUp", c -> end(c, PaidCall.ENDED));
        ApiServer.on("POST", "api/chat/call/callSilent", c -> mute(c, 58));
        ApiServer.on("POST", "api/chat/call/callVideoOrAudio", c -> mute(c, 59));
        ApiServer.on("POST", "api/chat/call/reportCallFlow", c -> {
            call(c, c.account());
            return null;
        });
        ApiServer.on("POST", "api/chat/call/receiveFail", c -> {
            call(c, c.account());
            return null;
        });
        ApiServer.on("GET", "api/chat/call/callData", ChatApi::callData);
        ApiServer.on("GET", "api/user/userRelation/greetInfo", ChatApi::greetInfo);
        ApiServer.on("GET", "api/chat/emoji/list", c -> {
            c.account();
            String set = c.str("emojiType");
            if (!EMOJI_SETS.contains(set)) throw new ApiError(LoginApi.BAD_INPUT, "No such emoji set");
            List<Object> icons = new ArrayList<>();
            for (int k = 1; k <= 8; k++) icons.add(Json.obj("icon", c.base() + "files/ph/emoji-" + set + "-" + k + ".png"));
            // Nothing here makes an account a VIP (vipLevel "0"), so the VIP set is shown, not sent.
            return Json.obj("boolVip", false, "boolSendEmoji", false, "iconList", icons);
        });
        ApiServer.on("GET", "api/user/userRelation/sendPrivateMsgIncr", c -> {
            Account a = c.account();
            Account t = other(c, c.number("targetUid", 0));
            if (!mutual(c.store, a.uid, t.uid)) c.store.greetings.merge(a.uid + "|" + t.uid, 1, Integer::sum);
            return null;
        });
        // The operators' console: official announcements for every account.
        ApiServer.on("POST", "admin/announcement", c -> {
            Map<String, Object> a = Json.obj("id", c.store.announcements.size() + 1, "title", c.str("title"),
                "content", c.str("content"), "skipUrl", c.str("skipUrl"), "picUrl", c.str("picUrl"),
                "effectiveStartTime", c.number("effectiveStartTime", 0), "effectiveEndTime", c.number("effectiveEndTime", 0),
                "dateline", System.currentTimeMillis(), "imageType", 0);
            c.store.announcements.add(a);
            return a;
        });
        ApiServer.on("GET", "api/user/announcement/list", c -> {
            c.account();
            List<Map<String, Object>> newest = new ArrayList<>(c.store.announcements);
            java.util.Collections.reverse(newest);
            return page(newest, c.number("page", 1), c.number("size", 15));
        });
        ApiServer.on("GET", "api/user/announcement/verifyAnnouncement", c -> {
            c.account();
            long id = c.number("id", 0);
            if (id < 1 || id > c.store.announcements.size()) throw new ApiError(NOT_ALLOWED, "No such announcement");
            Map<String, Object> a = c.store.announcements.get((int) id - 1);
            long now = System.currentTimeMillis(), start = (Long) a.get("effectiveStartTime"), end = (Long) a.get("effectiveEndTime");
            return Json.obj("timeliness", start > now ? 0 : end > 0 && end < now ? 2 : 1, "id", id);
        });
        ApiServer.on("POST", "api/user/announcement/addAnnouncement", c -> publish(c, null));
        ApiServer.on("POST", "api/user/announcement/updateAnnouncement", c -> publish(c, notice(c, "id")));
        ApiServer.on("GET", "api/user/announcement/user/list", c -> notices(c, false));
        ApiServer.on("GET", "api/user/announcement/subscription/list", c -> notices(c, true));
        ApiServer.on("POST", "api/user/announcement/announcementOperation", ChatApi::operate);
        ApiServer.on("GET", "api/user/announcement/config", ChatApi::announceConfig);
        ApiServer.on("GET", "api/user/announcement/getEndTime", c -> {
            c.account();
            long start = c.number("date", 0);
            if (start <= 0) throw new ApiError(LoginApi.BAD_INPUT, "Choose the start first");
            return times(start + 3600, start + ANNOUNCE_HOURS * 3600L);
        });
        ApiServer.on("GET", "api/user/announcement/announcementLiveRoom", c -> {
            c.account();
            Store.EventNotice n = notice(c, "noticeId");
            Store.Room r = null;
            for (Store.Room room : c.store.rooms.values()) if (room.hostUid == n.ownerUid && room.live) r = room;
            return Json.obj("timeliness", timeliness(n), "haveLiveRoom", r != null, "roomId", r == null ? 0 : r.roomId,
                "streamId", r == null ? null : r.streamId, "voiceVideoType", r == null ? 0 : r.voiceVideoType, "type", r == null ? 0 : r.type);
        });
        // Another phone's CP request (the client has no request of its own: its cpApply asks the service list).
        ApiServer.on("POST", "api/user/cp/applyCp", ChatApi::applyCp);
        ApiServer.on("GET", "api/user/cp/getPositionAvailable", c -> {
            Account a = c.account();
            cpRequest(c, a);
            boolean free = cpCount(c.store, a.uid) < 1 + c.store.cpPositions.getOrDefault(a.uid, 0);
            return Json.obj("boolHasUnlockedPosition", free, "boolNeedUnlockPosition", !free,
                "unlockPrice", String.valueOf(CP_POSITION_PRICE));
        });
        ApiServer.on("POST", "api/user/cp/auditCp", ChatApi::auditCp);
        // The operators' console: a prop given as a reward, told by a system notice.
        ApiServer.on("POST", "admin/reward", ChatApi::reward);
        // The agencies' console: an agency and its boss (bound under "parentId"), and its invitations.
        ApiServer.on("POST", "admin/union", c -> {
            Account boss = other(c, c.number("bossUid", 0));
            if (unionOf(c.store, boss.uid) != null) throw new ApiError(NOT_ALLOWED, "This user already leads an agency");
            Store.Union u = new Store.Union(c.store.unions.size() + 1, c.str("name"), boss.uid);
            if (c.number("parentId", 0) != 0) u.parentId = union(c, c.number("parentId", 0)).id;
            c.store.unions.add(u);
            return Json.obj("unionId", u.id);
        });
        ApiServer.on("POST", "admin/union/invite", ChatApi::inviteToUnion);
        ApiServer.on("POST", "api/user/unionmanage/joinUnion", c -> answerUnion(c, 2, false));
        ApiServer.on("POST", "api/user/unionmanage/joinKol", c -> answerUnion(c, 35, true));
        ApiServer.on("POST", "api/user/unionmanage/joinUnionBoss", c -> answerUnion(c, 21, false));
        ApiServer.on("POST", "api/user/unionmanage/unionBossUnbind", c -> {
            Store.Union own = unionOf(c.store, c.account().uid);
            if (own == null || own.parentId == 0) throw new ApiError(NOT_ALLOWED, "Your agency is not bound to another");
            own.parentId = 0;
            return null;
        });
    }

    // ---- hosts and prices ----

    /** Certified hosts who haven't switched video calls off take paid calls, at their call price (WalletApi). */
    static boolean callable(Store s, int uid) {
        return WalletApi.isAnchor(s, uid) && !s.videoCallOff.contains(uid);
    }

    private static Account host(Call c, long uid) throws ApiError {
        Account h = other(c, uid);
        if (!callable(c.store, h.uid)) throw new ApiError(NOT_ALLOWED, "This user doesn't take calls");
        return h;
    }

    private static Account other(Call c, long uid) throws ApiError {
        Account a = uid <= 0 || uid > Integer.MAX_VALUE ? null : c.store.accounts.get((int) uid);
        if (a == null) throw new ApiError(LoginApi.NO_ACCOUNT, "This account does not exist");
        return a;
    }

    private static String iso(Account a) {
        String iso = SystemApi.isoOf(a.nationCode);
        return iso.isEmpty() ? a.country.toUpperCase(Locale.ROOT) : iso;
    }

    /** 1 online, 2 in a call, 4 offline (signed out). */
    private static int status(Store s, int uid) {
        for (PaidCall call : s.calls.values()) {
            if ((call.callerUid == uid || call.hostUid == uid) && call.status <= PaidCall.TALKING) return 2;
        }
        return s.tokens.containsValue(uid) ? 1 : 4;
    }

    /** Gold the host earned from calls. */
    private static long income(Store s, int hostUid) {
        long sum = 0;
        for (PaidCall call : s.calls.values()) if (call.hostUid == hostUid) sum += call.cost;
        return sum;
    }

    private static List<Account> hosts(Store s) {
        List<Account> list = new ArrayList<>();
        for (Account a : s.accounts.values()) if (callable(s, a.uid)) list.add(a);
        return list;
    }

    /** The three hosts who earned most from calls (then the earliest hosts). */
    private static List<Account> top3(Store s) {
        List<Account> list = hosts(s);
        list.sort(Comparator.comparingLong((Account h) -> -income(s, h.uid)));
        return list.subList(0, Math.min(3, list.size()));
    }

    private static Map<String, Object> tabUser(Call c, Account h, boolean top) {
        String iso = iso(h);
        return Json.obj("uid", h.uid, "nickName", h.nickName, "nationFlag", iso.isEmpty() ? "" : SystemApi.flag(c.base(), iso),
            "avatar", h.avatar, "gender", String.valueOf(h.gender), "age", UserApi.age(h.birthday), "headFrameUrl", "",
            "birthDay", h.birthday, "labelList", new ArrayList<>(), "curStatus", status(c.store, h.uid),
            "isTopThree", top ? 1 : 0, "dynamicEffect", c.base() + "files/ph/call-top.svga");
    }

    private static Object countries(Call c) throws ApiError {
        c.account();
        Locale locale = Locale.forLanguageTag(c.header("language").isEmpty() ? "en" : c.header("language"));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Account h : hosts(c.store)) if (!iso(h).isEmpty()) counts.merge(iso(h), 1, Integer::sum);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            String flag = SystemApi.flag(c.base(), e.getKey());
            list.add(Json.obj("sid", e.getKey(), "nationFlag", flag, "countryName", SystemApi.countryName(e.getKey(), locale),
                "countryPic", flag, "num", e.getValue(), "selected", false));
        }
        return list;
    }

    /** Hosts of the country "sid" (all with none, the top three marked), a page of "size". */
    private static Object hostList(Call c) throws ApiError {
        c.account();
        String sid = c.str("sid");
        long page = c.number("page", 1);
        long size = c.number("size", 15);
        List<Account> top = sid.isEmpty() ? top3(c.store) : new ArrayList<>();
        List<Object> list = new ArrayList<>();
        for (Account h : hosts(c.store)) {
            if (sid.isEmpty() || sid.equalsIgnoreCase(iso(h))) list.add(tabUser(c, h, top.contains(h)));
        }
        return page(list, page, size);
    }

    /** One page (from 1) of the list. */
    static <T> List<T> page(List<T> list, long page, long size) {
        int from = (int) Math.min(list.size(), (Math.max(1, page) - 1) * Math.max(1, size));
        return new ArrayList<>(list.subList(from, (int) Math.min(list.size(), from + Math.max(1, size))));
    }

    /** The client's CallUserInfo: the other side of a call as "me" sees it, with my balance. */
    private static Map<String, Object> callUser(Call c, Account me, Account other, PaidCall call) {
        Store s = c.store;
        String iso = iso(other);
        long price = call != null ? call.price : WalletApi.callPrice(s, other.uid);
        return Json.obj("price", price, "targetStatus", status(s, other.uid), "identity", WalletApi.isAnchor(s, me.uid) ? 1 : 0,
            "avatar", other.avatar, "headFrameUrl", "", "nickName", other.nickName, "uid", other.uid,
            "nationalFlag", iso.isEmpty() ? "" : SystemApi.flag(c.base(), iso), "gender", String.valueOf(other.gender),
            "age", UserApi.age(other.birthday), "balance", String.valueOf(me.diamond), "oid", call == null ? 0 : call.oid,
            "incomeGold", (float) price, "chatRoomId", call == null ? null : call.chatRoomId, "canBeUse", false,
            "beautyKey", "", "beautyKeyAndroid", "", "targetGreyAnchor", 0,
            "voiceVideoType", call == null ? 1 : call.voiceVideoType);
    }

    // ---- the call ----

    private static Object createCall(Call c) throws ApiError {
        Store s = c.store;
        Account me = c.account();
        Account h = host(c, c.number("targetUid", 0));
        if (h.uid == me.uid) throw new ApiError(NOT_ALLOWED, "You can't call yourself");
        long price = WalletApi.callPrice(s, h.uid);
        if (me.diamond < price) throw new ApiError(BALANCE_LOW, "Insufficient balance, please recharge");
        if (status(s, h.uid) != 1) throw new ApiError(BUSY, "The host is not available now");
        String stream = c.str("streamId");
        int type = (int) c.number("voiceVideoType", 1);
        PaidCall call = new PaidCall(s.nextCallId++, me.uid, h.uid, price, type, stream, System.currentTimeMillis());
        s.calls.put(call.oid, call);
        // The host's client rings on this invitation (type 55), with the caller as its other side.
        LocalImServer.send(SERVER_SENDER, Conversation.ConversationType.PRIVATE, String.valueOf(h.uid), "RX:PrivateMessage",
            Json.write(Json.obj("type", 55, "data", Json.write(callUser(c, h, me, call)))));
        return Json.obj("oid", call.oid, "price", price, "chatRoomId", call.chatRoomId, "zegoToken", s.hex(16),
            "streamId", stream, "canBeUse", false, "beautyKey", "");
    }

    /** The request's call ("oid"), which the account must be part of. */
    private static PaidCall call(Call c, Account a) throws ApiError {
        PaidCall call = c.store.calls.get((int) c.number("oid", 0));
        if (call == null || (call.callerUid != a.uid && call.hostUid != a.uid)) throw new ApiError(NOT_ALLOWED, "No such call");
        return call;
    }

    private static Object pickUp(Call c) throws ApiError {
        Account a = c.account();
        PaidCall call = call(c, a);
        if (call.hostUid != a.uid || call.status != PaidCall.RINGING) throw new ApiError(NOT_ALLOWED, "This call has ended");
        call.status = PaidCall.TALKING;
        call.startedAt = System.currentTimeMillis();
        call.hostStream = c.str("streamId");
        notice(call, 57, a.uid);
        return Json.obj("zegoPushCdnUrl", "", "zegoPlayCdnUrl", "", "streamId", call.callerStream);
    }

    /**
     * Cancel (the caller, while it rings), refuse (the host, while it rings) or hang up (either,
     * once talking: the caller pays the price for every started minute, as far as the balance goes,
     * and the host earns it as gold).
     */
    private static Object end(Call c, int how) throws ApiError {
        Store s = c.store;
        Account a = c.account();
        PaidCall call = call(c, a);
        boolean ok = how == PaidCall.ENDED ? call.status == PaidCall.TALKING
            : call.status == PaidCall.RINGING && (how == PaidCall.CANCELLED ? call.callerUid : call.hostUid) == a.uid;
        if (!ok) throw new ApiError(NOT_ALLOWED, "This call can't be ended that way now");
        call.status = how;
        call.endedAt = System.currentTimeMillis();
        if (how == PaidCall.ENDED) {
            Account caller = s.accounts.get(call.callerUid);
            long minutes = (call.seconds() + 59) / 60;
            call.cost = Math.min(caller.diamond, Math.max(1, minutes) * call.price);
            caller.diamond -= call.cost;
            s.accounts.get(call.hostUid).gold += call.cost;
        }
        notice(call, 57, a.uid);
        if (how == PaidCall.CANCELLED) {
            // The host's client closes a ringing invitation on this (type 60, status 1: the caller cancelled).
            LocalImServer.send(SERVER_SENDER, Conversation.ConversationType.PRIVATE, String.valueOf(call.hostUid), "RX:PrivateMessage",
                Json.write(Json.obj("type", 60, "data", Json.write(Json.obj("operateUid", a.uid, "status", 1)))));
        }
        return null;
    }

    private static Object mute(Call c, int type) throws ApiError {
        Account a = c.account();
        PaidCall call = call(c, a);
        Map<String, Object> data = Json.obj("status", c.number("type", 0), "operateUid", a.uid, "chatRoomId", call.chatRoomId,
            "streamId", a.uid == call.callerUid ? call.callerStream : call.hostStream);
        sendNotice(call, type, data);
        return null;
    }

    /** Tells the call's room that it started (status 1) or ended (2). */
    private static void notice(PaidCall call, int type, int operateUid) {
        sendNotice(call, type, Json.obj("oid", call.oid, "chatRoomId", call.chatRoomId,
            "status", call.status == PaidCall.TALKING ? 1 : 2, "operateUid", operateUid, "duration", call.seconds(),
            "startTime", call.startedAt, "intervalTime", 0, "targetUid", call.hostUid));
    }

    private static void sendNotice(PaidCall call, int type, Map<String, Object> data) {
        LocalImServer.send(SERVER_SENDER, Conversation.ConversationType.CHATROOM, call.chatRoomId, "RX:ChatRoomNoticeMsg",
            Json.write(Json.obj("type", type, "data", Json.write(data))));
    }

    /** The summary: the other side, seconds talked, and the cost (caller) or the earning (host, type 1). */
    private static Object callData(Call c) throws ApiError {
        Account a = c.account();
        PaidCall call = call(c, a);
        boolean host = call.hostUid == a.uid;
        Account other = c.store.accounts.get(host ? call.callerUid : call.hostUid);
        String iso = iso(other);
        return Json.obj("uid", other.uid, "nickName", other.nickName, "gender", other.gender, "avatar", other.avatar,
            "age", UserApi.age(other.birthday), "labelList", new ArrayList<>(), "headFrameUrl", "",
            "nationalFlag", iso.isEmpty() ? "" : SystemApi.flag(c.base(), iso), "officialLabel", null,
            "duration", String.valueOf(call.seconds()), "income", String.valueOf(call.cost), "type", host ? 1 : 2,
            "consume", String.valueOf(call.cost));
    }

    // ---- chat ----

    static boolean mutual(Store s, int a, int b) {
        return s.follows.contains(a + "|" + b) && s.follows.contains(b + "|" + a);
    }

    /**
     * Follows and blocks between the caller and "targetUid", and how many greetings are left
     * (-1: no limit, the two follow each other).
     */
    private static Object greetInfo(Call c) throws ApiError {
        Store s = c.store;
        Account a = c.account();
        Account t = other(c, c.number("targetUid", 0));
        int sent = s.greetings.getOrDefault(a.uid + "|" + t.uid, 0);
        return Json.obj("flow", s.follows.contains(a.uid + "|" + t.uid) ? 1 : 0,
            "tFlow", s.follows.contains(t.uid + "|" + a.uid) ? 1 : 0,
            "isBlack", s.blocks.contains(a.uid + "|" + t.uid) ? 1 : 0,
            "isTBlack", s.blocks.contains(t.uid + "|" + a.uid) ? 1 : 0,
            "num", sent, "targetNotFollow", 0, "targetNotPrivate", 0,
            "msgNum", mutual(s, a.uid, t.uid) ? -1 : Math.max(0, GREETING_LIMIT - sent),
            "boolLogOff", false, "coverImage", null, "tarCoverImage", null);
    }

    // ---- event announcements ----

    private static Store.EventNotice notice(Call c, String field) throws ApiError {
        long id = c.number(field, 0);
        if (id < 1 || id > c.store.eventNotices.size()) throw new ApiError(NOT_ALLOWED, "No such announcement");
        return c.store.eventNotices.get((int) id - 1);
    }

    /** A new announcement (or the owner's edit): a title, a text and a time span that ends after it starts. */
    private static Object publish(Call c, Store.EventNotice edited) throws ApiError {
        Account a = c.account();
        if (edited != null && edited.ownerUid != a.uid) throw new ApiError(NOT_ALLOWED, "Not your announcement");
        if (c.str("title").isEmpty() || c.str("info").isEmpty()) throw new ApiError(LoginApi.BAD_INPUT, "Please enter the title and the content");
        long start = c.number("launchTime", 0), end = c.number("endTime", 0);
        if (end <= start) throw new ApiError(LoginApi.BAD_INPUT, "The end must come after the start");
        long price = -1;
        for (int[] p : ANNOUNCE_PRICES) if (p[0] == c.number("imageType", 0)) price = edited == null ? p[1] : p[2];
        if (price < 0) throw new ApiError(LoginApi.BAD_INPUT, "Choose where the picture shows");
        if (a.diamond < price) throw new ApiError(WalletApi.LOW_BALANCE, "Insufficient balance, please recharge");
        a.diamond -= price;
        Store.EventNotice n = edited;
        if (n == null) {
            n = new Store.EventNotice(c.store.eventNotices.size() + 1, a.uid);
            c.store.eventNotices.add(n);
        }
        n.title = c.str("title");
        n.info = c.str("info");
        n.imageUrl = SystemApi.objectUrl(c.store, c.base(), c.str("imageUrl"));
        n.imageType = (int) c.number("imageType", 0);
        n.launchTime = start;
        n.endTime = end;
        return null;
    }

    /** Every announcement, or those the caller subscribed to, newest first, as the caller sees them. */
    private static Object notices(Call c, boolean subscribed) throws ApiError {
        Account a = c.account();
        List<Object> list = new ArrayList<>();
        for (int k = c.store.eventNotices.size() - 1; k >= 0; k--) {
            Store.EventNotice n = c.store.eventNotices.get(k);
            if (subscribed && !n.subscribers.contains(a.uid)) continue;
            list.add(Json.obj("id", n.id, "title", n.title, "content", n.info, "picUrl", n.imageUrl,
                "effectiveStartTime", n.launchTime, "effectiveEndTime", n.endTime, "dateline", n.dateline,
                "subscribeNum", n.subscribers.size(), "shareNum", n.shares, "unlikeNum", n.likers.size(),
                "haveSubscribe", n.subscribers.contains(a.uid), "beUnlike", n.likers.contains(a.uid), "unReadNum", 0,
                "timeliness", timeliness(n), "update", n.ownerUid == a.uid,
                "imageType", n.imageType));
        }
        return page(list, c.number("page", 1), c.number("size", 20));
    }

    /** 0 not started, 1 running, 2 over. */
    private static int timeliness(Store.EventNotice n) {
        return n.launchTime > now() ? 0 : n.endTime < now() ? 2 : 1;
    }

    /** The prices and the times one may choose from (the next whole hour on, for some days). */
    private static Object announceConfig(Call c) throws ApiError {
        c.account();
        List<Object> types = new ArrayList<>();
        long expenses = 0;
        for (int[] p : ANNOUNCE_PRICES) {
            types.add(Json.obj("type", p[0], "amount", p[1], "updAmount", p[2]));
            if (p[0] == c.number("type", 1)) expenses = p[1];
        }
        long from = (now() / 3600 + 1) * 3600;
        List<Object> days = times(from, from + ANNOUNCE_DAYS * 24 * 3600L);
        List<Object> dates = new ArrayList<>();
        for (Object d : days) dates.add(((Map<?, ?>) d).get("date"));
        return Json.obj("expenses", String.valueOf(expenses), "dateRange", ANNOUNCE_DAYS, "effectiveHours", ANNOUNCE_HOURS,
            "dates", dates, "rules", List.of("It starts within " + ANNOUNCE_DAYS + " days and runs up to " + ANNOUNCE_HOURS + " hours.",
                "Its price in diamonds depends on where the picture shows; an edit costs less."),
            "optionalDatesList", days, "announcementTypeList", types);
    }

    /** The half hours from "from" to "to" (epoch seconds), by day and hour, as the date picker reads them. */
    private static List<Object> times(long from, long to) {
        Map<String, Map<String, List<Object>>> days = new LinkedHashMap<>();
        long step = 1800;
        for (long t = (from + step - 1) / step * step; t <= to; t += step) {
            java.time.LocalDateTime d = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochSecond(t), java.time.ZoneId.systemDefault());
            String day = d.getYear() + "|" + String.format(Locale.ROOT, "%02d/%02d", d.getMonthValue(), d.getDayOfMonth());
            days.computeIfAbsent(day, k -> new LinkedHashMap<>()).computeIfAbsent(String.format(Locale.ROOT, "%02d", d.getHour()),
                k -> new ArrayList<>()).add(Json.obj("minute", String.format(Locale.ROOT, "%02d", d.getMinute()), "time", String.valueOf(t)));
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<Object>>> day : days.entrySet()) {
            List<Object> hours = new ArrayList<>();
            for (Map.Entry<String, List<Object>> h : day.getValue().entrySet()) hours.add(Json.obj("hours", h.getKey(), "minuteTimeList", h.getValue()));
            String[] yearDate = day.getKey().split("\\|");
            list.add(Json.obj("year", yearDate[0], "date", yearDate[1], "hourTimeList", hours));
        }
        return list;
    }

    /** Type 1 subscribes (status 1) or unsubscribes, 2 counts "num" shares, 3 likes or takes the like back. */
    private static Object operate(Call c) throws ApiError {
        Account a = c.account();
        Store.EventNotice n = notice(c, "noticeId");
        boolean on = c.number("status", 0) == 1;
        switch ((int) c.number("type", 0)) {
            case 1:
                if (on) n.subscribers.add(a.uid); else n.subscribers.remove(a.uid);
                break;
            case 2:
                n.shares += (int) Math.max(0, c.number("num", 1));
                break;
            case 3:
                if (on) n.likers.add(a.uid); else n.likers.remove(a.uid);
                break;
            default:
                throw new ApiError(LoginApi.BAD_INPUT, "Unknown operation");
        }
        return null;
    }

    // ---- notices: system (CP requests, rewards), family, agency ----

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A system notice to the account: its type, English text and extra (the client's SystemMessageContentDataBean). */
    static void systemNotice(int uid, int types, String text, Map<String, Object> extra) {
        LocalImServer.send(SYSTEM_NOTICES, Conversation.ConversationType.PRIVATE, String.valueOf(uid), "RX:ServerNoticeMsg",
            Json.write(Json.obj("data", Json.write(Json.obj("types", types, "messageEn", text, "times", now(),
                "extra", Json.write(extra))))));
    }

    private static int cpCount(Store s, int uid) {
        int n = 0;
        for (String pair : s.cps) if (pair.startsWith(uid + "|") || pair.endsWith("|" + uid)) n++;
        return n;
    }

    private static String cpPair(int a, int b) {
        return Math.min(a, b) + "|" + Math.max(a, b);
    }

    /** The unexpired CP request of "targetUid" (the applicant) to the account. */
    private static Account cpRequest(Call c, Account a) throws ApiError {
        Account applicant = other(c, c.number("targetUid", 0));
        Long expires = c.store.cpRequests.get(applicant.uid + "|" + a.uid);
        if (expires == null || expires < now()) throw new ApiError(NOT_ALLOWED, "This CP request has expired");
        return applicant;
    }

    private static Object applyCp(Call c) throws ApiError {
        Account a = c.account();
        Account t = other(c, c.number("targetUid", 0));
        if (t.uid == a.uid) throw new ApiError(LoginApi.BAD_INPUT, "You can't be your own CP");
        if (c.store.cps.contains(cpPair(a.uid, t.uid))) throw new ApiError(NOT_ALLOWED, "You are CP already");
        long expires = now() + CP_REQUEST_DAYS * 86400L;
        c.store.cpRequests.put(a.uid + "|" + t.uid, expires);
        systemNotice(t.uid, 330, "", Json.obj("uid", String.valueOf(a.uid), "nickName", a.nickName, "icon", a.avatar,
            "applyCpPrice", "0", "expiresTime", expires));
        return null;
    }

    /** Type 1 agrees (on a free position), 3 unlocks a position for its price and agrees, 2 refuses; the applicant is told. */
    private static Object auditCp(Call c) throws ApiError {
        Store s = c.store;
        Account a = c.account();
        Account applicant = cpRequest(c, a);
        int type = (int) c.number("type", 0);
        if (type == 1 || type == 3) {
            if (type == 3) {
                if (a.diamond < CP_POSITION_PRICE) throw new ApiError(BALANCE_LOW, "Insufficient balance, please recharge");
                a.diamond -= CP_POSITION_PRICE;
                s.cpPositions.merge(a.uid, 1, Integer::sum);
            }
            if (cpCount(s, a.uid) >= 1 + s.cpPositions.getOrDefault(a.uid, 0)) throw new ApiError(NOT_ALLOWED, "Unlock a CP position first");
            s.cps.add(cpPair(a.uid, applicant.uid));
        } else if (type != 2) {
            throw new ApiError(LoginApi.BAD_INPUT, "Unknown answer");
        }
        s.cpRequests.remove(applicant.uid + "|" + a.uid);
        systemNotice(applicant.uid, type == 2 ? 332 : 333, "", Json.obj("uid", String.valueOf(a.uid), "nickName", a.nickName));
        return null;
    }

    /** Gives "uid" the prop "propId" for "days" and tells them, with a shortcut to that backpack tab. */
    private static Object reward(Call c) throws ApiError {
        Account a = other(c, c.number("uid", 0));
        Object[] prop = null;
        for (Object[] p : WalletApi.PROPS) if (((Integer) p[0]) == c.number("propId", 0)) prop = p;
        int days = (int) c.number("days", 0);
        if (prop == null || days < 1) throw new ApiError(LoginApi.BAD_INPUT, "No such prop");
        c.store.addProp(a.uid, (Integer) prop[0], days);
        systemNotice(a.uid, 403, "You received #giftName# for " + days + " days", Json.obj("categoryId", prop[1],
            "giftNameEn", prop[2]));
        return null;
    }

    /** Tells the family's patriarch and admins that the account asks to join (FamilyApi's joinFamily). */
    static void familyJoinRequest(Store.Family f, Account a) {
        Map<String, Object> notice = Json.obj("type", 700, "uid", String.valueOf(a.uid), "nickName", a.nickName,
            "applyAvatar", a.avatar, "familyId", f.id, "times", now(), "titleEn", f.name,
            "contentEn", a.nickName + " asks to join " + f.name);
        for (Map.Entry<Integer, Integer> e : f.roles.entrySet()) {
            if (e.getValue() > 2) continue;
            LocalImServer.send(FAMILY_NOTICES, Conversation.ConversationType.PRIVATE, String.valueOf(e.getKey()), "RX:FamilyMsg",
                Json.write(Json.obj("extra", Json.write(notice))));
        }
    }

    private static Store.Union union(Call c, long id) throws ApiError {
        if (id < 1 || id > c.store.unions.size()) throw new ApiError(NOT_ALLOWED, "No such agency");
        return c.store.unions.get((int) id - 1);
    }

    /** The agency the user leads. */
    static Store.Union unionOf(Store s, int bossUid) {
        for (Store.Union u : s.unions) if (u.bossUid == bossUid) return u;
        return null;
    }

    /** The name of the agency the user's own agency is bound under. */
    static String bossUnionName(Store s, int bossUid) {
        Store.Union own = unionOf(s, bossUid);
        return own == null || own.parentId == 0 ? null : s.unions.get(own.parentId - 1).name;
    }

    private static Object inviteToUnion(Call c) throws ApiError {
        Store.Union u = union(c, c.number("unionId", 0));
        Account t = other(c, c.number("targetUid", 0));
        int type = (int) c.number("type", 0);
        if (type != 2 && type != 21 && type != 35) throw new ApiError(LoginApi.BAD_INPUT, "Unknown invitation");
        Store.UnionInvite invite = new Store.UnionInvite(c.store.unionInvites.size() + 1, type, u.id, t.uid);
        c.store.unionInvites.put(invite.id, invite);
        Account boss = c.store.accounts.get(u.bossUid);
        LocalImServer.send(UNION_NOTICES, Conversation.ConversationType.PRIVATE, String.valueOf(t.uid), "RX:UnionMsg",
            Json.write(Json.obj("unionType", type, "data", Json.write(Json.obj("uid", boss.uid, "nickName", boss.nickName,
                "unionId", u.id, "inviteId", invite.id, "unionName", u.name, "nowSeconds", now())))));
        return Json.obj("inviteId", invite.id);
    }

    /**
     * Answers the account's invitation of the type ("inviteId", or the agency's "unionId"): with
     * "type" 1 a host or member joins the agency (when in none yet), a boss binds their own agency
     * under it; else it is declined.
     */
    private static Object answerUnion(Call c, int type, boolean byInvite) throws ApiError {
        Store s = c.store;
        Account a = c.account();
        Store.UnionInvite invite = null;
        for (Store.UnionInvite i : s.unionInvites.values()) {
            boolean match = byInvite ? i.id == c.number("inviteId", 0) : i.unionId == c.number("unionId", 0);
            if (match && i.type == type && i.uid == a.uid) invite = i;
        }
        if (invite == null) throw new ApiError(NOT_ALLOWED, "This invitation has expired");
        if (c.number("type", 0) == 1) {
            Store.Union u = s.unions.get(invite.unionId - 1);
            if (type == 21) {
                Store.Union own = unionOf(s, a.uid);
                if (own == null || own == u) throw new ApiError(NOT_ALLOWED, "You lead no agency to bind");
                own.parentId = u.id;
            } else {
                for (Store.Union other : s.unions) {
                    if (other.hosts.contains(a.uid)) throw new ApiError(NOT_ALLOWED, "You are in an agency already");
                }
                u.hosts.add(a.uid);
            }
        }
        s.unionInvites.remove(invite.id);
        return null;
    }
}
