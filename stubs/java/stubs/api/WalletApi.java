// Stand-in for the app's API server: money and host features: recharge, wallet, prop store, backpack, sign-in rewards, host certification and centre, families, fans clubs; answered from its own section of the Store.
package stubs.api;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.api.ApiServer.ApiError;
import stubs.api.ApiServer.Call;
import stubs.api.Store.Account;
import stubs.api.Store.Flow;
import stubs.play.PlayStore;

final class WalletApi {

    /** The diamond packages on sale (Play product id, diamonds, bonus diamonds, price in USD), as set up in Play. */
    static final Object[][] RECHARGE = {
        {"diamond_60", 60, 0, 0.99}, {"diamond_300", 300, 15, 4.99}, {"diamond_980", 980, 60, 14.99},
        {"diamond_3300", 3300, 300, 49.99},
    };
    /** The prop categories of the store and backpack tabs (classifyId, name). */
    static final Object[][] PROP_CATEGORIES = {{1, "Avatar frame"}, {3, "Entrance"}, {4, "Chat bubble"}};
    /** The props on sale (id, classifyId, name, diamonds for 7 days); 30 days cost four times that. */
    static final Object[][] PROPS = {
        {101, 1, "Golden frame", 70}, {102, 1, "Rose frame", 150}, {301, 3, "Sports car", 200}, {401, 4, "Star bubble", 40},
    };
    /** The sign-in reward of each day of the week (propId, days of it). */
    static final int[][] SIGN_REWARDS = {{401, 1}, {101, 1}, {401, 2}, {102, 1}, {401, 3}, {101, 3}, {301, 3}};
    /** The call prices a host may choose (diamonds a minute), by level. */
    static final int[] CALL_PRICES = {20, 40, 60, 100};
    /** The daily live tasks of a host (uuid, hours live today, gold reward). */
    static final Object[][] HOST_TASKS = {{"live1h", 1, 50}, {"live2h", 2, 120}};
    /** What a newbie's first recharge and a birthday bring (propId, days). */
    static final int[][] NEWBIE_PRIZES = {{101, 7}, {401, 7}, {301, 3}};
    static final int[][] BIRTHDAY_GIFTS = {{102, 7}, {301, 3}};
    /** retCode for a balance too low (the client opens recharge). */
    static final int LOW_BALANCE = 700;
    /** ApiServer's retCode for an order already reported (the client consumes it all the same). */
    static final int ORDER_EXISTS = 4022;

    private WalletApi() {
    }

