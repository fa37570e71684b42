/*
 * Builds and wires the app's dependency graph with Dagger and Hilt types: a root SingletonImpl
 * made through Builder, an ActivityRetainedImpl below it, and ActivityCImpl, FragmentCImpl,
 * ViewCImpl, ViewWithFragmentCImpl and ViewModelCImpl further down. Each level has its own builder
 * class that takes one required seed object and passes references to every ancestor into the
 * component it builds. The root memoizes a single NetworkManager made from the application
 * Context, and it builds Retrofit, services and repositories again on each request. ViewModels are
 * found by class-name string in ViewModelCImpl's map and built by one SwitchingProvider whose
 * integer id picks the constructor, so the map, the ids in initialize() and the switch cases must
 * stay in step. Most activity and fragment inject methods are empty, and the rest set newly made
 * adapters on the instance.
 */
package com.valsafen;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;

import com.ixsafen.call.CallActivity;
import com.ixsafen.call.CallResultActivity;
import com.ixsafen.call.CallTabFragment;
import com.ixsafen.call.PartyCountryFragment;
import com.ixsafen.call.PartyCountryHostActivity;
import com.ixsafen.call.PartyDiscoverFragment;
import com.ixsafen.call.PartyFollowFragment;
import com.ixsafen.call.PartyTabFragment;
import com.ixsafen.call.viewmodel.CallViewModel;
import com.ixsafen.call.viewmodel.PartyViewModel;
import com.ixsafen.call.widget.PartyRecommendTopRoomView;
import com.ixsafen.dynamic.DynamicListFragment;
import com.ixsafen.dynamic.DynamicTabFragment;
import com.ixsafen.dynamic.DynamicVideoFragment;
import com.ixsafen.dynamic.StoryDetailFragment;
import com.ixsafen.dynamic.StoryDetailInfoFragment;
import com.ixsafen.dynamic.activity.DynamicBlockedActivity;
import com.ixsafen.dynamic.activity.DynamicDetailActivity;
import com.ixsafen.dynamic.activity.DynamicFriendSelectActivity;
import com.ixsafen.dynamic.activity.DynamicNotifyActivity;
import com.ixsafen.dynamic.activity.DynamicPostActivity;
import com.ixsafen.dynamic.activity.DynamicVideoPlayActivity;
import com.ixsafen.dynamic.activity.DynamicVideoScrollerPageActivity;
import com.ixsafen.dynamic.activity.StoryAddActivity;
import com.ixsafen.dynamic.activity.StoryDetailActivity;
import com.ixsafen.dynamic.dialog.DynamicGiftDialog;
import com.ixsafen.dynamic.dialog.DynamicReportDialog;
import com.ixsafen.dynamic.dialog.DynamicVideoDetailDialog;
import com.ixsafen.dynamic.dialog.DynamicVoteDialog;
import com.ixsafen.dynamic.vm.DynamicViewModel;
import com.ixsafen.dynamic.vm.StoryViewModel;
import com.valsafen.liveroom.dialog.ApplyMicDialogFragment;
import com.valsafen.liveroom.dialog.BannedUserOrRoomDialogFragment;
import com.valsafen.liveroom.dialog.CallInviteDialogFragment;
import com.valsafen.liveroom.dialog.CallSecondConfirmDialog;
import com.valsafen.liveroom.dialog.ChangeThemeDialogFragment;
import com.valsafen.liveroom.dialog.ChatRoomBackgroundDialogFragment;
import com.valsafen.liveroom.dialog.ChatRoomGameDialogFragment;
import com.valsafen.liveroom.dialog.ChatRoomInfoDialog;
import com.valsafen.liveroom.dialog.ChatRoomKickOutDialog;
import com.valsafen.liveroom.dialog.ChatRoomRenameDialog;
import com.valsafen.liveroom.dialog.ChatRoomUserListDialog;
import com.valsafen.liveroom.dialog.ExitDialogFragment;
import com.valsafen.liveroom.dialog.GeneralSettingsDialogFragment;
import com.valsafen.liveroom.dialog.GiftWallDetailDialogFragment;
import com.valsafen.liveroom.dialog.GiftWallDialogFragment;
import com.valsafen.liveroom.dialog.HostManageToolDialogFragment;
import com.valsafen.liveroom.dialog.InviteFollowHostDialogFragment;
import com.valsafen.liveroom.dialog.InviteGoMicDialogFragment;
import com.valsafen.liveroom.dialog.KickOffDialog;
import com.valsafen.liveroom.dialog.LianmaiSettingDialogFragment;
import com.valsafen.liveroom.dialog.ManagerDialogFragment;
import com.valsafen.liveroom.dialog.MicInviteDialogFragment;
import com.valsafen.liveroom.dialog.MicListDialogFragment;
import com.valsafen.liveroom.dialog.MicOperationDialogFragment;
import com.valsafen.liveroom.dialog.MysteriousManDialogFragment;
import com.valsafen.liveroom.dialog.NewMorePanelDialogFragment;
import com.valsafen.liveroom.dialog.OnlineAudienceDialogFragment;
import com.valsafen.liveroom.dialog.PKDetailRankDialogFragment;
import com.valsafen.liveroom.dialog.PKIngDialogFragment;
import com.valsafen.liveroom.dialog.PKInviteDialogFragment;
import com.valsafen.liveroom.dialog.PKSupportersRankDialogFragment;
import com.valsafen.liveroom.dialog.PartyItemOperationDialogFragment;
import com.valsafen.liveroom.dialog.PartyItemSManagerOperationDialogFragment;
import com.valsafen.liveroom.dialog.PartyRoomSeatDialogFragment;
import com.valsafen.liveroom.dialog.PersonalCardMoreDialogFragment;
import com.valsafen.liveroom.dialog.PersonalInfoDialogFragment;
import com.valsafen.liveroom.dialog.PkInvitePanelDialogFragment;
import com.valsafen.liveroom.dialog.RedPacketCreateDialogFragment;
import com.valsafen.liveroom.dialog.RedPacketDialogFragment;
import com.valsafen.liveroom.dialog.RedPacketRuleDialogFragment;
import com.valsafen.liveroom.dialog.RedPacketSelectUserDialogFragment;
import com.valsafen.liveroom.dialog.ReportLiveRoomDialogFragment;
import com.valsafen.liveroom.dialog.ReportUserDialogFragment;
import com.valsafen.liveroom.dialog.RocketDialogFragment;
import com.valsafen.liveroom.dialog.RoomInfoFragment;
import com.valsafen.liveroom.dialog.RoomTextDialogFragment;
import com.valsafen.liveroom.dialog.SeatApplyDialogFragment;
import com.valsafen.liveroom.dialog.SetupVoteDialog;
import com.valsafen.liveroom.dialog.SongStationDialogFragment;
import com.valsafen.liveroom.dialog.SpecialSeatsDialogFragment;
import com.valsafen.liveroom.dialog.TeamPkConnectPanelDialogFragment;
import com.valsafen.liveroom.dialog.UnlockMicDialogFragment;
import com.valsafen.liveroom.dialog.VIPGoHotDialogFragment;
import com.valsafen.liveroom.dialog.WallpaperDialogFragment;
import com.valsafen.liveroom.dialog.WebViewDialogFragment;
import com.valsafen.liveroom.dialog.WishGiftDialogFragment;
import com.valsafen.liveroom.dialog.fragment.FriendsPkFragment;
import com.valsafen.liveroom.dialog.fragment.PKHistoryFragment;
import com.valsafen.liveroom.dialog.fragment.RandomPkFragment;
import com.valsafen.liveroom.dialog.fragment.SeatApplyFragment;
import com.valsafen.liveroom.dialog.fragment.SinglePkListFragment;
import com.valsafen.liveroom.dialog.fragment.SongStationListenedFragment;
import com.valsafen.liveroom.dialog.fragment.SongStationOrderListFragment;
import com.valsafen.liveroom.dialog.fragment.SongStationPlayListFragment;
import com.valsafen.liveroom.dialog.fragment.SongStationPlayListTabFragment;
import com.valsafen.liveroom.dialog.fragment.SongStationRecentlyPlayedFragment;
import com.valsafen.liveroom.dialog.fragment.SongStationUserWantFragment;
import com.valsafen.liveroom.dialog.fragment.TeamPkListFragment;
import com.valsafen.liveroom.dialog.ManagerDialogFragmentInjector;
import com.valsafen.liveroom.view.AudienceLiveFinishActivity;
import com.valsafen.liveroom.view.ChatRoomAdminAddActivity;
import com.valsafen.liveroom.view.ChatRoomAdminListActivity;
import com.valsafen.liveroom.view.ChatRoomBackgroundActivity;
import com.valsafen.liveroom.view.ChatRoomBlackAddActivity;
import com.valsafen.liveroom.view.ChatRoomBlackListActivity;
import com.valsafen.liveroom.view.ChatRoomSettingActivity;
import com.valsafen.liveroom.view.HostLiveFinishActivity;
import com.valsafen.liveroom.view.LiveRoomActivity;
import com.valsafen.liveroom.view.LiveRoomFragment;
import com.valsafen.liveroom.view.MusicLibraryActivity;
import com.valsafen.liveroom.view.MusicLibraryEditActivity;
import com.valsafen.liveroom.view.MusicSearchActivity;
import com.valsafen.liveroom.view.RedPacketGetResultActivity;
import com.valsafen.liveroom.view.RedPacketRecordActivity;
import com.valsafen.liveroom.view.RedPacketRecordFragment;
import com.valsafen.liveroom.view.TranslateDownloadActivity;
import com.valsafen.liveroom.view.LiveRoomActivityInjector;
import com.valsafen.liveroom.viewmodel.CPViewModel;
import com.valsafen.liveroom.viewmodel.ChatRoomViewModel;
import com.valsafen.liveroom.viewmodel.GameViewModel;
import com.valsafen.liveroom.viewmodel.GiftWallViewModel;
import com.valsafen.liveroom.viewmodel.LiveCallViewModel;
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel;
import com.valsafen.liveroom.viewmodel.NewChatRoomViewModel;
import com.valsafen.liveroom.viewmodel.PKViewModel;
import com.valsafen.liveroom.viewmodel.PartyLiveViewModel;
import com.valsafen.liveroom.viewmodel.RedPacketViewModel;
import com.valsafen.liveroom.viewmodel.SongStationViewModel;
import com.valsafen.liveroom.viewmodel.TeamPkViewModel;
import com.valsafen.login.view.IDLoginActivity;
import com.valsafen.login.view.LoginActivity;
import com.valsafen.login.view.PhoneLoginActivity;
import com.valsafen.login.view.ResetPsdStep1Activity;
import com.valsafen.login.view.ResetPsdStep2Activity;
import com.valsafen.login.view.ResetPsdStep3Activity;
import com.valsafen.login.view.SelectCountryActivity;
import com.valsafen.login.view.SetUserInfoActivity;
import com.valsafen.login.viewmodel.LoginViewModel;
import com.valsafen.main.view.CountryFragment;
import com.valsafen.main.view.CountryHostActivity;
import com.valsafen.main.view.DiscoverFragment;
import com.valsafen.main.view.FamilyLiveFragment;
import com.valsafen.main.view.FollowHostRoomFragment;
import com.valsafen.main.view.GameCenterFragment;
import com.valsafen.main.view.GameItemFragment;
import com.valsafen.main.view.MainActivity;
import com.valsafen.main.view.OnlineUserFragment;
import com.valsafen.main.view.PkFragment;
import com.valsafen.main.view.PopularFragment;
import com.valsafen.main.view.RoomFragment;
import com.valsafen.main.view.rank.RankingFamilyItemFragment;
import com.valsafen.main.view.rank.RankingItemFragment;
import com.valsafen.main.view.rank.RankingListActivity;
import com.valsafen.main.view.rank.SingleRankingFamilyListFragment;
import com.valsafen.main.view.rank.SingleRankingListFragment;
import com.valsafen.main.view.search.SearchActivity;
import com.valsafen.main.view.search.SearchFragment;
import com.valsafen.main.view.search.SearchResultActivity;
import com.valsafen.main.view.search.SearchResultFragment;
import com.valsafen.main.viewmodel.MainViewModel;
import com.valsafen.main.viewmodel.RoomViewModel;
import com.valsafen.main.viewmodel.SearchViewModel;
import com.valsafen.message.chat.viewmodel.P2PChatActivityViewModel;
import com.valsafen.message.dailog.ChatDialogFragment;
import com.valsafen.message.dailog.SelectPublishDateDialogFragment;
import com.valsafen.message.view.ActivityAnnounceActivity;
import com.valsafen.message.view.ActivityAnnounceFragment;
import com.valsafen.message.view.ApplyAnnounceActivity;
import com.valsafen.message.view.FamilyNoticeActivity;
import com.valsafen.message.view.FriendFragment;
import com.valsafen.message.view.FriendListActivity;
import com.valsafen.message.view.FriendSelectActivity;
import com.valsafen.message.view.MessageReportActivity;
import com.valsafen.message.view.OfficialNoticeActivity;
import com.valsafen.message.view.P2PChatActivity;
import com.valsafen.message.view.P2PChatFragment;
import com.valsafen.message.view.P2PChatListFragment;
import com.valsafen.message.view.SystemNoticeActivity;
import com.valsafen.message.view.UnionMsgActivity;
import com.valsafen.message.viewmodel.FamilyViewModel;
import com.valsafen.message.viewmodel.FriendViewModel;
import com.valsafen.message.viewmodel.MessageReportViewModel;
import com.valsafen.message.viewmodel.UnionMsgViewModel;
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
import com.valsafen.mine.view.AnchorTaskActivity;
import com.valsafen.mine.view.BackpackActivity;
import com.valsafen.mine.view.BackpackExpireActivity;
import com.valsafen.mine.view.BindingAccountActivity;
import com.valsafen.mine.view.BlacklistActivity;
import com.valsafen.mine.view.CPDetailActivity;
import com.valsafen.mine.view.EditTextUserInfoActivity;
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
import com.valsafen.mine.view.PersonaLabelRankActivity;
import com.valsafen.mine.view.PrivacySetActivity;
import com.valsafen.mine.view.ServiceListActivity;
import com.valsafen.mine.view.SetActivity;
import com.valsafen.mine.view.StoreActivity;
import com.valsafen.mine.view.SwitchLanguageActivity;
import com.valsafen.mine.view.UserDetailsActivity;
import com.valsafen.mine.view.UserWalletActivity;
import com.valsafen.mine.view.VisitorsActivity;
import com.valsafen.mine.view.WalletHistoryDetailsActivity;
import com.valsafen.mine.view.dialog.CPApplyDialog;
import com.valsafen.mine.view.dialog.CallPriceSelectDialogFragment;
import com.valsafen.mine.view.dialog.DelAccountDialog;
import com.valsafen.mine.view.dialog.LeaveAgencyDialog;
import com.valsafen.mine.view.dialog.PropBuyAndGiveDialog;
import com.valsafen.mine.view.dialog.PropBuyDialog;
import com.valsafen.mine.view.dialog.PropGiveDialog;
import com.valsafen.mine.view.dialog.PropGiveUserDialog;
import com.valsafen.mine.view.dialog.PropNotBuyDialog;
import com.valsafen.mine.view.dialog.ReportUserDialog;
import com.valsafen.mine.view.dialog.UserMoreDialog;
import com.valsafen.mine.view.dialog.VisitorsStealthDialog;
import com.valsafen.mine.view.fragment.AnchorAuthIngFragment;
import com.valsafen.mine.view.fragment.AnchorAuthNotPassedFragment;
import com.valsafen.mine.view.fragment.AnchorAuthPassedFragment;
import com.valsafen.mine.view.fragment.AnchorCameraFragment;
import com.valsafen.mine.view.fragment.AnchorCategoryFragment;
import com.valsafen.mine.view.fragment.AnchorIDCardFragment;
import com.valsafen.mine.view.fragment.AnchorIdentityFragment;
import com.valsafen.mine.view.fragment.AnchorPreviewFragment;
import com.valsafen.mine.view.fragment.AnchorTaskFragment;
import com.valsafen.mine.view.fragment.BackpackExpireFragment;
import com.valsafen.mine.view.fragment.BackpackFragment;
import com.valsafen.mine.view.fragment.FamilyMemberFragment;
import com.valsafen.mine.view.fragment.FamilyMemberListFragment;
import com.valsafen.mine.view.fragment.LiveHistoryFragment;
import com.valsafen.mine.view.fragment.PropMallFragment;
import com.valsafen.mine.view.fragment.RechargeFragment;
import com.valsafen.mine.view.fragment.UserBadgeFragment;
import com.valsafen.mine.view.fragment.UserDataFragment;
import com.valsafen.mine.view.fragment.UserGameFragment;
import com.valsafen.mine.view.fragment.UserGiftFragment;
import com.valsafen.mine.view.fragment.UserRelationDialogFragment;
import com.valsafen.mine.view.fragment.UserRelationFragment;
import com.valsafen.mine.view.fragment.VisitorsFragment;
import com.valsafen.mine.view.fragment.WalletDiamondFragment;
import com.valsafen.mine.view.fragment.WalletGoldFragment;
import com.valsafen.mine.view.fragment.WalletHistoryListFragment;
import com.valsafen.mine.view.fragment.UserRelationFragmentInjector;
import com.valsafen.mine.view.fragment.PropMallFragmentInjector;
import com.valsafen.mine.view.fragment.RechargeFragmentInjector;
import com.valsafen.mine.view.fragment.UserBadgeFragmentInjector;
import com.valsafen.mine.view.fragment.WalletHistoryListFragmentInjector;
import com.valsafen.mine.view.WalletHistoryDetailsActivityInjector;
import com.valsafen.mine.view.ServiceListActivityInjector;
import com.valsafen.mine.view.SwitchLanguageActivityInjector;
import com.valsafen.mine.viewmodel.AccountViewModel;
import com.valsafen.mine.viewmodel.AnchorCameraViewModel;
import com.valsafen.mine.viewmodel.AnchorCenterViewModel;
import com.valsafen.mine.viewmodel.AnchorCertificationViewModel;
import com.valsafen.mine.viewmodel.AnchorTaskViewModel;
import com.valsafen.mine.viewmodel.BackpackViewModel;
import com.valsafen.mine.viewmodel.BindingViewModel;
import com.valsafen.mine.viewmodel.BlackViewModel;
import com.valsafen.mine.viewmodel.FansClubViewModel;
import com.valsafen.mine.viewmodel.FeedbackViewModel;
import com.valsafen.mine.viewmodel.GlideViewModel;
import com.valsafen.mine.viewmodel.PermissionViewModel;
import com.valsafen.mine.viewmodel.PersonalLabelRankViewModel;
import com.valsafen.mine.viewmodel.PhoneVerifyCodeViewModel;
import com.valsafen.mine.viewmodel.PrivacySetViewModel;
import com.valsafen.mine.viewmodel.PropBuyViewModel;
import com.valsafen.mine.viewmodel.PropGiveViewModel;
import com.valsafen.mine.viewmodel.PropMallViewModel;
import com.valsafen.mine.viewmodel.ReportViewModel;
import com.valsafen.mine.viewmodel.SignViewModel;
import com.valsafen.mine.viewmodel.UserBadgeViewModel;
import com.valsafen.mine.viewmodel.UserDetailsViewModel;
import com.valsafen.mine.viewmodel.UserGameViewModel;
import com.valsafen.mine.viewmodel.UserGiftViewModel;
import com.valsafen.mine.viewmodel.UserInfoEditViewModel;
import com.valsafen.mine.viewmodel.UserRelationViewModel;
import com.valsafen.mine.viewmodel.UserViewModel;
import com.valsafen.mine.viewmodel.VisitorsViewModel;
import com.valsafen.mine.viewmodel.WalletHistoryDetailViewModel;
import com.valsafen.mine.viewmodel.WalletViewModel;
import com.valsafen.network.business.repository.CallRepository;
import com.valsafen.network.business.repository.ChatRoomRepository;
import com.valsafen.network.business.repository.DynamicRepository;
import com.valsafen.network.business.repository.GameRepository;
import com.valsafen.network.business.repository.GiftRepository;
import com.valsafen.network.business.repository.LiveRoomRepository;
import com.valsafen.network.business.repository.LoginRepository;
import com.valsafen.network.business.repository.MainRepository;
import com.valsafen.network.business.repository.MessageRepository;
import com.valsafen.network.business.repository.MineRepository;
import com.valsafen.network.business.repository.PartyRepository;
import com.valsafen.network.business.repository.PayRepository;
import com.valsafen.network.business.repository.PushRepository;
import com.valsafen.network.business.repository.ShareRepository;
import com.valsafen.network.business.repository.SongStationRepository;
import com.valsafen.network.business.repository.SystemRepository;
import com.valsafen.network.business.repository.TrackRepository;
import com.valsafen.network.business.service.CallService;
import com.valsafen.network.business.service.ChatRoomService;
import com.valsafen.network.business.service.DynamicService;
import com.valsafen.network.business.service.GameService;
import com.valsafen.network.business.service.GiftService;
import com.valsafen.network.business.service.LiveRoomService;
import com.valsafen.network.business.service.LoginService;
import com.valsafen.network.business.service.MainService;
import com.valsafen.network.business.service.MessageService;
import com.valsafen.network.business.service.MineService;
import com.valsafen.network.business.service.PartyService;
import com.valsafen.network.business.service.PayService;
import com.valsafen.network.business.service.PushService;
import com.valsafen.network.business.service.ShareService;
import com.valsafen.network.business.service.SystemService;
import com.valsafen.network.business.service.TrackService;
import com.valsafen.network.core.NetworkManager;
import com.valsafen.network.core.NetworkModule;
import com.valsafen.pay.dialog.RechargeDialog;
import com.valsafen.pay.dialog.RechargeErrorDialog;
import com.valsafen.pay.viewmodel.RechargeViewModel;
import com.valsafen.push.PushViewModel;
import com.valsafen.share.DynamicShareDialog;
import com.valsafen.share.FamilyShareDialog;
import com.valsafen.share.ShareContactFragment;
import com.valsafen.share.ShareDialogFragment;
import com.valsafen.share.ShareViewModel;
import com.valsafen.splash.SplashActivity;
import com.valsafen.viewmodel.SystemViewModel;
import com.valsafen.webview.WebViewActivity;
import com.valsafen.widget.BirthdayGiftDialogFragment;
import com.valsafen.widget.BirthdayViewModel;
import com.valsafen.widget.GeneralSettingsFragment;
import com.valsafen.widget.NewbieBonusDialogFragment;
import com.valsafen.widget.RecommendAnchorDialogFragment;
import com.valsafen.widget.SettingViewModel;
import com.valsafen.widget.SigninDialogFragment;
import com.valsafen.widget.emoji.fragment.CallFeeInfoDialogFragment;
import com.valsafen.widget.emoji.fragment.VIPEmojiFragment;
import com.valsafen.widget.emoji.viewmodel.CreateCallViewModel;
import com.valsafen.widget.emoji.viewmodel.EmojiViewModel;
import com.valsafen.widget.gift.GiftDialogFragment;
import com.valsafen.widget.gift.GiftViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.lib.live.LiveCommonViewModel;
import com.lib.live.dialog.FansClubDialogFragment;
import com.lib.live.dialog.FansClubEditDialogFragment;
import com.lib.live.dialog.GiftDisplayChallengeDialog;
import com.lib.live.dialog.GiftDisplayChallengeRecordDialog;
import com.lib.live.dialog.GiftDisplayChallengeSuccessDialog;
import com.lib.live.dialog.GiftDisplayDialog;
import com.lib.live.dialog.GiftDisplaySingleGiftDialog;
import com.lib.live.dialog.LiveContributeDialogFragment;
import com.lib.live.dialog.LivePreviewDialog;
import com.lib.live.fragment.LiveContributeRankChildFragment;
import com.lib.live.fragment.LiveContributeRankFragment;
import com.lib.live.fragment.LiveContributeVIPFragment;
import com.lib.live.view.MakeupFragment;
import com.lib.live.view.NewBeautyDialogFragment;
import com.lib.live.view.StickerFragment;
import com.lib.live.viewmodel.GiftDisplayViewModel;
import com.lib.live.viewmodel.LivePreviewViewModel;
import com.lib.live.viewmodel.OfficialAnnouncementViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.mine.adapter.UserGameAdapter;

