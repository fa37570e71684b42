/*
 * Shows a paged feed of dynamic posts in a RecyclerView. On the main feed it adds a horizontal
 * story-user strip on top, and it plays at most one inline video by moving a single shared
 * VideoView into an item's player card. Requests go through DynamicViewModel and StoryViewModel,
 * and their LiveData observers fill the adapters, patch single rows with string payloads and stop
 * the refresh layout; page, lastDynamicId, storyPage and storyCursor carry the paging state
 * between those calls. The story header, story requests and cached-list preload exist only when
 * listType and uid are both 0, and the one-row offset the header adds must be applied whenever a
 * data position reaches the adapter's view or notify methods. EventBus events from other screens
 * update counts, remove posts and trigger refreshes; registration starts in onCreateView and ends
 * in onDestroyView, which also releases the player and clears listeners.
 */
package com.ixsafen.dynamic

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.user.AppConfigManager
import app.user.PlayerHolder
import app.user.UserSession
import app.base.binding.FullScreenEmptyBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.valsafen.network.business.repository.TYPE_DISS_FOLLOW
import com.valsafen.network.business.repository.TYPE_FOLLOW
import java.util.concurrent.ConcurrentHashMap
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.ixsafen.dynamic.adapter.DynamicListAdapter2
import com.ixsafen.dynamic.adapter.StoryUserListAdapter
import com.ixsafen.dynamic.db.DynamicViewsRepository
import com.ixsafen.dynamic.dialog.DynamicGiftDialog
import com.ixsafen.dynamic.dialog.DynamicVoteDialog
import com.ixsafen.dynamic.util.DynamicConfig
import com.ixsafen.dynamic.util.NetworkUtils2
import com.ixsafen.dynamic.util.PhotoPreviewHelper
import com.ixsafen.dynamic.vm.DynamicViewModel
import com.ixsafen.dynamic.vm.StoryViewModel
import com.valsafen.BaseApplication
import com.valsafen.base.widget.SingleConfirmBlueDialog
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.CryptoUtils
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.network.business.entity.dynamic.DYNAMIC_FOLLOW
import com.valsafen.network.business.entity.dynamic.DYNAMIC_GIFT
import com.valsafen.network.business.entity.dynamic.DYNAMIC_LIKE
import com.valsafen.network.business.entity.dynamic.DYNAMIC_MSG
import com.valsafen.network.business.entity.dynamic.DynamicCloseTopPopEvent
import com.valsafen.network.business.entity.dynamic.DynamicDelEvent
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.business.entity.dynamic.DynamicPostSysEvent
import com.valsafen.network.business.entity.dynamic.DynamicUpdateStatusEvent
import com.valsafen.network.business.entity.dynamic.DynamicVideoDownloadEvent
import com.valsafen.network.business.entity.dynamic.ForwardDynamicInfo
import com.valsafen.network.business.entity.dynamic.StorySelfInfo
import com.valsafen.network.business.entity.dynamic.StoryUserListInfo
import com.valsafen.share.DynamicShareDialog
import com.valsafen.share.ShareViewModel
import com.valsafen.utils.ChatRoomUtils
import com.wp.exposure.RecyclerViewExposureHelper
import com.yalantis.ucrop.util.DensityUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import app.dynamic.binding.DynamicListBinding
import app.dynamic.binding.StoryHeaderBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.wp.exposure.IRecyclerViewExposureStateChangeListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.json.MCJsonUtil
import kotlinx.coroutines.launch
import cache.DynamicListCache
import org.greenrobot.eventbus.ThreadMode
import com.ixsafen.dynamic.video.VideoViewUtils
import com.ixsafen.dynamic.video.setMuteStatus
import com.alibaba.android.arouter.launcher.ARouter
import app.nav.DynamicRouter
import app.nav.LoginRouter
import app.nav.MineRouter
import xyz.doikki.videocontroller.PortraitWhenFullScreenController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

@Route(path = "/dynamic/DynamicListFragment")
@AndroidEntryPoint
class DynamicListFragment : Hilt_DynamicListFragment(){
    /**
     * Set in onCreateView before initView runs, and read by almost every method here, so nothing
     * may touch it before the view exists.
     */
    lateinit var viewBinding: DynamicListBinding
    /**
     * Inflated only when listType and uid are both 0; code elsewhere repeats that condition or
     * checks isInitialized before using it.
     */
    private lateinit var headerViewBinding: StoryHeaderBinding

    /**
     * Filled by ARouter injection in onCreate; when it is non-zero, initView uses it in place of
     * the uid argument passed to newInstance.
     */
    @Autowired
    @JvmField
    var initialUid:Int = 0


    /**
     * Read from the "extra_type" argument. Together with uid == 0, a value of 0 selects the main
     * feed with header, cache preload and story requests.
     */
    private var listType: Int = 0
    private var uid = 0
    /**
     * Sent with every feed request. Because it is public it can be set from outside before
     * onCreateView, where observeViewModels sends the first request with it.
     */
    var feedType: Int = 0

    /**
     * Dynamic id of the post whose video is in the player; for a repost it is the forwarded post's
     * id. The full-screen button opens the video scroller with it.
     */
    private var playingDynamicId: String? = null

    /**
     * The single VideoView shared by all rows; playVideoAt detaches it from the previous card and
     * inserts it into the new one.
     */
    private var videoView: VideoView? = null
    private var videoController: PortraitWhenFullScreenController? = null
    private var errorView: ErrorView? = null
    private var completeView: CompleteView? = null
    private var titleView: TitleView? = null

    // 分页相关
    private var page = 1
    /**
     * Cursor sent with each feed request: "0" for the first page, then the dynamicId of the first
     * item in the most recently delivered list.
     */
    private var lastDynamicId = "0"
    /**
     * Data position (header excluded) of the row holding the player, or -1 when nothing is
     * playing; playVideoAt does nothing when asked for this same position.
     */
    private var playingPosition = -1
    private var lastPlayingPosition = -1

    /**
     * Lazy, so the same instance is attached in initRecyclerView and filled from the cache later
     * in initView.
     */
    private val dynamicAdapter by lazy { DynamicListAdapter2() }

    // Fragment 内部的 ViewModel
    internal val dynamicViewModel: DynamicViewModel by viewModels()
    private val storyViewModel: StoryViewModel by viewModels()
    private val shareViewModel: ShareViewModel by viewModels()
    private val storyAdapter by lazy { StoryUserListAdapter() }

