/*
 * Shows one family ranking page. It reads the rank and date types from its arguments, asks
 * MainViewModel for ranking data, and splits each result three ways: the first family and its top
 * three members go into a header view, the remaining families become RankAdapter rows, and the
 * user's own family fills a bottom bar. Two scroll listeners hold the fragment through weak
 * references and share its state: one adds each scroll delta to scrollOffset to fade in the top
 * bar, and the other flips the scrolling flag and posts RankScrollInfo on EventBus. onViewCreated
 * must attach the pool, build the views and register the observers, in that order, before the
 * first data request; onDestroyView undoes that setup.
 */
package com.valsafen.main.view.rank

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.toColorInt
import androidx.core.text.TextUtilsCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.binding.FamilyRankingTopBinding
import app.main.binding.FamilySingleRankBinding
import app.nav.MineRouter
import app.user.UserSession
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.NumberFormatter
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.main.R
import com.valsafen.main.adapter.RankAdapter
import com.valsafen.main.viewmodel.MainViewModel
import com.valsafen.network.business.entity.main.RankItem
import com.valsafen.network.business.entity.main.RankScrollInfo
import com.valsafen.network.business.entity.main.RankingListResponse
import com.valsafen.network.business.entity.mine.FamilyNewMemberInfo
import com.gyf.immersionbar.ImmersionBar
import java.lang.ref.WeakReference
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
class SingleRankingFamilyListFragment : Hilt_SingleRankingFamilyListFragment() {
    /**
     * These defaults apply only when no arguments bundle exists; if a bundle exists but lacks a
     * key, Bundle.getInt returns 0 instead.
     */
    private var rankType = 4
    private var dateType = 1
    private lateinit var viewBinding: FamilySingleRankBinding
    private var adapter: RankAdapter? = null
    private var headerBinding: FamilyRankingTopBinding? = null
    private val viewModel: MainViewModel by viewModels()
    private lateinit var backgroundScrollListener: BackgroundScrollListener
    private lateinit var scrollStateListener: ScrollStateListener
    /**
     * Running sum of every dy, so it tracks how far the list has moved from its initial position,
     * not the distance of the latest scroll.
     */
    private var scrollOffset = 0  // 用于累积滚动的偏移量
    /**
     * Pixel distance of scrolling at which the top bar becomes fully opaque; the bar's alpha ramps
     * linearly up to this value.
     */
    private val SCROLL_THRESHOLD = ContextUtils.dpToPxScreen(108f)  // 滚动阈值
    private var scrolling = false
    private var layoutManager: LinearLayoutManager? = null

    companion object Factory {
        /**
         * The bundle keys must match the ones read back in onCreate.
         */
        fun newInstance(rankType: Int, dateType: Int): SingleRankingFamilyListFragment {
            val fragment = SingleRankingFamilyListFragment()
            val bundle = Bundle()
            bundle.putInt("rank_type", rankType)
            bundle.putInt("date_type", dateType)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not a FragmentActivity; Glide, view
        // inflation and the scroll-state check all use this activity later.
        mActivity = context as FragmentActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            rankType = it.getInt("rank_type")
            dateType = it.getInt("date_type")
        }
    }