/**
 * Holds no state of its own. It only groups the component and builder classes below and provides
 * the static builder() entry point.
 */
public abstract class AppComponent {
  /**
   * Starts the root graph. The returned Builder needs applicationContextModule(...) before
   * build(), or build() throws an IllegalStateException that names ApplicationContextModule.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  // <editor-fold defaultstate="collapsed" desc="Singleton Builder">
  public static final class Builder {
    /**
     * The only required input of the root. It stays null until applicationContextModule(...) is
     * called, and build() checks it. If the setter is called twice, the last module wins.
     */
    public ApplicationContextModule applicationContextModule;

    // The marker parameter only selects this constructor; it is always null.
    public Builder(EmptyHolderB marker) {
      this();
    }

    /**
     * checkNotNull rejects null at once with a NullPointerException, so a bad argument fails here
     * instead of at build(). Returns this, so the call can be chained with build().
     */
    public Builder applicationContextModule(ApplicationContextModule module) {
      applicationContextModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Each call makes a new SingletonImpl. Calling build() twice on one Builder therefore gives
     * two separate roots, and each makes its own NetworkManager on first use. The declared return
     * type is the base type, not SingletonImpl.
     */
    public LifecycleComponentBase build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonImpl(applicationContextModule, null);
    }

    public Builder() {}
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Singleton Implementation">
  public static final class SingletonImpl extends LifecycleComponentBase {
    /**
     * A raw Provider set by initialize() while the constructor runs. It is wrapped in DoubleCheck,
     * so the NetworkManager is created on the first get() and that same object is returned
     * afterwards. The double-checked locking means concurrent first calls still get one object.
     */
    public Provider networkManagerProvider;

    /**
     * A self reference passed to child builders and providers so they can reach root bindings such
     * as the service getters and getPayRepository().
     */
    public final SingletonImpl singletonImpl = this;

    /**
     * Supplies the application Context, both to NetworkManagerProvider and to the ViewModel cases
     * that take a Context. It is assigned once in the constructor, before initialize() runs.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * The marker overload that Builder.build() calls. It only forwards the module to the
     * one-argument constructor.
     */
    public SingletonImpl(ApplicationContextModule applicationContextModuleParam, EmptyHolderB marker) {
      this(applicationContextModuleParam);
    }

    /**
     * A static accessor for the nested providers. NetworkManagerProvider and SwitchingProvider
     * read the module through this with a SingletonImpl reference instead of reading the field
     * themselves.
     */
    public static ApplicationContextModule getApplicationContextModule(SingletonImpl singleton) {
      return singleton.applicationContextModule;
    }

    /**
     * Static forwarders like this one let ViewModelCImpl reach the root's services. Each call runs
     * the instance method, which asks NetworkModule for a Retrofit and then a service, so callers
     * get a freshly requested service every time.
     */
    public static CallService getCallService(SingletonImpl singleton) {
      return singleton.callService();
    }

    public static ChatRoomService getChatRoomService(SingletonImpl singleton) {
      return singleton.chatRoomService();
    }

    public static DynamicService getDynamicService(SingletonImpl singleton) {
      return singleton.dynamicService();
    }

    public static GameService getGameService(SingletonImpl singleton) {
      return singleton.gameService();
    }

    public static GiftService getGiftService(SingletonImpl singleton) {
      return singleton.giftService();
    }

    public static LiveRoomService getLiveRoomService(SingletonImpl singleton) {
      return singleton.liveRoomService();
    }

    public static LoginService getLoginService(SingletonImpl singleton) {
      return singleton.loginService();
    }

    public static MainService getMainService(SingletonImpl singleton) {
      return singleton.mainService();
    }

    public static MessageService getMessageService(SingletonImpl singleton) {
      return singleton.messageService();
    }

    public static MineService getMineService(SingletonImpl singleton) {
      return singleton.mineService();
    }

    public static PartyService getPartyService(SingletonImpl singleton) {
      return singleton.partyService();
    }

    public static PushService getPushService(SingletonImpl singleton) {
      return singleton.pushService();
    }

    public static ShareService getShareService(SingletonImpl singleton) {
      return singleton.shareService();
    }

    public static SystemService getSystemService(SingletonImpl singleton) {
      return singleton.systemService();
    }

    /**
     * Called exactly once, from the constructor. The provider gets id 0, the only id
     * NetworkManagerProvider.get() accepts. Nothing is built here: the provider reads
     * applicationContextModule only when get() is first called.
     */
    public final void initialize(ApplicationContextModule applicationContextModuleParam) {
      networkManagerProvider = DoubleCheck.provider(new NetworkManagerProvider(singletonImpl, 0));
    }

    /**
     * Fills the two members of MCApplication through MCApplicationInjector and returns the same
     * object. Calling it forces the NetworkManager to be built if nothing has asked for it yet.
     */
    public final MCApplication injectMCApplication(MCApplication application) {
      // hiltWorkerFactory() builds a new factory over an empty map, so this component registers no
      // worker classes with it.
      MCApplicationInjector.injectWorkerFactory(application, hiltWorkerFactory());
      // The cast is needed because the field is a raw Provider. The value is the memoized
      // NetworkManager, the same object that retrofit() passes to NetworkModule.
      MCApplicationInjector.injectNetworkManager(application, (NetworkManager) networkManagerProvider.get());
      return application;
    }

    /**
     * Every service method follows the same path: retrofit() first, then a NetworkModule factory
     * method. For example, liveRoomService() calls provideRetrofit and then provideLiveRoomService
     * on each call, and this class caches neither result.
     */
    public final LiveRoomService liveRoomService() {
      return NetworkModule.INSTANCE.provideLiveRoomService(retrofit());
    }

    public final LoginService loginService() {
      return NetworkModule.INSTANCE.provideLoginService(retrofit());
    }

    public final MainService mainService() {
      return NetworkModule.INSTANCE.provideMainService(retrofit());
    }

    public final MessageService messageService() {
      return NetworkModule.INSTANCE.provideMessageService(retrofit());
    }

    public final MineService mineService() {
      return NetworkModule.INSTANCE.provideMineService(retrofit());
    }

    public final PartyService partyService() {
      return NetworkModule.INSTANCE.providePartyService(retrofit());
    }

    /**
     * Reached only through getPayRepository(), which the RechargeViewModel case in
     * SwitchingProvider calls.
     */
    public final PayService payService() {
      return NetworkModule.INSTANCE.providePayService(retrofit());
    }

    public final PushService pushService() {
      return NetworkModule.INSTANCE.providePushService(retrofit());
    }

