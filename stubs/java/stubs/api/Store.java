// Stand-in for the app's API server: its in-memory state (accounts, sessions, SMS codes, follows,
// reports and uploaded files). Every handler reads and changes it under the Store's lock.
package stubs.api;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    /** One user of the app: a guest (tourist) or a registered account. */
    static final class Account {
        final int uid;
        boolean tourist;
        /** Set when a guest account was turned into a registered one. */
        boolean fromTourist;
        String deviceId = "";
        String nationCode = "";
        String mobile = "";
        /** The password digest exactly as the client sent it; null when none was set. */
        String password;
        /** Sign-in provider ("google", "facebook", ...) to the provider's user id. */
        final Map<String, String> thirds = new LinkedHashMap<>();
        String loginType = "";
        String nickName = "";
        String avatar = "";
        int gender;
        String birthday = "";
        String country = "";
        boolean profileComplete;
        long diamond;
        long gold;
        String imToken = "";
        /** Ban end in epoch seconds; 0 with banned set means for ever. */
        boolean banned;
        long unlockTime;
        String banReason = "";
        long lastOnline;
        String appInstanceId = "";

        Account(int uid) {
            this.uid = uid;
        }
    }

    /** An SMS code as sent to one phone number. */
    static final class Code {
        final String region;
        final String phone;
        final int smsType;
        final String code;
        final long expires;

        Code(String region, String phone, int smsType, String code, long expires) {
            this.region = region;
            this.phone = phone;
            this.smsType = smsType;
            this.code = code;
            this.expires = expires;
        }
    }

    /** A file stored through the upload endpoint. */
    static final class StoredObject {
        final byte[] data;
        final String contentType;

        StoredObject(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }

    static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;

    final SecureRandom random = new SecureRandom();
    private int nextUid = 10000001;
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    /** API token (header "token") to uid; one live token per account. */
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Integer> imTokens = new HashMap<>();
    /** Device id to its guest account. */
    final Map<String, Integer> guests = new HashMap<>();
    /** "nationCode|mobile" to uid. */
    final Map<String, Integer> phones = new HashMap<>();
    /** "provider|thirdId" to uid. */
    final Map<String, Integer> thirdIds = new HashMap<>();
    /** Latest code per phone number. */
    final Map<String, Code> codes = new HashMap<>();
    /** "follower|followed" pairs. */
    final Set<String> follows = new HashSet<>();
    /** Attribution reports (appAdjustCallBack) and device checks (appCloning), newest last. */
    final List<Map<String, Object>> adjustReports = new ArrayList<>();
    final List<Map<String, Object>> deviceReports = new ArrayList<>();
    final Map<String, StoredObject> objects = new HashMap<>();

    // Each area of the app keeps its state in its own section below (one section an API file).

    // ---- live rooms (RoomApi, HostApi): one room model for the host, its viewers and every home list ----

    /** A room a host opened: a solo live, a party room or a chat room, with who is in it. */
    static final class Room {
        final int roomId;
        final int hostUid;
        // Host fields (HostApi): who reported their stream pushed (the host and co-hosts), the
        // host's fans when the live went on air, the room's settings.
        final Set<Integer> pushing = new LinkedHashSet<>();
        int fansAtStart;
        /** Room settings: free seat-taking, the room's admins and its blacklist. */
        int freeOnMic;
        final Set<Integer> admins = new LinkedHashSet<>();
        final Set<Integer> blacklist = new LinkedHashSet<>();
        /** The createLiveRoom fields as the client sends them ("background" is the cover). */
        String title = "";
        String background = "";
        String announcement = "";
        /** The create layer's room kind: 1 solo live, 2 chat room, 3 party room. */
        int type;
        String themeType = "";
        int labelId;
        String streamId = "";
        int voiceVideoType;
        int partyRoomMicType;
        int camera;
        String password = "";
        /** The viewers who gave the room's password (judgeRoomPassword asks them no more). */
        final Set<Integer> unlocked = new LinkedHashSet<>();
        /** On air since startedAt (epoch ms); false once the host ended it. */
        boolean live;
        long startedAt;
        final Set<Integer> viewers = new LinkedHashSet<>();
        int likes;
        /** The host's wish list: gift id to how many the host wishes for. */
        final Map<Integer, Integer> wishes = new LinkedHashMap<>();

        Room(int roomId, int hostUid) {
            this.roomId = roomId;
            this.hostUid = hostUid;
        }
    }

    /** One gift given: it moved diamonds from the giver and feeds incomes and rankings. */
    static final class GiftRecord {
        final int fromUid;
        final int toUid;
        /** 0 when given outside a room (a chat, a moment, a profile). */
        final int roomId;
        final int giftId;
        final int count;
        final long diamonds;
        final long time;

        GiftRecord(int fromUid, int toUid, int roomId, int giftId, int count, long diamonds, long time) {
            this.fromUid = fromUid;
            this.toUid = toUid;
            this.roomId = roomId;
            this.giftId = giftId;
            this.count = count;
            this.diamonds = diamonds;
            this.time = time;
        }
    }

    /** One gift of the catalogue the gift panel shows (the server's configuration). */
    static final class GiftItem {
        final int id;
        final String name;
        final long worth;
        final String category;

        GiftItem(int id, String name, long worth, String category) {
            this.id = id;
            this.name = name;
            this.worth = worth;
            this.category = category;
        }
    }

    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    final List<GiftRecord> gifts = new ArrayList<>();
    final List<GiftItem> giftCatalogue = new ArrayList<>(List.of(
        new GiftItem(1, "Rose", 1, "Popular"), new GiftItem(2, "Heart", 10, "Popular"),
        new GiftItem(3, "Crown", 99, "Popular"), new GiftItem(4, "Sports car", 520, "Luxury")));
    private int nextRoomId = 111111;

    /** The host's room (one a host, kept between lives), opened anew when it has none. */
    Room roomOf(Account host) {
        for (Room r : rooms.values()) if (r.hostUid == host.uid) return r;
        while (String.valueOf(nextRoomId).indexOf('0') >= 0) nextRoomId++;
        Room r = new Room(nextRoomId++, host.uid);
        rooms.put(r.roomId, r);
        return r;
    }

    /** Diamonds the user gave in the room (all rooms for roomId 0). */
    long givenBy(int uid, int roomId) {
        long n = 0;
        for (GiftRecord g : gifts) if (g.fromUid == uid && (roomId == 0 || g.roomId == roomId)) n += g.diamonds;
        return n;
    }

    // -- room events (RoomEventsApi): red packets, rockets, gift gallery, mystery men --

    /** A red packet given in a room: its diamonds split into shares that viewers grab. */
    static final class RedPacket {
        final int id;
        final int roomId;
        final int fromUid;
        /** 0 for anyone in the room, 1 for the one account exclusiveUid. */
        final int type;
        final int exclusiveUid;
        final long money;
        final List<Long> shares;
        /** Grabs in order: {uid, diamonds, epoch seconds}. */
        final List<long[]> grabs = new ArrayList<>();
        final long time;
        final long expires;
        boolean settled;

        RedPacket(int id, int roomId, int fromUid, int type, int exclusiveUid, long money, List<Long> shares, long time, long expires) {
            this.id = id;
            this.roomId = roomId;
            this.fromUid = fromUid;
            this.type = type;
            this.exclusiveUid = exclusiveUid;
            this.money = money;
            this.shares = shares;
            this.time = time;
            this.expires = expires;
        }
    }

    final Map<Integer, RedPacket> redPackets = new LinkedHashMap<>();
    /** A mystery man's uid to the accounts that asked who he is; "uid|roomId" where he showed himself. */
    final Map<Integer, List<Integer>> mysteryCurious = new HashMap<>();
    final Set<String> mysteryRevealed = new HashSet<>();

    // ---- live room as a host (HostApi) ----

    /** A room theme on sale: the 15-seat chat room theme every host has, the 35-seat one to buy. */
    static final class Theme {
        final String themeType;
        final long price;
        final int days;

        Theme(String themeType, long price, int days) {
            this.themeType = themeType;
            this.price = price;
            this.days = days;
        }
    }

    /** The chat room themes, in the order the pre-live layer reads them (default, then 35 seats). */
    final List<Theme> themes = List.of(new Theme("fifteen_default", 0, 0), new Theme("thirtyFive", 3000, 30));
    /** "uid|themeType" to the epoch second a bought theme expires. */
    final Map<String, Long> themesOwned = new HashMap<>();
    /** An AR sticker or a makeup look of the beauty panel's catalogue (the server's configuration). */
    static final class BeautyItem {
        final int id;
        final String name;
        final String folderName;
        final boolean makeup;
        int useNum;

        BeautyItem(int id, String name, String folderName, boolean makeup) {
            this.id = id;
            this.name = name;
            this.folderName = folderName;
            this.makeup = makeup;
        }
    }

    final List<BeautyItem> beautyCatalogue = new ArrayList<>(List.of(new BeautyItem(1, "Cat ears", "cat_ears", false),
        new BeautyItem(2, "Sunglasses", "sunglasses", false), new BeautyItem(3, "Soft", "soft", true)));

    /** A live a host announced ahead (one a host), with the fans who subscribed to it. */
    static final class Preview {
        final int id;
        final int hostUid;
        String content = "";
        /** Epoch seconds. */
        long startTime;
        final Set<Integer> reservers = new LinkedHashSet<>();

        Preview(int id, int hostUid) {
            this.id = id;
            this.hostUid = hostUid;
        }
    }

    final Map<Integer, Preview> previews = new LinkedHashMap<>();
    /** "fan|host" pairs of fans who turned the host's preview notices off. */
    final Set<String> previewNoticeOff = new HashSet<>();
    int nextPreviewId = 1;

    // ---- seats: a chat room's seats, applications and invitations, special seats (SeatApi) ----

    /** One seat of a room: who sits there (0: nobody), whether it is locked or its mic silenced. */
    static final class Seat {
        final int seatNum;
        int uid;
        String streamId = "";
        boolean locked;
        int silent;
        int hidden;

        Seat(int seatNum) {
            this.seatNum = seatNum;
        }
    }

    /** An application for a seat, or a host's invitation to one ("invited"). */
    static final class SeatRequest {
        final int id;
        final int uid;
        /** The seat asked for; -1 any free one. */
        final int seatNum;
        final String streamId;
        final boolean invited;
        final long time = System.currentTimeMillis();

        SeatRequest(int id, int uid, int seatNum, String streamId, boolean invited) {
            this.id = id;
            this.uid = uid;
            this.seatNum = seatNum;
            this.streamId = streamId;
            this.invited = invited;
        }
    }

    /** A room's seats for its current live (made anew when the host goes on air again). */
    static final class RoomSeats {
        long since;
        final Map<Integer, Seat> seats = new java.util.TreeMap<>();
        final List<SeatRequest> applies = new ArrayList<>();
        final List<SeatRequest> invites = new ArrayList<>();
        int micStyleId;
        /** The special seats the room shows ("1" VIP, "2" boss). */
        final Set<String> specialInUse = new HashSet<>();
    }

    final Map<Integer, RoomSeats> roomSeats = new HashMap<>();
    /** "roomId|seatType" to the epoch second a bought special seat expires. */
    final Map<String, Long> specialSeatsOwned = new HashMap<>();
    int nextSeatRequestId = 1;

    // ---- discovery: home lists, search, rankings, games (HomeApi) ----

    /** A game an operator put into the game center. */
    static final class Game {
        final String type;
        final String name;
        final String group;
        final int sort;

        Game(String type, String name, String group, int sort) {
            this.type = type;
            this.name = name;
            this.group = group;
            this.sort = sort;
        }
    }

    final List<Game> games = new ArrayList<>();

    // ---- calls and messages (ChatApi) ----

    /** A one-to-one call from a caller to a host, priced per started minute. */
    static final class PaidCall {
        static final int RINGING = 0, TALKING = 1, ENDED = 2, CANCELLED = 3, REFUSED = 4;
        final int oid;
        final int callerUid;
        final int hostUid;
        final String chatRoomId;
        final long price;
        final int voiceVideoType;
        final String callerStream;
        String hostStream = "";
        int status;
        final long createdAt;
        long startedAt;
        long endedAt;
        long cost;

        PaidCall(int oid, int callerUid, int hostUid, long price, int voiceVideoType, String callerStream, long createdAt) {
            this.oid = oid;
            this.callerUid = callerUid;
            this.hostUid = hostUid;
            this.chatRoomId = "call_" + oid;
            this.price = price;
            this.voiceVideoType = voiceVideoType;
            this.callerStream = callerStream;
            this.createdAt = createdAt;
        }

        /** Whole seconds talked: from the pickup to the end (or now). */
        long seconds() {
            if (startedAt == 0) return 0;
            return ((endedAt == 0 ? System.currentTimeMillis() : endedAt) - startedAt) / 1000;
        }
    }

    final Map<Integer, PaidCall> calls = new LinkedHashMap<>();
    int nextCallId = 1;
    /** "sender|receiver" to the greetings sent while the two don't follow each other. */
    final Map<String, Integer> greetings = new HashMap<>();
    /** An event announcement a user published, with who subscribed to and liked it. */
    static final class EventNotice {
        final int id;
        final int ownerUid;
        String title = "";
        String info = "";
        String imageUrl = "";
        int imageType;
        long launchTime;
        long endTime;
        final long dateline = System.currentTimeMillis() / 1000;
        final Set<Integer> subscribers = new LinkedHashSet<>();
        final Set<Integer> likers = new LinkedHashSet<>();
        int shares;

        EventNotice(int id, int ownerUid) {
            this.id = id;
            this.ownerUid = ownerUid;
        }
    }

    final List<EventNotice> eventNotices = new ArrayList<>();
    /** Official announcements as the operators published them (ChatApi's "admin/" routes), oldest first. */
    final List<Map<String, Object>> announcements = new ArrayList<>();
    /** CP requests, "applicant|target" to when they expire (epoch seconds); CP pairs "a|b" with a < b. */
    final Map<String, Long> cpRequests = new LinkedHashMap<>();
    final Set<String> cps = new LinkedHashSet<>();
    /** CP positions a user unlocked beyond the first, free one. */
    final Map<Integer, Integer> cpPositions = new HashMap<>();

    /** An agency (union): its boss, the agency it is bound under (0: none) and its hosts. */
    static final class Union {
        final int id;
        final String name;
        final int bossUid;
        int parentId;
        final Set<Integer> hosts = new LinkedHashSet<>();

        Union(int id, String name, int bossUid) {
            this.id = id;
            this.name = name;
            this.bossUid = bossUid;
        }
    }

    /** An agency's invitation of a user: 2 as a host, 35 as a member (both join), 21 to bind the user's own agency under it. */
    static final class UnionInvite {
        final int id;
        final int type;
        final int unionId;
        final int uid;

        UnionInvite(int id, int type, int unionId, int uid) {
            this.id = id;
            this.type = type;
            this.unionId = unionId;
            this.uid = uid;
        }
    }

    final List<Union> unions = new ArrayList<>();
    final Map<Integer, UnionInvite> unionInvites = new LinkedHashMap<>();

    // ---- moments, stories, profiles, follows (MomentApi, UserApi) ----

    /** A moment: text, pictures or a video (media are stored object keys or URLs). */
    static final class Moment {
        final int id;
        final int uid;
        /** 1 text, 2 pictures, 5 pictures with text, 3 and 4 video. */
        int type;
        String content = "";
        final List<String> media = new ArrayList<>();
        String firstFrame = "";
        int width;
        int height;
        /** Who may see and comment: 1 all, 2 friends, 3 fans, 4 only me, 5 friends and fans. */
        int visible = 1;
        int commentLimit = 1;
        int eventType;
        long addTime;
        boolean topped;
        final Set<Integer> likes = new LinkedHashSet<>();
        final Set<Integer> hiddenBy = new HashSet<>();
        final List<Integer> at = new ArrayList<>();
        int shares;
        int rewards;
        int votes;
        long views;
        /** The moment this one forwards (0 for none). */
        int forwardOf;

        Moment(int id, int uid) {
            this.id = id;
            this.uid = uid;
        }
    }

    /** A comment on a moment, or (with a story id) on a story; replies hang under a comment. */
    static final class Comment {
        final int id;
        final int momentId;
        final int uid;
        final String content;
        final List<Integer> at = new ArrayList<>();
        final long addTime;
        final Set<Integer> likes = new LinkedHashSet<>();
        final List<Comment> replies = new ArrayList<>();
        /** For a reply: the reply it answers (0 for the comment itself). */
        int superior;

        Comment(int id, int momentId, int uid, String content, long addTime) {
            this.id = id;
            this.momentId = momentId;
            this.uid = uid;
            this.content = content;
            this.addTime = addTime;
        }
    }

    /** A story: one picture (type 2) or video (type 3) that shows in the stories row. */
    static final class Story {
        final int id;
        final int uid;
        int type;
        String media = "";
        String firstFrame = "";
        int width;
        int height;
        long addTime;
        final Set<Integer> likes = new LinkedHashSet<>();
        final Set<Integer> seenBy = new HashSet<>();
        final List<Comment> comments = new ArrayList<>();

        Story(int id, int uid) {
            this.id = id;
            this.uid = uid;
        }
    }

    /** A moment notification: "like", "comment", "at" or "reward" from one user to another. */
    static final class Notice {
        final int id;
        final int toUid;
        final int fromUid;
        final String fatherType;
        final String sonType;
        final String content;
        final int momentId;
        final int commentId;
        final int replyId;
        final boolean story;
        final long time;

        Notice(int id, int toUid, int fromUid, String fatherType, String sonType, String content, int momentId,
               int commentId, int replyId, boolean story, long time) {
            this.id = id;
            this.toUid = toUid;
            this.fromUid = fromUid;
            this.fatherType = fatherType;
            this.sonType = sonType;
            this.content = content;
            this.momentId = momentId;
            this.commentId = commentId;
            this.replyId = replyId;
            this.story = story;
            this.time = time;
        }
    }

    /** What a user's profile page adds to the account: bio, album, label order. */
    static final class Profile {
        String slogan = "";
        /** Album picture id to its URL, in upload order. */
        final Map<Integer, String> album = new LinkedHashMap<>();
        final List<Integer> labelOrder = new ArrayList<>();
    }

    /** One visit of a profile page (the newest visit of each visitor counts). */
    static final class Visit {
        final int visitor;
        final int visited;
        final long time;
        final boolean stealth;

        Visit(int visitor, int visited, long time, boolean stealth) {
            this.visitor = visitor;
            this.visited = visited;
            this.time = time;
            this.stealth = stealth;
        }
    }

    final Map<Integer, Moment> moments = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new HashMap<>();
    final Map<Integer, Story> stories = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<Integer, Profile> profiles = new HashMap<>();
    final List<Visit> visits = new ArrayList<>();
    /** "blocker|blocked" pairs (the blacklist). */
    final Set<String> blocks = new LinkedHashSet<>();
    /** CP break-up requests, "asker|partner" to when they expire (epoch seconds). */
    final Map<String, Long> cpRemoveRequests = new LinkedHashMap<>();
    /** Ids of moments, comments, replies, stories, notices and album pictures. */
    int nextSocialId = 1;

    Profile profile(int uid) {
        return profiles.computeIfAbsent(uid, k -> new Profile());
    }

    boolean follows(int uid, int target) {
        return follows.contains(uid + "|" + target);
    }

    boolean blocked(int uid, int target) {
        return blocks.contains(uid + "|" + target) || blocks.contains(target + "|" + uid);
    }

    // ---- money, host centre, families, fans clubs (WalletApi) ----

    /** One change of a balance (a recharge, a purchase, a reward): the wallet's history lists them. */
    static final class Flow {
        final int id;
        final int uid;
        /** The wallet's assetsType: 2 diamonds, 3 gold. */
        final int assetsType;
        final long amount;
        final long balance;
        final String item;
        final long time;

        Flow(int id, int uid, int assetsType, long amount, long balance, String item, long time) {
            this.id = id;
            this.uid = uid;
            this.assetsType = assetsType;
            this.amount = amount;
            this.balance = balance;
            this.item = item;
            this.time = time;
        }
    }

    final List<Flow> flows = new ArrayList<>();
    /** Play order ids the client reported (unconsumedRecord) to whether their diamonds were given. */
    final Map<String, Boolean> orders = new HashMap<>();

    /** A prop a user owns (the backpack): until expire (epoch seconds), worn or not. */
    static final class OwnedProp {
        final int id;
        final int uid;
        final int propId;
        long expire;
        boolean used;

        OwnedProp(int id, int uid, int propId) {
            this.id = id;
            this.uid = uid;
            this.propId = propId;
        }
    }

    final List<OwnedProp> ownedProps = new ArrayList<>();

    /** The user's prop, its time extended by days (a new one from now when absent or expired). */
    OwnedProp addProp(int uid, int propId, int days) {
        long now = System.currentTimeMillis() / 1000;
        OwnedProp p = null;
        for (OwnedProp o : ownedProps) if (o.uid == uid && o.propId == propId && o.expire > now) p = o;
        if (p == null) {
            p = new OwnedProp(ownedProps.size() + 1, uid, propId);
            p.expire = now;
            ownedProps.add(p);
        }
        p.expire += days * 86400L;
        return p;
    }

    /** Daily sign-in: days signed in a row (a week at most), the last day signed, the reminder switch. */
    static final class SignIn {
        int days;
        String last = "";
        int remind;
    }

    final Map<Integer, SignIn> signIns = new HashMap<>();

    /** A family: its patriarch (role 1), admins (2) and members (3) with their join time, and who asks to join. */
    static final class Family {
        final int id;
        String name = "";
        String intro = "";
        String icon = "";
        final Map<Integer, Integer> roles = new LinkedHashMap<>();
        final Map<Integer, Long> joined = new HashMap<>();
        final Map<Integer, Long> pending = new LinkedHashMap<>();

        Family(int id) {
            this.id = id;
        }

        void join(int uid, int role) {
            roles.put(uid, role);
            joined.put(uid, System.currentTimeMillis() / 1000);
            pending.remove(uid);
        }
    }

    final Map<Integer, Family> families = new LinkedHashMap<>();

    Family familyOf(int uid) {
        for (Family f : families.values()) if (f.roles.containsKey(uid)) return f;
        return null;
    }

    /** A user's fans club: its name, the diamonds to join, and its fans with their join time. */
    static final class FansClub {
        final int hostUid;
        String name = "";
        int joinPrice = 10;
        final Map<Integer, Long> fans = new LinkedHashMap<>();

        FansClub(int hostUid) {
            this.hostUid = hostUid;
        }
    }

    final Map<Integer, FansClub> fansClubs = new LinkedHashMap<>();

    /** Host certification by uid: 1 in review, 2 passed, -1 refused (absent: never applied), and what was sent. */
    final Map<Integer, Integer> anchorAuth = new HashMap<>();
    final Map<Integer, Map<String, Object>> anchorApplications = new HashMap<>();
    /** A host's call price level (the tariff list's level) and whether video calls are switched off. */
    final Map<Integer, Integer> callPriceLevel = new HashMap<>();
    final Set<Integer> videoCallOff = new HashSet<>();
    /** The day each welcome pop-up last showed ("uid|kind" to yyyy-MM-dd) and the birthday gifts claimed ("uid|year"). */
    final Map<String, String> popupShownOn = new HashMap<>();
    final Set<String> birthdayClaims = new HashSet<>();
    /** Host task rewards claimed: "uid|task uuid|day". */
    final Set<String> claimedTasks = new HashSet<>();

    /** Changes one balance of the account and records it in the wallet's history. */
    Flow flow(Account a, int assetsType, long amount, String item) {
        if (assetsType == 2) a.diamond += amount;
        else a.gold += amount;
        Flow f = new Flow(flows.size() + 1, a.uid, assetsType, amount, assetsType == 2 ? a.diamond : a.gold, item,
            System.currentTimeMillis() / 1000);
        flows.add(f);
        return f;
    }

    // ---- settings, safety, support, push (SettingsApi) ----

    /** Accounts whose owner asked to delete them: uid to the epoch second of the request. */
    final Map<Integer, Long> logOffs = new HashMap<>();
    /** "uid|type" of the new-feature guides the user has opened. */
    final Set<String> guidesRead = new HashSet<>();
    /** Privacy switches per uid, by their userInfo field name. */
    final Map<Integer, Map<String, Integer>> privacy = new HashMap<>();
    /** Mystery-man ids of the accounts that have one. */
    final Map<Integer, Integer> mysteryIds = new HashMap<>();
    final List<Map<String, Object>> feedbacks = new ArrayList<>();
    /** Customer-service contacts, as the operators enter them. */
    final List<Map<String, Object>> serviceContacts = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    /** uid to the FCM token, language and push limit its device reported. */
    final Map<Integer, Map<String, Object>> pushDevices = new HashMap<>();
    /** Analytics events from the uploaded batches, one JSON object each. */
    final List<String> trackEvents = new ArrayList<>();
    /** Moment-view records from the uploaded files. */
    /** Shares to in-app contacts, and the contents the share links stand for (by code). */
    final List<Map<String, Object>> shares = new ArrayList<>();
    final Map<String, String> shareLinks = new HashMap<>();
    /** The newest release the operators published (null: none beyond the client's), its notes and whether it is forced. */
    String latestVersion;
    String updateTips;
    boolean forceUpdate;

    // ---- room extras: votes, go-hot, backgrounds, music (RoomExtrasApi) ----

    /** Accounts with a VIP membership, as the operators' console grants it ("admin/vip"). */
    final Set<Integer> vips = new LinkedHashSet<>();
    /** "uid|day" (epoch day) to the rooms the VIP put on top that day; a room put on top to its time (epoch ms). */
    final Map<String, Integer> topsUsed = new HashMap<>();
    final Map<Integer, Long> topped = new HashMap<>();

    /** A room's vote on air: its kind, minutes (kind 2), target (kind 3) and start (epoch ms). */
    static final class Vote {
        final int type;
        final int minutes;
        final int target;
        final long startedAt;

        Vote(int type, int minutes, int target, long startedAt) {
            this.type = type;
            this.minutes = minutes;
            this.target = target;
            this.startedAt = startedAt;
        }
    }

    final Map<Integer, Vote> votes = new HashMap<>();

    /** A room background: the catalogue's (owner 0, the server's configuration) or one a host uploaded. */
    static final class Background {
        final int id;
        final int owner;
        final String path;
        final long price;
        final int days;
        final boolean vipOnly;

        Background(int id, int owner, String path, long price, int days, boolean vipOnly) {
            this.id = id;
            this.owner = owner;
            this.path = path;
            this.price = price;
            this.days = days;
            this.vipOnly = vipOnly;
        }
    }

    final List<Background> backgrounds = new ArrayList<>(List.of(new Background(1, 0, "files/ph/bg-night.png", 0, 0, false),
        new Background(2, 0, "files/ph/bg-sea.png", 500, 7, false), new Background(3, 0, "files/ph/bg-gold.png", 0, 0, true)));
    int nextBackgroundId = 4;
    /** "uid|background id" to the epoch second a bought background expires; the background each host's room uses. */
    final Map<String, Long> backgroundsOwned = new HashMap<>();
    final Map<Integer, Integer> backgroundInUse = new HashMap<>();

    /** A song of the room music library, as the operators' console publishes it ("admin/music"); its file is a stored object. */
    static final class Song {
        final int id;
        final int type;
        final String name;
        final String author;
        final long seconds;
        final String key;

        Song(int id, int type, String name, String author, long seconds, String key) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.author = author;
            this.seconds = seconds;
            this.key = key;
        }
    }

    final List<Song> songs = new ArrayList<>();
    // ---- pk: one-to-one and team PK between hosts on air (PkApi) ----

    /** A host's invitation to another host: a 1v1 PK (connect) or a team PK. */
    static final class PkInvite {
        final int fromUid;
        final int toUid;
        final int fromRoom;
        /** Minutes the PK runs. */
        final int minutes;

        PkInvite(int fromUid, int toUid, int fromRoom, int minutes) {
            this.fromUid = fromUid;
            this.toUid = toUid;
            this.fromRoom = fromRoom;
            this.minutes = minutes;
        }
    }

    /** A 1v1 PK: the inviter's room (red) against the invited host's (blue); scores are the gifts their hosts get in it. */
    static final class Pk {
        final int id;
        final int redRoom;
        final int blueRoom;
        final int minutes;
        final boolean random;
        long startedAt;
        long endedAt;

        Pk(int id, int redRoom, int blueRoom, int minutes, boolean random) {
            this.id = id;
            this.redRoom = redRoom;
            this.blueRoom = blueRoom;
            this.minutes = minutes;
            this.random = random;
        }
    }

    /** Pending invitations, by invited host. */
    final Map<Integer, PkInvite> pkInvites = new LinkedHashMap<>();
    final List<Pk> pks = new ArrayList<>();
    /** Hosts waiting for a random match: uid to {roomId, minutes}. */
    final Map<Integer, int[]> pkRandomQueue = new LinkedHashMap<>();

    /** A team PK: the rooms of team 1 (the inviter's side) and team 2, which teams are ready, when it ran. */
    static final class TeamPk {
        final int id;
        final int minutes;
        final List<Integer> team1 = new ArrayList<>();
        final List<Integer> team2 = new ArrayList<>();
        final Set<Integer> ready = new HashSet<>();
        long startedAt;
        long endedAt;

        TeamPk(int id, int minutes) {
            this.id = id;
            this.minutes = minutes;
        }
    }

    final List<TeamPk> teamPks = new ArrayList<>();
    /** Pending team PK invitations, by invited host. */
    final Map<Integer, PkInvite> teamPkInvites = new LinkedHashMap<>();

    // ---- a user's card in the room (RoomUserApi): who may not write, who was kicked out ----

    /** "roomId|uid" of the room's muzzled users; "roomId|uid" to the epoch ms a kicked user may come back (Long.MAX_VALUE: never). */
    final Set<String> muzzled = new HashSet<>();
    final Map<String, Long> kicked = new HashMap<>();
    /** Co-host invitations sent so far (each invite's id). */
    int coHostInvites;

    // ---- room chat's text stickers (RoomEventsApi) ----

    /** How many times each text sticker was used; the sticker a room shows (its TextStickerModel), by room. */
    final Map<Integer, Integer> stickerUses = new HashMap<>();
    final Map<Integer, Map<String, Object>> roomStickers = new HashMap<>();
    /** The server's switch for translating the rooms' chat (the config's switchManagement.boolTranslate), as the operators' console sets it ("admin/translate"). */
    boolean translate;
    // ---- co-host (CoHostApi) ----

    /** A viewer waiting to co-host a solo live (micSeat 0) or on its mic (the link's place, from 1). */
    static final class CoHost {
        final int id;
        final int roomId;
        final int uid;
        String streamId;
        int type;
        int micSeat;
        int silent;

        CoHost(int id, int roomId, int uid, String streamId, int type) {
            this.id = id;
            this.roomId = roomId;
            this.uid = uid;
            this.streamId = streamId;
            this.type = type;
        }
    }

    final List<CoHost> coHosts = new ArrayList<>();
    /** The rooms' co-host setting (micSeatOn's status; a room not set takes viewers). */
    final Map<Integer, Integer> coHostMode = new HashMap<>();

    // ---- end of the area sections ----

    /** A new account; user ids have no digit 0 (the client's id field drops zeros as typed). */
    Account newAccount() {
        while (String.valueOf(nextUid).indexOf('0') >= 0) nextUid++;
        Account a = new Account(nextUid++);
        a.imToken = hex(16);
        accounts.put(a.uid, a);
        imTokens.put(a.imToken, a.uid);
        io.rong.imlib.LocalImServer.registerToken(a.imToken, String.valueOf(a.uid));
        return a;
    }

    /** Issues a fresh API token for the account and drops its earlier ones (one session each). */
    String login(Account a) {
        tokens.values().removeIf(uid -> uid == a.uid);
        String token = hex(24);
        tokens.put(token, a.uid);
        return token;
    }

    Account byToken(String token) {
        Integer uid = token == null ? null : tokens.get(token);
        return uid == null ? null : accounts.get(uid);
    }

    Account byPhone(String nationCode, String mobile) {
        Integer uid = phones.get(nationCode + "|" + mobile);
        return uid == null ? null : accounts.get(uid);
    }

    void setPhone(Account a, String nationCode, String mobile) {
        a.nationCode = nationCode;
        a.mobile = mobile;
        phones.put(nationCode + "|" + mobile, a.uid);
    }

    /** A new random code of the given length, kept as the phone's latest. */
    Code newCode(String region, String phone, int smsType, int length) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < length; k++) b.append(random.nextInt(10));
        Code c = new Code(region, phone, smsType, b.toString(), System.currentTimeMillis() + CODE_LIFETIME_MS);
        codes.put(phone, c);
        return c;
    }

    /** The phone's latest code if it matches, is still valid and was sent for one of the types. */
    Code matchCode(String phone, String code, int... smsTypes) {
        Code c = codes.get(phone);
        if (c == null || code == null || !c.code.equals(code) || c.expires < System.currentTimeMillis()) return null;
        for (int t : smsTypes) {
            if (t == c.smsType) return c;
        }
        return null;
    }

    int followsOf(int uid) {
        int n = 0;
        for (String f : follows) if (f.startsWith(uid + "|")) n++;
        return n;
    }

    int fansOf(int uid) {
        int n = 0;
        for (String f : follows) if (f.endsWith("|" + uid)) n++;
        return n;
    }

    int friendsOf(int uid) {
        int n = 0;
        for (String f : follows) {
            if (f.startsWith(uid + "|") && follows.contains(f.substring(f.indexOf('|') + 1) + "|" + uid)) n++;
        }
        return n;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