    // Story 相关
    private var storyCursor = 0
    /**
     * Page number for story requests; reset to 1 on refresh and raised by the strip's scroll
     * listener.
     */
    private var storyPage = 1
    /**
     * Null until StoryViewModel.existStory delivers; until then a tap on the own story avatar does
     * nothing for a user who isn't sent to login.
     */
    private var storySelfInfo: StorySelfInfo? = null
    /**
     * Item count at which the last story page was requested; -1 after a refresh. Comparing against
     * it stops one end-of-strip position from requesting the same page many times.
     */
    private var storyRequestedCount = -1

    // 曝光相关
    private val exposureTimes = ConcurrentHashMap<Int, Long>()
    /**
     * Pairs show and hide events through exposureTimes, keyed by the helper's exposureCount:
     * showing stores the start time, and hiding reads it, measures the visible period and removes
     * the entry.
     */
    private val exposureListener = object : IRecyclerViewExposureStateChangeListener<DynamicListBean> {
        override fun onExposureStateChange(bindExposureData: DynamicListBean, exposureCount: Int, isExposed: Boolean) {
            // Callbacks can still arrive after the fragment is detached; they are dropped then.
            if (!isAdded) return
            if (isExposed) {
                exposureTimes[exposureCount] = System.currentTimeMillis()
            } else {
                val startTime = exposureTimes[exposureCount]
                if (startTime != null) {
                    // 曝光时长达到阈值才记为一次浏览
                    val duration = System.currentTimeMillis() - startTime
                    // The visible time in milliseconds is compared with
                    // DynamicConfig.preloadCount. For example, shown at 1000 and hidden at 1800
                    // gives 800, which counts only if preloadCount is at most 800.
                    if (duration >= DynamicConfig.preloadCount) {
                        DynamicViewsRepository.recordView(bindExposureData.dynamicId.toInt())
                    }
                    // Removing the entry ends the period and keeps the map from growing. A hide
                    // event with no stored start time records nothing.
                    exposureTimes.remove(exposureCount)
                }
            }
        }
    }

