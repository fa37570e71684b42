/*
 * Registers one activity route in the "baishun" group: loadInto puts a single RouteMeta under
 * "/baishun/BSGameWebViewActivity", with no extras map (null) and the same path lowercased as its
 * stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valsafen.webview.baishun.BSGameWebViewActivity;

import java.util.Map;

public class ARouter$$Group$$baishun implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/baishun/BSGameWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, BSGameWebViewActivity.class, "/baishun/bsgamewebviewactivity", "baishun", null, -1, Integer.MIN_VALUE));
  }
}
