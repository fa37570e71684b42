/*
 * Fills the router's lookup map for the "dynamic" group with two fragment routes and ten activity
 * routes, some under a nested "activity" or "trim" path segment. Each entry pairs its key with the
 * destination class, the key lowercased, the group name, an optional map from extra name to type
 * code, and the same trailing -1 and Integer.MIN_VALUE. Map.put replaces any earlier value under
 * the same key, and every key in this method is distinct, so each put adds a new entry. Only the
 * key string is used for lookup; the destination class name is never used as a key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixsafen.dynamic.DynamicListFragment;
import com.ixsafen.dynamic.DynamicTabFragment;
import com.ixsafen.dynamic.activity.DynamicBlockedActivity;
import com.ixsafen.dynamic.activity.DynamicDetailActivity;
import com.ixsafen.dynamic.activity.DynamicFriendSelectActivity;
import com.ixsafen.dynamic.activity.DynamicNotifyActivity;
import com.ixsafen.dynamic.activity.DynamicPostActivity;
import com.ixsafen.dynamic.activity.DynamicVideoPlayActivity;
import com.ixsafen.dynamic.activity.DynamicVideoScrollerPageActivity;
import com.ixsafen.dynamic.activity.StoryAddActivity;
import com.ixsafen.dynamic.activity.StoryDetailActivity;
import com.ixsafen.dynamic.trim.VideoTrimmerActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$dynamic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both extras use code 3. The message group's routes pass "targetUid" with code 8, so the same
    // extra name can carry a different code on another route.
    atlas.put("/dynamic/DynamicListFragment", RouteMeta.build(RouteType.FRAGMENT, DynamicListFragment.class, "/dynamic/dynamiclistfragment", "dynamic", new HashMap<String, Integer>() {{put("targetUid", 3); put("extraType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/DynamicTabFragment", RouteMeta.build(RouteType.FRAGMENT, DynamicTabFragment.class, "/dynamic/dynamictabfragment", "dynamic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/activity/DynamicBlockedActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicBlockedActivity.class, "/dynamic/activity/dynamicblockedactivity", "dynamic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/activity/DynamicDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicDetailActivity.class, "/dynamic/activity/dynamicdetailactivity", "dynamic", new HashMap<String, Integer>() {{put("dynamicId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/activity/DynamicFriendSelectActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicFriendSelectActivity.class, "/dynamic/activity/dynamicfriendselectactivity", "dynamic", new HashMap<String, Integer>() {{put("dynamicInfo", 10); put("extraType", 3); }}, -1, Integer.MIN_VALUE));
    // The key says DynamicMsgActivity but the destination is DynamicNotifyActivity. No entry is
    // put under DynamicNotifyActivity's own name, so callers must use the key exactly as written
    // here.
    atlas.put("/dynamic/activity/DynamicMsgActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicNotifyActivity.class, "/dynamic/activity/dynamicmsgactivity", "dynamic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/activity/DynamicPostActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicPostActivity.class, "/dynamic/activity/dynamicpostactivity", "dynamic", null, -1, Integer.MIN_VALUE));
    // Two extras with different codes: "loadLocal" takes 0 and "mFilePath" takes 8.
    atlas.put("/dynamic/activity/DynamicVideoPlayActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicVideoPlayActivity.class, "/dynamic/activity/dynamicvideoplayactivity", "dynamic", new HashMap<String, Integer>() {{put("loadLocal", 0); put("mFilePath", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/activity/DynamicVideoScrollerPageActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicVideoScrollerPageActivity.class, "/dynamic/activity/dynamicvideoscrollerpageactivity", "dynamic", new HashMap<String, Integer>() {{put("dynamicId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/activity/StoryAddActivity", RouteMeta.build(RouteType.ACTIVITY, StoryAddActivity.class, "/dynamic/activity/storyaddactivity", "dynamic", null, -1, Integer.MIN_VALUE));
    // Three extras: "storyId" and "listUserString" share code 8, and "currentIndex" takes 3. A
    // HashMap keeps no order, so the order of these puts carries no meaning.
    atlas.put("/dynamic/activity/StoryDetailActivity", RouteMeta.build(RouteType.ACTIVITY, StoryDetailActivity.class, "/dynamic/activity/storydetailactivity", "dynamic", new HashMap<String, Integer>() {{put("storyId", 8); put("currentIndex", 3); put("listUserString", 8); }}, -1, Integer.MIN_VALUE));
    // The deeper "/trim/" segment does not change the group. The group comes from the fourth
    // argument, which is "dynamic" for every entry here.
    atlas.put("/dynamic/trim/VideoTrimmerActivity", RouteMeta.build(RouteType.ACTIVITY, VideoTrimmerActivity.class, "/dynamic/trim/videotrimmeractivity", "dynamic", null, -1, Integer.MIN_VALUE));
  }
}
