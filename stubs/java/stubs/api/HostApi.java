// Stand-in for the app's API server: live room as a host: starting and ending a live, co-hosts, seats, PK, room settings, backgrounds, music, previews; answered from the rooms in the Store.
package stubs.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.api.ApiServer.ApiError;
import stubs.api.ApiServer.Call;
import stubs.api.Store.Account;
import stubs.api.Store.Room;

final class HostApi {

    private HostApi() {
    }

    static void register() {
        ApiServer.on("GET", "api/chat/live/latestLiveRoom", HostApi::latestRoom);
        ApiServer.on("POST", "api/chat/live/streamPushedCallback", c -> {
            Account a = c.account();
            Room r = RoomApi.room(c);
            if (r.hostUid != a.uid && !r.viewers.contains(a.uid)) throw new ApiError(LoginApi.NOT_ALLOWED, "You are not in this room");
            if (r.hostUid == a.uid && r.pushing.isEmpty()) r.fansAtStart = c.store.fansOf(a.uid);
            r.pushing.add(a.uid);
            return null;
        });
        ApiServer.on("POST", "api/chat/live/endLiveRoom", HostApi::endLive);
        ApiServer.on("GET", "api/chat/beauty/tags/loadList/v2", HostApi::beautyList);
        ApiServer.on("POST", "api/chat/beauty/tags/useNum", c -> {
            c.account();
            for (Store.BeautyItem b : c.store.beautyCatalogue) if (b.folderName.equals(c.str("folderName"))) return ++b.useNum;
            throw new ApiError(LoginApi.BAD_INPUT, "This sticker is no longer available");
        });
        ApiServer.on("GET", "api/chat/voice/roomInfo", c -> {
            Account a = c.account();
            Room r = RoomApi.room(c);
            Map<String, Object> m = RoomApi.roomInfo(c.store, r, a);
            m.put("roomPicture", SystemApi.objectUrl(c.store, c.base(), r.background));
            m.put("password", r.password);
            m.put("freeOnMic", r.freeOnMic);
            return m;
        });
        ApiServer.on("POST", "api/chat/live/roomInfoSet", HostApi::setRoom);
        ApiServer.on("GET", "api/chat/manager/list", c -> {
            c.account();
            List<Object> list = new ArrayList<>();
            for (int uid : RoomApi.room(c).admins) list.add(blackInfo(c.store, uid, false));
            return list;
        });
        ApiServer.on("POST", "api/chat/manager/setAs", c -> admins(c, true));
        ApiServer.on("POST", "api/chat/manager/remove", c -> admins(c, false));
        ApiServer.on("POST", "api/chat/voice/batchBlack", c -> {
            Room r = managed(c);
            for (String uid : c.str("uidStr").split(",")) {
                if (uid.isBlank()) continue;
                int u = Integer.parseInt(uid.trim());
                if (u == r.hostUid) throw new ApiError(LoginApi.BAD_INPUT, "The host can't be blacklisted");
                r.blacklist.add(u);
                r.admins.remove(u);
                r.viewers.remove(u);
            }
            return null;
        });
        // The room blacklist travels on the user blacklist's endpoints, with a "roomId": the
        // user blacklist's handlers hand such calls to these two.
        ApiServer.on("GET", "api/user/userInfo/getAnchorInfo", c -> Json.obj("boolAnchor", Integer.valueOf(2).equals(c.store.anchorAuth.get(c.account().uid))));

        ApiServer.on("GET", "api/chat/schedule/detail", c -> {
            Account a = c.account();
            Store.Preview p = previewOf(c.store, (int) c.number("targetUid", a.uid));
            return p == null ? null : preview(c.store, p, a);
        });
        ApiServer.on("POST", "api/chat/schedule/create", c -> savePreview(c, null));
        ApiServer.on("POST", "api/chat/schedule/update", c -> savePreview(c, ownPreview(c)));
        ApiServer.on("POST", "api/chat/schedule/delete", c -> {
            c.store.previews.remove(ownPreview(c).id);
            return null;
        });
        ApiServer.on("POST", "api/chat/schedule/reserve", c -> {
            Account a = c.account();
            Store.Preview p = c.store.previews.get((int) c.number("id", 0));
            if (p == null) throw new ApiError(LoginApi.BAD_INPUT, "This live preview no longer exists");
            if (c.number("status", 1) == 1) p.reservers.add(a.uid); else p.reservers.remove(a.uid);
            return preview(c.store, p, a);
        });
        ApiServer.on("POST", "api/chat/schedule/notice/disable", c -> {
            String pair = c.account().uid + "|" + c.number("uid", 0);
            if (c.number("status", 0) == 1) c.store.previewNoticeOff.remove(pair); else c.store.previewNoticeOff.add(pair);
            return null;
        });
    }

