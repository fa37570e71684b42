// Stand-in for the app's API server: what the main screen's tabs ask for when they open (live and
// party room lists, room labels, banners, moments, stories; the welcome pop-ups' checks are
// WalletApi's). This server keeps no live rooms, labels, banners, moments or stories, so the lists are empty.
package stubs.api;

import java.util.ArrayList;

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
    }
}
