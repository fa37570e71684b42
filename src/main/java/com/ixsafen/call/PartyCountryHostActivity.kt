/*
 * Shows a paged list of party rooms for one country and enters a room when a row is tapped.
 * onCreate reads the country from intent extras, then sets up the list and the observers. The
 * first page request is sent at the end of observeViewModels, after all observers are attached.
 * Refresh and load-more both call PartyViewModel.getCountryRoomList, and the shared pageNo field
 * decides whether a result replaces the list or is appended to it. A tap asks SystemViewModel for
 * room details, and its hotRoomLiveData result is cached and passed to ChatRoomUtils.enterRoom.
 */
package com.ixsafen.call

import app.party.room.LiveRoomAdapter
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.binding.PartyCountryHostActivityBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.ixsafen.call.viewmodel.PartyViewModel
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.showToast
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.utils.ChatRoomUtils
import com.valsafen.viewmodel.SystemViewModel

/**
 * 国家房间页（PartyCountryHostActivity）
 * 展示指定国家的派对房间，支持下拉刷新、上拉加载、点击进房。
 */
@Route(path = "/call/PartyCountryHostActivity")
class PartyCountryHostActivity : Hilt_PartyCountryHostActivity<PartyCountryHostActivityBinding>() {

    private val partyViewModel: PartyViewModel by viewModels()
    private val systemViewModel: SystemViewModel by viewModels()

    /**
     * Sent as a string in every request; getIntExtra falls back to 0 when the extra is missing, so
     * requests then carry "0".
     */
    private var countrySid: Int? = 0
    /**
     * Page number of the latest list request; when it is 1 the observer replaces the adapter list,
     * and any higher value appends.
     */
    private var pageNo = 1
    /**
     * Rooms per page; a response shorter than this marks the list as having no more data.
     */
    private val pageSize = 15

    private lateinit var mLiveRoomAdapter: LiveRoomAdapter
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Set while Glide requests and adapter SVGA animations are paused during a scroll, so each
     * pause and each resume runs once per scroll gesture.
     */
    private var loadingMore = false

    override fun generateViewBinding(): PartyCountryHostActivityBinding {
        return PartyCountryHostActivityBinding.inflate(layoutInflater)
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val countryName = intent.getStringExtra("countryName")
        countrySid = intent.getIntExtra("countrySid", 0)

        // 标题栏显示国家名称
        viewBinding.titleBar.setTitle(countryName)

        initView()
        observeViewModels()
    }

