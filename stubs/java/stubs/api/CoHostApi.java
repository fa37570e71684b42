// Stand-in for the app's API server: video co-hosting with the audience in a solo live room (apply, invite, accept, refuse, hang up, mute, close all, the room's co-host setting); the room and the users are told through the IM stand-in.
package stubs.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imlib.LocalImServer;
import io.rong.imlib.model.Conversation;

import stubs.api.ApiServer.ApiError;
import stubs.api.ApiServer.Call;
import stubs.api.Store.Account;
import stubs.api.Store.CoHost;
import stubs.api.Store.Room;

/**
 * Each route that register binds reads the caller and the room from the Call, changes the shared
 * c.store.coHosts list, and then sends a notice to the room through RoomApi.roomNotice or a
 * private message to one user through tell. That list holds entries for every room, and of()
 * filters it by roomId. An entry whose micSeat is 0 is waiting; onMic seats it at one past the
 * number of seated entries in that room, so the first seated co-host gets seat 1, and gives an
 * empty streamId the value "stream_" plus the uid. Ids for applications come from incrementing
 * store.coHostInvites, but viewerAgree uses the client's "id" when the viewer has no entry yet. A
 * room with no coHostMode entry counts as 1, so apply is allowed until the host sets 0.
 */
final class CoHostApi {

    private CoHostApi() {
    }

    static void register() {
        ApiServer.on("POST", "api/chat/mic/communicate/userApplyFor", CoHostApi::apply);
        ApiServer.on("GET", "api/chat/mic/communicate/micCommunicateList", CoHostApi::list);
        ApiServer.on("POST", "api/chat/mic/communicate/anchor/agree/invite", CoHostApi::hostAgree);
        ApiServer.on("POST", "api/chat/mic/communicate/anchor/refuse/invite", CoHostApi::hostRefuse);
        ApiServer.on("POST", "api/chat/mic/communicate/agree/invite", CoHostApi::viewerAgree);
        ApiServer.on("POST", "api/chat/mic/communicate/refuse/invite", CoHostApi::viewerRefuse);
        ApiServer.on("POST", "api/chat/mic/communicate/hangUp", CoHostApi::hangUp);
        ApiServer.on("POST", "api/chat/mic/communicate/silent", CoHostApi::silent);
        ApiServer.on("POST", "api/chat/mic/communicate/anchorSilent", CoHostApi::hostSilent);
        ApiServer.on("POST", "api/chat/mic/communicate/closeRoomMic", CoHostApi::closeAll);
        ApiServer.on("POST", "api/chat/mic/communicate/micSeatOn", CoHostApi::setting);
        ApiServer.on("POST", "api/chat/mic/communicate/videoOrAudio", CoHostApi::videoOrAudio);
    }

    /** A viewer in the room asks to co-host ("type" 0 video, "streamId" theirs); the host's phone gets the queue's length (private notice 40). Answers the application's id. */
    private static Object apply(Call c) throws ApiError {
        Account a = c.account();
        Room r = RoomApi.room(c);
        if (!r.viewers.contains(a.uid)) throw new ApiError(LoginApi.BAD_INPUT, "You are not in this room");
        if (c.store.coHostMode.getOrDefault(r.roomId, 1) == 0) throw new ApiError(LoginApi.NOT_ALLOWED, "The host has turned co-hosting off");
        if (find(c.store, r, a.uid) != null) throw new ApiError(LoginApi.NOT_ALLOWED, "You have already applied");
        CoHost h = new CoHost(++c.store.coHostInvites, r.roomId, a.uid, c.str("streamId"), (int) c.number("type", 0));
        c.store.coHosts.add(h);
        tell(r.hostUid, 40, Json.obj("roomId", r.roomId, "lineUpNum", of(c.store, r).stream().filter(o -> o.micSeat == 0).count(), "category", 0));
        return h.id;
    }

