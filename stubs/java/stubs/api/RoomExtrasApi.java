// Stand-in for the app's API server: the host's room extras (a room's vote, a VIP's go-hot, room
// backgrounds and chat room themes), answered from the rooms, gifts and balances in the Store; the
// room hears of a vote and a new background through the IM stand-in's chat room.
package stubs.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.api.ApiServer.ApiError;
import stubs.api.ApiServer.Call;
import stubs.api.Store.Account;
import stubs.api.Store.Background;
import stubs.api.Store.Room;
import stubs.api.Store.Vote;

final class RoomExtrasApi {

    /** The server's configuration: a vote's minutes to pick from, a challenge's target and float; rooms a VIP may put on top a day. */
    static final List<Integer> VOTE_MINUTES = List.of(5, 10, 20);
    static final int CHALLENGE_TARGET = 1000;
    static final int CHALLENGE_FLOAT = 100;
    static final int TOPS_A_DAY = 3;
    /** The heat a room put on top gets. */
    static final int TOP_FIREPOWER = 1000;

    /** The music library's kinds (the server's configuration); kind 0 lists every song. */
    static final List<String> MUSIC_TYPES = List.of("Pop", "Love songs", "Dance");

    private RoomExtrasApi() {
    }

    static void register() {
        ApiServer.on("POST", "admin/vip", c -> {
            Account a = c.store.accounts.get((int) c.number("uid", 0));
            if (a == null) throw new ApiError(LoginApi.BAD_INPUT, "This user does not exist");
            if (c.has("vip") && !Boolean.parseBoolean(c.str("vip"))) c.store.vips.remove(a.uid);
            else c.store.vips.add(a.uid);
            return null;
        });
        ApiServer.on("POST", "admin/music", c -> {
            int type = (int) c.number("type", 1);
            if (type < 1 || type > MUSIC_TYPES.size() || c.str("musicName").isEmpty()) throw new ApiError(LoginApi.BAD_INPUT, "A song needs a name and a kind");
            int id = c.store.songs.size() + 1;
            // The song's file: a silent MPEG frame header repeated (the player here plays nothing).
            byte[] data = new byte[4096];
            for (int i = 0; i + 3 < data.length; i += 417) {
                data[i] = (byte) 0xff;
                data[i + 1] = (byte) 0xfb;
                data[i + 2] = (byte) 0x90;
            }
            String key = "music/" + id + ".mp3";
            c.store.objects.put(key, new Store.StoredObject(data, "audio/mpeg"));
            c.store.songs.add(new Store.Song(id, type, c.str("musicName"), c.str("musicAuthor"), c.number("musicDuration", 180), key));
            return id;
        });
        ApiServer.on("GET", "api/chat/musicPlayer/musicLibType", c -> {
            c.account();
            List<Object> list = new ArrayList<>();
            for (int t = 1; t <= MUSIC_TYPES.size(); t++) {
                int n = 0;
                for (Store.Song s : c.store.songs) if (s.type == t) n++;
                list.add(Json.obj("type", t, "value", MUSIC_TYPES.get(t - 1), "checked", false, "startColor", "#FF7A45", "endColor", "#FF4D94", "count", n));
            }
            return list;
        });
        ApiServer.on("POST", "api/chat/musicPlayer/musicLibList", c -> {
            c.account();
            int type = (int) c.number("type", 0);
            String key = c.str("keyWord").toLowerCase();
            List<Object> found = new ArrayList<>();
            for (Store.Song s : c.store.songs) {
                if ((type == 0 || s.type == type) && (s.name.toLowerCase().contains(key) || s.author.toLowerCase().contains(key))) {
                    found.add(songRow(c, s));
                }
            }
            int size = (int) Math.max(1, c.number("size", 15));
            int from = (int) Math.max(0, (c.number("page", 1) - 1) * size);
            return new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
        });
        ApiServer.on("POST", "api/chat/musicPlayer/musicEnable", c -> {
            Account a = c.account();
            Room r = own(c, a);
            boolean on = c.number("type", 0) == 1;
            RoomApi.roomNotice(r, 513, Json.obj("roomUid", a.uid, "roomId", r.roomId, "enable", on));
            return null;
        });
        ApiServer.on("GET", "api/chat/vote/configInfo", c -> {
            c.account();
            return Json.obj("timeLimitList", VOTE_MINUTES, "challengeTarget", CHALLENGE_TARGET, "floatingValue", CHALLENGE_FLOAT);
        });
        ApiServer.on("POST", "api/chat/vote/startVote", RoomExtrasApi::startVote);
        ApiServer.on("POST", "api/chat/vote/endVote", RoomExtrasApi::endVote);
        ApiServer.on("GET", "api/chat/live/remainRoomNum", c -> {
            Account a = c.account();
            boolean vip = c.store.vips.contains(a.uid);
            return Json.obj("isVip", vip ? 1 : 0, "roomHotRight", vip ? 1 : 0, "num", vip ? TOPS_A_DAY - topsToday(c.store, a) : 0,
                "userNum", c.store.accounts.size(), "firepower", TOP_FIREPOWER);
        });
        ApiServer.on("POST", "api/chat/live/topLiveRoom", RoomExtrasApi::top);
        ApiServer.on("GET", "api/chat/image/backgroundList", RoomExtrasApi::backgrounds);
        ApiServer.on("GET", "api/chat/image/checkCustomBackgroundUpload", c -> c.store.vips.contains(c.account().uid));
        ApiServer.on("POST", "api/chat/image/buyImage", RoomExtrasApi::buyBackground);
        ApiServer.on("POST", "api/chat/image/setAsImage", c -> {
            Account a = c.account();
            Background b = background(c, a);
            if (!owns(c.store, a, b)) throw new ApiError(LoginApi.NOT_ALLOWED, "Buy this background first");
            return use(c, a, b);
        });
        ApiServer.on("POST", "api/chat/image/uploadImage", c -> {
            Account a = c.account();
            if (!c.store.vips.contains(a.uid)) throw new ApiError(LoginApi.NOT_ALLOWED, "Become a VIP to use your own background");
            String key = c.str("imgPath");
            if (key.isEmpty() || SystemApi.objectUrl(c.store, c.base(), key).equals(key)) throw new ApiError(LoginApi.BAD_INPUT, "Upload the picture first");
            c.store.backgrounds.add(new Background(c.store.nextBackgroundId++, a.uid, key, 0, 0, false));
            return null;
        });
        ApiServer.on("POST", "api/chat/image/deleteImage", c -> {
            Account a = c.account();
            Background b = background(c, a);
            if (b.owner != a.uid) throw new ApiError(LoginApi.NOT_ALLOWED, "Only your own backgrounds can be deleted");
            c.store.backgrounds.remove(b);
            c.store.backgroundInUse.remove(a.uid, b.id);
            return "";
        });
        ApiServer.on("GET", "api/chat/theme/themeList", c -> {
            Account a = c.account();
            return HostApi.themes(c.store, a, RoomApi.room(c).themeType);
        });
        ApiServer.on("POST", "api/chat/theme/buyTheme", RoomExtrasApi::buyTheme);
        ApiServer.on("POST", "api/chat/voice/switchTheme", c -> {
            Account a = c.account();
            Room r = own(c, a);
            String type = c.str("themeType");
            for (Map<?, ?> t : themes(c, a, r)) {
                if (!type.equals(t.get("themeType"))) continue;
                if (!(Boolean) t.get("have")) throw new ApiError(LoginApi.NOT_ALLOWED, "Buy this theme first");
                r.themeType = type;
                RoomApi.roomNotice(r, 75, Json.obj("themeType", type, "roomId", String.valueOf(r.roomId), "hostTakeController", false));
                return null;
            }
            throw new ApiError(LoginApi.BAD_INPUT, "No such theme");
        });
    }

