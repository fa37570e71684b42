/*
 * Fills the route table for the "webview" group with three Activity routes; ARouter loads it when
 * a path in that group is first resolved, after ARouter$$Root$$modulewebview has mapped the group
 * name to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valsafen.webview.GameActivity;
import com.valsafen.webview.GameContainerActivity;
import com.valsafen.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$webview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/webview/GameActivity", RouteMeta.build(RouteType.ACTIVITY, GameActivity.class, "/webview/gameactivity", "webview", null, -1, Integer.MIN_VALUE));
    atlas.put("/webview/GameContainerActivity", RouteMeta.build(RouteType.ACTIVITY, GameContainerActivity.class, "/webview/gamecontaineractivity", "webview", null, -1, Integer.MIN_VALUE));
    // The key keeps "webviewActivity" with a lower-case w, unlike the class name; url is a String
    // extra (code 8), so a URI query "?url=..." is passed through as text.
    atlas.put("/webview/webviewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/webview/webviewactivity", "webview", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