    static void register() {
        ApiServer.on("GET", "api/recharge/V2/obtainRechargeList", WalletApi::rechargeList);
        ApiServer.on("GET", "api/recharge/checkTimeLimit", c -> {
            c.account();
            product(c.str("productId"));
            return null;
        });
        ApiServer.on("POST", "api/recharge/unconsumedRecord", WalletApi::reportOrder);
        ApiServer.on("POST", "api/recharge/diamondRelease", WalletApi::releaseDiamonds);
        ApiServer.on("GET", "api/recharge/user/listFlowRecords", WalletApi::flows);
        ApiServer.on("GET", "api/recharge/user/details", WalletApi::flowDetails);
        ApiServer.on("GET", "api/user/dailyTask/getSignInRemind", c -> {
            Store.SignIn si = signIn(c, c.account());
            return Json.obj("remindSwitch", si.remind, "todayIsSign", si.last.equals(LocalDate.now().toString()), "banStatus", 0, "prompt", "");
        });
        ApiServer.on("GET", "api/user/dailyTask/getSignInfo", WalletApi::signInfo);
        ApiServer.on("POST", "api/user/dailyTask/signIn", WalletApi::sign);
        ApiServer.on("POST", "api/user/dailyTask/setSignInRemind", c -> {
            signIn(c, c.account()).remind = (int) c.number("remindSwitch", 0);
            return null;
        });
        ApiServer.on("GET", "api/user/anchorAuth/authStatus", c -> c.store.anchorAuth.getOrDefault(c.account().uid, 0));
        ApiServer.on("POST", "api/user/anchorAuth/newAuthentication", WalletApi::applyAsHost);
        // What the user sent last (nothing yet: every field empty), for the form to fill in again.
        ApiServer.on("GET", "api/user/anchorAuth/anchorAuthInfo", c -> c.store.anchorApplications.getOrDefault(c.account().uid, Json.obj()));
        // The stand-in's back office: staff review a host application ({"uid":..,"pass":true}).
        ApiServer.on("POST", "admin/anchorAuth/review", c -> {
            int uid = (int) c.number("uid", 0);
            if (!Integer.valueOf(1).equals(c.store.anchorAuth.get(uid))) throw new ApiError(400, "No application in review");
            c.store.anchorAuth.put(uid, "true".equals(c.str("pass")) ? 2 : -1);
            return null;
        });
        ApiServer.on("GET", "api/chat/anchor/unAuthInfo", c -> {
            c.account();
            return Json.obj("status", 0, "info", "", "expireTime", 0);
        });
        ApiServer.on("GET", "api/chat/anchor/tariffList", WalletApi::callPrices);
        ApiServer.on("POST", "api/chat/anchor/tariffSet", c -> {
            Account a = host(c);
            long level = c.number("level", 0);
            if (level < 1 || level > CALL_PRICES.length) throw new ApiError(400, "No such price");
            c.store.callPriceLevel.put(a.uid, (int) level);
            return null;
        });
        ApiServer.on("POST", "api/chat/call/videoCallSwitch", c -> {
            Account a = c.account();
            if (c.number("status", 0) == 1) c.store.videoCallOff.add(a.uid);
            else c.store.videoCallOff.remove(a.uid);
            return null;
        });
        ApiServer.on("GET", "api/chat/anchor/homeCenter/v3", WalletApi::hostCentre);
        ApiServer.on("GET", "api/chat/anchor/taskList", WalletApi::hostTasks);
        ApiServer.on("GET", "api/chat/anchor/timeTask", WalletApi::hostTasks);
        ApiServer.on("GET", "api/chat/anchor/pkTaskList", c -> {
            host(c);
            return Json.obj("timeRemaining", 0, "curWorkHour", 0, "nowSeconds", System.currentTimeMillis() / 1000, "taskList",
                new ArrayList<>(), "liveTaskList", new ArrayList<>(), "timeTaskList", new ArrayList<>());
        });
        ApiServer.on("POST", "api/chat/anchor/taskReceive", WalletApi::claimTask);
        ApiServer.on("GET", "api/chat/anchor/liveLogList", WalletApi::liveLog);
        ApiServer.on("GET", "api/user/userInfo/goldDebt", c -> {
            c.account();
            return Json.obj("debt", 0, "withdrawUrl", c.base() + "h5/withdraw");
        });
        ApiServer.on("POST", "api/user/unionTransfer/anchorQuit", c -> {
            host(c);
            throw new ApiError(400, "You are not in an agency");
        });
        ApiServer.on("GET", "api/user/newBieBonus/check", WalletApi::newbieBonus);
        ApiServer.on("GET", "api/chat/newHome/hostRecommend", WalletApi::recommendHost);
        ApiServer.on("GET", "api/chat/newHome/touristRecommend", WalletApi::recommendHost);
        ApiServer.on("GET", "api/user/birthdayGift/check", WalletApi::birthday);
        ApiServer.on("GET", "api/user/birthdayGift/claim", WalletApi::claimBirthday);
        ApiServer.on("GET", "api/user/appProp/categoryList", WalletApi::propCategories);
        ApiServer.on("POST", "api/user/appProp/propPage", WalletApi::propPage);
        ApiServer.on("POST", "api/user/appProp/buyProp", WalletApi::buyProp);
        ApiServer.on("POST", "api/user/appProp/sendProp", WalletApi::sendProp);
        ApiServer.on("POST", "api/user/userProp/myPropPage", WalletApi::backpack);
        ApiServer.on("POST", "api/user/userProp/useAndCancelUse", WalletApi::useProp);
        ApiServer.on("GET", "api/user/userProp/specifyExpireProp", WalletApi::expiringProps);
        ApiServer.on("POST", "api/user/userProp/expirePropPage", WalletApi::expiredProps);
    }

    private static Object rechargeList(Call c) throws ApiError {
        c.account();
        List<Object> list = new ArrayList<>();
        for (int k = 0; k < RECHARGE.length; k++) {
            Object[] p = RECHARGE[k];
            list.add(Json.obj("id", k + 1, "productId", p[0], "money", p[3], "amount", p[1], "isSelect", false, "presentAmount", p[2]));
        }
        return Json.obj("list", list, "iconSwitch", false);
    }

