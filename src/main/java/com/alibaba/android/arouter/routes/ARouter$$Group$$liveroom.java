/*
 * Fills the router's lookup map for the "liveroom" group with ten activity routes, one dialog
 * fragment and one provider. Each put keys a RouteMeta by its mixed-case path and stores the path
 * lowercased under the group "liveroom". Extras maps tie each extra name to a type code, and
 * routes with no extras pass null. Five settings and admin screens take exactly one extra,
 * "roomId", always with code 3.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valsafen.liveroom.dialog.CallInviteDialogFragment;
import com.valsafen.liveroom.manager.LiveRoomManager;
import com.valsafen.liveroom.view.AudienceLiveFinishActivity;
import com.valsafen.liveroom.view.ChatRoomAdminAddActivity;
import com.valsafen.liveroom.view.ChatRoomAdminListActivity;
import com.valsafen.liveroom.view.ChatRoomBackgroundActivity;
import com.valsafen.liveroom.view.ChatRoomBlackAddActivity;
import com.valsafen.liveroom.view.ChatRoomBlackListActivity;
import com.valsafen.liveroom.view.ChatRoomSettingActivity;
import com.valsafen.liveroom.view.HostLiveFinishActivity;
import com.valsafen.liveroom.view.LiveRoomActivity;
import com.valsafen.liveroom.view.TranslateDownloadActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$liveroom implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Six extras across two codes: "hostName" and "hostAvatar" take 8, "isFollow" takes 0, and
    // "roomAudienceCount", "hostId" and "roomId" take 3.
    atlas.put("/liveroom/AudienceLiveFinishActivity", RouteMeta.build(RouteType.ACTIVITY, AudienceLiveFinishActivity.class, "/liveroom/audiencelivefinishactivity", "liveroom", new HashMap<String, Integer>() {{put("hostName", 8); put("isFollow", 0); put("hostAvatar", 8); put("roomAudienceCount", 3); put("hostId", 3); put("roomId", 3); }}, -1, Integer.MIN_VALUE));
    // A dialog fragment is registered with RouteType.FRAGMENT, the same type as the other fragment
    // routes. It declares no extras.
    atlas.put("/liveroom/CallInviteDialogFragment", RouteMeta.build(RouteType.FRAGMENT, CallInviteDialogFragment.class, "/liveroom/callinvitedialogfragment", "liveroom", null, -1, Integer.MIN_VALUE));
    // This and the next four routes each carry the identical one-entry map "roomId" to 3. Each
    // builds its own anonymous HashMap instance rather than sharing one.
    atlas.put("/liveroom/ChatRoomAdminAddActivity", RouteMeta.build(RouteType.ACTIVITY, ChatRoomAdminAddActivity.class, "/liveroom/chatroomadminaddactivity", "liveroom", new HashMap<String, Integer>() {{put("roomId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/liveroom/ChatRoomAdminListActivity", RouteMeta.build(RouteType.ACTIVITY, ChatRoomAdminListActivity.class, "/liveroom/chatroomadminlistactivity", "liveroom", new HashMap<String, Integer>() {{put("roomId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/liveroom/ChatRoomBackgroundActivity", RouteMeta.build(RouteType.ACTIVITY, ChatRoomBackgroundActivity.class, "/liveroom/chatroombackgroundactivity", "liveroom", new HashMap<String, Integer>() {{put("roomId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/liveroom/ChatRoomBlackAddActivity", RouteMeta.build(RouteType.ACTIVITY, ChatRoomBlackAddActivity.class, "/liveroom/chatroomblackaddactivity", "liveroom", new HashMap<String, Integer>() {{put("roomId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/liveroom/ChatRoomBlackListActivity", RouteMeta.build(RouteType.ACTIVITY, ChatRoomBlackListActivity.class, "/liveroom/chatroomblacklistactivity", "liveroom", new HashMap<String, Integer>() {{put("roomId", 3); }}, -1, Integer.MIN_VALUE));
    // The route adds "isMysteryMan" with code 0 beside the common "roomId".
    atlas.put("/liveroom/ChatRoomSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ChatRoomSettingActivity.class, "/liveroom/chatroomsettingactivity", "liveroom", new HashMap<String, Integer>() {{put("roomId", 3); put("isMysteryMan", 0); }}, -1, Integer.MIN_VALUE));
    // This is the widest extras map in the group, with seven names over five codes: "livedata" 10;
    // "mysteryManSimpleInfo" and "hostForbid" 9; "isViolation" 0; "violationContent" 8; and
    // "roomId" and "roomType" 3.
    atlas.put("/liveroom/HostLiveFinishActivity", RouteMeta.build(RouteType.ACTIVITY, HostLiveFinishActivity.class, "/liveroom/hostlivefinishactivity", "liveroom", new HashMap<String, Integer>() {{put("livedata", 10); put("mysteryManSimpleInfo", 9); put("isViolation", 0); put("hostForbid", 9); put("violationContent", 8); put("roomId", 3); put("roomType", 3); }}, -1, Integer.MIN_VALUE));
    // The main room screen declares no extras, so its parameter map is null.
    atlas.put("/liveroom/LiveRoomActivity", RouteMeta.build(RouteType.ACTIVITY, LiveRoomActivity.class, "/liveroom/liveroomactivity", "liveroom", null, -1, Integer.MIN_VALUE));
    // A provider route whose key "/liveroom/RoomManager" drops the "Live" prefix of the class
    // LiveRoomManager. Lookups must use this key, since nothing is registered under the class
    // name.
    atlas.put("/liveroom/RoomManager", RouteMeta.build(RouteType.PROVIDER, LiveRoomManager.class, "/liveroom/roommanager", "liveroom", null, -1, Integer.MIN_VALUE));
    atlas.put("/liveroom/TranslateDownloadActivity", RouteMeta.build(RouteType.ACTIVITY, TranslateDownloadActivity.class, "/liveroom/translatedownloadactivity", "liveroom", null, -1, Integer.MIN_VALUE));
  }
}
