/*
 * Runs a party room discovery screen: a horizontal tag list, a pull-to-refresh room list, and a
 * header with up to three top rooms shown with SVGA frames. onCreateView inflates the main
 * binding, then onViewCreated runs initView and then observeViewModels, which registers observers
 * and starts the first loads. Every room-list result lands in one observer that reads pageNo and
 * selectedLabel to choose between replace and append, whether the header is shown, and how rooms
 * split into top three and list. Any room click goes through openRoom to SystemViewModel, and its
 * hotRoomLiveData observer enters the room. Scrolling, pause and resume start and stop Glide and
 * SVGA work.
 */
package com.ixsafen.call

import app.party.room.LiveLabelAdapter
import app.party.room.LiveRoomAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixsafen.call.viewmodel.PartyViewModel
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.common.widget.RoomBoxSVGAImageView
import com.valsafen.network.business.entity.liveroom.LiveLabel
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.utils.ChatRoomUtils
import com.valsafen.viewmodel.SystemViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.PartyDiscoverContentBinding
import ui.binding.PartyDiscoverFragmentBinding
import kotlin.math.min

@AndroidEntryPoint
class PartyDiscoverFragment : Hilt_PartyDiscoverFragment() {


    /**
     * Holds a value only between onCreateView and onDestroyView; the binding getter throws a
     * NullPointerException outside that window.
     */
    private var _binding: PartyDiscoverFragmentBinding? = null
    val binding: PartyDiscoverFragmentBinding
        get() = _binding!!
    /**
     * Inflated in initView, not onCreateView, so contentBinding is only usable after initView has
     * run and before onDestroyView clears it.
     */
    private var _contentBinding: PartyDiscoverContentBinding? = null
    val contentBinding: PartyDiscoverContentBinding
        get() = _contentBinding!!
    lateinit var mPartyRoomAdapter: LiveRoomAdapter
    lateinit var mTagAdapter: LiveLabelAdapter

    private var roomLayoutManager: LinearLayoutManager? = null
    /**
     * Null here counts as the recommend tab in the room observer, but reloadRooms and the
     * empty-list branch test id == 0 directly, so there null and id 0 behave differently.
     */
    private var selectedLabel: LiveLabel? = null
    /**
     * Index in mTagAdapter of the tag with isSelected set; it starts at 0 to match the recommend
     * label the tag observer inserts at position 0.
     */
    private var selectedTagIndex = 0
    /**
     * Shared page counter. The room observer reads it to decide between replace (1) and append
     * (above 1), so it must be set before each request is sent.
     */
    private var pageNo = 1
    private var hasMore = true
    /**
     * Makes pause and resume run once per transition, not on every scroll-state callback.
     */
    private var glidePaused = false
    /**
     * Set in onDestroyView and cleared in onCreateView. Late loading events and frame loads check it so
     * they skip work on a torn-down view.
     */
    private var destroyed = false
    /**
     * Up to three rooms shown in the header; bindRoomFrames and startTopRoomSvga read it.
     */
    private var topRooms: List<LiveRoom> = mutableListOf<LiveRoom>()


    private val partyViewModel by viewModels<PartyViewModel>()
    private val systemViewModel by viewModels<SystemViewModel>()