    private static Object[] product(String productId) throws ApiError {
        for (Object[] p : RECHARGE) if (p[0].equals(productId)) return p;
        throw new ApiError(400, "No such product");
    }

    /** A Play purchase the client holds: recorded once it is verified with Play. */
    private static Object reportOrder(Call c) throws ApiError {
        c.account();
        product(c.str("productId"));
        String orderId = c.str("orderId");
        if (PlayStore.verify(c.str("token"), c.str("productId"), orderId) == null) throw new ApiError(400, "Unpaid order");
        if (c.store.orders.containsKey(orderId)) throw new ApiError(ORDER_EXISTS, "Order already reported");
        c.store.orders.put(orderId, false);
        return null;
    }

    /** The diamonds of a reported, paid order, given once. */
    private static Object releaseDiamonds(Call c) throws ApiError {
        Account a = c.account();
        Object[] p = product(c.str("productId"));
        String orderId = c.str("orderId");
        if (PlayStore.verify(c.str("token"), c.str("productId"), orderId) == null || !c.store.orders.containsKey(orderId)) {
            throw new ApiError(400, "Unpaid order");
        }
        if (c.store.orders.put(orderId, true)) throw new ApiError(ORDER_EXISTS, "Diamonds already given");
        if (!recharged(c.store, a)) for (int[] prize : NEWBIE_PRIZES) c.store.addProp(a.uid, prize[0], prize[1]);
        c.store.flow(a, 2, (Integer) p[1] + (Integer) p[2], "Recharge");
        return null;
    }

    /** The account's history of one balance, newest first; filterId 2 incomes, 3 expenses, else all. */
    private static Object flows(Call c) throws ApiError {
        Account a = c.account();
        int type = (int) c.number("assetsType", 2);
        int filter = (int) c.number("filterId", 1);
        List<Object> list = new ArrayList<>();
        for (int k = c.store.flows.size() - 1; k >= 0; k--) {
            Flow f = c.store.flows.get(k);
            if (f.uid != a.uid || f.assetsType != type || filter == 2 && f.amount < 0 || filter == 3 && f.amount > 0) continue;
            list.add(Json.obj("recordDate", f.time, "id", f.id, "item", f.item, "recordUid", a.uid, "targetUid", 0,
                "targetUserName", "", "amount", signed(f.amount), "type", f.amount > 0 ? 1 : 2));
        }
        return page(c, list);
    }

    private static Object flowDetails(Call c) throws ApiError {
        Account a = c.account();
        long id = c.number("id", 0);
        if (id < 1 || id > c.store.flows.size() || c.store.flows.get((int) id - 1).uid != a.uid) throw new ApiError(400, "No such record");
        Flow f = c.store.flows.get((int) id - 1);
        List<Object> rows = new ArrayList<>();
        rows.add(Json.obj("type", 0, "key", "Item", "value", f.item));
        rows.add(Json.obj("type", 0, "key", "Amount", "value", signed(f.amount)));
        rows.add(Json.obj("type", 0, "key", "Balance", "value", String.valueOf(f.balance)));
        rows.add(Json.obj("type", 1, "key", "Time", "value", f.time));
        return rows;
    }

    private static Object propCategories(Call c) throws ApiError {
        c.account();
        List<Object> list = new ArrayList<>();
        for (Object[] t : PROP_CATEGORIES) list.add(Json.obj("classifyId", t[0], "classifyName", t[1], "specifyProp", new ArrayList<>()));
        return list;
    }

    private static Object[] prop(long propId) throws ApiError {
        for (Object[] p : PROPS) if (((Integer) p[0]) == propId) return p;
        throw new ApiError(400, "No such prop");
    }

    /** The diamonds a prop costs for the days (7 or 30). */
    private static long price(Object[] prop, long days) throws ApiError {
        if (days != 7 && days != 30) throw new ApiError(400, "No such plan");
        return (Integer) prop[3] * (days == 7 ? 1L : 4L);
    }

    private static String categoryName(Object categoryId) {
        for (Object[] t : PROP_CATEGORIES) if (t[0].equals(categoryId)) return (String) t[1];
        return "";
    }

