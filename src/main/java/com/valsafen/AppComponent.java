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
import com.valsafen.network.core.NetworkModule_ProvideCallServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideChatRoomServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideDynamicServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideGameServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideGiftServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideLiveRoomServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideLoginServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideMainServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideMessageServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideMineServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideNetworkManagerFactory;
import com.valsafen.network.core.NetworkModule_ProvidePartyServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvidePayServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvidePushServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideRetrofitFactory;
import com.valsafen.network.core.NetworkModule_ProvideShareServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideSystemServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideTrackServiceFactory;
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

import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;

import adapters.UserBadgeAdapter;
import app.mine.adapter.UserGameAdapter;
import adapters.RechargeAdapter;

/**
 * Holder for the component tree. SingletonImpl sits at the top; ActivityRetainedImpl,
 * ActivityCImpl and FragmentCImpl come below it, plus the two view components. ViewModelCImpl is
 * built from an activity's ViewModelCBuilder. Each child keeps final references to all of its
 * ancestors, so it can reach any binding above it without walking a chain.
 */
public abstract class AppComponent {
  /**
   * The returned builder has no module yet; build() fails until applicationContextModule(...) has
   * been given one.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  // <editor-fold defaultstate="collapsed" desc="Singleton Builder">
  public static final class Builder {
    public appmodules.ApplicationContextModule applicationContextModule;

    // The marker parameter only selects this constructor; it is always null.
    public Builder(ComponentMarker marker) {
      this();
    }

    public Builder applicationContextModule(appmodules.ApplicationContextModule module) {
      // The module is checked when it is passed in, so a null argument is reported at this call
      // rather than later at build().
      applicationContextModule = (appmodules.ApplicationContextModule) injection.Checks.checkNotNull(module);
      return this;
    }

    public ApplicationComponent build() {
      // Fails when applicationContextModule(...) was never called; no default module is created.
      injection.Checks.checkBuilderRequirement(applicationContextModule, appmodules.ApplicationContextModule.class);
      // The trailing null is the marker argument that selects the forwarding constructor.
      return new SingletonImpl(applicationContextModule, null);
    }

    public Builder() {}
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Singleton Implementation">
  public static final class SingletonImpl extends ApplicationComponent {
    public injection.Provider networkManagerProvider;

    /**
     * Field initializers run before any constructor body, so this self-reference is already set
     * when initialize() passes it to NetworkManagerProvider. A provider built with it never sees a
     * null root.
     */
    public final SingletonImpl singletonImpl = this;

    public final appmodules.ApplicationContextModule applicationContextModule;

    /**
     * Marker overload; it forwards to the one-argument constructor, which makes all assignments.
     */
    public SingletonImpl(appmodules.ApplicationContextModule applicationContextModuleParam, ComponentMarker marker) {
      this(applicationContextModuleParam);
    }

    public static appmodules.ApplicationContextModule getApplicationContextModule(SingletonImpl singleton) {
      return singleton.applicationContextModule;
    }

    /**
     * Static accessors let nested components reach services through a root reference they already
     * hold. Each call produces a new service via retrofit().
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

    public final void initialize(appmodules.ApplicationContextModule applicationContextModuleParam) {
      // NetworkManager is the only dependency at this level that goes through a wrapped provider.
      // Every service, Retrofit and repository below is rebuilt on each call.
      // NetworkManagerProvider is created with id 0, the only id its get() accepts.
      networkManagerProvider = injection.ScopedProvider.wrap(new NetworkManagerProvider(singletonImpl, 0));
    }

    /**
     * Sets the worker factory first, then the NetworkManager. Each call builds a new
     * HiltWorkerFactory, while the NetworkManager comes from the one provider held by this root.
     */
    public final MCApplication injectMCApplication(MCApplication application) {
      MCApplicationInjector.injectWorkerFactory(application, hiltWorkerFactory());
      MCApplicationInjector.injectNetworkManager(application, (NetworkManager) networkManagerProvider.get());
      return application;
    }

    /**
     * Service methods store nothing; each one passes a fresh retrofit() result to its
     * NetworkModule factory.
     */
    public final LiveRoomService liveRoomService() {
      return NetworkModule_ProvideLiveRoomServiceFactory.provideLiveRoomService(retrofit());
    }

    public final LoginService loginService() {
      return NetworkModule_ProvideLoginServiceFactory.provideLoginService(retrofit());
    }

    public final MainService mainService() {
      return NetworkModule_ProvideMainServiceFactory.provideMainService(retrofit());
    }

    public final MessageService messageService() {
      return NetworkModule_ProvideMessageServiceFactory.provideMessageService(retrofit());
    }

    public final MineService mineService() {
      return NetworkModule_ProvideMineServiceFactory.provideMineService(retrofit());
    }

    public final PartyService partyService() {
      return NetworkModule_ProvidePartyServiceFactory.providePartyService(retrofit());
    }

    public final PayService payService() {
      return NetworkModule_ProvidePayServiceFactory.providePayService(retrofit());
    }

    public final PushService pushService() {
      return NetworkModule_ProvidePushServiceFactory.providePushService(retrofit());
    }

    /**
     * No Retrofit is kept. Every service method calls this again, so each service comes from a
     * fresh provideRetrofit call on the same NetworkManager. For example, LiveRoomViewModel (case
     * 31) takes three repositories and so causes three provideRetrofit calls for one ViewModel.
     */
    public final Retrofit retrofit() {
      return NetworkModule_ProvideRetrofitFactory.provideRetrofit((NetworkManager) networkManagerProvider.get());
    }

    public final ShareService shareService() {
      return NetworkModule_ProvideShareServiceFactory.provideShareService(retrofit());
    }

    public final SystemService systemService() {
      return NetworkModule_ProvideSystemServiceFactory.provideSystemService(retrofit());
    }

    public final TrackService trackService() {
      return NetworkModule_ProvideTrackServiceFactory.provideTrackService(retrofit());
    }

    @Override
    public void injectIntoMCApplication(MCApplication application) {
      injectMCApplication(application);
    }

    @Override
    public TrackRepository trackRepository() {
      // A new repository with a new TrackService on every call; a caller that needs one instance
      // has to keep it.
      return new TrackRepository(trackService());
    }

    @Override
    public Set flags() {
      // No flags are contributed; callers always get an empty, unmodifiable set.
      return ImmutableSet.of();
    }

    @Override
    public PayRepository payRepository() {
      // A new repository with a new PayService on every call. RechargeViewModel (case 49) gets its
      // own through this method.
      return new PayRepository(payService());
    }