    /**
     * 列表滚动监听
     */
    internal class BackgroundScrollListener(
        private val fragmentRef: WeakReference<SingleRankingFamilyListFragment>,
    ) : RecyclerView.OnScrollListener() {
        /**
         * Example: an offset of half the threshold (54dp) gives alpha 0.5 × 255 = 127, a
         * half-transparent bar. At or beyond the threshold, the solid color is set without
         * computing alpha.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The weak reference lets the fragment be collected even while the RecyclerView still
            // lists this listener; after collection the callback does nothing.
            val fragment = fragmentRef.get() ?: return

            fragment.scrollOffset += dy

            // The color string is parsed again on every scroll callback.
            val targetColor = "#111333".toColorInt()
            if (fragment.scrollOffset < fragment.SCROLL_THRESHOLD) {
                val alpha = (fragment.scrollOffset.toFloat() / fragment.SCROLL_THRESHOLD * 255).toInt()
                val colorWithAlpha = Color.argb(alpha, Color.red(targetColor), Color.green(targetColor), Color.blue(targetColor))
                fragment.viewBinding.viewTop.setBackgroundColor(colorWithAlpha)
            } else {
                fragment.viewBinding.viewTop.setBackgroundColor(targetColor)
            }
        }
    }

    /**
     * 列表滚动监听 - 管理滚动状态
     */
    internal class ScrollStateListener(
        private val fragmentRef: WeakReference<SingleRankingFamilyListFragment>,
    ) : RecyclerView.OnScrollListener() {
        /**
         * Events are posted only on transitions. Dragging or settling sets the flag once, and
         * moving from dragging to settling posts nothing. Any other state, such as idle, clears
         * the flag once. Subscribers therefore get one true and one false event per gesture.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val fragment = fragmentRef.get() ?: return
            
            val activity = fragment.mActivity
            // Skips both the state change and the event while the host activity is finishing or
            // destroyed.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }

            // 滚动状态变化时更新状态并发送事件
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING,
            RecyclerView.SCROLL_STATE_SETTLING -> {
                if (!fragment.isScrolling()) {
                    fragment.setScrolling(true)
                        EventBus.getDefault().post(RankScrollInfo(fragment.isScrolling()))
                    }
                }
                else -> {
                    if (fragment.isScrolling()) {
                        fragment.setScrolling(false)
                        EventBus.getDefault().post(RankScrollInfo(fragment.isScrolling()))
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // viewBinding is lateinit, so the scroll listeners and the bind methods must not run
        // before this assignment.
        viewBinding = FamilySingleRankBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * The headwear animation is stopped before the header reference is dropped, because after that
     * it can no longer be reached.
     */
    override fun onDestroyView() {
        // 清理 headwear 资源
        headerBinding?.headwear?.stopAnimation()
        headerBinding?.headwear?.pauseAnimation()
        headerBinding = null
        
        // 清理 adapter 和 rvFamilyRankingList 引用
        viewBinding.rvFamilyRankingList.adapter = null
        adapter = null
        layoutManager = null
        
        // 清理滚动监听器
        viewBinding.rvFamilyRankingList.clearOnScrollListeners()
        
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // headerBinding is null before setupViews and after onDestroyView, so the call is skipped
        // in both cases.
        if (ContextUtils.isFragmentAlive(this)) {
            headerBinding?.headwear?.resumeAnimation()
        }
    }

    override fun onStop() {
        super.onStop()
        headerBinding?.headwear?.pauseAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recycler Pool 在 Activity 中维护，Fragment 只需要获取引用并设置到 RecyclerView
        setupRecycledPool()
        setupViews()
        observeViewModel()

        // Only hides the bar here; bindUserRankingInfo also hides it when the response carries no
        // user family.
        if (UserSession.isLoggedIn()) {
            viewBinding.llMyRank.rankRoot.visibility = View.GONE
        }
        // A restored instance requests data here as well as at the end of observeViewModel, so two
        // requests go out.
        if (savedInstanceState != null) {
            viewModel.getFamilyRankingListData(rankType, dateType)
        }
    }

    private fun setupViews() {
        // Kept in a field so that updateVisibleItems can query visible positions later.
        layoutManager = LinearLayoutManager(mActivity)
        viewBinding.rvFamilyRankingList.apply {
            // 禁用动画效果
            itemAnimator = null
            layoutManager = this@SingleRankingFamilyListFragment.layoutManager
            this.clipChildren = false
            this.clipToPadding = false
        }

        adapter = RankAdapter()
        viewBinding.rvFamilyRankingList.adapter = adapter

        // 动态设置 viewTop 的高度
        viewBinding.viewTop.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            ContextUtils.dpToPxScreen(98f).toInt() + ImmersionBar.getStatusBarHeight(this)
        )

        // 添加头部视图
        headerBinding = FamilyRankingTopBinding.inflate(LayoutInflater.from(mActivity))
        // Fixed 487dp header height; the crown, nickname and top-three views are laid out inside
        // it.
        val topParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ContextUtils.dpToPxScreen(487f).toInt()
        )
        headerBinding?.root?.layoutParams = topParams

        headerBinding?.root?.setBackgroundResource(R.drawable.main_top_bg_rank_rich)

        // The !! depends on headerBinding being assigned two statements above.
        adapter?.setHeaderView(headerBinding?.root!!)

        adapter?.addChildClickViewIds(R.id.main_fl_avatar_container)
        adapter?.setOnItemClickListener { _, _, position ->
            val currentAdapter = this@SingleRankingFamilyListFragment.adapter ?: return@setOnItemClickListener
            // Drops clicks at positions not below the data size, so getItem only ever gets an
            // index inside the list.
            if (position >= currentAdapter.data.size) {
                return@setOnItemClickListener
            }
            val item = this@SingleRankingFamilyListFragment.adapter?.getItem(position)
            item?.let {
                MineRouter.navigateToFamilyInfo(it.familyId)
            }
        }
        // Both listeners get a WeakReference to the fragment rather than a strong one.
        backgroundScrollListener = BackgroundScrollListener(WeakReference(this))
        viewBinding.rvFamilyRankingList.addOnScrollListener(backgroundScrollListener)

        scrollStateListener = ScrollStateListener(WeakReference(this))
        viewBinding.rvFamilyRankingList.addOnScrollListener(scrollStateListener)
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so emissions stop after onDestroyView. For a non-empty
        // list, each emission rebinds the list and sets a new 70dp footer spacer.
        viewModel.rankingLiveData.observe(viewLifecycleOwner) { outputDto ->
            bindUserRankingInfo(outputDto)

            if (outputDto.familyRankingList.isEmpty()) {
                adapter?.let {
                    // An empty result sets only the empty view; the header, rows and footer from
                    // any earlier result are left as they were.
                    it.setEmptyView(LayoutInflater.from(mActivity).inflate(com.valsafen.base.R.layout.base_layout_full_screen_empty, null))
                }
            } else {
                bindRankingList(outputDto)

                val view = View(mActivity)
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ContextUtils.dpToPxScreen(70f).toInt()
                )
                adapter?.setFooterView(view)
            }
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            ContextUtils.showToast(mActivity, error)
        }