    /**
     * 初始化列表布局、刷新监听、点击事件。
     */
    private fun initView() {
        // 下拉刷新 & 上拉加载
        viewBinding.refreshLayout.setOnRefreshListener { onRefresh() }
        viewBinding.refreshLayout.setOnLoadMoreListener { onLoadMore() }

        // 列表适配
        mLiveRoomAdapter = LiveRoomAdapter()
        layoutManager = LinearLayoutManager(this)
        viewBinding.countryHostList.layoutManager = layoutManager
        viewBinding.countryHostList.adapter = mLiveRoomAdapter

        // 滚动时暂停/恢复图片加载和动画
        viewBinding.countryHostList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Glide.with throws on a destroyed activity, so late scroll callbacks return
                // early.
                if (isFinishing || isDestroyed) return

                when (newState) {
                    // Both dragging and settling count as scrolling; the flag check stops a second
                    // pause when the state moves from dragging to settling.
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        if (!loadingMore) {
                            Glide.with(this@PartyCountryHostActivity).pauseRequests()
                            mLiveRoomAdapter.disableSvgaAnim()
                            loadingMore = true
                        }
                    }
                    else -> {
                        // On idle, animations restart only for the rows the layout manager reports
                        // as visible.
                        if (loadingMore) {
                            Glide.with(this@PartyCountryHostActivity).resumeRequests()
                            mLiveRoomAdapter.startSvgaAnimRange(
                                layoutManager!!.findFirstVisibleItemPosition(),
                                layoutManager!!.findLastVisibleItemPosition()
                            )
                            loadingMore = false
                        }
                    }
                }
            }
        })

        // 列表项点击 -> 获取房间详情并进房
        mLiveRoomAdapter.setOnItemClickListener { _, _, position ->
            val room = mLiveRoomAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            // Sends the room id, the country id as a string, the tapped room and page 1 with a
            // literal size of 15; the reply arrives through hotRoomLiveData.
            systemViewModel.getHotRoomList(
                room.roomId.toString(),
                "party",
                null,
                countrySid.toString(),
                room,
                1,
                15
            )
        }
    }

    /**
     * 观察 ViewModel 数据变化。
     */
    private fun observeViewModels() {
        // Party ViewModel：国家房间列表
        partyViewModel.loadingLiveData.observe(this) { loading ->
            if (loading) showProgress() else dismissProgress()
        }
        // Ends any running refresh or load-more animation so the indicator does not keep spinning
        // after a failed request.
        partyViewModel.errorLiveData.observe(this) { error ->
            stopRefreshAndLoadMore()
            showToast(this, error)
        }
        // Example: the first page returns 15 rooms and they replace the list; load-more raises
        // pageNo to 2 and returns 7 rooms, which are appended, and because 7 < 15 the layout is
        // told there is no more data.
        partyViewModel.partyCountryUserLiveData.observe(this) { roomList ->
            if (pageNo == 1) {
                // An empty first page shows the full-screen empty layout instead of setting a
                // list.
                if (roomList.isEmpty()) {
                    val emptyView =
                        LayoutInflater.from(this)
                            .inflate(com.valsafen.base.R.layout.base_layout_full_screen_empty, null)
                    mLiveRoomAdapter.setEmptyView(emptyView)
                } else {
                    mLiveRoomAdapter.setList(roomList)
                }
            } else {
                mLiveRoomAdapter.addData(roomList)
            }
            stopRefreshAndLoadMore()
            if (roomList.size < pageSize) {
                notifyLoadMoreEnd(true)
            }
        }

        // System ViewModel：房间详情
        systemViewModel.loadingLiveData.observe(this) { loading ->
            if (loading) showProgress() else dismissProgress()
        }
        systemViewModel.errorLiveData.observe(this) { error ->
            stopRefreshAndLoadMore()
            showToast(this, error)
        }
        // pair.first is the room list stored in LiveRoomCacheInfo before entering, and pair.second
        // supplies the fields for EnterRoomParams.
        systemViewModel.hotRoomLiveData.observe(this) { pair ->
            val dto = pair.second
            val roomInfoList = pair.first
            LiveRoomCacheInfo.setRoomInfoList(roomInfoList)
            ChatRoomUtils.enterRoom(
                EnterRoomParams(
                    streamId = dto.streamId,
                    hostUserId = dto.uid,
                    roomId = dto.roomId,
                    avatar = dto.avatar,
                    type = dto.roomType,
                    from = "homepage",
                    zegoPlayCdnUrl = dto.zegoPlayCdnUrl,
                    zegoToken = dto.zegoToken
                )
            )
        }

        // 首次加载
        partyViewModel.getCountryRoomList("party", countrySid.toString(), 1, pageSize)
    }

    /**
     * 停止下拉刷新和上拉加载动画。
     */
    private fun stopRefreshAndLoadMore() {
        // Each finish call runs only when that animation is active.
        if (viewBinding.refreshLayout.isRefreshing()) viewBinding.refreshLayout.finishRefresh()
        if (viewBinding.refreshLayout.isLoading()) viewBinding.refreshLayout.finishLoadMore()
    }

    /**
     * 下拉刷新回调。
     */
    private fun onRefresh() {
        // Reset before the request so the observer treats the result as a replacement.
        pageNo = 1
        refreshRoomList()
    }

    /**
     * 加载房间列表（指定页码）。
     */
    private fun loadPage(page: Int) {
        partyViewModel.getCountryRoomList("party", countrySid.toString(), page, pageSize)
    }

    /**
     * 上拉加载更多回调。
     */
    private fun onLoadMore() {
        // Incremented before the request, because the observer reads pageNo to decide whether to
        // append.
        pageNo++
        loadPage(pageNo)
    }

    /**
     * 重新拉取第一页数据（刷新）。
     */
    private fun refreshRoomList() {
        // Clears the no-more-data flag so load-more works again after an earlier page reached the
        // end.
        notifyLoadMoreEnd(false)
        loadPage(1)
    }

    /**
     * 设置是否已无更多数据。
     */
    private fun notifyLoadMoreEnd(noMore: Boolean) {
        viewBinding.refreshLayout.setNoMoreData(noMore)
    }
}
