// Stand-in for the app's API server: what the main screen's tabs ask for when they open (live and
// party room lists, room labels, banners, moments, stories, the birthday, newbie-bonus and
// recommended-host checks). This server keeps no live rooms, labels, banners, moments, stories,
// bonus plans or hosts, so the lists are empty and the checks answer from the account alone.
package stubs.api;

import java.time.LocalDate;
import java.util.ArrayList;

import stubs.api.Store.Account;

final class HomeApi {

    private HomeApi() {
    }

    static void register() {
        ApiServer.on("GET", "api/chat/newHome/followLiveList", c -> new ArrayList<>());
        ApiServer.on("GET", "api/chat/newHome/liveDiscovery", c -> new ArrayList<>());
        ApiServer.on("GET", "api/chat/newHome/partyDiscovery", c -> new ArrayList<>());
        ApiServer.on("GET", "api/chat/live/labelList", c -> new ArrayList<>());
        ApiServer.on("POST", "api/chat/banner/getBannerList", c -> new ArrayList<>());
        ApiServer.on("POST", "api/user/dynamic/home/dynamicList", c -> new ArrayList<>());
        ApiServer.on("GET", "api/user/story/userStory", c -> Json.obj("conditionTime", 0, "users", new ArrayList<>()));
        ApiServer.on("GET", "api/user/story/existStory", c -> {
            c.account();
            return Json.obj("existStory", false, "haveSeen", false);
        });
        ApiServer.on("GET", "api/chat/newHome/hostRecommend", c -> {
            c.account();
            return null;
        });
        ApiServer.on("GET", "api/user/newBieBonus/check", c -> {
            c.account();
            return Json.obj("showPopup", false, "prizeList", new ArrayList<>(), "rechargeList", new ArrayList<>());
        });
        ApiServer.on("GET", "api/user/birthdayGift/check", HomeApi::birthday);
    }

    /** The popup shows on the account's birthday, sent as "yyyy-MM-dd" or "dd-MM-yyyy" (the client's locale). */
    private static Object birthday(ApiServer.Call c) throws ApiServer.ApiError {
        Account a = c.account();
        LocalDate today = LocalDate.now();
        String[] parts = a.birthday.split("-");
        String monthDay = parts.length != 3 ? "" : parts[0].length() == 4 ? parts[1] + "-" + parts[2] : parts[1] + "-" + parts[0];
        boolean isToday = monthDay.equals(String.format("%02d-%02d", today.getMonthValue(), today.getDayOfMonth()));
        return Json.obj("showPopup", isToday, "alreadyClaimed", false, "avatar", a.avatar, "nickName", a.nickName,
            "text", "", "uid", String.valueOf(a.uid), "giftList", new ArrayList<>());
    }
}