    /**
     * Uses binding, so it must run after onCreateView; it also creates mPartyRoomAdapter and the
     * header binding, which later lifecycle methods rely on.
     */
    private fun initView() {
        initTagList()
        // ================= 顶部推荐容器 =================
        _contentBinding = PartyDiscoverContentBinding.inflate(LayoutInflater.from(mActivity))

        contentBinding.partyTopRoom0.setAsMainView(true)
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            pageNo = 1
            reloadRooms()
        }
        // Pre-increments, so the observer sees a page above 1 and appends; for example, after page
        // 1 a pull-up sets pageNo to 2 and requests page 2.
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            loadRooms(++pageNo)
        }

        // ================= 房间列表 =================
        mPartyRoomAdapter = LiveRoomAdapter()
        roomLayoutManager = LinearLayoutManager(context)
        binding.discoverList.layoutManager = roomLayoutManager
        binding.discoverList.adapter = mPartyRoomAdapter
        // Added once here; the room observer later removes or re-adds it, depending on whether the
        // recommend tab is active.
        mPartyRoomAdapter.addHeaderView(contentBinding.root)
        // A roomId of -1 marks the placeholder that the empty recommend page inserts, so clicking
        // it opens nothing.
        mPartyRoomAdapter.setOnItemClickListener { adapter, view, position ->
            val room = mPartyRoomAdapter.getItemOrNull(position) as LiveRoom? ?: return@setOnItemClickListener
            // 占位 room 直接忽略
            if (room.roomId == -1) return@setOnItemClickListener
            openRoom(room)
        }
        // While the list is dragged or settling, Glide requests and adapter SVGA animations are
        // paused; once idle, both resume for the visible range.
        binding.discoverList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Glide.with throws for a destroyed activity, so callbacks that arrive while the
                // activity is finishing are dropped.
                if (mActivity.isFinishing || mActivity.isDestroyed) return
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        if (!glidePaused) {
                            Glide.with(activity!!).pauseRequests()
                            mPartyRoomAdapter.disableSvgaAnim()
                            glidePaused = true
                        }
                    }

                    else -> {
                        if (glidePaused) {
                            Glide.with(activity!!).resumeRequests()
                            // Passes raw layout positions, which count the header row as position
                            // 0 when it is attached.
                            mPartyRoomAdapter.startSvgaAnimRange(
                                roomLayoutManager!!.findFirstVisibleItemPosition(),
                                roomLayoutManager!!.findLastVisibleItemPosition()
                            )
                            glidePaused = false
                        }
                    }
                }
            }

        })

        // The three header slots open their own room; a slot whose liveRoomInfo is null ignores
        // the click.
        contentBinding.partyTopRoom0.setOnClickListener {
            val room = contentBinding.partyTopRoom0.liveRoomInfo ?: return@setOnClickListener
            openRoom(room)
        }
        contentBinding.partyTopRoom1.setOnClickListener {
            val room = contentBinding.partyTopRoom1.liveRoomInfo ?: return@setOnClickListener
            openRoom(room)
        }
        contentBinding.partyTopRoom2.setOnClickListener {
            val room = contentBinding.partyTopRoom2.liveRoomInfo ?: return@setOnClickListener
            openRoom(room)
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view; the calls at the end
     * start the tag load and page 1 of label 0 with a page size of 15.
     */
    private fun observeViewModels() {
        // ---------- Tag ----------
        partyViewModel.partyRoomTagLiveData.observe(viewLifecycleOwner) {
            // Replaces the tags, then inserts a recommend label with id 0 already marked selected
            // at index 0, and makes it the current label.
            mTagAdapter.setList(it)
            selectedLabel = LiveLabel(0, getString(R.string.party_tag_recommend), true)
            mTagAdapter.addData(0, selectedLabel!!)
        }

// ---------- Room ----------
        partyViewModel.partyDiscoverRoomListLiveData.observe(viewLifecycleOwner) { list ->
            when (pageNo) {
                // Page 1 rebuilds the screen: it toggles the header, then fills the header and
                // list from the reply.
                1 -> {
                    // No selected label counts as the recommend tab here
                    val isRecommend = selectedLabel == null || selectedLabel?.id == 0

                    if (isRecommend) {
                        // Checks headerLayoutCount first so the header is never added twice or
                        // removed when it is absent.
                        if (mPartyRoomAdapter.headerLayoutCount == 0) {
                            mPartyRoomAdapter.addHeaderView(contentBinding.root)
                        }
                    } else {
                        if (mPartyRoomAdapter.headerLayoutCount > 0) {
                            mPartyRoomAdapter.removeHeaderView(contentBinding.root)
                        }
                    }

                    // ---------- 空数据兜底 ----------
                    if (list.isEmpty()) {
                        // An empty recommend page (id 0) clears the header rooms and shows a
                        // single placeholder with roomId -1; a null label, or any other label,
                        // just gets an empty list.
                        if (selectedLabel?.id == 0) {
                            // 顶部 Header 全清空
                            topRooms = mutableListOf<LiveRoom>()
                            bindRoomFrames()
                            startTopRoomSvga()
                            // 放一个占位数据
                            val temp = LiveRoom().apply { roomId = -1 }
                            mPartyRoomAdapter.setList(listOf(temp))
                        } else {
                            mPartyRoomAdapter.setList(mutableListOf())
                        }
                    } else if (!isRecommend) {
                        // ---------- 非推荐页 ----------
                        hasMore = false
                        // Rebinds the header frames from the current topRooms even though the
                        // header is detached on this tab.
                        bindRoomFrames()
                        mPartyRoomAdapter.setList(list)
                    } else {
                        // ---------- 推荐页 ----------
                        hasMore = true

                        // The first three rooms go to the header and the rest go to the list; for
                        // example, 10 rooms give 3 header rooms and 7 list rows, while 2 rooms
                        // fill two header slots and leave the list empty.
                        if (list.size >= 3) {
                            topRooms = list.subList(0, 3)
                            bindTopRooms(list)
                            mPartyRoomAdapter.setList(list.subList(3, list.size))
                        } else {
                            topRooms = list
                            bindTopRooms(list)
                            mPartyRoomAdapter.setList(mutableListOf())
                        }
                    }
                }

                else -> {
                    // Later pages append, and the header is left as it is.
                    mPartyRoomAdapter.addData(list)
                }
            }

            finishRefreshState()

            // Page size is 15, so a shorter reply, for example 12 rooms, marks the end;
            // reloadRooms clears this flag again.
            if (list.size < 15) {
                applyNoMore(true)
            }
        }


// ---------- Error ----------
        partyViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Rolls back the load-more increment so the next pull-up retries the same page rather
            // than skipping it.
            if (binding.refreshLayout.isLoading() && pageNo > 1) pageNo--
            finishRefreshState()
            ContextUtils.showToast(mActivity, it)
        }
        partyViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            // Ignores loading events that arrive after the fragment is detached or its view is
            // torn down.
            if (!isAdded || destroyed) return@observe
            if (it) showProgress2() else dismissProgress2()
        }
        systemViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (!isAdded || destroyed) return@observe
            if (it) showProgress2() else dismissProgress2()
        }
        systemViewModel.errorLiveData.observe(viewLifecycleOwner) {
            finishRefreshState()
            ContextUtils.showToast(mActivity, it)
        }
        // The pair carries the room list (first), which is cached in LiveRoomCacheInfo, and the
        // room to enter (second), which becomes EnterRoomParams tagged with the source
        // "partyDiscover".
        systemViewModel.hotRoomLiveData.observe(viewLifecycleOwner) {
            val roomInfo = it.second
            val roomInfoList = it.first
            LiveRoomCacheInfo.roomInfoList = roomInfoList
            ChatRoomUtils.enterRoom(
                EnterRoomParams(
                    roomInfo.streamId,
                    roomInfo.uid,
                    roomInfo.roomId,
                    roomInfo.avatar,
                    false,
                    0,
                    roomInfo.roomType,
                    "partyDiscover",
                    roomInfo.zegoPlayCdnUrl,
                    roomInfo.zegoToken
                )
            )
        }
        partyViewModel.getPartyRoomTag()
        // Set to 1 so the first reply replaces content; the top-three request is not made on this
        // first load.
        pageNo = 1
        partyViewModel.getDiscoverRoomList(0, 1, 15)
    }

    /**
     * Closes whichever indicator, refresh or load-more, is currently active.
     */
    private fun finishRefreshState() {
        if (binding.refreshLayout.isRefreshing()) binding.refreshLayout.finishRefresh()
        if (binding.refreshLayout.isLoading()) binding.refreshLayout.finishLoadMore()
    }

    /**
     * The parameter shadows the pageNo field; the field has already been advanced by the caller.
     */
    private fun loadRooms(pageNo: Int) {
        partyViewModel.getDiscoverRoomList(selectedLabel?.id ?: 0, pageNo, 15)
    }

    /**
     * Clears the no-more flag, requests the top three only when the recommend label (id 0) is
     * selected, then requests page 1 for the current label.
     */
    private fun reloadRooms() {
        applyNoMore(false)
        if (selectedLabel?.id == 0) {
            partyViewModel.getPartyDiscoverTop3()
        }
        partyViewModel.getDiscoverRoomList(selectedLabel?.id ?: 0, 1, 15)
    }

    /**
     * Sends the selected label id as text, so a null label becomes the string "null"; the reply
     * comes back through hotRoomLiveData.
     */
    fun openRoom(item: LiveRoom) {
        systemViewModel.getHotRoomList(
            item.roomId.toString(), "party", selectedLabel?.id.toString(),
            null, item, 1, 15
        )
    }

    /**
     * Uses the "startSvgaAnim" payload so the adapter can update rows partially; the upper bound
     * is capped at the last data index.
     */
    private fun startVisibleSvga() {
        val layoutManager = binding.discoverList.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        if (mPartyRoomAdapter.data.isNullOrEmpty() || firstVisible > lastVisible) return

        for (i in firstVisible..min(lastVisible, mPartyRoomAdapter.data.size - 1)) {
            mPartyRoomAdapter.notifyItemChanged(i + mPartyRoomAdapter.headerLayoutCount, "startSvgaAnim")
        }
    }

    private fun applyNoMore(noMore: Boolean) {
        binding.refreshLayout.setNoMoreData(noMore)
    }

    /**
     * Horizontal tag strip; selecting a tag clears the old item's flag, sets the new one,
     * refreshes both rows, then reloads page 1 for the new label.
     */
    fun initTagList() {
        mTagAdapter = LiveLabelAdapter()
        binding.discoverTagList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.discoverTagList.adapter = mTagAdapter
        mTagAdapter.setOnItemClickListener { adapter, view, position ->
            selectedLabel = mTagAdapter.getItem(position) as LiveLabel

            (mTagAdapter.getItem(selectedTagIndex) as LiveLabel).apply {
                isSelected = false
            }
            mTagAdapter.notifyItemChanged(selectedTagIndex)
            (mTagAdapter.getItem(position) as LiveLabel).apply {
                isSelected = true
            }
            mTagAdapter.notifyItemChanged(position)
            selectedTagIndex = position
            // Leaving the recommend tab detaches the header, so its frame animations are stopped.
            if (selectedLabel!!.id != 0) {
                stopTopRoomSvga()
            }
            pageNo = 1
            reloadRooms()
        }
    }

    /**
     * getOrNull passes null for slots beyond the list size, so fewer than three rooms still binds
     * all three slots.
     */
    fun bindTopRooms(rooms: List<LiveRoom>) {
        contentBinding.partyTopRoom0.bindRoom(rooms.getOrNull(0), 0)
        contentBinding.partyTopRoom1.bindRoom(rooms.getOrNull(1), 1)
        contentBinding.partyTopRoom2.bindRoom(rooms.getOrNull(2), 2)
        bindRoomFrames()
    }

    /**
     * Hides the view, then shows it again only for a URL containing ".svga"; roomFrame wins over
     * vipRoomFrame, so an empty roomFrame and a vipRoomFrame of "a.svga" load the VIP frame.
     */
    fun bindRoomFrame(
        roomFrame: String?,
        vipRoomFrame: String?,
        svgaView: RoomBoxSVGAImageView,
        position: Int
    ) {
        if (destroyed) return

        svgaView.visibility = View.GONE

        // 动态选择：优先 roomFrame，没有就 vipRoomFrame
        val url = roomFrame?.takeIf { it.isNotEmpty() }
            ?: vipRoomFrame?.takeIf { it.isNotEmpty() }

        if (url?.contains(".svga") == true) {
            svgaView.visibility = View.VISIBLE
            svgaView.loadSvga(url, position, true)
        }
    }

    /**
     * Hides the frames of empty slots; a slot whose room has neither frame keeps its previous
     * visibility, and a slot with a frame is set VISIBLE after bindRoomFrame returns.
     */
    fun bindRoomFrames() {
        val r1 = topRooms.getOrNull(0)
        val r2 = topRooms.getOrNull(1)
        val r3 = topRooms.getOrNull(2)

        if (r1 == null) contentBinding.partySvgaTopRoomFrame0.visibility = View.GONE
        if (r2 == null) contentBinding.partySvgaTopRoomFrame1.visibility = View.GONE
        if (r3 == null) contentBinding.partySvgaTopRoomFrame2.visibility = View.GONE

        // ---------------- r1 ----------------
        if (r1 != null && (!r1.roomFrame.isNullOrEmpty() || !r1.vipRoomFrame.isNullOrEmpty())) {
            bindRoomFrame(r1.roomFrame, r1.vipRoomFrame, contentBinding.partySvgaTopRoomFrame0, 0)
            contentBinding.partySvgaTopRoomFrame0.visibility = View.VISIBLE
        }

        // ---------------- r2 ----------------
        if (r2 != null && (!r2.roomFrame.isNullOrEmpty() || !r2.vipRoomFrame.isNullOrEmpty())) {
            bindRoomFrame(r2.roomFrame, r2.vipRoomFrame, contentBinding.partySvgaTopRoomFrame1, 1)
            contentBinding.partySvgaTopRoomFrame1.visibility = View.VISIBLE
        }

        // ---------------- r3 ----------------
        if (r3 != null && (!r3.roomFrame.isNullOrEmpty() || !r3.vipRoomFrame.isNullOrEmpty())) {
            bindRoomFrame(r3.roomFrame, r3.vipRoomFrame, contentBinding.partySvgaTopRoomFrame2, 2)
            contentBinding.partySvgaTopRoomFrame2.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the flag so loading events and frame loads for the new view are processed again.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        destroyed = false
        _binding = PartyDiscoverFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaches listeners and drops the bindings and header state; selectedLabel becomes null, so a
     * recreated view starts out treated as the recommend tab.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        destroyed = true
        mPartyRoomAdapter.setOnItemClickListener(null)
        mTagAdapter.setOnItemClickListener(null)
        binding.refreshLayout.setOnRefreshListener(null)
        binding.refreshLayout.setOnLoadMoreListener(null)
        topRooms = emptyList()
        selectedLabel =null
        _binding = null
        _contentBinding = null
    }

    /**
     * Stops header slot, header frame and visible-row animations, and clears hasMore while the
     * fragment is not in front.
     */
    override fun onPause() {
        super.onPause()
        contentBinding.partyTopRoom0.stopSvga()
        contentBinding.partyTopRoom1.stopSvga()
        contentBinding.partyTopRoom2.stopSvga()
        hasMore = false
        stopTopRoomSvga()
        stopVisibleSvga()
    }

    /**
     * Mirrors onPause, restarting the header and visible-row animations.
     */
    override fun onResume() {
        super.onResume()
        contentBinding.partyTopRoom0.startSvga()
        contentBinding.partyTopRoom1.startSvga()
        contentBinding.partyTopRoom2.startSvga()
        hasMore = true
        startTopRoomSvga()
        startVisibleSvga()
    }

    /**
     * Immersion bar setup comes first, then initView before observeViewModels, because the
     * observers use the adapters that initView creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBarExt.initFragmentImmersionBar(this, R.id.call_fl_title)
        initView()
        observeViewModels()
    }

    /**
     * Does nothing while the header is detached or holds no rooms, so hidden or empty frames are
     * not animated.
     */
    fun startTopRoomSvga() {
        if (mPartyRoomAdapter.headerLayoutCount == 0) return
        if (topRooms.isEmpty()) return
        contentBinding.partySvgaTopRoomFrame0?.startSvga()
        contentBinding.partySvgaTopRoomFrame1?.startSvga()
        contentBinding.partySvgaTopRoomFrame2?.startSvga()

    }

    fun stopTopRoomSvga() {
        contentBinding.partySvgaTopRoomFrame0?.stopSvga()
        contentBinding.partySvgaTopRoomFrame1?.stopSvga()
        contentBinding.partySvgaTopRoomFrame2?.stopSvga()
    }


    /**
     * Mirror of startVisibleSvga with the "stopSvgaAnim" payload and the same capped range.
     */
    fun stopVisibleSvga() {
        val layoutManager = binding.discoverList.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (mPartyRoomAdapter.data.isNullOrEmpty() || firstVisible > lastVisible) return
        val end = min(lastVisible, mPartyRoomAdapter.data.size - 1)
        for (i in firstVisible..end) {
            mPartyRoomAdapter.notifyItemChanged(i + mPartyRoomAdapter.headerLayoutCount, "stopSvgaAnim")
        }
    }

}