    static Store.Preview previewOf(Store s, int hostUid) {
        for (Store.Preview p : s.previews.values()) if (p.hostUid == hostUid) return p;
        return null;
    }

    private static Store.Preview ownPreview(Call c) throws ApiError {
        Store.Preview p = c.store.previews.get((int) c.number("id", 0));
        if (p == null || p.hostUid != c.account().uid) throw new ApiError(LoginApi.BAD_INPUT, "This live preview no longer exists");
        return p;
    }

    /** Creates the caller's preview (a host keeps one) or changes the given one. */
    private static Object savePreview(Call c, Store.Preview p) throws ApiError {
        Account a = c.account();
        long start = c.number("startTime", 0);
        if (start <= System.currentTimeMillis() / 1000) throw new ApiError(LoginApi.BAD_INPUT, "Please choose a time in the future");
        if (p == null) p = previewOf(c.store, a.uid);
        if (p == null) {
            p = new Store.Preview(c.store.nextPreviewId++, a.uid);
            c.store.previews.put(p.id, p);
        }
        p.content = c.str("content");
        p.startTime = start;
        return null;
    }

    /** The client's LivePreviewInfo of the preview as the account sees it. */
    static Map<String, Object> preview(Store s, Store.Preview p, Account viewer) {
        Room r = lastRoom(s, p.hostUid);
        return Json.obj("id", p.id, "startTime", p.startTime, "content", p.content, "mine", p.hostUid == viewer.uid,
            "reserved", p.reservers.contains(viewer.uid), "reserveNum", p.reservers.size(), "onLive", r != null && r.live ? 1 : 0,
            "roomId", r == null ? null : r.roomId, "streamId", r == null ? "" : r.streamId, "roomType", r == null ? 0 : r.type,
            "enableScheduleNotice", p.reservers.contains(viewer.uid) && !s.previewNoticeOff.contains(viewer.uid + "|" + p.hostUid) ? 1 : 0,
            "targetNickName", s.accounts.get(p.hostUid).nickName, "scheduleStatus", 0);
    }

    /** The room, when the caller is its host or one of its admins. */
    static Room managed(Call c) throws ApiError {
        Account a = c.account();
        Room r = RoomApi.room(c);
        if (r.hostUid != a.uid && !r.admins.contains(a.uid)) throw new ApiError(LoginApi.NOT_ALLOWED, "Only the host and the room's admins can do this");
        return r;
    }

    /** One setting of the room ("title", "announcement", "background", "password", ...), as roomInfoSet sends it; answers its new value. */
    private static Object setRoom(Call c) throws ApiError {
        Room r = managed(c);
        if (c.has("title")) {
            if (c.str("title").isBlank()) throw new ApiError(LoginApi.BAD_INPUT, "Please enter a room name");
            r.title = c.str("title");
        }
        if (c.has("announcement")) r.announcement = c.str("announcement");
        if (c.has("background")) r.background = c.str("background");
        if (c.has("labelId")) r.labelId = (int) c.number("labelId", 0);
        if (c.has("freeOnMic")) r.freeOnMic = (int) c.number("freeOnMic", 0);
        if (c.has("password")) {
            if (c.str("password").isBlank()) throw new ApiError(LoginApi.BAD_INPUT, "Please enter a password");
            r.password = c.str("password");
        }
        if (c.has("passwordStatus") && c.number("passwordStatus", 0) == 0) r.password = "";
        // The client reads the changed value back (a String).
        for (String key : List.of("password", "title", "announcement", "background", "freeOnMic", "labelId", "passwordStatus")) {
            if (c.has(key)) return c.str(key);
        }
        throw new ApiError(LoginApi.BAD_INPUT, "Nothing to change");
    }

