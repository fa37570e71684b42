// Stand-in for the app's API server: the live room's events as viewers meet them (red packets, wish lists, the room's rocket, gift gallery and gift wall, mystery men, the host's text stickers), answered from the rooms and gifts in the Store; room notices go out through the IM stand-in's chat room.
package stubs.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imlib.LocalImServer;
import io.rong.imlib.model.Conversation;
import stubs.api.ApiServer.ApiError;
import stubs.api.ApiServer.Call;
import stubs.api.Store.Account;
import stubs.api.Store.RedPacket;
import stubs.api.Store.Room;

final class RoomEventsApi {

    /** The client opens the recharge dialog for this code (red packets). */
    static final int RECHARGE = 700;
    /** The red packets' settings (the server's configuration): shares, diamonds, minutes to grab, the floating threshold. */
    static final int PACKET_NUM_MIN = 1;
    static final int PACKET_NUM_MAX = 100;
    static final int PACKET_MONEY_MIN = 100;
    static final int PACKET_MONEY_MAX = 100000;
    static final int PACKET_MINUTES = 10;
    static final int PACKET_FLOAT = 1000;
    /** Wishes a host may make at once. */
    static final int WISHES_MAX = 3;
    /** The room's rockets in launch order and the diamonds each needs (the server's configuration). */
    static final String[] ROCKETS = {"one", "two", "three"};
    static final int[] ROCKET_FUEL = {1000, 3000, 10000};
    /** Each gift of the gallery lights up once the host got this many of it in the week. */
    static final int GALLERY_TARGET = 3;
    static final int CHALLENGE_REWARD_DAYS = 7;
    /** The mystery man's price in the room: the days SettingsApi reports it lasts, for this many diamonds. */
    static final int MYSTERY_DAYS = 30;
    static final int MYSTERY_PRICE = 3000;
    /** The text stickers a host may put on the room's screen (the server's catalogue). */
    static final int TEXT_STICKERS = 4;

    private RoomEventsApi() {
    }