    // RecyclerView 监听器
    private val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {}
        // When a row that hosts the shared player scrolls out and detaches, the player is released
        // so it doesn't keep playing off-screen. This is skipped while the player is in full
        // screen.
        override fun onChildViewDetachedFromWindow(view: View) {
            // 如果正好是正在播放的视频的容器视图被移除，则释放视频
            val cardView: CardView? = view.findViewById(R.id.item_player_container)
            if (cardView != null) {
                // playVideoAt always inserts the player at index 0 of the card, so only that child
                // needs comparing.
                val child = cardView.getChildAt(0)
                if (child != null && child == videoView && videoView != null && !videoView!!.isFullScreen) {
                    releaseVideoPlayer()
                }
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Auto-play runs only once scrolling has settled, not on every frame, and is skipped
            // when the network is unavailable or the list has no data.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (!NetworkUtils2.isNetworkAvailable(mActivity)) return
                if (dynamicAdapter.data.isEmpty()) return
                autoPlayVisibleItems(recyclerView)
            }
        }
    }

    companion object {
        /**
         * initView reads the arguments back under the same two keys, with 0 as the default for
         * both.
         */
        fun newInstance(type: Int, uid: Int) = DynamicListFragment().apply {
            arguments = Bundle().apply {
                putInt("extra_type", type)
                putInt("extra_uid", uid)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so initialUid is already injected when initView copies it into
        // uid.
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with the unregister in onDestroyView, so each view lifetime has exactly one
        // registration.
        EventBus.getDefault().register(this)
        viewBinding = DynamicListBinding.inflate(layoutInflater)
        initView()
        return viewBinding.root
    }


    private fun initView() {
        // With null arguments, listType and uid keep their default of 0, which selects the main
        // feed unless initialUid is set.
        arguments.takeIf { it != null }?.run {
            listType = this.getInt("extra_type", 0)
            uid = this.getInt("extra_uid", 0)
        }
        if(initialUid!=0){
            uid = initialUid
        }
        // The header must be inflated before initRecyclerView, which adds headerViewBinding.root
        // to the adapter under the same condition.
        if (listType == 0 && uid == 0) {
            initHeaderView()
        }
        initRecyclerView()
        initVideoPlayer()
        // observeViewModels also sends the first feed request, so the recycler view and the player
        // must exist before it is called.
        observeViewModels()
        if (listType == 0 && uid == 0) {
            // On the main feed the last saved list for the current user is shown at once. The
            // page-1 network result replaces it through setNewData, or clears it if the result is
            // empty.
            UserSession.getUserInfo()?.let {
                val cachedList = DynamicListCache.getCachedList(it.uid)
                if (cachedList.isNotEmpty()) {
                    dynamicAdapter.setNewData(cachedList)
                }
            }

        }
        setupExposure()
    }

    private fun initVideoPlayer() {
        // Looping makes an inline clip replay until it is scrolled away, paused or released.
        videoView = VideoView(mActivity).apply { setLooping(true) }
        videoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                // Reaching the idle state removes the player from its card and resets
                // playingPosition to -1. Without the reset, a later playVideoAt for the same row
                // would return early and never play.
                if (playState == BaseVideoView.STATE_IDLE) {
                    VideoViewUtils.removeFromParent(videoView)
                    lastPlayingPosition = playingPosition
                    playingPosition = -1
                }
            }
        })

        // 初始化控制器
        videoController = PortraitWhenFullScreenController(mActivity).apply {
            // The controller's full-screen button opens the separate video scroller for
            // playingDynamicId, through onFullScreenClick.
            setDynamicVideoFullClickListener {
                onFullScreenClick(this@DynamicListFragment)
            }
            // The error, complete and title components are kept in fields so titleView can be
            // cleared for each new video; onDestroyView sets all of them to null.
            errorView = ErrorView(this@DynamicListFragment.activity)
            addControlComponent(errorView)
            completeView = CompleteView(this@DynamicListFragment.mActivity)
            addControlComponent(completeView)
            titleView = TitleView(this@DynamicListFragment.mActivity)
            addControlComponent(titleView)
            addControlComponent(VodControlView(this@DynamicListFragment.mActivity))
            addControlComponent(GestureView(this@DynamicListFragment.mActivity))
            setEnableOrientation(true)
        }
        videoView?.setVideoController(videoController)
    }


    /**
     * with() makes the recycler view the receiver, so the calls below configure it directly.
     */
    private fun initRecyclerView() = with(viewBinding.commonRecyclerview) {
        setHasFixedSize(true)
        // Without an item animator, the payload-based notifyItemChanged calls update rows in place
        // with no change animation.
        itemAnimator = null
        layoutManager = LinearLayoutManager(mActivity)
        adapter = dynamicAdapter
        if (listType == 0 && uid == 0) {
            // Adding the header raises headerLayoutCount to 1, so adapter position = data position
            // + 1 from here on.
            dynamicAdapter.addHeaderView(headerViewBinding.root)
            val layoutParams = headerViewBinding.container.layoutParams
            // Fixes the story strip container at 90dp high.
            layoutParams.height =  DensityUtil.dip2px(context, 90F)
            headerViewBinding.container.layoutParams = layoutParams
        }
        val refreshLayout = viewBinding.refreshLayout
        if (uid == 0) {
            // Lists with uid 0 start with 83dp top padding; onDynamicCloseTopPop later replaces it
            // with the height carried by its event.
            refreshLayout.setPadding(0, SizeUtils.dp2px(83f), 0, 0)
        }
        viewBinding.commonRecyclerview.addOnChildAttachStateChangeListener(attachListener)
        viewBinding.commonRecyclerview.addOnScrollListener(scrollListener)
        // 设置 Adapter 点击事件
        dynamicAdapter.setOnItemClickListener { _, _, position ->
            onDynamicItemClick(position)
        }
        // Only ids registered here reach setOnItemChildClickListener; onDynamicChildClick then
        // branches on view.id.
        dynamicAdapter.addChildClickViewIds(
            R.id.mine_iv_avatar, R.id.mine_layout_user_relation_status,
            R.id.img_like, R.id.img_gift, R.id.img_event_vote, R.id.img_more,
            R.id.item_player_container, R.id.mine_share_ll_info, R.id.item_share_player_container
        )
        // The position given here is a data position, because the adapter removes the header
        // offset before calling back.
        dynamicAdapter.setOnItemChildClickListener { _, view, position ->
            onDynamicChildClick(this@DynamicListFragment,view,position)
        }
        // 刷新与加载
        viewBinding.refreshLayout.apply {
            // Pull-to-refresh reloads page 1 of the feed and, on the main feed, the story strip.
            setOnRefreshListener {
                onRefreshListener(this@DynamicListFragment)
            }
            // Load-more raises page and requests the next feed page with the current cursor.
            setOnLoadMoreListener {
                onLoadMoreListener(this@DynamicListFragment)
            }
        }
    }

    private fun initHeaderView() {
        headerViewBinding = StoryHeaderBinding.inflate(LayoutInflater.from(mActivity))
        with(headerViewBinding) {
            dynamicIvStoryAdd.setSafeClickListenerIfNone { DynamicRouter.openStoryAdd() }
            dynamicIvStoryAvatar.setSafeClickListenerIfNone {
                // When UserSession.isLoggedIn() returns true, the tap opens the cancelable login
                // screen and nothing else. Otherwise the tap acts on storySelfInfo.
                if (UserSession.isLoggedIn()) {
                    LoginRouter.openLoginCancelable(true)
                } else {
                    storySelfInfo?.also {
                        if(it.existStory) {
                            llAddStory.visibility = View.GONE
                            // The own uid goes first, followed by at most the first 30 strip
                            // users, so story detail opens at index 0 on the user's own story.
                            val storyUsers = getStoryUsers(0)
                            val uidList: MutableList<String> = ArrayList()
                            uidList.add(UserSession.getUserInfo()?.uid.toString())
                            if(storyUsers!=null){
                                for (info in storyUsers) {
                                    uidList.add(info.uid.toString())
                                }
                            }
                            // The router receives the uids as a JSON array of strings.
                            val jsonString: String = JSON.toJSONString(uidList)
                            DynamicRouter.openStoryDetail(jsonString, 0)
                        }
                        else{
                            // With no own story, the tap opens the story editor instead.
                            DynamicRouter.openStoryAdd()
                        }
                    }


                }
            }
            rvHeaderUserList.setHasFixedSize(true)
            rvHeaderUserList.itemAnimator = null
            val layoutManager = LinearLayoutManager(mActivity)
            // The strip scrolls horizontally and has its own adapter, separate from the feed
            // adapter.
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            rvHeaderUserList.layoutManager = layoutManager
            rvHeaderUserList.adapter = storyAdapter
            storyAdapter.setOnItemClickListener { _, _, pos ->
                onStoryItemClick(this@DynamicListFragment, pos)
            }
            rvHeaderUserList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Pages the strip. When the last item becomes visible and the item count
                    // differs from storyRequestedCount, one more page is requested. For example,
                    // at 20 items, reaching the end requests page 2 once; more scroll events at 20
                    // items request nothing until the list grows, and then reaching the end
                    // requests page 3.
                    val lm =
                        recyclerView.layoutManager as LinearLayoutManager?
                    if (lm!!.findLastVisibleItemPosition() == lm.itemCount - 1 && lm.itemCount != storyRequestedCount) {
                        storyRequestedCount = lm.itemCount
                        storyPage++
                        loadStoryPage(storyPage)
                    }
                }
            })
        }
    }

    /**
     * Attaches the exposure helper to the feed list, reporting through exposureListener.
     */
    private fun setupExposure() {
        RecyclerViewExposureHelper(
            viewBinding.commonRecyclerview,
            50,
            this,
            null,
            exposureListener
        )
    }

    /**
     * Returns at most 30 consecutive strip users around position, so story detail gets a bounded
     * uid list. If there are 30 or fewer, the adapter list itself is returned. With 100 users:
     * position 10 gives items 0–29, position 90 gives items 70–99, and position 50 gives items
     * 35–64.
     */
    private fun getStoryUsers(position: Int): List<StoryUserListInfo>?{
        try {
            val data = storyAdapter.data
            val size = data.size
            if(size<=30) return data
            val storyList = java.util.ArrayList<StoryUserListInfo>()
            if (position < 15) {
                storyList.addAll(data.subList(0, 30))
            } else if (size - position < 15) {
                storyList.addAll(
                    data.subList(
                        size - 30, size
                    )
                )
            } else {
                // In the middle, the window has 15 items before position, then position and the 14
                // after it.
                storyList.addAll(
                    data.subList(
                        position - 15,
                        position
                    )
                )
                storyList.addAll(
                    data.subList(
                        position,
                        position + 15
                    )
                )
            }
            return storyList
        }
        catch (ex:Exception){
            // Any failure is reported to Crashlytics and the method returns null. Callers then
            // build the uid list without the window.
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
       return null
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop with the view and are registered
     * again if the view is recreated.
     */
    private fun observeViewModels() {
        // 网络请求相关
        dynamicViewModel.dynamicListLiveData.observe(viewLifecycleOwner) { list ->
            if (page == 1) {
                // An empty first page clears old rows, including cached ones, and shows the
                // full-screen empty layout.
                if (list.isEmpty()) {
                    dynamicAdapter.data.clear()
                    dynamicAdapter.notifyDataSetChanged()
                    val noDataView = LayoutInflater.from(context)
                        .inflate(com.valsafen.base.R.layout.base_layout_full_screen_empty, null)
                    dynamicAdapter.setEmptyView(noDataView)
                } else {
                    // A non-empty first page removes footers and replaces all data.
                    dynamicAdapter.removeAllFooterView()
                    dynamicAdapter.setNewData(list)
                }
            } else {
                // Later pages are appended to the rows already shown.
                dynamicAdapter.addData(list)
            }
            if (list.isNotEmpty()) {
                viewLifecycleOwner.lifecycleScope.launch {
                    ReportExposureScope(list)(this)
                }
            }
            if (list.isNotEmpty()) {
                // The next load-more request sends this id as its cursor.
                lastDynamicId = list.first().dynamicId
            }
            // Stops whichever of refresh or load-more is running, whatever the result.
            finishRefreshAndLoad()
            // Fewer than 15 items marks the end. For example, a page of 12 disables load-more
            // until the next refresh clears the flag.
            if (list.size < 15) setNoMoreData(true)
        }

        dynamicViewModel.dynamicStoryUserListLiveData.observe(viewLifecycleOwner) { storyUserListBaseInfo ->
            if (storyPage == 1) {
                // Story page 1 replaces the strip; later pages are appended.
                storyAdapter.setNewData(storyUserListBaseInfo.users)
            } else {
                storyAdapter.addData(storyUserListBaseInfo.users)
            }
            // conditionTime from the response becomes the cursor for the next story page request.
            storyCursor = storyUserListBaseInfo.conditionTime
        }

        dynamicViewModel.dynamicListErrorLiveData.observe(viewLifecycleOwner) { error ->
            val emptyBinding = FullScreenEmptyBinding.inflate(LayoutInflater.from(context)).apply {
                this.tvEmptyContent.text = error
            }
            dynamicAdapter.setEmptyView(emptyBinding.root)
            finishRefreshAndLoad()
        }

        // The second value is the like state sent with the request, and the third is the data
        // position. A post that was liked with 10 likes becomes unliked with 9, and an unliked one
        // goes from 10 to 11.
        dynamicViewModel.dynamicLikeLiveData.observe(viewLifecycleOwner) { data ->
            val isLike = data.second
            val position = data.third
            // Skips a position that is no longer in the list, for example after rows were removed.
            if (dynamicAdapter.data.isNotEmpty() && position < dynamicAdapter.data.size) {
                if (isLike!!) {
                    (dynamicAdapter.getItem(position) as DynamicListBean).isLike = false
                    (dynamicAdapter.getItem(position) as DynamicListBean).dynamicLikeNum =
                        (dynamicAdapter.getItem(position) as DynamicListBean).dynamicLikeNum - 1
                } else {
                    (dynamicAdapter.getItem(position) as DynamicListBean).isLike = true
                    (dynamicAdapter.getItem(position) as DynamicListBean).dynamicLikeNum =
                        (dynamicAdapter.getItem(position) as DynamicListBean).dynamicLikeNum + 1
                }
                // The "like_status" payload updates only part of the row, through
                // notifyItemStatus, which adds the header offset.
                notifyItemStatus(position, "like_status")
            }
        }

        // On success the row's author is marked followed and the "follow" payload is sent.
        dynamicViewModel.dynamicUserFollowLiveData.observe(viewLifecycleOwner) { position ->
            if (dynamicAdapter.data.isNotEmpty() && position < dynamicAdapter.data.size) {
                (dynamicAdapter.getItem(position) as DynamicListBean).info.isFollow = true
                notifyItemStatus(position, "follow")
            }
        }

        // The second value is the data position sent with the delete request.
        dynamicViewModel.dynamicDelLiveData.observe(viewLifecycleOwner) { data ->
            dynamicAdapter.removeAt(data.second)
        }

        dynamicViewModel.dynamicChangeVisibleLiveData.observe(viewLifecycleOwner) { data ->
            ContextUtils.showToast(mActivity, getString(R.string.dynamic_status_modify_success))
            val status = data.second
            val position = data.third
            if (dynamicAdapter.data.isNotEmpty() && position < dynamicAdapter.data.size) {
                dynamicAdapter.data[position].dynamicVisible = status
                // Visibility and comment-limit changes rebind the whole row, shifted by
                // headerLayoutCount to its adapter position.
                dynamicAdapter.notifyItemChanged(position + dynamicAdapter.headerLayoutCount)
            }
        }

        dynamicViewModel.dynamicChangeCommentLiveData.observe(viewLifecycleOwner) { data ->
            ContextUtils.showToast(mActivity, getString(R.string.dynamic_status_modify_success))
            val status = data.second
            val position = data.third
            if (dynamicAdapter.data.isNotEmpty() && position < dynamicAdapter.data.size) {
                dynamicAdapter.data[position].dynamicCommentLimit = status
                dynamicAdapter.notifyItemChanged(position + dynamicAdapter.headerLayoutCount)
            }
        }

        // The second value is the topping state sent with the request (item.isTopping from the
        // share dialog), so the matching row flips to the opposite state. Matching is by id, not
        // by position.
        dynamicViewModel.dynamicTopLiveData.observe(viewLifecycleOwner) { data ->
            ContextUtils.showToast(mActivity, getString(R.string.dynamic_status_modify_success))
            val nodeId = data.first as String
            val topping = data.second as Boolean
            var position = -1
            for (i in dynamicAdapter.data.indices) {
                if (dynamicAdapter.data[i].dynamicId == nodeId) {
                    position = i
                    dynamicAdapter.data[position].isTopping =
                        !topping
                    break
                }
            }
            if (position != -1) dynamicAdapter.notifyItemChanged(position + dynamicAdapter.headerLayoutCount)
        }

        dynamicViewModel.dynamicHideLiveData.observe(viewLifecycleOwner) { data ->
            val nodeId = data.first as String
            // Posting DynamicDelEvent also reaches onDynamicPostDel in this fragment, which
            // removes the hidden post from this list.
            EventBus.getDefault().post(DynamicDelEvent(nodeId))
            // The "moment_blocking_dialog" preference, true by default, chooses between a
            // confirmation dialog and a plain toast.
            val isShow = PrefsHelper.getInstance().getBoolean("moment_blocking_dialog", true)
            if (isShow) {
                SingleConfirmBlueDialog.Factory.newInstance(
                    getString(R.string.dynamic_tips),
                    getString(R.string.dynamic_moments_blocking_is_successful)
                ).showNow(childFragmentManager, "SingleConfirmBlueDialog")
            } else {
                ContextUtils.showToast(mActivity, getString(R.string.dynamic_success))
            }
        }


        // Share event values 1 and 2 each show a different success toast; other values show
        // nothing.
        shareViewModel.shareEventLiveData.observe(viewLifecycleOwner) { shareEvent ->
            if (shareEvent == 1) {
                ContextUtils.showToast(mActivity, getString(R.string.dynamic_share_success_vote_count_and_one))
            } else if (shareEvent == 2) {
                ContextUtils.showToast(mActivity, getString(R.string.dynamic_watch_success_vote_count_and_one))
            }
        }

        storyViewModel.existStoryLiveData.observe(viewLifecycleOwner) { info ->
            storySelfInfo = info
            // storySelfInfo is stored even when there is no header, but the views are updated only
            // on the main feed, where the header exists.
            if (!::headerViewBinding.isInitialized) return@observe
            headerViewBinding.dynamicIvStoryAdd.visibility = if (info.existStory) View.VISIBLE else View.GONE
            // The add-story badge stays visible until the own story has been seen.
            headerViewBinding.llAddStory.visibility = if (info.haveSeen) View.GONE else View.VISIBLE
            if (info.existStory) {
                // Glide is started with the fragment only while it is alive, because the LiveData
                // value can arrive during teardown.
                if (ContextUtils.isFragmentAlive(this@DynamicListFragment)) {
                    val userInfo = UserSession.getUserInfo()
                    Glide.with(this@DynamicListFragment)
                        .load(userInfo?.avatar)
                        .placeholder(R.drawable.icon_dynamic_story_add_big)
                        .transform(CenterCrop(), CircleCrop())
                        .into(headerViewBinding.dynamicIvStoryAvatar)
                }
            } else {
                if (ContextUtils.isFragmentAlive(this@DynamicListFragment)) {
                    Glide.with(this@DynamicListFragment)
                        .load(R.drawable.icon_dynamic_story_add_big)
                        .placeholder(R.drawable.icon_dynamic_story_add_big)
                        .transform(CenterCrop(), CircleCrop())
                        .into(headerViewBinding.dynamicIvStoryAvatar)
                }
                // With no own story, the badge is hidden regardless of haveSeen.
                headerViewBinding.llAddStory.visibility = View.GONE
            }
        }

        // The second value of the forward check response is passed to the post editor.
        dynamicViewModel.dynamicCheckFrowardLiveData.observe(viewLifecycleOwner) { response ->
            DynamicRouter.openDynamicPostWithDetail(response.second)
        }

        // 错误处理
        dynamicViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            finishRefreshAndLoad()
            // A failure from any request stops the spinners and shows the error text as a toast.
            ContextUtils.showToast(mActivity, error!!)
        }

        // 初始化首页数据
        page = 1
        // Resets the feed cursor before the first request of this view.
        lastDynamicId = "0"
        // When feedType is 3 and isLoggedIn() returns true, neither the feed nor the stories are
        // requested.
        if (feedType == 3 && UserSession.isLoggedIn()) return
        dynamicViewModel.getDynamicList(feedType, lastDynamicId, listType, uid, page)
        // Story requests are sent only on the main feed and only when isLoggedIn() returns false.
        if (listType == 0 && uid == 0 && !UserSession.isLoggedIn()) {
            storyPage = 1
            storyCursor = 0
            dynamicViewModel.getStoryUserList(storyCursor, storyPage)
            storyViewModel.existStory()
        }

    }

    private fun onDynamicItemClick(position: Int){
        // A stale position returns null, and the tap is ignored.
        val item = dynamicAdapter.getItemOrNull(position) ?: return
        // 跳转动态详情
        DynamicRouter.openDynamicDetailWithData(item.dynamicId, item)
    }

    /**
     * Taps on a repost's link area and a repost's player are handled before the login check; every
     * other child tap goes through it.
     */
    private fun onDynamicChildClick(fragment:  DynamicListFragment, view: View, position: Int){
        val item: DynamicListBean = fragment.dynamicAdapter.getItem(position)
        if (view.id == R.id.mine_share_ll_info) {
            // If the forwarded post has no id, the whole handler returns without opening anything.
            DynamicRouter.openDynamicDetail(
                item.forwardInfo?.info?.dynamicId ?: return
            )
        }
        else if (view.id == R.id.item_share_player_container) {
            // This chain has three cases. If the player is playing, a tap on the same URL goes to
            // full screen and a tap on another row switches to it. If it is paused, it resumes. In
            // any other state, this row starts playing. The fallbacks run only when takeIf yields
            // null.
            fragment.videoView?.takeIf { fragment.videoView!!.currentPlayState == BaseVideoView.STATE_PLAYING }?.run {

                // A repost's playable media is the first entry of the forwarded post's
                // dynamicMedia.
                val dynamicMedia = item.forwardInfo!!.info?.dynamicMedia!!
                val url = dynamicMedia[0]
                val proxyUrl = BaseApplication.getImageLoader(fragment.mActivity).getProxyUrl(
                    url
                )

                // The proxy URL is compared with playingUrl, which playVideoAt set when it started
                // the current video.
                if (fragment.playingUrl == proxyUrl) {
                    fragment.videoView?.startFullScreen()
                } else {
                    fragment.playVideoAt(position)
                }

            } ?: fragment.videoView?.takeIf { fragment.videoView!!.currentPlayState == BaseVideoView.STATE_PAUSED }?.apply {
                fragment.videoView!!.resume()
            } ?: run {
                fragment.playVideoAt(position)
            }
        }
        else {
            // 判断是否登录及跳转
            if (UserSession.isLoggedIn()) {
                // When isLoggedIn() returns true, the login screen opens and no child action runs.
                LoginRouter.openLoginCancelable(true)
                return
            }

            when (view.id) {
                R.id.mine_iv_avatar -> {
                    // For userStatus 3, the avatar tap enters the author's room. It passes whether
                    // PlayerHolder's position equals that room id.
                    if (item.info.userStatus == 3) {
                        ChatRoomUtils.enterRoom(
                            EnterRoomParams(
                                item.info.streamId,
                                item.info.uid,
                                item.info.roomId,
                                item.info.avatar,
                                PlayerHolder.getInstance().position == item.info.roomId.toLong(),
                                type = item.info.roomType,
                                from = "dynamic"
                            )
                        )
                    } else {
                        // An author with a story opens story detail for just that uid. The flag is
                        // then cleared and the avatar row is refreshed, so the story marker is
                        // dropped locally.
                        if (item.info.isHaveStory) {
                            val uidList: MutableList<String> = ArrayList()
                            uidList.add(item.info.uid.toString())
                            val jsonString: String = JSON.toJSONString(uidList)
                            DynamicRouter.openStoryDetail(jsonString, 0)
                            item.info.isHaveStory = false
                            notifyItemStatus(position, "isHaveStory")
                        } else {
                            MineRouter.navigateToUserDetails(item.info.uid)
                        }
                    }
                }

                R.id.mine_layout_user_relation_status -> {
                    // 关注
                    val status = if (item.info.isFollow) TYPE_DISS_FOLLOW else TYPE_FOLLOW
                    dynamicViewModel.dynamicUserFollow(item.info.uid, status, position)
                }

                R.id.img_like -> {
                    // The current isLike goes with the request, and dynamicLikeLiveData uses it to
                    // decide which way to change the count.
                    dynamicViewModel.dynamicLike(item.dynamicId, item.isLike, position)
                }

                R.id.img_gift -> {
                    // 将赠送结果回调到外层
                    val dialog = DynamicGiftDialog.newInstance(item.dynamicId.toInt(), position)
                    // The sent amount is added to the captured item, and the row at the position
                    // the dialog returns is refreshed with the "gift_count" payload.
                    dialog.setGiftSentCallback { _, targetPosition, amount ->
                        item.dynamicRewardNum = item.dynamicRewardNum + amount
                        fragment.notifyItemStatus(targetPosition, "gift_count")
                    }
                    dialog.show(fragment.mActivity.supportFragmentManager, "dynamicGiftDialog")
                }

                R.id.img_event_vote -> {
                    val voteDialog = DynamicVoteDialog.create(item.dynamicId.toInt(), position)

                    // Only the row is refreshed; no counts are changed here.
                    voteDialog.setCallback { _, targetPosition, _ ->
                        fragment.notifyItemStatus(targetPosition, "vote_count")
                    }
                    voteDialog.show(fragment.mActivity.supportFragmentManager, "dynamicVoteDialog")
                }

                R.id.img_more -> {
                    // The item is serialized to JSON and encrypted with CryptoUtils.encryptAes,
                    // and the result is passed to the share dialog together with the configured
                    // page URL ending in "?v=".
                    val json = MCJsonUtil.toJson(item)
                    val enStr = CryptoUtils.encryptAes(json)
                    val url =
                        AppConfigManager.getConfig()?.h5Management?.dynamicState + "?v="

                    // The seventh argument is true for dynamicType 3 or 4, the same types
                    // autoPlayVisibleItems treats as videos.
                    val dialog = DynamicShareDialog.newInstance(
                        item.isMyself, item.isTopping, item.isDynamicAdmin,
                        item.dynamicId, url, enStr!!, item.dynamicType == 3 || item.dynamicType == 4,
                        2, item.eventType
                    )

                    dialog.setShareListener(object : DynamicShareDialog.ShareListener {

                        override fun onShare(itemId: Int) {
                            // The share dialog's item types, as the detail and video screens read them.
                            when (itemId) {
                                // The position goes with the delete request, and
                                // dynamicDelLiveData removes the row at that position.
                                7 -> fragment.dynamicViewModel.dynamicDel(item.dynamicId, position) // 删除动态
                                4, 9 -> fragment.dynamicViewModel.dynamicTop(item.dynamicId, item.isTopping)
                                12 -> fragment.dynamicViewModel.dynamicHide(item.dynamicId, true, position)
                                // Posts a download event for the first media entry, with a third
                                // argument of 1, unlike the two-argument event that downloadVideo
                                // posts.
                                11 -> EventBus.getDefault().post(DynamicVideoDownloadEvent(item.dynamicMedia!![0], item.dynamicId, 1))
                            }
                        }
                    })

                    // The share dialog uses childFragmentManager, while the gift and vote dialogs
                    // use the activity's manager.
                    dialog.show(fragment.childFragmentManager, "DynamicShareDialog")
                }

                R.id.item_player_container -> {
                    // Same three-way choice as for repost players, but it reads the post's own
                    // first media entry.
                    fragment.videoView?.takeIf { fragment.videoView!!.currentPlayState == BaseVideoView.STATE_PLAYING }?.run {
                        val dynamicMedia = item.dynamicMedia!!
                        val url = dynamicMedia[0]
                        val proxyUrl = BaseApplication.getImageLoader(fragment.mActivity)
                            .getProxyUrl(url)
                        if (fragment.playingUrl == proxyUrl) {
                            fragment.videoView?.startFullScreen()
                        } else {
                            fragment.playVideoAt(position)
                        }
                    } ?: fragment.videoView?.takeIf { fragment.videoView!!.currentPlayState == BaseVideoView.STATE_PAUSED }?.apply {
                        fragment.videoView?.resume()
                    } ?: run {
                        fragment.playVideoAt(position)
                    }
                }
            }
        }
    }


    private fun onFullScreenClick(fragment: DynamicListFragment){
        // Does nothing if no video has been played, because playingDynamicId is null then.
        val dynamicId = fragment.playingDynamicId
        if (dynamicId != null) {
            DynamicRouter.openVideoScroller(dynamicId)
        }
    }

    // ------------------- RefreshLayout/LoadMore -------------------
    private fun onRefreshListener(fragment: DynamicListFragment){
        // The story strip is refreshed only on the main feed, the only place it exists.
        fragment.refreshDynamicList()
        if (fragment.listType == 0 && fragment.uid == 0) {
            fragment.refreshStoryUsers()
        }
    }
    private fun onLoadMoreListener(fragment: DynamicListFragment){
        // page goes up before the request, so 1 becomes 2 on the first load-more. A refresh sets
        // it back to 1.
        fragment.page++
        fragment.loadDynamicPage(fragment.page)
    }
    private fun refreshDynamicList() {
        // Clears the no-more-data flag so load-more works again after a short last page.
        setNoMoreData(false)
        page = 1
        lastDynamicId = "0"
        dynamicViewModel.getDynamicList(feedType, lastDynamicId, listType, uid, page)
    }
    private fun loadDynamicPage(newPage: Int) {
        // Sends the cursor taken from the previous list; lastDynamicId is not reset here.
        dynamicViewModel.getDynamicList(feedType, lastDynamicId, listType, uid, newPage)
    }
    private fun setNoMoreData(noMore: Boolean) {
        viewBinding.refreshLayout.setNoMoreData(noMore)
    }
    private fun finishRefreshAndLoad() {
        // Each finish call runs only if that action is active, so observers can call this after
        // any result.
        if (viewBinding.refreshLayout.isRefreshing) {
            viewBinding.refreshLayout.finishRefresh()
        }
        if (viewBinding.refreshLayout.isLoading) {
            viewBinding.refreshLayout.finishLoadMore()
        }
    }

    // ------------------- Story相关 -------------------
    private  fun onStoryItemClick(fragment: DynamicListFragment, position: Int){
        // Marks the tapped story user as seen in the strip's data.
        val item: StoryUserListInfo = fragment.storyAdapter.getItem(position)
        item.haveSeen = true
        fragment.notifyItemStatus(position, "have_seen")

        // At most 30 uids around the tapped user are sent to story detail along with the tapped
        // position.
        val userList = fragment.getStoryUsers(position)
        val uidList: MutableList<String> = java.util.ArrayList()
        if(userList!=null){
            for (info in userList) {
                uidList.add(info.uid.toString())
            }
        }
        val jsonString: String = JSON.toJSONString(uidList)
        DynamicRouter.openStoryDetail(jsonString, position)
    }

    private fun refreshStoryUsers() {
        // Also clears the feed's no-more-data flag, because the strip shares the same refresh
        // gesture.
        setNoMoreData(false)
        storyPage = 1
        storyCursor = 0
        // Resetting to -1 lets the first end-of-strip scroll after a refresh request page 2.
        storyRequestedCount = -1
        dynamicViewModel.getStoryUserList(storyCursor,storyPage)
    }

    private fun loadStoryPage(newStoryPage: Int) {
        // Sends the cursor from the previous story response together with the new page.
        dynamicViewModel.getStoryUserList(storyCursor,newStoryPage)
    }

    // ------------------- 视频播放相关 -------------------
    /**
     * 尝试播放可见区域中第一个视频
     */
    private fun autoPlayVisibleItems(recyclerView: RecyclerView?) {
        // Plays the first child, in layout order, whose player card is fully visible at the bottom
        // edge and whose item is a video type.
        if (recyclerView == null) return
        for (i in 0 until recyclerView.childCount) {
            val itemView =
                recyclerView.getChildAt(i)
                    ?: continue
            val videoContainer = itemView.findViewById<CardView>(R.id.item_player_container)
            // 去掉头部偏移，换算成数据位置
            val position = recyclerView.getChildAdapterPosition(itemView) - dynamicAdapter.headerLayoutCount
            val rect = Rect()
            if (videoContainer != null) {
                videoContainer.getLocalVisibleRect(rect)
                // getLocalVisibleRect clips to what is on screen, so rect.bottom equals the card
                // height only when its bottom edge isn't cut off. A 600px card clipped to 400 is
                // skipped.
                if (rect.bottom == videoContainer.height && position >= 0
                    && dynamicAdapter.data.size > position
                ) {
                    val item = dynamicAdapter.data[position]
                    // Only dynamicType 3 or 4 plays. After the first match the loop stops, so
                    // other visible videos never start.
                    if (item.dynamicType == 4 || item.dynamicType == 3) {
                        playVideoAt(position)
                        // 只播放第一个可见item
                        break
                    }
                }
            }
        }
    }

    // 自定义URL，记录当前正在播放的视频Url
    private var playingUrl: String? = null
    private fun playVideoAt(position: Int) {
        // A second request for the row already playing does nothing, so a new scroll stop doesn't
        // restart it.
        if (playingPosition == position) return
        // Releases the previous video before loading a new URL into the same shared player.
        if (playingPosition != -1) {
            releaseVideoPlayer()
        }
        // Also guards against a data position that is past the end after the list changed.
        if(dynamicAdapter.data.size<=position){
            return
        }
        val item = dynamicAdapter.data[position]
        // Starting playback records a view, apart from the exposure-time recording.
        DynamicViewsRepository.recordView(item.dynamicId.toInt())
        // 先判断是不是转发内容
        if (item.forwardInfo != null && item.forwardInfo!!.info != null && (item.forwardInfo!!.forwardMsg == null || item.forwardInfo!!.forwardMsg!!
                .isBlank())
        ) {
            val forwardInfo: ForwardDynamicInfo =
                item.forwardInfo!!.info!!
            if (forwardInfo.dynamicMedia != null && forwardInfo.dynamicMedia!!.isNotEmpty()) {
                val videoUrl = forwardInfo.dynamicMedia!![0]
                if (videoView == null) return
                val proxyUrl = BaseApplication.getImageLoader(mActivity).getProxyUrl(videoUrl)
                videoView!!.setUrl(proxyUrl)
                titleView?.setTitle("")
                // 有头部时，列表位置需要加上头部偏移
                val realPos = if (listType == 0 && uid == 0) position + 1 else position
                // If the row isn't currently bound, for example off-screen, the method returns;
                // the URL is set but nothing starts.
                val coverView = dynamicAdapter.getViewByPosition(realPos, R.id.video_share_view) ?: return
                val prepareView = coverView as PrepareView
                val playerContainer = dynamicAdapter.getViewByPosition(realPos, R.id.item_share_player_container)
                    ?: return
                val playerCardContainer = playerContainer as CardView
                val mute = videoView!!.isMute
                // The row's mute icon follows the player's current mute state, which carries over
                // from video to video.
                prepareView.setMuteStatus(mute)
                videoController!!.addControlComponent(prepareView, true)
                // The player must leave its old card first, because an Android View can have only
                // one parent and addView would throw otherwise.
                VideoViewUtils.removeFromParent(videoView)
                playerCardContainer.addView(videoView, 0)
                // Registered under the "list" tag; onDestroyView later calls removeAll on the same
                // manager.
                VideoViewManager.instance().add(videoView, "list")
                playingUrl = proxyUrl
                playingDynamicId = if (item.forwardInfo!!.info != null) item.forwardInfo!!.info!!.dynamicId else null
                videoView?.start()
                // playingPosition is set only after start(), so every early return above leaves it
                // at -1 after the release.
                playingPosition = position
                return
            }

        }
        // Non-repost path: same steps, but with the post's own media and the regular player views.
        if (item.dynamicMedia != null && item.dynamicMedia!!.isNotEmpty()) {
            val videoUrl = item.dynamicMedia!![0]
            if (videoView == null) return
            val proxyUrl = BaseApplication.getImageLoader(mActivity).getProxyUrl(videoUrl)
            videoView!!.setUrl(proxyUrl)
            titleView?.setTitle("")
            val realPos = if (listType == 0 && uid == 0) position + 1 else position
            val coverView = dynamicAdapter.getViewByPosition(realPos, R.id.video_view) ?: return
            val prepareView = coverView as PrepareView
            val playerContainer = dynamicAdapter.getViewByPosition(realPos, R.id.item_player_container)
                ?: return
            val playerCardContainer = playerContainer as CardView
            val mute = videoView!!.isMute
            prepareView.setMuteStatus(mute)
            videoController?.addControlComponent(prepareView, true)
            VideoViewUtils.removeFromParent(videoView)
            playerCardContainer.addView(videoView, 0)
            VideoViewManager.instance().add(videoView, "list")
            playingUrl = proxyUrl
            playingDynamicId = item.dynamicId
            videoView?.start()
            playingPosition = position
        }
    }

    /**
     * Stops playback and leaves full screen. Resetting playingPosition lets any row start next;
     * playingUrl and playingDynamicId keep their last values.
     */
    private fun releaseVideoPlayer() {
        videoView?.run {
            release()
            if (isFullScreen) {
                stopFullScreen()
            }
        }
        playingPosition = -1
    }

    /**
     * Posts a download event for the first media entry and the post id; it does nothing if the
     * post has no media.
     */
    fun downloadVideo(bean: DynamicListBean) {
        val dynamicMedia = bean.dynamicMedia
        if (dynamicMedia != null && dynamicMedia.isNotEmpty()) {
            EventBus.getDefault().post(DynamicVideoDownloadEvent(bean.dynamicMedia!![0], bean.dynamicId))
        }
    }

    /**
     * Adds the header offset before notifying, so callers pass data positions. With one header
     * row, data position 4 refreshes adapter row 5; the payload string lets the adapter rebind
     * only that part of the row.
     */
    internal fun notifyItemStatus(position: Int, payload: String) {
        if (dynamicAdapter.headerLayoutCount != 0) {
            dynamicAdapter.notifyItemChanged(position + dynamicAdapter.headerLayoutCount, payload)
        } else {
            dynamicAdapter.notifyItemChanged(position, payload)
        }
    }

    // ------------------- 生命周期 -------------------
    override fun onPause() {
        super.onPause()
        // Playback stops whenever the fragment pauses. Nothing resumes it on return until the next
        // settled scroll or a tap.
        releaseVideoPlayer()
    }

    override fun onDestroyView() {
        // Checks registration first so unregister runs only for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        videoView?.apply {
            // The state listener is cleared before release(), so the idle callback doesn't act on
            // a view that is being destroyed.
            clearOnStateChangeListeners()
            release()
            if (isFullScreen) {
                stopFullScreen()
            }
        }
        // Every player reference is dropped; a recreated view builds new ones in initVideoPlayer.
        videoView = null
        videoController = null
        errorView = null
        completeView = null
        titleView = null
        // Removes all players registered with the shared VideoViewManager, including the "list"
        // entry added in playVideoAt.
        getVideoViewManager().removeAll()
        // 释放图片预览工具
        PhotoPreviewHelper.release()
        // Listeners are removed so they don't outlive this view's binding.
        viewBinding.commonRecyclerview.removeOnChildAttachStateChangeListener(attachListener)
        // 清除滚动监听
        viewBinding.commonRecyclerview.clearOnScrollListeners()
        if (::headerViewBinding.isInitialized) {
            // 移除横向列表的滚动监听
            headerViewBinding.rvHeaderUserList.clearOnScrollListeners()
        }
        // Drops start times of exposures still open, so nothing is recorded for them after the
        // view is gone.
        exposureTimes.clear()
        super.onDestroyView()
    }


    // EventBus监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicChangeStatus(event: DynamicUpdateStatusEvent) {
        // Applies a status change from another screen. Follow events mark every post by that
        // author; gift, comment and like events update only the first post with a matching id and
        // then stop.
        var i = 0
        val listSize = dynamicAdapter.data.size
        while (i < listSize) {
            val item = dynamicAdapter.data[i]
            if (event.type == DYNAMIC_FOLLOW) {
                // 关注用户
                if (Integer.toString(item.info.uid) == event.dynamicId) {
                    item.info.isFollow = true
                    notifyItemStatus(i, "follow")
                    i++
                    continue
                }
                i++
                continue
            } else if (event.type == DYNAMIC_GIFT) {
                // 打赏
                if (item.dynamicId == event.dynamicId) {
                    // The gift and comment counts are set to the event's number, not added to it.
                    item.dynamicRewardNum = event.number
                    notifyItemStatus(i, "gift_count")
                    break
                }
                i++
                continue
            } else if (event.type == DYNAMIC_MSG) {
                // 评论
                if (item.dynamicId == event.dynamicId) {
                    item.dynamicCommentNum = event.number
                    notifyItemStatus(i, "comment_count")
                    break
                }
                i++
                continue
            } else if (event.type == DYNAMIC_LIKE) {
                // 点赞
                val status: Boolean? = event.status
                if (item.dynamicId == event.dynamicId) {
                    // A status of true means liked: the flag is set and the count goes up by 1.
                    // False clears the flag and lowers the count by 1.
                    if (status!!) {
                        (dynamicAdapter.getItem(i) as DynamicListBean).isLike = true
                        (dynamicAdapter.getItem(i) as DynamicListBean).dynamicLikeNum =
                            (dynamicAdapter.getItem(i) as DynamicListBean).dynamicLikeNum + 1
                    } else {
                        (dynamicAdapter.getItem(i) as DynamicListBean).isLike = false
                        (dynamicAdapter.getItem(i) as DynamicListBean).dynamicLikeNum =
                            (dynamicAdapter.getItem(i) as DynamicListBean).dynamicLikeNum - 1
                    }
                    notifyItemStatus(i, "like_status")
                    break
                }
                i++
                continue
            }
            i++
        }
    }

    /**
     * Replaces the top padding of uid-0 lists with the height from the event, in dp, undoing the
     * 83dp set in initRecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicCloseTopPop(event: DynamicCloseTopPopEvent) {
        val refreshLayout = viewBinding.refreshLayout
        if (uid == 0) {
            refreshLayout.setPadding(0, SizeUtils.dp2px(event.height), 0, 0)
        }
    }

    /**
     * Removes the first post whose id matches a deleted or hidden post; nothing happens if it
     * isn't in this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicPostDel(event: DynamicDelEvent) {

        var position = -1
        for (i in dynamicAdapter.data.indices) {
            if (dynamicAdapter.data[i].dynamicId
                == event.dynamicId
            ) {
                position = i
                break
            }
        }

        if (position == -1) return
        dynamicAdapter.removeAt(position)
    }

    /**
     * On lists of type 0, a post event whose checkResult is 1 reloads page 1 of the feed. When
     * isLoggedIn() returns false, the own-story state is checked again too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicPostEvent(event: DynamicPostSysEvent) {
        if (listType == 0 && event.checkResult == 1) {
            refreshDynamicList()

            if (!UserSession.isLoggedIn()) {
                storyViewModel.existStory()
            }
        }
    }

    /**
     * The shared VideoViewManager instance used for cleanup in onDestroyView.
     */
    private fun getVideoViewManager(): VideoViewManager = VideoViewManager.instance()
}