    /** A prop's fields as the store and backpack entities read them. */
    private static Map<String, Object> propFields(Call c, Object[] p) throws ApiError {
        List<Object> plans = new ArrayList<>();
        for (int days : new int[]{7, 30}) {
            plans.add(Json.obj("days", days, "amount", price(p, days), "number", days, "recommend", days == 30 ? 1 : 0, "vipAmount", null,
                "savedAmount", null, "vipLevel", null, "isSelect", days == 7));
        }
        return Json.obj("propId", p[0], "name", p[2], "money", price(p, 7), "categoryId", p[1], "categoryName", categoryName(p[1]),
            "coverImage", c.base() + "files/ph/prop" + p[0] + ".png", "dynamicImage", "", "realizeEffectValue", 1, "dynamicConfig", null,
            "sound", null, "playType", 0, "isVip", 0, "vipLevel", null, "isBuy", 1, "contentValue", null, "isLock", 0, "isTry", 0,
            "notPurchaseDisplay", 0, "isSelect", false, "priceList", plans, "remark", "");
    }

    private static Object propPage(Call c) throws ApiError {
        Account a = c.account();
        long category = c.number("classifyId", 0);
        long now = System.currentTimeMillis() / 1000;
        List<Object> list = new ArrayList<>();
        for (Object[] p : PROPS) {
            if (((Integer) p[1]) != category) continue;
            Map<String, Object> m = propFields(c, p);
            m.put("id", p[0]);
            boolean own = false;
            for (Store.OwnedProp o : c.store.ownedProps) own |= o.uid == a.uid && o.propId == (Integer) p[0] && o.expire > now;
            m.put("isOwn", own ? 1 : 0);
            list.add(m);
        }
        return Json.obj("records", page(c, list), "total", list.size());
    }

    /** Pays for a prop plan; a balance too low answers LOW_BALANCE. */
    private static void pay(Call c, Account a, Object[] p, long days, String item) throws ApiError {
        long cost = price(p, days);
        if (a.diamond < cost) throw new ApiError(LOW_BALANCE, "Not enough diamonds, please recharge");
        c.store.flow(a, 2, -cost, item);
    }

    private static Object buyProp(Call c) throws ApiError {
        Account a = c.account();
        Object[] p = prop(c.number("propId", 0));
        long days = c.number("days", 0);
        pay(c, a, p, days, "Buy " + p[2]);
        Store.OwnedProp o = c.store.addProp(a.uid, (Integer) p[0], (int) days);
        if (c.number("autoWear", 0) == 1) wear(c.store, o, true);
        return null;
    }

    /** Gives a prop to another user: bought for them (type 1) or days moved from the giver's own. */
    private static Object sendProp(Call c) throws ApiError {
        Account a = c.account();
        Object[] p = prop(c.number("propId", 0));
        long days = c.number("days", 0);
        long target = c.number("targetUid", 0);
        if (target == a.uid || !c.store.accounts.containsKey((int) target)) throw new ApiError(400, "No such user");
        if (c.number("type", 0) == 1) {
            pay(c, a, p, days, "Gift " + p[2]);
        } else {
            Store.OwnedProp own = null;
            long now = System.currentTimeMillis() / 1000;
            for (Store.OwnedProp o : c.store.ownedProps) if (o.uid == a.uid && o.propId == (Integer) p[0] && o.expire > now) own = o;
            if (own == null || days < 1 || own.expire - now < days * 86400L) throw new ApiError(400, "Not enough days left to give");
            own.expire -= days * 86400L;
        }
        c.store.addProp((int) target, (Integer) p[0], (int) days);
        return null;
    }

    /** Wears the prop (taking off the others of its category) or takes it off. */
    private static void wear(Store s, Store.OwnedProp o, boolean on) throws ApiError {
        for (Store.OwnedProp x : s.ownedProps) {
            if (on && x.uid == o.uid && prop(x.propId)[1].equals(prop(o.propId)[1])) x.used = false;
        }
        o.used = on;
    }

