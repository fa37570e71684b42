// Stand-in for the app's API server: what the main screen's tabs show (the live and party rooms
// hosts have open, by country and by the hosts one follows; online and popular users; room labels,
// banners; moments and stories are MomentApi's, the welcome pop-ups' checks WalletApi's), search,
// rankings of users and families computed from the gifts given, and the game center with the games an operator published
// (a game's page is the plain stand-in page of SystemApi, no game engine). Labels and banners are
// kept by no one here, so those lists are empty.
package stubs.api;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.api.ApiServer.ApiError;
import stubs.api.ApiServer.Call;
import stubs.api.Store.Account;
import stubs.api.Store.Family;
import stubs.api.Store.Game;
import stubs.api.Store.GiftRecord;
import stubs.api.Store.Room;

/**
 * Binds each route in register to a handler that reads its query through Call, mostly requires the
 * caller's account, and builds JSON maps from the shared Store. Room lists come from rooms,
 * ordered by heat (diamonds gifted since the room went on air), then audience size, then latest
 * start. page then cuts any list into 1-based pages, 20 items by default, so page 2 of a 45-item
 * list gives items 21 to 40.
 */
final class HomeApi {

    /** An online user is one whose app reported in within this many seconds. */
    static final long ONLINE_SECONDS = 5 * 60;

    private HomeApi() {
    }

    static void register() {
        ApiServer.on("GET", "api/chat/newHome/followLiveList", c -> page(c, rooms(c, true, true), "pageNo", "pageSize"));
        ApiServer.on("GET", "api/chat/room/followAnchorList", c -> page(c, rooms(c, false, true), "pageNo", "pageSize"));
        ApiServer.on("GET", "api/chat/newHome/liveDiscovery", c -> page(c, rooms(c, false, false), "pageNo", "pageSize"));
        ApiServer.on("GET", "api/chat/newHome/newSlideLiveList", HomeApi::slideList);
        ApiServer.on("GET", "api/chat/newHome/partyDiscovery", c -> page(c, rooms(c, true, false), "pageNo", "pageSize"));
        ApiServer.on("GET", "api/chat/room/liveAnchorListRecommend", c -> rooms(c, false, false));
        ApiServer.on("GET", "api/chat/newHome/top5CountryStats", HomeApi::countries);
        ApiServer.on("GET", "api/chat/newHome/countryRooms", c -> {
            String country = c.str("countryId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : rooms(c, "party".equals(c.str("roomType")), false)) {
                if (country.isEmpty() || country.equals(r.get("nationFlag"))) list.add(r);
            }
            return page(c, list, "pageNo", "pageSize");
        });
        // No PK battles are kept here: the PK lists are empty and a room is in none.
        ApiServer.on("GET", "api/chat/newHome/pkLiveList", c -> new ArrayList<>());
        ApiServer.on("GET", "api/chat/newHome/pkSlideList", c -> new ArrayList<>());
        ApiServer.on("GET", "api/chat/newHome/checkPkRoom", c -> {
            Room r = c.store.rooms.get((int) c.number("roomId", 0));
            return Json.obj("pking", false, "endRoom", r == null || !r.live);
        });
        ApiServer.on("GET", "api/user/homePage/onlineUser", HomeApi::onlineUsers);
        ApiServer.on("GET", "api/user/homePage/popular", HomeApi::popular);
        ApiServer.on("GET", "api/chat/room/searchUserPaging", HomeApi::search);
        ApiServer.on("GET", "api/user/rank/list", HomeApi::ranking);
        ApiServer.on("GET", "api/user/family/familyRankingList", HomeApi::familyRanking);
        ApiServer.on("GET", "api/user/rank/topInfo", c -> Json.obj("wealthAvatar", topAvatar(c, 1), "charmAvatar", topAvatar(c, 2),
            "liveAvatar", topAvatar(c, 3)));
        ApiServer.on("POST", "stub/operator/publishGame", HomeApi::publishGame);
        ApiServer.on("GET", "api/game/gameCenter/getGameList", c -> gameCenter(c, true));
        ApiServer.on("GET", "api/game/gameCenter/getGameCenterMainPage", c -> gameCenter(c, false));
        ApiServer.on("GET", "api/game/common/getBasicInfo", c -> {
            c.account();
            Game g = game(c, c.str("gameIdentifier"));
            return Json.obj("gameIdentifier", g.type, "gameUrl", c.base() + "h5/" + g.type, "gameId", g.type, "status", "1");
        });
        // The games a room offers (its more panel and its game banner): the published ones.
        ApiServer.on("GET", "api/game/banner/getAllGameList", c -> roomGames(c, "gameName"));
        ApiServer.on("GET", "api/game/banner/getBannerList", c -> {
            List<Object> games = roomGames(c, null);
            return Json.obj("boolDisplay", !games.isEmpty(), "gameList", games);
        });
        ApiServer.on("GET", "api/chat/live/labelList", c -> new ArrayList<>());
        ApiServer.on("POST", "api/chat/banner/getBannerList", c -> new ArrayList<>());
    }

