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
        /** The createLiveRoom fields as the client sends them ("background" is the cover). */
        String title = "";
        String background = "";
        String announcement = "";
        /** 0 normal, 1 paid, 2 password, 3 ticket. */
        int type;
        String themeType = "";
        int labelId;
        String streamId = "";
        int voiceVideoType;
        int partyRoomMicType;
        int camera;
        String password = "";
        /** On air since startedAt (epoch ms); false once the host ended it. */
        boolean live;
        long startedAt;
        final Set<Integer> viewers = new LinkedHashSet<>();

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

    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    final List<GiftRecord> gifts = new ArrayList<>();

    // ---- live room as a host (HostApi) ----

    // ---- discovery: home lists, search, rankings, games (HomeApi) ----

    // ---- calls and messages (ChatApi) ----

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

    /** What a user's profile page adds to the account: bio, album, label order, privacy flags. */
    static final class Profile {
        String slogan = "";
        /** Album picture id to its URL, in upload order. */
        final Map<Integer, String> album = new LinkedHashMap<>();
        final List<Integer> labelOrder = new ArrayList<>();
        /** setPrivacy types 1-7: notPrivate, notFollow, visitorStealth, hideVisitorNum, ... */
        final int[] privacy = new int[8];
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
    /** Reports of users, moments, rooms and families (commonReport's fields and "fromUid"). */
    final List<Map<String, Object>> reports = new ArrayList<>();
    /** "blocker|blocked" pairs (the blacklist). */
    final Set<String> blocks = new LinkedHashSet<>();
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

    // ---- settings, safety, support, push (SettingsApi) ----

    // ---- end of the area sections ----

    /** A new account; user ids have no digit 0 (the client's id field drops zeros as typed). */
    Account newAccount() {
        while (String.valueOf(nextUid).indexOf('0') >= 0) nextUid++;
        Account a = new Account(nextUid++);
        a.imToken = hex(16);
        accounts.put(a.uid, a);
        imTokens.put(a.imToken, a.uid);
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
