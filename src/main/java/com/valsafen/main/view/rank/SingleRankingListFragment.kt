/*
 * Shows one ranking list, whose rank type and date period come from the fragment arguments, in a
 * RecyclerView. MainViewModel.getRankingListData fills rankingLiveData. Its observer binds the
 * viewer's own rank into the llMyRank block, puts the first entry of the list into a separate
 * header view and hands the remaining entries to RankAdapter2. Two scroll listeners reach the
 * fragment through weak references and share scrollOffset and the scrolling flag: one fades in the
 * top bar, the other pauses Glide and item animations while the list moves and posts
 * RankScrollInfo on EventBus. Lifecycle callbacks resume, pause and stop the header and item
 * animations, and onDestroyView releases the adapter, the listeners and the header binding.
 */
package com.valsafen.main.view.rank

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.ContextUtils
import com.valsafen.main.R
import com.valsafen.main.adapter.RankAdapter2
import com.valsafen.main.viewmodel.MainViewModel
import com.valsafen.network.business.entity.main.RankItem
import com.valsafen.network.business.entity.main.RankScrollInfo
import com.valsafen.network.business.entity.main.RankingListResponse
import com.valsafen.utils.ChatRoomUtils
import com.gyf.immersionbar.ImmersionBar
import app.main.binding.RankingTop1Binding
import app.main.binding.SingleRankBinding
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.nav.MineRouter
import app.user.PlayerHolder
import app.user.UserSession
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * mActivity comes from the generated parent class and is assigned in onAttach, so every member
 * below that reads it depends on attach having run.
 */
class SingleRankingListFragment : Hilt_SingleRankingListFragment() {

    /**
     * Assigned in onCreateView, so any read before that, including from a scroll listener, throws.
     */
    private lateinit var viewBinding: SingleRankBinding

    /**
     * Nullable so onDestroyView can drop it; every use goes through ?., so calls made after the
     * view is destroyed do nothing.
     */
    private var adapter: RankAdapter2? = null

    /**
     * The same instance is installed on rvRankingList in setupRecyclerView; refreshVisibleRange
     * and ScrollStateListener read visible positions from it.
     */
    private var layoutManager: LinearLayoutManager? = null

    // 第一名的头部视图
    private var headerBinding: RankingTop1Binding? = null

    /**
     * Replaced in onCreate by the "rank_type" argument; it also selects the header background, the
     * RecycledViewPool key and the headwear type.
     */
    private var rankType = 1 // 默认显示富豪榜 (rank_type: 1:富豪榜, 2:魅力榜, 3:直播榜)
    /**
     * Replaced in onCreate by the "date_type" argument and passed unchanged to every
     * getRankingListData call.
     */
    private var dateType = 1
    /**
     * Pixel length of 108dp; over this scroll distance the top bar goes from transparent to fully
     * opaque.
     */
    private val scrollThreshold = ContextUtils.dpToPxScreen(108f)

    private val mainViewModel by viewModels<MainViewModel>()
    /**
     * Running sum of the dy values seen by BackgroundScrollListener, i.e. the total vertical
     * scroll since that listener was added.
     */
    private var scrollOffset = 0
    /**
     * True from the first drag or settle state until the next idle state, as set by
     * ScrollStateListener through setScrolling.
     */
    private var scrolling = false
    private lateinit var backgroundScrollListener : BackgroundScrollListener
    private lateinit var scrollStateListener : ScrollStateListener

    /**
     * Kept in a field so onDestroyView can clear it; created in bindItemClickListener.
     */
    private var childClickListener: OnItemChildClickListener? = null

