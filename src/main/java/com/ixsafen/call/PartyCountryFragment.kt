/*
 * Shows party rooms for one country at a time: a horizontal country strip on top and a paged,
 * pull-to-refresh room list below, both filled from PartyViewModel LiveData. The first country
 * request fills both lists and marks the first country as selected. Tapping a country, refreshing
 * or loading more calls getCountryRoomList with the selected country's sid and a page size of 15.
 * pageNo is shared by the request side and the page observer, which replaces the list on page 1
 * and appends on later pages. Tapping a room asks SystemViewModel for the hot room list, and its
 * result is cached and used to enter the room; SVGA animations and Glide loads pause while the
 * list scrolls and while the fragment is paused.
 */
package com.ixsafen.call

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.party.room.CallCountryAdapter
import app.party.room.LiveRoomAdapter
import com.bumptech.glide.Glide
import com.ixsafen.call.viewmodel.PartyViewModel
import com.valsafen.base.R
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.call.CallHotCountry
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.utils.ChatRoomUtils
import com.valsafen.viewmodel.SystemViewModel
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.PartyCountryFragmentBinding
import app.nav.LoginRouter
import app.user.UserSession

@AndroidEntryPoint
class PartyCountryFragment : Hilt_PartyCountryFragment() {

    /**
     * Set in onCreateView and read by every other method, so none of them may run before the view
     * exists.
     */
    private lateinit var viewBinding: PartyCountryFragmentBinding

    val partyViewModel: PartyViewModel by viewModels()
    private val systemViewModel: SystemViewModel by viewModels()

    /**
     * Current room page; the page observer reads it to choose between replacing and appending, so
     * callers set it before they make a request.
     */
    private var pageNo = 1
    private var selectedCountry: CallHotCountry? = null
    /**
     * Index of the highlighted country; it starts at 0 to match the first country, which the
     * initial load marks as selected.
     */
    private var selectedCountryIndex = 0
    private lateinit var mPartyRoomAdapter: LiveRoomAdapter
    private lateinit var mCountryAdapter: CallCountryAdapter
    private var roomLayoutManager: LinearLayoutManager? = null

