/*
 * Fills the router's lookup map for the "call" group with three activity routes and two fragment
 * routes. Each entry is keyed by its mixed-case path, stores the same path lowercased, and names
 * "call" as its group. Routes that take extras pass a map from extra name to a numeric type code,
 * and routes without extras pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixsafen.call.CallActivity;
import com.ixsafen.call.CallResultActivity;
import com.ixsafen.call.CallTabFragment;
import com.ixsafen.call.PartyCountryHostActivity;
import com.ixsafen.call.PartyTabFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$call implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap is an anonymous subclass filled by an instance initializer. It
    // declares one extra, "imInitiator", with code 0.
    atlas.put("/call/CallActivity", RouteMeta.build(RouteType.ACTIVITY, CallActivity.class, "/call/callactivity", "call", new HashMap<String, Integer>() {{put("imInitiator", 0); }}, -1, Integer.MIN_VALUE));
    // This route's single extra "oid" uses code 3, not the 0 used by the route above, so codes are
    // set per extra and not per group.
    atlas.put("/call/CallResultActivity", RouteMeta.build(RouteType.ACTIVITY, CallResultActivity.class, "/call/callresultactivity", "call", new HashMap<String, Integer>() {{put("oid", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/call/CallTabFragment", RouteMeta.build(RouteType.FRAGMENT, CallTabFragment.class, "/call/calltabfragment", "call", null, -1, Integer.MIN_VALUE));
    atlas.put("/call/PartyCountryHostActivity", RouteMeta.build(RouteType.ACTIVITY, PartyCountryHostActivity.class, "/call/partycountryhostactivity", "call", null, -1, Integer.MIN_VALUE));
    atlas.put("/call/PartyTabFragment", RouteMeta.build(RouteType.FRAGMENT, PartyTabFragment.class, "/call/partytabfragment", "call", null, -1, Integer.MIN_VALUE));
  }
}
