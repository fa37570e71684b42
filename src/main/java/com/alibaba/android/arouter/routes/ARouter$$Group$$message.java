/*
 * Fills the router's lookup map for the "message" group with ten activity routes, two fragment
 * routes and one provider. Each put keys a RouteMeta by its path, with the lowercased path and the
 * group "message" stored alongside. Several keys differ from their destination class names
 * (ChatActivity, RongImService, chat, chatList), so callers must use the keys as written. Extras
 * maps tie each extra name to a type code, and routes without extras pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valsafen.message.core.RongIMService;
import com.valsafen.message.view.ActivityAnnounceActivity;
import com.valsafen.message.view.ApplyAnnounceActivity;
import com.valsafen.message.view.FamilyNoticeActivity;
import com.valsafen.message.view.FriendListActivity;
import com.valsafen.message.view.FriendSelectActivity;
import com.valsafen.message.view.MessageReportActivity;
import com.valsafen.message.view.OfficialNoticeActivity;
import com.valsafen.message.view.P2PChatActivity;
import com.valsafen.message.view.P2PChatFragment;
import com.valsafen.message.view.P2PChatListFragment;
import com.valsafen.message.view.SystemNoticeActivity;
import com.valsafen.message.view.UnionMsgActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/ActivityAnnounceActivity", RouteMeta.build(RouteType.ACTIVITY, ActivityAnnounceActivity.class, "/message/activityannounceactivity", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/ApplyAnnounceActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyAnnounceActivity.class, "/message/applyannounceactivity", "message", null, -1, Integer.MIN_VALUE));
    // The key "/message/ChatActivity" leads to P2PChatActivity. Its three extras all take code 8,
    // including "targetUid", which takes 3 on the dynamic group's list fragment.
    atlas.put("/message/ChatActivity", RouteMeta.build(RouteType.ACTIVITY, P2PChatActivity.class, "/message/chatactivity", "message", new HashMap<String, Integer>() {{put("avatarUrl", 8); put("nickName", 8); put("targetUid", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/message/FamilyNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, FamilyNoticeActivity.class, "/message/familynoticeactivity", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/FriendListActivity", RouteMeta.build(RouteType.ACTIVITY, FriendListActivity.class, "/message/friendlistactivity", "message", null, -1, Integer.MIN_VALUE));
    // Two extras: "extraType" takes 3 and "activityAnnounceInfo" takes 10.
    atlas.put("/message/FriendSelectActivity", RouteMeta.build(RouteType.ACTIVITY, FriendSelectActivity.class, "/message/friendselectactivity", "message", new HashMap<String, Integer>() {{put("extraType", 3); put("activityAnnounceInfo", 10); }}, -1, Integer.MIN_VALUE));
    // The only extra, "targetUid", takes 8, the same code as on the chat route above.
    atlas.put("/message/MessageReportActivity", RouteMeta.build(RouteType.ACTIVITY, MessageReportActivity.class, "/message/messagereportactivity", "message", new HashMap<String, Integer>() {{put("targetUid", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/message/OfficialNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, OfficialNoticeActivity.class, "/message/officialnoticeactivity", "message", null, -1, Integer.MIN_VALUE));
    // A provider keyed "/message/RongImService", spelled with "Im" where the class RongIMService
    // has "IM". Its stored path is the key lowercased.
    atlas.put("/message/RongImService", RouteMeta.build(RouteType.PROVIDER, RongIMService.class, "/message/rongimservice", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/SystemNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, SystemNoticeActivity.class, "/message/systemnoticeactivity", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/UnionMsgActivity", RouteMeta.build(RouteType.ACTIVITY, UnionMsgActivity.class, "/message/unionmsgactivity", "message", null, -1, Integer.MIN_VALUE));
    // A fragment under the short key "/message/chat", which differs from its class name
    // P2PChatFragment.
    atlas.put("/message/chat", RouteMeta.build(RouteType.FRAGMENT, P2PChatFragment.class, "/message/chat", "message", null, -1, Integer.MIN_VALUE));
    // The key keeps a capital "L" in "chatList", while the stored path is "/message/chatlist".
    atlas.put("/message/chatList", RouteMeta.build(RouteType.FRAGMENT, P2PChatListFragment.class, "/message/chatlist", "message", null, -1, Integer.MIN_VALUE));
  }
}
