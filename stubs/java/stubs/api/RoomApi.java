// Stand-in for the app's API server: live room as a viewer: entering a room, its users, chat, gifts, red packets, wishes, gift wall, mystery man, leaving; answered from the rooms in the Store.
package stubs.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubs.api.ApiServer.ApiError;
import stubs.api.ApiServer.Call;
import stubs.api.Store.Account;
import stubs.api.Store.GiftItem;
import stubs.api.Store.GiftRecord;
import stubs.api.Store.Room;

final class RoomApi {

    /** The client leaves a room it is told is gone (enterFailed). */
    static final int NO_ROOM = 913;
    static final int WRONG_PASSWORD = 909;
    static final int LOW_BALANCE = 1008;

    private RoomApi() {
    }

    static void register() {
        ApiServer.on("POST", "api/chat/live/createLiveRoom", RoomApi::create);
        ApiServer.on("POST", "api/chat/live/anchorEnterLiveRoom", c -> enter(c, true));
        ApiServer.on("POST", "api/chat/live/enterLiveRoom", c -> enter(c, false));
        ApiServer.on("GET", "api/chat/live/checkAndRoom", RoomApi::check);
        ApiServer.on("GET", "api/chat/voice/judgeRoomPassword", c -> {
            Account a = c.account();
            Room r = room(c);
            return r.password.isEmpty() || r.hostUid == a.uid || r.viewers.contains(a.uid) ? 0 : 1;
        });
        ApiServer.on("POST", "api/chat/voice/checkPassword", c -> {
            c.account();
            if (!room(c).password.equals(c.str("password"))) throw new ApiError(WRONG_PASSWORD, "Wrong password");
            return null;
        });
        ApiServer.on("GET", "api/chat/live/getZegoToken", c -> Json.obj("zegoToken", token(c)));
        ApiServer.on("GET", "api/chat/live/getZegoCdnUrl", c -> Json.obj("cdnUrl", c.base() + "live/" + room(c).streamId + ".flv",
            "zegoToken", token(c), "renew", false));
        ApiServer.on("POST", "api/chat/live/leaveLiveRoom", c -> {
            Account a = c.account();
            room(c).viewers.remove(a.uid);
            return null;
        });
        ApiServer.on("GET", "api/chat/live/getLiveUserList", RoomApi::users);
        ApiServer.on("GET", "api/chat/live/onlineUserNum", c -> {
            c.account();
            Room r = room(c);
            List<Map<String, Object>> top = ranked(c.store, r);
            return Json.obj("userNum", r.viewers.size(), "topList", top.subList(0, Math.min(3, top.size())));
        });
        ApiServer.on("GET", "api/chat/live/enterRoomUserInfo", RoomApi::props);
        ApiServer.on("GET", "api/chat/live/clientReconnect", c -> {
            c.account();
            return null;
        });
        ApiServer.on("POST", "api/chat/live/like", c -> {
            c.account();
            return ++room(c).likes;
        });

        ApiServer.on("GET", "api/chat/live/activitySlideshow", c -> new ArrayList<>());
        ApiServer.on("GET", "api/chat/live/anchorCharmRankInfo", c -> {
            c.account();
            int host = (int) c.number("hostUid", 0);
            long received = 0;
            for (GiftRecord g : c.store.gifts) if (g.toUid == host) received += g.diamonds;
            return Json.obj("uid", host, "status", 0, "diamondNum", String.valueOf(received));
        });
        ApiServer.on("GET", "api/chat/wish/wishInfo", c -> {
            c.account();
            return Json.obj("ruleText", new ArrayList<>(), "wishes", wishes(c, room(c)));
        });

        ApiServer.on("GET", "api/chat/gift/newestGiftList/v2", RoomApi::giftList);
        ApiServer.on("GET", "api/chat/gift/getGiftSendNumList", c -> List.of(1, 10, 99));
        ApiServer.on("GET", "api/chat/gift/combo/config", c -> Json.obj("countDown", 3, "interactCountDown", 3));
        ApiServer.on("POST", "api/chat/gift/sendGift", RoomApi::sendGift);
    }

    /** The room named by "roomId" in the body or the query. */
    static Room room(Call c) throws ApiError {
        Room r = c.store.rooms.get((int) c.number("roomId", 0));
        if (r == null) throw new ApiError(NO_ROOM, "This room does not exist");
        return r;
    }

    private static String token(Call c) throws ApiError {
        return c.account().uid + "-" + room(c).roomId + "-" + c.store.hex(8);
    }

