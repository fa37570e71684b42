// Stand-in for the app's API server: PK between hosts on air: invitations (to a listed host, a
// friend or a random match), their answers, the running PK scored from the gifts each host gets
// in it, its supporters, its end and result, and each host's PK history; answered from the Store's
// rooms and gifts, the hosts told through the IM (private invitations and answers, room notices).
package stubs.api;

import io.rong.imlib.LocalImServer;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.api.ApiServer.ApiError;
import stubs.api.ApiServer.Call;
import stubs.api.Store.Account;
import stubs.api.Store.Pk;
import stubs.api.Store.PkInvite;
import stubs.api.Store.Room;

final class PkApi {

    static final int BUSY = 1009;
    /** The PK lengths a host picks from, in minutes (the server's configuration). */
    static final int[] MINUTES = {5, 10, 15};

    private PkApi() {
    }

    static void register() {
        ApiServer.on("GET", "api/chat/live/getPkDurationList", c -> {
            c.account();
            List<Object> list = new ArrayList<>();
            for (int m : MINUTES) list.add(Json.obj("duration", m, "check", false, "type", 1));
            return Json.obj("pkDurationList", list, "teamPkDurationList", new ArrayList<>(list));
        });
        ApiServer.on("GET", "api/chat/live/liveAnchorListBySceneType", PkApi::onlineHosts);
        ApiServer.on("GET", "api/chat/live/friendPkList", PkApi::friends);
        ApiServer.on("GET", "api/chat/live/pkHistoryList", PkApi::history);
        ApiServer.on("POST", "api/chat/live/inviteLiveParticipant", PkApi::invite);
        ApiServer.on("POST", "api/chat/live/acceptLiveParticipant", c -> accept(c, false));
        ApiServer.on("POST", "api/chat/live/refuseLiveParticipant", c -> refuse(c, 24));
        // Two hosts already face each other: one asks for another round, the other takes it or not.
        ApiServer.on("POST", "api/chat/live/beginLivePk", c -> {
            Account a = c.account();
            Room mine = ownRoom(c);
            Account target = host(c, c.number("targetUid", 0));
            c.store.pkInvites.put(target.uid, new PkInvite(a.uid, target.uid, mine.roomId, MINUTES[0]));
            tell(target.uid, 25, user(c.store, mine, null, 0));
            return null;
        });
        ApiServer.on("POST", "api/chat/live/beginLivePkAccept", c -> accept(c, true));
        ApiServer.on("POST", "api/chat/live/refuseLivePk", c -> refuse(c, 26));
        ApiServer.on("POST", "api/chat/live/randomLiveMatch", PkApi::random);
        ApiServer.on("GET", "api/chat/live/getPkInfo", c -> {
            c.account();
            return Json.obj("boolCanReqEnd", running(c.store, RoomApi.room(c).roomId) != null);
        });
        ApiServer.on("POST", "api/chat/live/endLivePk", PkApi::end);
        ApiServer.on("GET", "api/chat/live/pkSupporterRankList", PkApi::supporters);

        ApiServer.on("GET", "api/chat/live/getTeamPkRule", c -> {
            c.account();
            return TEAM_RULE;
        });
        ApiServer.on("POST", "api/chat/live/inviteTeamPk", PkApi::teamInvite);
        ApiServer.on("POST", "api/chat/live/acceptTeamPk", PkApi::teamAccept);
        ApiServer.on("POST", "api/chat/live/refuseTeamPk", c -> {
            Account a = c.account();
            PkInvite inv = answer(c, a, c.store.teamPkInvites);
            tell(inv.fromUid, 304, Json.obj("anchorUid", a.uid, "anchorNickName", a.nickName, "anchorAvatar", a.avatar,
                "refuseType", (int) c.number("refuseType", 0), "type", 0));
            return null;
        });
        ApiServer.on("POST", "api/chat/live/beginTeamPk", PkApi::teamReady);
        ApiServer.on("POST", "api/chat/live/endTeamPk", c -> {
            Account a = c.account();
            Store.TeamPk t = teamPkOf(c.store, ownRoom(c).roomId);
            if (t == null) throw new ApiError(LoginApi.BAD_INPUT, "The PK has already ended");
            t.endedAt = System.currentTimeMillis();
            for (int roomId : rooms(t)) {
                RoomApi.roomNotice(c.store.rooms.get(roomId), 313, Json.obj("pkTeamInfoList", teams(c.store, t, roomId), "pkResultTime", 3));
            }
            return null;
        });
        ApiServer.on("GET", "api/chat/live/getTeamPkInfo", c -> {
            Account a = c.account();
            Room r = HostApi.lastRoom(c.store, a.uid);
            Store.TeamPk t = r == null ? null : teamPkOf(c.store, r.roomId);
            return Json.obj("boolCanReqEnd", t != null && t.startedAt != 0, "pkStatus", t == null ? 0 : t.startedAt == 0 ? 1 : 2);
        });
        ApiServer.on("GET", "api/chat/live/teamPkMemberList", c -> {
            Account a = c.account();
            Room r = HostApi.lastRoom(c.store, a.uid);
            Store.TeamPk t = r == null ? null : teamPkOf(c.store, r.roomId);
            List<Object> list = new ArrayList<>();
            if (t != null) {
                for (int team = 1; team <= 2; team++) {
                    List<Object> members = new ArrayList<>();
                    List<Integer> ids = team == 1 ? t.team1 : t.team2;
                    for (int roomId : ids) {
                        Account h = c.store.accounts.get(c.store.rooms.get(roomId).hostUid);
                        members.add(Json.obj("boolCaptain", roomId == ids.get(0), "uid", h.uid, "nickName", h.nickName, "avatar", h.avatar));
                    }
                    list.add(Json.obj("teamId", team, "teamPkId", t.id, "teamMemberList", members));
                }
            }
            return Json.obj("pkTeamInfoList", list);
        });
    }

