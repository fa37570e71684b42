/*
 * Shows a paged two-column grid of live rooms for one country, whose id and name come from the
 * launching intent. Pull-to-refresh and load-more on the refresh layout call
 * MainViewModel.getCountryRoomList with the shared pageNo. The list observer reads that same
 * pageNo to decide whether to replace the list, append to it, or show an empty view. Tapping a
 * room asks SystemViewModel for a hot-room list, and its result is cached in LiveRoomCacheInfo
 * before the tapped room is entered. onCreate reads countrySid, then calls initView (which creates
 * the adapter), then observeViewModels, which uses both.
 */
package com.valsafen.main.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.binding.CountryHostBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.ContextUtils
import com.valsafen.main.adapter.LiveRoomAdapter
import com.valsafen.main.viewmodel.MainViewModel
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.utils.ChatRoomUtils
import com.valsafen.viewmodel.SystemViewModel

@Route(path = "/main/CountryHostActivity")
class CountryHostActivity : Hilt_CountryHostActivity<CountryHostBinding>() {
    private lateinit var mLiveRoomAdapter: LiveRoomAdapter

    private var layoutManager: GridLayoutManager? = null
    /**
     * Set while scrolling has paused Glide requests and SVGA animation, so pause and resume each
     * run only once per drag-to-idle cycle.
     */
    private var imagesPaused = false


    /**
     * Page most recently requested; the list observer reads it to choose between replacing and
     * appending, so it must be updated before the matching request is sent.
     */
    private var pageNo = 1
    private val pageSize = 15

    /**
     * Falls back to 0 when the intent lacks the extra, and requests then send "0" as the country
     * id.
     */
    private var countrySid: Int? = 0

    private val mainViewModel: MainViewModel by viewModels()

    private val systemViewModel: SystemViewModel by viewModels()

    private fun observeViewModels() {
        // 监听主页网络状态
        mainViewModel.loadingLiveData.observe(this) {
            if (it) {
                showProgress()
            } else {
                dismissProgress()
            }
        }
        mainViewModel.errorLiveData.observe(this) { message ->
            finishSmartRefresh()
            ContextUtils.showToast(this, message)
        }
        // 监听国家列表数据
        mainViewModel.callCountryUserLiveData.observe(this) { liveRoomList ->
            if (pageNo == 1) {
                if (liveRoomList.isEmpty()) {
                    val lv =
                        LayoutInflater.from(this).inflate(R.layout.base_layout_full_screen_empty, null)
                    mLiveRoomAdapter.setEmptyView(lv)
                } else {
                    mLiveRoomAdapter.setList(liveRoomList)
                }
            } else {
                mLiveRoomAdapter.addData(liveRoomList)
            }
            finishSmartRefresh()
            // A page shorter than pageSize, e.g. 9 of 15, means the server has no more, so
            // load-more stays disabled until reloadFirstPage clears the flag.
            if (liveRoomList.size < pageSize) {
                setNoMoreData(true)
            }
        }
        systemViewModel.loadingLiveData.observe(this){
            if (it) {
                showProgress()
            } else {
                dismissProgress()
            }
        }
        systemViewModel.errorLiveData.observe(this) { message ->
            finishSmartRefresh()
           ContextUtils.showToast(this,message)
        }
        systemViewModel.hotRoomLiveData.observe(this) {
            // The pair carries the room list to cache as first and the tapped room as second; both
            // are cast unchecked.
            val liveRoom = it.second as LiveRoom
            val liveRoomCacheInfo = it.first as ArrayList<LiveRoom>
            LiveRoomCacheInfo.setRoomInfoList(liveRoomCacheInfo)
            ChatRoomUtils.enterRoom(
                EnterRoomParams(
                    liveRoom.streamId,
                    liveRoom.uid,
                    liveRoom.roomId,
                    liveRoom.avatar,
                    type = liveRoom.roomType,
                    from = "homepage",
                    zegoPlayCdnUrl = liveRoom.zegoPlayCdnUrl,
                    zegoToken = liveRoom.zegoToken
                )
            )
        }
        // Initial load of page 1; pageNo is still 1 here, so the observer treats the result as a
        // replacement.
        mainViewModel.getCountryRoomList("live", countrySid.toString(), 1, pageSize)
    }

