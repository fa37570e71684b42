/*
 * Fills the router's lookup map for the "login" group with eight activity routes and one provider.
 * Each entry keys a RouteMeta by its mixed-case path and stores the lowercased path and the group
 * "login". The three reset-password steps are separate routes: step 1 takes no extras, step 2
 * takes phone and country code, and step 3 takes six values. Every extras map here uses only codes
 * 8 and 3.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valsafen.login.service.ThirdLoginService;
import com.valsafen.login.view.IDLoginActivity;
import com.valsafen.login.view.LoginActivity;
import com.valsafen.login.view.PhoneLoginActivity;
import com.valsafen.login.view.ResetPsdStep1Activity;
import com.valsafen.login.view.ResetPsdStep2Activity;
import com.valsafen.login.view.ResetPsdStep3Activity;
import com.valsafen.login.view.SelectCountryActivity;
import com.valsafen.login.view.SetUserInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/IDLoginActivity", RouteMeta.build(RouteType.ACTIVITY, IDLoginActivity.class, "/login/idloginactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", null, -1, Integer.MIN_VALUE));
    // The single extra "type" takes code 3, the same code the step-3 reset route below gives its
    // own "type".
    atlas.put("/login/PhoneLoginActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class, "/login/phoneloginactivity", "login", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/login/ResetPsdStep1Activity", RouteMeta.build(RouteType.ACTIVITY, ResetPsdStep1Activity.class, "/login/resetpsdstep1activity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/ResetPsdStep2Activity", RouteMeta.build(RouteType.ACTIVITY, ResetPsdStep2Activity.class, "/login/resetpsdstep2activity", "login", new HashMap<String, Integer>() {{put("phone", 8); put("countryCode", 8); }}, -1, Integer.MIN_VALUE));
    // Six extras: "code", "phone", "nickName" and "avatar" take 8, and "type" and "userId" take 3.
    atlas.put("/login/ResetPsdStep3Activity", RouteMeta.build(RouteType.ACTIVITY, ResetPsdStep3Activity.class, "/login/resetpsdstep3activity", "login", new HashMap<String, Integer>() {{put("code", 8); put("phone", 8); put("nickName", 8); put("avatar", 8); put("type", 3); put("userId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/login/SelectCountryActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCountryActivity.class, "/login/selectcountryactivity", "login", null, -1, Integer.MIN_VALUE));
    // Four extras: "password", "nickName" and "avatar" take 8, and "userId" takes 3, matching the
    // step-3 route's codes for the names they share.
    atlas.put("/login/SetUserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, SetUserInfoActivity.class, "/login/setuserinfoactivity", "login", new HashMap<String, Integer>() {{put("password", 8); put("nickName", 8); put("avatar", 8); put("userId", 3); }}, -1, Integer.MIN_VALUE));
    // A provider under the camel-case key "/login/thirdLogin", which differs from its class name
    // ThirdLoginService.
    atlas.put("/login/thirdLogin", RouteMeta.build(RouteType.PROVIDER, ThirdLoginService.class, "/login/thirdlogin", "login", null, -1, Integer.MIN_VALUE));
  }
}