    /**
     * Records whether scrolling has paused Glide and SVGA, so pause and resume each run once per
     * scroll instead of on every state change.
     */
    private var glidePaused = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        viewBinding = PartyCountryFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops animations only on the rows on screen; onResume restarts the same range.
        stopVisibleSvga()
    }

    override fun onResume() {
        super.onResume()
        startVisibleSvga()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModels()
    }

    private fun initView() {
        viewBinding.moreIcon.setOnClickListener {
            // 检查是否登录
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@setOnClickListener
            }
            LoginRouter.openSelectCountryWithType(2, mActivity)
        }

        setupCountryList()
        // 下拉刷新
        viewBinding.refreshLayout.setOnRefreshListener {
            // Reset before reloadRooms so the page observer replaces the list instead of appending
            // to it.
            pageNo = 1
            reloadRooms()
        }
        // 上拉加载
        viewBinding.refreshLayout.setOnLoadMoreListener {
            // Pre-increment: with pageNo at 1 this requests page 2 and leaves pageNo at 2, so the
            // observer appends the result.
            loadRoomPage(++pageNo)
        }

        roomLayoutManager = LinearLayoutManager(mActivity)
        mPartyRoomAdapter = LiveRoomAdapter()
        viewBinding.countryHostList.layoutManager = roomLayoutManager
        viewBinding.countryHostList.adapter = mPartyRoomAdapter
        // Pause image loading and SVGA animations while the list is scrolling
        viewBinding.countryHostList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                if (mActivity.isFinishing || mActivity.isDestroyed) return
                // Dragging and settling both count as scrolling; only the idle state resumes
                // loading.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (!glidePaused) {
                        Glide.with(activity!!).pauseRequests()
                        mPartyRoomAdapter.disableSvgaAnim()
                        glidePaused = true
                    }
                } else {
                    if (glidePaused) {
                        Glide.with(activity!!).resumeRequests()
                        // Once scrolling stops, animations restart only for the rows now visible.
                        val firstVisibleItemPosition =
                            roomLayoutManager!!.findFirstVisibleItemPosition()
                        val lastVisibleItemPosition = roomLayoutManager!!.findLastVisibleItemPosition()
                        mPartyRoomAdapter.startSvgaAnimRange(
                            firstVisibleItemPosition,
                            lastVisibleItemPosition
                        )
                        glidePaused = false
                    }
                }
            }
        })
        mPartyRoomAdapter.setOnItemClickListener { _, _, position ->
            // 点击进房间
            val item = mPartyRoomAdapter.getItemOrNull(position) as LiveRoom? ?: return@setOnItemClickListener
            // The result arrives through hotRoomLiveData, which returns this item as the second
            // value of its pair.
            systemViewModel.getHotRoomList(
                item.roomId.toString(), "party", null,
                selectedCountry!!.sid, item, 1, 15
            )
        }
    }

    /**
     * 初始化国家列表
     * 点击国家后，重新加载房间列表
     * 并更新UI
     */
    private fun setupCountryList() {
        mCountryAdapter = CallCountryAdapter()
        viewBinding.countryList.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewBinding.countryList.adapter = mCountryAdapter
        mCountryAdapter.setOnItemClickListener { _, _, position ->
            selectedCountry = mCountryAdapter.getItem(position)
            pageNo = 1
            (mCountryAdapter.getItem(selectedCountryIndex)).selected = false
            mCountryAdapter.notifyItemChanged(selectedCountryIndex)
            (mCountryAdapter.getItem(position)).selected = true
            mCountryAdapter.notifyItemChanged(position)
            selectedCountryIndex = position
            reloadRooms()
        }
    }

    private fun observeViewModels() {
        partyViewModel.partyCountryLiveData.observe(viewLifecycleOwner) {
            // With no countries, selectedCountry keeps its previous value, and later requests send
            // that sid or null.
            if (it.countries.isNotEmpty()) {
                selectedCountry = it.countries[0]
                it.countries[0].selected = true
            }
            mCountryAdapter.setList(it.countries)
            if (it.topRooms.isEmpty()) {
                val view = LayoutInflater.from(context).inflate(R.layout.base_layout_full_screen_empty, null)
                mPartyRoomAdapter.setEmptyView(view)
            } else {
                mPartyRoomAdapter.setList(it.topRooms)
            }
            finishRefreshAndLoad()
            // A first page shorter than the page size of 15 means there is nothing more to load;
            // for example, 12 rooms turns load-more off.
            if(it.topRooms.size < 15){
                setNoMoreData(true)
            }
        }

        partyViewModel.partyCountryUserLiveData.observe(viewLifecycleOwner) {
            // Page 1 replaces the content, and an empty page shows the empty view and clears the
            // rows.
            if (pageNo == 1) {
                if (it.isEmpty()) {
                    val view = LayoutInflater.from(context).inflate(R.layout.base_layout_full_screen_empty, null)
                    mPartyRoomAdapter.setEmptyView(view)
                    mPartyRoomAdapter.setList(null)
                } else {
                    mPartyRoomAdapter.setList(it)
                }
            } else {
                // Later pages are appended to the current rows.
                mPartyRoomAdapter.addData(it)
            }
            finishRefreshAndLoad()
            if(it.size < 15){
                setNoMoreData(true)
            }
        }

        partyViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Errors end any pending refresh or load-more so its indicator does not keep spinning.
            finishRefreshAndLoad()
            ContextUtils.showToast(mActivity, it)
        }

        partyViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) showProgress2() else dismissProgress2()
        }

        // Both view models drive the same progress dialog.
        systemViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) showProgress2() else dismissProgress2()
        }

        systemViewModel.errorLiveData.observe(viewLifecycleOwner) {
            finishRefreshAndLoad()
            ContextUtils.showToast(mActivity, it)
        }

        systemViewModel.hotRoomLiveData.observe(viewLifecycleOwner) { data ->
            val liveRoom = data.second
            // The full room list is cached before entering the chosen room.
            LiveRoomCacheInfo.setRoomInfoList(data.first)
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
        // Initial load, started after every observer above is attached.
        partyViewModel.getCallCountry("party")
    }

    /**
     * 数据加载完成后，刷新列表状态
     */
    private fun finishRefreshAndLoad() {
        // Only the action that is in progress is finished.
        if (viewBinding.refreshLayout.isRefreshing()) {
            viewBinding.refreshLayout.finishRefresh()
        }
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * 加载房间列表
     * @param pageNo 页码
     */
    private fun loadRoomPage(pageNo: Int) {
        // The parameter shadows the field; the country comes from selectedCountry, and its sid is
        // null when none is selected.
        partyViewModel.getCountryRoomList("party", selectedCountry?.sid, pageNo, 15)
    }

    /**
     * 重新加载房间列表
     */
    private fun reloadRooms() {
        // Turns load-more back on, because an earlier short page may have turned it off.
        setNoMoreData(false)
        partyViewModel.getCountryRoomList("party", selectedCountry?.sid, 1, 15)
    }

    private fun setNoMoreData(noMore: Boolean) {
        viewBinding.refreshLayout.setNoMoreData(noMore)
    }

    fun startVisibleSvga() {
        val layoutManager = viewBinding.countryHostList.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // Does nothing when there are no rows or no valid visible range.
        if (mPartyRoomAdapter.data == null || mPartyRoomAdapter.data.isEmpty() || firstVisibleItemPosition > lastVisibleItemPosition) return
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            // The visible range can go past the data size, for example into extra rows; with 10
            // items and visible rows 8..11, only rows 8 and 9 are notified.
            if (i >= mPartyRoomAdapter.data.size) break
            // A payload update asks the adapter to start the row's animation without a full
            // rebind.
            mPartyRoomAdapter.notifyItemChanged(i, "startSvgaAnim")
        }
    }

    fun stopVisibleSvga() {
        val layoutManager = viewBinding.countryHostList.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        if (mPartyRoomAdapter.data == null || mPartyRoomAdapter.data.isEmpty() || firstVisibleItemPosition > lastVisibleItemPosition) return
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            if (i >= mPartyRoomAdapter.data.size) break
            // Same range walk as startVisibleSvga, but with the stop payload.
            mPartyRoomAdapter.notifyItemChanged(i, "stopSvgaAnim")
        }
    }

}
