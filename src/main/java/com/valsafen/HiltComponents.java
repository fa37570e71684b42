/*
 * Builds and wires the app's dependency graph from one application-context module.
 * HiltComponents.builder() yields a Builder that must receive the module before build() returns
 * the app-wide SingletonCImpl. That component holds the lazily built OkHttpClient and Retrofit
 * providers and makes one network service per call. The per-screen chain runs from
 * ActivityRetainedCImpl to ActivityCImpl and then FragmentCImpl, each made by a builder that
 * carries references to its parents. ViewModelCImpl maps 58 view-model class names to providers
 * whose get() calls build a fresh view model over fresh repositories. Most activity and fragment
 * inject methods are empty; the rest hand each instance newly created list adapters.
 */
package com.valsafen;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixsafen.call.CallActivity;
import com.ixsafen.call.CallResultActivity;
import com.ixsafen.call.CallTabFragment;
import com.ixsafen.call.viewmodel.CallViewModel;
import com.ixsafen.dynamic.DynamicListFragment;
import com.ixsafen.dynamic.DynamicTabFragment;
import com.ixsafen.dynamic.activity.DynamicDetailActivity;
import com.ixsafen.dynamic.activity.DynamicFriendSelectActivity;
import com.ixsafen.dynamic.activity.DynamicNotifyActivity;
import com.ixsafen.dynamic.activity.DynamicPostActivity;
import com.ixsafen.dynamic.activity.DynamicVideoPlayActivity;
import com.ixsafen.dynamic.dialog.DynamicGiftDialog;
import com.ixsafen.dynamic.dialog.DynamicReportDialog;
import com.ixsafen.dynamic.vm.DynamicViewModel;
import com.valsafen.liveroom.dialog.BannedUserOrRoomDialogFragment;
import com.valsafen.liveroom.dialog.CallInviteDialogFragment;
import com.valsafen.liveroom.dialog.CallSecondConfirmDialog;
import com.valsafen.liveroom.dialog.HostManageToolDialogFragment;
import com.valsafen.liveroom.dialog.InviteFollowHostDialogFragment;
import com.valsafen.liveroom.dialog.KickOffDialog;
import com.valsafen.liveroom.dialog.LianmaiSettingDialogFragment;
import com.valsafen.liveroom.dialog.ManagerDialogFragment;
import com.valsafen.liveroom.dialog.MicInviteDialogFragment;
import com.valsafen.liveroom.dialog.MicListDialogFragment;
import com.valsafen.liveroom.dialog.MorePanelDialogFragment;
import com.valsafen.liveroom.dialog.OnlineAudienceDialogFragment;
import com.valsafen.liveroom.dialog.PKIngDialogFragment;
import com.valsafen.liveroom.dialog.PKInviteDialogFragment;
import com.valsafen.liveroom.dialog.PartyItemOperationDialogFragment;
import com.valsafen.liveroom.dialog.PartyItemSManagerOperationDialogFragment;
import com.valsafen.liveroom.dialog.PersonalCardMoreDialogFragment;
import com.valsafen.liveroom.dialog.PersonalInfoDialogFragment;
import com.valsafen.liveroom.dialog.ReportLiveRoomDialogFragment;
import com.valsafen.liveroom.dialog.ReportUserDialogFragment;
import com.valsafen.liveroom.dialog.RoomTextDialogFragment;
import com.valsafen.liveroom.dialog.TeamPkConnectPanelDialogFragment;
import com.valsafen.liveroom.dialog.VIPGoHotDialogFragment;
import com.valsafen.liveroom.dialog.WallpaperDialogFragment;
import com.valsafen.liveroom.dialog.WishGiftDialogFragment;
import com.valsafen.liveroom.dialog.ManagerDialogFragmentInjector;
import com.valsafen.liveroom.dialog.fragment.FriendsPkFragment;
import com.valsafen.liveroom.dialog.fragment.PKHistoryFragment;
import com.valsafen.liveroom.dialog.fragment.RandomPkFragment;
import com.valsafen.liveroom.dialog.fragment.SinglePkListFragment;
import com.valsafen.liveroom.dialog.fragment.TeamPkListFragment;
import com.valsafen.liveroom.view.AudienceLiveFinishActivity;
import com.valsafen.liveroom.view.HostLiveFinishActivity;
import com.valsafen.liveroom.view.LiveRoomActivity;
import com.valsafen.liveroom.view.LiveRoomFragment;
import com.valsafen.liveroom.viewmodel.CPViewModel;
import com.valsafen.liveroom.viewmodel.FansClubViewModel;
import com.valsafen.liveroom.viewmodel.GameViewModel;
import com.valsafen.liveroom.viewmodel.LiveCallViewModel;
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel;
import com.valsafen.liveroom.viewmodel.MessageViewModel;
import com.valsafen.liveroom.viewmodel.PKViewModel;
import com.valsafen.liveroom.viewmodel.PartyLiveViewModel;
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
import com.valsafen.main.view.DiscoverFragment;
import com.valsafen.main.view.FollowHostRoomFragment;
import com.valsafen.main.view.GameCenterFragment;
import com.valsafen.main.view.MainActivity;
import com.valsafen.main.view.OnlineUserFragment;
import com.valsafen.main.view.PopularFragment;
import com.valsafen.main.view.rank.RankingItemFragment;
import com.valsafen.main.view.rank.RankingListActivity;
import com.valsafen.main.view.rank.SingleRankingListFragment;
import com.valsafen.main.view.search.SearchActivity;
import com.valsafen.main.view.search.SearchFragment;
import com.valsafen.main.view.search.SearchResultActivity;
import com.valsafen.main.view.search.SearchResultFragment;
import com.valsafen.main.viewmodel.GameCenterViewModel;
import com.valsafen.main.viewmodel.MainViewModel;
import com.valsafen.main.viewmodel.RankingViewModel;
import com.valsafen.main.viewmodel.RoomViewModel;
import com.valsafen.main.viewmodel.SearchViewModel;
import com.valsafen.message.chat.viewmodel.P2PChatActivityViewModel;
import com.valsafen.message.dailog.ChatDialogFragment;
import com.valsafen.message.view.FriendFragment;
import com.valsafen.message.view.FriendListActivity;
import com.valsafen.message.view.MessageReportActivity;
import com.valsafen.message.view.OfficialNoticeActivity;
import com.valsafen.message.view.P2PChatActivity;
import com.valsafen.message.view.SystemNoticeActivity;
import com.valsafen.message.view.UnionMsgActivity;
import com.valsafen.message.viewmodel.FriendViewModel;
import com.valsafen.message.viewmodel.MessageReportViewModel;
import com.valsafen.message.viewmodel.OfficialAnnouncementViewModel;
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
import com.valsafen.mine.view.AnchorCertificationActivity;
import com.valsafen.mine.view.AnchorLiveHistoryActivity;
import com.valsafen.mine.view.BackpackActivity;
import com.valsafen.mine.view.BackpackExpireActivity;
import com.valsafen.mine.view.BindingAccountActivity;
import com.valsafen.mine.view.BlacklistActivity;
import com.valsafen.mine.view.CPDetailActivity;
import com.valsafen.mine.view.EditTextUserInfoActivity;
import com.valsafen.mine.view.EditUserInfoActivity;
import com.valsafen.mine.view.FansActivity;
import com.valsafen.mine.view.FansClubDetailActivity;
import com.valsafen.mine.view.FansGroupUserListActivity;
import com.valsafen.mine.view.FeedbackActivity;
import com.valsafen.mine.view.FollowsActivity;
import com.valsafen.mine.view.FriendsActivity;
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
import com.valsafen.mine.view.BlacklistActivityInjector;
import com.valsafen.mine.view.dialog.CPApplyDialog;
import com.valsafen.mine.view.dialog.CallPriceSelectDialogFragment;
import com.valsafen.mine.view.dialog.PropBuyAndGiveDialog;
import com.valsafen.mine.view.dialog.PropBuyDialog;
import com.valsafen.mine.view.dialog.PropGiveDialog;
import com.valsafen.mine.view.dialog.PropGiveUserDialog;
import com.valsafen.mine.view.dialog.ReportUserDialog;
import com.valsafen.mine.view.dialog.UserMoreDialog;
import com.valsafen.mine.view.dialog.VisitorsStealthDialog;
import com.valsafen.mine.view.AnchorLiveHistoryActivityInjector;
import com.valsafen.mine.view.fragment.AnchorAuthIngFragment;
import com.valsafen.mine.view.fragment.AnchorAuthNotPassedFragment;
import com.valsafen.mine.view.fragment.AnchorAuthPassedFragment;
import com.valsafen.mine.view.fragment.AnchorCameraFragment;
import com.valsafen.mine.view.fragment.AnchorIDCardFragment;
import com.valsafen.mine.view.fragment.AnchorIdentityFragment;
import com.valsafen.mine.view.fragment.AnchorPreviewFragment;
import com.valsafen.mine.view.fragment.BackpackExpireFragment;
import com.valsafen.mine.view.fragment.BackpackFragment;
import com.valsafen.mine.view.fragment.LiveHistoryFragment;
import com.valsafen.mine.view.fragment.PropMallFragment;
import com.valsafen.mine.view.fragment.RechargeFragment;
import com.valsafen.mine.view.fragment.UserBadgeFragment;
import com.valsafen.mine.view.fragment.UserDataFragment;
import com.valsafen.mine.view.fragment.UserGiftFragment;
import com.valsafen.mine.view.fragment.UserRelationDialogFragment;
import com.valsafen.mine.view.fragment.UserRelationFragment;
import com.valsafen.mine.view.fragment.VisitorsFragment;
import com.valsafen.mine.view.fragment.WalletDiamondFragment;
import com.valsafen.mine.view.fragment.WalletGoldFragment;
import com.valsafen.mine.view.fragment.WalletHistoryListFragment;
import com.valsafen.mine.view.fragment.UserRelationDialogFragmentInjector;
import com.valsafen.mine.view.fragment.WalletHistoryListFragmentInjector;
import com.valsafen.mine.view.fragment.RechargeFragmentInjector;
import com.valsafen.mine.view.fragment.BackpackFragmentInjector;
import com.valsafen.mine.view.fragment.UserBadgeFragmentInjector;
import com.valsafen.mine.view.fragment.UserRelationFragmentInjector;
import com.valsafen.mine.view.fragment.VisitorsFragmentInjector;
import com.valsafen.mine.view.fragment.UserGiftFragmentInjector;
import com.valsafen.mine.view.fragment.PropMallFragmentInjector;
import com.valsafen.mine.view.ServiceListActivityInjector;
import com.valsafen.mine.view.WalletHistoryDetailsActivityInjector;
import com.valsafen.mine.view.AnchorCenterActivityInjector;
import com.valsafen.mine.view.SwitchLanguageActivityInjector;
import com.valsafen.mine.viewmodel.AccountViewModel;
import com.valsafen.mine.viewmodel.AnchorCameraViewModel;
import com.valsafen.mine.viewmodel.AnchorCenterViewModel;
import com.valsafen.mine.viewmodel.AnchorCertificationViewModel;
import com.valsafen.mine.viewmodel.BackpackViewModel;
import com.valsafen.mine.viewmodel.BindingViewModel;
import com.valsafen.mine.viewmodel.BlackViewModel;
import com.valsafen.mine.viewmodel.FeedbackViewModel;
import com.valsafen.mine.viewmodel.GlideViewModel;
import com.valsafen.mine.viewmodel.PermissionViewModel;
import com.valsafen.mine.viewmodel.PhoneVerifyCodeViewModel;
import com.valsafen.mine.viewmodel.PrivacySetViewModel;
import com.valsafen.mine.viewmodel.PropBuyViewModel;
import com.valsafen.mine.viewmodel.PropGiveViewModel;
import com.valsafen.mine.viewmodel.PropMallViewModel;
import com.valsafen.mine.viewmodel.ReportViewModel;
import com.valsafen.mine.viewmodel.UserBadgeViewModel;
import com.valsafen.mine.viewmodel.UserDetailsViewModel;
import com.valsafen.mine.viewmodel.UserGiftViewModel;
import com.valsafen.mine.viewmodel.UserInfoEditViewModel;
import com.valsafen.mine.viewmodel.UserRelationViewModel;
import com.valsafen.mine.viewmodel.UserViewModel;
import com.valsafen.mine.viewmodel.VisitorsViewModel;
import com.valsafen.mine.viewmodel.WalletHistoryDetailViewModel;
import com.valsafen.mine.viewmodel.WalletViewModel;
import com.valsafen.mine.viewmodel.PhoneVerifyCodeViewModelKey;
import com.valsafen.mine.viewmodel.WalletHistoryDetailViewModelKey;
import com.valsafen.mine.viewmodel.PrivacySetViewModelKey;
import com.valsafen.mine.viewmodel.WalletViewModelKey;
import com.valsafen.mine.viewmodel.PropBuyViewModelKey;
import com.valsafen.mine.viewmodel.PropGiveViewModelKey;
import com.valsafen.mine.viewmodel.PropMallViewModelKey;
import com.valsafen.mine.viewmodel.ReportViewModelKey;
import com.valsafen.mine.viewmodel.UserBadgeViewModelKey;
import com.valsafen.mine.viewmodel.UserDetailsViewModelKey;
import com.valsafen.mine.viewmodel.UserGiftViewModelKey;
import com.valsafen.mine.viewmodel.UserInfoEditViewModelKey;
import com.valsafen.mine.viewmodel.UserViewModelKey;
import com.valsafen.mine.viewmodel.GlideViewModelKey;
import com.valsafen.mine.viewmodel.VisitorsViewModelKey;
import com.valsafen.mine.viewmodel.PermissionViewModelKey;
import com.valsafen.network.business.repository.CallRepository;
import com.valsafen.network.business.repository.DynamicRepository;
import com.valsafen.network.business.repository.GameRepository;
import com.valsafen.network.business.repository.GiftRepository;
import com.valsafen.network.business.repository.LiveRoomRepository;
import com.valsafen.network.business.repository.LoginRepository;
import com.valsafen.network.business.repository.MainRepository;
import com.valsafen.network.business.repository.MessageRepository;
import com.valsafen.network.business.repository.MineRepository;
import com.valsafen.network.business.repository.PayRepository;
import com.valsafen.network.business.repository.PushRepository;
import com.valsafen.network.business.repository.ShareRepository;
import com.valsafen.network.business.repository.SystemRepository;
import com.valsafen.network.business.repository.TrackRepository;
import com.valsafen.network.business.service.CallService;
import com.valsafen.network.business.service.DynamicService;
import com.valsafen.network.business.service.GameService;
import com.valsafen.network.business.service.GiftService;
import com.valsafen.network.business.service.LiveRoomService;
import com.valsafen.network.business.service.LoginService;
import com.valsafen.network.business.service.MainService;
import com.valsafen.network.business.service.MessageService;
import com.valsafen.network.business.service.MineService;
import com.valsafen.network.business.service.PayService;
import com.valsafen.network.business.service.PushService;
import com.valsafen.network.business.service.ShareService;
import com.valsafen.network.business.service.SystemService;
import com.valsafen.network.business.service.TrackService;
import com.valsafen.network.core.NetworkModule_ProvideCallServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideDynamicServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideGameServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideGiftServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideLiveRoomServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideLoginServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideMainServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideMessageServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideMineServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideOkHttpclientFactory;
import com.valsafen.network.core.NetworkModule_ProvidePayServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvidePushServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideRetrofitFactory;
import com.valsafen.network.core.NetworkModule_ProvideShareServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideSystemServiceFactory;
import com.valsafen.network.core.NetworkModule_ProvideTrackServiceFactory;
import com.valsafen.pay.dialog.RechargeDialog;
import com.valsafen.pay.viewmodel.RechargeViewModel;
import com.valsafen.push.PushViewModel;
import com.valsafen.share.DynamicShareDialog;
import com.valsafen.share.ShareContactFragment;
import com.valsafen.share.ShareDialogFragment;
import com.valsafen.share.ShareViewModel;
import com.valsafen.splash.SplashActivity;
import com.valsafen.viewmodel.SystemViewModel;
import com.valsafen.webview.WebViewActivity;
import com.valsafen.widget.emoji.fragment.CallFeeInfoDialogFragment;
import com.valsafen.widget.emoji.fragment.VIPEmojiFragment;
import com.valsafen.widget.emoji.viewmodel.CreateCallViewModel;
import com.valsafen.widget.emoji.viewmodel.EmojiViewModel;
import com.valsafen.widget.gift.GiftDialogFragment;
import com.valsafen.widget.gift.GiftViewModel;
import com.lib.live.LiveCommonViewModel;
import com.lib.live.view.StickerFragment;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import mineadapter.ServiceListAdapter;