    /** The team PK's rules as the server's configuration words them. */
    static final String TEAM_RULE = "Two teams of hosts face each other. The captains start the PK once both teams are ready; "
        + "every diamond a team's hosts get in their rooms while it runs counts for the team, and the team with more wins.";

    /** The team PK a room is in (not ended), or null. */
    static Store.TeamPk teamPkOf(Store s, int roomId) {
        for (Store.TeamPk t : s.teamPks) if (t.endedAt == 0 && (t.team1.contains(roomId) || t.team2.contains(roomId))) return t;
        return null;
    }

    private static List<Integer> rooms(Store.TeamPk t) {
        List<Integer> all = new ArrayList<>(t.team1);
        all.addAll(t.team2);
        return all;
    }

    /** A team's score: the diamonds its hosts got in their rooms since the PK started. */
    private static long teamScore(Store s, Store.TeamPk t, List<Integer> team) {
        if (t.startedAt == 0) return 0;
        long n = 0;
        for (Store.GiftRecord g : s.gifts) {
            if (team.contains(g.roomId) && g.toUid == s.rooms.get(g.roomId).hostUid && g.time >= t.startedAt && (t.endedAt == 0 || g.time <= t.endedAt)) n += g.diamonds;
        }
        return n;
    }

    /** Both teams as the room sees them (the client's PKTeamInfo list), with their scores and, once ended, results. */
    private static List<Object> teams(Store s, Store.TeamPk t, int viewerRoom) {
        long one = teamScore(s, t, t.team1);
        long two = teamScore(s, t, t.team2);
        List<Object> list = new ArrayList<>();
        for (int team = 1; team <= 2; team++) {
            List<Integer> ids = team == 1 ? t.team1 : t.team2;
            List<Object> members = new ArrayList<>();
            Map<Integer, Long> given = new LinkedHashMap<>();
            for (int roomId : ids) {
                Room r = s.rooms.get(roomId);
                Account h = s.accounts.get(r.hostUid);
                Pk whole = new Pk(0, roomId, roomId, t.minutes, false);
                whole.startedAt = t.startedAt == 0 ? Long.MAX_VALUE : t.startedAt;
                whole.endedAt = t.endedAt;
                members.add(Json.obj("boolCaptain", roomId == ids.get(0), "uid", h.uid, "nickName", h.nickName, "avatar", h.avatar,
                    "streamId", r.streamId, "roomId", roomId, "zegoPlayUrl", "", "pkNum", score(s, whole, roomId), "silent", 0,
                    "boolMute", false, "camera", r.camera));
                for (Store.GiftRecord g : s.gifts) {
                    if (g.roomId == roomId && g.toUid == h.uid && g.time >= whole.startedAt && (t.endedAt == 0 || g.time <= t.endedAt)) given.merge(g.fromUid, g.diamonds, Long::sum);
                }
            }
            List<Object> top = new ArrayList<>();
            given.entrySet().stream().sorted((x, y) -> Long.compare(y.getValue(), x.getValue())).forEach(e ->
                top.add(Json.obj("avatar", s.accounts.get(e.getKey()).avatar, "diamondsNum", e.getValue(), "uid", e.getKey(), "boolMVPSupporter", false)));
            long diff = team == 1 ? one - two : two - one;
            list.add(Json.obj("teamId", team, "teamPkId", t.id, "teamPkNum", team == 1 ? one : two, "boolTeamMember", ids.contains(viewerRoom),
                "teamMemberList", members, "topList", top, "pkResultType", t.endedAt == 0 ? 0 : Long.signum(diff),
                "boolReady", t.ready.contains(team)));
        }
        return list;
    }