    /**
     * Every service getter in this class routes through here. The NetworkManager always comes from
     * the memoized provider, so all Retrofit requests are based on one NetworkManager object per
     * root. Whether provideRetrofit hands back a shared Retrofit is decided inside NetworkModule.
     */
    public final Retrofit retrofit() {
      return NetworkModule.INSTANCE.provideRetrofit((NetworkManager) networkManagerProvider.get());
    }

    public final ShareService shareService() {
      return NetworkModule.INSTANCE.provideShareService(retrofit());
    }

    public final SystemService systemService() {
      return NetworkModule.INSTANCE.provideSystemService(retrofit());
    }

    /**
     * Used only by getRepository() in this file. TrackRepository is the one repository the root
     * itself builds apart from PayRepository.
     */
    public final TrackService trackService() {
      return NetworkModule.INSTANCE.provideTrackService(retrofit());
    }

    @Override
    public void injectApplication(MCApplication application) {
      // Delegates so that the application is filled by injectMCApplication. The returned
      // application is discarded because the caller already holds it.
      injectMCApplication(application);
    }

    @Override
    public TrackRepository getRepository() {
      // Each call wraps a new TrackService request in a new TrackRepository. A caller that needs
      // one repository for its whole lifetime must keep the result.
      return new TrackRepository(trackService());
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No value is bound into this set, so it is empty on every call. Callers therefore see no
      // entry to read.
      return ImmutableSet.of();
    }

    @Override
    public PayRepository getPayRepository() {
      // Like getRepository(), this returns a new PayRepository around a newly requested PayService
      // each time.
      return new PayRepository(payService());
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder that carries only the root. That builder's build()
      // requires a SavedStateHandleHolder.
      return new ActivityRetainedCBuilder(singletonImpl, null);
    }

    /**
     * Reached from ViewModelCImpl through getCallService. CallRepository is the only repository
     * built over it in this file.
     */
    public final CallService callService() {
      return NetworkModule.INSTANCE.provideCallService(retrofit());
    }

    /**
     * Backs two repositories in ViewModelCImpl: chatRoomRepository() and songStationRepository()
     * both wrap a service from here.
     */
    public final ChatRoomService chatRoomService() {
      return NetworkModule.INSTANCE.provideChatRoomService(retrofit());
    }

    public final DynamicService dynamicService() {
      return NetworkModule.INSTANCE.provideDynamicService(retrofit());
    }

    public final GameService gameService() {
      return NetworkModule.INSTANCE.provideGameService(retrofit());
    }

    public final GiftService giftService() {
      return NetworkModule.INSTANCE.provideGiftService(retrofit());
    }

