package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.valsafen.message.core.RongIMService;

import java.util.Map;

/**
 * Maps IIMService to RongIMService. This key's package is com.valsafen.im.service, not
 * com.valsafen.service like the other providers, so it must be copied exactly.
 */
public class ARouter$$Providers$$modulemessage implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.valsafen.im.service.IIMService", RouteMeta.build(RouteType.PROVIDER, RongIMService.class, "/message/RongImService", "message", null, -1, Integer.MIN_VALUE));
  }
}