/**
 * Holder for the component builder and every component and builder type; it has no state of its
 * own, and all wiring lives in the nested classes.
 */
public final class HiltComponents {

  /**
   * Private so the holder is never instantiated; callers start from builder() instead.
   */
  private HiltComponents() {
  }

  /**
   * Returns a new, empty Builder on each call, so two callers never share a half-configured
   * builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single module the app-wide component needs; applicationContextModule(...) must
   * run before build() or build() is handed an unset field.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() passes this exact object
     * on to SingletonCImpl, which keeps it for later context lookups.
     */
    public w8.a applicationContextModule;

    private Builder() {
    }

    /**
     * Calls z8.e_2.a with the module and its class before constructing, so a builder that never
     * received the module goes through that call with null instead of straight into the
     * constructor; each build() makes a new SingletonCImpl.
     */
    public SingletonC build() {
      z8.e_2.a(applicationContextModule, w8.a.class);
      return new SingletonCImpl(applicationContextModule);
    }

    /**
     * Stores what z8.e_2.b returns for the given module and returns this builder, so the setter
     * can be chained straight into build().
     */
    public Builder applicationContextModule(w8.a applicationContextModuleParam) {
      this.applicationContextModule = z8.e_2.b(applicationContextModuleParam);
      return this;
    }
  }

  /**
   * App-wide component: it owns the module, the OkHttpClient and Retrofit providers, and factory
   * methods that create a new service, and for track and pay a new repository, on every call; the
   * child components reach these through the back references they receive.
   */
  public static final class SingletonCImpl extends SingletonC {

    /**
     * Kept for the lifetime of the component; the OkHttpClient provider and the view models with
     * ids 1, 21 and 46 read it at get() time through w8.b.b.
     */
    public final w8.a applicationContextModule;

    /**
     * Self reference handed to every SwitchingProvider and child builder, so they can call back
     * into this component's providers and service methods.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * Assigned in initialize(); Retrofit's provider reads it whenever a Retrofit instance is
     * built, so it must be set before any Retrofit get().
     */
    public a9.a<OkHttpClient> okHttpClientProvider;

    /**
     * Shared by all fourteen service factory methods below; each of them calls get() on it every
     * time a service is asked for.
     */
    public a9.a<retrofit2.Retrofit> retrofitProvider;

    /**
     * Stores the module before initialize() runs; the providers created there read the module only
     * when get() is first called, but the field is final and set here once.
     */
    private SingletonCImpl(w8.a applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Passes an empty map to the factory provider, so the worker factory it returns has no worker
     * bindings; a new factory is created on each call.
     */
    public final HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(Collections.emptyMap());
    }

    /**
     * Runs once from the constructor; it only creates provider objects and builds nothing, so no
     * network object exists until the first get().
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final w8.a applicationContextModuleParam) {
      // Id 1 selects the OkHttpClient case of the singleton SwitchingProvider; the provider object
      // is passed through z8.c_2.b before being stored.
      this.okHttpClientProvider = z8.c_2.b(new SwitchingProvider<OkHttpClient>(singletonCImpl, 1));
      // Id 0 selects the Retrofit case; because that case reads okHttpClientProvider when it runs,
      // the OkHttpClient provider is assigned on the line above first.
      this.retrofitProvider = z8.c_2.b(new SwitchingProvider<retrofit2.Retrofit>(singletonCImpl, 0));
    }

    /**
     * Entry point for the application object; the work is done in injectMCApplication so the same
     * steps can be reused and the instance returned.
     */
    @Override
    public void inject(MCApplication arg0) {
      injectMCApplication(arg0);
    }

    /**
     * Builds a new TrackRepository over a new TrackService on every call; callers that need one
     * shared repository must keep the returned object themselves.
     */
    @Override
    public TrackRepository getTrackRepository() {
      return new TrackRepository(trackService());
    }

    /**
     * Always returns an empty, immutable Set of Boolean; nothing is contributed to this set in
     * this component.
     */
    @Override
    public Set<Boolean> c() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Creates a new PayRepository around a new PayService per call; RechargeViewModel (id 41) is
     * the one view model that receives it.
     */
    @Override
    public PayRepository getPayRepository() {
      return new PayRepository(payService());
    }

    /**
     * Returns a new ActivityRetainedCBuilder each time, so every activity-retained component
     * started from here is independent of the others.
     */
    @Override
    public v8.b e() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Sets the application's worker factory through MCApplicationInjector and returns the same
     * instance; the factory is built fresh by hiltWorkerFactory() on this call.
     */
    public final MCApplication injectMCApplication(MCApplication instance) {
      MCApplicationInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * Every service method here follows one pattern: fetch Retrofit from retrofitProvider, then
     * hand it to the matching NetworkModule factory; this one feeds callRepository(), which backs
     * view models 10, 11 and 22.
     */
    public final CallService callService() {
      return NetworkModule_ProvideCallServiceFactory.provideCallService(retrofitProvider.get());
    }

    /**
     * Backs dynamicRepository(), used by DynamicViewModel (id 12); a new service object is
     * requested on each call.
     */
    public final DynamicService dynamicService() {
      return NetworkModule_ProvideDynamicServiceFactory.provideDynamicService(retrofitProvider.get());
    }

    /**
     * Backs gameRepository(), which both GameCenterViewModel (id 18) and GameViewModel (id 19)
     * receive.
     */
    public final GameService gameService() {
      return NetworkModule_ProvideGameServiceFactory.provideGameService(retrofitProvider.get());
    }

    /**
     * Backs giftRepository(), used only by GiftViewModel (id 20) in the view-model switch.
     */
    public final GiftService giftService() {
      return NetworkModule_ProvideGiftServiceFactory.provideGiftService(retrofitProvider.get());
    }

    /**
     * Backs liveRoomRepository(), which six view models take: ids 23, 24, 31, 32, 43 and 47.
     */
    public final LiveRoomService liveRoomService() {
      return NetworkModule_ProvideLiveRoomServiceFactory.provideLiveRoomService(retrofitProvider.get());
    }

    /**
     * Backs loginRepository(), used by LoginViewModel (id 25) and PhoneVerifyCodeViewModel (id
     * 34).
     */
    public final LoginService loginService() {
      return NetworkModule_ProvideLoginServiceFactory.provideLoginService(retrofitProvider.get());
    }

    /**
     * Backs mainRepository(), used by MainViewModel (id 26) and SearchViewModel (id 44).
     */
    public final MainService mainService() {
      return NetworkModule_ProvideMainServiceFactory.provideMainService(retrofitProvider.get());
    }

    /**
     * Backs messageRepository(), which seven view models receive: ids 13, 17, 27, 28, 29, 30 and
     * 48.
     */
    public final MessageService messageService() {
      return NetworkModule_ProvideMessageServiceFactory.provideMessageService(retrofitProvider.get());
    }

    /**
     * Backs mineRepository(), the most widely used repository: 28 of the 58 view-model cases,
     * including RechargeViewModel and RankingViewModel, take it.
     */
    public final MineService mineService() {
      return NetworkModule_ProvideMineServiceFactory.provideMineService(retrofitProvider.get());
    }

    /**
     * Used only by getPayRepository() in this component; the view-model component has no pay
     * repository method of its own.
     */
    public final PayService payService() {
      return NetworkModule_ProvidePayServiceFactory.providePayService(retrofitProvider.get());
    }

    /**
     * Backs pushRepository(), used by PushViewModel (id 39).
     */
    public final PushService pushService() {
      return NetworkModule_ProvidePushServiceFactory.providePushService(retrofitProvider.get());
    }

    /**
     * Backs shareRepository(), used by ShareViewModel (id 45).
     */
    public final ShareService shareService() {
      return NetworkModule_ProvideShareServiceFactory.provideShareService(retrofitProvider.get());
    }

    /**
     * Backs systemRepository(), used by SystemViewModel (id 46) together with the context value
     * from w8.b.b.
     */
    public final SystemService systemService() {
      return NetworkModule_ProvideSystemServiceFactory.provideSystemService(retrofitProvider.get());
    }

    /**
     * Used only through getTrackRepository(); no view model in the switch below takes a track
     * repository.
     */
    public final TrackService trackService() {
      return NetworkModule_ProvideTrackServiceFactory.provideTrackService(retrofitProvider.get());
    }

    // Creates the singleton-scoped binding selected by id.
    public static final class SwitchingProvider<T> implements a9.a<T> {
      /**
       * Back reference through which the cases reach the other provider and the stored module at
       * get() time rather than at construction.
       */
      public final SingletonCImpl singletonCImpl;

      /**
       * Chosen in initialize(): 0 for Retrofit and 1 for OkHttpClient; any other value reaches the
       * default branch.
       */
      public final int id;

      /**
       * Only stores its arguments; creating a SwitchingProvider builds nothing until get() is
       * called.
       */
      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Each call re-runs the chosen case; here both providers are stored only after passing
       * through z8.c_2.b in initialize().
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dispatching on an int lets one provider class serve both bindings instead of one class
        // per type.
        switch (id) {
          case 0: // retrofit2.Retrofit 
          // Building Retrofit pulls the OkHttpClient through okHttpClientProvider, so the first
          // Retrofit request also causes the OkHttpClient case to run if it has not yet.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.okHttpClientProvider.get());

          case 1: // okhttp3.OkHttpClient 
          // The client is built from the value w8.b.b returns for the stored module, which is the
          // same call the context-taking view models use.
          return (T) NetworkModule_ProvideOkHttpclientFactory.provideOkHttpclient(w8.b.b(singletonCImpl.applicationContextModule));

          // Reached only if a provider is created with an id other than 0 or 1; the AssertionError
          // carries the bad id as its message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for the activity-retained component; it needs nothing beyond the singleton it was
   * created with, so build() has no precondition checks.
   */
  public static final class ActivityRetainedCBuilder implements v8.b {
    public final SingletonCImpl singletonCImpl;

    /**
     * Private so only SingletonCImpl.e() creates it, which guarantees the singleton reference is
     * set.
     */
    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Each build() produces a new ActivityRetainedCImpl with its own lifecycle provider, even when
     * called twice on one builder.
     */
    @Override
    public ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builder for a per-activity component; a(Activity) must be called before build(), and both
   * parent components are fixed at construction.
   */
  public static final class ActivityCBuilder implements v8.a {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Unset until a(...) is called; it is checked in build() and then passed to the ActivityCImpl
     * constructor.
     */
    public Activity activity;

    /**
     * Private so only ActivityRetainedCImpl.a() creates it, tying each activity component to one
     * retained component.
     */
    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Stores what z8.e_2.b returns for the activity and returns this builder for chaining into
     * build().
     */
    @Override
    public ActivityCBuilder a(Activity arg0) {
      this.activity = z8.e_2.b(arg0);
      return this;
    }

    /**
     * Calls z8.e_2.a on the activity and Activity.class first, then builds; calling a(...) again
     * before build() replaces the earlier activity.
     */
    @Override
    public ActivityC build() {
      z8.e_2.a(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for a per-fragment component; it carries all three parent components so the fragment
   * component can delegate to the activity one.
   */
  public static final class FragmentCBuilder implements v8.c_2 {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * Unset until a(Fragment) runs; build() checks it and passes it to FragmentCImpl.
     */
    public Fragment fragment;

    /**
     * Private so only ActivityCImpl.k0() creates it, which fixes the owning activity component for
     * every fragment it builds.
     */
    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Stores the z8.e_2.b result for the fragment and returns this builder so build() can follow
     * directly.
     */
    @Override
    public FragmentCBuilder a(Fragment arg0) {
      this.fragment = z8.e_2.b(arg0);
      return this;
    }

    /**
     * Runs z8.e_2.a on the fragment and Fragment.class before constructing; each call yields a new
     * FragmentCImpl.
     */
    @Override
    public FragmentC build() {
      z8.e_2.a(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for the view-model component; both a(stateHolder) and b(savedStateHandle) must be
   * called, in either order, before build().
   */
  public static final class ViewModelCBuilder implements v8.d {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set by b(...); build() checks it before the state holder, so with both unset the
     * SavedStateHandle check runs first.
     */
    public SavedStateHandle savedStateHandle;

    /**
     * Set by a(...); the second value build() checks and passes to ViewModelCImpl.
     */
    public r8.c_2 stateHolder;

    /**
     * Private so only ActivityCImpl.a() creates it, which hands this builder to the lifecycle
     * helper together with the key set.
     */
    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Stores the z8.e_2.b result for the state holder and returns this builder for chaining.
     */
    @Override
    public ViewModelCBuilder a(r8.c_2 arg0) {
      this.stateHolder = z8.e_2.b(arg0);
      return this;
    }

    /**
     * Stores the z8.e_2.b result for the handle and returns this builder so the calls can be
     * chained in any order.
     */
    @Override
    public ViewModelCBuilder b(SavedStateHandle arg0) {
      this.savedStateHandle = z8.e_2.b(arg0);
      return this;
    }

    /**
     * Both fields go through z8.e_2.a with their classes before the component is constructed from
     * them.
     */
    @Override
    public ViewModelC build() {
      z8.e_2.a(savedStateHandle, SavedStateHandle.class);
      z8.e_2.a(stateHolder, r8.c_2.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, stateHolder);
    }
  }

  /**
   * Per-view-model component: 58 provider fields, one SwitchingProvider each, exposed by class
   * name through a(); the repository methods build a fresh repository over a fresh service on
   * every call.
   */
  public static final class ViewModelCImpl extends ViewModelC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference given to every view-model SwitchingProvider so the cases can call this
     * component's repository methods.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field below holds a SwitchingProvider whose id is assigned in initialize();
     * the id, the switch case, and the name key in a() must all describe the same class.
     */
    public a9.a<AccountViewModel> accountViewModelProvider;

    public a9.a<AnchorCameraViewModel> anchorCameraViewModelProvider;

    public a9.a<AnchorCenterViewModel> anchorCenterViewModelProvider;

    public a9.a<AnchorCertificationViewModel> anchorCertificationViewModelProvider;

    public a9.a<BackpackViewModel> backpackViewModelProvider;

    public a9.a<BindingViewModel> bindingViewModelProvider;

    public a9.a<BlackViewModel> blackViewModelProvider;

    /**
     * The liveroom CPViewModel; the message and mine packages have classes of the same simple
     * name, held in the fields suffixed 2 and 3.
     */
    public a9.a<CPViewModel> cPViewModelProvider;

    /**
     * Distinct from cPViewModelProvider only by package; a() keys it under the full
     * message-package name so the three entries never collide.
     */
    public a9.a<com.valsafen.message.viewmodel.CPViewModel> cPViewModelProvider2;

    /**
     * The mine-package CPViewModel at id 9; like the other two it is built with mineRepository().
     */
    public a9.a<com.valsafen.mine.viewmodel.CPViewModel> cPViewModelProvider3;

    public a9.a<CallViewModel> callViewModelProvider;

    public a9.a<CreateCallViewModel> createCallViewModelProvider;

    public a9.a<DynamicViewModel> dynamicViewModelProvider;

    public a9.a<EmojiViewModel> emojiViewModelProvider;

    /**
     * Liveroom FansClubViewModel at id 14; the mine-package class of the same simple name uses
     * fansClubViewModelProvider2 at id 15.
     */
    public a9.a<FansClubViewModel> fansClubViewModelProvider;

    /**
     * Suffix 2 separates it from the liveroom field; both are keyed by full class name in a() and
     * both take mineRepository().
     */
    public a9.a<com.valsafen.mine.viewmodel.FansClubViewModel> fansClubViewModelProvider2;

    public a9.a<FeedbackViewModel> feedbackViewModelProvider;

    public a9.a<FriendViewModel> friendViewModelProvider;

    public a9.a<GameCenterViewModel> gameCenterViewModelProvider;

    public a9.a<GameViewModel> gameViewModelProvider;

    public a9.a<GiftViewModel> giftViewModelProvider;

    public a9.a<GlideViewModel> glideViewModelProvider;

    public a9.a<LiveCallViewModel> liveCallViewModelProvider;

    public a9.a<LiveCommonViewModel> liveCommonViewModelProvider;

    public a9.a<LiveRoomViewModel> liveRoomViewModelProvider;

    public a9.a<LoginViewModel> loginViewModelProvider;

    public a9.a<MainViewModel> mainViewModelProvider;

    public a9.a<MessageReportViewModel> messageReportViewModelProvider;

    public a9.a<MessageViewModel> messageViewModelProvider;

    public a9.a<OfficialAnnouncementViewModel> officialAnnouncementViewModelProvider;

    public a9.a<P2PChatActivityViewModel> p2PChatActivityViewModelProvider;

    public a9.a<PKViewModel> pKViewModelProvider;

    public a9.a<PartyLiveViewModel> partyLiveViewModelProvider;

    public a9.a<PermissionViewModel> permissionViewModelProvider;

    public a9.a<PhoneVerifyCodeViewModel> phoneVerifyCodeViewModelProvider;

    public a9.a<PrivacySetViewModel> privacySetViewModelProvider;

    public a9.a<PropBuyViewModel> propBuyViewModelProvider;

    public a9.a<PropGiveViewModel> propGiveViewModelProvider;

    public a9.a<PropMallViewModel> propMallViewModelProvider;

    public a9.a<PushViewModel> pushViewModelProvider;

    public a9.a<RankingViewModel> rankingViewModelProvider;

    public a9.a<RechargeViewModel> rechargeViewModelProvider;

    public a9.a<ReportViewModel> reportViewModelProvider;

    public a9.a<RoomViewModel> roomViewModelProvider;

    public a9.a<SearchViewModel> searchViewModelProvider;

    public a9.a<ShareViewModel> shareViewModelProvider;

    public a9.a<SystemViewModel> systemViewModelProvider;

    public a9.a<TeamPkViewModel> teamPkViewModelProvider;

    public a9.a<UnionMsgViewModel> unionMsgViewModelProvider;

    public a9.a<UserBadgeViewModel> userBadgeViewModelProvider;

    public a9.a<UserDetailsViewModel> userDetailsViewModelProvider;

    public a9.a<UserGiftViewModel> userGiftViewModelProvider;

    public a9.a<UserInfoEditViewModel> userInfoEditViewModelProvider;

    public a9.a<UserRelationViewModel> userRelationViewModelProvider;

    public a9.a<UserViewModel> userViewModelProvider;

    public a9.a<VisitorsViewModel> visitorsViewModelProvider;

    public a9.a<WalletHistoryDetailViewModel> walletHistoryDetailViewModelProvider;

    public a9.a<WalletViewModel> walletViewModelProvider;

    /**
     * Stores the two parent components before initialize(), because the providers created there
     * keep references to them for use at get() time.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        r8.c_2 stateHolderParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, stateHolderParam);

    }

    /**
     * Every repository method here makes a new repository and asks the singleton for a new
     * service; two view models built in sequence therefore never share a repository object.
     */
    public final CallRepository callRepository() {
      return new CallRepository(singletonCImpl.callService());
    }

    /**
     * Used only by DynamicViewModel in the switch below.
     */
    public final DynamicRepository dynamicRepository() {
      return new DynamicRepository(singletonCImpl.dynamicService());
    }

    /**
     * Shared by the two game view models, each receiving its own instance.
     */
    public final GameRepository gameRepository() {
      return new GameRepository(singletonCImpl.gameService());
    }

    /**
     * Used only by GiftViewModel.
     */
    public final GiftRepository giftRepository() {
      return new GiftRepository(singletonCImpl.giftService());
    }

    /**
     * Used by the live-room, PK, party, room, team-PK and live-common view models; each gets its
     * own repository.
     */
    public final LiveRoomRepository liveRoomRepository() {
      return new LiveRoomRepository(singletonCImpl.liveRoomService());
    }

    /**
     * Feeds LoginViewModel and also PhoneVerifyCodeViewModel, which lives in the mine package but
     * takes the login repository.
     */
    public final LoginRepository loginRepository() {
      return new LoginRepository(singletonCImpl.loginService());
    }

    /**
     * Feeds MainViewModel and SearchViewModel.
     */
    public final MainRepository mainRepository() {
      return new MainRepository(singletonCImpl.mainService());
    }

    /**
     * Feeds the chat, friend, report, announcement, union, emoji and liveroom message view models.
     */
    public final MessageRepository messageRepository() {
      return new MessageRepository(singletonCImpl.messageService());
    }

    /**
     * Called by 28 of the 58 cases; RechargeViewModel receives one of these alongside a pay
     * repository from the singleton.
     */
    public final MineRepository mineRepository() {
      return new MineRepository(singletonCImpl.mineService());
    }

    /**
     * Used only by PushViewModel.
     */
    public final PushRepository pushRepository() {
      return new PushRepository(singletonCImpl.pushService());
    }

    /**
     * Used only by ShareViewModel.
     */
    public final ShareRepository shareRepository() {
      return new ShareRepository(singletonCImpl.shareService());
    }

    /**
     * Used only by SystemViewModel, which also takes the context value from the singleton's
     * module.
     */
    public final SystemRepository systemRepository() {
      return new SystemRepository(singletonCImpl.systemService());
    }

    /**
     * Assigns ids 0 to 57 in the same order as the entries in a() and in
     * ActivityCImpl.getViewModelKeys(); adding a view model means a new field, a new id here, a
     * matching case, a map entry and a key.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final r8.c_2 stateHolderParam) {
      // Unlike the singleton providers, these are stored directly without z8.c_2.b, so each get()
      // runs its case and returns a new view model.
      this.accountViewModelProvider = new SwitchingProvider<AccountViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.anchorCameraViewModelProvider = new SwitchingProvider<AnchorCameraViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.anchorCenterViewModelProvider = new SwitchingProvider<AnchorCenterViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.anchorCertificationViewModelProvider = new SwitchingProvider<AnchorCertificationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.backpackViewModelProvider = new SwitchingProvider<BackpackViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.bindingViewModelProvider = new SwitchingProvider<BindingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.blackViewModelProvider = new SwitchingProvider<BlackViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      // Ids 7, 8 and 9 are the three CPViewModel classes, ordered liveroom, message, mine as in
      // the map and key set.
      this.cPViewModelProvider = new SwitchingProvider<CPViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.cPViewModelProvider2 = new SwitchingProvider<com.valsafen.message.viewmodel.CPViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.cPViewModelProvider3 = new SwitchingProvider<com.valsafen.mine.viewmodel.CPViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.callViewModelProvider = new SwitchingProvider<CallViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.createCallViewModelProvider = new SwitchingProvider<CreateCallViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.dynamicViewModelProvider = new SwitchingProvider<DynamicViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.emojiViewModelProvider = new SwitchingProvider<EmojiViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.fansClubViewModelProvider = new SwitchingProvider<FansClubViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.fansClubViewModelProvider2 = new SwitchingProvider<com.valsafen.mine.viewmodel.FansClubViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.feedbackViewModelProvider = new SwitchingProvider<FeedbackViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.friendViewModelProvider = new SwitchingProvider<FriendViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.gameCenterViewModelProvider = new SwitchingProvider<GameCenterViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.gameViewModelProvider = new SwitchingProvider<GameViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.giftViewModelProvider = new SwitchingProvider<GiftViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.glideViewModelProvider = new SwitchingProvider<GlideViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.liveCallViewModelProvider = new SwitchingProvider<LiveCallViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.liveCommonViewModelProvider = new SwitchingProvider<LiveCommonViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.liveRoomViewModelProvider = new SwitchingProvider<LiveRoomViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.messageReportViewModelProvider = new SwitchingProvider<MessageReportViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.messageViewModelProvider = new SwitchingProvider<MessageViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.officialAnnouncementViewModelProvider = new SwitchingProvider<OfficialAnnouncementViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.p2PChatActivityViewModelProvider = new SwitchingProvider<P2PChatActivityViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.pKViewModelProvider = new SwitchingProvider<PKViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.partyLiveViewModelProvider = new SwitchingProvider<PartyLiveViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.permissionViewModelProvider = new SwitchingProvider<PermissionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.phoneVerifyCodeViewModelProvider = new SwitchingProvider<PhoneVerifyCodeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.privacySetViewModelProvider = new SwitchingProvider<PrivacySetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.propBuyViewModelProvider = new SwitchingProvider<PropBuyViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.propGiveViewModelProvider = new SwitchingProvider<PropGiveViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.propMallViewModelProvider = new SwitchingProvider<PropMallViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.pushViewModelProvider = new SwitchingProvider<PushViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.rankingViewModelProvider = new SwitchingProvider<RankingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      // Id 41 is the only case that takes two repositories, one from this component and one from
      // the singleton.
      this.rechargeViewModelProvider = new SwitchingProvider<RechargeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.reportViewModelProvider = new SwitchingProvider<ReportViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.roomViewModelProvider = new SwitchingProvider<RoomViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.searchViewModelProvider = new SwitchingProvider<SearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.shareViewModelProvider = new SwitchingProvider<ShareViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.systemViewModelProvider = new SwitchingProvider<SystemViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.teamPkViewModelProvider = new SwitchingProvider<TeamPkViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.unionMsgViewModelProvider = new SwitchingProvider<UnionMsgViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.userBadgeViewModelProvider = new SwitchingProvider<UserBadgeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.userDetailsViewModelProvider = new SwitchingProvider<UserDetailsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.userGiftViewModelProvider = new SwitchingProvider<UserGiftViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.userInfoEditViewModelProvider = new SwitchingProvider<UserInfoEditViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.userRelationViewModelProvider = new SwitchingProvider<UserRelationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.userViewModelProvider = new SwitchingProvider<UserViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.visitorsViewModelProvider = new SwitchingProvider<VisitorsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.walletHistoryDetailViewModelProvider = new SwitchingProvider<WalletHistoryDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      // Id 57 is the last valid case; the switch's default rejects 58 and above.
      this.walletViewModelProvider = new SwitchingProvider<WalletViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
    }

    /**
     * Builds a new map on each call, sized for 58 entries via z8.d.b(58), with one c(...) call per
     * entry and a() at the end; each key is the fully qualified class name, for example
     * "com.valsafen.mine.viewmodel.AccountViewModel" for AccountViewModel at id 0.
     */
    @Override
    public Map<String, a9.a<ViewModel>> a() {
      return z8.d.<String, a9.a<ViewModel>>b(58).c("com.valsafen.mine.viewmodel.AccountViewModel", accountViewModelProvider).c("com.valsafen.mine.viewmodel.AnchorCameraViewModel", anchorCameraViewModelProvider).c("com.valsafen.mine.viewmodel.AnchorCenterViewModel", anchorCenterViewModelProvider).c("com.valsafen.mine.viewmodel.AnchorCertificationViewModel", anchorCertificationViewModelProvider).c("com.valsafen.mine.viewmodel.BackpackViewModel", backpackViewModelProvider).c("com.valsafen.mine.viewmodel.BindingViewModel", bindingViewModelProvider).c("com.valsafen.mine.viewmodel.BlackViewModel", blackViewModelProvider).c("com.valsafen.liveroom.viewmodel.CPViewModel", cPViewModelProvider).c("com.valsafen.message.viewmodel.CPViewModel", cPViewModelProvider2).c("com.valsafen.mine.viewmodel.CPViewModel", cPViewModelProvider3).c("com.ixsafen.call.viewmodel.CallViewModel", callViewModelProvider).c("com.valsafen.widget.emoji.viewmodel.CreateCallViewModel", createCallViewModelProvider).c("com.ixsafen.dynamic.vm.DynamicViewModel", dynamicViewModelProvider).c("com.valsafen.widget.emoji.viewmodel.EmojiViewModel", emojiViewModelProvider).c("com.valsafen.liveroom.viewmodel.FansClubViewModel", fansClubViewModelProvider).c("com.valsafen.mine.viewmodel.FansClubViewModel", fansClubViewModelProvider2).c("com.valsafen.mine.viewmodel.FeedbackViewModel", feedbackViewModelProvider).c("com.valsafen.message.viewmodel.FriendViewModel", friendViewModelProvider).c("com.valsafen.main.viewmodel.GameCenterViewModel", gameCenterViewModelProvider).c("com.valsafen.liveroom.viewmodel.GameViewModel", gameViewModelProvider).c("com.valsafen.widget.gift.GiftViewModel", giftViewModelProvider).c("com.valsafen.mine.viewmodel.GlideViewModel", glideViewModelProvider).c("com.valsafen.liveroom.viewmodel.LiveCallViewModel", liveCallViewModelProvider).c("com.lib.live.LiveCommonViewModel", liveCommonViewModelProvider).c("com.valsafen.liveroom.viewmodel.LiveRoomViewModel", liveRoomViewModelProvider).c("com.valsafen.login.viewmodel.LoginViewModel", loginViewModelProvider).c("com.valsafen.main.viewmodel.MainViewModel", mainViewModelProvider).c("com.valsafen.message.viewmodel.MessageReportViewModel", messageReportViewModelProvider).c("com.valsafen.liveroom.viewmodel.MessageViewModel", messageViewModelProvider).c("com.valsafen.message.viewmodel.OfficialAnnouncementViewModel", officialAnnouncementViewModelProvider).c("com.valsafen.message.chat.viewmodel.P2PChatActivityViewModel", p2PChatActivityViewModelProvider).c("com.valsafen.liveroom.viewmodel.PKViewModel", pKViewModelProvider).c("com.valsafen.liveroom.viewmodel.PartyLiveViewModel", partyLiveViewModelProvider).c("com.valsafen.mine.viewmodel.PermissionViewModel", permissionViewModelProvider).c("com.valsafen.mine.viewmodel.PhoneVerifyCodeViewModel", phoneVerifyCodeViewModelProvider).c("com.valsafen.mine.viewmodel.PrivacySetViewModel", privacySetViewModelProvider).c("com.valsafen.mine.viewmodel.PropBuyViewModel", propBuyViewModelProvider).c("com.valsafen.mine.viewmodel.PropGiveViewModel", propGiveViewModelProvider).c("com.valsafen.mine.viewmodel.PropMallViewModel", propMallViewModelProvider).c("com.valsafen.push.PushViewModel", pushViewModelProvider).c("com.valsafen.main.viewmodel.RankingViewModel", rankingViewModelProvider).c("com.valsafen.pay.viewmodel.RechargeViewModel", rechargeViewModelProvider).c("com.valsafen.mine.viewmodel.ReportViewModel", reportViewModelProvider).c("com.valsafen.main.viewmodel.RoomViewModel", roomViewModelProvider).c("com.valsafen.main.viewmodel.SearchViewModel", searchViewModelProvider).c("com.valsafen.share.ShareViewModel", shareViewModelProvider).c("com.valsafen.viewmodel.SystemViewModel", systemViewModelProvider).c("com.valsafen.liveroom.viewmodel.TeamPkViewModel", teamPkViewModelProvider).c("com.valsafen.message.viewmodel.UnionMsgViewModel", unionMsgViewModelProvider).c("com.valsafen.mine.viewmodel.UserBadgeViewModel", userBadgeViewModelProvider).c("com.valsafen.mine.viewmodel.UserDetailsViewModel", userDetailsViewModelProvider).c("com.valsafen.mine.viewmodel.UserGiftViewModel", userGiftViewModelProvider).c("com.valsafen.mine.viewmodel.UserInfoEditViewModel", userInfoEditViewModelProvider).c("com.valsafen.mine.viewmodel.UserRelationViewModel", userRelationViewModelProvider).c("com.valsafen.mine.viewmodel.UserViewModel", userViewModelProvider).c("com.valsafen.mine.viewmodel.VisitorsViewModel", visitorsViewModelProvider).c("com.valsafen.mine.viewmodel.WalletHistoryDetailViewModel", walletHistoryDetailViewModelProvider).c("com.valsafen.mine.viewmodel.WalletViewModel", walletViewModelProvider).a();
    }

    // Creates the view model selected by id.
    public static final class SwitchingProvider<T> implements a9.a<T> {
      /**
       * Lets cases reach the singleton's module and pay repository directly, bypassing this
       * component's repository methods.
       */
      public final SingletonCImpl singletonCImpl;

      /**
       * Kept alongside the other references though no case here reads it.
       */
      public final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * The cases call repository methods on this reference, so each view model's repository comes
       * from the component that owns the provider.
       */
      public final ViewModelCImpl viewModelCImpl;

      /**
       * Matches the index assigned in ViewModelCImpl.initialize(); valid values are 0 through 57.
       */
      public final int id;

      /**
       * Only stores its arguments; no view model or repository is created until get() is called.
       */
      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Each call creates a new view model and new repositories; for id 41 a call makes one
       * MineRepository, one PayRepository and two services, since getPayRepository() builds its
       * own PayService.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The int switch lets one class stand in for 58 provider types; a wrong id here silently
        // yields a different view model cast to T, so ids must match their fields.
        switch (id) {
          case 0: // com.valsafen.mine.viewmodel.AccountViewModel 
          // Case 0 is typical of the mine-package view models: one argument, a new MineRepository.
          return (T) new AccountViewModel(viewModelCImpl.mineRepository());

          case 1: // com.valsafen.mine.viewmodel.AnchorCameraViewModel 
          // Takes no repository; the argument is what w8.b.b returns for the singleton's stored
          // module.
          return (T) new AnchorCameraViewModel(w8.b.b(singletonCImpl.applicationContextModule));

          case 2: // com.valsafen.mine.viewmodel.AnchorCenterViewModel 
          return (T) new AnchorCenterViewModel(viewModelCImpl.mineRepository());

          case 3: // com.valsafen.mine.viewmodel.AnchorCertificationViewModel 
          return (T) new AnchorCertificationViewModel(viewModelCImpl.mineRepository());

          case 4: // com.valsafen.mine.viewmodel.BackpackViewModel 
          return (T) new BackpackViewModel(viewModelCImpl.mineRepository());

          case 5: // com.valsafen.mine.viewmodel.BindingViewModel 
          return (T) new BindingViewModel(viewModelCImpl.mineRepository());

          case 6: // com.valsafen.mine.viewmodel.BlackViewModel 
          return (T) new BlackViewModel(viewModelCImpl.mineRepository());

          case 7: // com.valsafen.liveroom.viewmodel.CPViewModel 
          // The three CPViewModel cases differ only in the class constructed; all take a new
          // MineRepository.
          return (T) new CPViewModel(viewModelCImpl.mineRepository());

          case 8: // com.valsafen.message.viewmodel.CPViewModel 
          return (T) new com.valsafen.message.viewmodel.CPViewModel(viewModelCImpl.mineRepository());

          case 9: // com.valsafen.mine.viewmodel.CPViewModel 
          return (T) new com.valsafen.mine.viewmodel.CPViewModel(viewModelCImpl.mineRepository());

          case 10: // com.ixsafen.call.viewmodel.CallViewModel 
          // Call, create-call and live-call view models each get their own CallRepository, so
          // nothing is shared between them.
          return (T) new CallViewModel(viewModelCImpl.callRepository());

          case 11: // com.valsafen.widget.emoji.viewmodel.CreateCallViewModel 
          return (T) new CreateCallViewModel(viewModelCImpl.callRepository());

          case 12: // com.ixsafen.dynamic.vm.DynamicViewModel 
          return (T) new DynamicViewModel(viewModelCImpl.dynamicRepository());

          case 13: // com.valsafen.widget.emoji.viewmodel.EmojiViewModel 
          // The emoji view model from the widget package is built on the message repository, not a
          // repository of its own.
          return (T) new EmojiViewModel(viewModelCImpl.messageRepository());

          case 14: // com.valsafen.liveroom.viewmodel.FansClubViewModel 
          return (T) new FansClubViewModel(viewModelCImpl.mineRepository());

          case 15: // com.valsafen.mine.viewmodel.FansClubViewModel 
          return (T) new com.valsafen.mine.viewmodel.FansClubViewModel(viewModelCImpl.mineRepository());

          case 16: // com.valsafen.mine.viewmodel.FeedbackViewModel 
          return (T) new FeedbackViewModel(viewModelCImpl.mineRepository());

          case 17: // com.valsafen.message.viewmodel.FriendViewModel 
          return (T) new FriendViewModel(viewModelCImpl.messageRepository());

          case 18: // com.valsafen.main.viewmodel.GameCenterViewModel 
          return (T) new GameCenterViewModel(viewModelCImpl.gameRepository());

          case 19: // com.valsafen.liveroom.viewmodel.GameViewModel 
          // GameViewModel in liveroom and GameCenterViewModel in main both take the game
          // repository.
          return (T) new GameViewModel(viewModelCImpl.gameRepository());

          case 20: // com.valsafen.widget.gift.GiftViewModel 
          return (T) new GiftViewModel(viewModelCImpl.giftRepository());

          case 21: // com.valsafen.mine.viewmodel.GlideViewModel 
          // Like case 1, built from the w8.b.b result on the module rather than from a repository.
          return (T) new GlideViewModel(w8.b.b(singletonCImpl.applicationContextModule));

          case 22: // com.valsafen.liveroom.viewmodel.LiveCallViewModel 
          return (T) new LiveCallViewModel(viewModelCImpl.callRepository());

          case 23: // com.lib.live.LiveCommonViewModel 
          // LiveCommonViewModel from the live library package uses the same live-room repository
          // type as the app's live-room view models.
          return (T) new LiveCommonViewModel(viewModelCImpl.liveRoomRepository());

          case 24: // com.valsafen.liveroom.viewmodel.LiveRoomViewModel 
          return (T) new LiveRoomViewModel(viewModelCImpl.liveRoomRepository());

          case 25: // com.valsafen.login.viewmodel.LoginViewModel 
          return (T) new LoginViewModel(viewModelCImpl.loginRepository());

          case 26: // com.valsafen.main.viewmodel.MainViewModel 
          return (T) new MainViewModel(viewModelCImpl.mainRepository());

          case 27: // com.valsafen.message.viewmodel.MessageReportViewModel 
          return (T) new MessageReportViewModel(viewModelCImpl.messageRepository());

          case 28: // com.valsafen.liveroom.viewmodel.MessageViewModel 
          return (T) new MessageViewModel(viewModelCImpl.messageRepository());

          case 29: // com.valsafen.message.viewmodel.OfficialAnnouncementViewModel 
          return (T) new OfficialAnnouncementViewModel(viewModelCImpl.messageRepository());

          case 30: // com.valsafen.message.chat.viewmodel.P2PChatActivityViewModel 
          return (T) new P2PChatActivityViewModel(viewModelCImpl.messageRepository());

          case 31: // com.valsafen.liveroom.viewmodel.PKViewModel 
          return (T) new PKViewModel(viewModelCImpl.liveRoomRepository());

          case 32: // com.valsafen.liveroom.viewmodel.PartyLiveViewModel 
          return (T) new PartyLiveViewModel(viewModelCImpl.liveRoomRepository());

          case 33: // com.valsafen.mine.viewmodel.PermissionViewModel 
          // The only case with no constructor arguments at all.
          return (T) new PermissionViewModel();

          case 34: // com.valsafen.mine.viewmodel.PhoneVerifyCodeViewModel 
          // Lives in the mine package but is built on the login repository.
          return (T) new PhoneVerifyCodeViewModel(viewModelCImpl.loginRepository());

          case 35: // com.valsafen.mine.viewmodel.PrivacySetViewModel 
          return (T) new PrivacySetViewModel(viewModelCImpl.mineRepository());

          case 36: // com.valsafen.mine.viewmodel.PropBuyViewModel 
          return (T) new PropBuyViewModel(viewModelCImpl.mineRepository());

          case 37: // com.valsafen.mine.viewmodel.PropGiveViewModel 
          return (T) new PropGiveViewModel(viewModelCImpl.mineRepository());

          case 38: // com.valsafen.mine.viewmodel.PropMallViewModel 
          return (T) new PropMallViewModel(viewModelCImpl.mineRepository());

          case 39: // com.valsafen.push.PushViewModel 
          return (T) new PushViewModel(viewModelCImpl.pushRepository());

          case 40: // com.valsafen.main.viewmodel.RankingViewModel 
          // RankingViewModel from the main package takes the mine repository, unlike the other
          // main-package view models, which take the main or live-room one.
          return (T) new RankingViewModel(viewModelCImpl.mineRepository());

          case 41: // com.valsafen.pay.viewmodel.RechargeViewModel 
          // Two arguments: a new MineRepository from this component and a new PayRepository from
          // the singleton, each built over its own service.
          return (T) new RechargeViewModel(viewModelCImpl.mineRepository(), singletonCImpl.getPayRepository());

          case 42: // com.valsafen.mine.viewmodel.ReportViewModel 
          return (T) new ReportViewModel(viewModelCImpl.mineRepository());

          case 43: // com.valsafen.main.viewmodel.RoomViewModel 
          return (T) new RoomViewModel(viewModelCImpl.liveRoomRepository());

          case 44: // com.valsafen.main.viewmodel.SearchViewModel 
          return (T) new SearchViewModel(viewModelCImpl.mainRepository());

          case 45: // com.valsafen.share.ShareViewModel 
          return (T) new ShareViewModel(viewModelCImpl.shareRepository());

          case 46: // com.valsafen.viewmodel.SystemViewModel 
          // Two arguments: a new SystemRepository and the w8.b.b value for the module.
          return (T) new SystemViewModel(viewModelCImpl.systemRepository(), w8.b.b(singletonCImpl.applicationContextModule));

          case 47: // com.valsafen.liveroom.viewmodel.TeamPkViewModel 
          return (T) new TeamPkViewModel(viewModelCImpl.liveRoomRepository());

          case 48: // com.valsafen.message.viewmodel.UnionMsgViewModel 
          return (T) new UnionMsgViewModel(viewModelCImpl.messageRepository());

          case 49: // com.valsafen.mine.viewmodel.UserBadgeViewModel 
          return (T) new UserBadgeViewModel(viewModelCImpl.mineRepository());

          case 50: // com.valsafen.mine.viewmodel.UserDetailsViewModel 
          return (T) new UserDetailsViewModel(viewModelCImpl.mineRepository());

          case 51: // com.valsafen.mine.viewmodel.UserGiftViewModel 
          return (T) new UserGiftViewModel(viewModelCImpl.mineRepository());

          case 52: // com.valsafen.mine.viewmodel.UserInfoEditViewModel 
          return (T) new UserInfoEditViewModel(viewModelCImpl.mineRepository());

          case 53: // com.valsafen.mine.viewmodel.UserRelationViewModel 
          return (T) new UserRelationViewModel(viewModelCImpl.mineRepository());

          case 54: // com.valsafen.mine.viewmodel.UserViewModel 
          return (T) new UserViewModel(viewModelCImpl.mineRepository());

          case 55: // com.valsafen.mine.viewmodel.VisitorsViewModel 
          return (T) new VisitorsViewModel(viewModelCImpl.mineRepository());

          case 56: // com.valsafen.mine.viewmodel.WalletHistoryDetailViewModel 
          return (T) new WalletHistoryDetailViewModel(viewModelCImpl.mineRepository());

          case 57: // com.valsafen.mine.viewmodel.WalletViewModel 
          return (T) new WalletViewModel(viewModelCImpl.mineRepository());

          // Reached only for ids outside 0 to 57; the AssertionError reports the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-retained-activity component: it holds one provider for an r8.a value and hands out
   * builders for activity components linked to itself.
   */
  public static final class ActivityRetainedCImpl extends ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    /**
     * Self reference so ActivityCBuilder and the provider can point back at this exact retained
     * component.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned once in initialize() after wrapping by z8.c_2.b; b() goes through it on every call.
     */
    public a9.a<r8.a> activityRetainedLifecycleProvider;

    /**
     * Stores the singleton before initialize(), because the provider created there keeps this
     * reference.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    public final void initialize() {
      // Id 0 is the only id this component's SwitchingProvider handles.
      this.activityRetainedLifecycleProvider = z8.c_2.b(new SwitchingProvider<r8.a>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each call returns a new ActivityCBuilder bound to this retained component and its singleton.
     */
    @Override
    public v8.a a() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the r8.a value from activityRetainedLifecycleProvider.get() rather than building one
     * directly.
     */
    @Override
    public r8.a b() {
      return activityRetainedLifecycleProvider.get();
    }

    // Creates the activity-retained binding selected by id.
    public static final class SwitchingProvider<T> implements a9.a<T> {
      /**
       * Kept so the provider shape matches the other components, though the single case does not
       * read it.
       */
      public final SingletonCImpl singletonCImpl;

      /**
       * Held like the singleton reference; the only case does not read it either.
       */
      public final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Set to 0 in initialize(); any other value reaches the default branch.
       */
      public final int id;

      /**
       * Only stores its arguments; the r8.a value is made later by get().
       */
      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      /**
       * Each call runs the case again; the stored provider in ActivityRetainedCImpl went through
       * z8.c_2.b before use.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // One-case switch kept in the same form as the other providers so more bindings can be
        // added by id.
        switch (id) {
          case 0: // r8.a 
          // Returns whatever dagger.hilt.android.internal.managers.c_2.b() gives, cast to T.
          return (T) dagger.hilt.android.internal.managers.c_2.b();

          // Throws with the unknown id; only id 0 is ever assigned.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component: it links to its parents, creates view-model and fragment builders, and
   * for seven activity types hands in new adapters through their injector classes; all other
   * inject overloads do nothing.
   */
  public static final class ActivityCImpl extends ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference passed into each FragmentCBuilder so fragment components can delegate back to
     * this activity component.
     */
    public final ActivityCImpl activityCImpl = this;

    /**
     * The activity argument is accepted but not stored, so nothing in this component can read the
     * activity after construction.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * An empty body means this activity receives nothing from the component; the same holds for
     * every other inject overload here whose body is empty.
     */
    @Override
    public void inject(DynamicVideoPlayActivity arg0) {
    }

    @Override
    public void inject(ResetPsdStep3Activity arg0) {
    }

    @Override
    public void inject(VisitorsActivity arg0) {
    }

    @Override
    public void inject(ResetPsdStep2Activity arg0) {
    }

    @Override
    public void inject(SearchActivity arg0) {
    }

    @Override
    public void inject(DynamicNotifyActivity arg0) {
    }

    @Override
    public void inject(UserDetailsActivity arg0) {
    }

    @Override
    public void inject(BackpackExpireActivity arg0) {
    }

    @Override
    public void inject(EditTextUserInfoActivity arg0) {
    }

    /**
     * Delegates so BlacklistActivity gets a new BlacklistAdapter; each injection makes a new
     * adapter.
     */
    @Override
    public void inject(BlacklistActivity arg0) {
      injectBlacklistActivity(arg0);
    }

    /**
     * Delegates to the helper that gives ServiceListActivity a new ServiceListAdapter.
     */
    @Override
    public void inject(ServiceListActivity arg0) {
      injectServiceListActivity(arg0);
    }

    @Override
    public void inject(ResetPsdStep1Activity arg0) {
    }

    @Override
    public void inject(P2PChatActivity arg0) {
    }

    @Override
    public void inject(MainActivity arg0) {
    }

    @Override
    public void inject(FriendListActivity arg0) {
    }

    @Override
    public void inject(AccountSetPasswordActivity arg0) {
    }

    @Override
    public void inject(SystemNoticeActivity arg0) {
    }

    @Override
    public void inject(AnchorCertificationActivity arg0) {
    }

    @Override
    public void inject(AboutUsActivity arg0) {
    }

    @Override
    public void inject(FollowsActivity arg0) {
    }

    @Override
    public void inject(UserWalletActivity arg0) {
    }

    /**
     * Delegates to the helper that gives WalletHistoryDetailsActivity a new
     * WalletHistoryDetailsAdapter.
     */
    @Override
    public void inject(WalletHistoryDetailsActivity arg0) {
      injectWalletHistoryDetailsActivity(arg0);
    }

    @Override
    public void inject(CPDetailActivity arg0) {
    }

    @Override
    public void inject(PhoneLoginActivity arg0) {
    }

    @Override
    public void inject(FansGroupUserListActivity arg0) {
    }

    @Override
    public void inject(OfficialNoticeActivity arg0) {
    }

    /**
     * Builds a new key set and a new ViewModelCBuilder on each call and passes both to the
     * lifecycle helper; fragment components return this same call through their own a().
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.a.c_2 a() {
      return dagger.hilt.android.internal.lifecycle.b.b(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public void inject(DynamicDetailActivity arg0) {
    }

    @Override
    public void inject(RankingListActivity arg0) {
    }

    @Override
    public void inject(AudienceLiveFinishActivity arg0) {
    }

    @Override
    public void inject(WebViewActivity arg0) {
    }

    @Override
    public void inject(BackpackActivity arg0) {
    }

    @Override
    public void inject(AnchorCameraActivity arg0) {
    }

    @Override
    public void inject(FansActivity arg0) {
    }

    @Override
    public void inject(AccountUpdatePhoneVerifyCodeActivity arg0) {
    }

    /**
     * Delegates so AnchorCenterActivity gets two separate new adapters, one secondary and one
     * primary.
     */
    @Override
    public void inject(AnchorCenterActivity arg0) {
      injectAnchorCenterActivity(arg0);
    }

    @Override
    public void inject(SearchResultActivity arg0) {
    }

    @Override
    public void inject(FansClubDetailActivity arg0) {
    }

    @Override
    public void inject(EditUserInfoActivity arg0) {
    }

    @Override
    public void inject(FriendsActivity arg0) {
    }

    @Override
    public void inject(StoreActivity arg0) {
    }

    @Override
    public void inject(SetUserInfoActivity arg0) {
    }

    @Override
    public void inject(FeedbackActivity arg0) {
    }

    @Override
    public void inject(DynamicFriendSelectActivity arg0) {
    }

    @Override
    public void inject(CallResultActivity arg0) {
    }

    @Override
    public void inject(AccountBindingPhoneActivity arg0) {
    }

    @Override
    public void inject(IDLoginActivity arg0) {
    }

    /**
     * Returns a new FragmentCBuilder tied to this activity component, so each fragment component
     * built from it delegates view-model requests here.
     */
    @Override
    public v8.c_2 k0() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void inject(SetActivity arg0) {
    }

    /**
     * Delegates so SwitchLanguageActivity gets a new LanguageAdapter per injection.
     */
    @Override
    public void inject(SwitchLanguageActivity arg0) {
      injectSwitchLanguageActivity(arg0);
    }

    @Override
    public void inject(SplashActivity arg0) {
    }

    @Override
    public void inject(SelectCountryActivity arg0) {
    }

    @Override
    public void inject(DynamicPostActivity arg0) {
    }

    @Override
    public void inject(HostLiveFinishActivity arg0) {
    }

    @Override
    public void inject(PermissionSetActivity arg0) {
    }

    @Override
    public void inject(AccountUpdatePhoneActivity arg0) {
    }

    @Override
    public void inject(BindingAccountActivity arg0) {
    }

    /**
     * Delegates so AnchorLiveHistoryActivity gets a new LiveHistoryAdapter.
     */
    @Override
    public void inject(AnchorLiveHistoryActivity arg0) {
      injectAnchorLiveHistoryActivity(arg0);
    }

    @Override
    public void inject(MessageReportActivity arg0) {
    }

    /**
     * Delegates so LiveRoomActivity gets a new LiveRoomAdapter each time it is injected.
     */
    @Override
    public void inject(LiveRoomActivity arg0) {
      injectLiveRoomActivity(arg0);
    }

    @Override
    public void inject(LoginActivity arg0) {
    }

    @Override
    public void inject(UnionMsgActivity arg0) {
    }

    @Override
    public void inject(CallActivity arg0) {
    }

    @Override
    public void inject(PrivacySetActivity arg0) {
    }

    @Override
    public void inject(AccountVerifyPasswordActivity arg0) {
    }

    /**
     * Sets the adapter through the activity's injector class and returns the same instance; a new
     * adapter per call means no two activity instances share one.
     */
    public final LiveRoomActivity injectLiveRoomActivity(LiveRoomActivity instance) {
      com.valsafen.liveroom.view.LiveRoomActivityInjector.injectAdapter(instance, new app.room.adapter.LiveRoomAdapter());
      return instance;
    }

    /**
     * Hands a new BlacklistAdapter to BlacklistActivityInjector, then returns the activity
     * unchanged otherwise.
     */
    public final BlacklistActivity injectBlacklistActivity(BlacklistActivity instance) {
      BlacklistActivityInjector.injectAdapter(instance, new mineadapter.BlacklistAdapter());
      return instance;
    }

    /**
     * Sets the secondary adapter first, then the primary; both are new instances and neither call
     * reads the other.
     */
    public final AnchorCenterActivity injectAnchorCenterActivity(AnchorCenterActivity instance) {
      AnchorCenterActivityInjector.injectSecondaryAdapter(instance, new mineadapter.AnchorCenterSecondaryAdapter());
      AnchorCenterActivityInjector.injectPrimaryAdapter(instance, new mineadapter.AnchorCenterPrimaryAdapter());
      return instance;
    }

    /**
     * Creates the ServiceListAdapter imported from mineadapter and hands it over through the
     * activity's injector.
     */
    public final ServiceListActivity injectServiceListActivity(ServiceListActivity instance) {
      ServiceListActivityInjector.injectAdapter(instance, new ServiceListAdapter());
      return instance;
    }

    /**
     * Gives WalletHistoryDetailsActivity a new WalletHistoryDetailsAdapter and returns the
     * instance.
     */
    public final WalletHistoryDetailsActivity injectWalletHistoryDetailsActivity(
        WalletHistoryDetailsActivity instance) {
      WalletHistoryDetailsActivityInjector.injectAdapter(instance, new mineadapter.WalletHistoryDetailsAdapter());
      return instance;
    }

    /**
     * Uses the same LiveHistoryAdapter type that LiveHistoryFragment receives, but always a
     * separate instance.
     */
    public final AnchorLiveHistoryActivity injectAnchorLiveHistoryActivity(
        AnchorLiveHistoryActivity instance) {
      AnchorLiveHistoryActivityInjector.injectAdapter(instance, new mineadapter.LiveHistoryAdapter());
      return instance;
    }

    /**
     * Passes a new LanguageAdapter through SwitchLanguageActivityInjector and returns the
     * activity.
     */
    public final SwitchLanguageActivity injectSwitchLanguageActivity(SwitchLanguageActivity instance) {
      SwitchLanguageActivityInjector.injectAdapter(instance, new mineadapter.LanguageAdapter());
      return instance;
    }

    // Keys of all view models that can be created through the view model component.
    public Set<String> getViewModelKeys() {
      // Built anew on each call, sized for 58 via z8.f_2.c(58), with one a(...) per key provider
      // and b() at the end; the entries follow the same class order as ViewModelCImpl.a(), and a
      // class missing here would not be listed as available even with a provider in the map.
      return z8.f_2.<String>c(58).a(com.valsafen.mine.viewmodel.AccountViewModelKey.provide()).a(com.valsafen.mine.viewmodel.AnchorCameraViewModelKey.provide()).a(com.valsafen.mine.viewmodel.AnchorCenterViewModelKey.provide()).a(com.valsafen.mine.viewmodel.AnchorCertificationViewModelKey.provide()).a(com.valsafen.mine.viewmodel.BackpackViewModelKey.provide()).a(com.valsafen.mine.viewmodel.BindingViewModelKey.provide()).a(com.valsafen.mine.viewmodel.BlackViewModelKey.provide()).a(com.valsafen.liveroom.viewmodel.CPViewModelKey.provide()).a(com.valsafen.message.viewmodel.CPViewModelKey.provide()).a(com.valsafen.mine.viewmodel.CPViewModelKey.provide()).a(com.ixsafen.call.viewmodel.CallViewModelKey.provide()).a(com.valsafen.widget.emoji.viewmodel.CreateCallViewModelKey.provide()).a(com.ixsafen.dynamic.vm.DynamicViewModelKey.provide()).a(com.valsafen.widget.emoji.viewmodel.EmojiViewModelKey.provide()).a(com.valsafen.liveroom.viewmodel.FansClubViewModelKey.provide()).a(com.valsafen.mine.viewmodel.FansClubViewModelKey.provide()).a(com.valsafen.mine.viewmodel.FeedbackViewModelKey.provide()).a(com.valsafen.message.viewmodel.FriendViewModelKey.provide()).a(com.valsafen.main.viewmodel.GameCenterViewModelKey.provide()).a(com.valsafen.liveroom.viewmodel.GameViewModelKey.provide()).a(com.valsafen.widget.gift.GiftViewModelKey.provide()).a(GlideViewModelKey.provide()).a(com.valsafen.liveroom.viewmodel.LiveCallViewModelKey.provide()).a(com.lib.live.LiveCommonViewModelKey.provide()).a(com.valsafen.liveroom.viewmodel.LiveRoomViewModelKey.provide()).a(com.valsafen.login.viewmodel.LoginViewModelKey.provide()).a(com.valsafen.main.viewmodel.MainViewModelKey.provide()).a(com.valsafen.message.viewmodel.MessageReportViewModelKey.provide()).a(com.valsafen.liveroom.viewmodel.MessageViewModelKey.provide()).a(com.valsafen.message.viewmodel.OfficialAnnouncementViewModelKey.provide()).a(com.valsafen.message.chat.viewmodel.P2PChatActivityViewModelKey.provide()).a(com.valsafen.liveroom.viewmodel.PKViewModelKey.provide()).a(com.valsafen.liveroom.viewmodel.PartyLiveViewModelKey.provide()).a(PermissionViewModelKey.provide()).a(PhoneVerifyCodeViewModelKey.provide()).a(PrivacySetViewModelKey.provide()).a(PropBuyViewModelKey.provide()).a(PropGiveViewModelKey.provide()).a(PropMallViewModelKey.provide()).a(com.valsafen.push.PushViewModelKey.provide()).a(com.valsafen.main.viewmodel.RankingViewModelKey.provide()).a(com.valsafen.pay.viewmodel.RechargeViewModelKey.provide()).a(ReportViewModelKey.provide()).a(com.valsafen.main.viewmodel.RoomViewModelKey.provide()).a(com.valsafen.main.viewmodel.SearchViewModelKey.provide()).a(com.valsafen.share.ShareViewModelKey.provide()).a(com.valsafen.viewmodel.SystemViewModelKey.provide()).a(com.valsafen.liveroom.viewmodel.TeamPkViewModelKey.provide()).a(com.valsafen.message.viewmodel.UnionMsgViewModelKey.provide()).a(UserBadgeViewModelKey.provide()).a(UserDetailsViewModelKey.provide()).a(UserGiftViewModelKey.provide()).a(UserInfoEditViewModelKey.provide()).a(com.valsafen.mine.viewmodel.UserRelationViewModelKey.provide()).a(UserViewModelKey.provide()).a(VisitorsViewModelKey.provide()).a(WalletHistoryDetailViewModelKey.provide()).a(WalletViewModelKey.provide()).b();
    }
  }

  /**
   * Per-fragment component: eighteen fragment and dialog types receive new adapters through their
   * injector classes, every other inject overload is empty, and view-model requests are passed up
   * to the activity component.
   */
  public static final class FragmentCImpl extends FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * Self reference kept for parity with the other components; no method here reads it.
     */
    public final FragmentCImpl fragmentCImpl = this;

    /**
     * The fragment argument is accepted but not stored, so later injections cannot reach the
     * fragment through this component.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Empty body: this dialog receives nothing; every other empty inject overload in this
     * component behaves the same way.
     */
    @Override
    public void inject(PropGiveDialog arg0) {
    }

    @Override
    public void inject(FriendsPkFragment arg0) {
    }

    @Override
    public void inject(OnlineAudienceDialogFragment arg0) {
    }

    @Override
    public void inject(PersonalCardMoreDialogFragment arg0) {
    }

    /**
     * Delegates so VIPEmojiFragment gets a new VIPEmojiAdapter.
     */
    @Override
    public void inject(VIPEmojiFragment arg0) {
      injectVIPEmojiFragment(arg0);
    }

    @Override
    public void inject(AnchorAuthIngFragment arg0) {
    }

    @Override
    public void inject(ReportUserDialog arg0) {
    }

    @Override
    public void inject(CallInviteDialogFragment arg0) {
    }

    @Override
    public void inject(SinglePkListFragment arg0) {
    }

    @Override
    public void inject(AnchorCameraFragment arg0) {
    }

    /**
     * Delegates so CallTabFragment gets a new primary and a new secondary adapter.
     */
    @Override
    public void inject(CallTabFragment arg0) {
      injectCallTabFragment(arg0);
    }

    @Override
    public void inject(LiveRoomFragment arg0) {
    }

    @Override
    public void inject(CPApplyDialog arg0) {
    }

    /**
     * Delegates so UserRelationFragment gets a new UserRelationAdapter.
     */
    @Override
    public void inject(UserRelationFragment arg0) {
      injectUserRelationFragment(arg0);
    }

    @Override
    public void inject(DynamicShareDialog arg0) {
    }

    @Override
    public void inject(CallSecondConfirmDialog arg0) {
    }

    /**
     * Delegates so UserGiftFragment gets a new UserGiftAdapter.
     */
    @Override
    public void inject(UserGiftFragment arg0) {
      injectUserGiftFragment(arg0);
    }

    @Override
    public void inject(GiftDialogFragment arg0) {
    }

    @Override
    public void inject(RankingItemFragment arg0) {
    }

    @Override
    public void inject(GameCenterFragment arg0) {
    }

    @Override
    public void inject(WalletGoldFragment arg0) {
    }

    @Override
    public void inject(CallPriceSelectDialogFragment arg0) {
    }

    @Override
    public void inject(VisitorsStealthDialog arg0) {
    }

    @Override
    public void inject(PKHistoryFragment arg0) {
    }

    @Override
    public void inject(HostManageToolDialogFragment arg0) {
    }

    @Override
    public void inject(DynamicTabFragment arg0) {
    }

    @Override
    public void inject(TeamPkListFragment arg0) {
    }

    @Override
    public void inject(MicInviteDialogFragment arg0) {
    }

    @Override
    public void inject(SearchFragment arg0) {
    }

    @Override
    public void inject(PKInviteDialogFragment arg0) {
    }

    @Override
    public void inject(ReportLiveRoomDialogFragment arg0) {
    }

    @Override
    public void inject(OnlineUserFragment arg0) {
    }

    @Override
    public void inject(InviteFollowHostDialogFragment arg0) {
    }

    @Override
    public void inject(PartyItemSManagerOperationDialogFragment arg0) {
    }

    /**
     * Delegates so StickerFragment from the live library gets a new StickerAdapter.
     */
    @Override
    public void inject(StickerFragment arg0) {
      injectStickerFragment(arg0);
    }

    /**
     * Returns activityCImpl.a(), so a fragment's view-model setup uses its host activity
     * component's parents and the same key set, with a new builder each call.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.a.c_2 a() {
      return activityCImpl.a();
    }

    @Override
    public void inject(KickOffDialog arg0) {
    }

    @Override
    public void inject(MineFragment arg0) {
    }

    @Override
    public void inject(PersonalInfoDialogFragment arg0) {
    }

    /**
     * Delegates so SearchResultFragment gets a new SearchResultAdapter.
     */
    @Override
    public void inject(SearchResultFragment arg0) {
      injectSearchResultFragment(arg0);
    }

    @Override
    public void inject(SingleRankingListFragment arg0) {
    }

    @Override
    public void inject(WishGiftDialogFragment arg0) {
    }

    /**
     * Delegates so VisitorsFragment gets a new VisitorsAdapter.
     */
    @Override
    public void inject(VisitorsFragment arg0) {
      injectVisitorsFragment(arg0);
    }

    @Override
    public void inject(RoomTextDialogFragment arg0) {
    }

    @Override
    public void inject(AnchorIdentityFragment arg0) {
    }

    @Override
    public void inject(DynamicGiftDialog arg0) {
    }

    @Override
    public void inject(MicListDialogFragment arg0) {
    }

    /**
     * Delegates so WalletHistoryListFragment gets a new WalletHistoryListAdapter.
     */
    @Override
    public void inject(WalletHistoryListFragment arg0) {
      injectWalletHistoryListFragment(arg0);
    }

    @Override
    public void inject(UserMoreDialog arg0) {
    }

    @Override
    public void inject(ShareDialogFragment arg0) {
    }

    @Override
    public void inject(PropGiveUserDialog arg0) {
    }

    @Override
    public void inject(ReportUserDialogFragment arg0) {
    }

    @Override
    public void inject(AnchorAuthPassedFragment arg0) {
    }

    @Override
    public void inject(RandomPkFragment arg0) {
    }

    @Override
    public void inject(WallpaperDialogFragment arg0) {
    }

    @Override
    public void inject(ChatDialogFragment arg0) {
    }

    @Override
    public void inject(ShareContactFragment arg0) {
    }

    /**
     * Delegates so RechargeFragment gets a new RechargeAdapter; RechargeDialog is handled
     * separately with a different adapter type.
     */
    @Override
    public void inject(RechargeFragment arg0) {
      injectRechargeFragment(arg0);
    }

    /**
     * Delegates so LiveHistoryFragment gets its own new LiveHistoryAdapter.
     */
    @Override
    public void inject(LiveHistoryFragment arg0) {
      injectLiveHistoryFragment(arg0);
    }

    @Override
    public void inject(MorePanelDialogFragment arg0) {
    }

    @Override
    public void inject(WalletDiamondFragment arg0) {
    }

    @Override
    public void inject(PopularFragment arg0) {
    }

    /**
     * Delegates so RechargeDialog gets a new RechargeDialogAdapter.
     */
    @Override
    public void inject(RechargeDialog arg0) {
      injectRechargeDialog(arg0);
    }

    /**
     * Delegates so FriendFragment gets a new FriendAdapter.
     */
    @Override
    public void inject(FriendFragment arg0) {
      injectFriendFragment(arg0);
    }

    /**
     * Delegates so UserRelationDialogFragment gets a new UserRelationDialogAdapter, a different
     * type from the one UserRelationFragment gets.
     */
    @Override
    public void inject(UserRelationDialogFragment arg0) {
      injectUserRelationDialogFragment(arg0);
    }

    @Override
    public void inject(UserDataFragment arg0) {
    }

    @Override
    public void inject(DynamicListFragment arg0) {
    }

    @Override
    public void inject(FollowHostRoomFragment arg0) {
    }

    @Override
    public void inject(TeamPkConnectPanelDialogFragment arg0) {
    }

    @Override
    public void inject(PropBuyDialog arg0) {
    }

    @Override
    public void inject(AnchorAuthNotPassedFragment arg0) {
    }

    /**
     * Delegates so BackpackExpireFragment gets a new BackpackExpireAdapter.
     */
    @Override
    public void inject(BackpackExpireFragment arg0) {
      injectBackpackExpireFragment(arg0);
    }

    /**
     * Delegates so ManagerDialogFragment gets a new ManagerAdapter.
     */
    @Override
    public void inject(ManagerDialogFragment arg0) {
      injectManagerDialogFragment(arg0);
    }

    @Override
    public void inject(LianmaiSettingDialogFragment arg0) {
    }

    @Override
    public void inject(AnchorPreviewFragment arg0) {
    }

    @Override
    public void inject(VIPGoHotDialogFragment arg0) {
    }

    /**
     * Delegates so PropMallFragment gets a new PropMallAdapter.
     */
    @Override
    public void inject(PropMallFragment arg0) {
      injectPropMallFragment(arg0);
    }

    /**
     * Delegates so BackpackFragment gets a new BackpackAdapter.
     */
    @Override
    public void inject(BackpackFragment arg0) {
      injectBackpackFragment(arg0);
    }

    @Override
    public void inject(AnchorIDCardFragment arg0) {
    }

    @Override
    public void inject(DynamicReportDialog arg0) {
    }

    @Override
    public void inject(PropBuyAndGiveDialog arg0) {
    }

    @Override
    public void inject(PartyItemOperationDialogFragment arg0) {
    }

    @Override
    public void inject(CallFeeInfoDialogFragment arg0) {
    }

    @Override
    public void inject(PKIngDialogFragment arg0) {
    }

    /**
     * Delegates so UserBadgeFragment gets a new UserBadgeAdapter.
     */
    @Override
    public void inject(UserBadgeFragment arg0) {
      injectUserBadgeFragment(arg0);
    }

    @Override
    public void inject(DiscoverFragment arg0) {
    }

    @Override
    public void inject(BannedUserOrRoomDialogFragment arg0) {
    }

    /**
     * Sets primary first, then secondary, the reverse of the anchor-center activity; both adapters
     * are new and set independently.
     */
    public final CallTabFragment injectCallTabFragment(CallTabFragment instance) {
      com.ixsafen.call.CallTabFragmentInjector.injectPrimaryAdapter(instance, new calladapter.CallTabPrimaryAdapter());
      com.ixsafen.call.CallTabFragmentInjector.injectSecondaryAdapter(instance, new calladapter.CallTabSecondaryAdapter());
      return instance;
    }

    /**
     * Hands a new RechargeAdapter to RechargeFragmentInjector and returns the fragment.
     */
    public final RechargeFragment injectRechargeFragment(RechargeFragment instance) {
      RechargeFragmentInjector.injectAdapter(instance, new mineadapter.RechargeAdapter());
      return instance;
    }

    /**
     * Goes through the fully qualified SearchResultFragmentInjector with a new
     * SearchResultAdapter.
     */
    public final SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
      com.valsafen.main.view.search.SearchResultFragmentInjector.injectAdapter(instance, new searchadapter.SearchResultAdapter());
      return instance;
    }

    /**
     * Passes a new FriendAdapter through FriendFragmentInjector and returns the instance.
     */
    public final FriendFragment injectFriendFragment(FriendFragment instance) {
      com.valsafen.message.view.FriendFragmentInjector.injectAdapter(instance, new app.adapter.FriendAdapter());
      return instance;
    }

    /**
     * Uses the injector from the emojiinjector package rather than one beside the fragment class.
     */
    public final VIPEmojiFragment injectVIPEmojiFragment(VIPEmojiFragment instance) {
      emojiinjector.VIPEmojiFragmentInjector.injectAdapter(instance, new emojiadapter.VIPEmojiAdapter());
      return instance;
    }

    /**
     * Passes a new ManagerAdapter from liveroomadapter through ManagerDialogFragmentInjector.
     */
    public final ManagerDialogFragment injectManagerDialogFragment(ManagerDialogFragment instance) {
      ManagerDialogFragmentInjector.injectAdapter(instance, new liveroomadapter.ManagerAdapter());
      return instance;
    }

    /**
     * Gives PropMallFragment a new PropMallAdapter through its injector and returns it.
     */
    public final PropMallFragment injectPropMallFragment(PropMallFragment instance) {
      PropMallFragmentInjector.injectAdapter(instance, new mineadapter.PropMallAdapter());
      return instance;
    }

    /**
     * Gives BackpackFragment a new BackpackAdapter; the expire fragment gets a separate adapter
     * type.
     */
    public final BackpackFragment injectBackpackFragment(BackpackFragment instance) {
      BackpackFragmentInjector.injectAdapter(instance, new app.mine.adapter.BackpackAdapter());
      return instance;
    }

    /**
     * Sets a new StickerAdapter through the live library's StickerFragmentInjector.
     */
    public final StickerFragment injectStickerFragment(StickerFragment instance) {
      com.lib.live.view.StickerFragmentInjector.injectAdapter(instance, new app.adapter2.StickerAdapter());
      return instance;
    }

    /**
     * Sets a new RechargeDialogAdapter through RechargeDialogInjector and returns the dialog.
     */
    public final RechargeDialog injectRechargeDialog(RechargeDialog instance) {
      com.valsafen.pay.dialog.RechargeDialogInjector.injectAdapter(instance, new payadapter.RechargeDialogAdapter());
      return instance;
    }

    /**
     * Hands a new UserBadgeAdapter to UserBadgeFragmentInjector.
     */
    public final UserBadgeFragment injectUserBadgeFragment(UserBadgeFragment instance) {
      UserBadgeFragmentInjector.injectAdapter(instance, new app.mine.adapter.UserBadgeAdapter());
      return instance;
    }

    /**
     * Gives UserRelationDialogFragment its own new UserRelationDialogAdapter.
     */
    public final UserRelationDialogFragment injectUserRelationDialogFragment(
        UserRelationDialogFragment instance) {
      UserRelationDialogFragmentInjector.injectAdapter(instance, new mineadapter.UserRelationDialogAdapter());
      return instance;
    }

    /**
     * Passes a new UserGiftAdapter through UserGiftFragmentInjector.
     */
    public final UserGiftFragment injectUserGiftFragment(UserGiftFragment instance) {
      UserGiftFragmentInjector.injectAdapter(instance, new app.mine.adapter.UserGiftAdapter());
      return instance;
    }

    /**
     * Passes a new UserRelationAdapter through UserRelationFragmentInjector.
     */
    public final UserRelationFragment injectUserRelationFragment(UserRelationFragment instance) {
      UserRelationFragmentInjector.injectAdapter(instance, new mineadapter.UserRelationAdapter());
      return instance;
    }

    /**
     * Sets a new BackpackExpireAdapter through the fully qualified BackpackExpireFragmentInjector.
     */
    public final BackpackExpireFragment injectBackpackExpireFragment(BackpackExpireFragment instance) {
      com.valsafen.mine.view.fragment.BackpackExpireFragmentInjector.injectAdapter(instance, new app.mine.adapter.BackpackExpireAdapter());
      return instance;
    }

    /**
     * Same adapter type as AnchorLiveHistoryActivity receives, created separately for each
     * fragment injection.
     */
    public final LiveHistoryFragment injectLiveHistoryFragment(LiveHistoryFragment instance) {
      com.valsafen.mine.view.fragment.LiveHistoryFragmentInjector.injectAdapter(instance, new mineadapter.LiveHistoryAdapter());
      return instance;
    }

    /**
     * Hands a new VisitorsAdapter to VisitorsFragmentInjector and returns the fragment.
     */
    public final VisitorsFragment injectVisitorsFragment(VisitorsFragment instance) {
      VisitorsFragmentInjector.injectAdapter(instance, new mineadapter.VisitorsAdapter());
      return instance;
    }

    /**
     * Last adapter helper; it gives WalletHistoryListFragment a new WalletHistoryListAdapter and
     * returns the same instance.
     */
    public final WalletHistoryListFragment injectWalletHistoryListFragment(
        WalletHistoryListFragment instance) {
      WalletHistoryListFragmentInjector.injectAdapter(instance, new mineadapter.WalletHistoryListAdapter());
      return instance;
    }
  }
}
