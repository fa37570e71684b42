/*
 * Declares one fragment-level Hilt component type that can inject each fragment, dialog and view
 * whose injector interface it lists, covering the call, dynamic, live room, main, message, mine,
 * pay, share and widget packages and the live library's dialogs, fragments and views. Besides
 * those per-screen interfaces it implements FragmentComponent,
 * DefaultViewModelFactories.FragmentEntryPoint, through which Hilt hands fragments their
 * view-model factories, and the ViewComponentManager entry point that lets views built with a
 * fragment's context create their own component. The class body is empty, so any concrete subclass
 * must implement every abstract method these interfaces declare.
 */
package com.valsafen;

import com.ixsafen.call.PartyCountryFragmentInjector;
import com.ixsafen.call.PartyDiscoverFragmentInjector;
import com.ixsafen.call.PartyFollowFragmentInjector;
import com.ixsafen.call.PartyTabFragmentInjector;
import com.ixsafen.dynamic.dialog.DynamicGiftDialogInjector;
import com.ixsafen.dynamic.StoryDetailInfoFragmentInjector;
import com.ixsafen.dynamic.DynamicListFragmentInjector;
import com.ixsafen.dynamic.StoryDetailFragmentInjector;
import com.valsafen.liveroom.dialog.ChatRoomGameDialogInjector;
import com.valsafen.liveroom.dialog.PkInvitePanelInjector;
import com.valsafen.liveroom.dialog.ChatRoomInfoInjector;
import com.valsafen.liveroom.dialog.MicInviteInjector;
import com.valsafen.liveroom.dialog.OnlineAudienceInjector;
import com.valsafen.liveroom.dialog.RedPacketCreateInjector;
import com.valsafen.liveroom.dialog.PKDetailRankInjector;
import com.valsafen.liveroom.dialog.RedPacketInjector;
import com.valsafen.liveroom.dialog.RedPacketRuleInjector;
import com.valsafen.liveroom.dialog.RoomTextInjector;
import com.valsafen.liveroom.dialog.MicListInjector;
import com.valsafen.liveroom.dialog.WallpaperInjector;
import com.valsafen.liveroom.dialog.fragment.SongStationPlayListTabFragmentInjector;
import com.valsafen.liveroom.dialog.fragment.SongStationRecentlyPlayedFragmentInjector;
import com.valsafen.liveroom.dialog.fragment.SongStationUserWantFragmentInjector;
import com.valsafen.liveroom.dialog.fragment.TeamPkListFragmentInjector;
import com.valsafen.liveroom.dialog.HostManageToolInjector;
import com.valsafen.liveroom.dialog.MicOperationInjector;
import com.valsafen.liveroom.dialog.RedPacketSelectUserInjector;
import com.valsafen.liveroom.dialog.SeatApplyInjector;
import com.valsafen.liveroom.dialog.WebViewInjector;
import com.valsafen.liveroom.dialog.PKIngInjector;
import com.valsafen.liveroom.dialog.InviteFollowHostInjector;
import com.valsafen.liveroom.dialog.PKInviteInjector;
import com.valsafen.liveroom.dialog.InviteGoMicInjector;
import com.valsafen.liveroom.dialog.MicListDialogFragmentInjector;
import com.valsafen.liveroom.dialog.PKSupportersRankInjector;
import com.valsafen.liveroom.dialog.ReportLiveRoomInjector;
import com.valsafen.liveroom.dialog.SetupVoteInjector;
import com.valsafen.liveroom.dialog.ChatRoomUserListInjector;
import com.valsafen.liveroom.dialog.PartyItemOperationInjector;
import com.valsafen.liveroom.dialog.PartyItemSManagerOperationInjector;
import com.valsafen.liveroom.dialog.WishGiftInjector;
import com.valsafen.liveroom.dialog.KickOffInjector;
import com.valsafen.liveroom.dialog.PartyRoomSeatInjector;
import com.valsafen.liveroom.dialog.LianmaiSettingInjector;
import com.valsafen.liveroom.dialog.MysteriousManInjector;
import com.valsafen.liveroom.dialog.ReportUserInjector;
import com.valsafen.liveroom.dialog.PersonalCardMoreInjector;
import com.valsafen.liveroom.dialog.SongStationInjector;
import com.valsafen.liveroom.dialog.RocketInjector;
import com.valsafen.liveroom.dialog.SpecialSeatsInjector;
import com.valsafen.liveroom.dialog.ExitInjector;
import com.valsafen.liveroom.dialog.ManagerInjector;
import com.valsafen.liveroom.dialog.TeamPkConnectPanelInjector;
import com.valsafen.liveroom.dialog.GeneralSettingsInjector;
import com.valsafen.liveroom.dialog.GiftWallDetailInjector;
import com.valsafen.liveroom.dialog.NewMorePanelInjector;
import com.valsafen.liveroom.dialog.ChatRoomBackgroundInjector;
import com.valsafen.liveroom.dialog.UnlockMicInjector;
import com.valsafen.liveroom.dialog.GiftWallInjector;
import com.valsafen.liveroom.dialog.PersonalInfoInjector;
import com.valsafen.liveroom.dialog.RoomInfoInjector;
import com.valsafen.liveroom.dialog.VIPGoHotInjector;
import com.valsafen.liveroom.view.RedPacketRecordFragmentInjector;
import com.valsafen.main.view.PkFragmentInjector;
import com.valsafen.message.view.P2PChatFragmentInjector;
import com.valsafen.mine.view.dialog.PropBuyAndGiveDialogInjector;
import com.valsafen.mine.view.dialog.ReportUserDialogInjector;
import com.valsafen.mine.view.dialog.UserMoreDialogInjector;
import com.valsafen.mine.view.fragment.UserRelationDialogInjector;
import com.valsafen.mine.view.fragment.LiveHistoryInjector;
import com.valsafen.mine.view.fragment.UserRelationInjector;
import com.valsafen.mine.view.fragment.VisitorsFragmentInjector;
import com.valsafen.mine.view.fragment.PropMallFragmentInjector;
import com.valsafen.mine.view.fragment.WalletDiamondFragmentInjector;
import com.valsafen.mine.view.fragment.RechargeFragmentInjector;
import com.valsafen.mine.view.fragment.UserBadgeFragmentInjector;
import com.valsafen.mine.view.fragment.WalletHistoryListFragmentInjector;
import com.valsafen.mine.view.fragment.UserDataFragmentInjector;
import com.valsafen.share.FamilyShareDialogInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Types imported above appear by simple name and the others are fully qualified; both forms refer
 * to the same interfaces, but a simple name compiles only while its import stays. Java rejects a
 * type named twice in one implements clause, so each injector may appear only once, and the order
 * of the list has no effect. A fragment or dialog whose injector interface is absent from this
 * list cannot be injected through this component, so a new injectable screen needs its injector
 * added here.
 */