    companion object {
        /**
         * The keys written here must match the ones read back in onCreate.
         */
        fun newInstance(rankType: Int, dateType: Int): SingleRankingListFragment {
            val fragment = SingleRankingListFragment()
            fragment.arguments = Bundle().apply {
                putInt("rank_type", rankType)
                putInt("date_type", dateType)
            }
            return fragment
        }

        /**
         * Checks the position against this fragment's adapter data rather than the adapter
         * parameter; only a click on main_fl_avatar_container opens the user details page.
         */
        internal fun SingleRankingListFragment.onAvatarClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (position >= 0 && position < (this.adapter?.data?.size ?: 0)) {
                val item = this.adapter?.getItem(position)
                when (view.id) {
                    R.id.main_fl_avatar_container-> {
                        item?.let { rankItem ->
                            MineRouter.navigateToUserDetails(rankItem.uid)
                        }
                    }
                }
            }
        }
        /**
         * Out-of-range positions return early; a live entry enters its room and any other entry
         * opens the user details page.
         */
        internal fun SingleRankingListFragment.onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (position < 0 || position >= (this.adapter?.data?.size ?: 0)) return
            this.adapter?.getItem(position)?.let { rankItem ->
                if (rankItem.boolLive) {
                    // reEnter is true only when the player's current mode equals this item's
                    // room id.
                    val enterParams = EnterRoomParams(
                        streamId = rankItem.streamId,
                        hostUserId = rankItem.uid,
                        roomId = rankItem.roomId,
                        avatar = rankItem.avatar,
                        reEnter = PlayerHolder.getInstance().mode == rankItem.roomId,
                        type = rankItem.roomType
                    )

                    ChatRoomUtils.enterRoom(enterParams)
                } else {
                    MineRouter.navigateToUserDetails(rankItem.uid)
                }
            }
        }
        /**
         * Used for the header's live badge; it builds the same EnterRoomParams as onItemClick, and
         * a null item does nothing.
         */
        internal fun SingleRankingListFragment.openTopRankRoom(item: RankItem?, view: View) {
            item?.let {
                val enterParams = EnterRoomParams(
                    streamId = it.streamId,
                    hostUserId = it.uid,
                    roomId = it.roomId,
                    avatar = it.avatar,
                    reEnter = PlayerHolder.getInstance().mode == it.roomId,
                    type = it.roomType
                )

                ChatRoomUtils.enterRoom(enterParams)
            }        }
        /**
         * Opens the details page for the header entry; a null item does nothing.
         */
        internal fun SingleRankingListFragment.openUserCard(item: RankItem?, view: View) {
            item?.let {
                MineRouter.navigateToUserDetails(it.uid)
            }
        }
    }

    /**
     * Does nothing once the weak reference is cleared. Example: with a threshold of 324px (108dp
     * at 3x density), an offset of 162px gives 162/324*255 = 127.5, so alpha is 127.
     */
    class BackgroundScrollListener(val fragmentRef : WeakReference<SingleRankingListFragment>) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            fragmentRef.get()?.let { fragment ->
                fragment.scrollOffset += dy

                // Only the alpha changes between the two branches; the RGB channels always come
                // from this colour.
                var bgColor = Color.parseColor("#111333")

                // 顶部栏背景随滚动距离逐渐变为不透明
                if (fragment.scrollOffset < fragment.scrollThreshold) {
                    val minAlpha = (fragment.scrollOffset.toFloat() / fragment.scrollThreshold * 255)
                    val alphaColor = Color.argb(minAlpha.toInt(), Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor))
                    fragment.viewBinding.viewTop.setBackgroundColor(alphaColor)
                } else {
                    // Once the offset reaches the threshold, the bar stays fully opaque at this
                    // colour.
                    fragment.viewBinding.viewTop.setBackgroundColor(bgColor)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = SingleRankBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installs the pool for key 1 first; setupRecyclerView then replaces it with the pool for
        // rankType when the activity returns one.
        sharePoolFromActivity()
        setupRecyclerView()
        // Registers the observers and also issues the first data request.
        observeViewModel()

        // 如果用户已登录，隐藏登录提示
        if (UserSession.isLoggedIn) {
            viewBinding.llMyRank.root.visibility = View.GONE
        }
        // When the view is restored from saved state, a request is made here in addition to the
        // one in observeViewModel.
        if (savedInstanceState != null) {
            mainViewModel.getRankingListData(rankingType = rankType, dateType = dateType)
        }
    }

    override fun onResume() {
        super.onResume()
        // The header animation and item animations are switched back on here and switched off
        // again in onStop.
        headerBinding?.headwear?.resumeAnimation()
        refreshVisibleItemsOnResume()
    }

    override fun onStop() {
        super.onStop()
        headerBinding?.headwear?.pauseAnimation()
        refreshVisibleItemsOnStop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a FragmentActivity.
        mActivity = context as FragmentActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the defaults of 1 stay; a missing key reads as 0.
        arguments?.let {
            rankType = it.getInt("rank_type")
            dateType = it.getInt("date_type")
        }

    }
    /**
     * Stops the header animation and detaches the adapter from the RecyclerView before nulling the
     * fields; super runs last so viewBinding is still usable above.
     */
    override fun onDestroyView() {
        headerBinding?.headwear?.stopAnimation()
        headerBinding?.headwear?.pauseAnimation()
        headerBinding = null
        viewBinding.rvRankingList.adapter = null
        adapter?.setOnItemChildClickListener(null)
        adapter?.setOnItemClickListener(null)
        childClickListener = null
        adapter = null
        layoutManager = null
        // Removes both scroll listeners so they receive no further callbacks.
        viewBinding.rvRankingList.clearOnScrollListeners()
        super.onDestroyView()
    }

    /** 从宿主 Activity 获取共享的 RecycledViewPool */
    private fun SingleRankingListFragment.sharePoolFromActivity() {
        try {
            val recyclerView = viewBinding.rvRankingList
            (mActivity as? RankingListActivity)
                ?.getRecycledViewPool(1)
                ?.let { pool -> recyclerView.setRecycledViewPool(pool) }
        } catch (ignored: Exception) {
        }
    }

    /**
     * The pool is chosen by rankType, so lists of different rank types draw from different pools
     * when the activity provides them.
     */
    private fun SingleRankingListFragment.setupRecyclerView()  {
        (mActivity as? RankingListActivity)
            ?.getRecycledViewPool(rankType)
            ?.let { pool -> viewBinding.rvRankingList.setRecycledViewPool(pool) }

        layoutManager = LinearLayoutManager(mActivity)
        viewBinding.rvRankingList.apply {
            // With no item animator, the notifyItemChanged calls in the refresh methods rebind
            // rows without the default change animation.
            itemAnimator = null
            layoutManager = this@setupRecyclerView.layoutManager
            // Turning off clipping lets item content draw past row and list bounds.
            clipChildren = false
            clipToPadding = false
        }

        adapter = RankAdapter2()
        viewBinding.rvRankingList.adapter = adapter

        // The top bar height is 98dp plus the status bar height, which keeps it below the system
        // bar area.
        viewBinding.viewTop.layoutParams =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ContextUtils.dpToPxScreen(98f).toInt()+ ImmersionBar.getStatusBarHeight(this)
            )

        // 创建 Header View
        try{
            // The header is created only when none exists; since onDestroyView nulls it, each new
            // view gets a fresh one. If inflation runs out of memory, the list is shown without a
            // header.
            if (headerBinding == null) {
                headerBinding = RankingTop1Binding.inflate(LayoutInflater.from(mActivity))
                headerBinding?.root?.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ContextUtils.dpToPxScreen(370f).toInt()
                )
                // Any rankType other than 1, 2 or 3 leaves the header without a background.
                when(rankType){
                    1->headerBinding?.root?.setBackgroundResource(R.drawable.main_top_bg_rank_rich)
                    2->headerBinding?.root?.setBackgroundResource(R.drawable.main_top_bg_rank_charm)
                    3->headerBinding?.root?.setBackgroundResource(R.drawable.main_top_bg_rank_live)
                }
                headerBinding?.root?.let { adapter?.addHeaderView(it) }
            }
        }catch (e: OutOfMemoryError){

        }


        // Whole-row clicks are routed to onItemClick; avatar clicks are handled separately through
        // the child click id registered below.
        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(
                adapter, view, position)
        }
        adapter?.addChildClickViewIds(R.id.main_fl_avatar_container)
        bindItemClickListener()
        // Both listeners hold the fragment only weakly and are removed in onDestroyView.
        backgroundScrollListener = BackgroundScrollListener(WeakReference(this))
        viewBinding.rvRankingList.addOnScrollListener(backgroundScrollListener)
        scrollStateListener = ScrollStateListener(WeakReference(this))
        viewBinding.rvRankingList.addOnScrollListener(scrollStateListener)
    }

    private fun SingleRankingListFragment.observeViewModel(){
        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed and resumes for
        // a new view.
        mainViewModel.rankingLiveData.observe(viewLifecycleOwner) { response -> // 绑定response到ui
            this@observeViewModel.bindHeader(response)
            // For an empty list the own-rank block is still bound but no header entry is set, and
            // the empty layout is shown instead of rows.
            if (response.rankList.isEmpty()){
                // Empty 则加一个默认空的 View
                adapter?.setEmptyView(
                    LayoutInflater.from(this@observeViewModel.mActivity).inflate(
                        com.valsafen.base.R.layout.base_layout_full_screen_empty, null
                    ))
            }else{
                this@observeViewModel.bindRankItems(response)
                // Adds 70dp of blank space below the last row.
                adapter?.addFooterView(
                    View(this@observeViewModel.mActivity).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ContextUtils.dpToPxScreen(70f).toInt()
                        )
                    }
                )
            }
        }

        // Errors only produce a toast; the list keeps whatever it already shows.
        mainViewModel.errorLiveData.observe(viewLifecycleOwner) { message ->
            ContextUtils.showToast(this@observeViewModel.mActivity, message)
        }

        // 真正的数据请求发生在这里
        mainViewModel.getRankingListData(
            rankingType = rankType,
            dateType = dateType
        )
    }

    /**
     * 绑定排行榜响应数据
     * @param response 排行榜响应数据，如果为null则不进行绑定
     */
    private fun SingleRankingListFragment.bindHeader(response: RankingListResponse?) {
        // A null response leaves the own-rank block unchanged.
        response ?: return

        // 设置排名
        adapter?.setRankBadge(response.rank, viewBinding.llMyRank.mRank)

        // 动态绑定标签
        viewBinding.llMyRank.mRankLabel.setLabels(response.labelList?.toMutableList(), 22, true)

        // 使用Glide加载用户头像
        if (ContextUtils.isActivityAlive(mActivity)) {
            Glide.with(mActivity)
                .load(response.avatar)
                .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                .circleCrop()                // 圆形裁剪
                .into(viewBinding.llMyRank.mRankAvatar)
        }

        // 隐藏 VIP 和直播标识
        viewBinding.llMyRank.mRankHeadwear.visibility = View.GONE
        viewBinding.llMyRank.mRankLiving.visibility = View.GONE

        // 设置昵称
        viewBinding.llMyRank.mRankNicknameTv.text = response.nickName

        // The proxy label is shown only for a non-blank rechargeAgentLabel.
        response.rechargeAgentLabel?.takeIf { it.isNotBlank() }?.let { rate ->
            viewBinding.llMyRank.mRankProxy.visibility = View.VISIBLE
            viewBinding.llMyRank.mRankProxy.bindProxy(rate, response.agentLabelText)
        }

        // 设置金额
        adapter?.setDiamondText(viewBinding.llMyRank.mRankValue, response.diamondNum)

        // 设置差值
        if (response.diffValue > 0) {
            // The difference is shown only when it is positive; Locale.US fixes the number format
            // regardless of the device locale.
            viewBinding.llMyRank.mRankDiffValue.visibility = View.VISIBLE
            val diffStr = String.format(Locale.US,
                mActivity.getString(R.string.main_rank_diff_value), response.diffValue)
            viewBinding.llMyRank.mRankDiffValue.text = diffStr
        }
    }

    /**
     * 绑定排行榜列表项目
     *
     * @param response 排行榜响应数据
     */
    private fun SingleRankingListFragment.bindRankItems(response: RankingListResponse) {
        // 拿第一个替换头部信息
        bindTopRank(response.rankList.first())
        // Only called for a non-empty list, so first() cannot throw. Example: 10 entries put entry
        // 0 in the header and entries 1 to 9 at adapter data indexes 0 to 8.
        adapter?.setNewData(response.rankList.drop(1).toMutableList())
    }

    private fun SingleRankingListFragment.bindTopRank(topRank: RankItem?) {
        try {
            topRank?.let { top ->
                headerBinding?.headwear?.layoutParams?.apply {
                    if (this is FrameLayout.LayoutParams) {
                        // The headwear is placed 85dp below the status bar.
                        topMargin = ImmersionBar.getStatusBarHeight(mActivity) + ContextUtils.dpToPxScreen(85f).toInt()
                    }
                }
                headerBinding?.headwear?.showHeadwear(
                    type = rankType,
                    avatar = top.avatar
                )
                // Started on every bind; onResume, onStop and onDestroyView control it after that.
                headerBinding?.headwear?.startAnimation()
                headerBinding?.nickname?.text = top.nickName

                // 设置金额
                headerBinding?.value?.let { adapter?.setDiamondText(it, top.diamondNum) }

                // 动态绑定标签
                headerBinding?.userLabel?.setLabels(top.labelList?.toMutableList(), 22, true)

                // 充值代理标签
                top.rechargeAgentLabel?.takeIf { it.isNotBlank() }?.let { rate ->

                    headerBinding?.rechargeProxy?.visibility = View.VISIBLE
                    headerBinding?.rechargeProxy?.bindProxy(rate, top.agentLabelText)

                } ?: run {
                    headerBinding?.rechargeProxy?.visibility = View.GONE
                }

                headerBinding?.livingState?.visibility =
                    if (top.boolLive) View.VISIBLE else View.GONE

                // 点击事件
                headerBinding?.headwear?.setOnClickListener {
                    openUserCard(top, it)
                }

                // 进入直播间
                headerBinding?.livingState?.setOnClickListener { openTopRankRoom(top, it) }
            }
        } catch (e: Exception) {
            // Any failure while binding the header is only printed, so the list rows are still set
            // by the caller.
            e.printStackTrace()
        }
    }

    /**
     * 开启动画后刷新当前可见 item
     */
    private fun SingleRankingListFragment.refreshVisibleItemsOnResume() {
        // Each visible layout position p with p < data.size is notified as p + 1, offset by one
        // for the header at position 0. Example: positions 0..5 with 20 rows notify 1..6. If
        // nothing is visible, both finds return -1 and position 0 is notified.
        try {
            val selfRecyclerView = viewBinding.rvRankingList
            val selfLayoutManager = selfRecyclerView.layoutManager as? LinearLayoutManager
            val selfAdapter = adapter

            // Nothing is refreshed before the layout manager is set or while the list is empty.
            if (selfLayoutManager == null || selfAdapter?.data.isNullOrEmpty()) return
            selfAdapter?.let {
                val first = selfLayoutManager.findFirstVisibleItemPosition()
                val last = selfLayoutManager.findLastVisibleItemPosition()

                // The flag is set before notifying, so the rebinds triggered below see animations
                // as enabled.
                it.enableStartAnim()
                for (position in first..last) {
                    if (position < it.data.size) {
                        it.notifyItemChanged(position + 1)
                    }
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * 关闭动画后刷新当前可见 item
     */
    private fun SingleRankingListFragment.refreshVisibleItemsOnStop() {
        try {
            val selfRecyclerView = viewBinding.rvRankingList
            val selfLayoutManager = selfRecyclerView.layoutManager as? LinearLayoutManager
            val selfAdapter = adapter

            if (selfLayoutManager == null || selfAdapter?.data.isNullOrEmpty()) return
            selfAdapter?.let {
                val first = selfLayoutManager.findFirstVisibleItemPosition()
                val last = selfLayoutManager.findLastVisibleItemPosition()

                // Set before notifying, so the visible rows rebind with animations off while the
                // fragment is stopped.
                it.disableStartAnim()

                for (position in first..last) {
                    if (position < it.data.size) {
                        it.notifyItemChanged(position + 1)
                    }
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }


    /**
     * Whether the list is currently being scrolled
     */
    val isScrolling: Boolean
        get() = scrolling

    /**
     * Does nothing before setupRecyclerView or after onDestroyView, when adapter or layoutManager
     * is null.
     */
    fun refreshVisibleRange() {
        adapter?.let { adapt ->
            layoutManager?.let {
                // Load visible indexes and notify changes
                val firstVisible = it.findFirstVisibleItemPosition()
                // Passes raw layout positions, header included, straight to reloadRange.
                val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: 0
                adapt.reloadRange(firstVisible, lastVisible)
            }
        }
    }

    /**
     * Called only by ScrollStateListener in the shown code, which posts the new value right after.
     */
    fun setScrolling(scrolling : Boolean) {
        this.scrolling = scrolling
    }

    /**
     * Ignores callbacks once the fragment is gone or its activity is finishing or destroyed. State
     * changes only on transitions, so a drag followed by settling posts true once, and the next
     * idle posts false once.
     */
    class ScrollStateListener(val fragmentRef : WeakReference<SingleRankingListFragment>) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Ensure fragment and context still exist
            fragmentRef.get()?.takeIf { !it.mActivity.isFinishing && !it.mActivity.isDestroyed }?.let { fragment ->
                // Change state based on scrolling position
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // Images and animations are paused only on the first moving state, not again
                    // when dragging turns into settling.
                    if(!fragment.isScrolling){
                        // Force disable animation
                        fragment.adapter?.disableAnimation()
                        // Pause image loading while scrolling
                        Glide.with(fragment.mActivity).pauseRequests()
                        // Alert listener
                        fragment.setScrolling(true)
                        EventBus.getDefault().post(RankScrollInfo(fragment.isScrolling))
                    }
                } else if(fragment.isScrolling) {
                    // Resume image loading when scrolling stops
                    Glide.with(fragment.mActivity).resumeRequests()
                    // Refresh visible range
                    fragment.adapter?.refreshSvgaRange(fragment.layoutManager!!.findFirstVisibleItemPosition(), fragment.layoutManager!!.findLastVisibleItemPosition())
                    // Alert listener
                    fragment.setScrolling(false)
                    // Listeners receive the value after it has been reset to false.
                    EventBus.getDefault().post(RankScrollInfo(fragment.isScrolling))
                }
            }
        }
    }

    /**
     * 绑定子 Item 点击监听
     */
    fun bindItemClickListener() {
        // Every child click, for any registered child id, goes to onAvatarClick, which acts only
        // on the avatar container.
        childClickListener = OnItemChildClickListener {
                adapter, view, position -> onAvatarClick(
                    adapter,view,position
        )
        }
        adapter?.setOnItemChildClickListener(childClickListener)
    }

}
