/*
 * Puts a single entry, the Class of ARouter$$Group$$login, into the map it is given; nothing is
 * instantiated here, and a repeated call overwrites the same key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Binds group name "login" to its group table, so "/login/..." paths resolve.
 */
public class ARouter$$Root$$modulelogin implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("login", ARouter$$Group$$login.class);
  }
}