    /** BlackInfo of a user (also the admin list's rows). */
    private static Map<String, Object> blackInfo(Store s, int uid, boolean black) {
        Account u = s.accounts.get(uid);
        return Json.obj("uid", uid, "nickName", u.nickName, "avatar", u.avatar, "blackStatus", black);
    }

    /** Makes the users in "uid" (comma separated) admins of the room, or no longer. */
    private static Object admins(Call c, boolean add) throws ApiError {
        Account a = c.account();
        Room r = RoomApi.room(c);
        if (r.hostUid != a.uid) throw new ApiError(LoginApi.NOT_ALLOWED, "Only the host can change the room's admins");
        for (String uid : c.str("uid").split(",")) {
            if (uid.isBlank()) continue;
            int u = Integer.parseInt(uid.trim());
            if (!c.store.accounts.containsKey(u) || u == r.hostUid) throw new ApiError(LoginApi.BAD_INPUT, "This user can't be an admin");
            if (add) r.admins.add(u); else r.admins.remove(u);
        }
        return null;
    }

    /** The room's users matching "uidOrName" who could be added: as admins (location 2) or to the blacklist. */
    static Object searchRoomUsers(Call c) throws ApiError {
        Room r = managed(c);
        String key = c.str("uidOrName").toLowerCase(java.util.Locale.ROOT);
        boolean forAdmins = c.number("location", 0) == 2;
        List<Object> list = new ArrayList<>();
        for (int uid : r.viewers) {
            Account u = c.store.accounts.get(uid);
            if ((forAdmins ? r.admins : r.blacklist).contains(uid)) continue;
            if (!key.isEmpty() && !String.valueOf(uid).equals(key) && !u.nickName.toLowerCase(java.util.Locale.ROOT).contains(key)) continue;
            list.add(Json.obj("uid", uid, "nickName", u.nickName, "nickname", u.nickName, "avatar", u.avatar,
                "block", r.blacklist.contains(uid) ? 1 : 0, "check", false, "locationStatus", 0));
        }
        int size = (int) Math.max(1, c.number("size", 15));
        int from = (int) Math.max(0, (c.number("page", 1) - 1) * size);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    /** The room's blacklist (the user blacklist's endpoint with a "roomId"). */
    static Object roomBlackList(Call c) throws ApiError {
        Room r = managed(c);
        List<Object> list = new ArrayList<>();
        for (int uid : r.blacklist) list.add(blackInfo(c.store, uid, true));
        int size = (int) Math.max(1, c.number("size", 15));
        int from = (int) Math.max(0, (c.number("page", 1) - 1) * size);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    /** Takes "targetUid" off the room's blacklist, or puts it on (status 1); the user blacklist's endpoint with a "roomId". */
    static Object roomBlack(Call c) throws ApiError {
        Room r = managed(c);
        int uid = (int) c.number("targetUid", 0);
        if (c.number("status", 0) == 1) r.blacklist.add(uid); else r.blacklist.remove(uid);
        return null;
    }

    /** The beauty panel's stickers and makeup looks (BeautyResourceResponse), most used first. */
    private static Object beautyList(Call c) throws ApiError {
        c.account();
        List<Object> stickers = new ArrayList<>();
        List<Object> makeups = new ArrayList<>();
        List<Store.BeautyItem> items = new ArrayList<>(c.store.beautyCatalogue);
        items.sort((x, y) -> y.useNum - x.useNum);
        for (Store.BeautyItem b : items) {
            (b.makeup ? makeups : stickers).add(Json.obj("id", b.id, "name", b.name,
                "preview", c.base() + "files/ph/beauty-" + b.id + ".png", "folderName", b.folderName,
                "zipUrl", c.base() + "files/beauty/" + b.folderName + ".zip", "sort", (b.makeup ? makeups : stickers).size(),
                "isSelected", false, "status", 1));
        }
        return Json.obj("beautyTagsList", stickers, "makeupList", makeups);
    }

    /** Takes the host's room off air (unless kept on, isMaintain 1); answers the live's figures (CurrentLiveData). */
    private static Object endLive(Call c) throws ApiError {
        Account a = c.account();
        Room r = RoomApi.room(c);
        if (r.hostUid != a.uid) throw new ApiError(LoginApi.NOT_ALLOWED, "This is not your room");
        long now = System.currentTimeMillis();
        long diamonds = 0;
        int gifts = 0;
        for (Store.GiftRecord g : c.store.gifts) {
            if (g.roomId == r.roomId && g.toUid == a.uid && g.time >= r.startedAt) {
                diamonds += g.diamonds;
                gifts += g.count;
            }
        }
        long seconds = r.live ? (now - r.startedAt) / 1000 : 0;
        Map<String, Object> m = Json.obj("nickName", a.nickName, "avatar", a.avatar,
            "duration", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60),
            "goldCoinNum", diamonds, "diamondNum", diamonds, "heatNum", diamonds, "sendGiftNum", gifts,
            "followNum", Math.max(0, c.store.fansOf(a.uid) - r.fansAtStart), "audienceNum", r.viewers.size(),
            "likeNum", r.likes, "isChangeRtc", 0);
        if (c.number("isMaintain", 0) != 1) {
            RoomEventsApi.liveEnded(c.store, r);
            r.live = false;
            r.pushing.clear();
            r.viewers.clear();
        }
        return m;
    }

    /** The caller's newest room, or null when the caller never opened one. */
    static Room lastRoom(Store s, int uid) {
        Room last = null;
        for (Room r : s.rooms.values()) if (r.hostUid == uid) last = r;
        return last;
    }

    /** The chat room themes as the client's ThemeModel list, with what the account owns. */
    static List<Object> themes(Store s, Account a, String inUse) {
        List<Object> list = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (Store.Theme t : s.themes) {
            Long expires = s.themesOwned.get(a.uid + "|" + t.themeType);
            boolean have = t.price == 0 || (expires != null && expires > now);
            list.add(Json.obj("themeType", t.themeType, "have", have, "use", t.themeType.equals(inUse),
                "price", String.valueOf(t.price), "days", t.days, "free", t.price == 0,
                "expireTime", expires == null ? 0 : expires, "checked", t.themeType.equals(inUse)));
        }
        return list;
    }

    /** LastRoomInfo: what the pre-live layer starts from (the last room's fields, or blanks). */
    private static Object latestRoom(Call c) throws ApiError {
        Account a = c.account();
        Room r = lastRoom(c.store, a.uid);
        String theme = r == null || r.themeType.isEmpty() ? c.store.themes.get(0).themeType : r.themeType;
        Map<String, Object> m = Json.obj(
            "roomId", r == null ? "0" : String.valueOf(r.roomId),
            "title", r == null ? "" : r.title,
            "background", r == null || r.background.isEmpty() ? null : SystemApi.objectUrl(c.store, c.base(), r.background),
            "labelId", r == null ? 0 : r.labelId,
            "multiBackground", null,
            "streamId", r == null ? "" : r.streamId,
            // The beauty feature is offered; the app holds no licence key for its engine.
            "canBeUse", true,
            "beautyKey", "",
            "lastStickerVo", null,
            "announcement", r == null ? "" : r.announcement,
            "canChatroom", true,
            "purchase", false,
            "amount", 0,
            // A chat room the host keeps open while away is taken up again; a solo or party live ends.
            "isMaintain", r != null && r.live && r.type == 2 ? 1 : 0,
            "wealthLevel", "0",
            "boolMyRoom", r != null,
            "switchBackgroundTimeout", 0,
            "themeInfos", themes(c.store, a, theme),
            "partyRoomMicType", r == null ? 0 : r.partyRoomMicType,
            "voiceVideoType", 1,
            "agoraGreyAnchor", 0,
            "micStyleId", 0);
        return m;
    }
}
