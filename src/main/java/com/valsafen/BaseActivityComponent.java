/*
 * Declares the Hilt activity component as one abstract type. It joins a member-injector interface
 * for each injected screen in the call, dynamic, live room, login, main, message, mine, splash and
 * web view packages with Hilt's activity-level entry points. It declares nothing itself; every
 * method it offers comes from these interfaces. A screen can be injected by casting the component
 * to that screen's injector, the same way HiltInjectedApplication casts its component to
 * ApplicationInjector.
 */
package com.valsafen;

import com.ixsafen.call.CallResultActivityInjector;
import com.ixsafen.call.PartyCountryHostActivityInjector;
import com.ixsafen.dynamic.activity.DynamicNotifyActivityInjector;
import com.ixsafen.dynamic.activity.DynamicPostActivityInjector;
import com.ixsafen.dynamic.activity.DynamicVideoPlayActivityInjector;
import com.ixsafen.dynamic.activity.DynamicVideoScrollerPageActivityInjector;
import com.ixsafen.dynamic.activity.StoryAddActivityInjector;
import com.ixsafen.dynamic.activity.StoryDetailActivityInjector;
import com.valsafen.liveroom.view.ChatRoomAdminListActivityInjector;
import com.valsafen.liveroom.view.HostLiveFinishActivityInjector;
import com.valsafen.liveroom.view.MusicLibraryActivityInjector;
import com.valsafen.liveroom.view.MusicLibraryEditActivityInjector;
import com.valsafen.liveroom.view.MusicSearchActivityInjector;
import com.valsafen.liveroom.view.RedPacketGetResultActivityInjector;
import com.valsafen.liveroom.view.RedPacketRecordActivityInjector;
import com.valsafen.liveroom.view.TranslateDownloadActivityInjector;
import com.valsafen.main.view.CountryHostActivityInjector;
import com.valsafen.main.view.MainActivityInjector;
import com.valsafen.message.view.FriendListActivityInjector;
import com.valsafen.message.view.P2PChatActivityInjector;
import com.valsafen.message.view.SystemNoticeActivityInjector;
import com.valsafen.message.view.UnionMsgActivityInjector;
import com.valsafen.mine.view.AnchorCameraInjector;
import com.valsafen.mine.view.AnchorTaskInjector;
import com.valsafen.mine.view.BackpackExpireInjector;
import com.valsafen.mine.view.BindingAccountInjector;
import com.valsafen.mine.view.BlacklistInjector;
import com.valsafen.mine.view.FamilyAdminsEditInjector;
import com.valsafen.mine.view.FamilyAdminsSetInjector;
import com.valsafen.mine.view.FamilyCreateInjector;
import com.valsafen.mine.view.FamilyMemberSearchInjector;
import com.valsafen.mine.view.FamilyNewMembersInjector;
import com.valsafen.mine.view.FamilySetInjector;
import com.valsafen.mine.view.FansClubDetailInjector;
import com.valsafen.mine.view.FansGroupUserListInjector;
import com.valsafen.mine.view.FansInjector;
import com.valsafen.mine.view.FollowsInjector;
import com.valsafen.mine.view.FriendsInjector;
import com.valsafen.mine.view.GeneralSettingInjector;
import com.valsafen.mine.view.PermissionSetInjector;
import com.valsafen.mine.view.PersonaLabelRankInjector;
import com.valsafen.mine.view.PrivacySetInjector;
import com.valsafen.mine.view.ServiceListInjector;
import com.valsafen.mine.view.SetInjector;
import com.valsafen.mine.view.StoreInjector;
import com.valsafen.mine.view.SwitchLanguageInjector;
import com.valsafen.mine.view.UserDetailsInjector;
import com.valsafen.mine.view.UserWalletInjector;
import com.valsafen.mine.view.VisitorsInjector;
import com.valsafen.mine.view.WalletHistoryDetailsInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Casting this component to an injector interface that is not listed here throws
 * ClassCastException, so an activity whose injector is left out cannot be injected through it.
 * ActivityComponent places the type in Hilt's activity scope, and
 * DefaultViewModelFactories.ActivityEntryPoint exposes the default view model factory. The
 * fragment and view builder entry points let Hilt build child components from it.
 */
