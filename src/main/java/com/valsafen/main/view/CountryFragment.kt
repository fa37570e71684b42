/*
 * Shows a grid of countries above a paged two-column grid of live rooms. Picking a country,
 * pulling to refresh or loading more requests rooms through MainViewModel, and the LiveData
 * observers put the results into the adapters. pageNo, selectedCountry and selectedPosition are
 * shared between the click handlers and those observers, and pageNo decides whether a result
 * replaces the list or is appended to it. Tapping a room first fetches a hot-room list through
 * SystemViewModel, whose observer then enters the room. While the room list scrolls, Glide
 * requests and SVGA animations are paused.
 */
package com.valsafen.main.view

import com.valsafen.base.view.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.binding.CountryFragmentBinding
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.widget.GridSpacingItemDecoration
import com.valsafen.main.adapter.HotCountryAdapter
import com.valsafen.main.adapter.LiveRoomAdapter
import com.valsafen.main.viewmodel.MainViewModel
import com.valsafen.network.business.entity.call.CallHotCountry
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.utils.ChatRoomUtils
import com.valsafen.viewmodel.SystemViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.nav.LoginRouter
import app.user.UserSession

@AndroidEntryPoint
class CountryFragment : Hilt_CountryFragment(), View.OnClickListener {
    private lateinit var viewBinding: CountryFragmentBinding

    val mainViewModel: MainViewModel by viewModels()
    private val systemViewModel: SystemViewModel by viewModels()
    /**
     * Stays null until the country list arrives or a country is tapped; until then, room requests
     * send an empty sid.
     */
    private var selectedCountry: CallHotCountry? = null

