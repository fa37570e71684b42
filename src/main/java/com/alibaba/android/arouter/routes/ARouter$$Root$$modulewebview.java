/*
 * Binds two groups from this module, "baishun" and "webview", each to its own group table; the
 * "webview" entry points at the class holding the three webview routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulewebview implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("baishun", ARouter$$Group$$baishun.class);
    routes.put("webview", ARouter$$Group$$webview.class);
  }
}