    /**
     * Wraps an empty ImmutableMap, so the factory has no worker providers to choose from. A new
     * factory is made on each call.
     */
    public final HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of());
    }

    /**
     * Assigns the module field first and runs initialize() second. When the constructor returns,
     * the provider exists and the module is in place for its first get().
     */
    public SingletonImpl(ApplicationContextModule applicationContextModuleParam) {
      applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
    }

    /**
     * The provider behind the root's only memoized binding. DoubleCheck wraps it, so its get()
     * normally runs once per root.
     */
    public static final class NetworkManagerProvider implements Provider {
      public final SingletonImpl singletonImpl;

      /**
       * Chooses the binding inside get(). Only 0 is supported, and initialize() always passes 0.
       */
      public final int id;

      public NetworkManagerProvider(SingletonImpl singletonImpl, int id) {
        this.singletonImpl = singletonImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Any other id is a wiring mistake and fails fast. For example, id 1 throws
        // AssertionError(1) instead of returning null.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // Turns the module into the application object through Hilt's provideApplication factory
        // and hands it to NetworkModule. This is the only place in the file where a NetworkManager
        // is made.
        return NetworkModule.INSTANCE.provideNetworkManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonImpl.getApplicationContextModule(singletonImpl)));
      }
    }
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ActivityRetainedC Implementation">
  public static final class ActivityRetainedImpl extends ActivityRetainedComponentBase {
    /**
     * A raw provider of the ActivityRetainedLifecycle, set by initialize() in the constructor.
     * Because DoubleCheck wraps it, the lifecycle it returns is the same object for the life of
     * this retained component.
     */
    public Provider componentManagerProvider;

    /**
     * A self reference handed to ActivityCBuilder so the activity components built from it keep
     * this retained component as their parent.
     */
    public final ActivityRetainedImpl activityRetainedImpl = this;

    /**
     * The root reference passed down to activity and ViewModel builders. The retained level adds
     * only the lifecycle provider on top of it.
     */
    public final SingletonImpl singletonImpl;

    /**
     * The marker overload that ActivityRetainedCBuilder.build() calls. It forwards both arguments
     * unchanged.
     */
    public ActivityRetainedImpl(SingletonImpl singletonImpl, SavedStateHandleHolder fParam, EmptyHolderB marker) {
      this(singletonImpl, fParam);
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call makes a new builder holding the root and this retained component. Every
      // ActivityCImpl built under one retained component therefore shares the same two parents.
      return new ActivityCBuilder(singletonImpl, activityRetainedImpl, null);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the memoized lifecycle, so repeated calls on one retained component give the same
      // object. The cast is needed because the provider is raw.
      return (ActivityRetainedLifecycle) componentManagerProvider.get();
    }

    public final void initialize(SavedStateHandleHolder fParam) {
      // componentManagerProvider is created with id 0, the only id ComponentManagerProvider.get()
      // accepts. Nothing is built until getActivityRetainedLifecycle() first asks for it.
      componentManagerProvider = DoubleCheck.provider(new ComponentManagerProvider(singletonImpl, activityRetainedImpl, 0));
    }

    /**
     * Stores the root and then runs initialize() with the holder. Only the root becomes a field,
     * because initialize() is where the holder is passed.
     */
    public ActivityRetainedImpl(SingletonImpl singletonImpl, SavedStateHandleHolder fParam) {
      this.singletonImpl = singletonImpl;
      initialize(fParam);
    }

    /**
     * Provider behind getActivityRetainedLifecycle(); it keeps both parents but builds its value without
     * reading either.
     */
    public static final class ComponentManagerProvider implements Provider {
      public final SingletonImpl singletonImpl;

      public final ActivityRetainedImpl activityRetainedImpl;

      /**
       * Checked in get(). Only 0 leads to a value.
       */
      public final int id;

      public ComponentManagerProvider(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
          int id) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // A non-zero id throws AssertionError with that id instead of building anything.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // Because DoubleCheck caches the result, this factory call runs once per retained
        // component in normal use. A new ActivityRetainedImpl makes a new lifecycle object.
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ViewModelC Implementation">
  public static final class ViewModelCImpl extends AppServiceBase {
    /**
     * One provider field per ViewModel map key, 73 in all, each set in initialize() to a
     * SwitchingProvider. None is wrapped in DoubleCheck, so every get() builds a new ViewModel
     * with new repositories.
     */
    public Provider accountViewModelProvider;

    public Provider anchorCameraViewModelProvider;

    public Provider anchorCenterViewModelProvider;

    public Provider anchorCertificationViewModelProvider;

    public Provider anchorTaskViewModelProvider;

    public Provider backpackViewModelProvider;

    public Provider bindingViewModelProvider;

    public Provider birthdayViewModelProvider;

    public Provider blackViewModelProvider;

    public Provider cPViewModelProvider;

    /**
     * The three CPViewModel providers serve three distinct classes, in the liveroom, message and
     * mine packages. They carry ids 9, 10 and 11, and all three cases pass a MineRepository.
     */
    public Provider cPViewModelProvider1;

    public Provider cPViewModelProvider2;

    public Provider callViewModelProvider;

    public Provider chatRoomViewModelProvider;

    public Provider createCallViewModelProvider;

    public Provider dynamicViewModelProvider;

    public Provider emojiViewModelProvider;

    public Provider familyViewModelProvider;

    /**
     * familyViewModelProvider serves the message package class with id 17. This field serves the
     * mine package class with id 18.
     */
    public Provider familyViewModelProvider1;

    public Provider fansClubViewModelProvider;

    /**
     * Serves com.lib.live.FansClubViewModel with id 20. fansClubViewModelProvider serves the mine
     * package class with id 19.
     */
    public Provider fansClubViewModelProvider1;

    public Provider feedbackViewModelProvider;

    public Provider friendViewModelProvider;

    public Provider gameViewModelProvider;

    public Provider giftDisplayViewModelProvider;

    public Provider giftViewModelProvider;

    public Provider giftWallViewModelProvider;

    public Provider glideViewModelProvider;

    public Provider liveCallViewModelProvider;

    public Provider liveCommonViewModelProvider;

    public Provider livePreviewViewModelProvider;

    public Provider liveRoomViewModelProvider;

    public Provider loginViewModelProvider;

    public Provider mainViewModelProvider;

    public Provider messageReportViewModelProvider;

    public Provider newChatRoomViewModelProvider;

    public Provider officialAnnouncementViewModelProvider;

    public Provider p2PChatActivityViewModelProvider;

    public Provider pKViewModelProvider;

    public Provider partyLiveViewModelProvider;

    public Provider partyViewModelProvider;

    public Provider permissionViewModelProvider;

    public Provider personalLabelRankViewModelProvider;

    public Provider phoneVerifyCodeViewModelProvider;

    public Provider privacySetViewModelProvider;

    public Provider propBuyViewModelProvider;

    public Provider propGiveViewModelProvider;

    public Provider propMallViewModelProvider;

    public Provider pushViewModelProvider;

    public Provider rechargeViewModelProvider;

    public Provider redPacketViewModelProvider;

    public Provider reportViewModelProvider;

    public Provider roomViewModelProvider;

    public Provider searchViewModelProvider;

    public Provider settingViewModelProvider;

    public Provider shareViewModelProvider;

    public Provider signViewModelProvider;

    /**
     * Serves com.valsafen.widget.SignViewModel with id 57. signViewModelProvider serves the mine
     * package class with id 56, and both cases use MainRepository.
     */
    public Provider signViewModelProvider1;

    public Provider songStationViewModelProvider;

    public Provider storyViewModelProvider;

    public Provider systemViewModelProvider;

    public Provider teamPkViewModelProvider;

    public Provider unionMsgViewModelProvider;

    public Provider userBadgeViewModelProvider;

    public Provider userDetailsViewModelProvider;

    public Provider userGameViewModelProvider;

    public Provider userGiftViewModelProvider;

    public Provider userInfoEditViewModelProvider;

    public Provider userRelationViewModelProvider;

    public Provider userViewModelProvider;

    public Provider visitorsViewModelProvider;

    public Provider walletHistoryDetailViewModelProvider;

    public Provider walletViewModelProvider;

    /**
     * Passed into each SwitchingProvider so that its cases can call the static repository getters
     * on this component.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Root reference used by the repository methods to request services, and by SwitchingProvider
     * for the application Context and getPayRepository().
     */
    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    /**
     * The marker overload used by ViewModelCBuilder.build(). The handle and lifecycle are passed
     * on to initialize() through the four-argument constructor.
     */
    public ViewModelCImpl(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle lifecycleParam, EmptyHolderB marker) {
      this(singletonImpl, activityRetainedImpl, savedStateHandleParam, lifecycleParam);
    }

    /**
     * Static getters used by SwitchingProvider cases. Each forwards to an instance method that
     * builds a new repository around a newly requested service, so two ViewModels never receive
     * the same repository object from this class.
     */
    public static CallRepository getCallRepository(ViewModelCImpl viewModel) {
      return viewModel.callRepository();
    }

    public static ChatRoomRepository getChatRoomRepository(ViewModelCImpl viewModel) {
      return viewModel.chatRoomRepository();
    }

    public static DynamicRepository getDynamicRepository(ViewModelCImpl viewModel) {
      return viewModel.dynamicRepository();
    }

    public static GameRepository getGameRepository(ViewModelCImpl viewModel) {
      return viewModel.gameRepository();
    }

    public static GiftRepository getGiftRepository(ViewModelCImpl viewModel) {
      return viewModel.giftRepository();
    }

    public static LiveRoomRepository getLiveRoomRepository(ViewModelCImpl viewModel) {
      return viewModel.liveRoomRepository();
    }

    public static LoginRepository getLoginRepository(ViewModelCImpl viewModel) {
      return viewModel.loginRepository();
    }

    public static MainRepository getMainRepository(ViewModelCImpl viewModel) {
      return viewModel.mainRepository();
    }

    public static MessageRepository getMessageRepository(ViewModelCImpl viewModel) {
      return viewModel.messageRepository();
    }

    public static MineRepository getMineRepository(ViewModelCImpl viewModel) {
      return viewModel.mineRepository();
    }

    public static PartyRepository getPartyRepository(ViewModelCImpl viewModel) {
      return viewModel.partyRepository();
    }

    public static PushRepository getPushRepository(ViewModelCImpl viewModel) {
      return viewModel.pushRepository();
    }

    public static ShareRepository getShareRepository(ViewModelCImpl viewModel) {
      return viewModel.shareRepository();
    }

    public static SongStationRepository getSongStationRepository(ViewModelCImpl viewModel) {
      return viewModel.songStationRepository();
    }

    public static SystemRepository getSystemRepository(ViewModelCImpl viewModel) {
      return viewModel.systemRepository();
    }

    /**
     * Every repository method here has the same shape: take a service from the root through its
     * static getter and wrap it. Because the root requests a new service per call, each repository
     * gets its own service object.
     */
    public final MessageRepository messageRepository() {
      return new MessageRepository(SingletonImpl.getMessageService(singletonImpl));
    }

    public final MineRepository mineRepository() {
      return new MineRepository(SingletonImpl.getMineService(singletonImpl));
    }

    public final PartyRepository partyRepository() {
      return new PartyRepository(SingletonImpl.getPartyService(singletonImpl));
    }

    public final PushRepository pushRepository() {
      return new PushRepository(SingletonImpl.getPushService(singletonImpl));
    }

    public final ShareRepository shareRepository() {
      return new ShareRepository(SingletonImpl.getShareService(singletonImpl));
    }

    /**
     * Built on ChatRoomService, the same service chatRoomRepository() uses, but as a separate
     * service object.
     */
    public final SongStationRepository songStationRepository() {
      return new SongStationRepository(SingletonImpl.getChatRoomService(singletonImpl));
    }

    public final SystemRepository systemRepository() {
      return new SystemRepository(SingletonImpl.getSystemService(singletonImpl));
    }

    @Override
    public Map getHiltViewModelMap() {
      // Keys are fully qualified ViewModel class names, and values are providers rather than
      // instances, so nothing is built until the factory calls get(). For example,
      // com.valsafen.mine.viewmodel.WalletViewModel leads to walletViewModelProvider, whose id 72
      // builds a WalletViewModel over a new MineRepository. The expected size of 73 matches the 73
      // put calls. Guava's build() throws on a repeated key. The map is rebuilt on every call.
      return ImmutableMap.builderWithExpectedSize(73).put("com.valsafen.mine.viewmodel.AccountViewModel", accountViewModelProvider)
          .put("com.valsafen.mine.viewmodel.AnchorCameraViewModel", anchorCameraViewModelProvider)
          .put("com.valsafen.mine.viewmodel.AnchorCenterViewModel", anchorCenterViewModelProvider)
          .put("com.valsafen.mine.viewmodel.AnchorCertificationViewModel", anchorCertificationViewModelProvider)
          .put("com.valsafen.mine.viewmodel.AnchorTaskViewModel", anchorTaskViewModelProvider)
          .put("com.valsafen.mine.viewmodel.BackpackViewModel", backpackViewModelProvider)
          .put("com.valsafen.mine.viewmodel.BindingViewModel", bindingViewModelProvider).put("com.valsafen.widget.BirthdayViewModel", birthdayViewModelProvider)
          .put("com.valsafen.mine.viewmodel.BlackViewModel", blackViewModelProvider)
          .put("com.valsafen.liveroom.viewmodel.CPViewModel", cPViewModelProvider)
          .put("com.valsafen.message.viewmodel.CPViewModel", cPViewModelProvider1).put("com.valsafen.mine.viewmodel.CPViewModel", cPViewModelProvider2)
          .put("com.ixsafen.call.viewmodel.CallViewModel", callViewModelProvider)
          .put("com.valsafen.liveroom.viewmodel.ChatRoomViewModel", chatRoomViewModelProvider)
          .put("com.valsafen.widget.emoji.viewmodel.CreateCallViewModel", createCallViewModelProvider)
          .put("com.ixsafen.dynamic.vm.DynamicViewModel", dynamicViewModelProvider)
          .put("com.valsafen.widget.emoji.viewmodel.EmojiViewModel", emojiViewModelProvider)
          .put("com.valsafen.message.viewmodel.FamilyViewModel", familyViewModelProvider)
          .put("com.valsafen.mine.viewmodel.FamilyViewModel", familyViewModelProvider1)
          .put("com.valsafen.mine.viewmodel.FansClubViewModel", fansClubViewModelProvider).put("com.lib.live.FansClubViewModel", fansClubViewModelProvider1)
          .put("com.valsafen.mine.viewmodel.FeedbackViewModel", feedbackViewModelProvider)
          .put("com.valsafen.message.viewmodel.FriendViewModel", friendViewModelProvider)
          .put("com.valsafen.liveroom.viewmodel.GameViewModel", gameViewModelProvider)
          .put("com.lib.live.viewmodel.GiftDisplayViewModel", giftDisplayViewModelProvider).put("com.valsafen.widget.gift.GiftViewModel", giftViewModelProvider)
          .put("com.valsafen.liveroom.viewmodel.GiftWallViewModel", giftWallViewModelProvider)
          .put("com.valsafen.mine.viewmodel.GlideViewModel", glideViewModelProvider)
          .put("com.valsafen.liveroom.viewmodel.LiveCallViewModel", liveCallViewModelProvider).put("com.lib.live.LiveCommonViewModel", liveCommonViewModelProvider)
          .put("com.lib.live.viewmodel.LivePreviewViewModel", livePreviewViewModelProvider)
          .put("com.valsafen.liveroom.viewmodel.LiveRoomViewModel", liveRoomViewModelProvider)
          .put("com.valsafen.login.viewmodel.LoginViewModel", loginViewModelProvider)
          .put("com.valsafen.main.viewmodel.MainViewModel", mainViewModelProvider)
          .put("com.valsafen.message.viewmodel.MessageReportViewModel", messageReportViewModelProvider)
          .put("com.valsafen.liveroom.viewmodel.NewChatRoomViewModel", newChatRoomViewModelProvider)
          .put("com.lib.live.viewmodel.OfficialAnnouncementViewModel", officialAnnouncementViewModelProvider)
          .put("com.valsafen.message.chat.viewmodel.P2PChatActivityViewModel", p2PChatActivityViewModelProvider)
          .put("com.valsafen.liveroom.viewmodel.PKViewModel", pKViewModelProvider)
          .put("com.valsafen.liveroom.viewmodel.PartyLiveViewModel", partyLiveViewModelProvider)
          .put("com.ixsafen.call.viewmodel.PartyViewModel", partyViewModelProvider)
          .put("com.valsafen.mine.viewmodel.PermissionViewModel", permissionViewModelProvider)
          .put("com.valsafen.mine.viewmodel.PersonalLabelRankViewModel", personalLabelRankViewModelProvider)
          .put("com.valsafen.mine.viewmodel.PhoneVerifyCodeViewModel", phoneVerifyCodeViewModelProvider)
          .put("com.valsafen.mine.viewmodel.PrivacySetViewModel", privacySetViewModelProvider)
          .put("com.valsafen.mine.viewmodel.PropBuyViewModel", propBuyViewModelProvider)
          .put("com.valsafen.mine.viewmodel.PropGiveViewModel", propGiveViewModelProvider)
          .put("com.valsafen.mine.viewmodel.PropMallViewModel", propMallViewModelProvider).put("com.valsafen.push.PushViewModel", pushViewModelProvider)
          .put("com.valsafen.pay.viewmodel.RechargeViewModel", rechargeViewModelProvider)
          .put("com.valsafen.liveroom.viewmodel.RedPacketViewModel", redPacketViewModelProvider)
          .put("com.valsafen.mine.viewmodel.ReportViewModel", reportViewModelProvider)
          .put("com.valsafen.main.viewmodel.RoomViewModel", roomViewModelProvider)
          .put("com.valsafen.main.viewmodel.SearchViewModel", searchViewModelProvider).put("com.valsafen.widget.SettingViewModel", settingViewModelProvider)
          .put("com.valsafen.share.ShareViewModel", shareViewModelProvider).put("com.valsafen.mine.viewmodel.SignViewModel", signViewModelProvider)
          .put("com.valsafen.widget.SignViewModel", signViewModelProvider1)
          .put("com.valsafen.liveroom.viewmodel.SongStationViewModel", songStationViewModelProvider)
          .put("com.ixsafen.dynamic.vm.StoryViewModel", storyViewModelProvider).put("com.valsafen.viewmodel.SystemViewModel", systemViewModelProvider)
          .put("com.valsafen.liveroom.viewmodel.TeamPkViewModel", teamPkViewModelProvider)
          .put("com.valsafen.message.viewmodel.UnionMsgViewModel", unionMsgViewModelProvider)
          .put("com.valsafen.mine.viewmodel.UserBadgeViewModel", userBadgeViewModelProvider)
          .put("com.valsafen.mine.viewmodel.UserDetailsViewModel", userDetailsViewModelProvider)
          .put("com.valsafen.mine.viewmodel.UserGameViewModel", userGameViewModelProvider)
          .put("com.valsafen.mine.viewmodel.UserGiftViewModel", userGiftViewModelProvider)
          .put("com.valsafen.mine.viewmodel.UserInfoEditViewModel", userInfoEditViewModelProvider)
          .put("com.valsafen.mine.viewmodel.UserRelationViewModel", userRelationViewModelProvider)
          .put("com.valsafen.mine.viewmodel.UserViewModel", userViewModelProvider)
          .put("com.valsafen.mine.viewmodel.VisitorsViewModel", visitorsViewModelProvider)
          .put("com.valsafen.mine.viewmodel.WalletHistoryDetailViewModel", walletHistoryDetailViewModelProvider)
          .put("com.valsafen.mine.viewmodel.WalletViewModel", walletViewModelProvider).build();
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      // Empty, so no ViewModel here is built through assisted injection; all of them come from
      // getHiltViewModelMap().
      return ImmutableMap.of();
    }

    /**
     * Gives CallRepository to three ViewModels, CallViewModel, CreateCallViewModel and
     * LiveCallViewModel, each through its own call.
     */
    public final CallRepository callRepository() {
      return new CallRepository(SingletonImpl.getCallService(singletonImpl));
    }

    public final ChatRoomRepository chatRoomRepository() {
      return new ChatRoomRepository(SingletonImpl.getChatRoomService(singletonImpl));
    }

    public final DynamicRepository dynamicRepository() {
      return new DynamicRepository(SingletonImpl.getDynamicService(singletonImpl));
    }

    /**
     * Used only by GameViewModel, in case 23.
     */
    public final GameRepository gameRepository() {
      return new GameRepository(SingletonImpl.getGameService(singletonImpl));
    }

    /**
     * Used only by GiftViewModel, in case 25.
     */
    public final GiftRepository giftRepository() {
      return new GiftRepository(SingletonImpl.getGiftService(singletonImpl));
    }

    /**
     * Gives each provider field its id from 0 to 72, in the same order as the cases of
     * SwitchingProvider.get(). A field paired with the wrong id would build a different ViewModel
     * under that field's map key.
     */
    public final void initialize(SavedStateHandle savedStateHandleParam, ViewModelLifecycle lifecycleParam) {
      // Id 0 reaches case 0, which builds AccountViewModel over a new MineRepository.
      accountViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 0);
      anchorCameraViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 1);
      anchorCenterViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 2);
      anchorCertificationViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 3);
      anchorTaskViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 4);
      backpackViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 5);
      bindingViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 6);
      birthdayViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 7);
      blackViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 8);
      cPViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 9);
      cPViewModelProvider1 = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 10);
      cPViewModelProvider2 = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 11);
      callViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 12);
      chatRoomViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 13);
      createCallViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 14);
      dynamicViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 15);
      emojiViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 16);
      familyViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 17);
      familyViewModelProvider1 = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 18);
      fansClubViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 19);
      fansClubViewModelProvider1 = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 20);
      feedbackViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 21);
      friendViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 22);
      gameViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 23);
      giftDisplayViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 24);
      giftViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 25);
      giftWallViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 26);
      glideViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 27);
      liveCallViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 28);
      liveCommonViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 29);
      livePreviewViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 30);
      liveRoomViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 31);
      loginViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 32);
      mainViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 33);
      messageReportViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 34);
      newChatRoomViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 35);
      officialAnnouncementViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 36);
      p2PChatActivityViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 37);
      pKViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 38);
      partyLiveViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 39);
      partyViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 40);
      permissionViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 41);
      personalLabelRankViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 42);
      phoneVerifyCodeViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 43);
      privacySetViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 44);
      propBuyViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 45);
      propGiveViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 46);
      propMallViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 47);
      pushViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 48);
      rechargeViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 49);
      redPacketViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 50);
      reportViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 51);
      roomViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 52);
      searchViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 53);
      settingViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 54);
      shareViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 55);
      signViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 56);
      signViewModelProvider1 = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 57);
      songStationViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 58);
      storyViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 59);
      systemViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 60);
      teamPkViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 61);
      unionMsgViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 62);
      userBadgeViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 63);
      userDetailsViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 64);
      userGameViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 65);
      userGiftViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 66);
      userInfoEditViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 67);
      userRelationViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 68);
      userViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 69);
      visitorsViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 70);
      walletHistoryDetailViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 71);
      // 72 is the highest id. Another ViewModel would need id 73 plus a new field, a map entry, a
      // viewModelKeys entry and a matching switch case.
      walletViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 72);
    }

    /**
     * The most shared repository among the ViewModels. GiftDisplay, GiftWall, LiveCommon,
     * LiveRoom, PK, PartyLive, RedPacket, Room, Setting and TeamPk ViewModels all take one.
     */
    public final LiveRoomRepository liveRoomRepository() {
      return new LiveRoomRepository(SingletonImpl.getLiveRoomService(singletonImpl));
    }

    /**
     * Used by LoginViewModel and by PhoneVerifyCodeViewModel, although the latter sits in the mine
     * package.
     */
    public final LoginRepository loginRepository() {
      return new LoginRepository(SingletonImpl.getLoginService(singletonImpl));
    }

    /**
     * Used by BirthdayViewModel, MainViewModel, SearchViewModel and both SignViewModel classes.
     */
    public final MainRepository mainRepository() {
      return new MainRepository(SingletonImpl.getMainService(singletonImpl));
    }

    /**
     * Stores the two parents first and then runs initialize(), so all 73 providers exist before
     * getHiltViewModelMap() can be called.
     */
    public ViewModelCImpl(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle lifecycleParam) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      initialize(savedStateHandleParam, lifecycleParam);
    }

    /**
     * One class serves all 73 ViewModel bindings; id selects which constructor runs. It keeps the
     * root so cases can reach root-only bindings such as getPayRepository() and the application
     * Context. It keeps viewModelCImpl for the repository getters.
     */
    public static final class SwitchingProvider implements Provider {
      public final SingletonImpl singletonImpl;

      public final ActivityRetainedImpl activityRetainedImpl;

      public final ViewModelCImpl viewModelCImpl;

      /**
       * Picks a case in get(). Valid values run from 0 to 72, and initialize() assigns each of
       * them exactly once.
       */
      public final int id;

      public SwitchingProvider(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Unscoped, so each call builds a new ViewModel and new repositories under it. Most cases
        // take one repository. A few take the application Context, no input, or several inputs, as
        // marked below.
        switch (id) {
          case 0: // com.valsafen.mine.viewmodel.AccountViewModel
            return new AccountViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 1: // com.valsafen.mine.viewmodel.AnchorCameraViewModel
            // Takes the application object from the root's module instead of a repository.
            // GlideViewModel (27) and SystemViewModel (60) read the Context the same way.
            return new AnchorCameraViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonImpl.getApplicationContextModule(singletonImpl)));
          case 2: // com.valsafen.mine.viewmodel.AnchorCenterViewModel
            return new AnchorCenterViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 3: // com.valsafen.mine.viewmodel.AnchorCertificationViewModel
            return new AnchorCertificationViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 4: // com.valsafen.mine.viewmodel.AnchorTaskViewModel
            return new AnchorTaskViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 5: // com.valsafen.mine.viewmodel.BackpackViewModel
            return new BackpackViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 6: // com.valsafen.mine.viewmodel.BindingViewModel
            return new BindingViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 7: // com.valsafen.widget.BirthdayViewModel
            // A widget package ViewModel built over MainRepository, not MineRepository.
            return new BirthdayViewModel(ViewModelCImpl.getMainRepository(viewModelCImpl));
          case 8: // com.valsafen.mine.viewmodel.BlackViewModel
            return new BlackViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 9: // com.valsafen.liveroom.viewmodel.CPViewModel
            return new CPViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 10: // com.valsafen.message.viewmodel.CPViewModel
            // Written out in full because the imported CPViewModel names the liveroom class. All
            // three CPViewModel cases take a MineRepository.
            return new com.valsafen.message.viewmodel.CPViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 11: // com.valsafen.mine.viewmodel.CPViewModel
            return new com.valsafen.mine.viewmodel.CPViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 12: // com.ixsafen.call.viewmodel.CallViewModel
            return new CallViewModel(ViewModelCImpl.getCallRepository(viewModelCImpl));
          case 13: // com.valsafen.liveroom.viewmodel.ChatRoomViewModel
            return new ChatRoomViewModel(ViewModelCImpl.getChatRoomRepository(viewModelCImpl));
          case 14: // com.valsafen.widget.emoji.viewmodel.CreateCallViewModel
            return new CreateCallViewModel(ViewModelCImpl.getCallRepository(viewModelCImpl));
          case 15: // com.ixsafen.dynamic.vm.DynamicViewModel
            return new DynamicViewModel(ViewModelCImpl.getDynamicRepository(viewModelCImpl));
          case 16: // com.valsafen.widget.emoji.viewmodel.EmojiViewModel
            return new EmojiViewModel(ViewModelCImpl.getMessageRepository(viewModelCImpl));
          case 17: // com.valsafen.message.viewmodel.FamilyViewModel
            return new FamilyViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 18: // com.valsafen.mine.viewmodel.FamilyViewModel
            // Written out in full because the imported FamilyViewModel is the message package
            // class. Both family cases use MineRepository.
            return new com.valsafen.mine.viewmodel.FamilyViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 19: // com.valsafen.mine.viewmodel.FansClubViewModel
            return new FansClubViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 20: // com.lib.live.FansClubViewModel
            // com.lib.live.FansClubViewModel is not imported, so it is written out. The imported
            // FansClubViewModel is the mine package class in case 19.
            return new com.lib.live.FansClubViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 21: // com.valsafen.mine.viewmodel.FeedbackViewModel
            return new FeedbackViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 22: // com.valsafen.message.viewmodel.FriendViewModel
            return new FriendViewModel(ViewModelCImpl.getMessageRepository(viewModelCImpl));
          case 23: // com.valsafen.liveroom.viewmodel.GameViewModel
            return new GameViewModel(ViewModelCImpl.getGameRepository(viewModelCImpl));
          case 24: // com.lib.live.viewmodel.GiftDisplayViewModel
            return new GiftDisplayViewModel(ViewModelCImpl.getLiveRoomRepository(viewModelCImpl));
          case 25: // com.valsafen.widget.gift.GiftViewModel
            return new GiftViewModel(ViewModelCImpl.getGiftRepository(viewModelCImpl));
          case 26: // com.valsafen.liveroom.viewmodel.GiftWallViewModel
            return new GiftWallViewModel(ViewModelCImpl.getLiveRoomRepository(viewModelCImpl));
          case 27: // com.valsafen.mine.viewmodel.GlideViewModel
            return new GlideViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonImpl.getApplicationContextModule(singletonImpl)));
          case 28: // com.valsafen.liveroom.viewmodel.LiveCallViewModel
            return new LiveCallViewModel(ViewModelCImpl.getCallRepository(viewModelCImpl));
          case 29: // com.lib.live.LiveCommonViewModel
            return new LiveCommonViewModel(ViewModelCImpl.getLiveRoomRepository(viewModelCImpl));
          case 30: // com.lib.live.viewmodel.LivePreviewViewModel
            return new LivePreviewViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 31: // com.valsafen.liveroom.viewmodel.LiveRoomViewModel
            // The only case with three repositories. Each getter call builds its own repository
            // and service, so LiveRoomViewModel receives three unrelated objects.
            return new LiveRoomViewModel(ViewModelCImpl.getLiveRoomRepository(viewModelCImpl), ViewModelCImpl.getMineRepository(viewModelCImpl), ViewModelCImpl.getChatRoomRepository(viewModelCImpl));
          case 32: // com.valsafen.login.viewmodel.LoginViewModel
            return new LoginViewModel(ViewModelCImpl.getLoginRepository(viewModelCImpl));
          case 33: // com.valsafen.main.viewmodel.MainViewModel
            return new MainViewModel(ViewModelCImpl.getMainRepository(viewModelCImpl));
          case 34: // com.valsafen.message.viewmodel.MessageReportViewModel
            return new MessageReportViewModel(ViewModelCImpl.getMessageRepository(viewModelCImpl));
          case 35: // com.valsafen.liveroom.viewmodel.NewChatRoomViewModel
            return new NewChatRoomViewModel(ViewModelCImpl.getChatRoomRepository(viewModelCImpl));
          case 36: // com.lib.live.viewmodel.OfficialAnnouncementViewModel
            return new OfficialAnnouncementViewModel(ViewModelCImpl.getMessageRepository(viewModelCImpl));
          case 37: // com.valsafen.message.chat.viewmodel.P2PChatActivityViewModel
            return new P2PChatActivityViewModel(ViewModelCImpl.getMessageRepository(viewModelCImpl));
          case 38: // com.valsafen.liveroom.viewmodel.PKViewModel
            return new PKViewModel(ViewModelCImpl.getLiveRoomRepository(viewModelCImpl));
          case 39: // com.valsafen.liveroom.viewmodel.PartyLiveViewModel
            return new PartyLiveViewModel(ViewModelCImpl.getLiveRoomRepository(viewModelCImpl));
          case 40: // com.ixsafen.call.viewmodel.PartyViewModel
            return new PartyViewModel(ViewModelCImpl.getPartyRepository(viewModelCImpl));
          case 41: // com.valsafen.mine.viewmodel.PermissionViewModel
            // The only case with no constructor arguments. It uses neither a repository nor the
            // Context.
            return new PermissionViewModel();
          case 42: // com.valsafen.mine.viewmodel.PersonalLabelRankViewModel
            return new PersonalLabelRankViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 43: // com.valsafen.mine.viewmodel.PhoneVerifyCodeViewModel
            // Built over LoginRepository rather than MineRepository, although the class lives in
            // the mine package.
            return new PhoneVerifyCodeViewModel(ViewModelCImpl.getLoginRepository(viewModelCImpl));
          case 44: // com.valsafen.mine.viewmodel.PrivacySetViewModel
            return new PrivacySetViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 45: // com.valsafen.mine.viewmodel.PropBuyViewModel
            return new PropBuyViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 46: // com.valsafen.mine.viewmodel.PropGiveViewModel
            return new PropGiveViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 47: // com.valsafen.mine.viewmodel.PropMallViewModel
            return new PropMallViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 48: // com.valsafen.push.PushViewModel
            return new PushViewModel(ViewModelCImpl.getPushRepository(viewModelCImpl));
          case 49: // com.valsafen.pay.viewmodel.RechargeViewModel
            // PayRepository is taken from the root through getPayRepository(), not through a
            // ViewModelCImpl getter. That method is declared on SingletonImpl, and it builds a new
            // PayService each time.
            return new RechargeViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl), singletonImpl.getPayRepository());
          case 50: // com.valsafen.liveroom.viewmodel.RedPacketViewModel
            return new RedPacketViewModel(ViewModelCImpl.getLiveRoomRepository(viewModelCImpl));
          case 51: // com.valsafen.mine.viewmodel.ReportViewModel
            return new ReportViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 52: // com.valsafen.main.viewmodel.RoomViewModel
            return new RoomViewModel(ViewModelCImpl.getLiveRoomRepository(viewModelCImpl));
          case 53: // com.valsafen.main.viewmodel.SearchViewModel
            return new SearchViewModel(ViewModelCImpl.getMainRepository(viewModelCImpl));
          case 54: // com.valsafen.widget.SettingViewModel
            return new SettingViewModel(ViewModelCImpl.getLiveRoomRepository(viewModelCImpl));
          case 55: // com.valsafen.share.ShareViewModel
            return new ShareViewModel(ViewModelCImpl.getShareRepository(viewModelCImpl));
          case 56: // com.valsafen.mine.viewmodel.SignViewModel
            return new SignViewModel(ViewModelCImpl.getMainRepository(viewModelCImpl));
          case 57: // com.valsafen.widget.SignViewModel
            // Written out in full because the imported SignViewModel is the mine package class in
            // case 56.
            return new com.valsafen.widget.SignViewModel(ViewModelCImpl.getMainRepository(viewModelCImpl));
          case 58: // com.valsafen.liveroom.viewmodel.SongStationViewModel
            // Uses songStationRepository(), which is backed by ChatRoomService.
            return new SongStationViewModel(ViewModelCImpl.getSongStationRepository(viewModelCImpl));
          case 59: // com.ixsafen.dynamic.vm.StoryViewModel
            return new StoryViewModel(ViewModelCImpl.getDynamicRepository(viewModelCImpl));
          case 60: // com.valsafen.viewmodel.SystemViewModel
            // Takes two inputs: a new SystemRepository and the application object from the root
            // module.
            return new SystemViewModel(ViewModelCImpl.getSystemRepository(viewModelCImpl), ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonImpl.getApplicationContextModule(singletonImpl)));
          case 61: // com.valsafen.liveroom.viewmodel.TeamPkViewModel
            return new TeamPkViewModel(ViewModelCImpl.getLiveRoomRepository(viewModelCImpl));
          case 62: // com.valsafen.message.viewmodel.UnionMsgViewModel
            return new UnionMsgViewModel(ViewModelCImpl.getMessageRepository(viewModelCImpl));
          case 63: // com.valsafen.mine.viewmodel.UserBadgeViewModel
            return new UserBadgeViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 64: // com.valsafen.mine.viewmodel.UserDetailsViewModel
            return new UserDetailsViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 65: // com.valsafen.mine.viewmodel.UserGameViewModel
            return new UserGameViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 66: // com.valsafen.mine.viewmodel.UserGiftViewModel
            return new UserGiftViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 67: // com.valsafen.mine.viewmodel.UserInfoEditViewModel
            return new UserInfoEditViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 68: // com.valsafen.mine.viewmodel.UserRelationViewModel
            return new UserRelationViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 69: // com.valsafen.mine.viewmodel.UserViewModel
            return new UserViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 70: // com.valsafen.mine.viewmodel.VisitorsViewModel
            return new VisitorsViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 71: // com.valsafen.mine.viewmodel.WalletHistoryDetailViewModel
            return new WalletHistoryDetailViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 72: // com.valsafen.mine.viewmodel.WalletViewModel
            return new WalletViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          default:
            // Reached only when an id outside 0 to 72 is given. It throws AssertionError with that
            // id, for example AssertionError(73), instead of returning null to the factory.
            throw new AssertionError(id);
        }
      }
    }
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ActivityC Implementation">
  public static final class ActivityCImpl extends BaseActivityComponent {
    /**
     * A self reference passed to the view and fragment builders so their components keep this
     * activity component as their parent.
     */
    public final ActivityCImpl activityCImpl = this;

    /**
     * The root and retained parents are kept so that builders and the ViewModel factory below can
     * pass them on.
     */
    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    /**
     * The marker overload used by ActivityCBuilder.build(). The activity argument goes to the
     * three-argument constructor.
     */
    public ActivityCImpl(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        Activity activityParam, EmptyHolderB marker) {
      this(singletonImpl, activityRetainedImpl, activityParam);
    }

    /**
     * Empty, so this component sets no members on StoryDetailActivity. Most activity inject
     * methods in this class are empty in the same way. The few that do work call a helper ending
     * in 2, or injectLiveRoomActivity, which sets new adapter objects.
     */
    @Override
    public void injectStoryDetailActivity(StoryDetailActivity activity) {}

    @Override
    public void injectWalletHistoryDetailsActivity(WalletHistoryDetailsActivity activity) {
      // Delegates to the helper, which sets a new UserWalletDetailAdapter. The helper's return
      // value is dropped.
      injectWalletHistoryDetailsActivity2(activity);
    }

    @Override
    public void injectAccountUpdatePhoneActivity(AccountUpdatePhoneActivity activity) {}

    @Override
    public void injectCPDetailActivity(CPDetailActivity activity) {}

    @Override
    public void injectFamilyDailyStarActivity(FamilyDailyStarActivity activity) {}

    @Override
    public void inject(PhoneLoginActivity activity) {}

    @Override
    public void injectBindingAccountActivity(BindingAccountActivity activity) {}

    @Override
    public void inject(ActivityAnnounceActivity activity) {}

    @Override
    public void injectAnchorLiveHistoryActivity(AnchorLiveHistoryActivity activity) {
      // Sets a new AnchorLiveHistoryAdapter through the helper below.
      injectAnchorLiveHistoryActivity2(activity);
    }

    @Override
    public void injectPersonaLabelRankActivity(PersonaLabelRankActivity activity) {}

    @Override
    public void inject(MessageReportActivity activity) {}

    @Override
    public void injectFansGroupUserListActivity(FansGroupUserListActivity activity) {}

    @Override
    public void inject(LiveRoomActivity activity) {
      // Delegates to injectLiveRoomActivity, which gives the activity a new
      // app.room.adapter.LiveRoomAdapter through LiveRoomActivityMembersInjector.
      injectLiveRoomActivity(activity);
    }

    @Override
    public void inject(OfficialNoticeActivity activity) {}

    @Override
    public void inject(MusicLibraryActivity activity) {}

    @Override
    public void injectDynamicDetailActivity(DynamicDetailActivity activity) {}

    @Override
    public void inject(RedPacketRecordActivity activity) {}

    @Override
    public void inject(AudienceLiveFinishActivity activity) {}

    @Override
    public void inject(RedPacketGetResultActivity activity) {}

    @Override
    public void injectBackpackActivity(BackpackActivity activity) {}

    @Override
    public void inject(ChatRoomBlackAddActivity activity) {}

    @Override
    public void injectGeneralSettingActivity(GeneralSettingActivity activity) {}

    @Override
    public void inject(LoginActivity activity) {}

    @Override
    public void inject(TranslateDownloadActivity activity) {}

    @Override
    public void inject(PartyCountryHostActivity activity) {}

    @Override
    public void inject(ChatRoomAdminAddActivity activity) {}

    @Override
    public void injectFamilyCreateActivity(FamilyCreateActivity activity) {}

    @Override
    public void injectFansActivity(FansActivity activity) {}

    @Override
    public void injectFamilyNewMembersActivity(FamilyNewMembersActivity activity) {}

    @Override
    public void injectAnchorCenterActivity(AnchorCenterActivity activity) {
      // Sets two new adapters through injectAnchorCenterActivity2. Each injection replaces any
      // adapters set earlier with new objects.
      injectAnchorCenterActivity2(activity);
    }

    @Override
    public void inject(UnionMsgActivity activity) {}

    @Override
    public void injectFansClubDetailActivity(FansClubDetailActivity activity) {}

    @Override
    public void inject(CallActivity activity) {}

    @Override
    public void injectFriendsActivity(FriendsActivity activity) {}

    @Override
    public void injectPrivacySetActivity(PrivacySetActivity activity) {}

    @Override
    public void inject(SetUserInfoActivity activity) {}

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Each call makes a new builder. Its build() needs a non-null View and yields a ViewCImpl
      // that keeps this activity component as its parent.
      return new ViewCBuilder(singletonImpl, activityRetainedImpl, activityCImpl, null);
    }

    @Override
    public void injectDynamicFriendSelectActivity(DynamicFriendSelectActivity activity) {}

    @Override
    public void injectAnchorCenterMoreActivity(AnchorCenterMoreActivity activity) {}

    @Override
    public void inject(ChatRoomBlackListActivity activity) {}

    @Override
    public void injectAccountVerifyPasswordActivity(AccountVerifyPasswordActivity activity) {}

    @Override
    public void injectAccountBindingPhoneActivity(AccountBindingPhoneActivity activity) {}

    @Override
    public void inject(MusicLibraryEditActivity activity) {}

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call makes a new builder. The FragmentCImpl it builds keeps this activity component,
      // so a fragment's ViewModel factory request is forwarded here.
      return new FragmentCBuilder(singletonImpl, activityRetainedImpl, activityCImpl, null);
    }

    @Override
    public void injectVideoPlayActivity(DynamicVideoPlayActivity activity) {}

    @Override
    public void injectSwitchLanguageActivity(SwitchLanguageActivity activity) {
      // Sets a new SelectableTagAdapter through injectSwitchLanguageActivity2.
      injectSwitchLanguageActivity2(activity);
    }

    @Override
    public void inject(ResetPsdStep3Activity activity) {}

    @Override
    public void inject(SelectCountryActivity activity) {}

    @Override
    public void injectFamilySearchActivity(FamilySearchActivity activity) {}

    /**
     * Has public access, but in this file it is called only from getHiltInternalFactoryFactory().
     * That method passes the set to DefaultViewModelFactories together with a new
     * ViewModelCBuilder.
     */
    public Set viewModelKeys() {
      // This set names the ViewModel keys handed to the factory and is expected to match the
      // classes in getHiltViewModelMap(). ImmutableSet.of takes six leading elements and then an
      // array for the rest. It silently keeps one copy of equal elements, whereas the map above
      // throws on a repeated key. Each call rebuilds the set.
      return ImmutableSet.of("com.valsafen.mine.viewmodel.AccountViewModel", "com.valsafen.mine.viewmodel.AnchorCameraViewModel",
          "com.valsafen.mine.viewmodel.AnchorCenterViewModel", "com.valsafen.mine.viewmodel.AnchorCertificationViewModel",
          "com.valsafen.mine.viewmodel.AnchorTaskViewModel", "com.valsafen.mine.viewmodel.BackpackViewModel",
          new String[]{"com.valsafen.mine.viewmodel.BindingViewModel", com.valsafen.widget.BirthdayViewModelKey.provide(),
          "com.valsafen.mine.viewmodel.BlackViewModel", com.valsafen.liveroom.viewmodel.CPViewModelLookup.resolveClass(),
          com.valsafen.message.viewmodel.CPViewModelProvider.resolveCPViewModel(), "com.valsafen.mine.viewmodel.CPViewModel",
          com.ixsafen.call.viewmodel.CallViewModelResolver.getCallViewModel(), com.valsafen.liveroom.viewmodel.ChatRoomViewModelLookup.resolveClass(),
          "com.valsafen.widget.emoji.viewmodel.CreateCallViewModel", com.ixsafen.dynamic.vm.DynamicViewModelLookup.resolveDynamicViewModel(),
          "com.valsafen.widget.emoji.viewmodel.EmojiViewModel", "com.valsafen.message.viewmodel.FamilyViewModel",
          "com.valsafen.mine.viewmodel.FamilyViewModel", "com.valsafen.mine.viewmodel.FansClubViewModel",
          com.lib.live.FansClubViewModelLookup.getName(), "com.valsafen.mine.viewmodel.FeedbackViewModel",
          com.valsafen.message.viewmodel.FriendViewModelProvider.resolveFriendViewModel(),
          com.valsafen.liveroom.viewmodel.GameViewModelLookup.resolveClass(), "com.lib.live.viewmodel.GiftDisplayViewModel",
          "com.valsafen.widget.gift.GiftViewModel", com.valsafen.liveroom.viewmodel.GiftWallViewModelLookup.resolveClass(),
          "com.valsafen.mine.viewmodel.GlideViewModel",
          com.valsafen.liveroom.viewmodel.LiveCallViewModelLookup.resolveClass(), com.lib.live.LiveCommonViewModelLookup.getName(),
          "com.lib.live.viewmodel.LivePreviewViewModel",
          com.valsafen.liveroom.viewmodel.LiveRoomViewModelLookup.resolveClass(), com.valsafen.login.viewmodel.LoginViewModelNameProvider.resolveLoginViewModelName(),
          com.valsafen.main.viewmodel.MainViewModelQualifier.provide(), com.valsafen.message.viewmodel.MessageReportViewModelProvider.resolveMessageReportViewModel(),
          com.valsafen.liveroom.viewmodel.NewChatRoomViewModelLookup.resolveClass(), "com.lib.live.viewmodel.OfficialAnnouncementViewModel",
          "com.valsafen.message.chat.viewmodel.P2PChatActivityViewModel", com.valsafen.liveroom.viewmodel.PKViewModelLookup.resolveClass(),
          com.valsafen.liveroom.viewmodel.PartyLiveViewModelLookup.resolveClass(), com.ixsafen.call.viewmodel.PartyViewModelResolver.getPartyViewModel(),
          "com.valsafen.mine.viewmodel.PermissionViewModel", "com.valsafen.mine.viewmodel.PersonalLabelRankViewModel",
          "com.valsafen.mine.viewmodel.PhoneVerifyCodeViewModel", "com.valsafen.mine.viewmodel.PrivacySetViewModel",
          "com.valsafen.mine.viewmodel.PropBuyViewModel", "com.valsafen.mine.viewmodel.PropGiveViewModel",
          "com.valsafen.mine.viewmodel.PropMallViewModel",
          com.valsafen.push.PushViewModelResolver.resolve(), com.valsafen.pay.viewmodel.RechargeViewModelResolver.resolve(),
          com.valsafen.liveroom.viewmodel.RedPacketViewModelLookup.resolveClass(), "com.valsafen.mine.viewmodel.ReportViewModel",
          com.valsafen.main.viewmodel.RoomViewModelQualifier.provide(),
          com.valsafen.main.viewmodel.SearchViewModelQualifier.provide(), com.valsafen.widget.SettingViewModelKey.provide(),
          com.valsafen.share.ShareViewModelProvider.resolveShareViewModelName(), com.valsafen.widget.SignViewModelKey.provide(),
          "com.valsafen.mine.viewmodel.SignViewModel",
          com.valsafen.liveroom.viewmodel.SongStationViewModelLookup.resolveClass(), com.ixsafen.dynamic.vm.StoryViewModelLookup.resolveStoryViewModel(),
          com.valsafen.viewmodel.SystemViewModelProvider.getSystemViewModelName(),
          com.valsafen.liveroom.viewmodel.TeamPkViewModelLookup.resolveClass(), com.valsafen.message.viewmodel.UnionMsgViewModelProvider.resolveUnionMsgViewModel(),
          "com.valsafen.mine.viewmodel.UserBadgeViewModel", "com.valsafen.mine.viewmodel.UserDetailsViewModel",
          "com.valsafen.mine.viewmodel.UserGameViewModel", "com.valsafen.mine.viewmodel.UserGiftViewModel",
          "com.valsafen.mine.viewmodel.UserInfoEditViewModel", "com.valsafen.mine.viewmodel.UserRelationViewModel",
          "com.valsafen.mine.viewmodel.UserViewModel", "com.valsafen.mine.viewmodel.VisitorsViewModel",
          "com.valsafen.mine.viewmodel.WalletHistoryDetailViewModel", "com.valsafen.mine.viewmodel.WalletViewModel"});
    }

    @Override
    public void injectVisitorsActivity(VisitorsActivity activity) {}

    /**
     * Returns the same instance it was given. Both adapters are new objects made here, so calling
     * inject again on the same activity replaces them with fresh ones.
     */
    public final AnchorCenterActivity injectAnchorCenterActivity2(AnchorCenterActivity instance) {
      com.valsafen.mine.view.AnchorCenterActivityMembersInjector.injectUserContributionAdapter(instance, new app.mine.adapter.AnchorContributeAdapter());
      com.valsafen.mine.view.AnchorCenterActivityMembersInjector.injectRewardsAdapter(instance, new app.mine.adapter.RewardsAdapter());
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new ViewModelCBuilder is made on every call. Each AppServiceBase built from it gets
      // its own 73 providers but shares this activity's singleton and retained parents. The key
      // set passed along is rebuilt too.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), new ViewModelCBuilder(singletonImpl, activityRetainedImpl, null));
    }

    @Override
    public void injectAnchorTaskActivity(AnchorTaskActivity activity) {}

    /**
     * Sets one new AnchorLiveHistoryAdapter. LiveHistoryFragment in FragmentCImpl gets its own
     * object of the same adapter class.
     */
    public final AnchorLiveHistoryActivity injectAnchorLiveHistoryActivity2(AnchorLiveHistoryActivity instance) {
      com.valsafen.mine.view.AnchorLiveHistoryActivityMembersInjector.injectPageAdapter(instance, new app.mine.adapter.AnchorLiveHistoryAdapter());
      return instance;
    }

    @Override
    public void injectFamilyInfoActivity(FamilyInfoActivity activity) {}

    @Override
    public void inject(ResetPsdStep2Activity activity) {}

    /**
     * Reached from injectBlacklistActivity. It sets a new BlackListAdapter through
     * BlacklistActivityMembersInjector.
     */
    public final BlacklistActivity injectBlacklistActivity2(BlacklistActivity instance) {
      com.valsafen.mine.view.BlacklistActivityMembersInjector.injectBlacklistAdapter(instance, new app.mine.adapter.BlackListAdapter());
      return instance;
    }

    @Override
    public void injectFamilyAdminsEditActivity(FamilyAdminsEditActivity activity) {}

    @Override
    public void injectSearchActivity(SearchActivity activity) {}

    /**
     * Sets a new LiveRoomAdapter from the app.room.adapter package. SearchResultFragment uses a
     * different class, LiveRoomAdapter2.
     */
    public final LiveRoomActivity injectLiveRoomActivity(LiveRoomActivity instance) {
      com.valsafen.liveroom.view.LiveRoomActivityMembersInjector.injectMoreLiveRoomAdapter(instance, new app.room.adapter.LiveRoomAdapter());
      return instance;
    }

    @Override
    public void injectRankingListActivity(RankingListActivity activity) {}

    @Override
    public void injectDynamicNotifyActivity(DynamicNotifyActivity activity) {}

    /**
     * Passes a new ServiceProvider object to the injector's injectAdapter. The injector decides
     * which field receives it.
     */
    public final ServiceListActivity injectServiceListActivity2(ServiceListActivity instance) {
      com.valsafen.mine.view.ServiceListActivityMembersInjector.injectAdapter(instance, new app.mine.adapter.ServiceProvider());
      return instance;
    }

    @Override
    public void injectBlockedActivity(DynamicBlockedActivity activity) {}

    @Override
    public void injectUserDetailsActivity(UserDetailsActivity activity) {}

    /**
     * Sets a new SelectableTagAdapter through
     * SwitchLanguageActivityMembersInjector.injectLanguageAdapter.
     */
    public final SwitchLanguageActivity injectSwitchLanguageActivity2(SwitchLanguageActivity instance) {
      com.valsafen.mine.view.SwitchLanguageActivityMembersInjector.injectLanguageAdapter(instance, new app.mine.adapter.SelectableTagAdapter());
      return instance;
    }

    @Override
    public void inject(WebViewActivity activity) {}

    @Override
    public void inject(ChatRoomAdminListActivity activity) {}

    /**
     * Sets a new UserWalletDetailAdapter. WalletHistoryListFragment gets a different class,
     * UserWalletHistoryAdapter.
     */
    public final WalletHistoryDetailsActivity injectWalletHistoryDetailsActivity2(WalletHistoryDetailsActivity instance) {
      com.valsafen.mine.view.WalletHistoryDetailsActivityMembersInjector.injectDetailsAdapter(instance, new app.mine.adapter.UserWalletDetailAdapter());
      return instance;
    }

    @Override
    public void injectAnchorCameraActivity(AnchorCameraActivity activity) {}

    @Override
    public void inject(MusicSearchActivity activity) {}

    @Override
    public void injectCountryHostActivity(CountryHostActivity activity) {}

    @Override
    public void injectBackpackExpireActivity(BackpackExpireActivity activity) {}

    @Override
    public void injectAccountUpdatePhoneVerifyCodeActivity(AccountUpdatePhoneVerifyCodeActivity activity) {}

    @Override
    public void injectEditTextUserInfoActivity(EditTextUserInfoActivity activity) {}

    @Override
    public void injectSearchResultActivity(SearchResultActivity activity) {}

    @Override
    public void injectFamilyAdminsSetActivity(FamilyAdminsSetActivity activity) {}

    @Override
    public void injectFamilyMemberSearchActivity(FamilyMemberSearchActivity activity) {}

    @Override
    public void injectBlacklistActivity(BlacklistActivity activity) {
      injectBlacklistActivity2(activity);
    }

    @Override
    public void inject(ChatRoomBackgroundActivity activity) {}

    @Override
    public void injectServiceListActivity(ServiceListActivity activity) {
      injectServiceListActivity2(activity);
    }

    @Override
    public void injectEditUserInfoActivity(EditUserInfoActivity activity) {}

    @Override
    public void inject(ResetPsdStep1Activity activity) {}

    @Override
    public void inject(ApplyAnnounceActivity activity) {}

    @Override
    public void inject(P2PChatActivity activity) {}

    @Override
    public void injectFamilyReportActivity(FamilyReportActivity activity) {}

    @Override
    public void injectMainActivity(MainActivity activity) {}

    @Override
    public void injectStoreActivity(StoreActivity activity) {}

    @Override
    public void inject(FriendListActivity activity) {}

    @Override
    public void injectFeedbackActivity(FeedbackActivity activity) {}

    @Override
    public void injectAccountSetPasswordActivity(AccountSetPasswordActivity activity) {}

    @Override
    public void inject(CallResultActivity activity) {}

    @Override
    public void inject(SystemNoticeActivity activity) {}

    @Override
    public void inject(ChatRoomSettingActivity activity) {}

    @Override
    public void injectFamilySetActivity(FamilySetActivity activity) {}

    @Override
    public void inject(IDLoginActivity activity) {}

    @Override
    public void inject(FriendSelectActivity activity) {}

    @Override
    public void injectSetActivity(SetActivity activity) {}

    @Override
    public void injectAnchorCertificationActivity(AnchorCertificationActivity activity) {}

    @Override
    public void inject(SplashActivity activity) {}

    @Override
    public void injectAboutUsActivity(AboutUsActivity activity) {}

    @Override
    public void injectPostActivity(DynamicPostActivity activity) {}

    @Override
    public void injectFollowsActivity(FollowsActivity activity) {}

    @Override
    public void inject(HostLiveFinishActivity activity) {}

    @Override
    public void injectUserWalletActivity(UserWalletActivity activity) {}

    @Override
    public void injectVideoScrollerPageActivity(DynamicVideoScrollerPageActivity activity) {}

    @Override
    public void injectStoryAddActivity(StoryAddActivity activity) {}

    @Override
    public void injectPermissionSetActivity(PermissionSetActivity activity) {}

    @Override
    public void inject(FamilyNoticeActivity activity) {}

    /**
     * Keeps the two parents as fields. This component holds no per-activity objects, apart from
     * the adapters its inject helpers create and hand to each activity.
     */
    public ActivityCImpl(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        Activity activityParam) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedImpl = activityRetainedImpl;
    }
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ViewC Implementation">
  public static final class ViewCImpl extends AppLifecycleBase {
    /**
     * A self reference kept for symmetry with the other components. No builder is created from the
     * view level.
     */
    public final ViewCImpl viewCImpl = this;

    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * The marker overload used by ViewCBuilder.build(). The view argument goes to the
     * four-argument constructor.
     */
    public ViewCImpl(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, View viewParam, EmptyHolderB marker) {
      this(singletonImpl, activityRetainedImpl, activityCImpl, viewParam);
    }

    /**
     * Empty, so PartyRecommendTopRoomView receives no members from this component.
     */
    @Override
    public void accept(PartyRecommendTopRoomView view) {}

    /**
     * Keeps the three ancestors. The view component holds no bindings of its own.
     */
    public ViewCImpl(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="FragmentC Implementation">
  public static final class FragmentCImpl extends MainComponentBase {
    /**
     * Passed to viewWithFragmentComponentBuilder so that views built inside a fragment keep this
     * fragment component as their parent.
     */
    public final FragmentCImpl fragmentCImpl = this;

    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    /**
     * Parent activity component. getHiltInternalFactoryFactory() forwards to it.
     */
    public final ActivityCImpl activityCImpl;

    /**
     * The marker overload used by FragmentCBuilder.build(). The fragment argument goes to the
     * four-argument constructor.
     */
    public FragmentCImpl(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam, EmptyHolderB marker) {
      this(singletonImpl, activityRetainedImpl, activityCImpl, fragmentParam);
    }

    /**
     * Empty, like most fragment and dialog inject methods here. The ones with work delegate to a
     * helper that sets one or two new adapter objects.
     */
    @Override
    public void inject(MicOperationDialogFragment fragment) {}

    @Override
    public void injectDynamicTabFragment(DynamicTabFragment fragment) {}

    @Override
    public void injectSingleRankingFamilyListFragment(SingleRankingFamilyListFragment fragment) {}

    /**
     * Sets a new PropProvider through PropMallFragmentMembersInjector.injectField. It is reached
     * from inject(PropMallFragment).
     */
    public final PropMallFragment injectPropMallFragment(PropMallFragment instance) {
      com.valsafen.mine.view.fragment.PropMallFragmentMembersInjector.injectField(instance, new app.mine.adapter.PropProvider());
      return instance;
    }

    @Override
    public void inject(SongStationDialogFragment fragment) {}

    @Override
    public void injectTeamPkList(TeamPkListFragment fragment) {}

    @Override
    public void inject(TeamPkConnectPanelDialogFragment fragment) {}

    /**
     * Sets a new RechargeProductAdapter from the recharge.adapter package. RechargeFragment gets
     * app.mine.adapter.RechargeProductAdapter, a different class with the same simple name.
     */
    public final RechargeDialog injectRechargeDialog(RechargeDialog instance) {
      com.valsafen.pay.dialog.RechargeDialogMembersInjector.injectRechargeAdapter(instance, new recharge.adapter.RechargeProductAdapter());
      return instance;
    }

    @Override
    public void inject(UserDataFragment fragment) {}

    @Override
    public void inject(ChatRoomKickOutDialog dialog) {}

    @Override
    public void inject(PartyRoomSeatDialogFragment fragment) {}

    /**
     * Uses app.mine.adapter.RechargeProductAdapter, not the recharge.adapter class given to
     * RechargeDialog.
     */
    public final RechargeFragment injectRechargeFragment(RechargeFragment instance) {
      com.valsafen.mine.view.fragment.RechargeFragmentMembersInjector.injectField(instance, new app.mine.adapter.RechargeProductAdapter());
      return instance;
    }

    @Override
    public void injectPkFragment(PkFragment fragment) {}

    @Override
    public void inject(WebViewDialogFragment fragment) {}

    @Override
    public void injectAnchorAuthNotPassedFragment(AnchorAuthNotPassedFragment fragment) {}

    /**
     * Sets a new LiveRoomAdapter2 through SearchResultFragment_MembersInjector. It is reached from
     * injectSearchResultFragment.
     */
    public final SearchResultFragment injectSearchResultFragment2(SearchResultFragment instance) {
      com.valsafen.main.view.search.SearchResultFragment_MembersInjector.injectAdapter(instance, new com.valsafen.main.adapter.LiveRoomAdapter2());
      return instance;
    }

    @Override
    public void injectStoryDetailFragment(StoryDetailFragment fragment) {}

    @Override
    public void inject(MicInviteDialogFragment fragment) {}

    @Override
    public void inject(P2PChatFragment fragment) {}

    public final StickerFragment injectStickerFragment(StickerFragment instance) {
      // StickerFragment and MakeupFragment both take StickerAdapter, each as its own new
      // instance, so their item state is not shared.
      com.lib.live.view.StickerFragmentMembersInjector.injectFragmentField(instance, new app.adapter2.StickerAdapter());
      return instance;
    }

    @Override
    public void injectFansClubDialog(FansClubDialogFragment fragment) {}

    @Override
    public void injectListened(SongStationListenedFragment fragment) {}

    @Override
    public void injectRecentlyPlayed(SongStationRecentlyPlayedFragment fragment) {}

    /**
     * Sets a new BadgeAdapter. It is reached from inject(UserBadgeFragment).
     */
    public final UserBadgeFragment injectUserBadgeFragment(UserBadgeFragment instance) {
      com.valsafen.mine.view.fragment.UserBadgeFragmentMembersInjector.injectField(instance, new app.mine.adapter.BadgeAdapter());
      return instance;
    }

    @Override
    public void injectLiveContributeRankChild(LiveContributeRankChildFragment fragment) {}

    @Override
    public void injectFamilyMemberFragment(FamilyMemberFragment fragment) {}

    @Override
    public void inject(ManagerDialogFragment fragment) {
      // Delegates to injectManagerDialogFragment, which passes in a new LiveManagerAdapter.
      injectManagerDialogFragment(fragment);
    }

    /**
     * Assigns the field directly instead of going through a members injector, so userGameAdapter
     * must stay visible to code in this package.
     */
    public final UserGameFragment injectUserGameFragment(UserGameFragment instance) {
      instance.userGameAdapter = new UserGameAdapter();
      return instance;
    }

    @Override
    public void injectPropBuyDialog(PropBuyDialog dialog) {}

    @Override
    public void injectVoteDialog(DynamicVoteDialog dialog) {}

    @Override
    public void injectDelAccountDialog(DelAccountDialog dialog) {}

    /**
     * Sets a new UserGiftAdapter. It is reached from inject(UserGiftFragment).
     */
    public final UserGiftFragment injectUserGiftFragment(UserGiftFragment instance) {
      com.valsafen.mine.view.fragment.UserGiftFragmentMembersInjector.injectField(instance, new app.mine.adapter.UserGiftAdapter());
      return instance;
    }

    @Override
    public void inject(BackpackExpireFragment fragment) {
      // Delegates to injectBackpackExpireFragment, which sets a new BackpackExpireAdapter.
      injectBackpackExpireFragment(fragment);
    }

    @Override
    public void injectGiftDisplayChallengeDialog(GiftDisplayChallengeDialog dialog) {}

    @Override
    public void inject(AnchorPreviewFragment fragment) {}

    /**
     * Sets a new UserRelationAdapter2. UserRelationFragment gets UserRelationFollowAdapter
     * instead.
     */
    public final UserRelationDialogFragment injectUserRelationDialogFragment2(UserRelationDialogFragment instance) {
      com.valsafen.mine.view.fragment.UserRelationDialogFragmentMembersInjector.injectField(instance, new app.mine.adapter.UserRelationAdapter2());
      return instance;
    }

    @Override
    public void inject(AnchorCategoryFragment fragment) {}

    @Override
    public void inject(ChatRoomBackgroundDialogFragment fragment) {}

    @Override
    public void inject(PropMallFragment fragment) {
      injectPropMallFragment(fragment);
    }

    /**
     * Sets a new UserRelationFollowAdapter. It is reached from injectUserRelationFragment.
     */
    public final UserRelationFragment injectUserRelationFragment2(UserRelationFragment instance) {
      com.valsafen.mine.view.fragment.UserRelationFragmentMembersInjector.injectField(instance, new app.mine.adapter.UserRelationFollowAdapter());
      return instance;
    }

    @Override
    public void injectGiftDisplaySingleGiftDialog(GiftDisplaySingleGiftDialog dialog) {}

    @Override
    public void injectSearchFragment(SearchFragment fragment) {}

    @Override
    public void injectGiftDisplayChallengeRecordDialog(GiftDisplayChallengeRecordDialog dialog) {}

    /**
     * Writes the mAdapter field directly, as injectUserGameFragment does, so that field must stay
     * visible to this package.
     */
    public final VIPEmojiFragment injectVIPEmojiFragment2(VIPEmojiFragment instance) {
      instance.mAdapter = new emoji.VipEmojiAdapter();
      return instance;
    }

    @Override
    public void injectGiftDisplayChallengeSuccessDialog(GiftDisplayChallengeSuccessDialog dialog) {}

    @Override
    public void inject(SetupVoteDialog dialog) {}

    @Override
    public void inject(AnchorIDCardFragment fragment) {}

    /**
     * Sets a new VisitorAdapter. It is reached from inject(VisitorsFragment).
     */
    public final VisitorsFragment injectVisitorsFragment(VisitorsFragment instance) {
      com.valsafen.mine.view.fragment.VisitorsFragmentMembersInjector.injectField(instance, new app.mine.adapter.VisitorAdapter());
      return instance;
    }

    @Override
    public void inject(LianmaiSettingDialogFragment fragment) {}

    @Override
    public void inject(PKInviteDialogFragment fragment) {}

    @Override
    public void inject(FamilyShareDialog dialog) {}

    /**
     * Sets a new UserWalletHistoryAdapter. It is reached from inject(WalletHistoryListFragment).
     */
    public final WalletHistoryListFragment injectWalletHistoryListFragment(WalletHistoryListFragment instance) {
      com.valsafen.mine.view.fragment.WalletHistoryListFragmentMembersInjector.injectField(instance, new app.mine.adapter.UserWalletHistoryAdapter());
      return instance;
    }

    @Override
    public void inject(RedPacketSelectUserDialogFragment fragment) {}

    @Override
    public void inject(ReportLiveRoomDialogFragment fragment) {}

    @Override
    public void injectSelectPublishDateDialogFragment(SelectPublishDateDialogFragment fragment) {}

    @Override
    public void inject(RoomInfoFragment fragment) {}

    @Override
    public void injectOnlineUserFragment(OnlineUserFragment fragment) {}

    @Override
    public void inject(FollowHostRoomFragment fragment) {}

    @Override
    public void inject(PKSupportersRankDialogFragment fragment) {}

    @Override
    public void inject(VIPGoHotDialogFragment fragment) {}

    @Override
    public void inject(InviteFollowHostDialogFragment fragment) {}

    @Override
    public void inject(RecommendAnchorDialogFragment fragment) {}

    @Override
    public void inject(BackpackFragment fragment) {
      // Delegates to injectBackpackFragment, which sets a new BackpackAdapter.
      injectBackpackFragment(fragment);
    }

    @Override
    public void inject(PartyItemSManagerOperationDialogFragment fragment) {}

    @Override
    public void inject(ChatRoomGameDialogFragment fragment) {}

    @Override
    public void injectReportDialog(DynamicReportDialog dialog) {}

    @Override
    public void injectSticker(StickerFragment fragment) {
      // injectSticker is the interface entry point, and injectStickerFragment does the work.
      injectStickerFragment(fragment);
    }

    @Override
    public void injectFamilyMemberListFragment(FamilyMemberListFragment fragment) {}

    @Override
    public void inject(PartyItemOperationDialogFragment fragment) {}

    @Override
    public void injectDynamicVideoFragment(DynamicVideoFragment fragment) {}

    @Override
    public void injectPropBuyAndGiveDialog(PropBuyAndGiveDialog dialog) {}

    @Override
    public void inject(PKIngDialogFragment fragment) {}

    @Override
    public void inject(KickOffDialog dialog) {}

    @Override
    public void inject(RedPacketDialogFragment fragment) {}

    @Override
    public void injectLiveContributeDialog(LiveContributeDialogFragment fragment) {}

    @Override
    public void inject(PersonalInfoDialogFragment fragment) {}

    @Override
    public void injectCallFeeInfoDialogFragment(CallFeeInfoDialogFragment fragment) {}

    @Override
    public void injectDiscoverFragment(DiscoverFragment fragment) {}

    @Override
    public void inject(PKDetailRankDialogFragment fragment) {}

    @Override
    public void inject(UserBadgeFragment fragment) {
      // Delegates to injectUserBadgeFragment. Its return value is dropped.
      injectUserBadgeFragment(fragment);
    }

    @Override
    public void inject(RechargeErrorDialog dialog) {}

    @Override
    public void injectSingleRankingListFragment(SingleRankingListFragment fragment) {}

    @Override
    public void inject(BannedUserOrRoomDialogFragment fragment) {}

    @Override
    public void injectPropGiveDialog(PropGiveDialog dialog) {}

    @Override
    public void inject(VisitorsFragment fragment) {
      // Delegates to injectVisitorsFragment. Its return value is dropped.
      injectVisitorsFragment(fragment);
    }

    @Override
    public void injectFriendsPk(FriendsPkFragment fragment) {}

    @Override
    public void inject(OnlineAudienceDialogFragment fragment) {}

    @Override
    public void injectRoomFragment(RoomFragment fragment) {}

    @Override
    public void inject(PersonalCardMoreDialogFragment fragment) {}

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call makes a new builder. The ViewWithFragmentCImpl it builds keeps this fragment
      // component and all its ancestors.
      return new ViewWithFragmentCBuilder(singletonImpl, activityRetainedImpl, activityCImpl, fragmentCImpl, null);
    }

    @Override
    public void inject(AnchorIdentityFragment fragment) {}

    @Override
    public void inject(NewbieBonusDialogFragment fragment) {}

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Forwards to the parent activity, so a fragment's ViewModels come from a ViewModelCBuilder
      // tied to the same root and retained component as its activity's. A new factory, key set and
      // builder are still made on each call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectVIPEmojiFragment(VIPEmojiFragment fragment) {
      // Delegates to injectVIPEmojiFragment2, which writes a new VipEmojiAdapter into mAdapter.
      injectVIPEmojiFragment2(fragment);
    }

    @Override
    public void inject(MicListDialogFragment fragment) {}

    @Override
    public void injectAnchorAuthIngFragment(AnchorAuthIngFragment fragment) {}

    /**
     * An empty hook, so MineFragment receives no members here.
     */
    @Override
    public void onMineFragmentReady(MineFragment fragment) {}

    @Override
    public void inject(BirthdayGiftDialogFragment fragment) {}

    @Override
    public void injectUserMoreDialog(UserMoreDialog dialog) {}

    @Override
    public void inject(ActivityAnnounceFragment fragment) {}

    @Override
    public void inject(UnlockMicDialogFragment fragment) {}

    @Override
    public void injectReportUserDialog(ReportUserDialog dialog) {}

    @Override
    public void injectLiveContributeVIP(LiveContributeVIPFragment fragment) {}

    @Override
    public void inject(GiftWallDialogFragment fragment) {}

    @Override
    public void inject(SpecialSeatsDialogFragment fragment) {}

    @Override
    public void injectSinglePkList(SinglePkListFragment fragment) {}

    @Override
    public void injectPropGiveUserDialog(PropGiveUserDialog dialog) {}

    @Override
    public void inject(CallInviteDialogFragment fragment) {}

    @Override
    public void inject(AnchorTaskFragment fragment) {}

    @Override
    public void inject(CallTabFragment fragment) {
      // Delegates to injectCallTabFragment, which sets two new adapters.
      injectCallTabFragment(fragment);
    }

    @Override
    public void inject(RocketDialogFragment fragment) {}

    @Override
    public void inject(AnchorCameraFragment fragment) {}

    @Override
    public void injectSearchResultFragment(SearchResultFragment fragment) {
      // Delegates to injectSearchResultFragment2.
      injectSearchResultFragment2(fragment);
    }

    @Override
    public void injectCPApplyDialog(CPApplyDialog dialog) {}

    @Override
    public void inject(GeneralSettingsFragment fragment) {}

    @Override
    public void inject(PartyTabFragment fragment) {}

    @Override
    public void inject(WishGiftDialogFragment fragment) {}

    @Override
    public void inject(RedPacketCreateDialogFragment fragment) {}

    @Override
    public void injectMakeupFragment(MakeupFragment fragment) {
      // Delegates to injectMakeupFragment2, which gives this fragment its own StickerAdapter.
      injectMakeupFragment2(fragment);
    }

    @Override
    public void injectSeatApply(SeatApplyFragment fragment) {}

    @Override
    public void inject(RoomTextDialogFragment fragment) {}

    @Override
    public void inject(DynamicShareDialog dialog) {}

    @Override
    public void inject(ChatRoomInfoDialog dialog) {}

    @Override
    public void inject(LiveRoomFragment fragment) {}

    @Override
    public void injectGiftDialog(DynamicGiftDialog dialog) {}

    @Override
    public void inject(UserGameFragment fragment) {
      // Delegates to injectUserGameFragment, which assigns the adapter field directly.
      injectUserGameFragment(fragment);
    }

    @Override
    public void injectPlayListTab(SongStationPlayListTabFragment fragment) {}

    @Override
    public void injectGiftDisplayDialog(GiftDisplayDialog dialog) {}

    @Override
    public void inject(WalletHistoryListFragment fragment) {
      // Delegates to injectWalletHistoryListFragment.
      injectWalletHistoryListFragment(fragment);
    }

    @Override
    public void inject(UserGiftFragment fragment) {
      // Delegates to injectUserGiftFragment.
      injectUserGiftFragment(fragment);
    }

    @Override
    public void inject(P2PChatListFragment fragment) {}

    @Override
    public void inject(RedPacketRecordFragment fragment) {}

    @Override
    public void inject(ShareDialogFragment fragment) {}

    @Override
    public void injectRankingItemFragment(RankingItemFragment fragment) {}

    @Override
    public void injectAnchorAuthPassedFragment(AnchorAuthPassedFragment fragment) {}

    @Override
    public void injectUserRelationFragment(UserRelationFragment fragment) {
      // Delegates to injectUserRelationFragment2.
      injectUserRelationFragment2(fragment);
    }

    @Override
    public void injectLiveContributeRank(LiveContributeRankFragment fragment) {}

    @Override
    public void inject(PartyFollowFragment fragment) {}

    @Override
    public void injectLeaveAgencyDialog(LeaveAgencyDialog dialog) {}

    @Override
    public void inject(ChangeThemeDialogFragment fragment) {}

    @Override
    public void injectNewBeautyDialog(NewBeautyDialogFragment fragment) {}

    @Override
    public void injectGameCenterFragment(GameCenterFragment fragment) {}

    @Override
    public void inject(WallpaperDialogFragment fragment) {}

    @Override
    public void inject(CallSecondConfirmDialog dialog) {}

    @Override
    public void inject(NewMorePanelDialogFragment fragment) {}

    @Override
    public void inject(GiftWallDetailDialogFragment fragment) {}

    @Override
    public void inject(ShareContactFragment fragment) {}

    @Override
    public void inject(ExitDialogFragment fragment) {}

    @Override
    public void inject(ChatRoomRenameDialog dialog) {}

    @Override
    public void injectFansClubEditDialog(FansClubEditDialogFragment fragment) {}

    @Override
    public void inject(SigninDialogFragment fragment) {}

    @Override
    public void inject(MysteriousManDialogFragment fragment) {}

    @Override
    public void inject(SeatApplyDialogFragment fragment) {}

    @Override
    public void injectPropNotBuyDialog(PropNotBuyDialog dialog) {}

    @Override
    public void injectCountryFragment(CountryFragment fragment) {}

    @Override
    public void inject(PkInvitePanelDialogFragment fragment) {}

    @Override
    public void inject(ReportUserDialogFragment fragment) {}

    @Override
    public void inject(WalletGoldFragment fragment) {}

    @Override
    public void inject(RedPacketRuleDialogFragment fragment) {}

    @Override
    public void injectOrderList(SongStationOrderListFragment fragment) {}

    @Override
    public void injectRandomPk(RandomPkFragment fragment) {}

    @Override
    public void injectCallPriceSelectDialog(CallPriceSelectDialogFragment fragment) {}

    @Override
    public void injectLiveHistoryFragment(LiveHistoryFragment fragment) {
      // Delegates to injectLiveHistoryFragment2, which sets a new AnchorLiveHistoryAdapter.
      injectLiveHistoryFragment2(fragment);
    }

    @Override
    public void inject(GiftDialogFragment fragment) {}

    @Override
    public void injectChatDialogFragment(ChatDialogFragment fragment) {}

    @Override
    public void injectVisitorsStealthDialog(VisitorsStealthDialog dialog) {}

    @Override
    public void injectFamilyLiveFragment(FamilyLiveFragment fragment) {}

    @Override
    public void inject(GeneralSettingsDialogFragment fragment) {}

    @Override
    public void injectVideoDetailDialog(DynamicVideoDetailDialog dialog) {}

    @Override
    public void injectUserWant(SongStationUserWantFragment fragment) {}

    @Override
    public void inject(ApplyMicDialogFragment fragment) {}

    /**
     * Sets a new BackpackExpireAdapter. BackpackFragment gets BackpackAdapter instead.
     */
    public final BackpackExpireFragment injectBackpackExpireFragment(BackpackExpireFragment instance) {
      com.valsafen.mine.view.fragment.BackpackExpireFragmentMembersInjector.injectField(instance, new app.mine.adapter.BackpackExpireAdapter());
      return instance;
    }

    @Override
    public void inject(RechargeFragment fragment) {
      // Delegates to injectRechargeFragment.
      injectRechargeFragment(fragment);
    }

    @Override
    public void injectPkHistory(PKHistoryFragment fragment) {}

    @Override
    public void injectLivePreviewDialog(LivePreviewDialog dialog) {}

    /**
     * Sets a new BackpackAdapter through BackpackFragmentMembersInjector.injectField.
     */
    public final BackpackFragment injectBackpackFragment(BackpackFragment instance) {
      com.valsafen.mine.view.fragment.BackpackFragmentMembersInjector.injectField(instance, new app.mine.adapter.BackpackAdapter());
      return instance;
    }

    @Override
    public void injectPopularFragment(PopularFragment fragment) {}

    @Override
    public void inject(HostManageToolDialogFragment fragment) {}

    @Override
    public void inject(WalletDiamondFragment fragment) {}

    /**
     * Sets a new CallUserItemAdapter and a new CallHotCountryAdapter, both from app.party.room, on
     * each injection.
     */
    public final CallTabFragment injectCallTabFragment(CallTabFragment instance) {
      com.ixsafen.call.CallTabFragmentMembersInjector.injectCallUserAdapter(instance, new app.party.room.CallUserItemAdapter());
      com.ixsafen.call.CallTabFragmentMembersInjector.injectCountryAdapter(instance, new app.party.room.CallHotCountryAdapter());
      return instance;
    }

    @Override
    public void inject(FriendFragment fragment) {
      // Delegates to injectFriendFragment.
      injectFriendFragment(fragment);
    }

    @Override
    public void injectPlayList(SongStationPlayListFragment fragment) {}

    @Override
    public void inject(RechargeDialog dialog) {
      // Delegates to injectRechargeDialog, which uses the recharge.adapter RechargeProductAdapter.
      injectRechargeDialog(dialog);
    }

    /**
     * Passes a new FriendAdapter to a method named injectListener. The injector decides which
     * field receives it.
     */
    public final FriendFragment injectFriendFragment(FriendFragment instance) {
      com.valsafen.message.view.FriendFragmentMembersInjector.injectListener(instance, new app.adapter.FriendAdapter());
      return instance;
    }

    @Override
    public void inject(PartyDiscoverFragment fragment) {}

    @Override
    public void injectRankingFamilyItemFragment(RankingFamilyItemFragment fragment) {}

    @Override
    public void injectUserRelationDialogFragment(UserRelationDialogFragment fragment) {
      // Delegates to injectUserRelationDialogFragment2.
      injectUserRelationDialogFragment2(fragment);
    }

    /**
     * Uses the same adapter class as injectAnchorLiveHistoryActivity2, but each injection gets a
     * separate object.
     */
    public final LiveHistoryFragment injectLiveHistoryFragment2(LiveHistoryFragment instance) {
      com.valsafen.mine.view.fragment.LiveHistoryFragmentMembersInjector.injectField(instance, new app.mine.adapter.AnchorLiveHistoryAdapter());
      return instance;
    }

    @Override
    public void injectStoryDetailInfoFragment(StoryDetailInfoFragment fragment) {}

    @Override
    public void inject(ChatRoomUserListDialog dialog) {}

    @Override
    public void inject(PartyCountryFragment fragment) {}

    public final MakeupFragment injectMakeupFragment2(MakeupFragment instance) {
      // A separate StickerAdapter from the one given to StickerFragment.
      com.lib.live.view.MakeupFragmentInjector.injectAdapter(instance, new app.adapter2.StickerAdapter());
      return instance;
    }

    @Override
    public void inject(InviteGoMicDialogFragment fragment) {}

    @Override
    public void injectGameItemFragment(GameItemFragment fragment) {}

    @Override
    public void injectDynamicListFragment(DynamicListFragment fragment) {}

    /**
     * Calls the members injector's inject method with a new LiveManagerAdapter. It is reached from
     * inject(ManagerDialogFragment).
     */
    public final ManagerDialogFragment injectManagerDialogFragment(ManagerDialogFragment instance) {
      com.valsafen.liveroom.dialog.ManagerDialogFragmentMembersInjector.inject(instance, new app.liveroom.adapter.LiveManagerAdapter());
      return instance;
    }

    /**
     * Keeps the three ancestors. FragmentCBuilder has already rejected a null fragment before this
     * runs.
     */
    public FragmentCImpl(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ViewWithFragmentC Implementation">
  public static final class ViewWithFragmentCImpl implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * A self reference kept like those in the other components. No builder is created from this
     * level.
     */
    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    /**
     * The marker overload used by ViewWithFragmentCBuilder.build(). The view argument goes to the
     * five-argument constructor.
     */
    public ViewWithFragmentCImpl(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View viewParam, EmptyHolderB marker) {
      this(singletonImpl, activityRetainedImpl, activityCImpl, fragmentCImpl, viewParam);
    }

    /**
     * Holds four ancestors and no bindings of its own. Unlike the other components, it implements
     * the Hilt interfaces directly instead of extending a base class.
     */
    public ViewWithFragmentCImpl(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ViewModelC Builder">
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    /**
     * A required seed, set through savedStateHandle(...). build() fails while it is still null.
     */
    public SavedStateHandle handle;

    /**
     * The second required seed, set through viewModelLifecycle(...). It is checked after the
     * handle in build().
     */
    public ViewModelLifecycle lifecycle;

    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    /**
     * The marker overload used by getHiltInternalFactoryFactory() through the null argument. It
     * forwards both parents.
     */
    public ViewModelCBuilder(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        EmptyHolderB marker) {
      this(singletonImpl, activityRetainedImpl);
    }

    @Override
    public AppServiceBase build() {
      // The handle is checked before the lifecycle, so a builder missing both seeds reports
      // SavedStateHandle in its IllegalStateException.
      Preconditions.checkBuilderRequirement(handle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(lifecycle, ViewModelLifecycle.class);
      // Each build() makes a new ViewModelCImpl with 73 new providers, using the seeds set most
      // recently. A builder reused after build() keeps its old seeds until they are set again.
      return new ViewModelCImpl(singletonImpl, activityRetainedImpl, handle, lifecycle, null);
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      // Null is rejected here with a NullPointerException, before build() is ever reached. Returns
      // this for chaining.
      this.handle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Same null rule as savedStateHandle(...). The setters can be called in either order, as
      // long as both come before build().
      this.lifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Stores only the parents. The seeds arrive later through the two setters.
     */
    public ViewModelCBuilder(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedImpl = activityRetainedImpl;
    }
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ViewC Builder">
  public static final class ViewCBuilder implements ViewComponentBuilder {
    /**
     * A required seed that stays null until view(...) is called. build() checks it.
     */
    public View view;

    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * The marker overload used by ActivityCImpl.viewComponentBuilder().
     */
    public ViewCBuilder(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, EmptyHolderB marker) {
      this(singletonImpl, activityRetainedImpl, activityCImpl);
    }

    @Override
    public AppLifecycleBase build() {
      // Throws an IllegalStateException naming View if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      // Each build makes a new ViewCImpl parented to the activity component that created this
      // builder.
      return new ViewCImpl(singletonImpl, activityRetainedImpl, activityCImpl, view, null);
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null at once. Returns this for chaining.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public ViewCBuilder(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ViewWithFragmentC Builder">
  public static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    /**
     * A required seed that stays null until view(...) is called. build() checks it.
     */
    public View view;

    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    /**
     * The marker overload used by FragmentCImpl.viewWithFragmentComponentBuilder().
     */
    public ViewWithFragmentCBuilder(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, EmptyHolderB marker) {
      this(singletonImpl, activityRetainedImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public ViewWithFragmentComponent build() {
      // Throws an IllegalStateException naming View if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      // Each build makes a new component that keeps the fragment component and its three
      // ancestors.
      return new ViewWithFragmentCImpl(singletonImpl, activityRetainedImpl, activityCImpl, fragmentCImpl, view, null);
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null at once. Returns this for chaining.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public ViewWithFragmentCBuilder(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="FragmentC Builder">
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    /**
     * A required seed that stays null until fragment(...) is called. build() checks it.
     */
    public Fragment fragment;

    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * The marker overload used by ActivityCImpl.fragmentComponentBuilder().
     */
    public FragmentCBuilder(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, EmptyHolderB marker) {
      this(singletonImpl, activityRetainedImpl, activityCImpl);
    }

    @Override
    public MainComponentBase build() {
      // Throws an IllegalStateException naming Fragment if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Each build makes a new FragmentCImpl, so two fragments of one activity get separate
      // components that share the same activity parent.
      return new FragmentCImpl(singletonImpl, activityRetainedImpl, activityCImpl, fragment, null);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null at once. Returns this for chaining.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    public FragmentCBuilder(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ActivityC Builder">
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    /**
     * A required seed that stays null until activity(...) is called. build() checks it.
     */
    public Activity activity;

    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    /**
     * The marker overload used by ActivityRetainedImpl.activityComponentBuilder().
     */
    public ActivityCBuilder(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        EmptyHolderB marker) {
      this(singletonImpl, activityRetainedImpl);
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null at once with a NullPointerException. Returns this for chaining.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseActivityComponent build() {
      // Throws an IllegalStateException naming Activity if activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Each build makes a new ActivityCImpl sharing this builder's root and retained component.
      return new ActivityCImpl(singletonImpl, activityRetainedImpl, activity, null);
    }

    public ActivityCBuilder(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedImpl = activityRetainedImpl;
    }
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ActivityRetainedC Builder">
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    /**
     * A required seed that stays null until savedStateHandleHolder(...) is called. It is handed to
     * ActivityRetainedImpl's initialize().
     */
    public SavedStateHandleHolder manager;

    public final SingletonImpl singletonImpl;

    /**
     * The marker overload used by SingletonImpl.retainedComponentBuilder().
     */
    public ActivityRetainedCBuilder(SingletonImpl singletonImpl, EmptyHolderB marker) {
      this(singletonImpl);
    }

    @Override
    public ActivityRetainedComponentBase build() {
      // savedStateHandleHolder(...) must be called before build(); an unset value fails here.
      Preconditions.checkBuilderRequirement(manager, SavedStateHandleHolder.class);
      // Each build makes a new ActivityRetainedImpl with its own memoized lifecycle provider. Two
      // builds therefore never share a lifecycle object.
      return new ActivityRetainedImpl(singletonImpl, manager, null);
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null with a NullPointerException. Returns this, so build() can follow in one
      // chain.
      this.manager = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Stores only the root. The holder arrives through the setter.
     */
    public ActivityRetainedCBuilder(SingletonImpl singletonImpl) {
      this.singletonImpl = singletonImpl;
    }
  }

  // </editor-fold>
}
