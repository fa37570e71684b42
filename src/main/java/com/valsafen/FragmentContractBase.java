package com.valsafen;

import com.ixsafen.call.CallTabFragmentInjector;
import com.ixsafen.dynamic.DynamicListFragmentInjector;
import com.ixsafen.dynamic.DynamicTabFragmentInjector;
import com.ixsafen.dynamic.dialog.GiftDialogInjector;
import com.ixsafen.dynamic.dialog.ReportDialogInjector;
import com.valsafen.liveroom.dialog.BannedUserOrRoomDialogFragmentInjector;
import com.valsafen.liveroom.dialog.CallInviteDialogFragmentInjector;
import com.valsafen.liveroom.dialog.CallSecondConfirmDialogInjector;
import com.valsafen.liveroom.dialog.HostManageToolDialogFragmentInjector;
import com.valsafen.liveroom.dialog.InviteFollowHostDialogFragmentInjector;
import com.valsafen.liveroom.dialog.KickOffDialogInjector;
import com.valsafen.liveroom.dialog.LianmaiSettingDialogFragmentInjector;
import com.valsafen.liveroom.dialog.ManagerDialogFragmentInjector;
import com.valsafen.liveroom.dialog.MicInviteDialogFragmentInjector;
import com.valsafen.liveroom.dialog.MicListDialogFragmentInjector;
import com.valsafen.liveroom.dialog.MorePanelDialogFragmentInjector;
import com.valsafen.liveroom.dialog.OnlineAudienceDialogFragmentInjector;
import com.valsafen.liveroom.dialog.PKIngDialogFragmentInjector;
import com.valsafen.liveroom.dialog.PKInviteDialogFragmentInjector;
import com.valsafen.liveroom.dialog.PartyItemOperationDialogFragmentInjector;
import com.valsafen.liveroom.dialog.PartyItemSManagerOperationDialogFragmentInjector;
import com.valsafen.liveroom.dialog.PersonalCardMoreDialogFragmentInjector;
import com.valsafen.liveroom.dialog.PersonalInfoDialogFragmentInjector;
import com.valsafen.liveroom.dialog.ReportLiveRoomDialogFragmentInjector;
import com.valsafen.liveroom.dialog.ReportUserDialogFragmentInjector;
import com.valsafen.liveroom.dialog.RoomTextDialogFragmentInjector;
import com.valsafen.liveroom.dialog.TeamPkConnectPanelDialogFragmentInjector;
import com.valsafen.liveroom.dialog.VIPGoHotDialogFragmentInjector;
import com.valsafen.liveroom.dialog.WallpaperDialogFragmentInjector;
import com.valsafen.liveroom.dialog.WishGiftDialogFragmentInjector;
import com.valsafen.liveroom.view.LiveRoomFragmentInjector;
import com.valsafen.main.view.DiscoverFragmentInjector;
import com.valsafen.main.view.FollowHostRoomFragmentInjector;
import com.valsafen.main.view.GameCenterFragmentInjector;
import com.valsafen.main.view.OnlineUserFragmentInjector;
import com.valsafen.main.view.PopularFragmentInjector;
import com.valsafen.main.view.rank.RankingItemFragmentInjector;
import com.valsafen.main.view.rank.SingleRankingListFragmentInjector;
import com.valsafen.main.view.search.SearchFragmentInjector;
import com.valsafen.main.view.search.SearchResultFragmentInjector;
import com.valsafen.message.view.FriendFragmentInjector;
import com.valsafen.mine.MineFragmentCallback;
import com.valsafen.mine.view.dialog.CPApplyDialogInjector;
import com.valsafen.mine.view.dialog.CallPriceSelectDialogFragmentInjector;
import com.valsafen.mine.view.dialog.PropBuyAndGiveDialogInjector;
import com.valsafen.mine.view.dialog.PropBuyDialogInjector;
import com.valsafen.mine.view.dialog.PropGiveDialogInjector;
import com.valsafen.mine.view.dialog.PropGiveUserDialogInjector;
import com.valsafen.mine.view.dialog.ReportUserDialogInjector;
import com.valsafen.mine.view.dialog.UserMoreDialogInjector;
import com.valsafen.mine.view.dialog.VisitorsStealthDialogInjector;
import com.valsafen.mine.view.fragment.AnchorAuthIngFragmentInjector;
import com.valsafen.mine.view.fragment.AnchorAuthNotPassedFragmentInjector;
import com.valsafen.mine.view.fragment.AnchorAuthPassedFragmentInjector;
import com.valsafen.mine.view.fragment.AnchorCameraFragmentInjector;
import com.valsafen.mine.view.fragment.AnchorIDCardFragmentInjector;
import com.valsafen.mine.view.fragment.AnchorIdentityFragmentInjector;
import com.valsafen.mine.view.fragment.AnchorPreviewFragmentInjector;
import com.valsafen.mine.view.fragment.BackpackExpireFragmentInjector;
import com.valsafen.mine.view.fragment.BackpackFragmentInjector;
import com.valsafen.mine.view.fragment.LiveHistoryFragmentInjector;
import com.valsafen.mine.view.fragment.PropMallFragmentInjector;
import com.valsafen.mine.view.fragment.RechargeFragmentInjector;
import com.valsafen.mine.view.fragment.UserBadgeFragmentInjector;
import com.valsafen.mine.view.fragment.UserDataFragmentInjector;
import com.valsafen.mine.view.fragment.UserGiftFragmentInjector;
import com.valsafen.mine.view.fragment.UserRelationDialogFragmentInjector;
import com.valsafen.mine.view.fragment.UserRelationFragmentInjector;
import com.valsafen.mine.view.fragment.VisitorsFragmentInjector;
import com.valsafen.mine.view.fragment.WalletDiamondFragmentInjector;
import com.valsafen.mine.view.fragment.WalletGoldFragmentInjector;
import com.valsafen.mine.view.fragment.WalletHistoryListFragmentInjector;
import com.valsafen.pay.dialog.RechargeDialogInjector;
import com.valsafen.share.DynamicShareDialogInjector;
import com.valsafen.share.ShareContactFragmentInjector;
import com.valsafen.share.ShareDialogFragmentInjector;
import com.valsafen.widget.gift.GiftFragmentInjector;
import com.lib.live.view.StickerFragmentInjector;

