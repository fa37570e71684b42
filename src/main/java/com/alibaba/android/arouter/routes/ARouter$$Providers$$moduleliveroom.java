/*
 * Maps the interface name com.valsafen.service.ILiveRoomManager to LiveRoomManager, so a lookup by
 * that interface class finds this entry by exact name and then resolves path
 * "/liveroom/RoomManager" through the "liveroom" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.valsafen.liveroom.manager.LiveRoomManager;

import java.util.Map;

public class ARouter$$Providers$$moduleliveroom implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.valsafen.service.ILiveRoomManager", RouteMeta.build(RouteType.PROVIDER, LiveRoomManager.class, "/liveroom/RoomManager", "liveroom", null, -1, Integer.MIN_VALUE));
  }
}