public abstract class BaseActivityComponent
    implements
      com.ixsafen.call.CallActivityInjector,
      CallResultActivityInjector,
      PartyCountryHostActivityInjector,
      com.ixsafen.dynamic.activity.DynamicBlockedActivityInjector,
      com.ixsafen.dynamic.activity.DynamicDetailActivityInjector,
      com.ixsafen.dynamic.activity.DynamicFriendSelectActivityInjector,
      DynamicNotifyActivityInjector,
      DynamicPostActivityInjector,
      DynamicVideoPlayActivityInjector,
      DynamicVideoScrollerPageActivityInjector,
      StoryAddActivityInjector,
      StoryDetailActivityInjector,
      com.valsafen.liveroom.view.AudienceLiveFinishActivityInjector,
      com.valsafen.liveroom.view.ChatRoomAdminAddActivityInjector,
      ChatRoomAdminListActivityInjector,
      com.valsafen.liveroom.view.ChatRoomBackgroundActivityInjector,
      com.valsafen.liveroom.view.ChatRoomBlackAddActivityInjector,
      com.valsafen.liveroom.view.ChatRoomBlackListActivityInjector,
      com.valsafen.liveroom.view.ChatRoomSettingActivityInjector,
      HostLiveFinishActivityInjector,
      com.valsafen.liveroom.view.LiveRoomActivityInjector,
      MusicLibraryActivityInjector,
      MusicLibraryEditActivityInjector,
      MusicSearchActivityInjector,
      RedPacketGetResultActivityInjector,
      RedPacketRecordActivityInjector,
      TranslateDownloadActivityInjector,
      com.valsafen.login.view.IDLoginActivityInjector,
      com.valsafen.login.view.LoginActivityInjector,
      com.valsafen.login.view.PhoneLoginActivityInjector,
      com.valsafen.login.view.ResetPsdStep1ActivityInjector,
      com.valsafen.login.view.ResetPsdStep2ActivityInjector,
      com.valsafen.login.view.ResetPsdStep3ActivityInjector,
      com.valsafen.login.view.SelectCountryActivityInjector,
      com.valsafen.login.view.SetUserInfoActivityInjector,
      CountryHostActivityInjector,
      MainActivityInjector,
      com.valsafen.main.view.rank.RankingListActivityInjector,
      com.valsafen.main.view.search.SearchActivityInjector,
      com.valsafen.main.view.search.SearchResultActivityInjector,
      com.valsafen.message.view.ActivityAnnounceActivityInjector,
      com.valsafen.message.view.ApplyAnnounceActivityInjector,
      com.valsafen.message.view.FamilyNoticeActivityInjector,
      FriendListActivityInjector,
      com.valsafen.message.view.FriendSelectActivityInjector,
      com.valsafen.message.view.MessageReportActivityInjector,
      com.valsafen.message.view.OfficialNoticeActivityInjector,
      P2PChatActivityInjector,
      SystemNoticeActivityInjector,
      UnionMsgActivityInjector,
      com.valsafen.mine.view.AboutUsInjector,
      com.valsafen.mine.view.AccountBindingPhoneInjector,
      com.valsafen.mine.view.AccountSetPasswordInjector,
      com.valsafen.mine.view.AccountUpdatePhoneInjector,
      com.valsafen.mine.view.AccountUpdatePhoneVerifyCodeInjector,
      com.valsafen.mine.view.AccountVerifyPasswordInjector,
      AnchorCameraInjector,
      com.valsafen.mine.view.AnchorCenterInjector,
      com.valsafen.mine.view.AnchorCenterMoreInjector,
      com.valsafen.mine.view.AnchorCertificationInjector,
      com.valsafen.mine.view.AnchorLiveHistoryInjector,
      AnchorTaskInjector,
      com.valsafen.mine.view.BackpackInjector,
      BackpackExpireInjector,
      BindingAccountInjector,
      BlacklistInjector,
      com.valsafen.mine.view.CPDetailInjector,
      com.valsafen.mine.view.EditTextUserInfoInjector,
      com.valsafen.mine.view.EditUserInfoInjector,
      FamilyAdminsEditInjector,
      FamilyAdminsSetInjector,
      FamilyCreateInjector,
      com.valsafen.mine.view.FamilyDailyStarInjector,
      com.valsafen.mine.view.FamilyInfoInjector,
      FamilyMemberSearchInjector,
      FamilyNewMembersInjector,
      com.valsafen.mine.view.FamilyReportInjector,
      com.valsafen.mine.view.FamilySearchInjector,
      FamilySetInjector,
      FansInjector,
      FansClubDetailInjector,
      FansGroupUserListInjector,
      com.valsafen.mine.view.FeedbackInjector,
      FollowsInjector,
      FriendsInjector,
      GeneralSettingInjector,
      PermissionSetInjector,
      PersonaLabelRankInjector,
      PrivacySetInjector,
      ServiceListInjector,
      SetInjector,
      StoreInjector,
      SwitchLanguageInjector,
      UserDetailsInjector,
      UserWalletInjector,
      VisitorsInjector,
      WalletHistoryDetailsInjector,
      com.valsafen.splash.SplashInjector,
      com.valsafen.webview.WebViewInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {}