    @Override
    public com.valsafen.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder on every call; each retained component built from it holds this root.
      return new ActivityRetainedCBuilder(singletonImpl, null);
    }

    public final CallService callService() {
      return NetworkModule_ProvideCallServiceFactory.provideCallService(retrofit());
    }

    public final ChatRoomService chatRoomService() {
      return NetworkModule_ProvideChatRoomServiceFactory.provideChatRoomService(retrofit());
    }

    public final DynamicService dynamicService() {
      return NetworkModule_ProvideDynamicServiceFactory.provideDynamicService(retrofit());
    }

    public final GameService gameService() {
      return NetworkModule_ProvideGameServiceFactory.provideGameService(retrofit());
    }

    public final GiftService giftService() {
      return NetworkModule_ProvideGiftServiceFactory.provideGiftService(retrofit());
    }

    public final HiltWorkerFactory hiltWorkerFactory() {
      // The map of worker factories is empty, so this HiltWorkerFactory has no worker classes of
      // its own to create.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of());
    }

    /**
     * This is the constructor that does the work; the marker overload only forwards here.
     * applicationContextModule must be assigned before initialize(). NetworkManagerProvider.get()
     * reads the module back through getApplicationContextModule, and a final field cannot be
     * filled in later.
     */
    public SingletonImpl(appmodules.ApplicationContextModule applicationContextModuleParam) {
      applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
    }

    /**
     * Provider for the NetworkManager; it builds its value only when get() is called, not when
     * initialize() runs.
     */
    public static final class NetworkManagerProvider implements injection.Provider {
      public final SingletonImpl singletonImpl;

      public final int id;

      public NetworkManagerProvider(SingletonImpl singletonImpl, int id) {
        this.singletonImpl = singletonImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Only id 0 is ever assigned, in initialize(). Any other id means the provider was wired
        // with a number this class does not know. It fails at once with AssertionError instead of
        // returning null.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // The NetworkManager is built from the application Context held by the module stored on
        // the root. No Activity is involved, and nothing runs until the first get().
        return NetworkModule_ProvideNetworkManagerFactory.provideNetworkManager(appmodules.ApplicationContextProvider.provideContext(SingletonImpl.getApplicationContextModule(singletonImpl)));
      }
    }
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ActivityRetainedC Implementation">
  public static final class ActivityRetainedImpl extends ActivityRetainedComponent {
    public injection.Provider componentManagerProvider;

    /**
     * Set by a field initializer before the constructor body, so initialize() already passes a
     * non-null activityRetainedImpl.
     */
    public final ActivityRetainedImpl activityRetainedImpl = this;

    public final SingletonImpl singletonImpl;

    public ActivityRetainedImpl(SingletonImpl singletonImpl, dagger.hilt.android.internal.managers.f fParam, ComponentMarker marker) {
      this(singletonImpl, fParam);
    }

    @Override
    public com.valsafen.ActivityComponentBuilder activityComponentBuilder() {
      // A new builder on every call; activity components built from it share this retained
      // component and its root.
      return new ActivityCBuilder(singletonImpl, activityRetainedImpl, null);
    }

    @Override
    public lifecycles.RetainedLifecycle retainedLifecycle() {
      // The cast is needed because the provider returns Object; the object comes from
      // componentManagerProvider, which answers only id 0.
      return (lifecycles.RetainedLifecycle) componentManagerProvider.get();
    }

    public final void initialize(dagger.hilt.android.internal.managers.f fParam) {
      // componentManagerProvider is created with id 0, the only id ComponentManagerProvider.get()
      // accepts. Nothing is built until retainedLifecycle() first asks for it.
      componentManagerProvider = injection.ScopedProvider.wrap(new ComponentManagerProvider(singletonImpl, activityRetainedImpl, 0));
    }

    /**
     * singletonImpl must be assigned before initialize(), which copies it into
     * ComponentManagerProvider's final field.
     */
    public ActivityRetainedImpl(SingletonImpl singletonImpl, dagger.hilt.android.internal.managers.f fParam) {
      this.singletonImpl = singletonImpl;
      initialize(fParam);
    }

    /**
     * Provider behind retainedLifecycle(); it keeps both parents but builds its value without
     * reading either.
     */
    public static final class ComponentManagerProvider implements injection.Provider {
      public final SingletonImpl singletonImpl;

      public final ActivityRetainedImpl activityRetainedImpl;

      public final int id;

      public ComponentManagerProvider(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
          int id) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Any id other than 0 means a wiring mistake and fails with AssertionError.
        if (id != 0) {
          throw new AssertionError(id);
        }
        return dagger.hilt.android.internal.managers.b_2.a();
      }
    }
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ViewModelC Implementation">
  public static final class ViewModelCImpl extends ViewModelComponent {
    public injection.Provider accountViewModelProvider;

    public injection.Provider anchorCameraViewModelProvider;

    public injection.Provider anchorCenterViewModelProvider;

    public injection.Provider anchorCertificationViewModelProvider;

    public injection.Provider anchorTaskViewModelProvider;

    public injection.Provider backpackViewModelProvider;

    public injection.Provider bindingViewModelProvider;

    public injection.Provider birthdayViewModelProvider;

    public injection.Provider blackViewModelProvider;

    public injection.Provider cPViewModelProvider;

    public injection.Provider cPViewModelProvider1;

    public injection.Provider cPViewModelProvider2;

    public injection.Provider callViewModelProvider;

    public injection.Provider chatRoomViewModelProvider;

    public injection.Provider createCallViewModelProvider;

    public injection.Provider dynamicViewModelProvider;

    public injection.Provider emojiViewModelProvider;

    public injection.Provider familyViewModelProvider;

    public injection.Provider familyViewModelProvider1;

    public injection.Provider fansClubViewModelProvider;

    public injection.Provider fansClubViewModelProvider1;

    public injection.Provider feedbackViewModelProvider;

    public injection.Provider friendViewModelProvider;

    public injection.Provider gameViewModelProvider;

    public injection.Provider giftDisplayViewModelProvider;

    public injection.Provider giftViewModelProvider;

    public injection.Provider giftWallViewModelProvider;

    public injection.Provider glideViewModelProvider;

    public injection.Provider liveCallViewModelProvider;

    public injection.Provider liveCommonViewModelProvider;

    public injection.Provider livePreviewViewModelProvider;

    public injection.Provider liveRoomViewModelProvider;

    public injection.Provider loginViewModelProvider;

    public injection.Provider mainViewModelProvider;

    public injection.Provider messageReportViewModelProvider;

    public injection.Provider newChatRoomViewModelProvider;

    public injection.Provider officialAnnouncementViewModelProvider;

    public injection.Provider p2PChatActivityViewModelProvider;

    public injection.Provider pKViewModelProvider;

    public injection.Provider partyLiveViewModelProvider;

    public injection.Provider partyViewModelProvider;

    public injection.Provider permissionViewModelProvider;

    public injection.Provider personalLabelRankViewModelProvider;

    public injection.Provider phoneVerifyCodeViewModelProvider;

    public injection.Provider privacySetViewModelProvider;

    public injection.Provider propBuyViewModelProvider;

    public injection.Provider propGiveViewModelProvider;

    public injection.Provider propMallViewModelProvider;

    public injection.Provider pushViewModelProvider;

    public injection.Provider rechargeViewModelProvider;

    public injection.Provider redPacketViewModelProvider;

    public injection.Provider reportViewModelProvider;

    public injection.Provider roomViewModelProvider;

    public injection.Provider searchViewModelProvider;

    public injection.Provider settingViewModelProvider;

    public injection.Provider shareViewModelProvider;

    public injection.Provider signViewModelProvider;

    public injection.Provider signViewModelProvider1;

    public injection.Provider songStationViewModelProvider;

    public injection.Provider storyViewModelProvider;

    public injection.Provider systemViewModelProvider;

    public injection.Provider teamPkViewModelProvider;

    public injection.Provider unionMsgViewModelProvider;

    public injection.Provider userBadgeViewModelProvider;

    public injection.Provider userDetailsViewModelProvider;

    public injection.Provider userGameViewModelProvider;

    public injection.Provider userGiftViewModelProvider;

    public injection.Provider userInfoEditViewModelProvider;

    public injection.Provider userRelationViewModelProvider;

    public injection.Provider userViewModelProvider;

    public injection.Provider visitorsViewModelProvider;

    public injection.Provider walletHistoryDetailViewModelProvider;

    public injection.Provider walletViewModelProvider;

    /**
     * Set by a field initializer before either constructor body runs, so initialize() already
     * passes a non-null viewModelCImpl to every SwitchingProvider.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    public ViewModelCImpl(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        SavedStateHandle savedStateHandleParam, lifecycles.ViewModelLifecycle lifecycleParam, ComponentMarker marker) {
      this(singletonImpl, activityRetainedImpl, savedStateHandleParam, lifecycleParam);
    }

    /**
     * Static accessors used by SwitchingProvider. Every call creates a new repository over a new
     * service, so two getter calls never return the same object.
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

    public final SongStationRepository songStationRepository() {
      // SongStationRepository is built on ChatRoomService; this component provides no separate
      // service for it.
      return new SongStationRepository(SingletonImpl.getChatRoomService(singletonImpl));
    }

    public final SystemRepository systemRepository() {
      return new SystemRepository(SingletonImpl.getSystemService(singletonImpl));
    }

    @Override
    public Map viewModelProviders() {
      // Keys are fully qualified class names. That keeps apart CPViewModel, which exists in three
      // packages, and FamilyViewModel, FansClubViewModel and SignViewModel, which exist in two
      // each. ImmutableMap.Builder.build() throws on a repeated key, so adding a class under a
      // name already present fails the first time this map is built. The 73 is only a sizing hint
      // and matches ids 0 to 72 in initialize(). Each call builds a new map around the same
      // provider objects.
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
    public Map assistedViewModels() {
      // Empty, so no ViewModel here is built through assisted injection; all of them come from
      // viewModelProviders().
      return ImmutableMap.of();
    }

    public final CallRepository callRepository() {
      return new CallRepository(SingletonImpl.getCallService(singletonImpl));
    }

    public final ChatRoomRepository chatRoomRepository() {
      return new ChatRoomRepository(SingletonImpl.getChatRoomService(singletonImpl));
    }

    public final DynamicRepository dynamicRepository() {
      return new DynamicRepository(SingletonImpl.getDynamicService(singletonImpl));
    }

    public final GameRepository gameRepository() {
      return new GameRepository(SingletonImpl.getGameService(singletonImpl));
    }

    public final GiftRepository giftRepository() {
      return new GiftRepository(SingletonImpl.getGiftService(singletonImpl));
    }

    public final void initialize(SavedStateHandle savedStateHandleParam, lifecycles.ViewModelLifecycle lifecycleParam) {
      // Each field gets its own SwitchingProvider. Its id must equal the case label for the same
      // class in SwitchingProvider.get(); the comments on the cases name the class. If only one
      // side is renumbered, the map key hands out a ViewModel of another type. None of these
      // providers is wrapped, so every get() builds a new ViewModel with new repositories.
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
      walletViewModelProvider = new SwitchingProvider(singletonImpl, activityRetainedImpl, viewModelCImpl, 72);
    }

    public final LiveRoomRepository liveRoomRepository() {
      return new LiveRoomRepository(SingletonImpl.getLiveRoomService(singletonImpl));
    }

    public final LoginRepository loginRepository() {
      return new LoginRepository(SingletonImpl.getLoginService(singletonImpl));
    }

    public final MainRepository mainRepository() {
      return new MainRepository(SingletonImpl.getMainService(singletonImpl));
    }

    public ViewModelCImpl(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        SavedStateHandle savedStateHandleParam, lifecycles.ViewModelLifecycle lifecycleParam) {
      // Both parent references must be assigned before initialize(). The providers copy them into
      // their own final fields when constructed, so calling initialize() first would leave them
      // null for the provider's lifetime.
      this.singletonImpl = singletonImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      initialize(savedStateHandleParam, lifecycleParam);
    }

    /**
     * One class serves all 73 ViewModel bindings; id selects which constructor runs. It keeps the
     * root so cases can reach root-only bindings such as payRepository() and the application
     * Context. It keeps viewModelCImpl for the repository getters.
     */
    public static final class SwitchingProvider implements injection.Provider {
      public final SingletonImpl singletonImpl;

      public final ActivityRetainedImpl activityRetainedImpl;

      public final ViewModelCImpl viewModelCImpl;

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
        // Each case builds a fresh instance and fresh repositories; nothing is cached between
        // calls. An id outside 0 to 72 reaches the default branch and throws AssertionError.
        switch (id) {
          case 0: // com.valsafen.mine.viewmodel.AccountViewModel
            return new AccountViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 1: // com.valsafen.mine.viewmodel.AnchorCameraViewModel
            // Receives the application Context from the root module instead of a repository.
            return new AnchorCameraViewModel(appmodules.ApplicationContextProvider.provideContext(SingletonImpl.getApplicationContextModule(singletonImpl)));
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
            return new BirthdayViewModel(ViewModelCImpl.getMainRepository(viewModelCImpl));
          case 8: // com.valsafen.mine.viewmodel.BlackViewModel
            return new BlackViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 9: // com.valsafen.liveroom.viewmodel.CPViewModel
            return new CPViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 10: // com.valsafen.message.viewmodel.CPViewModel
            // Three classes share the simple name CPViewModel. Only the liveroom one is imported,
            // so this one and case 11 are written fully qualified. All three are built on
            // MineRepository.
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
            // Second FamilyViewModel, from the mine package; it is fully qualified because the
            // message one is imported. Both take MineRepository.
            return new com.valsafen.mine.viewmodel.FamilyViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 19: // com.valsafen.mine.viewmodel.FansClubViewModel
            return new FansClubViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 20: // com.lib.live.FansClubViewModel
            // Second FansClubViewModel, from com.lib.live; it is fully qualified because the mine
            // one is imported. Both take MineRepository.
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
            // Like case 1, this takes the application Context rather than a repository.
            return new GlideViewModel(appmodules.ApplicationContextProvider.provideContext(SingletonImpl.getApplicationContextModule(singletonImpl)));
          case 28: // com.valsafen.liveroom.viewmodel.LiveCallViewModel
            return new LiveCallViewModel(ViewModelCImpl.getCallRepository(viewModelCImpl));
          case 29: // com.lib.live.LiveCommonViewModel
            return new LiveCommonViewModel(ViewModelCImpl.getLiveRoomRepository(viewModelCImpl));
          case 30: // com.lib.live.viewmodel.LivePreviewViewModel
            return new LivePreviewViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 31: // com.valsafen.liveroom.viewmodel.LiveRoomViewModel
            // The only ViewModel here that takes three repositories. The argument order (live
            // room, mine, chat room) must follow its constructor, and each repository is a new
            // instance with its own service.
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
            // Takes no constructor arguments.
            return new PermissionViewModel();
          case 42: // com.valsafen.mine.viewmodel.PersonalLabelRankViewModel
            return new PersonalLabelRankViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl));
          case 43: // com.valsafen.mine.viewmodel.PhoneVerifyCodeViewModel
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
            // PayRepository is taken from the root through payRepository(), not through a
            // ViewModelCImpl getter. That method is declared on SingletonImpl, and it builds a new
            // PayService each time.
            return new RechargeViewModel(ViewModelCImpl.getMineRepository(viewModelCImpl), singletonImpl.payRepository());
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
            // Second SignViewModel, from the widget package; it is fully qualified because the
            // mine one is imported. Both take MainRepository.
            return new com.valsafen.widget.SignViewModel(ViewModelCImpl.getMainRepository(viewModelCImpl));
          case 58: // com.valsafen.liveroom.viewmodel.SongStationViewModel
            return new SongStationViewModel(ViewModelCImpl.getSongStationRepository(viewModelCImpl));
          case 59: // com.ixsafen.dynamic.vm.StoryViewModel
            return new StoryViewModel(ViewModelCImpl.getDynamicRepository(viewModelCImpl));
          case 60: // com.valsafen.viewmodel.SystemViewModel
            // The repository comes first and the application Context second; the Context is read
            // from the module held by the root, not from any Activity.
            return new SystemViewModel(ViewModelCImpl.getSystemRepository(viewModelCImpl), appmodules.ApplicationContextProvider.provideContext(SingletonImpl.getApplicationContextModule(singletonImpl)));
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
            throw new AssertionError(id);
        }
      }
    }
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ActivityC Implementation">
  public static final class ActivityCImpl extends ActivityComponent {
    public final ActivityCImpl activityCImpl = this;

    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    public ActivityCImpl(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        Activity activityParam, ComponentMarker marker) {
      this(singletonImpl, activityRetainedImpl, activityParam);
    }

    @Override
    public void injectIntoStoryDetailActivity(StoryDetailActivity activity) {}

    @Override
    public void injectIntoWalletHistoryDetailsActivity(WalletHistoryDetailsActivity activity) {
      injectWalletHistoryDetailsActivity(activity);
    }

    @Override
    public void injectIntoAccountUpdatePhoneActivity(AccountUpdatePhoneActivity activity) {}

    @Override
    public void injectIntoCPDetailActivity(CPDetailActivity activity) {}

    @Override
    public void injectIntoFamilyDailyStarActivity(FamilyDailyStarActivity activity) {}

    @Override
    public void injectIntoPhoneLoginActivity(PhoneLoginActivity activity) {}

    @Override
    public void injectIntoBindingAccountActivity(BindingAccountActivity activity) {}

    @Override
    public void injectIntoActivityAnnounceActivity(ActivityAnnounceActivity activity) {}

    @Override
    public void injectIntoAnchorLiveHistoryActivity(AnchorLiveHistoryActivity activity) {
      injectAnchorLiveHistoryActivity(activity);
    }

    @Override
    public void injectIntoPersonaLabelRankActivity(PersonaLabelRankActivity activity) {}

    @Override
    public void injectIntoMessageReportActivity(MessageReportActivity activity) {}

    @Override
    public void injectIntoFansGroupUserListActivity(FansGroupUserListActivity activity) {}

    @Override
    public void injectIntoLiveRoomActivity(LiveRoomActivity activity) {
      injectLiveRoomActivity(activity);
    }

    @Override
    public void injectIntoOfficialNoticeActivity(OfficialNoticeActivity activity) {}

    @Override
    public void injectIntoMusicLibraryActivity(MusicLibraryActivity activity) {}

    @Override
    public void injectIntoDynamicDetailActivity(DynamicDetailActivity activity) {}

    @Override
    public void injectIntoRedPacketRecordActivity(RedPacketRecordActivity activity) {}

    @Override
    public void injectIntoAudienceLiveFinishActivity(AudienceLiveFinishActivity activity) {}

    @Override
    public void injectIntoRedPacketGetResultActivity(RedPacketGetResultActivity activity) {}

    @Override
    public void injectIntoBackpackActivity(BackpackActivity activity) {}

    @Override
    public void injectIntoChatRoomBlackAddActivity(ChatRoomBlackAddActivity activity) {}

    @Override
    public void injectIntoGeneralSettingActivity(GeneralSettingActivity activity) {}

    @Override
    public void injectIntoLoginActivity(LoginActivity activity) {}

    @Override
    public void injectIntoTranslateDownloadActivity(TranslateDownloadActivity activity) {}

    @Override
    public void injectIntoPartyCountryHostActivity(PartyCountryHostActivity activity) {}

    @Override
    public void injectIntoChatRoomAdminAddActivity(ChatRoomAdminAddActivity activity) {}

    @Override
    public void injectIntoFamilyCreateActivity(FamilyCreateActivity activity) {}

    @Override
    public void injectIntoFansActivity(FansActivity activity) {}

    @Override
    public void injectIntoFamilyNewMembersActivity(FamilyNewMembersActivity activity) {}

    @Override
    public void injectIntoAnchorCenterActivity(AnchorCenterActivity activity) {
      injectAnchorCenterActivity(activity);
    }

    @Override
    public void injectIntoUnionMsgActivity(UnionMsgActivity activity) {}

    @Override
    public void injectIntoFansClubDetailActivity(FansClubDetailActivity activity) {}

    @Override
    public void injectIntoCallActivity(CallActivity activity) {}

    @Override
    public void injectIntoFriendsActivity(FriendsActivity activity) {}

    @Override
    public void injectIntoPrivacySetActivity(PrivacySetActivity activity) {}

    @Override
    public void injectIntoSetUserInfoActivity(SetUserInfoActivity activity) {}

    @Override
    public com.valsafen.ViewComponentBuilder viewComponentBuilder() {
      // A new builder per call, carrying this activity component and its parents. Views built from
      // it reach the same singleton and retained components.
      return new ViewCBuilder(singletonImpl, activityRetainedImpl, activityCImpl, null);
    }

    @Override
    public void injectIntoDynamicFriendSelectActivity(DynamicFriendSelectActivity activity) {}

    @Override
    public void injectIntoAnchorCenterMoreActivity(AnchorCenterMoreActivity activity) {}

    @Override
    public void injectIntoChatRoomBlackListActivity(ChatRoomBlackListActivity activity) {}

    @Override
    public void injectIntoAccountVerifyPasswordActivity(AccountVerifyPasswordActivity activity) {}

    @Override
    public void injectIntoAccountBindingPhoneActivity(AccountBindingPhoneActivity activity) {}

    @Override
    public void injectIntoMusicLibraryEditActivity(MusicLibraryEditActivity activity) {}

    @Override
    public com.valsafen.FragmentComponentBuilder fragmentComponentBuilder() {
      // A new builder per call, carrying this activity component and its parents. Every fragment
      // component built from it shares them.
      return new FragmentCBuilder(singletonImpl, activityRetainedImpl, activityCImpl, null);
    }

    @Override
    public void injectIntoDynamicVideoPlayActivity(DynamicVideoPlayActivity activity) {}

    @Override
    public void injectIntoSwitchLanguageActivity(SwitchLanguageActivity activity) {
      injectSwitchLanguageActivity(activity);
    }

    @Override
    public void injectIntoResetPsdStep3Activity(ResetPsdStep3Activity activity) {}

    @Override
    public void injectIntoSelectCountryActivity(SelectCountryActivity activity) {}

    @Override
    public void injectIntoFamilySearchActivity(FamilySearchActivity activity) {}

    public Set viewModelKeys() {
      // This set names the ViewModel keys handed to the factory and is expected to match the
      // classes in viewModelProviders(). ImmutableSet.of takes six leading elements and then an
      // array for the rest. It silently keeps one copy of equal elements, whereas the map above
      // throws on a repeated key. Each call rebuilds the set.
      return ImmutableSet.of(com.valsafen.mine.viewmodel.AccountViewModelKey.provide(), com.valsafen.mine.viewmodel.AnchorCameraViewModelKey.provide(),
          com.valsafen.mine.viewmodel.AnchorCenterViewModelKey.provide(), com.valsafen.mine.viewmodel.AnchorCertificationViewModelKey.provide(),
          com.valsafen.mine.viewmodel.AnchorTaskViewModelKey.provide(), com.valsafen.mine.viewmodel.BackpackViewModelKey.provide(),
          new String[]{com.valsafen.mine.viewmodel.BindingViewModelKey.provide(), com.valsafen.widget.BirthdayViewModelKey.provide(),
          com.valsafen.mine.viewmodel.BlackViewModelKey.provide(), com.valsafen.liveroom.viewmodel.CPViewModelKey.provide(),
          com.valsafen.message.viewmodel.CPViewModelKey.provide(), com.valsafen.mine.viewmodel.CPViewModelKey.provide(),
          com.ixsafen.call.viewmodel.CallViewModelKey.provide(), com.valsafen.liveroom.viewmodel.ChatRoomViewModelKey.provide(),
          com.valsafen.widget.emoji.viewmodel.CreateCallViewModelKey.provide(), com.ixsafen.dynamic.vm.DynamicViewModelKey.provide(),
          com.valsafen.widget.emoji.viewmodel.EmojiViewModelKey.provide(), com.valsafen.message.viewmodel.FamilyViewModelKey.provide(),
          com.valsafen.mine.viewmodel.FamilyViewModelKey.provide(), com.valsafen.mine.viewmodel.FansClubViewModelKey.provide(),
          com.lib.live.FansClubViewModelKey.provide(), com.valsafen.mine.viewmodel.FeedbackViewModelKey.provide(),
          com.valsafen.message.viewmodel.FriendViewModelKey.provide(),
          com.valsafen.liveroom.viewmodel.GameViewModelKey.provide(), com.lib.live.viewmodel.GiftDisplayViewModelKey.provide(),
          com.valsafen.widget.gift.GiftViewModelKey.provide(), com.valsafen.liveroom.viewmodel.GiftWallViewModelKey.provide(),
          com.valsafen.mine.viewmodel.GlideViewModelKey.provide(),
          com.valsafen.liveroom.viewmodel.LiveCallViewModelKey.provide(), com.lib.live.LiveCommonViewModelKey.provide(),
          com.lib.live.viewmodel.LivePreviewViewModelKey.provide(),
          com.valsafen.liveroom.viewmodel.LiveRoomViewModelKey.provide(), com.valsafen.login.viewmodel.LoginViewModelKey.provide(),
          com.valsafen.main.viewmodel.MainViewModelKey.provide(), com.valsafen.message.viewmodel.MessageReportViewModelKey.provide(),
          com.valsafen.liveroom.viewmodel.NewChatRoomViewModelKey.provide(), com.lib.live.viewmodel.OfficialAnnouncementViewModelKey.provide(),
          com.valsafen.message.chat.viewmodel.P2PChatActivityViewModelKey.provide(), com.valsafen.liveroom.viewmodel.PKViewModelKey.provide(),
          com.valsafen.liveroom.viewmodel.PartyLiveViewModelKey.provide(), com.ixsafen.call.viewmodel.PartyViewModelKey.provide(),
          com.valsafen.mine.viewmodel.PermissionViewModelKey.provide(), com.valsafen.mine.viewmodel.PersonalLabelRankViewModelKey.provide(),
          com.valsafen.mine.viewmodel.PhoneVerifyCodeViewModelKey.provide(), com.valsafen.mine.viewmodel.PrivacySetViewModelKey.provide(),
          com.valsafen.mine.viewmodel.PropBuyViewModelKey.provide(), com.valsafen.mine.viewmodel.PropGiveViewModelKey.provide(),
          com.valsafen.mine.viewmodel.PropMallViewModelKey.provide(),
          com.valsafen.push.PushViewModelKey.provide(), com.valsafen.pay.viewmodel.RechargeViewModelKey.provide(),
          com.valsafen.liveroom.viewmodel.RedPacketViewModelKey.provide(), com.valsafen.mine.viewmodel.ReportViewModelKey.provide(),
          com.valsafen.main.viewmodel.RoomViewModelKey.provide(),
          com.valsafen.main.viewmodel.SearchViewModelKey.provide(), com.valsafen.widget.SettingViewModelKey.provide(),
          com.valsafen.share.ShareViewModelKey.provide(), com.valsafen.widget.SignViewModelKey.provide(),
          com.valsafen.widget.SignViewModelKey.provide(),
          com.valsafen.liveroom.viewmodel.SongStationViewModelKey.provide(), com.ixsafen.dynamic.vm.StoryViewModelKey.provide(),
          com.valsafen.viewmodel.SystemViewModelKey.provide(),
          com.valsafen.liveroom.viewmodel.TeamPkViewModelKey.provide(), com.valsafen.message.viewmodel.UnionMsgViewModelKey.provide(),
          com.valsafen.mine.viewmodel.UserBadgeViewModelKey.provide(), com.valsafen.mine.viewmodel.UserDetailsViewModelKey.provide(),
          com.valsafen.mine.viewmodel.UserGameViewModelKey.provide(), com.valsafen.mine.viewmodel.UserGiftViewModelKey.provide(),
          com.valsafen.mine.viewmodel.UserInfoEditViewModelKey.provide(), com.valsafen.mine.viewmodel.UserRelationViewModelKey.provide(),
          com.valsafen.mine.viewmodel.UserViewModelKey.provide(), com.valsafen.mine.viewmodel.VisitorsViewModelKey.provide(),
          com.valsafen.mine.viewmodel.WalletHistoryDetailViewModelKey.provide(), com.valsafen.mine.viewmodel.WalletViewModelKey.provide()});
    }

    @Override
    public void injectIntoVisitorsActivity(VisitorsActivity activity) {}

    /**
     * Both adapters are new for each injection; two instances of this activity never share them.
     */
    public final AnchorCenterActivity injectAnchorCenterActivity(AnchorCenterActivity instance) {
      com.valsafen.mine.view.AnchorCenterActivityInjector.injectDataAdapter(instance, new adapters.AnchorCenterDataAdapter());
      com.valsafen.mine.view.AnchorCenterActivityInjector.injectMenuAdapter(instance, new adapters.AnchorCenterMenuAdapter());
      return instance;
    }

    @Override
    public viewmodelfactory.ViewModelFactories.InternalFactoryFactory internalFactoryFactory() {
      // A new ViewModelCBuilder is made on every call. Each ViewModelComponent built from it gets
      // its own 73 providers but shares this activity's singleton and retained parents. The key
      // set passed along is rebuilt too.
      return viewmodelfactory.InternalFactoryFactoryCreator.create(viewModelKeys(), new ViewModelCBuilder(singletonImpl, activityRetainedImpl, null));
    }

    @Override
    public void injectIntoAnchorTaskActivity(AnchorTaskActivity activity) {}

    public final AnchorLiveHistoryActivity injectAnchorLiveHistoryActivity(AnchorLiveHistoryActivity instance) {
      // LiveHistoryAdapter is also created for LiveHistoryFragment; each injection gets its own
      // instance.
      com.valsafen.mine.view.AnchorLiveHistoryActivityInjector.injectAdapter(instance, new adapters.LiveHistoryAdapter());
      return instance;
    }

    @Override
    public void injectIntoFamilyInfoActivity(FamilyInfoActivity activity) {}

    @Override
    public void injectIntoResetPsdStep2Activity(ResetPsdStep2Activity activity) {}

    public final BlacklistActivity injectBlacklistActivity(BlacklistActivity instance) {
      // A new BlacklistAdapter per injection, reached through injectIntoBlacklistActivity.
      com.valsafen.mine.view.BlacklistActivityInjector.injectAdapter(instance, new adapters.BlacklistAdapter());
      return instance;
    }

    @Override
    public void injectIntoFamilyAdminsEditActivity(FamilyAdminsEditActivity activity) {}

    @Override
    public void injectIntoSearchActivity(SearchActivity activity) {}

    public final LiveRoomActivity injectLiveRoomActivity(LiveRoomActivity instance) {
      // Every injection gives LiveRoomActivity a new LiveRoomAdapter; the adapter is not kept by
      // this component.
      LiveRoomActivityInjector.injectAdapter(instance, new liveroomadapters.LiveRoomAdapter());
      return instance;
    }

    @Override
    public void injectIntoRankingListActivity(RankingListActivity activity) {}

    @Override
    public void injectIntoDynamicNotifyActivity(DynamicNotifyActivity activity) {}

    public final ServiceListActivity injectServiceListActivity(ServiceListActivity instance) {
      // A new ServiceListAdapter per injection, reached through injectIntoServiceListActivity.
      ServiceListActivityInjector.injectAdapter(instance, new adapters.ServiceListAdapter());
      return instance;
    }

    @Override
    public void injectIntoDynamicBlockedActivity(DynamicBlockedActivity activity) {}

    @Override
    public void injectIntoUserDetailsActivity(UserDetailsActivity activity) {}

    public final SwitchLanguageActivity injectSwitchLanguageActivity(SwitchLanguageActivity instance) {
      // A new LanguageAdapter per injection, reached through injectIntoSwitchLanguageActivity.
      SwitchLanguageActivityInjector.injectAdapter(instance, new adapters.LanguageAdapter());
      return instance;
    }

    @Override
    public void injectIntoWebViewActivity(WebViewActivity activity) {}

    @Override
    public void injectIntoChatRoomAdminListActivity(ChatRoomAdminListActivity activity) {}

    public final WalletHistoryDetailsActivity injectWalletHistoryDetailsActivity(WalletHistoryDetailsActivity instance) {
      // A new WalletHistoryDetailAdapter per injection, reached through
      // injectIntoWalletHistoryDetailsActivity.
      WalletHistoryDetailsActivityInjector.injectAdapter(instance, new adapters.WalletHistoryDetailAdapter());
      return instance;
    }

    @Override
    public void injectIntoAnchorCameraActivity(AnchorCameraActivity activity) {}

    @Override
    public void injectIntoMusicSearchActivity(MusicSearchActivity activity) {}

    @Override
    public void injectIntoCountryHostActivity(CountryHostActivity activity) {}

    @Override
    public void injectIntoBackpackExpireActivity(BackpackExpireActivity activity) {}

    @Override
    public void injectIntoAccountUpdatePhoneVerifyCodeActivity(AccountUpdatePhoneVerifyCodeActivity activity) {}

    @Override
    public void injectIntoEditTextUserInfoActivity(EditTextUserInfoActivity activity) {}

    @Override
    public void injectIntoSearchResultActivity(SearchResultActivity activity) {}

    @Override
    public void injectIntoFamilyAdminsSetActivity(FamilyAdminsSetActivity activity) {}

    @Override
    public void injectIntoFamilyMemberSearchActivity(FamilyMemberSearchActivity activity) {}

    @Override
    public void injectIntoBlacklistActivity(BlacklistActivity activity) {
      injectBlacklistActivity(activity);
    }

    @Override
    public void injectIntoChatRoomBackgroundActivity(ChatRoomBackgroundActivity activity) {}

    @Override
    public void injectIntoServiceListActivity(ServiceListActivity activity) {
      injectServiceListActivity(activity);
    }

    @Override
    public void injectIntoEditUserInfoActivity(EditUserInfoActivity activity) {}

    @Override
    public void injectIntoResetPsdStep1Activity(ResetPsdStep1Activity activity) {}

    @Override
    public void injectIntoApplyAnnounceActivity(ApplyAnnounceActivity activity) {}

    @Override
    public void injectIntoP2PChatActivity(P2PChatActivity activity) {}

    @Override
    public void injectIntoFamilyReportActivity(FamilyReportActivity activity) {}

    @Override
    public void injectIntoMainActivity(MainActivity activity) {}

    @Override
    public void injectIntoStoreActivity(StoreActivity activity) {}

    @Override
    public void injectIntoFriendListActivity(FriendListActivity activity) {}

    @Override
    public void injectIntoFeedbackActivity(FeedbackActivity activity) {}

    @Override
    public void injectIntoAccountSetPasswordActivity(AccountSetPasswordActivity activity) {}

    @Override
    public void injectIntoCallResultActivity(CallResultActivity activity) {}

    @Override
    public void injectIntoSystemNoticeActivity(SystemNoticeActivity activity) {}

    @Override
    public void injectIntoChatRoomSettingActivity(ChatRoomSettingActivity activity) {}

    @Override
    public void injectIntoFamilySetActivity(FamilySetActivity activity) {}

    @Override
    public void injectIntoIDLoginActivity(IDLoginActivity activity) {}

    @Override
    public void injectIntoFriendSelectActivity(FriendSelectActivity activity) {}

    @Override
    public void injectIntoSetActivity(SetActivity activity) {}

    @Override
    public void injectIntoAnchorCertificationActivity(AnchorCertificationActivity activity) {}

    @Override
    public void injectIntoSplashActivity(SplashActivity activity) {}

    @Override
    public void injectIntoAboutUsActivity(AboutUsActivity activity) {}

    @Override
    public void injectIntoDynamicPostActivity(DynamicPostActivity activity) {}

    @Override
    public void injectIntoFollowsActivity(FollowsActivity activity) {}

    @Override
    public void injectIntoHostLiveFinishActivity(HostLiveFinishActivity activity) {}

    @Override
    public void injectIntoUserWalletActivity(UserWalletActivity activity) {}

    @Override
    public void injectIntoDynamicVideoScrollerPageActivity(DynamicVideoScrollerPageActivity activity) {}

    @Override
    public void injectIntoStoryAddActivity(StoryAddActivity activity) {}

    @Override
    public void injectIntoPermissionSetActivity(PermissionSetActivity activity) {}

    @Override
    public void injectIntoFamilyNoticeActivity(FamilyNoticeActivity activity) {}

    /**
     * Only the parent references are kept; the Activity argument is not stored.
     */
    public ActivityCImpl(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        Activity activityParam) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedImpl = activityRetainedImpl;
    }
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ViewC Implementation">
  public static final class ViewCImpl extends ViewComponent {
    public final ViewCImpl viewCImpl = this;

    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    public final ActivityCImpl activityCImpl;

    public ViewCImpl(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, View viewParam, ComponentMarker marker) {
      this(singletonImpl, activityRetainedImpl, activityCImpl, viewParam);
    }

    @Override
    public void injectIntoPartyRecommendTopRoomView(PartyRecommendTopRoomView view) {}

    public ViewCImpl(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="FragmentC Implementation">
  public static final class FragmentCImpl extends FragmentComponent {
    public final FragmentCImpl fragmentCImpl = this;

    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam, ComponentMarker marker) {
      this(singletonImpl, activityRetainedImpl, activityCImpl, fragmentParam);
    }

    @Override
    public void injectIntoMicOperationDialogFragment(MicOperationDialogFragment fragment) {}

    @Override
    public void injectIntoDynamicTabFragment(DynamicTabFragment fragment) {}

    @Override
    public void injectIntoSingleRankingFamilyListFragment(SingleRankingFamilyListFragment fragment) {}

    public final PropMallFragment injectPropMallFragment(PropMallFragment instance) {
      // A new PropMallAdapter per injection, reached through injectIntoPropMallFragment.
      PropMallFragmentInjector.injectAdapter(instance, new adapters.PropMallAdapter());
      return instance;
    }

    @Override
    public void injectIntoSongStationDialogFragment(SongStationDialogFragment fragment) {}

    @Override
    public void injectIntoTeamPkListFragment(TeamPkListFragment fragment) {}

    @Override
    public void injectIntoTeamPkConnectPanelDialogFragment(TeamPkConnectPanelDialogFragment fragment) {}

    public final RechargeDialog injectRechargeDialog(RechargeDialog instance) {
      // A new RechargeDialogAdapter per injection, reached through injectIntoRechargeDialog.
      com.valsafen.pay.dialog.RechargeDialogInjector.injectAdapter(instance, new payadapters.RechargeDialogAdapter());
      return instance;
    }

    @Override
    public void injectIntoUserDataFragment(UserDataFragment fragment) {}

    @Override
    public void injectIntoChatRoomKickOutDialog(ChatRoomKickOutDialog dialog) {}

    @Override
    public void injectIntoPartyRoomSeatDialogFragment(PartyRoomSeatDialogFragment fragment) {}

    public final RechargeFragment injectRechargeFragment(RechargeFragment instance) {
      RechargeFragmentInjector.injectAdapter(instance, new RechargeAdapter());
      return instance;
    }

    @Override
    public void injectIntoPkFragment(PkFragment fragment) {}

    @Override
    public void injectIntoWebViewDialogFragment(WebViewDialogFragment fragment) {}

    @Override
    public void injectIntoAnchorAuthNotPassedFragment(AnchorAuthNotPassedFragment fragment) {}

    public final SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
      com.valsafen.main.view.search.SearchResultFragmentInjector.injectAdapter(instance, new com.valsafen.main.adapter.SearchResultAdapter());
      return instance;
    }

    @Override
    public void injectIntoStoryDetailFragment(StoryDetailFragment fragment) {}

    @Override
    public void injectIntoMicInviteDialogFragment(MicInviteDialogFragment fragment) {}

    @Override
    public void injectIntoP2PChatFragment(P2PChatFragment fragment) {}

    public final StickerFragment injectStickerFragment(StickerFragment instance) {
      // StickerFragment and MakeupFragment both take BeautyItemAdapter, each as its own new
      // instance, so their item state is not shared.
      com.lib.live.view.StickerFragmentInjector.injectAdapter(instance, new beautyadapters.BeautyItemAdapter());
      return instance;
    }

    @Override
    public void injectIntoFansClubDialogFragment(FansClubDialogFragment fragment) {}

    @Override
    public void injectIntoSongStationListenedFragment(SongStationListenedFragment fragment) {}

    @Override
    public void injectIntoSongStationRecentlyPlayedFragment(SongStationRecentlyPlayedFragment fragment) {}

    public final UserBadgeFragment injectUserBadgeFragment(UserBadgeFragment instance) {
      UserBadgeFragmentInjector.injectAdapter(instance, new UserBadgeAdapter());
      return instance;
    }

    @Override
    public void injectIntoLiveContributeRankChildFragment(LiveContributeRankChildFragment fragment) {}

    @Override
    public void injectIntoFamilyMemberFragment(FamilyMemberFragment fragment) {}

    @Override
    public void injectIntoManagerDialogFragment(ManagerDialogFragment fragment) {
      injectManagerDialogFragment(fragment);
    }

    public final UserGameFragment injectUserGameFragment(UserGameFragment instance) {
      com.valsafen.mine.view.fragment.UserGameFragmentInjector.injectAdapter(instance, new UserGameAdapter());
      return instance;
    }

    @Override
    public void injectIntoPropBuyDialog(PropBuyDialog dialog) {}

    @Override
    public void injectIntoDynamicVoteDialog(DynamicVoteDialog dialog) {}

    @Override
    public void injectIntoDelAccountDialog(DelAccountDialog dialog) {}

    public final UserGiftFragment injectUserGiftFragment(UserGiftFragment instance) {
      com.valsafen.mine.view.fragment.UserGiftFragmentInjector.injectAdapter(instance, new app.mine.adapter.UserGiftAdapter());
      return instance;
    }

    @Override
    public void injectIntoBackpackExpireFragment(BackpackExpireFragment fragment) {
      injectBackpackExpireFragment(fragment);
    }

    @Override
    public void injectIntoGiftDisplayChallengeDialog(GiftDisplayChallengeDialog dialog) {}

    @Override
    public void injectIntoAnchorPreviewFragment(AnchorPreviewFragment fragment) {}

    public final UserRelationDialogFragment injectUserRelationDialogFragment(UserRelationDialogFragment instance) {
      com.valsafen.mine.view.fragment.UserRelationDialogFragmentInjector.injectAdapter(instance, new adapters.UserRelationDialogAdapter());
      return instance;
    }

    @Override
    public void injectIntoAnchorCategoryFragment(AnchorCategoryFragment fragment) {}

    @Override
    public void injectIntoChatRoomBackgroundDialogFragment(ChatRoomBackgroundDialogFragment fragment) {}

    @Override
    public void injectIntoPropMallFragment(PropMallFragment fragment) {
      injectPropMallFragment(fragment);
    }

    public final UserRelationFragment injectUserRelationFragment(UserRelationFragment instance) {
      UserRelationFragmentInjector.injectAdapter(instance, new app.mine.adapter.UserRelationAdapter());
      return instance;
    }

    @Override
    public void injectIntoGiftDisplaySingleGiftDialog(GiftDisplaySingleGiftDialog dialog) {}

    @Override
    public void injectIntoSearchFragment(SearchFragment fragment) {}

    @Override
    public void injectIntoGiftDisplayChallengeRecordDialog(GiftDisplayChallengeRecordDialog dialog) {}

    public final VIPEmojiFragment injectVIPEmojiFragment(VIPEmojiFragment instance) {
      com.valsafen.widget.emoji.fragment.VIPEmojiFragmentInjector.injectAdapter(instance, new emojiadapters.VIPEmojiAdapter());
      return instance;
    }

    @Override
    public void injectIntoGiftDisplayChallengeSuccessDialog(GiftDisplayChallengeSuccessDialog dialog) {}

    @Override
    public void injectIntoSetupVoteDialog(SetupVoteDialog dialog) {}

    @Override
    public void injectIntoAnchorIDCardFragment(AnchorIDCardFragment fragment) {}

    public final VisitorsFragment injectVisitorsFragment(VisitorsFragment instance) {
      com.valsafen.mine.view.fragment.VisitorsFragmentInjector.injectAdapter(instance, new adapters.VisitorsAdapter());
      return instance;
    }

    @Override
    public void injectIntoLianmaiSettingDialogFragment(LianmaiSettingDialogFragment fragment) {}

    @Override
    public void injectIntoPKInviteDialogFragment(PKInviteDialogFragment fragment) {}

    @Override
    public void injectIntoFamilyShareDialog(FamilyShareDialog dialog) {}

    public final WalletHistoryListFragment injectWalletHistoryListFragment(WalletHistoryListFragment instance) {
      WalletHistoryListFragmentInjector.injectAdapter(instance, new adapters.WalletHistoryListAdapter());
      return instance;
    }

    @Override
    public void injectIntoRedPacketSelectUserDialogFragment(RedPacketSelectUserDialogFragment fragment) {}

    @Override
    public void injectIntoReportLiveRoomDialogFragment(ReportLiveRoomDialogFragment fragment) {}

    @Override
    public void injectIntoSelectPublishDateDialogFragment(SelectPublishDateDialogFragment fragment) {}

    @Override
    public void injectIntoRoomInfoFragment(RoomInfoFragment fragment) {}

    @Override
    public void injectIntoOnlineUserFragment(OnlineUserFragment fragment) {}

    @Override
    public void injectIntoPKSupportersRankDialogFragment(PKSupportersRankDialogFragment fragment) {}

    @Override
    public void injectIntoVIPGoHotDialogFragment(VIPGoHotDialogFragment fragment) {}

    @Override
    public void injectIntoInviteFollowHostDialogFragment(InviteFollowHostDialogFragment fragment) {}

    @Override
    public void injectIntoRecommendAnchorDialogFragment(RecommendAnchorDialogFragment fragment) {}

    @Override
    public void injectIntoBackpackFragment(BackpackFragment fragment) {
      injectBackpackFragment(fragment);
    }

    @Override
    public void injectIntoPartyItemSManagerOperationDialogFragment(PartyItemSManagerOperationDialogFragment fragment) {}

    @Override
    public void injectIntoChatRoomGameDialogFragment(ChatRoomGameDialogFragment fragment) {}

    @Override
    public void injectIntoDynamicReportDialog(DynamicReportDialog dialog) {}

    @Override
    public void injectIntoStickerFragment(StickerFragment fragment) {
      injectStickerFragment(fragment);
    }

    @Override
    public void injectIntoFamilyMemberListFragment(FamilyMemberListFragment fragment) {}

    @Override
    public void injectIntoPartyItemOperationDialogFragment(PartyItemOperationDialogFragment fragment) {}

    @Override
    public void injectIntoDynamicVideoFragment(DynamicVideoFragment fragment) {}

    @Override
    public void injectIntoPropBuyAndGiveDialog(PropBuyAndGiveDialog dialog) {}

    @Override
    public void injectIntoPKIngDialogFragment(PKIngDialogFragment fragment) {}

    @Override
    public void injectIntoKickOffDialog(KickOffDialog dialog) {}

    @Override
    public void injectIntoRedPacketDialogFragment(RedPacketDialogFragment fragment) {}

    @Override
    public void injectIntoLiveContributeDialogFragment(LiveContributeDialogFragment fragment) {}

    @Override
    public void injectIntoPersonalInfoDialogFragment(PersonalInfoDialogFragment fragment) {}

    @Override
    public void injectIntoCallFeeInfoDialogFragment(CallFeeInfoDialogFragment fragment) {}

    @Override
    public void injectIntoDiscoverFragment(DiscoverFragment fragment) {}

    @Override
    public void injectIntoPKDetailRankDialogFragment(PKDetailRankDialogFragment fragment) {}

    @Override
    public void injectIntoUserBadgeFragment(UserBadgeFragment fragment) {
      injectUserBadgeFragment(fragment);
    }

    @Override
    public void injectIntoRechargeErrorDialog(RechargeErrorDialog dialog) {}

    @Override
    public void injectIntoSingleRankingListFragment(SingleRankingListFragment fragment) {}

    @Override
    public void injectIntoBannedUserOrRoomDialogFragment(BannedUserOrRoomDialogFragment fragment) {}

    @Override
    public void injectIntoPropGiveDialog(PropGiveDialog dialog) {}

    @Override
    public void injectIntoVisitorsFragment(VisitorsFragment fragment) {
      injectVisitorsFragment(fragment);
    }

    @Override
    public void injectIntoFriendsPkFragment(FriendsPkFragment fragment) {}

    @Override
    public void injectIntoOnlineAudienceDialogFragment(OnlineAudienceDialogFragment fragment) {}

    @Override
    public void injectIntoRoomFragment(RoomFragment fragment) {}

    @Override
    public void injectIntoPersonalCardMoreDialogFragment(PersonalCardMoreDialogFragment fragment) {}

    @Override
    public com.valsafen.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder per call, carrying this fragment component and all of its parents. Views
      // inside the fragment reach the same activity and singleton bindings.
      return new ViewWithFragmentCBuilder(singletonImpl, activityRetainedImpl, activityCImpl, fragmentCImpl, null);
    }

    @Override
    public void injectIntoAnchorIdentityFragment(AnchorIdentityFragment fragment) {}

    @Override
    public void injectIntoNewbieBonusDialogFragment(NewbieBonusDialogFragment fragment) {}

    @Override
    public viewmodelfactory.ViewModelFactories.InternalFactoryFactory internalFactoryFactory() {
      // Fragments reuse the host activity's factory, so a ViewModel requested from a fragment
      // resolves against the same key set and the same parent components as one requested by the
      // activity.
      return activityCImpl.internalFactoryFactory();
    }

    @Override
    public void injectIntoVIPEmojiFragment(VIPEmojiFragment fragment) {
      injectVIPEmojiFragment(fragment);
    }

    @Override
    public void injectIntoMicListDialogFragment(MicListDialogFragment fragment) {}

    @Override
    public void injectIntoAnchorAuthIngFragment(AnchorAuthIngFragment fragment) {}

    @Override
    public void injectIntoMineFragment(MineFragment fragment) {}

    @Override
    public void injectIntoBirthdayGiftDialogFragment(BirthdayGiftDialogFragment fragment) {}

    @Override
    public void injectIntoUserMoreDialog(UserMoreDialog dialog) {}

    @Override
    public void injectIntoActivityAnnounceFragment(ActivityAnnounceFragment fragment) {}

    @Override
    public void injectIntoUnlockMicDialogFragment(UnlockMicDialogFragment fragment) {}

    @Override
    public void injectIntoReportUserDialog(ReportUserDialog dialog) {}

    @Override
    public void injectIntoLiveContributeVIPFragment(LiveContributeVIPFragment fragment) {}

    @Override
    public void injectIntoGiftWallDialogFragment(GiftWallDialogFragment fragment) {}

    @Override
    public void injectIntoSpecialSeatsDialogFragment(SpecialSeatsDialogFragment fragment) {}

    @Override
    public void injectIntoSinglePkListFragment(SinglePkListFragment fragment) {}

    @Override
    public void injectIntoPropGiveUserDialog(PropGiveUserDialog dialog) {}

    @Override
    public void injectIntoCallInviteDialogFragment(CallInviteDialogFragment fragment) {}

    @Override
    public void injectIntoAnchorTaskFragment(AnchorTaskFragment fragment) {}

    @Override
    public void injectIntoCallTabFragment(CallTabFragment fragment) {
      injectCallTabFragment(fragment);
    }

    @Override
    public void injectIntoRocketDialogFragment(RocketDialogFragment fragment) {}

    @Override
    public void injectIntoAnchorCameraFragment(AnchorCameraFragment fragment) {}

    @Override
    public void injectIntoSearchResultFragment(SearchResultFragment fragment) {
      injectSearchResultFragment(fragment);
    }

    @Override
    public void injectIntoCPApplyDialog(CPApplyDialog dialog) {}

    @Override
    public void injectIntoGeneralSettingsFragment(GeneralSettingsFragment fragment) {}

    @Override
    public void injectIntoPartyTabFragment(PartyTabFragment fragment) {}

    @Override
    public void injectIntoWishGiftDialogFragment(WishGiftDialogFragment fragment) {}

    @Override
    public void injectIntoRedPacketCreateDialogFragment(RedPacketCreateDialogFragment fragment) {}

    @Override
    public void injectIntoMakeupFragment(MakeupFragment fragment) {
      injectMakeupFragment(fragment);
    }

    @Override
    public void injectIntoSeatApplyFragment(SeatApplyFragment fragment) {}

    @Override
    public void injectIntoRoomTextDialogFragment(RoomTextDialogFragment fragment) {}

    @Override
    public void injectIntoDynamicShareDialog(DynamicShareDialog dialog) {}

    @Override
    public void injectIntoChatRoomInfoDialog(ChatRoomInfoDialog dialog) {}

    @Override
    public void injectIntoLiveRoomFragment(LiveRoomFragment fragment) {}

    @Override
    public void injectIntoDynamicGiftDialog(DynamicGiftDialog dialog) {}

    @Override
    public void injectIntoUserGameFragment(UserGameFragment fragment) {
      injectUserGameFragment(fragment);
    }

    @Override
    public void injectIntoSongStationPlayListTabFragment(SongStationPlayListTabFragment fragment) {}

    @Override
    public void injectIntoGiftDisplayDialog(GiftDisplayDialog dialog) {}

    @Override
    public void injectIntoWalletHistoryListFragment(WalletHistoryListFragment fragment) {
      injectWalletHistoryListFragment(fragment);
    }

    @Override
    public void injectIntoUserGiftFragment(UserGiftFragment fragment) {
      injectUserGiftFragment(fragment);
    }

    @Override
    public void injectIntoP2PChatListFragment(P2PChatListFragment fragment) {}

    @Override
    public void injectIntoRedPacketRecordFragment(RedPacketRecordFragment fragment) {}

    @Override
    public void injectIntoShareDialogFragment(ShareDialogFragment fragment) {}

    @Override
    public void injectIntoRankingItemFragment(RankingItemFragment fragment) {}

    @Override
    public void injectIntoAnchorAuthPassedFragment(AnchorAuthPassedFragment fragment) {}

    @Override
    public void injectIntoUserRelationFragment(UserRelationFragment fragment) {
      injectUserRelationFragment(fragment);
    }

    @Override
    public void injectIntoLiveContributeRankFragment(LiveContributeRankFragment fragment) {}

    @Override
    public void injectIntoPartyFollowFragment(PartyFollowFragment fragment) {}

    @Override
    public void injectIntoLeaveAgencyDialog(LeaveAgencyDialog dialog) {}

    @Override
    public void injectIntoChangeThemeDialogFragment(ChangeThemeDialogFragment fragment) {}

    @Override
    public void injectIntoNewBeautyDialogFragment(NewBeautyDialogFragment fragment) {}

    @Override
    public void injectIntoGameCenterFragment(GameCenterFragment fragment) {}

    @Override
    public void injectIntoWallpaperDialogFragment(WallpaperDialogFragment fragment) {}

    @Override
    public void injectIntoCallSecondConfirmDialog(CallSecondConfirmDialog dialog) {}

    @Override
    public void injectIntoNewMorePanelDialogFragment(NewMorePanelDialogFragment fragment) {}

    @Override
    public void injectIntoGiftWallDetailDialogFragment(GiftWallDetailDialogFragment fragment) {}

    @Override
    public void injectIntoShareContactFragment(ShareContactFragment fragment) {}

    @Override
    public void injectIntoExitDialogFragment(ExitDialogFragment fragment) {}

    @Override
    public void injectIntoChatRoomRenameDialog(ChatRoomRenameDialog dialog) {}

    @Override
    public void injectIntoFansClubEditDialogFragment(FansClubEditDialogFragment fragment) {}

    @Override
    public void injectIntoSigninDialogFragment(SigninDialogFragment fragment) {}

    @Override
    public void injectIntoMysteriousManDialogFragment(MysteriousManDialogFragment fragment) {}

    @Override
    public void injectIntoSeatApplyDialogFragment(SeatApplyDialogFragment fragment) {}

    @Override
    public void injectIntoPropNotBuyDialog(PropNotBuyDialog dialog) {}

    @Override
    public void injectIntoCountryFragment(CountryFragment fragment) {}

    @Override
    public void injectIntoPkInvitePanelDialogFragment(PkInvitePanelDialogFragment fragment) {}

    @Override
    public void injectIntoReportUserDialogFragment(ReportUserDialogFragment fragment) {}

    @Override
    public void injectIntoWalletGoldFragment(WalletGoldFragment fragment) {}

    @Override
    public void injectIntoRedPacketRuleDialogFragment(RedPacketRuleDialogFragment fragment) {}

    @Override
    public void injectIntoSongStationOrderListFragment(SongStationOrderListFragment fragment) {}

    @Override
    public void injectIntoRandomPkFragment(RandomPkFragment fragment) {}

    @Override
    public void injectIntoCallPriceSelectDialogFragment(CallPriceSelectDialogFragment fragment) {}

    @Override
    public void injectIntoLiveHistoryFragment(LiveHistoryFragment fragment) {
      injectLiveHistoryFragment(fragment);
    }

    @Override
    public void injectIntoGiftDialogFragment(GiftDialogFragment fragment) {}

    @Override
    public void injectIntoChatDialogFragment(ChatDialogFragment fragment) {}

    @Override
    public void injectIntoVisitorsStealthDialog(VisitorsStealthDialog dialog) {}

    @Override
    public void injectIntoFamilyLiveFragment(FamilyLiveFragment fragment) {}

    @Override
    public void injectIntoGeneralSettingsDialogFragment(GeneralSettingsDialogFragment fragment) {}

    @Override
    public void injectIntoDynamicVideoDetailDialog(DynamicVideoDetailDialog dialog) {}

    @Override
    public void injectIntoSongStationUserWantFragment(SongStationUserWantFragment fragment) {}

    @Override
    public void injectIntoApplyMicDialogFragment(ApplyMicDialogFragment fragment) {}

    public final BackpackExpireFragment injectBackpackExpireFragment(BackpackExpireFragment instance) {
      com.valsafen.mine.view.fragment.BackpackExpireFragmentInjector.injectAdapter(instance, new app.mine.adapter.BackpackExpireAdapter());
      return instance;
    }

    @Override
    public void injectIntoRechargeFragment(RechargeFragment fragment) {
      injectRechargeFragment(fragment);
    }

    @Override
    public void injectIntoPKHistoryFragment(PKHistoryFragment fragment) {}

    @Override
    public void injectIntoLivePreviewDialog(LivePreviewDialog dialog) {}

    public final BackpackFragment injectBackpackFragment(BackpackFragment instance) {
      com.valsafen.mine.view.fragment.BackpackFragmentInjector.injectAdapter(instance, new app.mine.adapter.BackpackAdapter());
      return instance;
    }

    @Override
    public void injectIntoPopularFragment(PopularFragment fragment) {}

    @Override
    public void injectIntoHostManageToolDialogFragment(HostManageToolDialogFragment fragment) {}

    @Override
    public void injectIntoWalletDiamondFragment(WalletDiamondFragment fragment) {}

    public final CallTabFragment injectCallTabFragment(CallTabFragment instance) {
      // Both adapters are new per injection; the list adapter is set before the banner adapter.
      com.ixsafen.call.CallTabFragmentInjector.injectListAdapter(instance, new calladapters.CallListAdapter());
      com.ixsafen.call.CallTabFragmentInjector.injectBannerAdapter(instance, new calladapters.CallBannerAdapter());
      return instance;
    }

    @Override
    public void injectIntoFriendFragment(FriendFragment fragment) {
      injectFriendFragment(fragment);
    }

    @Override
    public void injectIntoSongStationPlayListFragment(SongStationPlayListFragment fragment) {}

    @Override
    public void injectIntoRechargeDialog(RechargeDialog dialog) {
      injectRechargeDialog(dialog);
    }

    public final FriendFragment injectFriendFragment(FriendFragment instance) {
      com.valsafen.message.view.FriendFragmentInjector.injectAdapter(instance, new app.message.adapter.FriendAdapter());
      return instance;
    }

    @Override
    public void injectIntoPartyDiscoverFragment(PartyDiscoverFragment fragment) {}

    @Override
    public void injectIntoRankingFamilyItemFragment(RankingFamilyItemFragment fragment) {}

    @Override
    public void injectIntoUserRelationDialogFragment(UserRelationDialogFragment fragment) {
      injectUserRelationDialogFragment(fragment);
    }

    public final LiveHistoryFragment injectLiveHistoryFragment(LiveHistoryFragment instance) {
      com.valsafen.mine.view.fragment.LiveHistoryFragmentInjector.injectAdapter(instance, new adapters.LiveHistoryAdapter());
      return instance;
    }

    @Override
    public void injectIntoStoryDetailInfoFragment(StoryDetailInfoFragment fragment) {}

    @Override
    public void injectIntoChatRoomUserListDialog(ChatRoomUserListDialog dialog) {}

    @Override
    public void injectIntoPartyCountryFragment(PartyCountryFragment fragment) {}

    public final MakeupFragment injectMakeupFragment(MakeupFragment instance) {
      // A separate BeautyItemAdapter from the one given to StickerFragment.
      com.lib.live.view.MakeupFragmentInjector.injectAdapter(instance, new beautyadapters.BeautyItemAdapter());
      return instance;
    }

    @Override
    public void injectIntoInviteGoMicDialogFragment(InviteGoMicDialogFragment fragment) {}

    @Override
    public void injectIntoGameItemFragment(GameItemFragment fragment) {}

    @Override
    public void injectIntoDynamicListFragment(DynamicListFragment fragment) {}

    public final ManagerDialogFragment injectManagerDialogFragment(ManagerDialogFragment instance) {
      ManagerDialogFragmentInjector.injectAdapter(instance, new liveroomadapters.ManagerAdapter());
      return instance;
    }

    /**
     * Only the parent references are kept; the Fragment argument is not stored.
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
  public static final class ViewWithFragmentCImpl extends ViewWithFragmentComponent {
    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public ViewWithFragmentCImpl(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View viewParam, ComponentMarker marker) {
      this(singletonImpl, activityRetainedImpl, activityCImpl, fragmentCImpl, viewParam);
    }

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
  public static final class ViewModelCBuilder implements com.valsafen.ViewModelComponentBuilder {
    public SavedStateHandle handle;

    public lifecycles.ViewModelLifecycle lifecycle;

    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    public ViewModelCBuilder(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ComponentMarker marker) {
      this(singletonImpl, activityRetainedImpl);
    }

    @Override
    public ViewModelComponent build() {
      // Both handle and lifecycle must be set before build(); either one missing fails here.
      // savedStateHandle() and viewModelLifecycle() may be called in any order.
      injection.Checks.checkBuilderRequirement(handle, SavedStateHandle.class);
      injection.Checks.checkBuilderRequirement(lifecycle, lifecycles.ViewModelLifecycle.class);
      // The trailing null is the marker argument that selects the forwarding ViewModelCImpl
      // constructor.
      return new ViewModelCImpl(singletonImpl, activityRetainedImpl, handle, lifecycle, null);
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      // The handle is checked when it is passed in, so a null is reported at this call rather than
      // at build().
      this.handle = (SavedStateHandle) injection.Checks.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(lifecycles.ViewModelLifecycle viewModelLifecycle) {
      // Same check as the handle: a null lifecycle is reported here.
      this.lifecycle = (lifecycles.ViewModelLifecycle) injection.Checks.checkNotNull(viewModelLifecycle);
      return this;
    }

    public ViewModelCBuilder(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedImpl = activityRetainedImpl;
    }
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ViewC Builder">
  public static final class ViewCBuilder implements com.valsafen.ViewComponentBuilder {
    public View view;

    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    public final ActivityCImpl activityCImpl;

    public ViewCBuilder(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, ComponentMarker marker) {
      this(singletonImpl, activityRetainedImpl, activityCImpl);
    }

    @Override
    public ViewComponent build() {
      // A view must be supplied through view(...) before build().
      injection.Checks.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonImpl, activityRetainedImpl, activityCImpl, view, null);
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = (View) injection.Checks.checkNotNull(view);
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
  public static final class ViewWithFragmentCBuilder implements com.valsafen.ViewWithFragmentComponentBuilder {
    public View view;

    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public ViewWithFragmentCBuilder(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, ComponentMarker marker) {
      this(singletonImpl, activityRetainedImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public ViewWithFragmentComponent build() {
      // A view must be supplied through view(...) before build(); the fragment parent was fixed
      // when this builder was created.
      injection.Checks.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonImpl, activityRetainedImpl, activityCImpl, fragmentCImpl, view, null);
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = (View) injection.Checks.checkNotNull(view);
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
  public static final class FragmentCBuilder implements com.valsafen.FragmentComponentBuilder {
    public Fragment fragment;

    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCBuilder(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, ComponentMarker marker) {
      this(singletonImpl, activityRetainedImpl, activityCImpl);
    }

    @Override
    public FragmentComponent build() {
      // A fragment must be supplied through fragment(...) before build().
      injection.Checks.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonImpl, activityRetainedImpl, activityCImpl, fragment, null);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = (Fragment) injection.Checks.checkNotNull(fragment);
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
  public static final class ActivityCBuilder implements com.valsafen.ActivityComponentBuilder {
    public Activity activity;

    public final SingletonImpl singletonImpl;

    public final ActivityRetainedImpl activityRetainedImpl;

    public ActivityCBuilder(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl,
        ComponentMarker marker) {
      this(singletonImpl, activityRetainedImpl);
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = (Activity) injection.Checks.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // An activity must be supplied through activity(...) before build().
      injection.Checks.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonImpl, activityRetainedImpl, activity, null);
    }

    public ActivityCBuilder(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedImpl = activityRetainedImpl;
    }
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="ActivityRetainedC Builder">
  public static final class ActivityRetainedCBuilder implements com.valsafen.ActivityRetainedComponentBuilder {
    public dagger.hilt.android.internal.managers.f manager;

    public final SingletonImpl singletonImpl;

    public ActivityRetainedCBuilder(SingletonImpl singletonImpl, ComponentMarker marker) {
      this(singletonImpl);
    }

    @Override
    public ActivityRetainedComponent build() {
      // manager(...) must be called before build(); an unset value fails here.
      injection.Checks.checkBuilderRequirement(manager, dagger.hilt.android.internal.managers.f.class);
      return new ActivityRetainedImpl(singletonImpl, manager, null);
    }

    @Override
    public ActivityRetainedCBuilder manager(dagger.hilt.android.internal.managers.f f) {
      // The argument is checked when it is passed in, so a null is reported at this call.
      this.manager = (dagger.hilt.android.internal.managers.f) injection.Checks.checkNotNull(f);
      return this;
    }

    public ActivityRetainedCBuilder(SingletonImpl singletonImpl) {
      this.singletonImpl = singletonImpl;
    }
  }

  // </editor-fold>
}
