/*
 * Fills the router's lookup map for the "main" group with five activity routes and one fragment
 * route. Each entry keys a RouteMeta by its path, stores that path lowercased, and names "main" as
 * its group. Three of the keys start their last segment in lower case ("mainActivity",
 * "rankingListActivity", "searchActivity", "searchResultActivity"), unlike the class names.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valsafen.main.view.CountryHostActivity;
import com.valsafen.main.view.FamilyLiveFragment;
import com.valsafen.main.view.MainActivity;
import com.valsafen.main.view.rank.RankingListActivity;
import com.valsafen.main.view.search.SearchActivity;
import com.valsafen.main.view.search.SearchResultActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/CountryHostActivity", RouteMeta.build(RouteType.ACTIVITY, CountryHostActivity.class, "/main/countryhostactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/FamilyLiveFragment", RouteMeta.build(RouteType.FRAGMENT, FamilyLiveFragment.class, "/main/familylivefragment", "main", null, -1, Integer.MIN_VALUE));
    // Unlike the class name MainActivity, the key keeps the lower-case "m". The stored path
    // "/main/mainactivity" is the key lowercased.
    atlas.put("/main/mainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, Integer.MIN_VALUE));
    // Two extras, "subIndex" and "tabIndex", both with code 3.
    atlas.put("/main/rankingListActivity", RouteMeta.build(RouteType.ACTIVITY, RankingListActivity.class, "/main/rankinglistactivity", "main", new HashMap<String, Integer>() {{put("subIndex", 3); put("tabIndex", 3); }}, -1, Integer.MIN_VALUE));
    // This search screen and the result screen below both declare one extra, "key_word", with code
    // 8.
    atlas.put("/main/searchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/main/searchactivity", "main", new HashMap<String, Integer>() {{put("key_word", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/searchResultActivity", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/main/searchresultactivity", "main", new HashMap<String, Integer>() {{put("key_word", 8); }}, -1, Integer.MIN_VALUE));
  }
}
