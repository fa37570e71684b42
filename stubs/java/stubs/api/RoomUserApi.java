// Stand-in for the app's API server: a user's card in the live room (who the user is there, as the viewer sees them) and what the room's host and admins do to a user from it (muzzle, kick out); notices go out through the IM stand-in's chat room.
package stubs.api;

import java.util.ArrayList;

import io.rong.imlib.LocalImServer;
import io.rong.imlib.model.Conversation;

import stubs.api.ApiServer.ApiError;
import stubs.api.ApiServer.Call;
import stubs.api.Store.Account;
import stubs.api.Store.Room;

final class RoomUserApi {

    /** The hours a kick keeps a user out when the host or admin picks the timed kick (the server's configuration). */
    static final int KICK_HOURS = 24;

    private RoomUserApi() {
    }

    static void register() {
        ApiServer.on("GET", "api/chat/live/getLiveUserInfo", RoomUserApi::card);
        ApiServer.on("POST", "api/chat/live/muzzle", RoomUserApi::muzzle);
        ApiServer.on("POST", "api/chat/live/kickUser", RoomUserApi::kick);
        // Opening a card in a solo live room invites its user to co-host (LiveRoomFragment).
        ApiServer.on("POST", "api/chat/mic/communicate/invite/communicate", RoomUserApi::inviteCoHost);
    }

    /** The room role: 2 the host, 1 an admin, 0 anyone else. */
    static int role(Room r, int uid) {
        return r.hostUid == uid ? 2 : r.admins.contains(uid) ? 1 : 0;
    }

    /** The user "targetUid" as the asking account sees them in the room (the client's PersonalInfo). */
    private static Object card(Call c) throws ApiError {
        Account viewer = c.account();
        Room r = RoomApi.room(c);
        Account u = c.store.accounts.get((int) c.number("targetUid", 0));
        if (u == null) throw new ApiError(LoginApi.NO_ACCOUNT, "This account does not exist");
        Room live = null;
        for (Room o : c.store.rooms.values()) if (o.hostUid == u.uid && o.live) live = o;
        boolean host = c.store.rooms.values().stream().anyMatch(o -> o.hostUid == u.uid);
        // A chat room's seated user: the card offers seat actions instead of an invitation.
        Store.Seat seat = r.type == 2 ? SeatApi.seatOf(c.store, r, u.uid) : null;
        // Invited to a seat and not yet answered: the card shows them waiting (inviteMic false).
        boolean invited = r.type != 1 && SeatApi.seats(c.store, r).invites.stream().anyMatch(q -> q.uid == u.uid);
        return Json.obj("uid", u.uid, "nickName", u.nickName, "avatar", u.avatar, "gender", u.gender,
            "boolFollow", c.store.follows(viewer.uid, u.uid), "fansNum", c.store.fansOf(u.uid),
            "followNum", c.store.follows.stream().filter(f -> f.startsWith(u.uid + "|")).count(),
            "role", role(r, u.uid), "boolRoomAnchor", r.hostUid == u.uid, "boolTargetIsAnchor", host,
            "boolLive", live != null, "roomId", live == null ? 0 : live.roomId, "streamId", live == null ? "" : live.streamId,
            "inTheRoom", r.hostUid == u.uid || r.viewers.contains(u.uid),
            "boolMuzzled", c.store.muzzled.contains(r.roomId + "|" + u.uid),
            "boolAllowChat", true, "boolAllowFollow", SettingsApi.flag(c.store, u.uid, 2) != 1 || c.store.follows(u.uid, viewer.uid),
            "voiceVideoType", r.voiceVideoType, "nationFlag", "", "roomRank", "", "isSeiyuu", 0, "userLabels", new ArrayList<>(),
            "mysteryManSimpleInfo", RoomEventsApi.mystery(c.store, u.uid, viewer.uid, r.roomId),
            "inviteMic", !invited, "micSeatInfo", seat == null ? null : Json.obj("micSeat", 1, "linkType", 0, "silent", seat.silent,
                "seatNum", seat.seatNum, "category", SeatApi.CHAT_ROOM, "streamId", seat.streamId));
    }

    /** The host or an admin takes a user's voice in the room ("status" 1) or gives it back (0). */
    private static Object muzzle(Call c) throws ApiError {
        Room r = HostApi.managed(c);
        Account a = c.account();
        Account t = target(c, r, a);
        String key = r.roomId + "|" + t.uid;
        if (c.number("status", 1) == 1) c.store.muzzled.add(key); else c.store.muzzled.remove(key);
        RoomApi.roomNotice(r, 3, Json.obj("roomId", r.roomId, "targetUid", t.uid, "targetNickName", t.nickName,
            "status", c.number("status", 1), "role", role(r, a.uid), "nickName", a.nickName));
        return null;
    }

    /** The host or an admin puts a user out of the room, for KICK_HOURS ("kickTimeType" 1) or for good (-1). */
    private static Object kick(Call c) throws ApiError {
        Room r = HostApi.managed(c);
        Account a = c.account();
        Account t = target(c, r, a);
        long hours = c.number("kickTime", KICK_HOURS);
        c.store.kicked.put(r.roomId + "|" + t.uid, c.number("kickTimeType", 1) == 1
            ? System.currentTimeMillis() + Math.max(1, hours) * 3_600_000L : Long.MAX_VALUE);
        r.viewers.remove(t.uid);
        RoomApi.roomNotice(r, 4, Json.obj("roomId", r.roomId, "targetUid", t.uid, "targetNickName", t.nickName,
            "role", role(r, a.uid), "nickName", a.nickName, "title", r.title));
        return null;
    }

    /** The host or an admin invites a viewer in the room ("uid") to co-host; the invitee's phone is told (private notice 37). */
    private static Object inviteCoHost(Call c) throws ApiError {
        Room r = HostApi.managed(c);
        Account a = c.account();
        int uid = (int) c.number("uid", 0);
        if (!r.viewers.contains(uid)) throw new ApiError(LoginApi.BAD_INPUT, "This user is not in the room");
        LocalImServer.send(ChatApi.SERVER_SENDER, Conversation.ConversationType.PRIVATE, String.valueOf(uid), "RX:PrivateMessage",
            Json.write(Json.obj("type", 37, "data", Json.write(Json.obj("roomId", r.roomId, "uid", a.uid, "category", 0,
                "id", ++c.store.coHostInvites, "superManager", 0)))));
        return null;
    }

    /** The user "targetUid" the host or admin acts on: not the host, and an admin only by the host. */
    private static Account target(Call c, Room r, Account a) throws ApiError {
        Account t = c.store.accounts.get((int) c.number("targetUid", 0));
        if (t == null) throw new ApiError(LoginApi.NO_ACCOUNT, "This account does not exist");
        if (role(r, t.uid) >= role(r, a.uid)) throw new ApiError(LoginApi.NOT_ALLOWED, "You can't do this to " + t.nickName);
        return t;
    }

    /** Whether the user was kicked out of the room and may not come back yet. */
    static boolean kickedOut(Store s, Room r, int uid) {
        Long until = s.kicked.get(r.roomId + "|" + uid);
        return until != null && until > System.currentTimeMillis();
    }
}