        // Sent after both observers are registered, so the response is delivered to them.
        viewModel.getFamilyRankingListData(rankType, dateType)
    }

    /**
     * 当前用户战力值以及排名信息
     */
    fun bindUserRankingInfo(data: RankingListResponse?) {
        if (data == null) return

        val userData = data.userFamilyRankingInfoVo
        // A response without the user's family hides the bottom bar and skips all of its fields.
        if (userData == null) {
            viewBinding.llMyRank.rankRoot.visibility = View.GONE
            return
        }

        adapter?.setRankText(userData.onRank, viewBinding.llMyRank.tvRank)

        // Only the image loads depend on the activity being alive; the text, margins and click
        // listener below are set either way.
        if (ContextUtils.isActivityAlive(mActivity)) {
            Glide.with(mActivity)
                .load(userData.familyIcon)
                .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                .circleCrop()
                .into(viewBinding.llMyRank.ivRankAvatar)

            Glide.with(mActivity).load(userData.familyLabelIcon).into(viewBinding.llMyRank.imgFamilyNameBg)
        }
        viewBinding.llMyRank.tvRankNickname.text = userData.familyName
        viewBinding.llMyRank.tvFamilyName.text = userData.familyName

        // The cast requires tvFamilyName's parent to be a FrameLayout. Any other parent
        // throws ClassCastException.
        val layoutParams = viewBinding.llMyRank.tvFamilyName.layoutParams as FrameLayout.LayoutParams
        // Sets the 13dp gap on the end side for right-to-left locales and on the start side
        // otherwise, so it lands on the same visual side of the text in both directions.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            layoutParams.marginEnd = SizeUtils.dp2px(13f)
        } else {
            layoutParams.marginStart = SizeUtils.dp2px(13f)
        }
        viewBinding.llMyRank.tvFamilyName.layoutParams = layoutParams

        adapter?.setFirepowerText(viewBinding.llMyRank.tvRankValue, userData.familyFirepowerAllNum)

        // The click opens the family captured from this response.
        viewBinding.llMyRank.ivRankAvatar.setSafeClickListenerIfNone {
            MineRouter.navigateToFamilyInfo(userData.familyId)
        }
    }

    /**
     * 绑定前三
     */
    fun bindTopRank(topRank: RankItem?) {
        if (topRank == null) return;

        // The safe cast leaves the margin unset when the headwear's parameters are not FrameLayout
        // parameters.
        val headwearParams = headerBinding?.headwear?.layoutParams as? FrameLayout.LayoutParams
        // Top margin is the status bar height plus 85dp.
        headwearParams?.topMargin = ImmersionBar.getStatusBarHeight(mActivity) + ContextUtils.dpToPxScreen(85f).toInt()

        headerBinding?.headwear?.setOnClickListener {
            MineRouter.navigateToFamilyInfo(topRank.familyId)
        }
        // The animation started here is paused in onStop, resumed in onResume and stopped in
        // onDestroyView.
        headerBinding?.headwear?.showHeadwear(rankType, topRank.familyIcon)
        headerBinding?.headwear?.startAnimation()
        headerBinding?.topNickname?.text = topRank.familyName
        headerBinding?.topFight?.text = NumberFormatter.formatCountLong(topRank.familyFirepowerAllNum)

        // 显示前三
        bindTopThree(topRank.topThreeVoList)
    }

    fun isScrolling(): Boolean {
        return scrolling
    }

    private fun bindTopThree(listData: List<FamilyNewMemberInfo>?) {
        // Returns early when the list is null, the fragment is no longer alive, or the header is
        // gone.
        if (listData == null || !ContextUtils.isFragmentAlive(this)) return
        headerBinding ?: return

        // Slots are filled by index. A list of two members fills slots 1 and 2 and leaves slot 3
        // showing whatever it held before.
        if (listData.isNotEmpty()) {
            val topThree = listData[0]

            Glide.with(this)
                .load(topThree.avatar).transform(CenterCrop(), CircleCrop())
                .into(headerBinding?.topAvatar1!!)

            Glide.with(this).load(topThree.avatarFrame).into(headerBinding?.topAvatarHeadWear1!!)

            headerBinding?.topNickname1?.text = topThree.nickName
            headerBinding?.topFight1?.text = NumberFormatter.formatCountLong(topThree.firePowerNum)
            
            headerBinding?.topAvatarHeadWear1?.setSafeClickListenerIfNone {
                MineRouter.navigateToUserDetails(topThree.uid)
            }
        }

        if (listData.size > 1) {
            val topThree = listData[1]

            Glide.with(this)
                .load(topThree.avatar).transform(CenterCrop(), CircleCrop())
                .into(headerBinding?.topAvatar2!!)

            Glide.with(this).load(topThree.avatarFrame).into(headerBinding?.topAvatarHeadWear2!!)

            headerBinding?.topNickname2?.text = topThree.nickName
            headerBinding?.topFight2?.text = NumberFormatter.formatCountLong(topThree.firePowerNum)
            
            headerBinding?.topAvatarHeadWear2?.setSafeClickListenerIfNone {
                MineRouter.navigateToUserDetails(topThree.uid)
            }
        }

        if (listData.size > 2) {
            val topThree = listData[2]

            Glide.with(this)
                .load(topThree.avatar).transform(CenterCrop(), CircleCrop())
                .into(headerBinding?.topAvatar3!!)

            Glide.with(this).load(topThree.avatarFrame).into(headerBinding?.topAvatarHeadWear3!!)

            headerBinding?.topNickname3?.text = topThree.nickName
            headerBinding?.topFight3?.text = NumberFormatter.formatCountLong(topThree.firePowerNum)
            
            headerBinding?.topAvatarHeadWear3?.setSafeClickListenerIfNone {
                MineRouter.navigateToUserDetails(topThree.uid)
            }
        }
    }

    /**
     * 绑定排行榜列表
     */
    fun bindRankingList(outputDto: RankingListResponse) {
        val rankItems = outputDto.familyRankingList

        // A null or empty list leaves the header and rows unchanged.
        if (rankItems.isNullOrEmpty()) return

        // The first entry goes to the header, and only the remaining entries reach the adapter;
        // the response list itself is left whole. For example, 10 returned families put 1 in the
        // header and 9 in the list.
        bindTopRank(rankItems.first())
        adapter?.setList(rankItems.drop(1))
    }

    fun updateVisibleItems() {
        adapter?.let {
            // Throws if called before setupViews or after onDestroyView, because layoutManager is
            // null then. When nothing is laid out, both positions are RecyclerView.NO_POSITION.
            it.refreshRange(layoutManager!!.findFirstVisibleItemPosition(), layoutManager!!.findLastVisibleItemPosition())
        }
    }

    /**
     * 设置 Recycler Pool 到 RecyclerView
     */
    private fun setupRecycledPool() {
        // Catches any exception, including the one thrown for an uninitialized viewBinding, and
        // leaves the RecyclerView with its own pool.
        try {
            val rv = viewBinding.rvFamilyRankingList
            // Shares a pool only when the host is RankingListActivity; any other host returns
            // without changing the pool.
            val activity = mActivity as? RankingListActivity ?: return

            // 从 Activity 获取 Recycler Pool（由 Activity 维护）
            val recycledViewPool = activity.getRecycledViewPool(2) ?: return
            rv.setRecycledViewPool(recycledViewPool)
        } catch (e: Exception) {
            // 如果 binding 不可用，静默失败
        }
    }

    /**
     * Called by ScrollStateListener, whose events report the value stored here.
     */
    fun setScrolling(scrolling: Boolean) {
        this.scrolling = scrolling
    }
}