public abstract class MainComponentBase
    implements com.ixsafen.call.CallTabFragmentInjector,

PartyCountryFragmentInjector,

PartyDiscoverFragmentInjector,

PartyFollowFragmentInjector,

PartyTabFragmentInjector,

DynamicListFragmentInjector,

com.ixsafen.dynamic.DynamicTabFragmentInjector,

com.ixsafen.dynamic.DynamicVideoFragmentInjector,

StoryDetailFragmentInjector,

StoryDetailInfoFragmentInjector,

DynamicGiftDialogInjector,

com.ixsafen.dynamic.dialog.DynamicReportDialogInjector,

com.ixsafen.dynamic.dialog.DynamicVideoDetailDialogInjector,

com.ixsafen.dynamic.dialog.DynamicVoteDialogInjector,

com.valsafen.liveroom.dialog.ApplyMicInjector,

com.valsafen.liveroom.dialog.BannedUserOrRoomInjector,

com.valsafen.liveroom.dialog.CallInviteInjector,

com.valsafen.liveroom.dialog.CallSecondConfirmInjector,

com.valsafen.liveroom.dialog.ChangeThemeInjector,

ChatRoomBackgroundInjector,

ChatRoomGameDialogInjector,

ChatRoomInfoInjector,

com.valsafen.liveroom.dialog.ChatRoomKickOutInjector,

com.valsafen.liveroom.dialog.ChatRoomRenameInjector,