    private lateinit var liveRoomAdapter: LiveRoomAdapter
    private lateinit var countryAdapter: HotCountryAdapter
    /**
     * Adapter position of the country currently marked selected, so a tap can clear it. It starts
     * at 0 to match the first country, which the observer preselects.
     */
    private var selectedPosition: Int = 0
    private lateinit var itemDecoration: GridSpacingItemDecoration
    private lateinit var layoutManager: GridLayoutManager
    /**
     * In this fragment it records whether scrolling has paused Glide and SVGA, so the pause and
     * resume each run once per scroll gesture.
     */
    private var noMore: Boolean = false
    /**
     * Page of rooms last requested. The room observer treats page 1 as a replacement and any other
     * page as an append.
     */
    private var pageNo: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = CountryFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModels()
    }

    override fun onClick(v: View?) {
        // Only the more-countries icon is handled here; clicks on other views fall through with no
        // effect.
        if (v == viewBinding.mainIvCountryMore) {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
            } else {
                LoginRouter.openSelectCountryWithType(1, mActivity)
            }
        }
    }

    private fun setupCountryAdapter() {
        countryAdapter = HotCountryAdapter()
        viewBinding.mainRvCountry.apply {
            layoutManager = GridLayoutManager(this@CountryFragment.context, 5)
            adapter = countryAdapter
        }

        // Moves the selection mark from the old row to the tapped row and redraws both. For
        // example, with selectedPosition 0 and a tap on 3, row 0 is cleared, row 3 is marked and
        // selectedPosition becomes 3. Room paging then restarts from page 1 for the new country.
        countryAdapter.setOnItemClickListener { _, _, i: Int ->
            selectedCountry = countryAdapter.getItem(i) as CallHotCountry
            pageNo = 1

            (countryAdapter.getItem(selectedPosition) as CallHotCountry).selected = false
            countryAdapter.notifyItemChanged(selectedPosition)

            (countryAdapter.getItem(i) as CallHotCountry).selected = true
            countryAdapter.notifyItemChanged(i)
            selectedPosition = i

            refreshRoomList()
        }
    }

    private fun observeViewModels() {
        mainViewModel.callCountryLiveData.observe(viewLifecycleOwner) { topCountryDataInfo ->
            if (topCountryDataInfo.countries.isNotEmpty()) {
                topCountryDataInfo.countries[0].selected = true
                selectedCountry = topCountryDataInfo.countries[0]
            }
            countryAdapter.setList(topCountryDataInfo.countries)

            pageNo = 1
            if (topCountryDataInfo.topRooms.isEmpty()) {
                viewBinding.indexTvCountryHotTag.visibility = View.GONE
                // With no top rooms, the hot tag is hidden and a full-screen empty view is used
                // instead.
                val inflate = LayoutInflater.from(context).inflate(R.layout.base_layout_full_screen_empty, null)
                liveRoomAdapter.setEmptyView(inflate)
            } else {
                viewBinding.indexTvCountryHotTag.visibility = View.VISIBLE
                liveRoomAdapter.setList(topCountryDataInfo.topRooms)
            }
            finishRefreshAndLoadMore()
            // A batch shorter than 15 disables load-more. For example, 12 rooms mark the list as
            // having no more data.
            if (topCountryDataInfo.topRooms.size < 15) {
                setNoMoreData(true)
            }
        }

        mainViewModel.callCountryUserLiveData.observe(viewLifecycleOwner) { livesList ->
            if (pageNo == 1) {
                if (livesList.isEmpty()) {
                    viewBinding.indexTvCountryHotTag.visibility = View.GONE
                    val inflate = LayoutInflater.from(context).inflate(R.layout.base_layout_full_screen_empty, null)
                    liveRoomAdapter.setEmptyView(inflate)
                    // Clearing the rows lets the empty view show in place of the previous
                    // country's rooms.
                    liveRoomAdapter.setList(null)
                } else {
                    viewBinding.indexTvCountryHotTag.visibility = View.VISIBLE
                    liveRoomAdapter.setList(livesList)
                }
            } else {
                liveRoomAdapter.addData(livesList)
            }
            finishRefreshAndLoadMore()
            if (livesList.size < 15) {
                setNoMoreData(true)
            }
        }

        mainViewModel.errorLiveData.observe(viewLifecycleOwner) { errorMsg ->
            if (viewBinding.indexSmartRefreshLayout.isLoading()) {
                pageNo--
            }
            finishRefreshAndLoadMore()
            ContextUtils.showToast(mActivity, errorMsg)
        }

        // Both view models drive the same progress indicator, so whichever reports last decides
        // whether it shows.
        mainViewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showProgress2()
            } else {
                dismissProgress2()
            }
        }

        systemViewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showProgress2()
            } else {
                dismissProgress2()
            }
        }

        systemViewModel.errorLiveData.observe(viewLifecycleOwner) { errorMsg ->
            finishRefreshAndLoadMore()
            ContextUtils.showToast(mActivity, errorMsg)
        }

        // The pair carries the room list to cache as first and the tapped room as second. The
        // tapped room's stream, host and token fields are used to enter it.
        systemViewModel.hotRoomLiveData.observe(viewLifecycleOwner) { hotRoom ->
            val liveRoom = hotRoom.second
            LiveRoomCacheInfo.setRoomInfoList(hotRoom.first)
            ChatRoomUtils.enterRoom(
                EnterRoomParams(
                    streamId = liveRoom.streamId,
                    hostUserId = liveRoom.uid,
                    roomId = liveRoom.roomId,
                    avatar = liveRoom.avatar,
                    type = liveRoom.roomType,
                    from = "homepage",
                    zegoPlayCdnUrl = liveRoom.zegoPlayCdnUrl,
                    zegoToken = liveRoom.zegoToken
                )
            )
        }

        // The initial country request is sent only after all observers above are attached.
        mainViewModel.getMainCountry("live")
    }

    /**
     * Ends only the refresh or load-more that is actually running, so one finish routine serves
     * success and error paths alike.
     */
    private fun finishRefreshAndLoadMore() {
        if (viewBinding.indexSmartRefreshLayout.isRefreshing()) {
            viewBinding.indexSmartRefreshLayout.finishRefresh()
        }
        if (viewBinding.indexSmartRefreshLayout.isLoading()) {
            viewBinding.indexSmartRefreshLayout.finishLoadMore()
        }
    }

    /**
     * Requests pages of 20 for the selected country. An empty sid is sent when no country is
     * selected.
     */
    private fun loadRoomPage(pageNo: Int) {
        mainViewModel.getCountryRoomList("live", selectedCountry?.sid ?: "", pageNo, 20)
    }

    /**
     * Always asks for page 1 and re-enables load-more. It does not set pageNo itself, so every
     * caller resets pageNo to 1 first.
     */
    private fun refreshRoomList() {
        setNoMoreData(false)
        mainViewModel.getCountryRoomList("live", selectedCountry?.sid ?: "", 1, 20)
    }

    override fun onResume() {
        super.onResume()
        startSvgaAnimations()
    }

    override fun onPause() {
        super.onPause()
        stopSvgaAnimations()
    }

    /**
     * Sends a "startSvgaAnim" payload to each visible room position, stopping at the last visible
     * one or the end of the data. For example, with rows 2 to 5 visible, positions 2, 3, 4 and 5
     * are notified.
     */
    private fun startSvgaAnimations() {
        val gridLayoutManager = viewBinding.mainRvIndexCountry.layoutManager as GridLayoutManager
        var first = gridLayoutManager.findFirstVisibleItemPosition()
        val last = gridLayoutManager.findLastVisibleItemPosition()
        if (liveRoomAdapter.data == null || liveRoomAdapter.data.isEmpty() || first > last) {
            return
        }
        while (first < liveRoomAdapter.data.size) {
            liveRoomAdapter.notifyItemChanged(first, "startSvgaAnim")
            if (first == last) return
            first++
        }
    }

    /**
     * Mirror of startSvgaAnimations with the "stopSvgaAnim" payload, run when the fragment pauses.
     */
    private fun stopSvgaAnimations() {
        val gridLayoutManager = viewBinding.mainRvIndexCountry.layoutManager as GridLayoutManager
        var first = gridLayoutManager.findFirstVisibleItemPosition()
        val last = gridLayoutManager.findLastVisibleItemPosition()
        if (liveRoomAdapter.data == null || liveRoomAdapter.data.isEmpty() || first > last) {
            return
        }
        while (first < liveRoomAdapter.data.size) {
            liveRoomAdapter.notifyItemChanged(first, "stopSvgaAnim")
            if (first == last) return
            first++
        }
    }

    /**
     * Only toggles the refresh layout's no-more-data state. The parameter shadows the noMore
     * field, which stays unchanged.
     */
    private fun setNoMoreData(noMore: Boolean) {
        viewBinding.indexSmartRefreshLayout.setNoMoreData(noMore)
    }

    private fun initView() {
        viewBinding.mainIvCountryMore.setOnClickListener(this)
        setupCountryAdapter()

        // Pull-to-refresh resets paging before reloading the first page.
        viewBinding.indexSmartRefreshLayout.setOnRefreshListener {
            pageNo = 1
            refreshRoomList()
        }

        // pageNo is advanced before the request. The error observer undoes the increment if the
        // request fails.
        viewBinding.indexSmartRefreshLayout.setOnLoadMoreListener {
            pageNo++
            loadRoomPage(pageNo)
        }

        layoutManager = GridLayoutManager(context, 2)
        liveRoomAdapter = LiveRoomAdapter("homepage")
        viewBinding.mainRvIndexCountry.apply {
            layoutManager = this@CountryFragment.layoutManager
            // Spacing is computed with the adapter's current header count.
            itemDecoration = GridSpacingItemDecoration(liveRoomAdapter.headerLayoutCount, 0f, true)
            addItemDecoration(itemDecoration)
            adapter = liveRoomAdapter
        }

        // Pause image requests and SVGA animations while the list scrolls, resume them when it stops
        viewBinding.mainRvIndexCountry.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Glide.with rejects a destroyed activity, so scroll events arriving during
                // teardown are ignored.
                if (mActivity.isFinishing || mActivity.isDestroyed) {
                    return
                }
                // Dragging and settling both count as scrolling. The noMore guard keeps a drag
                // that turns into a fling from pausing twice.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (!noMore) {
                        Glide.with(activity!!).pauseRequests()
                        liveRoomAdapter.disableSvgaAnim()
                        noMore = true
                    }
                } else if (noMore) {
                    Glide.with(activity!!).resumeRequests()
                    liveRoomAdapter.refreshSvga(
                        layoutManager.findFirstVisibleItemPosition(),
                        layoutManager.findLastVisibleItemPosition()
                    )
                    noMore = false
                }
            }
        })

        // getItemOrNull drops taps on positions without a LiveRoom, and fast repeat taps are
        // ignored. The hot-room list (page 1, size 15, for the selected country) is then
        // requested, and the hotRoomLiveData observer enters the room.
        liveRoomAdapter.setOnItemClickListener { _, _, i: Int ->
            val room = liveRoomAdapter.getItemOrNull(i) as LiveRoom? ?: return@setOnItemClickListener
            if (ClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            systemViewModel.getHotRoomList(room.roomId.toString(), "live", null, selectedCountry?.sid ?: "", room, 1, 15)
        }
    }
}
