/*
 * Puts a single entry, the Class of ARouter$$Group$$mine, into the map it is given; nothing is
 * instantiated here, and a repeated call overwrites the same key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Binds group name "mine" to its group table, so "/mine/..." paths resolve.
 */
public class ARouter$$Root$$modulemine implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("mine", ARouter$$Group$$mine.class);
  }
}