    /** Tells every room of the team PK how the teams stand (room notice 310). */
    private static void teamsChanged(Store s, Store.TeamPk t) {
        for (int roomId : rooms(t)) {
            RoomApi.roomNotice(s.rooms.get(roomId), 310, Json.obj("pkTeamInfoList", teams(s, t, roomId), "roomId", roomId));
        }
    }

    /** A gift in a room of a running team PK: every room sees the new scores (room notice 312). */
    static void gift(Store s, Room r) {
        Store.TeamPk t = teamPkOf(s, r.roomId);
        if (t == null || t.startedAt == 0) return;
        int team = t.team1.contains(r.roomId) ? 1 : 2;
        for (int roomId : rooms(t)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> mine = (Map<String, Object>) teams(s, t, roomId).get(team - 1);
            Pk whole = new Pk(0, r.roomId, r.roomId, t.minutes, false);
            whole.startedAt = t.startedAt;
            RoomApi.roomNotice(s.rooms.get(roomId), 312, Json.obj("teamId", team, "teamPkId", t.id, "teamPkNum", mine.get("teamPkNum"),
                "roomId", r.roomId, "pkNum", score(s, whole, r.roomId), "boolTeamMember", mine.get("boolTeamMember"), "topList", mine.get("topList")));
        }
    }

    /** A host asks another host on air to join the team PK: the invited host's client rings (private type 303). */
    private static Object teamInvite(Call c) throws ApiError {
        Account a = c.account();
        Room mine = ownRoom(c);
        Account target = host(c, c.number("targetUid", 0));
        Room theirs = HostApi.lastRoom(c.store, target.uid);
        if (teamPkOf(c.store, theirs.roomId) != null || c.store.teamPkInvites.containsKey(target.uid)) {
            throw new ApiError(BUSY, "This host is busy with another PK");
        }
        Store.TeamPk t = teamPkOf(c.store, mine.roomId);
        if (t != null && t.startedAt != 0) throw new ApiError(BUSY, "The PK has already started");
        c.store.teamPkInvites.put(target.uid, new PkInvite(a.uid, target.uid, mine.roomId, (int) c.number("duration", MINUTES[0])));
        Map<String, Object> info = user(c.store, mine, null, 0);
        info.put("teamId", t == null ? 1 : t.team1.contains(mine.roomId) ? 1 : 2);
        tell(target.uid, 303, info);
        return null;
    }

    /** The invited host joins: a new team PK (the inviter's team 1 against the invited host's team 2), or the inviter's own team's opponents. */
    private static Object teamAccept(Call c) throws ApiError {
        Account a = c.account();
        PkInvite inv = answer(c, a, c.store.teamPkInvites);
        Room mine = HostApi.lastRoom(c.store, a.uid);
        if (mine == null || !mine.live) throw new ApiError(LoginApi.NOT_ALLOWED, "Start your live first");
        Store.TeamPk t = teamPkOf(c.store, inv.fromRoom);
        if (t == null) {
            t = new Store.TeamPk(c.store.teamPks.size() + 1, inv.minutes);
            t.team1.add(inv.fromRoom);
            c.store.teamPks.add(t);
        }
        if (t.team2.size() >= 3) throw new ApiError(BUSY, "This team is full");
        t.team2.add(mine.roomId);
        teamsChanged(c.store, t);
        return null;
    }