    /** The account's props of one category, unexpired ones (backpack) or expired ones. */
    private static List<Object> ownProps(Call c, Account a, boolean expired) throws ApiError {
        long category = c.number("classifyId", 0);
        long now = System.currentTimeMillis() / 1000;
        List<Object> list = new ArrayList<>();
        for (Store.OwnedProp o : c.store.ownedProps) {
            Object[] p = prop(o.propId);
            if (o.uid != a.uid || (o.expire <= now) != expired || ((Integer) p[1]) != category) continue;
            Map<String, Object> m = propFields(c, p);
            m.put("id", o.id);
            m.put("status", expired ? -1 : o.used ? 1 : 0);
            m.put("expire", o.expire);
            m.putAll(Json.obj("available", 1, "boolCpProp", false, "selfAvatar", "", "halfAvatar", "", "userShineVo", null));
            list.add(m);
        }
        return list;
    }

    private static Object backpack(Call c) throws ApiError {
        List<Object> list = ownProps(c, c.account(), false);
        return Json.obj("records", page(c, list), "total", list.size());
    }

    private static Object expiredProps(Call c) throws ApiError {
        return page(c, ownProps(c, c.account(), true));
    }

    private static Object useProp(Call c) throws ApiError {
        Account a = c.account();
        long id = c.number("id", 0);
        if (id < 1 || id > c.store.ownedProps.size()) throw new ApiError(400, "No such prop");
        Store.OwnedProp o = c.store.ownedProps.get((int) id - 1);
        if (o.uid != a.uid || o.expire <= System.currentTimeMillis() / 1000) throw new ApiError(400, "This prop has expired");
        wear(c.store, o, c.number("opType", 0) == 1);
        return null;
    }

    /** The account's props that end within three days, by category. */
    private static Object expiringProps(Call c) throws ApiError {
        Account a = c.account();
        long now = System.currentTimeMillis() / 1000;
        List<Object> groups = new ArrayList<>();
        for (Object[] t : PROP_CATEGORIES) {
            List<Object> soon = new ArrayList<>();
            for (Store.OwnedProp o : c.store.ownedProps) {
                Object[] p = prop(o.propId);
                if (o.uid != a.uid || !p[1].equals(t[0]) || o.expire <= now || o.expire > now + 3 * 86400L) continue;
                Map<String, Object> m = propFields(c, p);
                m.put("id", o.id);
                m.put("status", 1);
                m.put("expire", o.expire);
                soon.add(m);
            }
            if (!soon.isEmpty()) groups.add(Json.obj("classifyId", t[0], "classifyName", t[1], "specifyProp", soon));
        }
        return groups;
    }

    /** The account's sign-in row, its days back to 0 when a day was missed or the week is done. */
    private static Store.SignIn signIn(Call c, Account a) {
        Store.SignIn si = c.store.signIns.computeIfAbsent(a.uid, k -> new Store.SignIn());
        LocalDate today = LocalDate.now();
        if (!si.last.equals(today.toString()) && (!si.last.equals(today.minusDays(1).toString()) || si.days == SIGN_REWARDS.length)) si.days = 0;
        return si;
    }

    private static Object signInfo(Call c) throws ApiError {
        Store.SignIn si = signIn(c, c.account());
        List<Object> week = new ArrayList<>();
        for (int d = 1; d <= SIGN_REWARDS.length; d++) {
            Object[] p = prop(SIGN_REWARDS[d - 1][0]);
            List<Object> rewards = new ArrayList<>();
            rewards.add(Json.obj("propName", p[2], "url", c.base() + "files/ph/prop" + p[0] + ".png"));
            week.add(Json.obj("dateId", d, "signInStatus", d <= si.days ? 1 : 0, "rewardInfoList", rewards));
        }
        return Json.obj("remindSwitch", si.remind, "signedDays", si.days, "list", week);
    }

    /** Signs today in as the next day of the week and gives that day's prop. */
    private static Object sign(Call c) throws ApiError {
        Account a = c.account();
        Store.SignIn si = signIn(c, a);
        if (si.last.equals(LocalDate.now().toString())) throw new ApiError(400, "Already signed in today");
        if (c.number("dateId", 0) != si.days + 1) throw new ApiError(400, "Sign in for the next day only");
        int[] reward = SIGN_REWARDS[si.days];
        si.days++;
        si.last = LocalDate.now().toString();
        c.store.addProp(a.uid, reward[0], reward[1]);
        return null;
    }

