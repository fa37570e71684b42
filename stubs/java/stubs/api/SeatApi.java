// Stand-in for the app's API server: the seats of a room (a chat room's seats, applications and invitations, locks, silenced mics, special seats, the seat style); notices go out through the IM stand-in.
package stubs.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imlib.LocalImServer;
import io.rong.imlib.model.Conversation;
import stubs.api.ApiServer.ApiError;
import stubs.api.ApiServer.Call;
import stubs.api.Store.Account;
import stubs.api.Store.Room;
import stubs.api.Store.RoomSeats;
import stubs.api.Store.Seat;
import stubs.api.Store.SeatRequest;

final class SeatApi {

    /** The chat room seat the host takes when the room goes on air (the client's fifteen-seat layout). */
    static final int HOST_SEAT = 3;
    /** The special seats' numbers: VIP ("1") and boss ("2"). */
    static final int VIP_SEAT = 1000;
    static final int BOSS_SEAT = 1001;
    /** Days and diamonds a special seat is sold for (the server's configuration). */
    static final int SPECIAL_SEAT_DAYS = 30;
    static final int SPECIAL_SEAT_PRICE = 500;
    /** A chat room's seat notices carry this category (the client's chat room kind). */
    static final int CHAT_ROOM = 3;

    private SeatApi() {
    }

    static void register() {
        ApiServer.on("GET", "api/chat/voice/seatNoInfoList", c -> {
            c.account();
            return seatNoInfo(c.store, RoomApi.room(c));
        });
        ApiServer.on("POST", "api/chat/voice/onSeatOrDownSeat", SeatApi::upOrDown);
        ApiServer.on("POST", "api/chat/voice/audience/apply", c -> {
            Account a = c.account();
            Room r = RoomApi.room(c);
            apply(c.store, r, a, (int) c.number("seatNum", -1), c.str("streamId"));
            return null;
        });
        ApiServer.on("GET", "api/chat/voice/applyList", SeatApi::applyList);
        ApiServer.on("GET", "api/chat/voice/applyNum", c -> (long) seats(c.store, HostApi.managed(c)).applies.size());
        ApiServer.on("GET", "api/chat/voice/existApplyRecord", c -> {
            Account a = c.account();
            return seats(c.store, RoomApi.room(c)).applies.stream().anyMatch(q -> q.uid == a.uid);
        });
        ApiServer.on("POST", "api/chat/voice/agreeOrRefuse/application", SeatApi::answerApplication);
        ApiServer.on("POST", "api/chat/voice/audience/cancelApply", c -> {
            Account a = c.account();
            int type = (int) c.number("seatType", 3);
            seats(c.store, RoomApi.room(c)).applies.removeIf(q -> q.uid == a.uid && seatType(q.seatNum) == type);
            return null;
        });
        ApiServer.on("POST", "api/chat/voice/cancelApplyList", c -> {
            int type = (int) c.number("seatType", 3);
            seats(c.store, HostApi.managed(c)).applies.removeIf(q -> seatType(q.seatNum) == type);
            return null;
        });
        ApiServer.on("POST", "api/chat/voice/lockSeat", SeatApi::lock);
        ApiServer.on("POST", "api/chat/voice/silentOnSeat", SeatApi::silence);
        ApiServer.on("POST", "api/chat/voice/kickDownMic", c -> {
            Room r = HostApi.managed(c);
            Seat s = seat(c.store, r, (int) c.number("seatNum", 0));
            if (s.uid == 0) throw new ApiError(LoginApi.BAD_INPUT, "Nobody is on this seat");
            leave(c.store, r, s, c.account());
            return null;
        });
        ApiServer.on("POST", "api/chat/voice/hideOrShow", c -> {
            Room r = HostApi.managed(c);
            // The seats to show, comma separated; the others of the grid are hidden.
            List<String> shown = List.of(c.str("seatNums").split(","));
            for (Seat s : seats(c.store, r).seats.values()) {
                if (s.seatNum < VIP_SEAT) s.hidden = shown.contains(String.valueOf(s.seatNum)) ? 0 : 1;
            }
            return null;
        });
        ApiServer.on("POST", "api/chat/voice/invite/onSeat", SeatApi::invite);
        ApiServer.on("POST", "api/chat/party/invite/onSeat", SeatApi::invitePartySeat);
        ApiServer.on("POST", "api/chat/voice/agree/invite", c -> {
            Account a = c.account();
            Room r = RoomApi.room(c);
            RoomSeats rs = seats(c.store, r);
            SeatRequest q = null;
            for (SeatRequest i : rs.invites) if (i.uid == a.uid) q = i;
            if (q == null) throw new ApiError(LoginApi.BAD_INPUT, "The invitation is no longer valid");
            rs.invites.remove(q);
            sit(c.store, r, a, free(c.store, r, q.seatNum), c.str("streamId"));
            return null;
        });
        ApiServer.on("POST", "api/chat/voice/audience/cancel", c -> {
            Account a = c.account();
            seats(c.store, RoomApi.room(c)).invites.removeIf(q -> q.uid == a.uid);
            return null;
        });
        ApiServer.on("POST", "api/chat/voice/updateMicStyle", c -> {
            Account a = c.account();
            Room r = RoomApi.room(c);
            if (r.hostUid != a.uid) throw new ApiError(LoginApi.NOT_ALLOWED, "This is not your room");
            seats(c.store, r).micStyleId = (int) c.number("newStyleId", 0);
            return null;
        });

        ApiServer.on("GET", "api/chat/specialSeat/specialList", SeatApi::specialList);
        ApiServer.on("POST", "api/chat/specialSeat/buySpecialSeat", SeatApi::buySpecial);
        ApiServer.on("POST", "api/chat/specialSeat/cancelOrUse", c -> {
            Room r = HostApi.managed(c);
            String type = c.str("seatType");
            Long until = c.store.specialSeatsOwned.get(r.roomId + "|" + type);
            RoomSeats rs = seats(c.store, r);
            if (c.number("status", 0) == 1) {
                if (until == null || until < System.currentTimeMillis() / 1000) throw new ApiError(LoginApi.NOT_ALLOWED, "Buy this seat first");
                rs.specialInUse.add(type);
            } else {
                rs.specialInUse.remove(type);
                Seat s = rs.seats.get("1".equals(type) ? VIP_SEAT : BOSS_SEAT);
                if (s != null && s.uid != 0) leave(c.store, r, s, c.account());
            }
            return null;
        });
    }