    /** A captain gets the team ready; once both are, the PK starts in every room (room notice 305). */
    private static Object teamReady(Call c) throws ApiError {
        Room r = ownRoom(c);
        Store.TeamPk t = teamPkOf(c.store, r.roomId);
        if (t == null) throw new ApiError(LoginApi.BAD_INPUT, "Invite a host to the PK first");
        int team = t.team1.contains(r.roomId) ? 1 : 2;
        if ((team == 1 ? t.team1 : t.team2).get(0) != r.roomId) throw new ApiError(LoginApi.NOT_ALLOWED, "Only the team's captain can start the PK");
        if (t.startedAt != 0) throw new ApiError(BUSY, "The PK has already started");
        t.ready.add(team);
        boolean start = t.ready.size() == 2;
        if (start) t.startedAt = System.currentTimeMillis();
        for (int roomId : rooms(t)) {
            RoomApi.roomNotice(c.store.rooms.get(roomId), 305, Json.obj("pkDurationSeconds", t.minutes * 60, "teamId", team, "boolStartPk", start));
        }
        return null;
    }

    /** The caller's room on air (the request's "roomId", or the caller's newest room). */
    private static Room ownRoom(Call c) throws ApiError {
        Account a = c.account();
        Room r = c.number("roomId", 0) != 0 ? RoomApi.room(c) : HostApi.lastRoom(c.store, a.uid);
        if (r == null || r.hostUid != a.uid || !r.live) throw new ApiError(LoginApi.NOT_ALLOWED, "Start your live first");
        return r;
    }

    /** A host on air other than the caller, by uid. */
    private static Account host(Call c, long uid) throws ApiError {
        Room r = HostApi.lastRoom(c.store, (int) uid);
        if (r == null || !r.live) throw new ApiError(LoginApi.BAD_INPUT, "This host is not live now");
        if (uid == c.account().uid) throw new ApiError(LoginApi.BAD_INPUT, "You can't PK with yourself");
        return c.store.accounts.get((int) uid);
    }

    /** The PK the room is in now, or null. */
    static Pk running(Store s, int roomId) {
        for (Pk p : s.pks) if (p.endedAt == 0 && (p.redRoom == roomId || p.blueRoom == roomId)) return p;
        return null;
    }

    private static boolean busy(Store s, int uid) {
        Room r = HostApi.lastRoom(s, uid);
        return s.pkInvites.containsKey(uid) || s.pkRandomQueue.containsKey(uid) || (r != null && running(s, r.roomId) != null);
    }

    /** The room's side of the PK: the diamonds its host got in the room while the PK ran. */
    static long score(Store s, Pk p, int roomId) {
        Room r = s.rooms.get(roomId);
        long n = 0;
        for (Store.GiftRecord g : s.gifts) {
            if (g.roomId == roomId && g.toUid == r.hostUid && g.time >= p.startedAt && (p.endedAt == 0 || g.time <= p.endedAt)) n += g.diamonds;
        }
        return n;
    }

    /** The room's host as the other side sees it (the client's PKUserInfo). */
    private static Map<String, Object> user(Store s, Room r, Pk p, int type) {
        Account h = s.accounts.get(r.hostUid);
        return Json.obj("messageId", 0, "anchorUid", h.uid, "anchorNickName", h.nickName, "anchorAvatar", h.avatar,
            "zegoPlayCdnUrl", "", "streamId", r.streamId, "roomId", r.roomId, "charmTagUrl", "", "wealthTagUrl", "",
            "vipPic", "", "type", type, "silent", 0, "isRandomPK", p != null && p.random,
            // The inviter's room names its own host first.
            "boolCanReqEnd", p != null && p.blueRoom == r.roomId, "startTime", p == null ? 0 : p.startedAt,
            "pkInviteId", p == null ? 0 : p.id, "privateMsg", false, "boolMute", false, "camera", r.camera, "multiBackground", "");
    }