    /** A song as the client's MusicListInfo row. */
    private static Map<String, Object> songRow(Call c, Store.Song s) {
        return Json.obj("id", s.id, "musicId", s.id, "musicName", s.name, "musicAuthor", s.author, "musicDuration", s.seconds,
            "musicUrl", SystemApi.objectUrl(c.store, c.base(), s.key), "addLocal", false, "boolCanReq", true, "avatar", "", "nickName", "");
    }

    /** The room of the request, when the account is its host or one of its admins. */
    private static Room managed(Call c, Account a) throws ApiError {
        Room r = RoomApi.room(c);
        if (r.hostUid != a.uid && !r.admins.contains(a.uid)) throw new ApiError(LoginApi.NOT_ALLOWED, "Only the host and the room's admins can do this");
        return r;
    }

    private static Room own(Call c, Account a) throws ApiError {
        Room r = RoomApi.room(c);
        if (r.hostUid != a.uid) throw new ApiError(LoginApi.NOT_ALLOWED, "Only the room's host can do this");
        return r;
    }

    private static Object startVote(Call c) throws ApiError {
        Account a = c.account();
        Room r = managed(c, a);
        if (c.store.votes.containsKey(r.roomId)) throw new ApiError(LoginApi.NOT_ALLOWED, "A vote is already on in this room");
        int type = (int) c.number("type", 1);
        int minutes = type == 2 ? (int) c.number("timeMinutes", 0) : 0;
        int target = type == 3 ? (int) c.number("challengeValue", 0) : 0;
        if (type < 1 || type > 3 || (type == 2 && !VOTE_MINUTES.contains(minutes)) || (type == 3 && target <= 0)) {
            throw new ApiError(LoginApi.BAD_INPUT, "Choose the vote's time or target");
        }
        c.store.votes.put(r.roomId, new Vote(type, minutes, target, System.currentTimeMillis()));
        RoomApi.roomNotice(r, 77, Json.obj("avatar", a.avatar, "nickName", a.nickName, "roomId", String.valueOf(r.roomId),
            "timeMinutes", minutes, "voteType", type, "challengeValue", target, "uid", a.uid));
        return null;
    }