    /** The room's co-hosts and those waiting, as the host's list shows them (MicUser). */
    private static Object list(Call c) throws ApiError {
        Account a = c.account();
        Room r = RoomApi.room(c);
        List<Object> out = new ArrayList<>();
        for (CoHost h : of(c.store, r)) {
            Account u = c.store.accounts.get(h.uid);
            out.add(Json.obj("uid", u.uid, "nickName", u.nickName, "avatar", u.avatar, "labels", new ArrayList<>(),
                "micSeat", h.micSeat, "manager", r.admins.contains(u.uid) ? 1 : 0, "gender", u.gender, "id", h.id,
                "mysteryManSimpleInfo", RoomEventsApi.mystery(c.store, u.uid, a.uid, r.roomId)));
        }
        return out;
    }

    /** The host takes a waiting viewer on ("id"): the room sees them on the mic (notice 38). */
    private static Object hostAgree(Call c) throws ApiError {
        Room r = HostApi.managed(c);
        CoHost h = byId(c, r);
        if (h.micSeat != 0) throw new ApiError(LoginApi.NOT_ALLOWED, "This user is already co-hosting");
        onMic(c.store, r, h);
        return null;
    }

    /** The host says no to a waiting viewer ("id"): the viewer's phone is told (private notice 43). */
    private static Object hostRefuse(Call c) throws ApiError {
        Room r = HostApi.managed(c);
        CoHost h = byId(c, r);
        c.store.coHosts.remove(h);
        tell(h.uid, 43, Json.obj("roomId", r.roomId, "uid", r.hostUid, "category", 0));
        return null;
    }

    /** A viewer takes the host's invitation ("id", "type", "streamId"): on the mic; answers the stream. */
    private static Object viewerAgree(Call c) throws ApiError {
        Account a = c.account();
        Room r = RoomApi.room(c);
        if (!r.viewers.contains(a.uid)) throw new ApiError(LoginApi.BAD_INPUT, "You are not in this room");
        CoHost h = find(c.store, r, a.uid);
        if (h == null) c.store.coHosts.add(h = new CoHost((int) c.number("id", 0), r.roomId, a.uid, c.str("streamId"), (int) c.number("type", 0)));
        if (h.micSeat == 0) onMic(c.store, r, h);
        return h.streamId;
    }

    /** A viewer declines the host's invitation: the host's phone is told (private notice 39). */
    private static Object viewerRefuse(Call c) throws ApiError {
        Account a = c.account();
        Room r = RoomApi.room(c);
        tell(r.hostUid, 39, Json.obj("roomId", r.roomId, "uid", a.uid, "category", 0));
        return null;
    }

    /** The host, an admin or the co-host ends a link ("id"): the room sees them leave (notice 45). */
    private static Object hangUp(Call c) throws ApiError {
        Account a = c.account();
        Room r = RoomApi.room(c);
        CoHost h = byId(c, r);
        if (h.uid != a.uid && RoomUserApi.role(r, a.uid) == 0) throw new ApiError(LoginApi.NOT_ALLOWED, "Only the host and the room's admins can do this");
        c.store.coHosts.remove(h);
        RoomApi.roomNotice(r, 45, Json.obj("roomId", r.roomId, "uid", h.uid, "category", 0, "id", h.uid, "operateUid", a.uid,
            "seatNum", h.micSeat, "streamId", h.streamId, "nickName", c.store.accounts.get(h.uid).nickName, "role", RoomUserApi.role(r, a.uid)));
        return null;
    }

    /** A co-host's sound off ("type" 1) or on (0), by the host, an admin or themselves: the room is told (notice 46 / 47). */
    private static Object silent(Call c) throws ApiError {
        Account a = c.account();
        Room r = RoomApi.room(c);
        CoHost h = byId(c, r);
        if (h.uid != a.uid && RoomUserApi.role(r, a.uid) == 0) throw new ApiError(LoginApi.NOT_ALLOWED, "Only the host and the room's admins can do this");
        h.silent = (int) c.number("type", 1);
        mute(r, a, h.uid, h.micSeat, h.streamId, h.silent == 1);
        return null;
    }