    /** A private notice of the given type from the server to the account's client. */
    private static void tell(int uid, int type, Map<String, Object> data) {
        LocalImServer.send(ChatApi.SERVER_SENDER, Conversation.ConversationType.PRIVATE, String.valueOf(uid), "RX:PrivateMessage",
            Json.write(Json.obj("type", type, "data", Json.write(data))));
    }

    /** Hosts on air in a solo live the caller can invite (PKOnlineUser). */
    private static Object onlineHosts(Call c) throws ApiError {
        Account a = c.account();
        List<Object> list = new ArrayList<>();
        for (Room r : c.store.rooms.values()) {
            if (!r.live || r.type != 1 || r.hostUid == a.uid) continue;
            Account h = c.store.accounts.get(r.hostUid);
            PkInvite inv = c.store.pkInvites.get(h.uid);
            list.add(Json.obj("uid", h.uid, "nickName", h.nickName, "nationFlag", "", "avatar", h.avatar, "roomId", r.roomId,
                "charmTagUrl", "", "boolJoined", running(c.store, r.roomId) != null,
                "boolInviting", inv != null && inv.fromUid == a.uid, "streamId", r.streamId));
        }
        return page(c, list);
    }

    /** The caller's friends (who follow each other) with a room, live or not (PKFriends). */
    private static Object friends(Call c) throws ApiError {
        Account a = c.account();
        List<Object> list = new ArrayList<>();
        for (Account f : c.store.accounts.values()) {
            if (f.uid == a.uid || !c.store.follows(a.uid, f.uid) || !c.store.follows(f.uid, a.uid)) continue;
            Room r = HostApi.lastRoom(c.store, f.uid);
            if (r == null) continue;
            list.add(Json.obj("nickName", f.nickName, "avatar", f.avatar, "gender", f.gender, "nationFlag", "", "uid", f.uid,
                "boolLive", r.live, "boolPkNow", running(c.store, r.roomId) != null, "labelList", new ArrayList<>()));
        }
        return page(c, list);
    }

