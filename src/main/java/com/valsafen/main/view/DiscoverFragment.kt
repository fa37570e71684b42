/*
 * Shows live rooms in a two-column grid, with one full-width row that carries the banners, loaded
 * page by page through MainViewModel. Loading starts with the banner request at the end of
 * observeViewModels. Its result is stored in bannerList and then triggers the room request, so
 * page 1 can place the banner row among the rooms. SVGA animations in visible rows are paused
 * while the list scrolls and while the fragment is paused. Tapping a room asks SystemViewModel for
 * the hot room list, and that result is passed to EnterRoomHandler.
 */
package com.valsafen.main.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.main.adapter.LiveRoomAdapter
import com.valsafen.main.adapter.MainBannerAdapter
import com.valsafen.main.viewmodel.MainViewModel
import com.valsafen.network.business.entity.liveroom.CurrentLiveRoomEndEvent
import com.valsafen.network.business.entity.main.MainBanner
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.service.ILiveRoomManager
import com.valsafen.viewmodel.SystemViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class DiscoverFragment : Hilt_DiscoverFragment() {

    /**
     * Filled by ARouter.inject in onViewCreated and null until then.
     */
    @Autowired(name = "/liveroom/RoomManager")
    @JvmField
    var roomManager: ILiveRoomManager? = null

    @JvmField
    var bannerAdapter: MainBannerAdapter? = null

    lateinit var liveRoomAdapter: LiveRoomAdapter

    private var layoutManager: GridLayoutManager? = null

    /**
     * True while scrolling has turned SVGA animations off, so the listener calls disableSvgaAnim
     * and refreshSvga once per scroll instead of on every state change.
     */
    private var isSvgaAnim = false

    val mainViewModel: MainViewModel by viewModels()

    private val systemViewModel: SystemViewModel by viewModels()

    /**
     * Banners from the latest banner response. While it is empty, the banner row goes at the end
     * of page 1.
     */
    var bannerList: List<MainBanner> = ArrayList()

    private fun initRecyclerView() {
        liveRoomAdapter = LiveRoomAdapter("homepage")
        val gridLayoutManager =
            GridLayoutManager(mActivity, 2).also {
                layoutManager = it
            }
        gridLayoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Adapter positions count header views, so they are shifted to data indices
                    // before the lookup; with one header, adapter position 3 reads item 2.
                    val position = position - liveRoomAdapter.headerLayoutCount
                    val liveRoom = liveRoomAdapter.getItem(position)
                    // An ordinary room takes one of the two columns, while the row that carries
                    // banners takes both and so spans the full width.
                    if (liveRoom.bannerList.isNullOrEmpty()) {
                        return 1
                    } else {
                        return 2
                    }
                }
            }
        viewBinding.recyclerView.layoutManager = gridLayoutManager

        viewBinding.recyclerView.setPadding(0, 0, 0, 0)
        viewBinding.recyclerView.adapter = liveRoomAdapter

        viewBinding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (mActivity.isFinishing || mActivity.isDestroyed) return // 界面被销毁了

                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        // Dragging followed by settling reports two states, and the flag keeps
                        // this to one disable call.
                        if (!isSvgaAnim) {
                            liveRoomAdapter.disableSvgaAnim()
                            isSvgaAnim = true
                        }
                    } else if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                        if (isSvgaAnim) {
                            // Only the rows on screen when scrolling stops get their animations
                            // refreshed.
                            val firstPosition = layoutManager!!.findFirstVisibleItemPosition()
                            val lastPosition = layoutManager!!.findLastVisibleItemPosition()
                            liveRoomAdapter.refreshSvga(firstPosition, lastPosition)
                            isSvgaAnim = false
                        }
                    }
                }
            },
        )
        liveRoomAdapter.setOnItemClickListener { adapter, view, position ->
            // 点击item
            onRoomItemClick(adapter, view, position)
        }
    }

    private fun onRoomItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Repeated taps in quick succession are dropped.
        if (ClickUtils.isFastClick()) return
        val roomInfo = liveRoomAdapter.getItem(position)
        // The room is not entered here: the result arrives through hotRoomLiveData and is handed
        // to EnterRoomHandler.
        systemViewModel.getHotRoomList(
            roomInfo.roomId.toString(),
            "live",
            null,
            null,
            roomInfo,
            liveType = 1,
            type = 15,
        )
    }

    private fun observeViewModels() {
        mainViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) showProgress2() else dismissProgress2()
        }
        systemViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) showProgress2() else dismissProgress2()
        }
        mainViewModel.errorLiveData.observe(viewLifecycleOwner) {
            finishLoading()
            ContextUtils.showToast(mActivity, it)
        }
        systemViewModel.errorLiveData.observe(viewLifecycleOwner) {
            finishLoading()
            ContextUtils.showToast(mActivity, it)
        }
        systemViewModel.hotRoomLiveData.observe(viewLifecycleOwner) { pair ->
            EnterRoomHandler(pair)
        }
        // Rooms are requested only after banners arrive, so bannerList is already set when page 1
        // is built.
        mainViewModel.bannerLiveData.observe(viewLifecycleOwner) {
            bannerList = it
            loadHotRooms()
        }
        mainViewModel.roomListLiveData.observe(viewLifecycleOwner) {
            if (page == 1) {
                // The cast does not copy, so the banner row is added to the emitted list itself.
                val list = it as ArrayList<LiveRoom>
                // An otherwise empty LiveRoom carries the banners as its own row, which
                // getSpanSize widens to two columns.
                val liveRoom = LiveRoom()
                liveRoom.bannerList = bannerList

                // 可以根据业务处理banner插入的逻辑
                if (bannerList.isEmpty()) {
                    // 如果没有bannerList，加到列表末尾
                    list.add(liveRoom)
                } else {
                    // The insert index depends on the room count: 0 or 1 rooms use index 0, 2
                    // rooms use index 2 (after both), 3 rooms use index 2, and 4 or more use index
                    // 4. For example, 15 rooms put the banner row fifth.
                    if (it.size < 2) {
                        // 最多只有一个直播间，直接把banner放在第一位置显示
                        list.add(0, liveRoom)
                    } else if (it.size == 2) {
                        // 如果只有2个直播间，插入第2位
                        list.add(2, liveRoom)
                    } else if (it.size == 3) {
                        // 如果只有3个直播间，插入第2位
                        list.add(2, liveRoom)
                    } else {
                        // 如果其他直播间数量，插入第4位
                        list.add(4, liveRoom)
                    }
                }
                liveRoomAdapter.setList(list)
            } else {
                // 处理这段代码，先拿到原来的数据
                val oldDataList = liveRoomAdapter.data

                // 创建一个新的列表，用来存储去重后的新数据
                val newDataList = ArrayList<LiveRoom>()

                // 将原来的roomId存入一个集合中，用于快速检查新数据是否重复
                val roomIds = oldDataList.map { it.roomId }.toHashSet()

                // Only rooms already in the adapter are filtered out; two entries with the same
                // roomId inside one new page are both added.
                for (newItem in it) {
                    // 如果新数据的roomId不在旧数据中，则添加到newDataList
                    if (!roomIds.contains(newItem.roomId)) {
                        newDataList.add(newItem)
                    }
                }

                // 加载更多 添加到数据到适配器
                liveRoomAdapter.addData(newDataList)
            }
            // Fewer than 15 items ends paging. On page 1 the count is taken after the banner row
            // was added to the same list, so 14 rooms count as 15.
            finishLoading()
            // 获取到的数据未填满一页，则说明已无更多数据，设置「到底」状态。
            if (it.size < 15) setNoMore(true)
        }

        // Starts loading: the banner result observed above then requests the first room page.
        mainViewModel.getBannerList()
    }

    private fun startVisibleSvgaAnim() {
        // Walks the visible rows from first to last, capped at the data size, and sends each a
        // startSvgaAnim payload. The notified adapter positions are shifted by one, so first 2 and
        // last 5 notify positions 3 to 6.
        val layoutManager = viewBinding.recyclerView.layoutManager as GridLayoutManager
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        if (liveRoomAdapter.data.isNotEmpty() && firstPosition <= lastPosition) {
            for (position in firstPosition until liveRoomAdapter.data.size) {
                liveRoomAdapter.notifyItemChanged(position + 1, "startSvgaAnim")
                if (position == lastPosition) break
            }
        }
    }

    /**
     * Same walk as startVisibleSvgaAnim, with the stopSvgaAnim payload.
     */
    private fun stopVisibleSvgaAnim() {
        val layoutManager = viewBinding.recyclerView.layoutManager as GridLayoutManager
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        if (liveRoomAdapter.data.isNotEmpty() && firstPosition <= lastPosition) {
            for (position in firstPosition until liveRoomAdapter.data.size) {
                liveRoomAdapter.notifyItemChanged(position + 1, "stopSvgaAnim")
                if (position == lastPosition) break
            }
        }
    }

    /**
     * Results reach the roomListLiveData observer, which appends them after dropping rooms already
     * shown.
     */
    override fun loadPage(page: Int) {
        mainViewModel.getHotLiveRoom(page)
    }

    /**
     * Reloads rooms only; bannerList keeps its earlier value for the rebuilt page 1.
     */
    override fun loadFirstPage() {
        // 重置「到底」加载状态。
        setNoMore(false)
        // 清空原有数据。
        mainViewModel.clearDiscover()
        // 重新加载房间列表。
        loadHotRooms()
    }

    /**
     * Uses the current page property, not a parameter.
     */
    private fun loadHotRooms() {
        mainViewModel.getHotLiveRoom(page)
    }

    /**
     * 当前房间结束
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCurrentLiveRoomEndEvent(event: CurrentLiveRoomEndEvent) {
        // Removes only the first row whose roomId matches, and does nothing if none does.
        val roomId = event.roomId
        for (i in 0 until liveRoomAdapter.data.size) {
            val item = liveRoomAdapter.data[i]
            if (item.roomId == roomId) {
                liveRoomAdapter.removeAt(i)
                break
            }
        }
    }

    override fun onDestroy() {
        // Registration happens in onViewCreated, which can run again for a new view, so it is
        // undone only when the fragment itself is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The adapter may not exist if the view is torn down before initRecyclerView has run.
        if (::liveRoomAdapter.isInitialized) liveRoomAdapter.setList(null)
        bannerAdapter?.setDatas(emptyList())
        viewBinding.recyclerView.adapter = null
        dismissProgress2()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the animations of visible rows while the fragment is not resumed.
        stopVisibleSvgaAnim()
    }

    override fun onResume() {
        super.onResume()
        startVisibleSvgaAnim()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before anything reads roomManager.
        ARouter.getInstance().inject(this)
        // eventbus注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The adapter must exist before the observers are registered, because they write to it.
        initRecyclerView()
        observeViewModels()
        // On restore, rooms are requested at once, alongside the banner request made by
        // observeViewModels.
        if (savedInstanceState != null) {
            loadHotRooms()
        }
    }
}
