// Stand-in for the app's API server: live room as a viewer: entering a room, its users, chat, gifts, red packets, wishes, gift wall, mystery man, leaving; answered from the rooms in the Store.
package stubs.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import io.rong.imlib.LocalImServer;
import io.rong.imlib.model.Conversation;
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
    /** Diamonds a horn (to every room) and a barrage (across this room) cost. */
    static final int HORN_PRICE = 10;
    static final int BARRAGE_PRICE = 1;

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
            return r.password.isEmpty() || r.hostUid == a.uid || r.viewers.contains(a.uid) || r.unlocked.contains(a.uid) ? 0 : 1;
        });
        ApiServer.on("POST", "api/chat/voice/checkPassword", c -> {
            Account a = c.account();
            Room r = room(c);
            if (!r.password.equals(c.str("password"))) throw new ApiError(WRONG_PASSWORD, "Wrong password");
            r.unlocked.add(a.uid);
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

        ApiServer.on("POST", "api/chat/hornOrBarrage/sendHornOrBarrage", RoomApi::hornOrBarrage);
        ApiServer.on("GET", "api/chat/live/v2/getLiveUserList", RoomApi::audience);
        ApiServer.on("GET", "api/chat/live/liveRoomRank", RoomApi::contributionRank);
        ApiServer.on("GET", "api/chat/room/getRoomWaterInfo", RoomApi::weekWater);
    }

    /** A room notice (the client's ChatRoomNoticeMessage: a type and its JSON) to the room's chat room, as the server sends it. */
    static void roomNotice(Room r, int type, Map<String, Object> data) {
        LocalImServer.send(ChatApi.SERVER_SENDER, Conversation.ConversationType.CHATROOM, String.valueOf(r.roomId),
            "RX:ChatRoomNoticeMsg", Json.write(Json.obj("type", type, "data", Json.write(data))));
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
        if (!host && !r.password.isEmpty() && r.hostUid != a.uid && !r.viewers.contains(a.uid) && !r.unlocked.contains(a.uid)
            && !r.password.equals(c.str("password"))) {
            throw new ApiError(WRONG_PASSWORD, "Wrong password");
        }
        if (!host && RoomUserApi.kickedOut(c.store, r, a.uid)) throw new ApiError(LoginApi.NOT_ALLOWED, "You were put out of this room");
        if (!host && r.hostUid != a.uid && r.live) r.viewers.add(a.uid);
        return roomInfo(c.store, r, a);
    }

    /** Diamonds given in the room: the heat its info, gift and barrage messages show. */
    static long heat(Store s, int roomId) {
        long heat = 0;
        for (GiftRecord g : s.gifts) if (g.roomId == roomId) heat += g.diamonds;
        return heat;
    }

    /** The client's RoomInfo for the room as the account sees it. */
    static Map<String, Object> roomInfo(Store s, Room r, Account viewer) {
        Account host = s.accounts.get(r.hostUid);
        long heat = heat(s, r.roomId);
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
            "boolMuzzled", s.muzzled.contains(r.roomId + "|" + viewer.uid),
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
        SeatApi.putRoomInfo(s, r, m);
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
        return Json.obj("hornPrice", HORN_PRICE, "barragePrice", BARRAGE_PRICE, "liveNotVideoCall", c.store.videoCallOff.contains(a.uid) ? 1 : 0, "role", RoomUserApi.role(r, a.uid),
            "labelList", new ArrayList<>(), "userVipVo", Json.obj("levelPic", "", "hornRemainNum", 0, "barrageRemainNum", 0),
            "wishes", wishes(c, r), "screenshotSeconds", 0, "kickTime", RoomUserApi.KICK_HOURS, "screenRecording", 0, "applicantNumber", 0,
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
            "heatNum", r == null ? price * to.size() : heat(c.store, roomId), "senderNickName", from.nickName, "senderLevelIcon", "", "senderAvatar", from.avatar,
            "receiverAvatar", first.avatar, "soundPath", "", "giftType", 0, "messageId", c.store.gifts.size(),
            "roomId", String.valueOf(roomId), "uid", from.uid, "boolLuckyGift", false, "targetUid", first.uid,
            "targetNickName", first.nickName, "stickerDuration", 3, "type", (int) c.number("type", 0), "topNickName", "",
            "sendGiftType", (int) c.number("sendGiftType", 0), "targetUidList", uids, "singleGiftNum", num);
        // The room's members see the gift: its message and its animation.
        if (r != null) roomNotice(r, 7, event);
        if (r != null) PkApi.gift(c.store, r);
        return Json.obj("remainDiamond", from.diamond, "roomGiftEvent", event);
    }

    /**
     * A horn ("type" 1: to every room on air, the client's online broadcast 34) or a barrage (2:
     * across this room, room notice 35); its price leaves the sender's diamonds.
     */
    private static Object hornOrBarrage(Call c) throws ApiError {
        Account a = c.account();
        Room r = room(c);
        if (c.str("content").isBlank()) throw new ApiError(LoginApi.BAD_INPUT, "Please enter a message");
        boolean horn = c.number("type", 2) == 1;
        int price = horn ? HORN_PRICE : BARRAGE_PRICE;
        if (a.diamond < price) throw new ApiError(LOW_BALANCE, "Insufficient balance");
        a.diamond -= price;
        Map<String, Object> m = Json.obj("uid", a.uid, "nickName", a.nickName, "content", c.str("content"), "roomId", r.roomId,
            "isVip", false, "heatNum", heat(c.store, r.roomId), "avatar", a.avatar, "role", r.hostUid == a.uid ? 2 : 0, "labelList", new ArrayList<>(), "hornPic", "");
        if (!horn) {
            roomNotice(r, 35, m);
        } else {
            for (Room o : c.store.rooms.values()) {
                if (o.live) LocalImServer.send(ChatApi.SERVER_SENDER, Conversation.ConversationType.CHATROOM, String.valueOf(o.roomId),
                    "RX:OnlineBroadcastMsg", Json.write(Json.obj("type", 34, "data", Json.write(m))));
            }
        }
        return Json.obj("isVip", 0, "remainNum", 0);
    }

    /**
     * The room's audience as the client's LiveContributeUserBase: "type" 1 everyone in the room,
     * 0 its VIP members (no account here holds a VIP level, so none), the biggest givers first.
     */
    private static Object audience(Call c) throws ApiError {
        c.account();
        Room r = room(c);
        List<Map<String, Object>> list = new ArrayList<>();
        if (c.number("type", 1) == 1) {
            for (Map<String, Object> u : ranked(c.store, r)) {
                list.add(Json.obj("uid", u.get("uid"), "nickName", u.get("nickName"), "avatar", u.get("avatar"), "gender", u.get("gender"),
                    "diamondNum", String.valueOf(u.get("diamondNum")), "levelIcon", "", "wealthLevel", "", "boolFollow", "false",
                    "vipLevel", "", "micStatus", 0, "manager", r.admins.contains((Integer) u.get("uid")) ? 1 : 0, "onMic", 0, "silent", 0,
                    "tourist", 0, "vehicleCoverImage", "", "labelList", new ArrayList<>()));
            }
        }
        int size = (int) Math.max(1, c.number("pageSize", 15));
        int from = (int) Math.max(0, (c.number("pageNo", 1) - 1) * size);
        return Json.obj("num", list.size(), "liveUserList", new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()))));
    }

    /** Start (epoch ms) of today, or of this week (from Monday), in the stand-in's zone. */
    private static long since(boolean week) {
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        java.time.LocalDate day = java.time.LocalDate.now(zone);
        if (week) day = day.with(java.time.temporal.TemporalAdjusters.previousOrSame(java.time.DayOfWeek.MONDAY));
        return day.atStartOfDay(zone).toInstant().toEpochMilli();
    }

    /**
     * Who gave the host ("targetUid") the most, as the client's LiveRankListBaseInfo: "rankingType"
     * 1 in this live, 2 today, 3 this week, 4 among the host's followers, 5 ever; each with the
     * diamonds that part it from the one above, and the asking user's own place.
     */
    private static Object contributionRank(Call c) throws ApiError {
        Account me = c.account();
        Room r = room(c);
        int host = (int) c.number("targetUid", r.hostUid);
        long type = c.number("rankingType", 1);
        long from = type == 1 ? r.startedAt : type == 2 ? since(false) : type == 3 ? since(true) : 0;
        Map<Integer, Long> sums = new java.util.LinkedHashMap<>();
        for (GiftRecord g : c.store.gifts) {
            if (g.toUid != host || g.time < from || (type == 1 && g.roomId != r.roomId)) continue;
            if (type == 4 && !c.store.follows.contains(g.fromUid + "|" + host)) continue;
            sums.merge(g.fromUid, g.diamonds, Long::sum);
        }
        List<Map.Entry<Integer, Long>> order = new ArrayList<>(sums.entrySet());
        order.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> mine = null;
        for (int i = 0; i < order.size(); i++) {
            Map<String, Object> m = rankItem(c.store.accounts.get(order.get(i).getKey()), order.get(i).getValue(), String.valueOf(i + 1),
                i == 0 ? 0 : order.get(i - 1).getValue() - order.get(i).getValue());
            list.add(m);
            if (order.get(i).getKey() == me.uid) mine = m;
        }
        if (mine == null) mine = rankItem(me, 0, "-", order.isEmpty() ? 0 : order.get(order.size() - 1).getValue());
        return Json.obj("currentUser", mine, "rankUserInfos", list);
    }

    private static Map<String, Object> rankItem(Account a, long diamonds, String place, long behind) {
        return Json.obj("uid", a.uid, "avatar", a.avatar, "nickName", a.nickName, "gender", a.gender, "diamondNum", diamonds,
            "num", place, "diffValue", String.valueOf(behind), "levelIcon", "", "wealthLevel", "", "vipLevel", "",
            "labelList", new ArrayList<>(), "tourist", a.tourist ? 1 : 0);
    }

    /** The weekly income tiers (diamonds) a host's room climbs through. */
    private static final long[] WATER_TIERS = {1000, 10000, 50000, 100000};

    /**
     * The host's ("targetUid") room this week, as the client's WeekRankBaseInfo: the diamonds its
     * gifts brought, its place among the hosts by that sum, and the tiers.
     */
    private static Object weekWater(Call c) throws ApiError {
        c.account();
        int host = (int) c.number("targetUid", 0);
        long week = since(true);
        Map<Integer, Long> sums = new java.util.LinkedHashMap<>();
        for (Room r : c.store.rooms.values()) sums.put(r.hostUid, 0L);
        for (GiftRecord g : c.store.gifts) if (g.roomId != 0 && g.time >= week && sums.containsKey(g.toUid)) sums.merge(g.toUid, g.diamonds, Long::sum);
        long total = sums.getOrDefault(host, 0L);
        int place = 1;
        for (long v : sums.values()) if (v > total) place++;
        List<Object> tiers = new ArrayList<>();
        long min = 0;
        for (long max : WATER_TIERS) {
            tiers.add(Json.obj("icon", c.base() + "files/ph/tier-" + max + ".png", "min", min, "max", max));
            min = max;
        }
        return Json.obj("prizeIntervalList", tiers, "weekWaterRankNum", String.valueOf(place), "currentWeekWaterTotal", total);
    }
}