    /** The room's seats for its current live: 15 (or 35) numbered seats and the two special ones; a chat room's host on HOST_SEAT. */
    static RoomSeats seats(Store s, Room r) {
        RoomSeats rs = s.roomSeats.get(r.roomId);
        if (rs == null || rs.since != r.startedAt) {
            rs = new RoomSeats();
            rs.since = r.startedAt;
            int n = "thirtyFive".equals(r.themeType) ? 35 : 15;
            for (int i = 1; i <= n; i++) rs.seats.put(i, new Seat(i));
            rs.seats.put(VIP_SEAT, new Seat(VIP_SEAT));
            rs.seats.put(BOSS_SEAT, new Seat(BOSS_SEAT));
            if (r.type == 2 && n == 15) {
                rs.seats.get(HOST_SEAT).uid = r.hostUid;
                rs.seats.get(HOST_SEAT).streamId = r.streamId;
            }
            s.roomSeats.put(r.roomId, rs);
        }
        return rs;
    }

    /** The room's RoomInfo fields about its seats (the enter answers carry them). */
    static void putRoomInfo(Store s, Room r, Map<String, Object> m) {
        m.put("seatNoInfoVo", r.type == 2 ? seatNoInfo(s, r) : null);
        // A chat room opened with no theme has the default one every host has.
        if (r.type == 2 && r.themeType.isEmpty()) m.put("themeType", s.themes.get(0).themeType);
        m.put("freeOnMic", r.freeOnMic);
        m.put("micStyleId", seats(s, r).micStyleId);
    }

    /** The client's ChatRoomSeatNoInfo: the numbered seats and the special seats in use. */
    static Map<String, Object> seatNoInfo(Store s, Room r) {
        RoomSeats rs = seats(s, r);
        List<Object> ordinary = new ArrayList<>();
        List<Object> special = new ArrayList<>();
        for (Seat seat : rs.seats.values()) {
            if (seat.seatNum < VIP_SEAT) ordinary.add(seatJson(s, r, seat));
            else if (rs.specialInUse.contains(seat.seatNum == VIP_SEAT ? "1" : "2")) special.add(seatJson(s, r, seat));
        }
        return Json.obj("ordinarySeatNoInfoList", ordinary, "specialSeatNoInfoList", special);
    }