    /** The host's device opens (or reopens) its room and goes on air. */
    private static Object create(Call c) throws ApiError {
        Account host = c.account();
        if (c.str("title").isBlank()) throw new ApiError(LoginApi.BAD_INPUT, "Please enter a title");
        Room r = c.store.roomOf(host);
        r.title = c.str("title");
        r.background = c.str("background");
        r.announcement = c.str("announcement");
        r.type = (int) c.number("type", 1);
        r.themeType = c.str("themeType");
        r.labelId = (int) c.number("labelId", 0);
        r.streamId = c.str("streamId").isEmpty() ? "stream_" + host.uid : c.str("streamId");
        r.voiceVideoType = (int) c.number("voiceVideoType", 1);
        r.partyRoomMicType = (int) c.number("partyRoomMicType", 0);
        r.camera = (int) c.number("camera", 1);
        r.live = true;
        r.startedAt = System.currentTimeMillis();
        r.viewers.clear();
        return Json.obj("roomId", r.roomId, "background", r.background, "zegoToken", "", "cdnUrl", "", "micSeatOn", 1,
            "screenshotSeconds", 0);
    }

    private static Object check(Call c) throws ApiError {
        Account a = c.account();
        Room r = room(c);
        boolean ownLive = false;
        for (Room o : c.store.rooms.values()) ownLive |= o.hostUid == a.uid && o.live;
        return Json.obj("roomId", r.roomId, "boolMyRoom", r.hostUid == a.uid, "switchBackgroundTimeout", 0,
            "isMaintain", ownLive ? 1 : 0, "streamId", r.streamId, "voiceVideoType", r.voiceVideoType);
    }

    /** A viewer (or the host) comes into the room; a password room asks for its password. */
    private static Object enter(Call c, boolean host) throws ApiError {
        Account a = c.account();
        Room r = room(c);
        if (host && r.hostUid != a.uid) throw new ApiError(LoginApi.NOT_ALLOWED, "This is not your room");
        if (!host && !r.password.isEmpty() && r.hostUid != a.uid && !r.viewers.contains(a.uid)
            && !r.password.equals(c.str("password"))) {
            throw new ApiError(WRONG_PASSWORD, "Wrong password");
        }
        if (!host && r.hostUid != a.uid && r.live) r.viewers.add(a.uid);
        return roomInfo(c.store, r, a);
    }

    /** The client's RoomInfo for the room as the account sees it. */
    static Map<String, Object> roomInfo(Store s, Room r, Account viewer) {
        Account host = s.accounts.get(r.hostUid);
        long heat = 0;
        for (GiftRecord g : s.gifts) if (g.roomId == r.roomId) heat += g.diamonds;
        List<Map<String, Object>> top = ranked(s, r);
        Map<String, Object> m = Json.obj(
            "type", r.type,
            "roomAnchorUid", r.hostUid,
            "hostUid", r.hostUid,
            "avatar", host.avatar,
            "title", r.title,
            "roomAnchorNickName", host.nickName,
            "background", r.background,
            "multiBackground", r.background,
            "boolFollow", s.follows.contains(viewer.uid + "|" + r.hostUid),
            "nationFlag", "",
            "gender", host.gender,
            "heatNum", heat,
            "boolHot", false,
            "userNum", r.viewers.size(),
            "boolLive", r.live,
            "audienceNum", r.viewers.size(),
            "roomId", r.roomId,
            "streamId", r.streamId,
            "boolMuzzled", false,
            "boolPkEnd", true,
            "topList", top.subList(0, Math.min(3, top.size())),
            "micSeatOnInfos", new ArrayList<>(),
            "seatInfos", new ArrayList<>(),
            "micSeatOn", 1,
            "likeNum", r.likes,
            "boolFans", false,
            "announcement", r.announcement,
            "passwordStatus", r.password.isEmpty() ? 0 : 1,
            "themeType", r.themeType,
            "silent", 0,
            "voiceVideoType", r.voiceVideoType,
            "partyRoomMicType", r.partyRoomMicType,
            "camera", r.camera,
            "micStyleId", 0);
        return m;
    }

