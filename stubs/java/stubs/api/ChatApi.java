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

final class ChatApi {

    static final int NOT_ALLOWED = 1007;
    /** The client opens the recharge dialog for this code. */
    static final int BALANCE_LOW = 2001;
    static final int BUSY = 2002;
    /** Messages one may send to someone who doesn't follow back. */
    static final int GREETING_LIMIT = 3;
    /** The IM account the server's own call and room notices come from. */
    static final String SERVER_SENDER = "0";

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
        Store.EventNotice n = edited;
        if (n == null) {
            n = new Store.EventNotice(c.store.eventNotices.size() + 1, a.uid);
            c.store.eventNotices.add(n);
        }
        n.title = c.str("title");
        n.info = c.str("info");
        n.imageUrl = c.str("imageUrl");
        n.imageType = (int) c.number("imageType", 0);
        n.launchTime = start;
        n.endTime = end;
        return null;
    }

    /** Every announcement, or those the caller subscribed to, newest first, as the caller sees them. */
    private static Object notices(Call c, boolean subscribed) throws ApiError {
        Account a = c.account();
        long now = System.currentTimeMillis();
        List<Object> list = new ArrayList<>();
        for (int k = c.store.eventNotices.size() - 1; k >= 0; k--) {
            Store.EventNotice n = c.store.eventNotices.get(k);
            if (subscribed && !n.subscribers.contains(a.uid)) continue;
            list.add(Json.obj("id", n.id, "title", n.title, "content", n.info, "picUrl", n.imageUrl,
                "effectiveStartTime", n.launchTime, "effectiveEndTime", n.endTime, "dateline", n.dateline,
                "subscribeNum", n.subscribers.size(), "shareNum", n.shares, "unlikeNum", n.likers.size(),
                "haveSubscribe", n.subscribers.contains(a.uid), "beUnlike", n.likers.contains(a.uid), "unReadNum", 0,
                "timeliness", n.launchTime > now ? 0 : n.endTime < now ? 2 : 1, "update", n.ownerUid == a.uid,
                "imageType", n.imageType));
        }
        return page(list, c.number("page", 1), c.number("size", 20));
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
                n.shares += (int) Math.max(1, c.number("num", 1));
                break;
            case 3:
                if (on) n.likers.add(a.uid); else n.likers.remove(a.uid);
                break;
            default:
                throw new ApiError(LoginApi.BAD_INPUT, "Unknown operation");
        }
        return null;
    }
}
