// Stand-in for the app's API server: families (search, page, members, joining and its approval,
// admins, kicking, leaving, transfer, disbanding, daily stars) and fans clubs (a host's club, joining
// for diamonds, its fans, leaving), answered from the money area's section of the Store. A member's
// firepower, and a fan's intimacy with a host, are the diamonds of the gifts given to them.
package stubs.api;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.api.ApiServer.ApiError;
import stubs.api.ApiServer.Call;
import stubs.api.Store.Account;
import stubs.api.Store.Family;

/**
 * Families are kept in c.store.families under their id, and each one holds a roles map (1
 * patriarch, 2 admin, 3 member), a map of pending applicants to the time they applied in seconds,
 * and join times. managed() checks rights by comparing these numbers, where a lower number means
 * more rights. Firepower and intimacy are worked out again on every call by going through all of
 * store.gifts. A new family's id is 1001 plus the number of families at that moment. Fans clubs
 * are kept under the host's uid and are created empty by clubOf the first time they are read.
 * joinClub moves the club's price through store.flow, and lists of results are paged by
 * WalletApi.page.
 */
final class FamilyApi {

    /** retCode the client reads as "this family does not exist". */
    static final int NO_FAMILY = 2003;
    static final int MAX_ADMINS = 5;

    private FamilyApi() {
    }

    static void register() {
        ApiServer.on("GET", "api/user/family/searchFamilyList", FamilyApi::search);
        ApiServer.on("GET", "api/user/family/familyFullInfo", FamilyApi::detail);
        ApiServer.on("GET", "api/user/family/familyEditInfo", FamilyApi::detail);
        ApiServer.on("POST", "api/user/family/createFamily", FamilyApi::create);
        ApiServer.on("POST", "api/user/family/updateFamily", FamilyApi::update);
        ApiServer.on("POST", "api/user/family/joinFamily", FamilyApi::apply);
        ApiServer.on("GET", "api/user/family/allMemberList", c -> members(c, false));
        ApiServer.on("GET", "api/user/family/memberOnline", c -> members(c, true));
        ApiServer.on("GET", "api/user/family/familyMemberList", FamilyApi::memberSearch);
        ApiServer.on("GET", "api/user/family/adminList", c -> WalletApi.page(c, people(c, family(c), 2, "")));
        ApiServer.on("GET", "api/user/family/adminSurplus", c -> MAX_ADMINS - people(c, family(c), 2, "").size());
        ApiServer.on("GET", "api/user/family/familyPendingMemberList", FamilyApi::pending);
        ApiServer.on("POST", "api/user/family/pendingFamilyMember", FamilyApi::approve);
        ApiServer.on("POST", "api/user/family/setAdminRole", FamilyApi::setAdmins);
        ApiServer.on("POST", "api/user/family/removeAdminRole", c -> {
            Family f = managed(c, 1);
            if (!Integer.valueOf(2).equals(f.roles.get((int) c.number("targetUid", 0)))) throw new ApiError(400, "Not an admin");
            f.roles.put((int) c.number("targetUid", 0), 3);
            return null;
        });
        ApiServer.on("POST", "api/user/family/kickOutFamily", FamilyApi::kick);
        ApiServer.on("POST", "api/user/family/exitFamily", c -> {
            Family f = managed(c, 3);
            if (f.roles.get(c.account().uid) == 1) throw new ApiError(400, "The patriarch transfers or disbands the family");
            f.roles.remove(c.account().uid);
            return null;
        });
        ApiServer.on("POST", "api/user/family/shiftPatriarchRole", c -> {
            Family f = managed(c, 1);
            int target = (int) c.number("targetUid", 0);
            if (!f.roles.containsKey(target) || target == c.account().uid) throw new ApiError(400, "Not a member of this family");
            f.roles.put(c.account().uid, 3);
            f.roles.put(target, 1);
            return null;
        });
        ApiServer.on("POST", "api/user/family/disbandFamily", c -> {
            c.store.families.remove(managed(c, 1).id);
            return null;
        });
        ApiServer.on("GET", "api/user/family/dailyStarTop3", c -> {
            List<Object> stars = dailyStars(c, family(c));
            return new ArrayList<>(stars.subList(0, Math.min(3, stars.size())));
        });
        ApiServer.on("GET", "api/user/family/dailyStarList", c -> WalletApi.page(c, dailyStars(c, family(c))));
        ApiServer.on("GET", "api/chat/room/familyLiveInfo", c -> {
            Family f = family(c);
            List<Object> live = new ArrayList<>();
            for (Store.Room r : c.store.rooms.values()) if (r.live && f.roles.containsKey(r.hostUid)) live.add(HomeApi.liveRoom(c.store, r));
            return Json.obj("num", live.size(), "liveInfos", WalletApi.page(c, live));
        });
        // The members' moments the viewer may see, newest first.
        ApiServer.on("GET", "api/user/dynamic/familyMomentList", c -> {
            Family f = family(c);
            Account viewer = c.account();
            List<Store.Moment> moments = new ArrayList<>(c.store.moments.values());
            List<Object> list = new ArrayList<>();
            for (int k = moments.size() - 1; k >= 0; k--) {
                Store.Moment m = moments.get(k);
                if (f.roles.containsKey(m.uid) && !m.hiddenBy.contains(viewer.uid) && MomentApi.allowed(c.store, viewer.uid, m.uid, m.visible)) {
                    list.add(MomentApi.moment(c, viewer, m));
                }
            }
            return WalletApi.page(c, list);
        });
        ApiServer.on("GET", "api/user/fans/fansClubInfo", FamilyApi::club);
        ApiServer.on("GET", "api/user/fans/myJoinedFansClubList", FamilyApi::joinedClubs);
        ApiServer.on("GET", "api/user/fans/fansList", FamilyApi::fans);
        ApiServer.on("POST", "api/user/fans/editFansClub", FamilyApi::editClub);
        ApiServer.on("POST", "api/user/fans/joinFansClub", FamilyApi::joinClub);
        ApiServer.on("POST", "api/user/fans/leaveFansClub", FamilyApi::leaveClubs);
        ApiServer.on("POST", "api/user/fans/inviteJoinClub", c -> {
            c.account();
            target(c);
            return null;
        });
    }