    private static List<Object> page(Call c, List<Object> list) throws ApiError {
        int size = (int) Math.max(1, c.number("pageSize", 20));
        int from = (int) Math.max(0, (c.number("pageNo", 1) - 1) * size);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    /** An invitation to a listed host or a friend: the invited host's client rings (private type 23). */
    private static Object invite(Call c) throws ApiError {
        Account a = c.account();
        Room mine = ownRoom(c);
        Account target = host(c, c.number("targetUid", 0));
        if (busy(c.store, a.uid)) throw new ApiError(BUSY, "You are already in a PK or inviting");
        if (busy(c.store, target.uid)) throw new ApiError(BUSY, "This host is busy with another PK");
        int minutes = (int) c.number("duration", MINUTES[0]);
        c.store.pkInvites.put(target.uid, new PkInvite(a.uid, target.uid, mine.roomId, minutes));
        tell(target.uid, 23, user(c.store, mine, null, 0));
        return null;
    }

    /** The invited host takes the invitation: the PK starts between the two rooms. */
    private static Object accept(Call c, boolean again) throws ApiError {
        Account a = c.account();
        PkInvite inv = answer(c, a, c.store.pkInvites);
        Room mine = HostApi.lastRoom(c.store, a.uid);
        Room theirs = c.store.rooms.get(inv.fromRoom);
        if (mine == null || !mine.live || !theirs.live) throw new ApiError(LoginApi.BAD_INPUT, "This host is not live now");
        if (again) {
            Pk last = running(c.store, mine.roomId);
            if (last != null) last.endedAt = System.currentTimeMillis();
        }
        start(c.store, theirs, mine, inv.minutes, false);
        return null;
    }

    /** Takes the caller's invitation from the "targetUid" host out of the pending ones. */
    private static PkInvite answer(Call c, Account a, Map<Integer, PkInvite> invites) throws ApiError {
        PkInvite inv = invites.get(a.uid);
        if (inv == null || inv.fromUid != c.number("targetUid", 0)) throw new ApiError(LoginApi.BAD_INPUT, "This invitation has ended");
        invites.remove(a.uid);
        return inv;
    }

    /** Both rooms see the other host join (room notice 9) and the PK begin (10). */
    private static void start(Store s, Room red, Room blue, int minutes, boolean random) {
        Pk p = new Pk(s.pks.size() + 1, red.roomId, blue.roomId, minutes, random);
        p.startedAt = System.currentTimeMillis();
        s.pks.add(p);
        for (Room r : List.of(red, blue)) {
            Room other = r == red ? blue : red;
            RoomApi.roomNotice(r, 9, user(s, other, p, 0));
            RoomApi.roomNotice(r, 10, Json.obj("roomId", r.roomId, "anchorUid", other.hostUid, "pkDurationSeconds", minutes * 60,
                "winFolderName", "", "winZipUrl", "", "loseFolderName", "", "loseZipUrl", "", "startTime", p.startedAt, "pkInviteId", p.id));
        }
    }

    /** The invited host says no (refuseType 0), or let it ring out (1): the inviter is told (private 24 or 26). */
    private static Object refuse(Call c, int notice) throws ApiError {
        Account a = c.account();
        PkInvite inv = answer(c, a, c.store.pkInvites);
        Room mine = HostApi.lastRoom(c.store, a.uid);
        tell(inv.fromUid, notice, Json.obj("anchorUid", a.uid, "anchorNickName", a.nickName, "anchorAvatar", a.avatar,
            "roomId", mine == null ? 0 : mine.roomId, "refuseType", (int) c.number("refuseType", 0), "type", 0));
        return null;
    }

    /** Waits for (status 1) or stops waiting for (0) another host who wants a random PK of the same length. */
    private static Object random(Call c) throws ApiError {
        Account a = c.account();
        Room mine = ownRoom(c);
        int minutes = (int) c.number("duration", MINUTES[0]);
        if (c.number("status", 1) == 0) {
            c.store.pkRandomQueue.remove(a.uid);
            return null;
        }
        if (busy(c.store, a.uid)) throw new ApiError(BUSY, "You are already in a PK or inviting");
        for (Map.Entry<Integer, int[]> e : c.store.pkRandomQueue.entrySet()) {
            if (e.getValue()[1] != minutes) continue;
            Room other = c.store.rooms.get(e.getValue()[0]);
            c.store.pkRandomQueue.remove(e.getKey());
            start(c.store, other, mine, minutes, true);
            return null;
        }
        c.store.pkRandomQueue.put(a.uid, new int[]{mine.roomId, minutes});
        return null;
    }

    /** Ends the room's PK: each room learns its result (room notice 13, 1 won, -1 lost, 0 a draw) and the hosts part (14). */
    private static Object end(Call c) throws ApiError {
        Account a = c.account();
        Room mine = RoomApi.room(c);
        if (mine.hostUid != a.uid) throw new ApiError(LoginApi.NOT_ALLOWED, "Only the host can end the PK");
        Pk p = running(c.store, mine.roomId);
        if (p == null) throw new ApiError(LoginApi.BAD_INPUT, "The PK has already ended");
        p.endedAt = System.currentTimeMillis();
        Store s = c.store;
        long red = score(s, p, p.redRoom);
        long blue = score(s, p, p.blueRoom);
        for (int roomId : new int[]{p.redRoom, p.blueRoom}) {
            Room r = s.rooms.get(roomId);
            Room other = s.rooms.get(roomId == p.redRoom ? p.blueRoom : p.redRoom);
            Account oh = s.accounts.get(other.hostUid);
            long diff = roomId == p.redRoom ? red - blue : blue - red;
            Map<String, Object> mvp = mvp(s, p, roomId);
            RoomApi.roomNotice(r, 13, Json.obj("anchorUid", oh.uid, "anchorNickName", oh.nickName, "anchorAvatar", oh.avatar,
                "pkResultType", Long.signum(diff), "boolOppositeExit", false, "pkResultTime", 0, "boolExit", true,
                "hostTakeExit", r.hostUid == a.uid, "winNum", wins(s, r.hostUid), "participantWinNum", wins(s, oh.uid),
                "mvpSupporterUid", mvp == null ? null : mvp.get("uid"), "mvpSupporterAvatar", mvp == null ? null : mvp.get("avatar"),
                "mvpTimeSeconds", 0));
            RoomApi.roomNotice(r, 14, Json.obj("roomId", roomId));
        }
        return null;
    }

    /** The room's supporters in the PK, most given first (LivePKSupportRankUserInfo). */
    private static List<Object> supporterList(Store s, Pk p, int roomId) {
        Map<Integer, Long> given = new LinkedHashMap<>();
        int host = s.rooms.get(roomId).hostUid;
        for (Store.GiftRecord g : s.gifts) {
            if (g.roomId == roomId && g.toUid == host && g.time >= p.startedAt && (p.endedAt == 0 || g.time <= p.endedAt)) given.merge(g.fromUid, g.diamonds, Long::sum);
        }
        List<Map.Entry<Integer, Long>> rows = new ArrayList<>(given.entrySet());
        rows.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : rows) {
            Account u = s.accounts.get(e.getKey());
            list.add(Json.obj("nickName", u.nickName, "avatar", u.avatar, "uid", u.uid, "diamondsNum", e.getValue(), "pkNum", e.getValue(),
                "vipPic", "", "wealthTagUrl", "", "labelList", new ArrayList<>()));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> mvp(Store s, Pk p, int roomId) {
        List<Object> list = supporterList(s, p, roomId);
        return list.isEmpty() ? null : (Map<String, Object>) list.get(0);
    }

    /** The PKs the host won. */
    private static int wins(Store s, int uid) {
        int n = 0;
        for (Pk p : s.pks) {
            if (p.endedAt == 0) continue;
            int mine = s.rooms.get(p.redRoom).hostUid == uid ? p.redRoom : s.rooms.get(p.blueRoom).hostUid == uid ? p.blueRoom : 0;
            if (mine != 0 && score(s, p, mine) > score(s, p, mine == p.redRoom ? p.blueRoom : p.redRoom)) n++;
        }
        return n;
    }

    /** Who supported each side of the room's current (or last) PK (LivePKSupportRankBase). */
    private static Object supporters(Call c) throws ApiError {
        c.account();
        int roomId = RoomApi.room(c).roomId;
        Pk p = null;
        for (Pk x : c.store.pks) if (x.redRoom == roomId || x.blueRoom == roomId) p = x;
        if (p == null) throw new ApiError(LoginApi.BAD_INPUT, "This room has no PK");
        int other = roomId == p.redRoom ? p.blueRoom : p.redRoom;
        long diff = score(c.store, p, roomId) - score(c.store, p, other);
        List<Object> mine = supporterList(c.store, p, roomId);
        return Json.obj("roomAnchorInfo", Json.obj("list", mine, "pkResultType", p.endedAt == 0 ? 0 : Long.signum(diff)),
            "participantAnchorInfo", Json.obj("list", supporterList(c.store, p, other), "pkResultType", p.endedAt == 0 ? 0 : -Long.signum(diff)),
            "list", mine);
    }

    /** The caller's ended PKs, newest first, with the share won (PKHistoryResponse). */
    private static Object history(Call c) throws ApiError {
        Account a = c.account();
        Store s = c.store;
        List<Object> list = new ArrayList<>();
        int won = 0;
        for (Pk p : s.pks) {
            if (p.endedAt == 0) continue;
            int mine = s.rooms.get(p.redRoom).hostUid == a.uid ? p.redRoom : s.rooms.get(p.blueRoom).hostUid == a.uid ? p.blueRoom : 0;
            if (mine == 0) continue;
            Room other = s.rooms.get(mine == p.redRoom ? p.blueRoom : p.redRoom);
            Account oh = s.accounts.get(other.hostUid);
            int result = Long.signum(score(s, p, mine) - score(s, p, other.roomId));
            if (result > 0) won++;
            list.add(0, Json.obj("nickName", oh.nickName, "avatar", oh.avatar, "gender", oh.gender, "nationFlag", "", "uid", oh.uid,
                "pkTime", p.endedAt / 1000, "boolPkNow", running(s, other.roomId) != null, "boolLive", other.live,
                "labelList", new ArrayList<>(), "pkResultType", result));
        }
        int n = list.size();
        List<Object> shown = new ArrayList<>();
        int size = (int) Math.max(1, c.number("pageSize", 20));
        int from = (int) Math.max(0, (c.number("pageNo", 1) - 1) * size);
        shown.addAll(list.subList(Math.min(from, n), Math.min(from + size, n)));
        return Json.obj("winPercentage", (n == 0 ? 0 : won * 100 / n) + "%", "pkNum", String.valueOf(n), "list", shown);
    }
}