    /** One seat as the client's ChatRoomMicSeat. */
    private static Map<String, Object> seatJson(Store s, Room r, Seat seat) {
        Map<String, Object> info = null;
        if (seat.uid != 0) {
            Account u = s.accounts.get(seat.uid);
            info = Json.obj("id", u.uid, "uid", u.uid, "nickName", u.nickName, "avatar", u.avatar, "micSeat", 1, "gender", u.gender,
                "speech", seat.silent == 0, "headFrame", "", "linkType", 0, "streamId", seat.streamId, "silent", seat.silent,
                "zegoPlayUrl", "", "seatNum", seat.seatNum, "role", role(r, u.uid), "hugTheMic", false, "forceMic", false);
        }
        return Json.obj("onMic", seat.uid != 0 ? 1 : 0, "seatNum", seat.seatNum, "lock", seat.locked ? 1 : 0, "hideMic", seat.hidden,
            "seatInfo", info);
    }

    /** 2 the host, 1 an admin, 0 anyone else. */
    static int role(Room r, int uid) {
        return r.hostUid == uid ? 2 : r.admins.contains(uid) ? 1 : 0;
    }

    /** 3 a numbered seat, 1 the VIP seat, 2 the boss seat (the apply dialog's pages). */
    static int seatType(int seatNum) {
        return seatNum == VIP_SEAT ? 1 : seatNum == BOSS_SEAT ? 2 : 3;
    }

    static Seat seat(Store s, Room r, int seatNum) throws ApiError {
        Seat seat = seats(s, r).seats.get(seatNum);
        if (seat == null) throw new ApiError(LoginApi.BAD_INPUT, "There is no such seat");
        return seat;
    }

    static Seat seatOf(Store s, Room r, int uid) {
        for (Seat seat : seats(s, r).seats.values()) if (seat.uid == uid) return seat;
        return null;
    }

    /** The seat asked for, when it is free and open; -1: the first such seat. */
    private static Seat free(Store s, Room r, int seatNum) throws ApiError {
        if (seatNum == -1) {
            for (Seat seat : seats(s, r).seats.values()) {
                if (seat.seatNum < VIP_SEAT && seat.uid == 0 && !seat.locked && seat.hidden == 0) return seat;
            }
            throw new ApiError(LoginApi.NOT_ALLOWED, "All seats are taken");
        }
        Seat seat = seat(s, r, seatNum);
        if (seat.locked) throw new ApiError(LoginApi.NOT_ALLOWED, "This seat is locked");
        if (seat.uid != 0) throw new ApiError(LoginApi.NOT_ALLOWED, "This seat is taken");
        return seat;
    }

    /** Puts the user on the seat (off any other one) and tells the room. */
    private static void sit(Store s, Room r, Account a, Seat seat, String streamId) throws ApiError {
        Seat old = seatOf(s, r, a.uid);
        if (old != null) {
            old.uid = 0;
            old.silent = 0;
        }
        RoomSeats rs = seats(s, r);
        rs.applies.removeIf(q -> q.uid == a.uid);
        rs.invites.removeIf(q -> q.uid == a.uid);
        seat.uid = a.uid;
        seat.streamId = streamId.isEmpty() ? "stream_" + a.uid : streamId;
        seat.silent = 0;
        RoomApi.roomNotice(r, 38, Json.obj("roomId", r.roomId, "uid", a.uid, "category", CHAT_ROOM, "streamId", seat.streamId,
            "nickName", a.nickName, "avatar", a.avatar, "seatNum", seat.seatNum, "role", role(r, a.uid), "linkType", 0, "id", a.uid,
            "forceMic", 0, "headFrame", ""));
    }

    /** Takes the user off the seat and tells the room (operator: who did it). */
    private static void leave(Store s, Room r, Seat seat, Account operator) {
        Account u = s.accounts.get(seat.uid);
        RoomApi.roomNotice(r, 45, Json.obj("roomId", r.roomId, "uid", u.uid, "category", CHAT_ROOM, "id", u.uid,
            "operateUid", operator.uid, "seatNum", seat.seatNum, "streamId", seat.streamId, "nickName", operator.nickName,
            "role", role(r, operator.uid)));
        seat.uid = 0;
        seat.silent = 0;
        seat.streamId = "";
    }

    /** Queues an application for the seat (-1: any); the host and admins see it in the apply list. */
    private static void apply(Store s, Room r, Account a, int seatNum, String streamId) throws ApiError {
        if (seatOf(s, r, a.uid) != null) throw new ApiError(LoginApi.NOT_ALLOWED, "You are already on a seat");
        if (seatNum != -1) free(s, r, seatNum);
        RoomSeats rs = seats(s, r);
        rs.applies.removeIf(q -> q.uid == a.uid);
        rs.applies.add(new SeatRequest(s.nextSeatRequestId++, a.uid, seatNum, streamId, false));
    }