    /** A host application: the category and its media, reviewed by staff (admin/anchorAuth/review). */
    private static Object applyAsHost(Call c) throws ApiError {
        Account a = c.account();
        Integer status = c.store.anchorAuth.get(a.uid);
        if (status != null && status > 0) throw new ApiError(400, status == 2 ? "You are already a host" : "Your application is in review");
        if (c.str("applyCategory").isEmpty() || c.str("portraitImg").isEmpty()) throw new ApiError(400, "Please complete your application");
        c.store.anchorApplications.put(a.uid, new java.util.LinkedHashMap<>(c.json()));
        c.store.anchorAuth.put(a.uid, 1);
        return null;
    }

    /** The caller, who must be a certified host. */
    static Account host(Call c) throws ApiError {
        Account a = c.account();
        if (!isAnchor(c.store, a.uid)) throw new ApiError(400, "Only certified hosts can do this");
        return a;
    }

    /** The diamonds a minute of the host's calls. */
    static int callPrice(Store s, int uid) {
        return CALL_PRICES[s.callPriceLevel.getOrDefault(uid, 1) - 1];
    }

    private static Object callPrices(Call c) throws ApiError {
        Account a = host(c);
        List<Object> list = new ArrayList<>();
        for (int k = 0; k < CALL_PRICES.length; k++) {
            list.add(Json.obj("amount", CALL_PRICES[k], "level", k + 1, "onUse", c.store.callPriceLevel.getOrDefault(a.uid, 1) == k + 1 ? 1 : 0));
        }
        return list;
    }

    /** The day a request names ("dateStr" or "yearMonth", yyyy-MM-dd or yyyy-MM), today without one. */
    private static LocalDate day(Call c, String name) throws ApiError {
        String d = c.str(name);
        try {
            return d.isEmpty() ? LocalDate.now() : LocalDate.parse(d.length() == 7 ? d + "-01" : d);
        } catch (java.time.format.DateTimeParseException e) {
            throw new ApiError(400, "Bad date");
        }
    }

    private static long epoch(LocalDate d) {
        return d.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond() * 1000;
    }

    /** Seconds the host was live between the two times (ms); a room still live counts up to now. */
    private static long liveSeconds(Store s, int uid, long from, long to) {
        long n = 0;
        for (Store.Room r : s.rooms.values()) {
            if (r.hostUid != uid || !r.live) continue;
            n += Math.max(0, Math.min(to, System.currentTimeMillis()) - Math.max(from, r.startedAt)) / 1000;
        }
        return n;
    }

    /** The host's earnings, hours and top givers for the day and its month. */
    private static Object hostCentre(Call c) throws ApiError {
        Account a = host(c);
        LocalDate d = day(c, "dateStr");
        long month = epoch(d.withDayOfMonth(1)), monthEnd = epoch(d.withDayOfMonth(1).plusMonths(1));
        long diamonds = 0;
        Map<Integer, Long> givers = new java.util.HashMap<>();
        for (Store.GiftRecord g : c.store.gifts) {
            if (g.toUid != a.uid || g.time < month || g.time >= monthEnd) continue;
            diamonds += g.diamonds;
            givers.merge(g.fromUid, g.diamonds, Long::sum);
        }
        List<Object> top = new ArrayList<>();
        givers.entrySet().stream().sorted((x, y) -> Long.compare(y.getValue(), x.getValue())).limit(3).forEach(e -> {
            Account g = c.store.accounts.get(e.getKey());
            top.add(Json.obj("nickName", g.nickName, "uid", String.valueOf(g.uid), "avatar", g.avatar, "diamondNum", String.valueOf(e.getValue())));
        });
        long monthLive = liveSeconds(c.store, a.uid, month, monthEnd);
        Map<String, Object> twig = Json.obj("level", 0, "goldCoinNum", 0, "upgradeGoldCoinNum", 0, "rewardList", new ArrayList<>());
        return Json.obj("goldCoinNum", a.gold, "diamondNum", diamonds, "duration", monthLive / 3600 + "h" + monthLive % 3600 / 60 + "m",
            "dayWorkHour", liveSeconds(c.store, a.uid, epoch(d), epoch(d.plusDays(1))) / 360 / 10.0, "dayWorkHourLimit", 2,
            "monthWorkHour", monthLive / 360 / 10.0, "monthWorkHourLimit", 40, "expectedSalary", 0, "boolWithdraw", false,
            "withdrawUrl", null, "topContributeList", top, "monthScore", diamonds, "canRewards", false, "unionId", null, "unionName", null,
            "upMonthTwigInfo", twig, "thisMonthTwigInfo", twig, "price", callPrice(c.store, a.uid), "callDuration", 0,
            "diamondRankUrl", c.base() + "h5/diamondRank", "anchorTask", "", "nowSeconds", System.currentTimeMillis() / 1000, "debt", 0);
    }