    /** Diamonds given in the room while it was on air: its heat. */
    static long heat(Store s, Room r) {
        long n = 0;
        for (GiftRecord g : s.gifts) if (g.roomId == r.roomId && g.time >= r.startedAt) n += g.diamonds;
        return n;
    }

    /** A party room is a voice room (the create layer's party kind); every other room is a live. */
    static boolean isParty(Room r) {
        return r.type == 3 || r.voiceVideoType == 2;
    }

    /** The rooms a viewer swipes through from the tapped one ("roomId"): it first, then the others of its kind ("roomType"). */
    private static Object slideList(Call c) throws ApiError {
        List<Map<String, Object>> list = rooms(c, "party".equals(c.str("roomType")), false);
        long tapped = c.number("roomId", 0);
        list.sort(Comparator.comparingInt(r -> ((Number) r.get("roomId")).longValue() == tapped ? 0 : 1));
        return page(c, list, "pageNo", "pageSize");
    }

    /** The rooms on air of one kind (only those whose host the user follows), hottest first, as the client's LiveRoom. */
    static List<Map<String, Object>> rooms(Call c, boolean party, boolean followedOnly) throws ApiError {
        Account me = c.account();
        Store s = c.store;
        List<Room> open = new ArrayList<>();
        for (Room r : s.rooms.values()) {
            if (r.live && isParty(r) == party && (!followedOnly || s.follows.contains(me.uid + "|" + r.hostUid))) open.add(r);
        }
        open.sort(Comparator.comparingLong((Room r) -> -heat(s, r)).thenComparingInt(r -> -r.viewers.size())
            .thenComparingLong(r -> -r.startedAt));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Room r : open) list.add(liveRoom(s, r));
        return list;
    }

    static Map<String, Object> liveRoom(Store s, Room r) {
        Account host = s.accounts.get(r.hostUid);
        return Json.obj("uid", host.uid, "nickName", host.nickName, "avatar", host.avatar, "nationFlag", host.country,
            "title", r.title, "background", r.background, "audienceNum", r.viewers.size(), "roomId", r.roomId,
            "themeType", r.themeType, "streamId", r.streamId, "heatNum", heat(s, r), "boolLive", r.live, "boolHot", false,
            "partyRoomMicType", r.partyRoomMicType, "roomType", r.type, "passwordStatus", r.password.isEmpty() ? 0 : 1,
            "voiceVideoType", r.voiceVideoType, "micAvatarList", new ArrayList<>());
    }

    /** The room an account has on air, or null. */
    static Room liveRoomOf(Store s, int uid) {
        for (Room r : s.rooms.values()) if (r.hostUid == uid && r.live) return r;
        return null;
    }

    static List<Map<String, Object>> page(Call c, List<Map<String, Object>> list, String pageKey, String sizeKey) throws ApiError {
        int size = (int) Math.max(1, c.number(sizeKey, 20));
        int from = (int) Math.max(0, (c.number(pageKey, 1) - 1) * size);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    /** The five countries with the most rooms of the kind on air, and the hottest of those rooms. */
    private static Object countries(Call c) throws ApiError {
        List<Map<String, Object>> open = rooms(c, "party".equals(c.str("roomType")), false);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> r : open) counts.merge((String) r.get("nationFlag"), 1, Integer::sum);
        List<Map<String, Object>> countries = new ArrayList<>();
        counts.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).limit(5).forEach(e -> countries.add(
            Json.obj("sid", e.getKey(), "nationFlag", e.getKey(), "countryName", e.getKey(), "countryPic", e.getKey(),
                "num", e.getValue(), "selected", false)));
        return Json.obj("countries", countries, "topRooms", open.subList(0, Math.min(5, open.size())));
    }

    private static boolean online(Account a) {
        return System.currentTimeMillis() / 1000 - a.lastOnline <= ONLINE_SECONDS;
    }

    /** Other users whose app reported in lately, newest first. */
    private static Object onlineUsers(Call c) throws ApiError {
        Account me = c.account();
        List<Account> users = new ArrayList<>();
        for (Account a : c.store.accounts.values()) if (a != me && !a.tourist && online(a)) users.add(a);
        users.sort(Comparator.comparingLong(a -> -a.lastOnline));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Account a : users) {
            list.add(Json.obj("uid", a.uid, "nationPic", a.country, "nickName", a.nickName, "avatar", a.avatar,
                "iconShow", liveRoomOf(c.store, a.uid) != null, "labelList", new ArrayList<>()));
        }
        return page(c, list, "page", "size");
    }

    /** Registered users by the diamonds they received, then by fans; one on air comes with the room (status 2). */
    private static Object popular(Call c) throws ApiError {
        c.account();
        Store s = c.store;
        List<Account> users = new ArrayList<>();
        for (Account a : s.accounts.values()) if (!a.tourist) users.add(a);
        users.sort(Comparator.comparingLong((Account a) -> -received(s, a.uid, 0)).thenComparingInt(a -> -s.fansOf(a.uid)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Account a : users) {
            Room r = liveRoomOf(s, a.uid);
            Map<String, Object> m = Json.obj("uid", a.uid, "nationPic", a.country, "nickName", a.nickName, "avatar", a.avatar,
                "status", r == null ? (online(a) ? 1 : 0) : 2, "heatNum", received(s, a.uid, 0), "labelList", new ArrayList<>());
            if (r != null) {
                m.putAll(Json.obj("title", r.title, "background", r.background, "streamId", r.streamId, "roomId", r.roomId,
                    "roomType", r.type));
            }
            list.add(m);
        }
        return page(c, list, "page", "size");
    }

    private static long received(Store s, int uid, long since) {
        long n = 0;
        for (GiftRecord g : s.gifts) if (g.toUid == uid && g.time >= since) n += g.diamonds;
        return n;
    }

    /** Users whose id is the keyword or whose nickname holds it (any case), with their room when on air. */
    private static Object search(Call c) throws ApiError {
        // With a "roomId" it is the room settings' search for users to make admins.
        if (c.number("roomId", 0) != 0) return HostApi.searchRoomUsers(c);
        c.account();
        String key = c.str("uidOrName").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> list = new ArrayList<>();
        if (key.isEmpty()) return list;
        for (Account a : c.store.accounts.values()) {
            if (a.tourist && !String.valueOf(a.uid).equals(key)) continue;
            if (!String.valueOf(a.uid).equals(key) && !a.nickName.toLowerCase(Locale.ROOT).contains(key)) continue;
            Room r = liveRoomOf(c.store, a.uid);
            Map<String, Object> m = r != null ? liveRoom(c.store, r)
                : Json.obj("uid", a.uid, "nickName", a.nickName, "avatar", a.avatar, "nationFlag", a.country, "boolLive", false);
            list.add(m);
        }
        return page(c, list, "page", "size");
    }

    /** Epoch ms where the period starts: 1 today, 2 this week (from Monday), 3 all time. */
    private static long periodStart(long timeType) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        if (timeType == 1) return today.atStartOfDay(zone).toInstant().toEpochMilli();
        if (timeType == 2) return today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay(zone).toInstant().toEpochMilli();
        return 0;
    }

    /**
     * Diamonds per user in the period: 1 (wealth) given, 2 (charm) received, 3 (live) received in
     * the user's own room; the biggest first.
     */
    private static List<Map.Entry<Integer, Long>> ranked(Store s, long rankingType, long timeType) {
        long since = periodStart(timeType);
        Map<Integer, Long> sums = new LinkedHashMap<>();
        for (GiftRecord g : s.gifts) {
            if (g.time < since) continue;
            if (rankingType == 1) {
                sums.merge(g.fromUid, g.diamonds, Long::sum);
            } else if (rankingType == 2) {
                sums.merge(g.toUid, g.diamonds, Long::sum);
            } else {
                Room r = s.rooms.get(g.roomId);
                if (r != null && r.hostUid == g.toUid) sums.merge(g.toUid, g.diamonds, Long::sum);
            }
        }
        List<Map.Entry<Integer, Long>> list = new ArrayList<>(sums.entrySet());
        list.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        return list;
    }

    private static String topAvatar(Call c, long rankingType) throws ApiError {
        c.account();
        List<Map.Entry<Integer, Long>> list = ranked(c.store, rankingType, 1);
        return list.isEmpty() ? "" : c.store.accounts.get(list.get(0).getKey()).avatar;
    }

    /** The client's RankingListResponse: the ranked users and where the asking user stands. */
    private static Object ranking(Call c) throws ApiError {
        Account me = c.account();
        Store s = c.store;
        List<Map.Entry<Integer, Long>> ranked = ranked(s, c.number("rankingType", 1), c.number("timeType", 1));
        List<Map<String, Object>> items = new ArrayList<>();
        int myRank = 0;
        long mine = 0;
        long above = 0;
        for (Map.Entry<Integer, Long> e : ranked) {
            Account a = s.accounts.get(e.getKey());
            if (a.uid == me.uid) {
                myRank = items.size() + 1;
                mine = e.getValue();
                above = items.isEmpty() ? e.getValue() : ranked.get(items.size() - 1).getValue();
            }
            Room r = liveRoomOf(s, a.uid);
            items.add(Json.obj("uid", a.uid, "nickName", a.nickName, "nationFlag", a.country, "avatar", a.avatar,
                "boolLive", r != null, "diamondNum", e.getValue(), "levelIcon", "", "boolFollow", s.follows.contains(me.uid + "|" + a.uid),
                "streamId", r == null ? "" : r.streamId, "roomId", r == null ? 0 : r.roomId, "roomType", r == null ? 0 : r.type,
                "labelList", new ArrayList<>(), "familyName", "", "familyIcon", "", "familyLabelIcon", ""));
        }
        return Json.obj("nickName", me.nickName, "avatar", me.avatar, "nationFlag", me.country, "diamondNum", mine,
            "levelIcon", "", "rank", myRank, "diffValue", myRank > 1 ? above - mine : 0, "labelList", new ArrayList<>(),
            "rankList", items, "familyRankingList", new ArrayList<>());
    }

    /**
     * The client's RankingListResponse of families: each family by its firepower in the period
     * ("type" 1 today, 2 this month, 3 all time), its top three members, and the asking user's family.
     */
    private static Object familyRanking(Call c) throws ApiError {
        Account me = c.account();
        Store s = c.store;
        long type = c.number("type", 1);
        long since = type == 2 ? LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() : periodStart(type);
        Comparator<Map<String, Object>> most = (x, y) -> Long.compare((Long) y.get("firePowerNum"), (Long) x.get("firePowerNum"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Family f : s.families.values()) {
            List<Map<String, Object>> members = new ArrayList<>();
            long sum = 0;
            for (int uid : f.roles.keySet()) {
                Account a = s.accounts.get(uid);
                long n = FamilyApi.firepower(s, uid, since);
                sum += n;
                members.add(Json.obj("uid", uid, "nickName", a.nickName, "avatar", a.avatar, "firePowerNum", n, "avatarFrame", "",
                    "labelList", new ArrayList<>()));
            }
            members.sort(most);
            items.add(Json.obj("familyId", f.id, "familyName", f.name, "familyIcon", f.icon, "familyLabelIcon", "", "firePowerNum", sum,
                "familyFirepowerAllNum", sum, "topThreeVoList", new ArrayList<>(members.subList(0, Math.min(3, members.size())))));
        }
        items.sort(most);
        Family mine = s.familyOf(me.uid);
        Map<String, Object> vo = null;
        for (int i = 0; mine != null && i < items.size(); i++) {
            Map<String, Object> f = items.get(i);
            if ((Integer) f.get("familyId") == mine.id) vo = Json.obj("uid", me.uid, "familyId", mine.id, "familyName", mine.name,
                "familyIcon", mine.icon, "onRank", i + 1, "familyFirepowerAllNum", f.get("familyFirepowerAllNum"), "familyLabelIcon", "");
        }
        return Json.obj("nickName", me.nickName, "avatar", me.avatar, "nationFlag", me.country, "levelIcon", "", "rankList", new ArrayList<>(),
            "familyRankingList", items, "userFamilyRankingInfoVo", vo);
    }

    /** An operator puts a game into the game center (gameType, gameName, groupName); bs_/yomi_/hotGame_ types are third-party games. */
    private static Object publishGame(Call c) throws ApiError {
        String type = c.str("gameType");
        if (type.isEmpty() || c.str("gameName").isEmpty()) throw new ApiError(LoginApi.BAD_INPUT, "gameType and gameName are required");
        Game g = new Game(type, c.str("gameName"), c.str("groupName").isEmpty() ? "Games" : c.str("groupName"), c.store.games.size());
        c.store.games.removeIf(o -> o.type.equals(type));
        c.store.games.add(g);
        return null;
    }

    private static Game game(Call c, String type) throws ApiError {
        for (Game g : c.store.games) if (g.type.equals(type)) return g;
        throw new ApiError(LoginApi.BAD_INPUT, "This game is not available");
    }

    private static Map<String, Object> gameItem(Call c, Game g) {
        String art = c.base() + "files/ph/game-" + g.type + ".png";
        return Json.obj("gameType", g.type, "gameName", g.name, "gameIcon", art, "gameFrame", "", "background", art,
            "labelIcon", null, "sort", g.sort);
    }

    /** The client's GameModel (or BannerGame, without a name) of each published game. */
    private static List<Object> roomGames(Call c, String nameKey) throws ApiError {
        c.account();
        List<Object> list = new ArrayList<>();
        for (Game g : c.store.games) {
            Map<String, Object> m = Json.obj("gameIdentifier", g.type, "iconUrl", gameItem(c, g).get("gameIcon"));
            if (nameKey != null) m.put(nameKey, g.name);
            list.add(m);
        }
        return list;
    }

    /** The game center: the user's balance, the published games (in their groups for the tab page) and its H5 pages. */
    private static Object gameCenter(Call c, boolean tabs) throws ApiError {
        Account me = c.account();
        List<Object> all = new ArrayList<>();
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Game g : c.store.games) {
            all.add(gameItem(c, g));
            groups.computeIfAbsent(g.group, k -> new ArrayList<>()).add(gameItem(c, g));
        }
        Map<String, Object> m = Json.obj("userInfo", Json.obj("nickName", me.nickName, "avatar", me.avatar, "balance", me.diamond),
            "gameList", all, "gameCenterRankUrl", c.base() + "h5/gameCenterRank", "gameTaskUrl", c.base() + "h5/gameTask",
            "canClaimTaskNum", 0);
        if (tabs) {
            List<Object> list = new ArrayList<>();
            groups.forEach((name, games) -> list.add(Json.obj("groupName", name, "gameList", games)));
            m.put("gameGroups", list);
            m.put("banners", new ArrayList<>());
        }
        return m;
    }
}