    /**
     * Takes a seat ("status" 1) or leaves it (0). The host and admins, and anyone in a room with free
     * seat-taking, sit down at once; anyone else applies for the seat.
     */
    private static Object upOrDown(Call c) throws ApiError {
        Account a = c.account();
        Room r = RoomApi.room(c);
        if (r.hostUid != a.uid && !r.viewers.contains(a.uid)) throw new ApiError(LoginApi.NOT_ALLOWED, "You are not in this room");
        int seatNum = (int) c.number("seatNum", -1);
        if (c.number("status", 1) == 0) {
            Seat seat = seatOf(c.store, r, a.uid);
            if (seat == null) throw new ApiError(LoginApi.BAD_INPUT, "You are not on a seat");
            leave(c.store, r, seat, a);
            return null;
        }
        if (role(r, a.uid) == 0 && r.freeOnMic == 0) {
            apply(c.store, r, a, seatNum, c.str("streamId"));
        } else {
            sit(c.store, r, a, free(c.store, r, seatNum), c.str("streamId"));
        }
        return null;
    }

    /** The applications for one kind of seat ("seatType"), oldest first (ChatRoomSeatApplyListInfoBase). */
    private static Object applyList(Call c) throws ApiError {
        Account a = c.account();
        Room r = RoomApi.room(c);
        int type = (int) c.number("seatType", 3);
        List<Object> list = new ArrayList<>();
        boolean applied = false;
        for (SeatRequest q : seats(c.store, r).applies) {
            if (seatType(q.seatNum) != type) continue;
            applied |= q.uid == a.uid;
            Account u = c.store.accounts.get(q.uid);
            list.add(Json.obj("uid", u.uid, "nickName", u.nickName, "avatar", u.avatar, "gender", u.gender, "seatNum", q.seatNum,
                "streamId", q.streamId, "labels", new ArrayList<>()));
        }
        int size = 20;
        int from = (int) Math.max(0, (c.number("page", 1) - 1) * size);
        return Json.obj("applyInfoVoList", new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()))),
            "onMic", seatOf(c.store, r, a.uid) != null, "applied", applied);
    }

    /** The host or an admin seats an applicant ("status" 1) or turns the application down (2). */
    private static Object answerApplication(Call c) throws ApiError {
        Room r = HostApi.managed(c);
        int uid = (int) c.number("targetUid", 0);
        RoomSeats rs = seats(c.store, r);
        SeatRequest q = null;
        for (SeatRequest x : rs.applies) if (x.uid == uid) q = x;
        if (q == null) throw new ApiError(LoginApi.BAD_INPUT, "This application was withdrawn");
        rs.applies.remove(q);
        if (c.number("status", 1) == 1) sit(c.store, r, c.store.accounts.get(uid), free(c.store, r, q.seatNum), q.streamId);
        return null;
    }

    /** The host or an admin locks a seat ("status" 1; whoever sat there leaves it) or unlocks it (0). */
    private static Object lock(Call c) throws ApiError {
        Room r = HostApi.managed(c);
        Account a = c.account();
        Seat seat = seat(c.store, r, (int) c.number("seatNum", 0));
        boolean lock = c.number("status", 1) == 1;
        if (lock && seat.uid != 0) leave(c.store, r, seat, a);
        seat.locked = lock;
        RoomApi.roomNotice(r, 52, Json.obj("roomId", r.roomId, "uid", a.uid, "status", lock ? 1 : 0, "category", CHAT_ROOM,
            "seatNum", seat.seatNum));
        return null;
    }

    /**
     * Opens ("mic" 1) or silences (0) the mic of a seat: the caller's own, or "targetUid"'s when the
     * host or an admin does it.
     */
    private static Object silence(Call c) throws ApiError {
        Account a = c.account();
        Room r = RoomApi.room(c);
        int uid = (int) c.number("targetUid", a.uid);
        if (uid != a.uid && role(r, a.uid) == 0) throw new ApiError(LoginApi.NOT_ALLOWED, "Only the host and the room's admins can do this");
        Seat seat = seatOf(c.store, r, uid);
        if (seat == null) throw new ApiError(LoginApi.BAD_INPUT, "This user is not on a seat");
        seat.silent = c.number("mic", 0) == 1 ? 0 : 1;
        RoomApi.roomNotice(r, seat.silent == 1 ? 46 : 47, Json.obj("roomId", r.roomId, "uid", uid, "category", 2,
            "seatNum", seat.seatNum, "isAnchor", uid == r.hostUid, "operateUid", a.uid, "streamId", seat.streamId,
            "nickName", a.nickName, "role", role(r, a.uid)));
        return null;
    }

    /** The host or an admin invites a viewer to a seat (-1 or none: any free one); the viewer's phone asks them (private notice 84). */
    private static Object invite(Call c) throws ApiError {
        Room r = HostApi.managed(c);
        Account a = c.account();
        Account t = c.store.accounts.get((int) c.number("targetUid", 0));
        if (t == null || !r.viewers.contains(t.uid)) throw new ApiError(LoginApi.BAD_INPUT, "This user is not in the room");
        if (seatOf(c.store, r, t.uid) != null) throw new ApiError(LoginApi.NOT_ALLOWED, "This user is already on a seat");
        int seatNum = (int) c.number("seatNum", -1);
        Seat seat = free(c.store, r, seatNum);
        RoomSeats rs = seats(c.store, r);
        rs.invites.removeIf(q -> q.uid == t.uid);
        SeatRequest q = new SeatRequest(c.store.nextSeatRequestId++, t.uid, seatNum == -1 ? -1 : seat.seatNum, c.str("streamId"), true);
        rs.invites.add(q);
        LocalImServer.send(ChatApi.SERVER_SENDER, Conversation.ConversationType.PRIVATE, String.valueOf(t.uid), "RX:PrivateMessage",
            Json.write(Json.obj("type", 84, "data", Json.write(Json.obj("initiatorUid", a.uid, "inviteUid", t.uid,
                "seatType", seatType(seat.seatNum), "seatNum", q.seatNum, "streamId", "stream_" + t.uid, "time", q.time,
                "avatar", a.avatar, "nickName", a.nickName, "role", role(r, a.uid), "roomId", r.roomId,
                "voiceVideoType", r.voiceVideoType)))));
        return null;
    }

    /** The host or an admin invites a party room's viewer ("uid") to a seat (none: any free one); the viewer's phone asks them (private notice 37). */
    private static Object invitePartySeat(Call c) throws ApiError {
        Room r = HostApi.managed(c);
        Account a = c.account();
        int uid = (int) c.number("uid", 0);
        if (!r.viewers.contains(uid)) throw new ApiError(LoginApi.BAD_INPUT, "This user is not in the room");
        RoomSeats rs = seats(c.store, r);
        rs.invites.removeIf(q -> q.uid == uid);
        SeatRequest q = new SeatRequest(c.store.nextSeatRequestId++, uid, (int) c.number("seatNum", -1), "", true);
        rs.invites.add(q);
        LocalImServer.send(ChatApi.SERVER_SENDER, Conversation.ConversationType.PRIVATE, String.valueOf(uid), "RX:PrivateMessage",
            Json.write(Json.obj("type", 37, "data", Json.write(Json.obj("roomId", r.roomId, "uid", a.uid, "category", 1,
                "id", q.id, "superManager", 0)))));
        return null;
    }

    /** The special seats on sale, with what the room owns and shows (SpecialSeatModel). */
    private static Object specialList(Call c) throws ApiError {
        c.account();
        Room r = RoomApi.room(c);
        List<Object> list = new ArrayList<>();
        for (String type : List.of("1", "2")) {
            Long until = c.store.specialSeatsOwned.get(r.roomId + "|" + type);
            boolean have = until != null && until > System.currentTimeMillis() / 1000;
            list.add(Json.obj("seatType", type, "have", have, "use", have && seats(c.store, r).specialInUse.contains(type),
                "expireTime", have ? until : 0, "priceList", List.of(Json.obj("days", SPECIAL_SEAT_DAYS, "price", SPECIAL_SEAT_PRICE))));
        }
        return list;
    }

    /** The host buys (or extends) a special seat for its diamonds. */
    private static Object buySpecial(Call c) throws ApiError {
        Room r = HostApi.managed(c);
        Account a = c.account();
        String type = c.str("seatType");
        if (!type.equals("1") && !type.equals("2")) throw new ApiError(LoginApi.BAD_INPUT, "There is no such seat");
        if (c.number("days", 0) != SPECIAL_SEAT_DAYS) throw new ApiError(LoginApi.BAD_INPUT, "This offer is no longer available");
        if (a.diamond < SPECIAL_SEAT_PRICE) throw new ApiError(RoomApi.LOW_BALANCE, "Insufficient balance");
        a.diamond -= SPECIAL_SEAT_PRICE;
        String key = r.roomId + "|" + type;
        long now = System.currentTimeMillis() / 1000;
        c.store.specialSeatsOwned.put(key, Math.max(now, c.store.specialSeatsOwned.getOrDefault(key, 0L)) + SPECIAL_SEAT_DAYS * 86_400L);
        return null;
    }
}