ChatRoomUserListInjector,

ExitInjector,

GeneralSettingsInjector,

GiftWallDetailInjector,

GiftWallInjector,

HostManageToolInjector,

InviteFollowHostInjector,

InviteGoMicInjector,
MicListDialogFragmentInjector,

KickOffInjector,

LianmaiSettingInjector,

ManagerInjector,

MicInviteInjector,

MicListInjector,

MicOperationInjector,

MysteriousManInjector,

NewMorePanelInjector,

OnlineAudienceInjector,

PKDetailRankInjector,

PKIngInjector,

PKInviteInjector,

PKSupportersRankInjector,

PartyItemOperationInjector,

PartyItemSManagerOperationInjector,

PartyRoomSeatInjector,

PersonalCardMoreInjector,

PersonalInfoInjector,

PkInvitePanelInjector,

RedPacketCreateInjector,

RedPacketInjector,

RedPacketRuleInjector,

RedPacketSelectUserInjector,

ReportLiveRoomInjector,

ReportUserInjector,

RocketInjector,

RoomInfoInjector,

RoomTextInjector,

SeatApplyInjector,

SetupVoteInjector,

SongStationInjector,

SpecialSeatsInjector,

TeamPkConnectPanelInjector,

UnlockMicInjector,

VIPGoHotInjector,

WallpaperInjector,

WebViewInjector,

WishGiftInjector,

com.valsafen.liveroom.dialog.fragment.FriendsPkFragmentInjector,

com.valsafen.liveroom.dialog.fragment.PKHistoryFragmentInjector,

com.valsafen.liveroom.dialog.fragment.RandomPkFragmentInjector,

com.valsafen.liveroom.dialog.fragment.SeatApplyFragmentInjector,

com.valsafen.liveroom.dialog.fragment.SinglePkListFragmentInjector,

com.valsafen.liveroom.dialog.fragment.SongStationListenedFragmentInjector,

com.valsafen.liveroom.dialog.fragment.SongStationOrderListFragmentInjector,

com.valsafen.liveroom.dialog.fragment.SongStationPlayListFragmentInjector,

SongStationPlayListTabFragmentInjector,

SongStationRecentlyPlayedFragmentInjector,

SongStationUserWantFragmentInjector,

TeamPkListFragmentInjector,

com.valsafen.liveroom.view.LiveRoomFragmentInjector,

RedPacketRecordFragmentInjector,

com.valsafen.main.view.CountryFragmentInjector,

com.valsafen.main.view.DiscoverFragmentInjector,

com.valsafen.main.view.FamilyLiveFragmentInjector,

com.valsafen.main.view.FollowHostRoomFragmentInjector,

com.valsafen.main.view.GameCenterFragmentInjector,

com.valsafen.main.view.GameItemFragmentInjector,

com.valsafen.main.view.OnlineUserFragmentInjector,

PkFragmentInjector,

com.valsafen.main.view.PopularFragmentInjector,

com.valsafen.main.view.RoomFragmentInjector,

com.valsafen.main.view.rank.RankingFamilyItemFragmentInjector,

com.valsafen.main.view.rank.RankingItemFragmentInjector,

com.valsafen.main.view.rank.SingleRankingFamilyListFragmentInjector,

com.valsafen.main.view.rank.SingleRankingListFragmentInjector,

com.valsafen.main.view.search.SearchFragmentInjector,

com.valsafen.main.view.search.SearchResultFragmentInjector,

com.valsafen.message.dailog.ChatDialogFragmentInjector,

com.valsafen.message.dailog.SelectPublishDateDialogFragmentInjector,

com.valsafen.message.view.ActivityAnnounceFragmentInjector,

com.valsafen.message.view.FriendFragmentInjector,

P2PChatFragmentInjector,

com.valsafen.message.view.P2PChatListFragmentInjector,

com.valsafen.mine.MineFragmentCallback,

com.valsafen.mine.view.dialog.CPApplyDialogInjector,

com.valsafen.mine.view.dialog.CallPriceSelectDialogInjector,

com.valsafen.mine.view.dialog.DelAccountDialogInjector,