    /** The room's viewers as the client's LiveRoomUser, the biggest givers in the room first. */
    static List<Map<String, Object>> ranked(Store s, Room r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int uid : r.viewers) {
            Account u = s.accounts.get(uid);
            list.add(Json.obj("uid", u.uid, "nickName", u.nickName, "avatar", u.avatar, "gender", u.gender,
                "boolFollow", false, "role", 0, "manager", 0, "score", (double) s.givenBy(uid, r.roomId),
                "diamondNum", s.givenBy(uid, r.roomId), "voiceVideoType", r.voiceVideoType));
        }
        list.sort(Comparator.comparingDouble(m -> -(double) m.get("score")));
        return list;
    }

    private static Object users(Call c) throws ApiError {
        Account a = c.account();
        List<Map<String, Object>> list = ranked(c.store, room(c));
        for (Map<String, Object> u : list) u.put("boolFollow", c.store.follows.contains(a.uid + "|" + u.get("uid")));
        int size = (int) Math.max(1, c.number("pageSize", 20));
        int from = (int) Math.max(0, (c.number("pageNo", 1) - 1) * size);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    /** The room's wishes as the client's WishGift: each wished gift with how many came since the room opened. */
    static List<Map<String, Object>> wishes(Call c, Room r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> w : r.wishes.entrySet()) {
            GiftItem gift = null;
            for (GiftItem g : c.store.giftCatalogue) if (g.id == w.getKey()) gift = g;
            if (gift == null) continue;
            int got = 0;
            for (GiftRecord g : c.store.gifts) {
                if (g.roomId == r.roomId && g.giftId == gift.id && g.time >= r.startedAt) got += g.count;
            }
            list.add(Json.obj("giftId", gift.id, "giftName", gift.name, "giftPicture", c.base() + "files/ph/gift-" + gift.id + ".png",
                "diamond", gift.worth, "receiveNum", got, "num", w.getValue()));
        }
        return list;
    }

    /** What the account may do and costs in the room (the client's UserPropInfo). */
    private static Object props(Call c) throws ApiError {
        Account a = c.account();
        Room r = room(c);
        return Json.obj("hornPrice", 10, "barragePrice", 1, "liveNotVideoCall", 0, "role", r.hostUid == a.uid ? 2 : 0,
            "wishes", wishes(c, r), "screenshotSeconds", 0, "kickTime", 0, "screenRecording", 0, "applicantNumber", 0,
            "tourist", a.tourist ? 1 : 0,
            "liveRoomBombStatus", RoomEventsApi.bombStatus(c, r));
    }

    private static Object giftList(Call c) {
        List<String> names = new ArrayList<>();
        for (GiftItem g : c.store.giftCatalogue) if (!names.contains(g.category)) names.add(g.category);
        List<Object> children = new ArrayList<>();
        for (String name : names) {
            List<Object> gifts = new ArrayList<>();
            for (GiftItem g : c.store.giftCatalogue) {
                if (!g.category.equals(name)) continue;
                String icon = c.base() + "files/ph/gift-" + g.id + ".png";
                gifts.add(Json.obj("giftImg", icon, "giftSmallIcon", icon, "id", g.id, "name", g.name, "worth", g.worth,
                    "isSelected", false, "giftType", 0, "boolCanSend", true, "category", 1, "famousGift", false,
                    "isLuckyGift", false));
            }
            children.add(Json.obj("itemName", name, "giftInfos", gifts));
        }
        return Json.obj("categoryList", List.of(Json.obj("id", 1, "boolVipOnly", false, "boolUserVip", false,
            "giftList", children, "categoryName", "Gift")));
    }

    /** Moves the price from the giver's diamonds to each receiver's income and records the gift. */
    private static Object sendGift(Call c) throws ApiError {
        Account from = c.account();
        GiftItem gift = null;
        for (GiftItem g : c.store.giftCatalogue) if (g.id == c.number("giftId", 0)) gift = g;
        if (gift == null) throw new ApiError(LoginApi.BAD_INPUT, "This gift is no longer available");
        int roomId = (int) c.number("roomId", 0);
        Room r = roomId == 0 ? null : room(c);
        List<Account> to = new ArrayList<>();
        for (String uid : c.str("targetUidList").split(",")) {
            Account t = uid.isBlank() ? null : c.store.accounts.get(Integer.parseInt(uid.trim()));
            if (t != null) to.add(t);
        }
        if (to.isEmpty() && r != null) to.add(c.store.accounts.get(r.hostUid));
        if (to.isEmpty()) throw new ApiError(LoginApi.BAD_INPUT, "Choose who receives the gift");
        int num = (int) Math.max(1, c.number("num", 1));
        long price = gift.worth * num;
        if (from.diamond < price * to.size()) throw new ApiError(LOW_BALANCE, "Insufficient balance");
        long now = System.currentTimeMillis();
        for (Account t : to) {
            from.diamond -= price;
            t.gold += price;
            c.store.gifts.add(new GiftRecord(from.uid, t.uid, roomId, gift.id, num, price, now));
        }
        Account first = to.get(0);
        String icon = c.base() + "files/ph/gift-" + gift.id + ".png";
        List<Integer> uids = new ArrayList<>();
        for (Account t : to) uids.add(t.uid);
        Map<String, Object> event = Json.obj("giftName", gift.name, "giftImage", icon, "giftNum", num,
            "heatNum", price * to.size(), "senderNickName", from.nickName, "senderLevelIcon", "", "senderAvatar", from.avatar,
            "receiverAvatar", first.avatar, "soundPath", "", "giftType", 0, "messageId", c.store.gifts.size(),
            "roomId", String.valueOf(roomId), "uid", from.uid, "boolLuckyGift", false, "targetUid", first.uid,
            "targetNickName", first.nickName, "stickerDuration", 3, "type", (int) c.number("type", 0), "topNickName", "",
            "sendGiftType", (int) c.number("sendGiftType", 0), "targetUidList", uids, "singleGiftNum", num);
        return Json.obj("remainDiamond", from.diamond, "roomGiftEvent", event);
    }
}