    static void register() {
        // The operators' console: the room chat's translation switch for every app's config ({"open":true}).
        ApiServer.on("POST", "admin/translate", c -> {
            c.store.translate = Boolean.parseBoolean(c.str("open"));
            return null;
        });
        ApiServer.on("GET", "api/chat/redPacket/redPacketSetting", c -> {
            c.account();
            return Json.obj("redNumMin", PACKET_NUM_MIN, "redNumMax", PACKET_NUM_MAX, "redAmountMin", PACKET_MONEY_MIN,
                "redAmountMax", PACKET_MONEY_MAX, "timeLimit", PACKET_MINUTES, "floatValue", PACKET_FLOAT);
        });
        ApiServer.on("POST", "api/chat/redPacket/sendRedPacket", RoomEventsApi::sendRedPacket);
        ApiServer.on("POST", "api/chat/redPacket/receiveRedPacket", RoomEventsApi::grab);
        ApiServer.on("GET", "api/chat/redPacket/redPacketStatus", RoomEventsApi::packetStatus);
        ApiServer.on("GET", "api/chat/redPacket/redPacketInfo", RoomEventsApi::packetInfo);
        ApiServer.on("GET", "api/chat/redPacket/redPacketRecord", RoomEventsApi::packetRecord);
        ApiServer.on("GET", "api/chat/redPacket/searchRoomUser", c -> {
            Account a = c.account();
            String key = c.str("uidOrName").toLowerCase();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> u : RoomApi.ranked(c.store, RoomApi.room(c))) {
                if ((int) u.get("uid") != a.uid && (String.valueOf(u.get("uid")).equals(key)
                    || String.valueOf(u.get("nickName")).toLowerCase().contains(key))) list.add(u);
            }
            int size = (int) Math.max(1, c.number("size", 20));
            int from = (int) Math.max(0, (c.number("page", 1) - 1) * size);
            return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
        });
        ApiServer.on("POST", "api/chat/wish/saveOrEdit", RoomEventsApi::saveWishes);
        ApiServer.on("GET", "api/chat/live/bomb/getLiveRoomBombInfo", c -> {
            c.account();
            return rockets(c, RoomApi.room(c));
        });
        ApiServer.on("GET", "api/chat/live/bomb/getRule", c -> {
            c.account();
            StringBuilder rule = new StringBuilder("Every diamond given in the room fuels its rocket.");
            for (int i = 0; i < ROCKETS.length; i++) rule.append(" Lv.").append(i + 1).append(" launches at ").append(ROCKET_FUEL[i]).append(" diamonds.");
            return rule.toString();
        });
        ApiServer.on("GET", "api/chat/gift-gallery/entrance", c -> {
            Account host = owner(c);
            return Json.obj("unlockedCount", lit(c, host, week(System.currentTimeMillis())[0]), "totalCount", c.store.giftCatalogue.size(), "show", true);
        });
        ApiServer.on("GET", "api/chat/gift-gallery/panel", RoomEventsApi::galleryPanel);
        ApiServer.on("GET", "api/chat/gift-gallery/gift", c -> {
            Account host = owner(c);
            Store.GiftItem g = gift(c.store, (int) c.number("giftId", 0));
            if (g == null) throw new ApiError(LoginApi.BAD_INPUT, "This gift is no longer available");
            return galleryGift(c, host, g, week(System.currentTimeMillis())[0], true);
        });
        ApiServer.on("GET", "api/chat/gift-gallery/challenge", RoomEventsApi::challenge);
        ApiServer.on("GET", "api/chat/gift-gallery/challenge/history", RoomEventsApi::challengeHistory);
        ApiServer.on("GET", "api/user/mysteryMan/purchaseConfig", c -> {
            c.account();
            return Json.obj("packages", List.of(Json.obj("days", MYSTERY_DAYS, "amount", MYSTERY_PRICE, "recommend", 1, "isSelect", true)),
                "purchasePrice", MYSTERY_PRICE, "purchaseDays", MYSTERY_DAYS);
        });
        ApiServer.on("POST", "api/user/mysteryMan/purchase", RoomEventsApi::buyMystery);
        ApiServer.on("POST", "api/user/mysteryMan/curious", RoomEventsApi::curious);
        ApiServer.on("POST", "api/user/mysteryMan/reveal", RoomEventsApi::reveal);
        ApiServer.on("GET", "api/chat/text/sticker/loadList", c -> {
            c.account();
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= TEXT_STICKERS; i++) list.add(Json.obj("id", i, "picture", c.base() + "files/ph/sticker-" + i + ".png", "sort", i));
            return list;
        });
        ApiServer.on("POST", "api/chat/text/sticker/useNum", c -> {
            c.account();
            c.store.stickerUses.merge(textSticker(c), 1, Integer::sum);
            return null;
        });
        ApiServer.on("POST", "api/chat/text/sticker/useOrDelete", RoomEventsApi::placeSticker);
        // Following the host from the room (its prompt, its finish page) is following the account.
        ApiServer.on("POST", "api/chat/live/follow", UserApi::follow);
    }

    /** The host's wishes for the room, replaced by the list the host saved (at most three gifts, each wished at least once). */
    private static Object saveWishes(Call c) throws ApiError {
        Account a = c.account();
        Room r = RoomApi.room(c);
        if (r.hostUid != a.uid) throw new ApiError(LoginApi.NOT_ALLOWED, "Only the host can make wishes");
        Object parsed;
        try {
            parsed = Json.parse(c.str("wishInfo"));
        } catch (IllegalArgumentException e) {
            throw new ApiError(LoginApi.BAD_INPUT, "Bad wish list");
        }
        if (!(parsed instanceof List) || ((List<?>) parsed).size() > WISHES_MAX) {
            throw new ApiError(LoginApi.BAD_INPUT, "Choose up to " + WISHES_MAX + " gifts");
        }
        java.util.TreeMap<Integer, int[]> sorted = new java.util.TreeMap<>();
        for (Object o : (List<?>) parsed) {
            Map<?, ?> w = o instanceof Map ? (Map<?, ?>) o : Map.of();
            int giftId = w.get("giftId") instanceof Number ? ((Number) w.get("giftId")).intValue() : 0;
            int num = w.get("num") instanceof Number ? ((Number) w.get("num")).intValue() : 0;
            if (gift(c.store, giftId) == null || num < 1) throw new ApiError(LoginApi.BAD_INPUT, "Choose a gift and how many you wish for");
            sorted.put(w.get("sort") instanceof Number ? ((Number) w.get("sort")).intValue() : sorted.size(), new int[]{giftId, num});
        }
        r.wishes.clear();
        for (int[] w : sorted.values()) r.wishes.put(w[0], w[1]);
        notice(r, 63, Json.obj("roomId", r.roomId, "uid", a.uid, "wishes", Json.write(RoomApi.wishes(c, r))));
        return null;
    }

    static Store.GiftItem gift(Store s, int id) {
        for (Store.GiftItem g : s.giftCatalogue) if (g.id == id) return g;
        return null;
    }

    private static String giftIcon(Call c, Store.GiftItem g) {
        return c.base() + "files/ph/gift-" + g.id + ".png";
    }

    /**
     * The room's rockets: every diamond given in the room since it went on air fuels the rocket on
     * the pad; one launches when full and the next takes what is left. Each rocket's top
     * contributor is who gave most into it.
     */
    private static List<Map<String, Object>> rockets(Call c, Room r) {
        long[] fuel = new long[ROCKETS.length];
        List<Map<Integer, Long>> givers = new ArrayList<>();
        for (int i = 0; i < ROCKETS.length; i++) givers.add(new java.util.HashMap<>());
        for (Store.GiftRecord g : c.store.gifts) {
            if (g.roomId != r.roomId || g.time < r.startedAt) continue;
            long left = g.diamonds;
            for (int i = 0; i < ROCKETS.length && left > 0; i++) {
                long take = Math.min(left, ROCKET_FUEL[i] - fuel[i]);
                if (take <= 0) continue;
                fuel[i] += take;
                left -= take;
                givers.get(i).merge(g.fromUid, take, Long::sum);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        int current = ROCKETS.length - 1;
        for (int i = ROCKETS.length - 1; i >= 0; i--) if (fuel[i] < ROCKET_FUEL[i]) current = i;
        List<Store.GiftItem> prizes = new ArrayList<>(c.store.giftCatalogue);
        prizes.sort((x, y) -> Long.compare(y.worth, x.worth));
        for (int i = 0; i < ROCKETS.length; i++) {
            boolean launched = fuel[i] >= ROCKET_FUEL[i];
            Object top = null;
            if (launched) {
                int uid = givers.get(i).entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
                Account u = c.store.accounts.get(uid);
                top = Json.obj("uid", String.valueOf(u.uid), "nickName", u.nickName, "avatar", u.avatar, "userShineVo", null,
                    "vipLevel", "", "wealthTagUrl", "", "charmTagUrl", "", "labels", new ArrayList<>(),
                    "gender", String.valueOf(u.gender), "age", 0);
            }
            List<Object> prizeList = new ArrayList<>();
            for (int k = 0; k < prizes.size(); k++) {
                Store.GiftItem g = prizes.get(k);
                prizeList.add(Json.obj("icon", giftIcon(c, g), "price", String.valueOf(g.worth), "num", i + 1, "sort", k));
            }
            list.add(Json.obj("bombType", ROCKETS[i], "maxFuel", ROCKET_FUEL[i], "currentFuel", fuel[i],
                "distanceLaunchFuel", ROCKET_FUEL[i] - fuel[i], "hasLaunched", launched, "contributorsInfo", top,
                "bombPrizeList", prizeList, "checked", false, "current", i == current));
        }
        return list;
    }

    /** The rocket on the pad as the room's entry shows it (the client's LiveRoomBombStatus): it shakes when nearly full. */
    static Map<String, Object> bombStatus(Call c, Room r) {
        for (Map<String, Object> m : rockets(c, r)) {
            if (Boolean.TRUE.equals(m.get("current"))) {
                return Json.obj("bombType", m.get("bombType"), "jitter", (long) m.get("currentFuel") * 5 >= (int) m.get("maxFuel") * 4L);
            }
        }
        return null;
    }

    /** The gallery's week (Monday 00:00 UTC to the next), as epoch ms {start, end}. */
    private static long[] week(long time) {
        java.time.LocalDate day = java.time.Instant.ofEpochMilli(time).atZone(java.time.ZoneOffset.UTC).toLocalDate()
            .with(java.time.DayOfWeek.MONDAY);
        long start = day.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
        return new long[]{start, start + 7 * 86_400_000L};
    }

    /** Who gave the host the gift (any gift for giftId 0) in the week starting at start: uid to {count, diamonds}, the most first. */
    private static List<Map.Entry<Integer, long[]>> supporters(Store s, int host, int giftId, long start) {
        Map<Integer, long[]> by = new java.util.LinkedHashMap<>();
        for (Store.GiftRecord g : s.gifts) {
            if (g.toUid != host || (giftId != 0 && g.giftId != giftId) || g.time < start || g.time >= start + 7 * 86_400_000L) continue;
            long[] n = by.computeIfAbsent(g.fromUid, k -> new long[2]);
            n[0] += g.count;
            n[1] += g.diamonds;
        }
        List<Map.Entry<Integer, long[]>> list = new ArrayList<>(by.entrySet());
        list.sort((x, y) -> Long.compare(y.getValue()[giftId == 0 ? 1 : 0], x.getValue()[giftId == 0 ? 1 : 0]));
        return list;
    }

    private static Account owner(Call c) throws ApiError {
        c.account();
        Account host = c.store.accounts.get((int) c.number("uid", 0));
        if (host == null) throw new ApiError(LoginApi.BAD_INPUT, "This user does not exist");
        return host;
    }

    /** A gallery gift as the host's week has it (the client's GiftItemVo; GiftDetailVo adds its ranking). */
    private static Map<String, Object> galleryGift(Call c, Account host, Store.GiftItem g, long start, boolean detail) throws ApiError {
        List<Map.Entry<Integer, long[]>> sup = supporters(c.store, host.uid, g.id, start);
        long got = 0;
        for (Map.Entry<Integer, long[]> e : sup) got += e.getValue()[0];
        boolean lit = got >= GALLERY_TARGET;
        Account top = lit ? c.store.accounts.get(sup.get(0).getKey()) : null;
        Map<String, Object> m = Json.obj("giftId", g.id, "giftName", g.name, "giftIcon", giftIcon(c, g), "price", g.worth,
            "unlockStatus", lit, "unlockCount", detail ? GALLERY_TARGET : Math.min(got, GALLERY_TARGET), "targetCount", GALLERY_TARGET,
            "sponsorUid", top == null ? 0 : top.uid, "sponsorAvatar", top == null ? null : top.avatar,
            "sponsorNickname", top == null ? null : top.nickName);
        if (detail) {
            Account me = c.account();
            long mine = 0;
            List<Object> ranking = new ArrayList<>();
            for (Map.Entry<Integer, long[]> e : sup) {
                Account u = c.store.accounts.get(e.getKey());
                if (u.uid == me.uid) mine = e.getValue()[0];
                ranking.add(Json.obj("uid", u.uid, "nickname", u.nickName, "avatar", u.avatar, "sendCount", e.getValue()[0],
                    "sendAmount", e.getValue()[1], "country", u.country, "giftCount", e.getValue()[0], "ranking", ranking.size() + 1,
                    "labels", new ArrayList<>()));
            }
            long topCount = sup.isEmpty() ? 0 : sup.get(0).getValue()[0];
            m.put("sponsorSendCount", top == null ? 0 : topCount);
            m.put("topSupporters", new ArrayList<>(ranking.subList(0, Math.min(3, ranking.size()))));
            m.put("supportRanking", ranking);
            m.put("currentPeriodStartTime", start / 1000);
            m.put("currentPeriodEndTime", week(start)[1] / 1000);
            m.put("periodNo", start / (7 * 86_400_000L));
            m.put("ownerName", host.nickName);
            // What the caller would have to give to lead the gift's ranking.
            m.put("oneClickSponsorCount", Math.max(1, topCount + 1 - mine));
            m.put("currentCount", got);
        }
        return m;
    }

    /** How many of the gallery's gifts the host has lit this week. */
    private static int lit(Call c, Account host, long start) throws ApiError {
        int n = 0;
        for (Store.GiftItem g : c.store.giftCatalogue) if (Boolean.TRUE.equals(galleryGift(c, host, g, start, false).get("unlockStatus"))) n++;
        return n;
    }

    private static Object galleryPanel(Call c) throws ApiError {
        Account host = owner(c);
        long[] w = week(System.currentTimeMillis());
        List<String> names = new ArrayList<>();
        for (Store.GiftItem g : c.store.giftCatalogue) if (!names.contains(g.category)) names.add(g.category);
        List<Object> categories = new ArrayList<>();
        for (String name : names) {
            List<Object> gifts = new ArrayList<>();
            int lit = 0;
            for (Store.GiftItem g : c.store.giftCatalogue) {
                if (!g.category.equals(name)) continue;
                Map<String, Object> item = galleryGift(c, host, g, w[0], false);
                if (Boolean.TRUE.equals(item.get("unlockStatus"))) lit++;
                gifts.add(item);
            }
            categories.add(Json.obj("type", categories.size() + 1, "typeName", name, "unlockedCount", lit, "totalCount", gifts.size(), "gifts", gifts));
        }
        return Json.obj("ownerName", host.nickName, "periodEndTime", w[1] / 1000, "countDown", (w[1] - System.currentTimeMillis()) / 1000,
            "unlockedCount", lit(c, host, w[0]), "totalCount", c.store.giftCatalogue.size(), "giftCategories", categories);
    }

    private static Map<String, Object> rewards(Call c) {
        String badge = c.base() + "files/ph/gallery-badge.png";
        return Json.obj("badgeLightDays", CHALLENGE_REWARD_DAYS, "tagLight", c.base() + "files/ph/gallery-tag.png", "badgeGrey", badge,
            "badgeLight", badge, "tagLightDays", CHALLENGE_REWARD_DAYS, "tagId", 1);
    }

    /** The week's challenge: light every gift of the gallery; who gave the host most toward it. */
    private static Object challenge(Call c) throws ApiError {
        Account host = owner(c);
        long start = week(System.currentTimeMillis())[0];
        List<Object> ranking = new ArrayList<>();
        for (Map.Entry<Integer, long[]> e : supporters(c.store, host.uid, 0, start)) {
            Account u = c.store.accounts.get(e.getKey());
            ranking.add(Json.obj("ranking", ranking.size() + 1, "uid", u.uid, "avatar", u.avatar, "nickname", u.nickName,
                "country", u.country, "vipLevel", 0, "vipLevelPic", "", "wealthLevel", 0, "charmLevel", 0,
                "giftCount", e.getValue()[0], "diamondAmount", e.getValue()[1], "labels", new ArrayList<>()));
        }
        return Json.obj("unlockedCount", lit(c, host, start), "totalCount", c.store.giftCatalogue.size(), "rewards", rewards(c),
            "supportRanking", ranking);
    }

    /** The weeks in which the host lit the whole gallery, the latest first, with their top three supporters. */
    private static Object challengeHistory(Call c) throws ApiError {
        Account host = owner(c);
        java.util.TreeSet<Long> weeks = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        for (Store.GiftRecord g : c.store.gifts) if (g.toUid == host.uid) weeks.add(week(g.time)[0]);
        List<Object> records = new ArrayList<>();
        for (long start : weeks) {
            if (lit(c, host, start) < c.store.giftCatalogue.size()) continue;
            long done = 0;
            for (Store.GiftItem g : c.store.giftCatalogue) {
                int n = 0;
                for (Store.GiftRecord r : c.store.gifts) {
                    if (r.toUid == host.uid && r.giftId == g.id && week(r.time)[0] == start && (n += r.count) >= GALLERY_TARGET) {
                        done = Math.max(done, r.time);
                        break;
                    }
                }
            }
            List<Object> top = new ArrayList<>();
            for (Map.Entry<Integer, long[]> e : supporters(c.store, host.uid, 0, start)) {
                if (top.size() == 3) break;
                Account u = c.store.accounts.get(e.getKey());
                top.add(Json.obj("ranking", top.size() + 1, "uid", u.uid, "avatar", u.avatar, "nickname", u.nickName, "amount", e.getValue()[1]));
            }
            records.add(Json.obj("periodNo", start / (7 * 86_400_000L), "completionTime", done / 1000, "topSupporters", top, "rewards", rewards(c)));
        }
        return Json.obj("totalCompleted", records.size(), "records", records);
    }

    /** Buys the mystery man (an id of its own, kept in the settings' section) for the package's diamonds. */
    private static Object buyMystery(Call c) throws ApiError {
        Account a = c.account();
        if (c.number("purchaseDays", 0) != MYSTERY_DAYS || c.number("purchaseAmount", 0) != MYSTERY_PRICE) {
            throw new ApiError(LoginApi.BAD_INPUT, "This package is no longer available");
        }
        if (a.diamond < MYSTERY_PRICE) throw new ApiError(RECHARGE, "Insufficient balance");
        a.diamond -= MYSTERY_PRICE;
        c.store.mysteryIds.putIfAbsent(a.uid, 100000 + c.store.random.nextInt(900000));
        return null;
    }

    /** The account's mystery man as the viewer sees it in the room (the client's MysteryManSimpleInfo); null when it shows as itself. */
    static Map<String, Object> mystery(Store s, int uid, int viewer, int roomId) {
        Integer id = s.mysteryIds.get(uid);
        if (id == null || SettingsApi.flag(s, uid, 10) != 1 || s.mysteryRevealed.contains(uid + "|" + roomId)) return null;
        List<Object> curious = new ArrayList<>();
        boolean mine = false;
        for (int u : s.mysteryCurious.getOrDefault(uid, List.of())) {
            Account a = s.accounts.get(u);
            curious.add(Json.obj("avatar", a.avatar, "nickName", a.nickName, "uid", a.uid));
            mine |= u == viewer;
        }
        return Json.obj("mysteryId", String.valueOf(id), "avatarUrl", "", "headFrameUrl", "", "nicknameColor", "#FFFFFF",
            "bubbleBox", "", "colorValue", "", "medal", "", "chatRoomBackgroundUrl", "", "curious", mine, "curiousList", curious);
    }

    /** The text sticker "id" of the catalogue. */
    private static int textSticker(Call c) throws ApiError {
        int id = (int) c.number("id", 0);
        if (id < 1 || id > TEXT_STICKERS) throw new ApiError(LoginApi.BAD_INPUT, "This sticker is no longer available");
        return id;
    }

    /** A sticker's place on the screen, as a share of its width or height (-1: none given). */
    private static double place(Call c, String name) throws ApiError {
        try {
            return c.str(name).isEmpty() ? -1 : Double.parseDouble(c.str(name));
        } catch (NumberFormatException e) {
            throw new ApiError(LoginApi.BAD_INPUT, name + " must be a number");
        }
    }

    /** The host (or an admin) puts a text sticker with its words on the room's screen ("status" 1) or takes it off (0); the room sees it. */
    private static Object placeSticker(Call c) throws ApiError {
        Room r = HostApi.managed(c);
        int id = textSticker(c);
        int status = (int) c.number("status", 1);
        Map<String, Object> sticker = Json.obj("id", id, "picture", c.base() + "files/ph/sticker-" + id + ".png", "category", c.number("type", 0),
            "status", status, "content", c.str("content"), "locationX", place(c, "locationX"), "locationY", place(c, "locationY"));
        if (status == 1) c.store.roomStickers.put(r.roomId, sticker); else c.store.roomStickers.remove(r.roomId);
        notice(r, 69, sticker);
        return null;
    }

    /** The account wants to know who the room's mystery man with this id is (once); the mystery man's card lists who asked. */
    private static Object curious(Call c) throws ApiError {
        Account a = c.account();
        Room r = RoomApi.room(c);
        for (Map.Entry<Integer, Integer> m : c.store.mysteryIds.entrySet()) {
            if (m.getValue() != c.number("mysteryId", 0) || !r.viewers.contains(m.getKey()) || mystery(c.store, m.getKey(), a.uid, r.roomId) == null) continue;
            List<Integer> asked = c.store.mysteryCurious.computeIfAbsent(m.getKey(), k -> new ArrayList<>());
            if (asked.contains(a.uid)) throw new ApiError(LoginApi.BAD_INPUT, "You have already asked");
            asked.add(a.uid);
            return null;
        }
        throw new ApiError(LoginApi.BAD_INPUT, "This mystery man is not in the room");
    }

    /** The mystery man shows who he is in the room: everyone there sees his name (the client's MysteriousRevealEvent). */
    private static Object reveal(Call c) throws ApiError {
        Account a = c.account();
        Room r = RoomApi.room(c);
        Map<String, Object> info = mystery(c.store, a.uid, a.uid, r.roomId);
        if (info == null) throw new ApiError(LoginApi.BAD_INPUT, "You are not a mystery man here");
        c.store.mysteryRevealed.add(a.uid + "|" + r.roomId);
        notice(r, 530, Json.obj("roomId", r.roomId, "uid", a.uid, "multiBackground", r.background, "nickName", a.nickName, "avatar", a.avatar,
            "headFrame", "", "mysteryManSimpleInfo", info));
        return null;
    }

    /** Tells the room's viewers that its host ended the live (the client's LiveFinishEvent). */
    static void liveEnded(Store s, Room r) {
        Account host = s.accounts.get(r.hostUid);
        notice(r, 8, Json.obj("roomId", r.roomId, "anchorUid", host.uid, "anchorNickName", host.nickName, "anchorAvatar", host.avatar,
            "background", r.background, "audienceNum", r.viewers.size(), "isFollow", false));
    }

    /** Sends a room notice (the client's ChatRoomNoticeMsg of the given type) to the room's chat room. */
    static void notice(Room r, int type, Map<String, Object> data) {
        LocalImServer.send(ChatApi.SERVER_SENDER, Conversation.ConversationType.CHATROOM, String.valueOf(r.roomId),
            "RX:ChatRoomNoticeMsg", Json.write(Json.obj("type", type, "data", Json.write(data))));
    }

    private static long number(Call c, String name, long min, long max, String what) throws ApiError {
        long n;
        try {
            n = c.number(name, 0);
        } catch (ApiError e) {
            n = 0;
        }
        if (n < min || n > max) throw new ApiError(LoginApi.BAD_INPUT, what + " must be from " + min + " to " + max);
        return n;
    }

    /** Takes the packet's diamonds from the sender, splits them at random into its shares and tells the room. */
    private static Object sendRedPacket(Call c) throws ApiError {
        Account from = c.account();
        Room r = RoomApi.room(c);
        int type = (int) c.number("type", 0);
        int num = type == 0 ? (int) number(c, "num", PACKET_NUM_MIN, PACKET_NUM_MAX, "The number of red packets") : 1;
        long money = number(c, "money", PACKET_MONEY_MIN, PACKET_MONEY_MAX, "The diamonds");
        Account to = type == 0 ? null : c.store.accounts.get((int) c.number("exclusiveUid", 0));
        if (type != 0 && (to == null || to.uid == from.uid)) throw new ApiError(LoginApi.BAD_INPUT, "Choose who receives the red packet");
        if (money < num) throw new ApiError(LoginApi.BAD_INPUT, "Each red packet needs at least one diamond");
        if (from.diamond < money) throw new ApiError(RECHARGE, "Insufficient balance");
        from.diamond -= money;
        // Each share gets one diamond, the rest falls at random.
        long[] cuts = new long[num];
        for (int i = 0; i < num; i++) cuts[i] = 1;
        for (long left = money - num; left > 0; left--) cuts[c.store.random.nextInt(num)]++;
        List<Long> shares = new ArrayList<>();
        for (long s : cuts) shares.add(s);
        long now = System.currentTimeMillis();
        RedPacket p = new RedPacket(c.store.redPackets.size() + 1, r.roomId, from.uid, type, to == null ? 0 : to.uid, money,
            shares, now, now + PACKET_MINUTES * 60_000L);
        c.store.redPackets.put(p.id, p);
        notice(r, 87, Json.obj("sendUid", from.uid, "sendAvatar", from.avatar, "sendNickName", from.nickName,
            "exclusiveUid", p.exclusiveUid, "exclusiveName", to == null ? "" : to.nickName, "category", type,
            "money", String.valueOf(money), "num", num, "highLevel", money >= PACKET_FLOAT, "redPacketId", p.id,
            "reminderTime", PACKET_MINUTES * 60, "roomId", r.roomId));
        return null;
    }

    /** The packet; once its time is up, the shares nobody grabbed go back to the sender. */
    private static RedPacket packet(Call c) throws ApiError {
        RedPacket p = c.store.redPackets.get((int) c.number("redPacketId", 0));
        if (p == null) throw new ApiError(LoginApi.BAD_INPUT, "This red packet does not exist");
        if (!p.settled && System.currentTimeMillis() > p.expires) {
            p.settled = true;
            for (int i = p.grabs.size(); i < p.shares.size(); i++) c.store.accounts.get(p.fromUid).diamond += p.shares.get(i);
        }
        return p;
    }

    private static long[] grabOf(RedPacket p, int uid) {
        for (long[] g : p.grabs) if (g[0] == uid) return g;
        return null;
    }

    /** The account grabs the packet's next share, in diamonds. */
    private static Object grab(Call c) throws ApiError {
        Account a = c.account();
        RedPacket p = packet(c);
        if (p.settled) throw new ApiError(LoginApi.BAD_INPUT, "This red packet has expired");
        if (p.exclusiveUid != 0 && p.exclusiveUid != a.uid) throw new ApiError(LoginApi.NOT_ALLOWED, "This red packet is not for you");
        if (grabOf(p, a.uid) != null) throw new ApiError(LoginApi.BAD_INPUT, "You have already grabbed this red packet");
        if (p.grabs.size() == p.shares.size()) throw new ApiError(LoginApi.BAD_INPUT, "All red packets have been grabbed");
        long share = p.shares.get(p.grabs.size());
        a.diamond += share;
        p.grabs.add(new long[]{a.uid, share, System.currentTimeMillis() / 1000});
        Room r = c.store.rooms.get(p.roomId);
        if (p.grabs.size() == p.shares.size() && r != null) notice(r, 88, Json.obj("redPacketId", p.id, "roomId", p.roomId, "status", -1));
        return null;
    }

    /** The packet as the account sees it (the client's RedPkgDetailStatus). */
    private static Object packetStatus(Call c) throws ApiError {
        Account a = c.account();
        RedPacket p = packet(c);
        Account from = c.store.accounts.get(p.fromUid);
        Account to = c.store.accounts.get(p.exclusiveUid);
        return Json.obj("receive", grabOf(p, a.uid) != null, "valid", !p.settled, "highLevel", p.money >= PACKET_FLOAT,
            "collectAll", p.grabs.size() == p.shares.size(), "avatar", from.avatar, "nickName", from.nickName,
            "uid", String.valueOf(from.uid), "redPacketId", p.id, "sum", String.valueOf(p.money),
            "timeRemaining", Math.max(0, (p.expires - System.currentTimeMillis()) / 1000), "type", p.type,
            "exclusiveUid", p.exclusiveUid, "exclusiveInfo", to == null ? null : Json.obj("avatar", to.avatar,
                "nickName", to.nickName, "uid", String.valueOf(to.uid), "headFrameUrl", "", "gender", String.valueOf(to.gender),
                "labelList", new ArrayList<>()));
    }

    /** One row of a packet list (the client's RedPkgDetailRecordInfo); payType 6 is diamonds. */
    private static Map<String, Object> row(Account u, long time, long amount, RedPacket p) {
        return Json.obj("avatar", u.avatar, "nickName", u.nickName, "uid", String.valueOf(u.uid), "createTime", time,
            "amount", String.valueOf(amount), "payType", 6, "type", p.type, "redPacketNum", p.shares.size(),
            "receiveNum", p.grabs.size());
    }

    /** Who sent the packet, what the account got from it and every grab (the client's RedPkgDetailInfo). */
    private static Object packetInfo(Call c) throws ApiError {
        Account a = c.account();
        RedPacket p = packet(c);
        Account from = c.store.accounts.get(p.fromUid);
        long[] mine = grabOf(p, a.uid);
        List<Object> grabs = new ArrayList<>();
        for (long[] g : p.grabs) grabs.add(row(c.store.accounts.get((int) g[0]), g[2], g[1], p));
        return Json.obj("avatar", from.avatar, "nickName", from.nickName, "uid", String.valueOf(from.uid),
            "numDetail", String.valueOf(p.grabs.size()), "airDropNum", String.valueOf(p.shares.size()),
            "pay", String.valueOf(mine == null ? 0 : mine[1]), "highLevel", p.money >= PACKET_FLOAT, "redPacketDetails", grabs);
    }

    /** The account's packets, newest first: grabbed (action 0) or sent (action 1), with their sums. */
    private static Object packetRecord(Call c) throws ApiError {
        Account a = c.account();
        boolean sent = c.number("action", 0) == 1;
        List<Object> rows = new ArrayList<>();
        long sum = 0;
        List<RedPacket> packets = new ArrayList<>(c.store.redPackets.values());
        for (int i = packets.size() - 1; i >= 0; i--) {
            RedPacket p = packets.get(i);
            long[] mine = grabOf(p, a.uid);
            if (sent && p.fromUid == a.uid) {
                rows.add(row(a, p.time / 1000, p.money, p));
                sum += p.money;
            } else if (!sent && mine != null) {
                rows.add(row(c.store.accounts.get(p.fromUid), mine[2], mine[1], p));
                sum += mine[1];
            }
        }
        int size = (int) Math.max(1, c.number("size", 20));
        int from = (int) Math.max(0, (c.number("page", 1) - 1) * size);
        return Json.obj("avatar", a.avatar, "nickName", a.nickName, "uid", String.valueOf(a.uid), "sumDiamond", String.valueOf(sum),
            "sumGold", "0", "redPacketRecordDetails", new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
    }
}