com.valsafen.mine.view.dialog.LeaveAgencyDialogInjector,

PropBuyAndGiveDialogInjector,

com.valsafen.mine.view.dialog.PropBuyDialogInjector,

com.valsafen.mine.view.dialog.PropGiveDialogInjector,

com.valsafen.mine.view.dialog.PropGiveUserDialogInjector,

com.valsafen.mine.view.dialog.PropNotBuyDialogInjector,

ReportUserDialogInjector,

UserMoreDialogInjector,

com.valsafen.mine.view.dialog.VisitorsStealthDialogInjector,

com.valsafen.mine.view.fragment.AnchorAuthIngInjector,

com.valsafen.mine.view.fragment.AnchorAuthNotPassedInjector,

com.valsafen.mine.view.fragment.AnchorAuthPassedInjector,

com.valsafen.mine.view.fragment.AnchorCameraFragmentInjector,

com.valsafen.mine.view.fragment.AnchorCategoryFragmentInjector,

com.valsafen.mine.view.fragment.AnchorIDCardFragmentInjector,

com.valsafen.mine.view.fragment.AnchorIdentityFragmentInjector,

com.valsafen.mine.view.fragment.AnchorPreviewFragmentInjector,

com.valsafen.mine.view.fragment.AnchorTaskFragmentInjector,

com.valsafen.mine.view.fragment.BackpackExpireFragmentInjector,

com.valsafen.mine.view.fragment.BackpackFragmentInjector,

com.valsafen.mine.view.fragment.FamilyMemberInjector,

com.valsafen.mine.view.fragment.FamilyMemberListInjector,

LiveHistoryInjector,

PropMallFragmentInjector,

RechargeFragmentInjector,

UserBadgeFragmentInjector,

UserDataFragmentInjector,

com.valsafen.mine.view.fragment.UserGameFragmentInjector,

com.valsafen.mine.view.fragment.UserGiftFragmentInjector,

UserRelationDialogInjector,

UserRelationInjector,

VisitorsFragmentInjector,

WalletDiamondFragmentInjector,

com.valsafen.mine.view.fragment.WalletGoldFragmentInjector,

WalletHistoryListFragmentInjector,

com.valsafen.pay.dialog.RechargeDialogInjector,

com.valsafen.pay.dialog.RechargeErrorDialogInjector,

com.valsafen.share.DynamicShareDialogInjector,

FamilyShareDialogInjector,

com.valsafen.share.ShareContactFragmentInjector,

com.valsafen.share.ShareDialogFragmentInjector,

com.valsafen.widget.BirthdayGiftDialogFragmentInjector,

com.valsafen.widget.GeneralSettingsFragmentInjector,

com.valsafen.widget.NewbieBonusDialogFragmentInjector,

com.valsafen.widget.RecommendAnchorDialogFragmentInjector,

com.valsafen.widget.SigninDialogFragmentInjector,

com.valsafen.widget.emoji.fragment.CallFeeInfoDialogFragmentInjector,

com.valsafen.widget.emoji.fragment.VIPEmojiFragmentInjector,

com.valsafen.widget.gift.GiftDialogFragmentInjector,

com.lib.live.dialog.FansClubDialogInjector,

com.lib.live.dialog.FansClubEditDialogInjector,

com.lib.live.dialog.GiftDisplayChallengeInjector,

com.lib.live.dialog.GiftDisplayChallengeRecordInjector,

com.lib.live.dialog.GiftDisplayChallengeSuccessInjector,

com.lib.live.dialog.GiftDisplayInjector,

com.lib.live.dialog.GiftDisplaySingleGiftInjector,

com.lib.live.dialog.LiveContributeDialogInjector,

com.lib.live.dialog.LivePreviewInjector,

com.lib.live.fragment.LiveContributeRankChildInjector,

com.lib.live.fragment.LiveContributeRankInjector,

com.lib.live.fragment.LiveContributeVIPInjector,

com.lib.live.view.MakeupInjector,

com.lib.live.view.NewBeautyDialogInjector,

com.lib.live.view.StickerInjector,

FragmentComponent,

DefaultViewModelFactories.FragmentEntryPoint,

ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,

GeneratedComponent {
}