    /** The id of the user's family, 0 when none. */
    static int familyId(Store s, int uid) {
        Family f = s.familyOf(uid);
        return f == null ? 0 : f.id;
    }

    /** The family the request names ("familyId"); NO_FAMILY when there is none. */
    private static Family family(Call c) throws ApiError {
        c.account();
        Family f = c.store.families.get((int) c.number("familyId", 0));
        if (f == null) throw new ApiError(NO_FAMILY, "This family does not exist");
        return f;
    }

    /** The family, when the caller holds at least the role (1 patriarch, 2 admin, 3 member) in it. */
    private static Family managed(Call c, int role) throws ApiError {
        Family f = family(c);
        Integer mine = f.roles.get(c.account().uid);
        if (mine == null || mine > role) throw new ApiError(400, "You have no right to do this");
        return f;
    }

    static long firepower(Store s, int uid, long since) {
        long n = 0;
        for (Store.GiftRecord g : s.gifts) if (g.toUid == uid && g.time >= since) n += g.diamonds;
        return n;
    }

    private static long firepower(Store s, Family f) {
        long n = 0;
        for (int uid : f.roles.keySet()) n += firepower(s, uid, 0);
        return n;
    }

    /** The client's FamilyInfo. */
    static Map<String, Object> info(Call c, Family f) {
        return Json.obj("familyId", f.id, "familyName", f.name, "familyIcon", f.icon, "introduction", f.intro, "familyLabelIcon", "",
            "familyLabelText", "", "familyGradeFrame", "", "familyAllNum", String.valueOf(f.roles.size()), "familyFirepowerAllNum",
            firepower(c.store, f), "onRank", 0, "familyAllNumMax", 100, "familyGradeLevelMedal", "", "top3Medal", "", "familyLevel", "1",
            "familyGradeLevelBar", "");
    }

    private static Object search(Call c) throws ApiError {
        c.account();
        String word = c.str("keyWord").toLowerCase(Locale.ROOT);
        List<Object> list = new ArrayList<>();
        for (Family f : c.store.families.values()) {
            if (!word.isEmpty() && (f.name.toLowerCase(Locale.ROOT).contains(word) || String.valueOf(f.id).equals(word))) list.add(info(c, f));
        }
        return list;
    }

