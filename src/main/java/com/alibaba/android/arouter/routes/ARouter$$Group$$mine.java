/*
 * Supplies ARouter with the route table for the "mine" group: on first use of a path in that
 * group, ARouter calls loadInto with its route map and then finds each route by its exact key.
 * Each entry pairs a path key with a RouteMeta built from the route type, the target class, a
 * lower-case copy of the path, the group name "mine", an optional map from extra names to type
 * codes, priority -1 and extra Integer.MIN_VALUE. Every target is an Activity except one fragment.
 * The class keeps no state of its own; the caller owns the map being filled.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valsafen.mine.MineFragment;
import com.valsafen.mine.view.AboutUsActivity;
import com.valsafen.mine.view.AccountBindingPhoneActivity;
import com.valsafen.mine.view.AccountSetPasswordActivity;
import com.valsafen.mine.view.AccountUpdatePhoneActivity;
import com.valsafen.mine.view.AccountUpdatePhoneVerifyCodeActivity;
import com.valsafen.mine.view.AccountVerifyPasswordActivity;
import com.valsafen.mine.view.AnchorCameraActivity;
import com.valsafen.mine.view.AnchorCenterActivity;
import com.valsafen.mine.view.AnchorCenterMoreActivity;
import com.valsafen.mine.view.AnchorCertificationActivity;
import com.valsafen.mine.view.AnchorLiveHistoryActivity;
import com.valsafen.mine.view.BackpackActivity;
import com.valsafen.mine.view.BackpackExpireActivity;
import com.valsafen.mine.view.BindingAccountActivity;
import com.valsafen.mine.view.BlacklistActivity;
import com.valsafen.mine.view.CPDetailActivity;
import com.valsafen.mine.view.EditUserInfoActivity;
import com.valsafen.mine.view.FamilyAdminsEditActivity;
import com.valsafen.mine.view.FamilyAdminsSetActivity;
import com.valsafen.mine.view.FamilyCreateActivity;
import com.valsafen.mine.view.FamilyDailyStarActivity;
import com.valsafen.mine.view.FamilyInfoActivity;
import com.valsafen.mine.view.FamilyMemberSearchActivity;
import com.valsafen.mine.view.FamilyNewMembersActivity;
import com.valsafen.mine.view.FamilyReportActivity;
import com.valsafen.mine.view.FamilySearchActivity;
import com.valsafen.mine.view.FamilySetActivity;
import com.valsafen.mine.view.FansActivity;
import com.valsafen.mine.view.FansClubDetailActivity;
import com.valsafen.mine.view.FansGroupUserListActivity;
import com.valsafen.mine.view.FeedbackActivity;
import com.valsafen.mine.view.FollowsActivity;
import com.valsafen.mine.view.FriendsActivity;
import com.valsafen.mine.view.GeneralSettingActivity;
import com.valsafen.mine.view.PermissionSetActivity;
import com.valsafen.mine.view.PrivacySetActivity;
import com.valsafen.mine.view.ServiceListActivity;
import com.valsafen.mine.view.SetActivity;
import com.valsafen.mine.view.StoreActivity;
import com.valsafen.mine.view.SwitchLanguageActivity;
import com.valsafen.mine.view.UserDetailsActivity;
import com.valsafen.mine.view.UserWalletActivity;
import com.valsafen.mine.view.VisitorsActivity;
import com.valsafen.mine.view.WalletHistoryDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  /**
   * Receives the map ARouter searches during navigation. Each put replaces any earlier entry under
   * the same key, so two routes sharing a key would leave only the later one. Every call builds
   * fresh params maps, each an anonymous HashMap subclass filled in its initializer block.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep their capitals while the stored path is lower-cased, and String keys match
    // exactly, so callers must navigate with "/mine/AboutUsActivity", not "/mine/aboutusactivity".
    // A null params map means the route declares no typed extras, so query values from a URI are
    // not turned into extras for it.
    atlas.put("/mine/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/mine/aboutusactivity", "mine", null, -1, Integer.MIN_VALUE));
    // Values in the params map are ARouter TypeKind codes: 0 is boolean, 3 is int and 8 is String.
    // When this route is opened from a URI, the query value named type is parsed to an int before
    // it becomes an Intent extra, so "?type=2" arrives as the int 2 rather than the text "2".
    atlas.put("/mine/AccountBindingPhone", RouteMeta.build(RouteType.ACTIVITY, AccountBindingPhoneActivity.class, "/mine/accountbindingphone", "mine", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // phone, smsCode and nationCode are carried as Strings (code 8) and type as an int (code 3);
    // keeping phone a String preserves leading zeros, so "0123" is not turned into 123.
    atlas.put("/mine/AccountSetPassword", RouteMeta.build(RouteType.ACTIVITY, AccountSetPasswordActivity.class, "/mine/accountsetpassword", "mine", new HashMap<String, Integer>() {{put("phone", 8); put("smsCode", 8); put("type", 3); put("nationCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/AccountUpdatePhone", RouteMeta.build(RouteType.ACTIVITY, AccountUpdatePhoneActivity.class, "/mine/accountupdatephone", "mine", null, -1, Integer.MIN_VALUE));
    // The key "/mine/AccountVerifyCode" does not match the class name
    // AccountUpdatePhoneVerifyCodeActivity; callers navigate by the key, which stays the same if
    // the class is renamed.
    atlas.put("/mine/AccountVerifyCode", RouteMeta.build(RouteType.ACTIVITY, AccountUpdatePhoneVerifyCodeActivity.class, "/mine/accountverifycode", "mine", new HashMap<String, Integer>() {{put("phone", 8); put("countryCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/AccountVerifyPassword", RouteMeta.build(RouteType.ACTIVITY, AccountVerifyPasswordActivity.class, "/mine/accountverifypassword", "mine", new HashMap<String, Integer>() {{put("phone", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Here type is a String (code 8), unlike the int type extra of the account routes, so
    // "?type=1" arrives as the text "1".
    atlas.put("/mine/AnchorCamera", RouteMeta.build(RouteType.ACTIVITY, AnchorCameraActivity.class, "/mine/anchorcamera", "mine", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/AnchorCenterActivity", RouteMeta.build(RouteType.ACTIVITY, AnchorCenterActivity.class, "/mine/anchorcenteractivity", "mine", null, -1, Integer.MIN_VALUE));
    // Only extraUnionId is an int; extraDate, extraUnionName and extraCoinBalance stay Strings, so
    // a balance such as "12.50" is passed on as text with no numeric parsing.
    atlas.put("/mine/AnchorCenterMoreActivity", RouteMeta.build(RouteType.ACTIVITY, AnchorCenterMoreActivity.class, "/mine/anchorcentermoreactivity", "mine", new HashMap<String, Integer>() {{put("extraDate", 8); put("extraUnionName", 8); put("extraUnionId", 3); put("extraCoinBalance", 8); }}, -1, Integer.MIN_VALUE));
    // The short key "/mine/AnchorCert" targets AnchorCertificationActivity; the two names differ,
    // and only the key is used for lookup.
    atlas.put("/mine/AnchorCert", RouteMeta.build(RouteType.ACTIVITY, AnchorCertificationActivity.class, "/mine/anchorcert", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/AnchorLiveHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, AnchorLiveHistoryActivity.class, "/mine/anchorlivehistoryactivity", "mine", new HashMap<String, Integer>() {{put("date", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/BackpackActivity", RouteMeta.build(RouteType.ACTIVITY, BackpackActivity.class, "/mine/backpackactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/BackpackExpireActivity", RouteMeta.build(RouteType.ACTIVITY, BackpackExpireActivity.class, "/mine/backpackexpireactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/BindingAccountActivity", RouteMeta.build(RouteType.ACTIVITY, BindingAccountActivity.class, "/mine/bindingaccountactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/BlacklistActivity", RouteMeta.build(RouteType.ACTIVITY, BlacklistActivity.class, "/mine/blacklistactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/CPDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CPDetailActivity.class, "/mine/cpdetailactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/EditUserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, EditUserInfoActivity.class, "/mine/edituserinfoactivity", "mine", null, -1, Integer.MIN_VALUE));
    // familyId is typed int (code 3) here and in every other family route of this table that
    // declares it, so a URI query like "?familyId=42" reaches each of them as the int 42.
    atlas.put("/mine/FamilyAdminsEditActivity", RouteMeta.build(RouteType.ACTIVITY, FamilyAdminsEditActivity.class, "/mine/familyadminseditactivity", "mine", new HashMap<String, Integer>() {{put("familyId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/FamilyAdminsSetActivity", RouteMeta.build(RouteType.ACTIVITY, FamilyAdminsSetActivity.class, "/mine/familyadminssetactivity", "mine", new HashMap<String, Integer>() {{put("familyId", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // isCreate has code 0, a boolean; from a URI, "?isCreate=true" becomes true and any other text
    // becomes false, since Boolean.parseBoolean accepts only "true" in any letter case.
    atlas.put("/mine/FamilyCreateActivity", RouteMeta.build(RouteType.ACTIVITY, FamilyCreateActivity.class, "/mine/familycreateactivity", "mine", new HashMap<String, Integer>() {{put("familyId", 3); put("diamond", 8); put("familyTag", 8); put("isCreate", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/FamilyDailyStarActivity", RouteMeta.build(RouteType.ACTIVITY, FamilyDailyStarActivity.class, "/mine/familydailystaractivity", "mine", new HashMap<String, Integer>() {{put("familyId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/FamilyInfoActivity", RouteMeta.build(RouteType.ACTIVITY, FamilyInfoActivity.class, "/mine/familyinfoactivity", "mine", new HashMap<String, Integer>() {{put("familyId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/FamilyMemberSearchActivity", RouteMeta.build(RouteType.ACTIVITY, FamilyMemberSearchActivity.class, "/mine/familymembersearchactivity", "mine", new HashMap<String, Integer>() {{put("familyId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/FamilyNewMembersActivity", RouteMeta.build(RouteType.ACTIVITY, FamilyNewMembersActivity.class, "/mine/familynewmembersactivity", "mine", new HashMap<String, Integer>() {{put("familyId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/FamilyReportActivity", RouteMeta.build(RouteType.ACTIVITY, FamilyReportActivity.class, "/mine/familyreportactivity", "mine", new HashMap<String, Integer>() {{put("familyId", 3); put("targetUid", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/FamilySearchActivity", RouteMeta.build(RouteType.ACTIVITY, FamilySearchActivity.class, "/mine/familysearchactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/FamilySetActivity", RouteMeta.build(RouteType.ACTIVITY, FamilySetActivity.class, "/mine/familysetactivity", "mine", new HashMap<String, Integer>() {{put("familyId", 3); put("userRole", 3); put("familyApproveNum", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/FansActivity", RouteMeta.build(RouteType.ACTIVITY, FansActivity.class, "/mine/fansactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/FansClubDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FansClubDetailActivity.class, "/mine/fansclubdetailactivity", "mine", null, -1, Integer.MIN_VALUE));
    // groupId is a String (code 8) here, whereas the family routes type their ids as int.
    atlas.put("/mine/FansGroupUserListActivity", RouteMeta.build(RouteType.ACTIVITY, FansGroupUserListActivity.class, "/mine/fansgroupuserlistactivity", "mine", new HashMap<String, Integer>() {{put("groupId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/mine/feedbackactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/FollowsActivity", RouteMeta.build(RouteType.ACTIVITY, FollowsActivity.class, "/mine/followsactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/FriendsActivity", RouteMeta.build(RouteType.ACTIVITY, FriendsActivity.class, "/mine/friendsactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/GeneralSettingActivity", RouteMeta.build(RouteType.ACTIVITY, GeneralSettingActivity.class, "/mine/generalsettingactivity", "mine", new HashMap<String, Integer>() {{put("generalGuide", 0); }}, -1, Integer.MIN_VALUE));
    // The only FRAGMENT route: navigating to it yields a new MineFragment instance with the extras
    // set as its arguments instead of starting an Activity. The key says MineFlutterFragment
    // although the class is MineFragment.
    atlas.put("/mine/MineFlutterFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/mine/mineflutterfragment", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/PermissionSetActivity", RouteMeta.build(RouteType.ACTIVITY, PermissionSetActivity.class, "/mine/permissionsetactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ServiceListActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceListActivity.class, "/mine/servicelistactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/SetActivity", RouteMeta.build(RouteType.ACTIVITY, SetActivity.class, "/mine/setactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/StoreActivity", RouteMeta.build(RouteType.ACTIVITY, StoreActivity.class, "/mine/storeactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/SwitchLanguageActivity", RouteMeta.build(RouteType.ACTIVITY, SwitchLanguageActivity.class, "/mine/switchlanguageactivity", "mine", null, -1, Integer.MIN_VALUE));
    // position and targetUid are both ints; targetUid has the same name and type as in the family
    // report route, so the same withInt call feeds either route.
    atlas.put("/mine/UserDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, UserDetailsActivity.class, "/mine/userdetailsactivity", "mine", new HashMap<String, Integer>() {{put("position", 3); put("targetUid", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/UserWalletActivity", RouteMeta.build(RouteType.ACTIVITY, UserWalletActivity.class, "/mine/userwalletactivity", "mine", new HashMap<String, Integer>() {{put("position", 3); }}, -1, Integer.MIN_VALUE));
    // uid and visitorStealth are both int extras (code 3).
    atlas.put("/mine/VisitorsActivity", RouteMeta.build(RouteType.ACTIVITY, VisitorsActivity.class, "/mine/visitorsactivity", "mine", new HashMap<String, Integer>() {{put("uid", 3); put("visitorStealth", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/WalletHistoryDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, WalletHistoryDetailsActivity.class, "/mine/wallethistorydetailsactivity", "mine", new HashMap<String, Integer>() {{put("id", 3); }}, -1, Integer.MIN_VALUE));
    // The key has a third segment, "/mine/view/PrivacySetActivity", yet the group is still "mine"
    // because it is passed explicitly; callers must include "/view/" or the lookup finds nothing.
    atlas.put("/mine/view/PrivacySetActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacySetActivity.class, "/mine/view/privacysetactivity", "mine", null, -1, Integer.MIN_VALUE));
  }
}