import menu.MenuFragmentInjector;
import pk.FriendsPkComponent;
import pk.PKHistoryComponent;
import pk.RandomPkComponent;
import pk.SinglePkListComponent;
import pk.TeamPkListComponent;
import ui.ContentFragmentInjector;
import ui.PanelFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares no members; every method comes from the listed interfaces. It gathers fragment and
 * dialog injectors with the pk.* components, MineFragmentCallback, FragmentComponent and Hilt's internal
 * fragment-level interface. A concrete subclass must implement all of them. A fragment or dialog
 * whose injector is missing here cannot be injected through this combined type.
 */
public abstract class FragmentContractBase implements
    CallTabFragmentInjector,
    DynamicListFragmentInjector,
    DynamicTabFragmentInjector,
    GiftDialogInjector,
    ReportDialogInjector,
    BannedUserOrRoomDialogFragmentInjector,
    CallInviteDialogFragmentInjector,
    CallSecondConfirmDialogInjector,
    HostManageToolDialogFragmentInjector,
    InviteFollowHostDialogFragmentInjector,
    KickOffDialogInjector,
    LianmaiSettingDialogFragmentInjector,
    ManagerDialogFragmentInjector,
    MicInviteDialogFragmentInjector,
    MicListDialogFragmentInjector,
    MorePanelDialogFragmentInjector,
    OnlineAudienceDialogFragmentInjector,
    PKIngDialogFragmentInjector,
    PKInviteDialogFragmentInjector,
    PartyItemOperationDialogFragmentInjector,
    PartyItemSManagerOperationDialogFragmentInjector,
    PersonalCardMoreDialogFragmentInjector,
    PersonalInfoDialogFragmentInjector,
    ReportLiveRoomDialogFragmentInjector,
    ReportUserDialogFragmentInjector,
    RoomTextDialogFragmentInjector,
    TeamPkConnectPanelDialogFragmentInjector,
    VIPGoHotDialogFragmentInjector,
    WallpaperDialogFragmentInjector,
    WishGiftDialogFragmentInjector,
    FriendsPkComponent,
    PKHistoryComponent,
    RandomPkComponent,
    SinglePkListComponent,
    TeamPkListComponent,
    LiveRoomFragmentInjector,
    DiscoverFragmentInjector,
    FollowHostRoomFragmentInjector,
    GameCenterFragmentInjector,
    OnlineUserFragmentInjector,
    PopularFragmentInjector,
    RankingItemFragmentInjector,
    SingleRankingListFragmentInjector,
    SearchFragmentInjector,
    SearchResultFragmentInjector,
    MenuFragmentInjector,
    FriendFragmentInjector,
    MineFragmentCallback,
    CPApplyDialogInjector,
    CallPriceSelectDialogFragmentInjector,
    PropBuyAndGiveDialogInjector,
    PropBuyDialogInjector,
    PropGiveDialogInjector,
    PropGiveUserDialogInjector,
    ReportUserDialogInjector,
    UserMoreDialogInjector,
    VisitorsStealthDialogInjector,
    AnchorAuthIngFragmentInjector,
    AnchorAuthNotPassedFragmentInjector,
    AnchorAuthPassedFragmentInjector,
    AnchorCameraFragmentInjector,
    AnchorIDCardFragmentInjector,
    AnchorIdentityFragmentInjector,
    AnchorPreviewFragmentInjector,
    BackpackExpireFragmentInjector,
    BackpackFragmentInjector,
    LiveHistoryFragmentInjector,
    PropMallFragmentInjector,
    UserRelationDialogFragmentInjector,
    UserRelationFragmentInjector,
    WalletGoldFragmentInjector,
    WalletHistoryListFragmentInjector,
    RechargeFragmentInjector,
    UserBadgeFragmentInjector,
    UserDataFragmentInjector,
    VisitorsFragmentInjector,
    UserGiftFragmentInjector,
    WalletDiamondFragmentInjector,
    RechargeDialogInjector,
    DynamicShareDialogInjector,
    ShareContactFragmentInjector,
    ShareDialogFragmentInjector,
    ContentFragmentInjector,
    PanelFragmentInjector,
    GiftFragmentInjector,
    StickerFragmentInjector,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent
{
}