    private static Object detail(Call c) throws ApiError {
        Family f = family(c);
        Account self = c.account();
        int patriarch = 0;
        for (Map.Entry<Integer, Integer> e : f.roles.entrySet()) if (e.getValue() == 1) patriarch = e.getKey();
        Account head = c.store.accounts.get(patriarch);
        int live = 0;
        for (Store.Room r : c.store.rooms.values()) if (r.live && f.roles.containsKey(r.hostUid)) live++;
        Integer role = f.roles.get(self.uid);
        return Json.obj("familyId", f.id, "familyName", f.name, "familyIcon", f.icon, "familyIntroduction", f.intro, "familyLabelIcon", "",
            "uid", patriarch, "avatar", head == null ? "" : head.avatar, "familyApproveNum", f.pending.size(), "liveCount",
            String.valueOf(live), "memberOnlineNum", String.valueOf(online(c, f).size()), "familyGradeLevelMedal", "",
            "familyInfo", info(c, f), "userFamilyInfo", Json.obj("userRole", role == null ? 0 : role, "joinFamily", role != null,
                "applyStatus", f.pending.containsKey(self.uid)), "onRank", 0, "familyFirepowerAllNum", firepower(c.store, f));
    }

    /** Creates a family with the caller as its patriarch; one family a user. */
    private static Object create(Call c) throws ApiError {
        Account a = c.account();
        if (c.store.familyOf(a.uid) != null) throw new ApiError(400, "You are already in a family");
        Family f = new Family(1001 + c.store.families.size());
        edit(c, f);
        f.join(a.uid, 1);
        c.store.families.put(f.id, f);
        return info(c, f);
    }

    private static Object update(Call c) throws ApiError {
        edit(c, managed(c, 1));
        return null;
    }

    private static void edit(Call c, Family f) throws ApiError {
        String name = c.str("familyName");
        if (name.isEmpty()) throw new ApiError(400, "Please enter the family name");
        f.name = name;
        f.intro = c.str("familyIntroduction");
        if (!c.str("familyIcon").isEmpty()) f.icon = SystemApi.objectUrl(c.store, c.base(), c.str("familyIcon"));
    }

    private static Object apply(Call c) throws ApiError {
        Family f = family(c);
        Account a = c.account();
        if (c.store.familyOf(a.uid) != null) throw new ApiError(400, "You are already in a family");
        f.pending.put(a.uid, System.currentTimeMillis() / 1000);
        ChatApi.familyJoinRequest(f, a);
        return null;
    }

    /** The client's FamilyNewMemberInfo of a user. */
    private static Map<String, Object> person(Call c, Family f, int uid, long time) {
        Account a = c.store.accounts.get(uid);
        Integer role = f.roles.get(uid);
        return Json.obj("uid", uid, "nickName", a.nickName, "username", a.nickName, "avatar", a.avatar, "firePowerNum",
            firepower(c.store, uid, 0), "avatarFrame", "", "nationFlag", "", "gender", a.gender, "age", UserApi.age(a.birthday),
            "nationPic", "", "labelList", new ArrayList<>(), "applyTime", String.valueOf(time), "checked", false, "userRole",
            role == null ? 0 : role, "addTime", time);
    }

    /** The family's users of one role (0 all), whose nickname or id matches the word ("" all), by role. */
    private static List<Object> people(Call c, Family f, int role, String word) {
        List<Object> list = new ArrayList<>();
        for (int r = 1; r <= 3; r++) {
            for (Map.Entry<Integer, Integer> e : f.roles.entrySet()) {
                Account a = c.store.accounts.get(e.getKey());
                boolean match = word.isEmpty() || a.nickName.toLowerCase(Locale.ROOT).contains(word) || String.valueOf(a.uid).equals(word);
                if (e.getValue() == r && (role == 0 || role == r) && match) list.add(person(c, f, a.uid, f.joined.get(a.uid)));
            }
        }
        return list;
    }

    private static List<Object> online(Call c, Family f) {
        long since = System.currentTimeMillis() / 1000 - 300;
        List<Object> list = new ArrayList<>();
        for (Object p : people(c, f, 0, "")) {
            if (c.store.accounts.get((Integer) ((Map<?, ?>) p).get("uid")).lastOnline >= since) list.add(p);
        }
        return list;
    }

    private static Object members(Call c, boolean onlineOnly) throws ApiError {
        Family f = family(c);
        List<Object> all = onlineOnly ? online(c, f) : people(c, f, 0, "");
        int patriarch = 0;
        for (Map.Entry<Integer, Integer> e : f.roles.entrySet()) if (e.getValue() == 1) patriarch = e.getKey();
        return Json.obj("num", all.size(), "patriarch", patriarch, "members", WalletApi.page(c, all), "listInfoVos", new ArrayList<>());
    }