    /** Today's live tasks: reached when the host was live long enough, claimed once a day for gold. */
    private static Object hostTasks(Call c) throws ApiError {
        Account a = host(c);
        LocalDate today = LocalDate.now();
        double hours = liveSeconds(c.store, a.uid, epoch(today), epoch(today.plusDays(1))) / 3600.0;
        List<Object> tasks = new ArrayList<>();
        for (int k = 0; k < HOST_TASKS.length; k++) {
            Object[] t = HOST_TASKS[k];
            boolean claimed = c.store.claimedTasks.contains(a.uid + "|" + t[0] + "|" + today);
            tasks.add(Json.obj("type", 1, "goldReward", t[2], "conditionValue", t[1], "curValue", (int) hours, "receiveStatus", claimed ? 1 : 0,
                "uuid", t[0], "monthLeftCount", 0, "reachStatus", hours >= (Integer) t[1] ? 1 : 0, "targetLimit", t[1], "sort", k,
                "level", k + 1, "curWorkHour", hours));
        }
        return Json.obj("timeRemaining", 0, "curWorkHour", hours, "nowSeconds", System.currentTimeMillis() / 1000, "taskList", tasks,
            "liveTaskList", tasks, "timeTaskList", tasks);
    }

    private static Object claimTask(Call c) throws ApiError {
        Account a = host(c);
        LocalDate today = LocalDate.now();
        for (Object[] t : HOST_TASKS) {
            if (!t[0].equals(c.str("uuid"))) continue;
            if (liveSeconds(c.store, a.uid, epoch(today), epoch(today.plusDays(1))) < (Integer) t[1] * 3600L) throw new ApiError(400, "Task not done yet");
            if (!c.store.claimedTasks.add(a.uid + "|" + t[0] + "|" + today)) throw new ApiError(400, "Reward already claimed");
            c.store.flow(a, 3, (Integer) t[2], "Host task");
            return null;
        }
        throw new ApiError(400, "No such task");
    }

    /** The lives the host opened in the month of "yearMonth", newest first, with the gifts given in each. */
    private static Object liveLog(Call c) throws ApiError {
        Account a = host(c);
        LocalDate d = day(c, "yearMonth").withDayOfMonth(1);
        List<Object> list = new ArrayList<>();
        List<Store.Room> rooms = new ArrayList<>(c.store.rooms.values());
        for (int k = rooms.size() - 1; k >= 0; k--) {
            Store.Room r = rooms.get(k);
            if (r.hostUid != a.uid || r.startedAt < epoch(d) || r.startedAt >= epoch(d.plusMonths(1))) continue;
            long diamonds = 0;
            for (Store.GiftRecord g : c.store.gifts) if (g.roomId == r.roomId && g.toUid == a.uid) diamonds += g.diamonds;
            long secs = r.live ? (System.currentTimeMillis() - r.startedAt) / 1000 : 0;
            list.add(Json.obj("title", r.title, "avatar", a.avatar, "duration", String.format("%02d:%02d:%02d", secs / 3600, secs % 3600 / 60, secs % 60),
                "goldCoinNum", diamonds, "diamondNum", diamonds, "startTime", r.startedAt / 1000));
        }
        return Json.obj("total", list.size(), "records", page(c, list));
    }

    private static boolean recharged(Store s, Account a) {
        for (Flow f : s.flows) if (f.uid == a.uid && f.item.equals("Recharge")) return true;
        return false;
    }

    /** Whether a welcome pop-up of that kind may show today (once a day), marking it shown. */
    private static boolean showToday(Store s, Account a, String kind) {
        return !LocalDate.now().toString().equals(s.popupShownOn.put(a.uid + "|" + kind, LocalDate.now().toString()));
    }