    /** Ends the room's vote: who got the most diamonds in gifts since it started, the host always among them. */
    private static Object endVote(Call c) throws ApiError {
        Room r = managed(c, c.account());
        Vote v = c.store.votes.remove(r.roomId);
        if (v == null) throw new ApiError(LoginApi.BAD_INPUT, "No vote is on in this room");
        Map<Integer, Long> got = new HashMap<>();
        got.put(r.hostUid, 0L);
        for (Store.GiftRecord g : c.store.gifts) {
            if (g.roomId == r.roomId && g.time >= v.startedAt) got.merge(g.toUid, g.diamonds, Long::sum);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        got.entrySet().stream().sorted((x, y) -> Long.compare(y.getValue(), x.getValue())).forEach(e -> {
            Account u = c.store.accounts.get(e.getKey());
            list.add(Json.obj("avatar", u.avatar, "nickName", u.nickName, "num", e.getValue(), "uid", u.uid, "voteLevelIcon", ""));
        });
        RoomApi.roomNotice(r, 78, Json.obj("voteList", list, "roomId", r.roomId));
        return null;
    }

    private static int topsToday(Store s, Account a) {
        return s.topsUsed.getOrDefault(a.uid + "|" + System.currentTimeMillis() / 86_400_000L, 0);
    }

    /** A VIP puts a room on air on top of the home lists, a few rooms a day. */
    private static Object top(Call c) throws ApiError {
        Account a = c.account();
        Room r = RoomApi.room(c);
        if (!c.store.vips.contains(a.uid)) throw new ApiError(LoginApi.NOT_ALLOWED, "Only VIPs can put a room on top");
        if (!r.live) throw new ApiError(LoginApi.NOT_ALLOWED, "This room is not on air");
        if (topsToday(c.store, a) >= TOPS_A_DAY) throw new ApiError(LoginApi.NOT_ALLOWED, "No tops left today");
        c.store.topsUsed.merge(a.uid + "|" + System.currentTimeMillis() / 86_400_000L, 1, Integer::sum);
        c.store.topped.put(r.roomId, System.currentTimeMillis());
        return true;
    }

    private static boolean owns(Store s, Account a, Background b) {
        Long expires = s.backgroundsOwned.get(a.uid + "|" + b.id);
        return b.owner == a.uid || (b.owner == 0 && (b.vipOnly ? s.vips.contains(a.uid) : b.price == 0
            || (expires != null && expires > System.currentTimeMillis() / 1000)));
    }

    /** A background the account may see: the catalogue's and its own uploads. */
    private static Background background(Call c, Account a) throws ApiError {
        int id = (int) c.number("imageId", 0);
        for (Background b : c.store.backgrounds) if (b.id == id && (b.owner == 0 || b.owner == a.uid)) return b;
        throw new ApiError(LoginApi.BAD_INPUT, "No such background");
    }

    /** The account's own uploads first, then the catalogue, as the client's WallPaper list. */
    private static Object backgrounds(Call c) throws ApiError {
        Account a = c.account();
        List<Background> mine = new ArrayList<>();
        for (Background b : c.store.backgrounds) if (b.owner == a.uid) mine.add(0, b);
        for (Background b : c.store.backgrounds) if (b.owner == 0) mine.add(b);
        int size = (int) Math.max(1, c.number("size", 10));
        int from = (int) Math.max(0, (c.number("page", 1) - 1) * size);
        List<Object> list = new ArrayList<>();
        Integer inUse = c.store.backgroundInUse.get(a.uid);
        for (Background b : mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size()))) {
            list.add(Json.obj("imgId", b.id, "imgPath", path(c, b), "price", b.price, "days", b.days, "isVip", b.vipOnly ? 1 : 0,
                "isOwn", owns(c.store, a, b) ? 1 : 0, "onUse", inUse != null && inUse == b.id ? 1 : 0,
                "isLock", b.vipOnly && !c.store.vips.contains(a.uid) ? 1 : 0, "category", b.owner == 0 ? 2 : 1));
        }
        return list;
    }

    private static String path(Call c, Background b) {
        return b.owner == 0 ? c.base() + b.path : SystemApi.objectUrl(c.store, c.base(), b.path);
    }

    private static Object buyBackground(Call c) throws ApiError {
        Account a = c.account();
        Room r = own(c, a);
        Background b = background(c, a);
        if (b.vipOnly && !c.store.vips.contains(a.uid)) throw new ApiError(LoginApi.NOT_ALLOWED, "Only VIPs can use this background");
        if (!owns(c.store, a, b)) {
            if (a.diamond < b.price) throw new ApiError(RoomEventsApi.RECHARGE, "Not enough diamonds");
            a.diamond -= b.price;
            c.store.backgroundsOwned.put(a.uid + "|" + b.id, System.currentTimeMillis() / 1000 + b.days * 86_400L);
        }
        return use(c, a, b, r);
    }

    private static Object use(Call c, Account a, Background b) throws ApiError {
        return use(c, a, b, own(c, a));
    }

    /** The host's room takes the background; its viewers see it at once. */
    private static Object use(Call c, Account a, Background b, Room r) {
        c.store.backgroundInUse.put(a.uid, b.id);
        RoomApi.roomNotice(r, 53, Json.obj("roomId", r.roomId, "uid", a.uid, "imagePath", path(c, b)));
        return null;
    }

    private static List<Map<?, ?>> themes(Call c, Account a, Room r) {
        List<Map<?, ?>> list = new ArrayList<>();
        for (Object t : HostApi.themes(c.store, a, r.themeType)) list.add((Map<?, ?>) t);
        return list;
    }

    /** A chat room theme bought for its days (or its days added on), paid in diamonds. */
    private static Object buyTheme(Call c) throws ApiError {
        Account a = c.account();
        Room r = own(c, a);
        String type = c.str("themeType");
        for (Store.Theme t : c.store.themes) {
            if (!t.themeType.equals(type)) continue;
            if (a.diamond < t.price) throw new ApiError(RoomEventsApi.RECHARGE, "Not enough diamonds");
            a.diamond -= t.price;
            long now = System.currentTimeMillis() / 1000;
            c.store.themesOwned.merge(a.uid + "|" + type, now + t.days * 86_400L, (old, fresh) -> Math.max(old, now) + t.days * 86_400L);
            for (Map<?, ?> m : themes(c, a, r)) if (type.equals(m.get("themeType"))) return m;
        }
        throw new ApiError(LoginApi.BAD_INPUT, "No such theme");
    }
}
