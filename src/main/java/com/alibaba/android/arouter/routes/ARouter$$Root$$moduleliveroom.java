/*
 * Binds group "liveroom" to ARouter$$Group$$liveroom, the table through which the provider path
 * "/liveroom/RoomManager" is resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleliveroom implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("liveroom", ARouter$$Group$$liveroom.class);
  }
}
