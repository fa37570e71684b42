/*
 * Maps com.valsafen.service.login.IThirdLoginService to ThirdLoginService; a lookup by that
 * interface matches this key by exact class name and then completes through path
 * "/login/thirdLogin" in group "login".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.valsafen.login.service.ThirdLoginService;

import java.util.Map;

public class ARouter$$Providers$$modulelogin implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.valsafen.service.login.IThirdLoginService", RouteMeta.build(RouteType.PROVIDER, ThirdLoginService.class, "/login/thirdLogin", "login", null, -1, Integer.MIN_VALUE));
  }
}