    /**
     * Stops whichever indicator is active; it is called on success and on both error streams so a
     * spinner never stays up after a response.
     */
    private fun finishSmartRefresh() {
        if (viewBinding.callSmartRefreshLayout.isRefreshing()) {
            viewBinding.callSmartRefreshLayout.finishRefresh()
        }
        if (viewBinding.callSmartRefreshLayout.isLoading()) {
            viewBinding.callSmartRefreshLayout.finishLoadMore()
        }
    }

    private fun loadPage(pageNo: Int) {
        mainViewModel.getCountryRoomList("live", countrySid.toString(), pageNo, pageSize)
    }

    private fun reloadFirstPage() {
        setNoMoreData(false)
        mainViewModel.getCountryRoomList("live", countrySid.toString(), 1, pageSize)
    }

    private fun setNoMoreData(noMore: Boolean) {
        viewBinding.callSmartRefreshLayout.setNoMoreData(noMore)
    }

    private fun initView() {
        viewBinding.callSmartRefreshLayout.setOnRefreshListener {
            // Reset before the request so its response is handled as a first page.
            pageNo = 1
            reloadFirstPage()
        }
        viewBinding.callSmartRefreshLayout.setOnLoadMoreListener {
            // Incremented before the request so the observer sees this page as a follow-up and
            // appends it.
            pageNo++
            loadPage(pageNo)
        }
        mLiveRoomAdapter = LiveRoomAdapter("homepage")
        layoutManager = GridLayoutManager(this, 2)
        viewBinding.countyList.layoutManager = layoutManager
        viewBinding.countyList.adapter = mLiveRoomAdapter
        viewBinding.countyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Glide.with rejects a destroyed activity, so scroll callbacks that arrive after
                // teardown are ignored.
                if (isFinishing || isDestroyed)
                    return

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    //滑动过程中暂停图片加载和动画
                    if (!imagesPaused) {
                        Glide.with(this@CountryHostActivity).pauseRequests()
                        mLiveRoomAdapter.disableSvgaAnim()
                        imagesPaused = true
                    }
                } else {
                    if (imagesPaused) {
                        Glide.with(this@CountryHostActivity).resumeRequests()
                        // After resuming, SVGA is restarted only for visible positions, e.g. items
                        // 4 through 9.
                        val firstVisible = layoutManager!!.findFirstVisibleItemPosition()
                        val lastVisible = layoutManager!!.findLastVisibleItemPosition()
                        mLiveRoomAdapter.refreshSvga(firstVisible, lastVisible)
                        imagesPaused = false
                    }
                }
            }
        })

        mLiveRoomAdapter.setOnItemClickListener { _, _, position ->
            val item = mLiveRoomAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            // Sends the clicked room and current country, asking for page 1 with 15 rooms; the
            // answer arrives through hotRoomLiveData.
            systemViewModel.getHotRoomList(
                item.roomId.toString(),
                "live",
                null,
                countrySid.toString(),
                item,
                1,
                15
            )
        }
    }

    override fun generateViewBinding(): CountryHostBinding {
        return CountryHostBinding.inflate(layoutInflater)
    }

    /**
     * The base title bar is hidden because the layout supplies its own titlebar, titled in
     * onCreate.
     */
    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val countryName = intent.getStringExtra("countryName")
        // Must be read before initView and observeViewModels, which build every request from it.
        countrySid = intent.getIntExtra("countrySid", 0)
        viewBinding.titlebar.setTitle(countryName)
        initView()
        observeViewModels()
    }
}