    private static Object memberSearch(Call c) throws ApiError {
        Family f = family(c);
        return WalletApi.page(c, people(c, f, (int) c.number("familyRole", 0), c.str("keyWord").toLowerCase(Locale.ROOT)));
    }

    private static Object pending(Call c) throws ApiError {
        Family f = managed(c, 2);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : f.pending.entrySet()) list.add(person(c, f, e.getKey(), e.getValue()));
        return WalletApi.page(c, list);
    }

    /** Accepts (status 1) or refuses an applicant; one who joined another family meanwhile is refused. */
    private static Object approve(Call c) throws ApiError {
        Family f = managed(c, 2);
        int uid = (int) c.number("targetUid", 0);
        if (f.pending.remove(uid) == null) throw new ApiError(400, "No such request");
        if (c.number("status", 0) == 1) {
            if (c.store.familyOf(uid) != null) throw new ApiError(400, "This user is already in a family");
            f.join(uid, 3);
        }
        return null;
    }

    /** Makes the listed members ("uid,uid,...") admins, within the admin limit. */
    private static Object setAdmins(Call c) throws ApiError {
        Family f = managed(c, 1);
        List<Integer> uids = uids(c.str("adminRoleListStr"));
        if (people(c, f, 2, "").size() + uids.size() > MAX_ADMINS) throw new ApiError(400, "Too many admins");
        for (int uid : uids) if (f.roles.get(uid) == null || f.roles.get(uid) == 1) throw new ApiError(400, "Not a member of this family");
        for (int uid : uids) f.roles.put(uid, 2);
        return null;
    }

    /** Removes the listed members; admins may remove plain members only. */
    private static Object kick(Call c) throws ApiError {
        Family f = managed(c, 2);
        int mine = f.roles.get(c.account().uid);
        List<Integer> uids = uids(c.str("uidListStr"));
        for (int uid : uids) {
            Integer role = f.roles.get(uid);
            if (role == null || role <= mine) throw new ApiError(400, "You have no right to do this");
        }
        for (int uid : uids) f.roles.remove(uid);
        return null;
    }

    private static List<Integer> uids(String list) throws ApiError {
        List<Integer> uids = new ArrayList<>();
        for (String s : list.replaceAll("[\\[\\]\" ]", "").split(",")) {
            if (s.isEmpty()) continue;
            try {
                uids.add(Integer.parseInt(s));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Bad user id");
            }
        }
        return uids;
    }

    /** The user's club (made empty on first use). */
    private static Store.FansClub clubOf(Store s, int uid) {
        return s.fansClubs.computeIfAbsent(uid, Store.FansClub::new);
    }

    /** The "targetUid" user (the first of a list), who must exist. */
    private static Account target(Call c) throws ApiError {
        String t = c.str("targetUid").split(",")[0].trim();
        Account a = t.matches("\\d{1,9}") ? c.store.accounts.get(Integer.parseInt(t)) : null;
        if (a == null) throw new ApiError(400, "No such user");
        return a;
    }

    /** A fan's intimacy with the host: the diamonds of the gifts the fan gave them. */
    private static long intimacy(Store s, int fan, int host) {
        long n = 0;
        for (Store.GiftRecord g : s.gifts) if (g.fromUid == fan && g.toUid == host) n += g.diamonds;
        return n;
    }

    private static int level(long intimacy) {
        return (int) Math.min(10, 1 + intimacy / 100);
    }

    /** The fans of a club, closest first. */
    private static List<Integer> fansOf(Store s, Store.FansClub club) {
        List<Integer> fans = new ArrayList<>(club.fans.keySet());
        fans.sort((x, y) -> Long.compare(intimacy(s, y, club.hostUid), intimacy(s, x, club.hostUid)));
        return fans;
    }

    /** The club of "targetUid", or the caller's own. */
    private static Object club(Call c) throws ApiError {
        Account self = c.account();
        Account host = c.str("targetUid").isEmpty() ? self : target(c);
        Store.FansClub club = clubOf(c.store, host.uid);
        List<Object> top = new ArrayList<>();
        for (int uid : fansOf(c.store, club)) {
            if (top.size() < 3) top.add(Json.obj("avatar", c.store.accounts.get(uid).avatar, "uid", uid));
        }
        long mine = intimacy(c.store, self.uid, host.uid);
        return Json.obj("fansClubName", club.name, "fansNum", club.fans.size(), "fansList", top, "boolHasJoined",
            club.fans.containsKey(self.uid), "joinPrice", club.joinPrice, "fanLevelMaxNum", 10, "fanLevelNum", level(mine),
            "fansLevelProgress", (int) (mine % 100), "fansTagUrl", "", "avatar", host.avatar, "uid", host.uid);
    }

    private static Object joinedClubs(Call c) throws ApiError {
        Account self = c.account();
        List<Object> list = new ArrayList<>();
        for (Store.FansClub club : c.store.fansClubs.values()) {
            Long time = club.fans.get(self.uid);
            if (time == null) continue;
            Store.Room live = null;
            for (Store.Room r : c.store.rooms.values()) if (r.live && r.hostUid == club.hostUid) live = r;
            list.add(Json.obj("isEdit", false, "isCheck", false, "uid", club.hostUid, "avatar", c.store.accounts.get(club.hostUid).avatar,
                "fansClubName", club.name, "fansTagUrl", "", "boolLive", live != null, "joinTime", time, "fanLevelMaxNum", 10,
                "fanLevelNum", level(intimacy(c.store, self.uid, club.hostUid)), "streamId", live == null ? "" : live.streamId,
                "roomId", live == null ? 0 : live.roomId, "roomType", 1, "voiceVideoType", live == null ? 0 : live.voiceVideoType));
        }
        return Json.obj("joinedClubList", WalletApi.page(c, list));
    }

    private static Object fans(Call c) throws ApiError {
        c.account();
        Account host = target(c);
        List<Object> list = new ArrayList<>();
        for (int uid : fansOf(c.store, clubOf(c.store, host.uid))) {
            Account a = c.store.accounts.get(uid);
            list.add(Json.obj("uid", uid, "nickName", a.nickName, "avatar", a.avatar, "nationPic", "", "charmTagUrl", "", "wealthTagUrl",
                "", "fansTagUrl", "", "labelList", new ArrayList<>(), "gender", a.gender, "intimacyNum", intimacy(c.store, uid, host.uid)));
        }
        return WalletApi.page(c, list);
    }

    private static Object editClub(Call c) throws ApiError {
        Store.FansClub club = clubOf(c.store, c.account().uid);
        long price = c.number("joinPrice", 0);
        if (c.str("fansClubName").isEmpty() || price < 1) throw new ApiError(400, "Please enter the club name and a price");
        club.name = c.str("fansClubName");
        club.joinPrice = (int) price;
        return null;
    }

    /** Joins the host's club for its price in diamonds, which the host receives as gold. */
    private static Object joinClub(Call c) throws ApiError {
        Account self = c.account();
        Account host = target(c);
        Store.FansClub club = clubOf(c.store, host.uid);
        if (host.uid == self.uid || club.fans.containsKey(self.uid)) throw new ApiError(400, "You are already in this fans club");
        if (self.diamond < club.joinPrice) throw new ApiError(WalletApi.LOW_BALANCE, "Not enough diamonds, please recharge");
        c.store.flow(self, 2, -club.joinPrice, "Fans club " + club.name);
        c.store.flow(host, 3, club.joinPrice, "Fans club " + club.name);
        club.fans.put(self.uid, System.currentTimeMillis() / 1000);
        return null;
    }

    /** Leaves the clubs of the listed hosts ("uid,uid,..."). */
    private static Object leaveClubs(Call c) throws ApiError {
        Account self = c.account();
        List<Integer> hosts = uids(c.str("targetUid"));
        for (int host : hosts) {
            Store.FansClub club = c.store.fansClubs.get(host);
            if (club == null || !club.fans.containsKey(self.uid)) throw new ApiError(400, "You are not in this fans club");
        }
        for (int host : hosts) c.store.fansClubs.get(host).fans.remove(self.uid);
        return null;
    }

    /** Members by the firepower of gifts they were given today, most first. */
    @SuppressWarnings("unchecked")
    private static List<Object> dailyStars(Call c, Family f) {
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000;
        List<Object> list = people(c, f, 0, "");
        for (Object p : list) {
            Map<String, Object> m = (Map<String, Object>) p;
            m.put("firePowerNum", firepower(c.store, (Integer) m.get("uid"), today));
        }
        list.sort((x, y) -> Long.compare((Long) ((Map<?, ?>) y).get("firePowerNum"), (Long) ((Map<?, ?>) x).get("firePowerNum")));
        return list;
    }
}