    /** The host's own sound off ("type" 1) or on (0). */
    private static Object hostSilent(Call c) throws ApiError {
        Room r = HostApi.managed(c);
        Account a = c.account();
        if (r.hostUid != a.uid) throw new ApiError(LoginApi.NOT_ALLOWED, "Only the host can do this");
        mute(r, a, a.uid, 0, r.streamId, c.number("type", 1) == 1);
        return null;
    }

    /** The host ends every co-host link in the room (as before a team PK): the room is told (notice 51). */
    private static Object closeAll(Call c) throws ApiError {
        Room r = HostApi.managed(c);
        c.store.coHosts.removeIf(h -> h.roomId == r.roomId);
        RoomApi.roomNotice(r, 51, Json.obj("roomId", r.roomId, "uid", c.account().uid, "category", 0));
        return null;
    }

    /** The room's co-host setting ("status": 0 off, 1 on, 2 all mics, ...): the room is told (notice 50). */
    private static Object setting(Call c) throws ApiError {
        Room r = HostApi.managed(c);
        int status = (int) c.number("status", 1);
        c.store.coHostMode.put(r.roomId, status);
        RoomApi.roomNotice(r, 50, Json.obj("roomId", r.roomId, "uid", c.account().uid, "category", 0, "status", status));
        return null;
    }

    /** A link turns video or audio only ("id", "type"). */
    private static Object videoOrAudio(Call c) throws ApiError {
        Room r = RoomApi.room(c);
        byId(c, r).type = (int) c.number("type", 0);
        return null;
    }

    private static void onMic(Store s, Room r, CoHost h) {
        Account u = s.accounts.get(h.uid);
        h.micSeat = (int) of(s, r).stream().filter(o -> o.micSeat != 0).count() + 1;
        if (h.streamId.isEmpty()) h.streamId = "stream_" + u.uid;
        RoomApi.roomNotice(r, 38, Json.obj("roomId", r.roomId, "uid", u.uid, "category", 0, "streamId", h.streamId,
            "nickName", u.nickName, "avatar", u.avatar, "seatNum", h.micSeat, "role", RoomUserApi.role(r, u.uid), "linkType", h.type,
            "id", h.id, "forceMic", 0, "headFrame", ""));
    }

    private static void mute(Room r, Account a, int uid, int seatNum, String streamId, boolean mute) {
        RoomApi.roomNotice(r, mute ? 46 : 47, Json.obj("roomId", r.roomId, "uid", uid, "category", 0, "seatNum", seatNum,
            "isAnchor", uid == r.hostUid, "operateUid", a.uid, "streamId", streamId, "nickName", a.nickName, "role", RoomUserApi.role(r, a.uid)));
    }

    private static void tell(int uid, int type, Map<String, Object> data) {
        LocalImServer.send(ChatApi.SERVER_SENDER, Conversation.ConversationType.PRIVATE, String.valueOf(uid), "RX:PrivateMessage",
            Json.write(Json.obj("type", type, "data", Json.write(data))));
    }

    private static List<CoHost> of(Store s, Room r) {
        List<CoHost> out = new ArrayList<>();
        for (CoHost h : s.coHosts) if (h.roomId == r.roomId) out.add(h);
        return out;
    }

    private static CoHost find(Store s, Room r, int uid) {
        for (CoHost h : of(s, r)) if (h.uid == uid) return h;
        return null;
    }

    private static CoHost byId(Call c, Room r) throws ApiError {
        int id = (int) c.number("id", 0);
        for (CoHost h : of(c.store, r)) if (h.id == id) return h;
        throw new ApiError(LoginApi.BAD_INPUT, "This co-host request is over");
    }
}