    private static List<Object> props(Call c, int[][] list, String days) throws ApiError {
        List<Object> out = new ArrayList<>();
        for (int[] p : list) {
            String img = c.base() + "files/ph/prop" + p[0] + ".png";
            out.add(days.isEmpty() ? Json.obj("img", img, "days", String.valueOf(p[1])) : Json.obj("img", img, "text", prop(p[0])[2], "days", p[1] + days));
        }
        return out;
    }

    /** Once a day to a registered account that never recharged: the first recharge's prizes and the packages. */
    private static Object newbieBonus(Call c) throws ApiError {
        Account a = c.account();
        boolean show = !a.tourist && !recharged(c.store, a) && showToday(c.store, a, "newbie");
        List<Object> packages = new ArrayList<>();
        for (Object[] p : RECHARGE) {
            packages.add(Json.obj("img", c.base() + "files/ph/" + p[0] + ".png", "money", String.valueOf(p[3]), "amount", String.valueOf(p[1]),
                "presentAmount", p[2]));
        }
        return Json.obj("showPopup", show, "prizeList", props(c, NEWBIE_PRIZES, ""), "rechargeList", packages);
    }

    /** Once a day: a host who is live now and whom the user does not follow; none otherwise. */
    private static Object recommendHost(Call c) throws ApiError {
        Account a = c.account();
        for (Store.Room r : c.store.rooms.values()) {
            Account h = c.store.accounts.get(r.hostUid);
            if (!r.live || h == null || h.uid == a.uid || c.store.follows.contains(a.uid + "|" + h.uid)) continue;
            if (!showToday(c.store, a, "recommend")) return null;
            return Json.obj("uid", String.valueOf(h.uid), "nickName", h.nickName, "nationFlag", "", "avatar", h.avatar, "gender",
                String.valueOf(h.gender), "age", UserApi.age(h.birthday), "wealthTagUrl", "", "charmTagUrl", "", "vipLevelPic", "",
                "userShineVo", null, "boolLive", true, "roomId", String.valueOf(r.roomId), "streamId", r.streamId, "zegoToken", null,
                "zegoPlayCdnUrl", null, "roomType", r.type, "partySeatType", r.partyRoomMicType, "boolAllowFollow", true, "boolFollow", false);
        }
        return null;
    }

    /** Whether today is the account's birthday, sent as "yyyy-MM-dd" or "dd-MM-yyyy" (the client's locale). */
    private static boolean birthdayToday(Account a) {
        LocalDate today = LocalDate.now();
        String[] parts = a.birthday.split("-");
        String monthDay = parts.length != 3 ? "" : parts[0].length() == 4 ? parts[1] + "-" + parts[2] : parts[1] + "-" + parts[0];
        return monthDay.equals(String.format("%02d-%02d", today.getMonthValue(), today.getDayOfMonth()));
    }

    private static Object birthday(Call c) throws ApiError {
        Account a = c.account();
        return Json.obj("showPopup", birthdayToday(a), "alreadyClaimed", c.store.birthdayClaims.contains(a.uid + "|" + LocalDate.now().getYear()),
            "avatar", a.avatar, "nickName", a.nickName, "text", "Happy birthday, " + a.nickName + "!", "uid", String.valueOf(a.uid),
            "giftList", props(c, BIRTHDAY_GIFTS, " days"));
    }

    /** The birthday gifts, once a year on the birthday. */
    private static Object claimBirthday(Call c) throws ApiError {
        Account a = c.account();
        if (!birthdayToday(a)) throw new ApiError(400, "It is not your birthday today");
        if (!c.store.birthdayClaims.add(a.uid + "|" + LocalDate.now().getYear())) throw new ApiError(400, "Already claimed");
        for (int[] g : BIRTHDAY_GIFTS) c.store.addProp(a.uid, g[0], g[1]);
        return null;
    }

    /** Whether the user is a certified host. */
    static boolean isAnchor(Store s, int uid) {
        return Integer.valueOf(2).equals(s.anchorAuth.get(uid));
    }

    static String signed(long amount) {
        return amount > 0 ? "+" + amount : String.valueOf(amount);
    }

    /** One page ("page" from 1, "size" or "pageSize") of the list. */
    static List<Object> page(Call c, List<Object> list) throws ApiError {
        int size = (int) c.number("size", c.number("pageSize", 20));
        int from = (int) Math.max(0, (c.number("page", c.number("pageNo", 1)) - 1) * size);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }
}
