package com.valsafen;

import com.ixsafen.call.CallActivityInjector;
import com.ixsafen.call.CallResultActivityInjector;
import com.ixsafen.dynamic.activity.DynamicDetailActivityInjector;
import com.ixsafen.dynamic.activity.DynamicFriendSelectActivityInjector;
import com.ixsafen.dynamic.activity.DynamicNotifyActivityInjector;
import com.ixsafen.dynamic.activity.DynamicPostActivityInjector;
import com.ixsafen.dynamic.activity.DynamicVideoPlayActivityInjector;
import com.valsafen.liveroom.view.AudienceLiveFinishInjector;
import com.valsafen.liveroom.view.HostLiveFinishInjector;
import com.valsafen.liveroom.view.LiveRoomInjector;
import com.valsafen.login.view.IDLoginActivityInjector;
import com.valsafen.login.view.LoginActivityInjector;
import com.valsafen.login.view.PhoneLoginActivityInjector;
import com.valsafen.login.view.ResetPsdStep1ActivityInjector;
import com.valsafen.login.view.ResetPsdStep2ActivityInjector;
import com.valsafen.login.view.ResetPsdStep3ActivityInjector;
import com.valsafen.login.view.SelectCountryActivityInjector;
import com.valsafen.login.view.SetUserInfoActivityInjector;
import com.valsafen.main.view.MainActivityInjector;
import com.valsafen.main.view.rank.RankingListActivityInjector;
import com.valsafen.main.view.search.SearchActivityInjector;
import com.valsafen.main.view.search.SearchResultActivityInjector;
import com.valsafen.message.view.FriendListActivityInjector;
import com.valsafen.message.view.MessageReportActivityInjector;
import com.valsafen.message.view.OfficialNoticeActivityInjector;
import com.valsafen.message.view.P2PChatActivityInjector;
import com.valsafen.message.view.SystemNoticeActivityInjector;
import com.valsafen.message.view.UnionMsgActivityInjector;
import com.valsafen.mine.view.AboutUsActivityInjector;
import com.valsafen.mine.view.AccountBindingPhoneActivityInjector;
import com.valsafen.mine.view.AccountSetPasswordActivityInjector;
import com.valsafen.mine.view.AccountUpdatePhoneActivityInjector;
import com.valsafen.mine.view.AccountUpdatePhoneVerifyCodeActivityInjector;
import com.valsafen.mine.view.AccountVerifyPasswordActivityInjector;
import com.valsafen.mine.view.AnchorCameraActivityInjector;
import com.valsafen.mine.view.AnchorCenterActivityInjector;
import com.valsafen.mine.view.AnchorCertificationActivityInjector;
import com.valsafen.mine.view.AnchorLiveHistoryActivityInjector;
import com.valsafen.mine.view.BackpackActivityInjector;
import com.valsafen.mine.view.BackpackExpireActivityInjector;
import com.valsafen.mine.view.BindingAccountActivityInjector;
import com.valsafen.mine.view.BlacklistActivityInjector;
import com.valsafen.mine.view.CPDetailActivityInjector;
import com.valsafen.mine.view.EditTextUserInfoActivityInjector;
import com.valsafen.mine.view.EditUserInfoActivityInjector;
import com.valsafen.mine.view.FansActivityInjector;
import com.valsafen.mine.view.FansClubDetailActivityInjector;
import com.valsafen.mine.view.FansGroupUserListActivityInjector;
import com.valsafen.mine.view.FeedbackActivityInjector;
import com.valsafen.mine.view.FollowsActivityInjector;
import com.valsafen.mine.view.FriendsActivityInjector;
import com.valsafen.mine.view.PermissionSetActivityInjector;
import com.valsafen.mine.view.PrivacySetActivityInjector;
import com.valsafen.mine.view.ServiceListActivityInjector;
import com.valsafen.mine.view.SetActivityInjector;
import com.valsafen.mine.view.StoreActivityInjector;
import com.valsafen.mine.view.SwitchLanguageActivityInjector;
import com.valsafen.mine.view.UserDetailsActivityInjector;
import com.valsafen.mine.view.UserWalletActivityInjector;
import com.valsafen.mine.view.VisitorsActivityInjector;
import com.valsafen.mine.view.WalletHistoryDetailsActivityInjector;
import com.valsafen.splash.SplashActivityInjector;
import com.valsafen.webview.WebViewActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares no members; every method comes from the listed interfaces. It combines each activity's
 * injector interface with the Hilt internal activity-level interfaces and ActivityComponent and GeneratedComponent. A
 * concrete subclass must implement all of them. An activity whose injector interface is not listed
 * here cannot be injected through this combined type.
 */
public abstract class MultiContractActivityBase implements CallActivityInjector,
    CallResultActivityInjector,
    DynamicDetailActivityInjector,
    DynamicFriendSelectActivityInjector,
    DynamicNotifyActivityInjector,
    DynamicPostActivityInjector,
    DynamicVideoPlayActivityInjector,
    AudienceLiveFinishInjector,
    HostLiveFinishInjector,
    LiveRoomInjector,
    IDLoginActivityInjector,
    LoginActivityInjector,
    PhoneLoginActivityInjector,
    ResetPsdStep1ActivityInjector,
    ResetPsdStep2ActivityInjector,
    ResetPsdStep3ActivityInjector,
    SelectCountryActivityInjector,
    SetUserInfoActivityInjector,
    MainActivityInjector,
    RankingListActivityInjector,
    SearchActivityInjector,
    SearchResultActivityInjector,
    FriendListActivityInjector,
    MessageReportActivityInjector,
    OfficialNoticeActivityInjector,
    P2PChatActivityInjector,
    SystemNoticeActivityInjector,
    UnionMsgActivityInjector,
    AboutUsActivityInjector,
    AccountBindingPhoneActivityInjector,
    AccountSetPasswordActivityInjector,
    AccountUpdatePhoneActivityInjector,
    AccountUpdatePhoneVerifyCodeActivityInjector,
    AccountVerifyPasswordActivityInjector,
    AnchorCameraActivityInjector,
    AnchorCenterActivityInjector,
    AnchorCertificationActivityInjector,
    AnchorLiveHistoryActivityInjector,
    BackpackActivityInjector,
    BackpackExpireActivityInjector,
    BindingAccountActivityInjector,
    BlacklistActivityInjector,
    CPDetailActivityInjector,
    EditTextUserInfoActivityInjector,
    EditUserInfoActivityInjector,
    FansActivityInjector,
    FansClubDetailActivityInjector,
    FansGroupUserListActivityInjector,
    FeedbackActivityInjector,
    FollowsActivityInjector,
    FriendsActivityInjector,
    PermissionSetActivityInjector,
    PrivacySetActivityInjector,
    ServiceListActivityInjector,
    SetActivityInjector,
    StoreActivityInjector,
    SwitchLanguageActivityInjector,
    UserDetailsActivityInjector,
    UserWalletActivityInjector,
    VisitorsActivityInjector,
    WalletHistoryDetailsActivityInjector,
    SplashActivityInjector,
    WebViewActivityInjector,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent
{
}
