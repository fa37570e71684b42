// Stand-in for the app's API server: moments, stories, comments and their notifications; answered
// from its own section of the Store (profiles and the social graph are in UserApi).
package stubs.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubs.api.ApiServer.ApiError;
import stubs.api.ApiServer.Call;
import stubs.api.Store.Account;
import stubs.api.Store.Comment;
import stubs.api.Store.Moment;
import stubs.api.Store.Notice;
import stubs.api.Store.Story;

final class MomentApi {

    static final int NOT_FOUND = 4001;
    static final int NOT_ALLOWED = 4003;
    /** The client opens the recharge dialog on this code. */
    static final int LOW_BALANCE = 700;
    /** The gifts a moment can be rewarded with: id, name, price in diamonds. */
    static final Object[][] REWARD_GIFTS = {{1, "Rose", 1}, {2, "Heart", 10}, {3, "Crown", 100}};
    /** A vote costs this many diamonds once the day's free votes are used. */
    static final int VOTE_PRICE = 1;
    static final int FREE_VOTES = 3;
    static final long STORY_LIFETIME = 24 * 3600;

    private MomentApi() {
    }

    static void register() {
        ApiServer.on("POST", "api/user/dynamic/home/dynamicList", MomentApi::feed);
        ApiServer.on("POST", "api/user/dynamic/userInfoDynamicList", MomentApi::userMoments);
        ApiServer.on("POST", "api/user/dynamic/dynamicPublish", MomentApi::publish);
        ApiServer.onPrefix("GET", "api/user/dynamic/dynamicInfo/", c -> moment(c, c.account(), find(c, segment(c, 4))));
        ApiServer.onPrefix("GET", "api/user/dynamic/dynamic/", c -> {
            find(c, segment(c, 4));
            return true;
        });
        ApiServer.onPrefix("DELETE", "api/user/dynamic/deleteDynamic/", MomentApi::delete);
        ApiServer.on("POST", "api/user/dynamic/likeDynamic", MomentApi::like);
        ApiServer.on("POST", "api/user/dynamic/topDynamic", MomentApi::top);
        ApiServer.on("POST", "api/user/dynamic/blockDynamic", MomentApi::hide);
        ApiServer.onPrefix("GET", "api/user/dynamic/blockedDynamicList/", MomentApi::hiddenList);
        ApiServer.on("POST", "api/user/dynamic/changeDynamicComment", c -> own(c).commentLimit = (int) c.number("dynamicCommentLimit", 1));
        ApiServer.on("POST", "api/user/dynamic/changeDynamicVisible", c -> own(c).visible = (int) c.number("dynamicVisible", 1));
        ApiServer.on("POST", "api/user/dynamic/checkForward", MomentApi::checkForward);
        ApiServer.on("POST", "api/user/dynamic/dynamicShare", c -> {
            c.account();
            return find(c, c.number("dynamicId", 0)).shares += (int) c.number("num", 1);
        });
        ApiServer.on("POST", "api/user/dynamic/recordBrowse", MomentApi::browse);
        ApiServer.on("GET", "api/user/dynamic/dynamicConfig", c -> Json.obj("picSizeLimit", 20, "videoSizeLimit", 100,
            "durationLimit", 60, "eventDurationLimit", 15, "imageMax", 9));
        ApiServer.on("GET", "api/user/dynamic/download", MomentApi::download);
        ApiServer.on("GET", "api/user/dynamic/dynamicRewardGiftList", MomentApi::rewardGifts);
        ApiServer.on("POST", "api/user/dynamic/dynamicReward", MomentApi::reward);
        ApiServer.on("GET", "api/user/eventDynamic/voteInfo", MomentApi::voteInfo);
        ApiServer.on("POST", "api/user/eventDynamic/voteEvent", MomentApi::vote);
        ApiServer.onPrefix("GET", "api/user/comment/commentList/", MomentApi::comments);
        ApiServer.on("POST", "api/user/comment/commentPublish", MomentApi::comment);
        ApiServer.on("POST", "api/user/comment/likeComment", c -> likeComment(c, comment(c, c.number("commentId", 0))));
        ApiServer.onPrefix("DELETE", "api/user/comment/commentDelete/", c -> deleteComment(c, comment(c, segment(c, 5)), null));
        ApiServer.onPrefix("GET", "api/user/commentReply/replyList/", MomentApi::replies);
        ApiServer.on("POST", "api/user/commentReply/replyCommentPublish", MomentApi::reply);
        ApiServer.on("POST", "api/user/commentReply/likeReply", c -> likeComment(c, comment(c, c.number("replyId", 0))));
        ApiServer.onPrefix("DELETE", "api/user/commentReply/replyDelete/", c -> {
            Comment parent = comment(c, segment(c, 3));
            return deleteComment(c, comment(c, segment(c, 4)), parent);
        });
        ApiServer.onPrefix("GET", "api/user/dynamicNotice/userDynamicNoticeList/", MomentApi::notices);
        ApiServer.on("GET", "api/user/story/userStory", MomentApi::storyUsers);
        ApiServer.on("GET", "api/user/story/existStory", MomentApi::ownStory);
        ApiServer.on("GET", "api/user/story/userStoryList", MomentApi::userStories);
        ApiServer.on("POST", "api/user/story/storyPublish", MomentApi::publishStory);
        ApiServer.on("POST", "api/user/story/likeStory", MomentApi::likeStory);
        ApiServer.on("GET", "api/user/story/likeList", MomentApi::storyLikes);
        ApiServer.on("GET", "api/user/story/commentList", MomentApi::storyComments);
        ApiServer.on("POST", "api/user/story/commentPublish", MomentApi::commentStory);
        ApiServer.onPrefix("DELETE", "api/user/story/commentDelete/", MomentApi::deleteStoryComment);
        ApiServer.onPrefix("GET", "api/user/story/status/", c -> {
            story(c, segment(c, 4));
            return true;
        });
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The n-th segment of the request path (0-based), as a number. */
    static long segment(Call c, int n) throws ApiError {
        String[] parts = c.path.split("/");
        try {
            return Long.parseLong(parts[n]);
        } catch (RuntimeException e) {
            throw new ApiError(400, "Bad path " + c.path);
        }
    }

    static <T> List<T> page(List<T> all, long page, long size) {
        int from = (int) Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, (int) Math.min(all.size(), from + size)));
    }

    private static Moment find(Call c, long id) throws ApiError {
        Moment m = c.store.moments.get((int) id);
        if (m == null) throw new ApiError(NOT_FOUND, "This moment has been deleted");
        return m;
    }

    /** The request's moment, which only its author may change. */
    private static Moment own(Call c) throws ApiError {
        Account a = c.account();
        Moment m = find(c, c.number("dynamicId", 0));
        if (m.uid != a.uid) throw new ApiError(NOT_ALLOWED, "Not allowed");
        return m;
    }

    /** Whether the viewer may see (or, with the comment limit, comment on) a post of the author. */
    static boolean allowed(Store s, int viewer, int author, int limit) {
        if (viewer == author) return true;
        if (s.blocked(viewer, author)) return false;
        boolean fan = s.follows(viewer, author);
        boolean friend = fan && s.follows(author, viewer);
        switch (limit) {
            case 2: return friend;
            case 3: case 5: return fan;
            case 4: return false;
            default: return true;
        }
    }

    /** The client's DynamicUserInfo: who posted, as the viewer sees them. */
    static Map<String, Object> user(Call c, Account viewer, Account a) {
        Store s = c.store;
        Store.Room live = null;
        for (Store.Room r : s.rooms.values()) if (r.hostUid == a.uid && r.live) live = r;
        boolean story = false;
        for (Story st : s.stories.values()) story |= st.uid == a.uid && st.addTime > now() - STORY_LIFETIME && !st.seenBy.contains(viewer.uid);
        return Json.obj("gender", a.gender, "age", UserApi.age(a.birthday),
            "userStatus", live != null ? 3 : a.lastOnline > now() - 300 ? 1 : 0,
            "uid", a.uid, "nickName", a.nickName, "avatar", a.avatar, "nationPic", UserApi.nationPic(c, a),
            "roomId", live == null ? 0 : live.roomId, "streamId", live == null ? "" : live.streamId,
            "roomType", live == null ? 0 : live.voiceVideoType, "follow", s.follows(viewer.uid, a.uid),
            "haveStory", story, "labelList", new ArrayList<>(), "voiceVideoType", 1);
    }

    private static List<String> urls(Call c, List<String> keys) {
        List<String> out = new ArrayList<>();
        for (String k : keys) out.add(SystemApi.objectUrl(c.store, c.base(), k));
        return out;
    }

    /** The client's DynamicListBean for the viewer. */
    static Map<String, Object> moment(Call c, Account viewer, Moment m) {
        Store s = c.store;
        Account author = s.accounts.get(m.uid);
        Map<String, Object> d = Json.obj("info", user(c, viewer, author), "dynamicId", String.valueOf(m.id),
            "dynamicType", m.type, "dynamicContent", m.content, "dynamicMedia", urls(c, m.media),
            "dynamicLikeNum", m.likes.size(), "dynamicCommentNum", commentCount(s, m), "dynamicRewardNum", m.rewards,
            "dynamicShareNum", m.shares, "like", m.likes.contains(viewer.uid), "topping", m.topped,
            "myself", m.uid == viewer.uid, "dynamicAdmin", false, "dynamicVisible", m.visible,
            "dynamicCommentLimit", m.commentLimit, "addTime", m.addTime, "width", m.width, "height", m.height,
            "isMute", false, "videoFirstPin", SystemApi.objectUrl(s, c.base(), m.firstFrame));
        Moment original = s.moments.get(m.forwardOf);
        if (original != null) {
            Account oa = s.accounts.get(original.uid);
            d.put("forwardInfo", Json.obj("type", original.type, "forwardId", m.id, "originalType", original.type,
                "originalId", original.id, "forwardMsg", m.content, "info", Json.obj(
                    "info", Json.obj("uid", oa.uid, "nickName", oa.nickName, "avatar", oa.avatar),
                    "dynamicId", String.valueOf(original.id), "dynamicType", original.type,
                    "dynamicContent", original.content, "videoFirstPin", SystemApi.objectUrl(s, c.base(), original.firstFrame),
                    "dynamicMedia", urls(c, original.media), "dataType", 0, "width", original.width, "height", original.height)));
        }
        d.put("dynamicViewNum", m.views);
        d.put("eventType", m.eventType);
        d.put("voteNum", m.votes);
        d.put("voted", false);
        return d;
    }

    private static int commentCount(Store s, Moment m) {
        int n = 0;
        for (Comment k : s.comments.values()) if (k.momentId == m.id && k.superior == 0 && !isReply(s, k)) n += 1 + k.replies.size();
        return n;
    }

    private static boolean isReply(Store s, Comment k) {
        for (Comment p : s.comments.values()) if (p.replies.contains(k)) return true;
        return false;
    }

    /** Moments newest first, those after the list's first answer ("dynamicId") left out, one page. */
    private static List<Object> list(Call c, Account viewer, List<Moment> chosen, boolean pinnedFirst) throws ApiError {
        long anchor = c.number("dynamicId", 0);
        List<Moment> ms = new ArrayList<>();
        for (Moment m : chosen) {
            if (anchor > 0 && m.id > anchor) continue;
            if (m.hiddenBy.contains(viewer.uid) || !allowed(c.store, viewer.uid, m.uid, m.visible)) continue;
            ms.add(m);
        }
        Comparator<Moment> order = Comparator.comparingInt((Moment m) -> -m.id);
        if (pinnedFirst) order = Comparator.comparing((Moment m) -> !m.topped).thenComparing(order);
        ms.sort(order);
        List<Object> out = new ArrayList<>();
        for (Moment m : page(ms, c.number("page", 1), c.number("size", 15))) out.add(moment(c, viewer, m));
        return out;
    }

    private static Object feed(Call c) throws ApiError {
        Account a = c.account();
        Store s = c.store;
        String type = c.str("type");
        List<Moment> chosen = new ArrayList<>();
        for (Moment m : s.moments.values()) {
            boolean video = m.type == 3 || m.type == 4;
            if ("video".equals(type) && !video || "event".equals(type) && m.eventType == 0
                || "follow".equals(type) && !s.follows(a.uid, m.uid)) continue;
            chosen.add(m);
        }
        if ("recommend".equals(type)) {
            // Trending: the most liked first; the page still follows the newest-first anchor.
            List<Object> out = list(c, a, chosen, false);
            out.sort(Comparator.comparingInt(o -> -(int) ((Map<?, ?>) o).get("dynamicLikeNum")));
            return out;
        }
        return list(c, a, chosen, false);
    }

    private static Object userMoments(Call c) throws ApiError {
        Account a = c.account();
        long target = c.number("targetUid", a.uid);
        List<Moment> chosen = new ArrayList<>();
        for (Moment m : c.store.moments.values()) if (m.uid == target) chosen.add(m);
        return list(c, a, chosen, true);
    }

    private static List<Integer> uids(String csv) {
        List<Integer> out = new ArrayList<>();
        for (String p : csv.split(",")) {
            try {
                if (!p.isBlank()) out.add(Integer.parseInt(p.trim()));
            } catch (NumberFormatException ignored) {
                // not a user id
            }
        }
        return out;
    }

    private static Object publish(Call c) throws ApiError {
        Account a = c.account();
        Store s = c.store;
        String content = c.str("dynamicContent");
        List<String> media = new ArrayList<>();
        for (String k : c.str("dynamicMedia").split(",")) if (!k.isBlank()) media.add(k.trim());
        if (content.isEmpty() && media.isEmpty()) throw new ApiError(400, "Say something or add a photo or video");
        Moment m = new Moment(s.nextSocialId++, a.uid);
        m.type = (int) c.number("dynamicType", media.isEmpty() ? 1 : 2);
        m.content = content;
        m.media.addAll(media);
        m.firstFrame = c.str("videoFirstPin");
        m.width = (int) c.number("width", 0);
        m.height = (int) c.number("height", 0);
        m.visible = (int) c.number("dynamicVisible", 1);
        m.commentLimit = (int) c.number("dynamicCommentLimit", 1);
        m.eventType = (int) c.number("eventType", 0);
        m.addTime = now();
        m.at.addAll(uids(c.str("atUidList")));
        s.moments.put(m.id, m);
        for (int uid : m.at) notice(s, uid, a.uid, "at", "dynamicAt", content, m.id, 0, 0, false);
        return null;
    }

    private static Object delete(Call c) throws ApiError {
        Account a = c.account();
        Moment m = find(c, segment(c, 4));
        if (m.uid != a.uid) throw new ApiError(NOT_ALLOWED, "Not allowed");
        c.store.moments.remove(m.id);
        c.store.comments.values().removeIf(k -> k.momentId == m.id);
        c.store.notices.removeIf(n -> !n.story && n.momentId == m.id);
        return null;
    }

    private static Object like(Call c) throws ApiError {
        Account a = c.account();
        Moment m = find(c, c.number("dynamicId", 0));
        if (!allowed(c.store, a.uid, m.uid, m.visible)) throw new ApiError(NOT_ALLOWED, "Not allowed");
        if (c.number("likeStatus", 1) == 1) {
            if (m.likes.add(a.uid)) notice(c.store, m.uid, a.uid, "like", "dynamicLike", "", m.id, 0, 0, false);
        } else {
            m.likes.remove(a.uid);
        }
        return null;
    }

    private static Object top(Call c) throws ApiError {
        Moment m = own(c);
        boolean pin = c.number("topType", 1) == 1;
        // One pinned moment a user: pinning another unpins the last.
        if (pin) for (Moment o : c.store.moments.values()) if (o.uid == m.uid) o.topped = false;
        m.topped = pin;
        return null;
    }

    private static Object hide(Call c) throws ApiError {
        Account a = c.account();
        Moment m = find(c, c.number("dynamicId", 0));
        if (c.number("type", 1) == 1) m.hiddenBy.add(a.uid); else m.hiddenBy.remove(a.uid);
        return null;
    }

    private static Object hiddenList(Call c) throws ApiError {
        Account a = c.account();
        List<Moment> ms = new ArrayList<>();
        for (Moment m : c.store.moments.values()) if (m.hiddenBy.contains(a.uid)) ms.add(m);
        ms.sort(Comparator.comparingInt((Moment m) -> -m.id));
        List<Object> out = new ArrayList<>();
        for (Moment m : page(ms, segment(c, 4), segment(c, 5))) out.add(moment(c, a, m));
        return out;
    }

    private static Object checkForward(Call c) throws ApiError {
        Account a = c.account();
        Moment m = find(c, c.number("forwardId", 0));
        if (!allowed(c.store, a.uid, m.uid, m.visible) || m.visible != 1) throw new ApiError(NOT_ALLOWED, "This moment can't be shared");
        Map<?, ?> d = moment(c, a, m);
        Map<?, ?> fwd = (Map<?, ?>) d.get("forwardInfo");
        if (fwd != null) return fwd;
        return Json.obj("type", m.type, "forwardId", 0, "originalType", m.type, "originalId", m.id, "forwardMsg", "",
            "info", Json.obj("info", Json.obj("uid", m.uid, "nickName", ((Map<?, ?>) d.get("info")).get("nickName"),
                "avatar", ((Map<?, ?>) d.get("info")).get("avatar")), "dynamicId", String.valueOf(m.id),
                "dynamicType", m.type, "dynamicContent", m.content, "videoFirstPin", d.get("videoFirstPin"),
                "dynamicMedia", d.get("dynamicMedia"), "dataType", 0, "width", m.width, "height", m.height));
    }

    /** A views file the client uploaded: the ids of the moments it showed, as "dynamicId" fields. */
    private static Object browse(Call c) throws ApiError {
        c.account();
        String key = c.str("filePath");
        Store.StoredObject o = c.store.objects.get(key.startsWith("/") ? key.substring(1) : key);
        if (o == null) throw new ApiError(NOT_FOUND, "No such file");
        java.util.regex.Matcher id = java.util.regex.Pattern.compile("\"dynamicId\"\\s*:\\s*\"?(\\d+)")
            .matcher(new String(o.data, java.nio.charset.StandardCharsets.UTF_8));
        while (id.find()) {
            Moment m = c.store.moments.get(Integer.parseInt(id.group(1)));
            if (m != null) m.views++;
        }
        return null;
    }

    private static Object download(Call c) throws ApiError {
        c.account();
        Moment m = find(c, c.number("dynamicId", 0));
        if (m.media.isEmpty() || m.type != 3 && m.type != 4) throw new ApiError(NOT_FOUND, "This moment has no video");
        String url = SystemApi.objectUrl(c.store, c.base(), m.media.get(0));
        return Json.obj("videoUrl", url, "dynamicId", String.valueOf(m.id), "originVideoUrl", url, "waitingTime", 0);
    }

    private static Object rewardGifts(Call c) throws ApiError {
        c.account();
        List<Object> out = new ArrayList<>();
        for (Object[] g : REWARD_GIFTS) {
            out.add(Json.obj("giftId", g[0], "giftName", g[1], "giftIcon", c.base() + "placeholder/gift" + g[0] + ".png",
                "giftNumSet", List.of(1, 10, 99), "giftPrice", g[2], "pricePosition", 0));
        }
        return out;
    }

    /** Takes diamonds from the account for a moment's reward or vote; too few answers 700. */
    private static void pay(Account a, long diamonds) throws ApiError {
        if (diamonds <= 0) throw new ApiError(400, "Choose how many");
        if (a.diamond < diamonds) throw new ApiError(LOW_BALANCE, "Insufficient balance, please recharge");
        a.diamond -= diamonds;
    }

    private static Object reward(Call c) throws ApiError {
        Account a = c.account();
        Store s = c.store;
        Moment m = find(c, c.number("dynamicId", 0));
        long giftId = c.number("giftId", 0);
        int num = (int) c.number("num", 1);
        Object[] gift = null;
        for (Object[] g : REWARD_GIFTS) if (((Integer) g[0]) == giftId) gift = g;
        if (gift == null) throw new ApiError(NOT_FOUND, "This gift is not available");
        long diamonds = (long) (Integer) gift[2] * num;
        pay(a, diamonds);
        s.accounts.get(m.uid).gold += diamonds;
        s.gifts.add(new Store.GiftRecord(a.uid, m.uid, 0, (int) giftId, num, diamonds, System.currentTimeMillis()));
        m.rewards += num;
        notice(s, m.uid, a.uid, "reward", "dynamicReward", gift[1] + " x" + num, m.id, 0, 0, false);
        return null;
    }

    private static int votesToday(Store s, int uid, int momentId) {
        long since = System.currentTimeMillis() - 24 * 3600 * 1000L;
        int n = 0;
        for (Store.GiftRecord g : s.gifts) if (g.fromUid == uid && g.giftId == -momentId && g.time > since) n += g.count;
        return n;
    }

    private static Object voteInfo(Call c) throws ApiError {
        Account a = c.account();
        Moment m = find(c, c.number("dynamicId", 0));
        int used = votesToday(c.store, a.uid, m.id);
        return Json.obj("diamondNum", VOTE_PRICE, "curFreeNum", Math.max(0, FREE_VOTES - used), "totalFreeNum", FREE_VOTES);
    }

    /** voteType 1 spends the day's free votes, any other type pays diamonds for each vote. */
    private static Object vote(Call c) throws ApiError {
        Account a = c.account();
        Store s = c.store;
        Moment m = find(c, c.number("dynamicId", 0));
        int num = (int) c.number("voteNum", 1);
        if (num <= 0) throw new ApiError(400, "Choose how many");
        long diamonds = 0;
        if (c.number("voteType", 1) == 1) {
            if (votesToday(s, a.uid, m.id) + num > FREE_VOTES) throw new ApiError(400, "No free votes left today");
        } else {
            diamonds = (long) VOTE_PRICE * num;
            pay(a, diamonds);
        }
        // Votes are kept with the gifts given (gift id = minus the moment id), which count the day's votes.
        s.gifts.add(new Store.GiftRecord(a.uid, m.uid, 0, -m.id, num, diamonds, System.currentTimeMillis()));
        m.votes += num;
        return null;
    }

    static void notice(Store s, int to, int from, String father, String son, String content, int momentId,
                       int commentId, int replyId, boolean story) {
        if (to == from) return;
        s.notices.add(new Notice(s.nextSocialId++, to, from, father, son, content, momentId, commentId, replyId, story, now()));
    }

    private static Comment comment(Call c, long id) throws ApiError {
        Comment k = c.store.comments.get((int) id);
        if (k == null) throw new ApiError(NOT_FOUND, "This comment has been deleted");
        return k;
    }

    private static Map<String, Object> brief(Account a) {
        return a == null ? null : Json.obj("uid", a.uid, "nickName", a.nickName, "avatar", a.avatar);
    }

    private static List<Object> atList(Store s, List<Integer> at) {
        List<Object> out = new ArrayList<>();
        for (int uid : at) out.add(brief(s.accounts.get(uid)));
        out.removeIf(o -> o == null);
        return out;
    }

    private static Map<String, Object> replyJson(Store s, Account viewer, Comment r) {
        Comment sup = s.comments.get(r.superior);
        return Json.obj("replyId", r.id, "commentId", String.valueOf(parentOf(s, r)), "replyContent", r.content,
            "like", r.likes.contains(viewer.uid), "delete", r.uid == viewer.uid, "addTime", r.addTime,
            "superiorReplyUserInfo", sup == null ? null : brief(s.accounts.get(sup.uid)),
            "replyUserInfo", brief(s.accounts.get(r.uid)), "atUidList", atList(s, r.at));
    }

    private static int parentOf(Store s, Comment r) {
        for (Comment p : s.comments.values()) if (p.replies.contains(r)) return p.id;
        return 0;
    }

    private static Object comments(Call c) throws ApiError {
        Account a = c.account();
        Store s = c.store;
        Moment m = find(c, segment(c, 4));
        List<Comment> ks = new ArrayList<>();
        for (Comment k : s.comments.values()) if (k.momentId == m.id && !isReply(s, k)) ks.add(k);
        ks.sort(Comparator.comparingInt((Comment k) -> -k.id));
        List<Object> out = new ArrayList<>();
        for (Comment k : page(ks, segment(c, 5), segment(c, 6))) {
            List<Object> replies = new ArrayList<>();
            for (Comment r : k.replies) replies.add(replyJson(s, a, r));
            out.add(Json.obj("commentId", String.valueOf(k.id), "dynamicId", String.valueOf(m.id),
                "commentContent", k.content, "commentLikeNum", k.likes.size(), "commentReplyNum", k.replies.size(),
                "like", k.likes.contains(a.uid), "delete", k.uid == a.uid || m.uid == a.uid, "addTime", k.addTime,
                "commentUserInfo", brief(s.accounts.get(k.uid)), "atUidList", atList(s, k.at),
                "replyList", replies, "hindComment", false));
        }
        return out;
    }

    private static Object replies(Call c) throws ApiError {
        Account a = c.account();
        List<Object> out = new ArrayList<>();
        for (Comment r : comment(c, segment(c, 4)).replies) out.add(replyJson(c.store, a, r));
        return out;
    }

    private static Moment commentable(Call c, Account a, long momentId) throws ApiError {
        Moment m = find(c, momentId);
        if (!allowed(c.store, a.uid, m.uid, m.visible)) throw new ApiError(NOT_ALLOWED, "Not allowed");
        if (!allowed(c.store, a.uid, m.uid, m.commentLimit)) throw new ApiError(NOT_ALLOWED, "The author has limited who can comment");
        return m;
    }

    private static Object comment(Call c) throws ApiError {
        Account a = c.account();
        Store s = c.store;
        Moment m = commentable(c, a, c.number("dynamicId", 0));
        String text = c.str("commentContent");
        if (text.isEmpty()) throw new ApiError(400, "Please enter a comment");
        Comment k = new Comment(s.nextSocialId++, m.id, a.uid, text, now());
        k.at.addAll(uids(c.str("atUidList")));
        s.comments.put(k.id, k);
        notice(s, m.uid, a.uid, "comment", "comment", text, m.id, k.id, 0, false);
        for (int uid : k.at) notice(s, uid, a.uid, "at", "comment", text, m.id, k.id, 0, false);
        return String.valueOf(k.id);
    }

    private static Object reply(Call c) throws ApiError {
        Account a = c.account();
        Store s = c.store;
        Comment parent = comment(c, c.number("commentId", 0));
        Moment m = commentable(c, a, parent.momentId);
        String text = c.str("replyContent");
        if (text.isEmpty()) throw new ApiError(400, "Please enter a reply");
        Comment r = new Comment(s.nextSocialId++, m.id, a.uid, text, now());
        r.superior = (int) c.number("superiorReplyId", 0);
        r.at.addAll(uids(c.str("atUidList")));
        s.comments.put(r.id, r);
        parent.replies.add(r);
        Comment sup = s.comments.get(r.superior);
        notice(s, sup != null ? sup.uid : parent.uid, a.uid, "comment", "reply", text, m.id, parent.id, r.id, false);
        for (int uid : r.at) notice(s, uid, a.uid, "at", "reply", text, m.id, parent.id, r.id, false);
        return r.id;
    }

    private static Object likeComment(Call c, Comment k) throws ApiError {
        Account a = c.account();
        if (c.number("likeStatus", 1) == 1) {
            boolean reply = isReply(c.store, k);
            if (k.likes.add(a.uid)) notice(c.store, k.uid, a.uid, "like", reply ? "replyLike" : "commentLike", k.content,
                k.momentId, reply ? parentOf(c.store, k) : k.id, reply ? k.id : 0, false);
        } else {
            k.likes.remove(a.uid);
        }
        return null;
    }

    /** The comment's author or the moment's author may delete a comment (with its replies). */
    private static Object deleteComment(Call c, Comment k, Comment parent) throws ApiError {
        Account a = c.account();
        Moment m = c.store.moments.get(k.momentId);
        if (k.uid != a.uid && (m == null || m.uid != a.uid)) throw new ApiError(NOT_ALLOWED, "Not allowed");
        if (parent != null) parent.replies.remove(k);
        c.store.comments.remove(k.id);
        for (Comment r : k.replies) c.store.comments.remove(r.id);
        return null;
    }

    private static Object notices(Call c) throws ApiError {
        Account a = c.account();
        Store s = c.store;
        String type = c.path.split("/")[4];
        List<Notice> ns = new ArrayList<>();
        for (Notice n : s.notices) {
            if (n.toUid == a.uid && ("all".equals(type) || type.equals(n.fatherType)) && s.accounts.containsKey(n.fromUid)) ns.add(0, n);
        }
        List<Object> out = new ArrayList<>();
        for (Notice n : page(ns, segment(c, 5), segment(c, 6))) {
            Account from = s.accounts.get(n.fromUid);
            Moment m = s.moments.get(n.momentId);
            Story st = s.stories.get(n.momentId);
            Comment k = s.comments.get(n.replyId != 0 ? n.replyId : n.commentId);
            List<String> media = n.story ? (st == null ? List.of() : List.of(st.media)) : m == null ? List.of() : m.media;
            List<Object> at = new ArrayList<>();
            for (Object o : atList(s, k != null ? k.at : m != null && n.commentId == 0 ? m.at : List.of())) {
                at.add(Json.obj("uid", ((Map<?, ?>) o).get("uid"), "nickName", ((Map<?, ?>) o).get("nickName")));
            }
            out.add(Json.obj("id", n.id, "uid", from.uid, "avatar", from.avatar, "nickName", from.nickName,
                "gender", from.gender, "fatherType", n.fatherType, "sonType", n.sonType, "content", n.content,
                "dynamicContent", m == null ? "" : m.content, "dynamicMedia", urls(c, media),
                "dynamicId", String.valueOf(n.momentId), "commentId", String.valueOf(n.commentId), "replyId", n.replyId,
                "like", k != null && k.likes.contains(a.uid), "comment", "comment".equals(n.fatherType),
                "reply", "reply".equals(n.sonType), "at", "at".equals(n.fatherType),
                "selfDynamicComment", m != null && m.uid == a.uid, "delete", m == null && st == null || n.commentId != 0 && k == null,
                "addTime", n.time, "time", n.time, "atUidList", at, "story", n.story));
        }
        return out;
    }

    private static Story story(Call c, long id) throws ApiError {
        Story st = c.store.stories.get((int) id);
        if (st == null || st.addTime <= now() - STORY_LIFETIME) throw new ApiError(NOT_FOUND, "This story has expired");
        return st;
    }

    /** A user's stories that are still up, oldest first. */
    private static List<Story> storiesOf(Store s, int uid) {
        List<Story> out = new ArrayList<>();
        for (Story st : s.stories.values()) if (st.uid == uid && st.addTime > now() - STORY_LIFETIME) out.add(st);
        return out;
    }

    private static Map<String, Object> person(Store s, int viewer, Account a) {
        List<Story> ss = storiesOf(s, a.uid);
        boolean seen = true;
        for (Story st : ss) seen &= st.seenBy.contains(viewer);
        return Json.obj("uid", a.uid, "nickName", a.nickName, "avatar", a.avatar,
            "latestAddTime", ss.isEmpty() ? 0L : ss.get(ss.size() - 1).addTime, "haveSeen", seen);
    }

    /** Other users with stories up, the latest first; "conditionTime" keeps later pages to the first answer's time. */
    private static Object storyUsers(Call c) throws ApiError {
        Account a = c.account();
        Store s = c.store;
        long until = c.number("conditionTime", 0);
        if (until <= 0) until = now();
        List<Map<String, Object>> users = new ArrayList<>();
        for (Account u : s.accounts.values()) {
            if (u.uid == a.uid || !allowed(s, a.uid, u.uid, 1)) continue;
            Map<String, Object> p = person(s, a.uid, u);
            if ((long) p.get("latestAddTime") > 0 && (long) p.get("latestAddTime") <= until) users.add(p);
        }
        users.sort(Comparator.comparingLong(p -> -(long) p.get("latestAddTime")));
        return Json.obj("conditionTime", until, "users", page(users, c.number("page", 1), c.number("size", 20)));
    }

    private static Object ownStory(Call c) throws ApiError {
        Account a = c.account();
        Map<String, Object> p = person(c.store, a.uid, a);
        return Json.obj("existStory", (long) p.get("latestAddTime") > 0, "haveSeen", p.get("haveSeen"));
    }

    /** A user's stories for the viewer, who has now seen them. */
    private static Object userStories(Call c) throws ApiError {
        Account a = c.account();
        Store s = c.store;
        Account u = s.accounts.get((int) c.number("targetUid", a.uid));
        if (u == null || !allowed(s, a.uid, u.uid, 1)) throw new ApiError(NOT_FOUND, "This story has expired");
        Map<String, Object> person = person(s, a.uid, u);
        List<Object> list = new ArrayList<>();
        for (Story st : storiesOf(s, u.uid)) {
            st.seenBy.add(a.uid);
            list.add(Json.obj("storyId", st.id, "storyType", st.type, "storyMedia", List.of(SystemApi.objectUrl(s, c.base(), st.media)),
                "addTime", st.addTime, "width", st.width, "height", st.height,
                "videoFirstPin", SystemApi.objectUrl(s, c.base(), st.firstFrame), "like", st.likes.contains(a.uid),
                "dynamicVisible", 1, "dynamicCommentLimit", 1));
        }
        return Json.obj("personInfo", person, "storyList", list, "dynamicAdmin", false, "myself", u.uid == a.uid);
    }

    private static Object publishStory(Call c) throws ApiError {
        Account a = c.account();
        Store s = c.store;
        String media = c.str("storyMedia");
        if (media.isEmpty() || "-1".equals(media)) throw new ApiError(400, "Add a photo or video");
        Story st = new Story(s.nextSocialId++, a.uid);
        st.type = (int) c.number("storyType", 2);
        st.media = media;
        st.firstFrame = c.str("videoFirstPin");
        st.width = (int) c.number("width", 0);
        st.height = (int) c.number("height", 0);
        st.addTime = now();
        st.seenBy.add(a.uid);
        s.stories.put(st.id, st);
        return null;
    }

    private static Object likeStory(Call c) throws ApiError {
        Account a = c.account();
        Story st = story(c, c.number("storyId", 0));
        if (c.number("likeStatus", 1) == 1) {
            if (st.likes.add(a.uid)) notice(c.store, st.uid, a.uid, "like", "storyLike", "", st.id, 0, 0, true);
        } else {
            st.likes.remove(a.uid);
        }
        return null;
    }

    private static Object storyLikes(Call c) throws ApiError {
        c.account();
        Store s = c.store;
        Story st = story(c, c.number("storyId", 0));
        List<Object> out = new ArrayList<>();
        for (int uid : st.likes) out.add(Json.obj("commentId", 0, "commentContent", null, "addTime", 0, "like", true,
            "personInfo", brief(s.accounts.get(uid)), "superPersonInfo", null));
        return page(out, c.number("page", 1), c.number("size", 20));
    }

    private static Map<String, Object> storyComment(Store s, Comment k) {
        Comment sup = s.comments.get(k.superior);
        return Json.obj("commentId", k.id, "commentContent", k.content, "addTime", k.addTime, "like", false,
            "personInfo", brief(s.accounts.get(k.uid)), "superPersonInfo", sup == null ? null : brief(s.accounts.get(sup.uid)));
    }

    private static Object storyComments(Call c) throws ApiError {
        c.account();
        Story st = story(c, c.number("storyId", 0));
        List<Object> out = new ArrayList<>();
        for (int k = st.comments.size() - 1; k >= 0; k--) out.add(storyComment(c.store, st.comments.get(k)));
        return page(out, c.number("page", 1), c.number("size", 20));
    }

    private static Object commentStory(Call c) throws ApiError {
        Account a = c.account();
        Store s = c.store;
        Story st = story(c, c.number("storyId", 0));
        String text = c.str("commentContent");
        if (text.isEmpty()) throw new ApiError(400, "Please enter a comment");
        Comment k = new Comment(s.nextSocialId++, 0, a.uid, text, now());
        k.superior = (int) c.number("superiorCommentId", 0);
        s.comments.put(k.id, k);
        st.comments.add(k);
        Comment sup = s.comments.get(k.superior);
        notice(s, sup != null ? sup.uid : st.uid, a.uid, "comment", "comment", text, st.id, k.id, 0, true);
        return storyComment(s, k);
    }

    private static Object deleteStoryComment(Call c) throws ApiError {
        Account a = c.account();
        Story st = story(c, segment(c, 4));
        Comment k = comment(c, segment(c, 5));
        if (k.uid != a.uid && st.uid != a.uid) throw new ApiError(NOT_ALLOWED, "Not allowed");
        st.comments.remove(k);
        c.store.comments.remove(k.id);
        return null;
    }
}
