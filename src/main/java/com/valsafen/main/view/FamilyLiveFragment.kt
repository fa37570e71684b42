/*
 * Shows one family's live rooms in a two-column grid, paging them through MainViewModel.
 * onViewCreated reads familyId, builds the list, then registers observers and requests the current
 * page. Results arrive on familyRoomListLiveData: page 1 replaces the list or shows an empty view,
 * and later pages append. A scroll listener pauses Glide requests and SVGA animations while the
 * list moves, then resumes them once it stops. onResume and onStop mark the visible items changed
 * so they rebind.
 */
package com.valsafen.main.view

import com.valsafen.base.view.BaseListFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.common.utils.showToast
import com.valsafen.common.widget.GridSpacingItemDecoration
import com.valsafen.main.adapter.LiveRoomAdapter
import com.valsafen.main.viewmodel.MainViewModel
import com.valsafen.service.ILiveRoomManager
import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.launcher.ARouter

//家族-直播
@Route(path = "/main/FamilyLiveFragment")
@AndroidEntryPoint
class FamilyLiveFragment : Hilt_FamilyLiveFragment() {
    private lateinit var gridItemDecoration: GridSpacingItemDecoration //设置RecycleView的间距
    private lateinit var liveRoomAdapter: LiveRoomAdapter  //适配器
    private val viewModel: MainViewModel by viewModels()
    /**
     * Stays 0 until onViewCreated reads the arguments, so any load issued before that would query
     * family 0.
     */
    private var familyId=0
    private var layoutManager: GridLayoutManager? = null
    /**
     * Makes pause and resume run once per transition: it is set on the first drag or settle state
     * and cleared only when a non-moving state arrives.
     */
    private var isGlideRequestsPaused = false

    @JvmField
    @Autowired(name = "/liveroom/RoomManager")
    var roomManager: ILiveRoomManager? = null

    //加载页面数据
    override fun loadPage(page: Int) {
        viewModel.getFamilyLiveRoom(familyId,page)
    }

    /**
     * Clears the no-more flag that a short page may have set, so paging works again after a
     * refresh.
     */
    override fun loadFirstPage() {
        setNoMore(false)//刷新禁止加载更多
        loadCurrentPage()
    }

    //加载第一页数据
    private fun loadCurrentPage() {
        viewModel.getFamilyLiveRoom(familyId,page)
    }

    //初始化RecyclerView
    private fun initRecyclerView() {
        liveRoomAdapter = LiveRoomAdapter("family live")
        //设置GridLayoutManager
        layoutManager = GridLayoutManager(mActivity, 2)
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.setPadding(0, 0, 0, 0)  //设置Padding
        val spanCount = liveRoomAdapter.headerLayoutCount
        gridItemDecoration = GridSpacingItemDecoration(spanCount, 0f, true) //设置item的边距
        viewBinding.recyclerView.addItemDecoration(gridItemDecoration)
        viewBinding.recyclerView.adapter=liveRoomAdapter
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Activity 正在结束或已销毁时不处理
                if (mActivity.isFinishing || mActivity.isDestroyed) return
                // DRAGGING followed by SETTLING keeps a single pause because of the flag. Only the
                // later IDLE state resumes loading.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (!isGlideRequestsPaused) {
                        Glide.with(getActivity()!!).pauseRequests()
                        // 暂停图片加载时，也关闭所有的 SVGAImageView 动画
                        liveRoomAdapter.disableSvgaAnim()
                        isGlideRequestsPaused = true
                    }
                } else {
                    if (isGlideRequestsPaused) {
                        Glide.with(getActivity()!!).resumeRequests()

                        // 恢复可见范围内的 SVGA 动画
                        val firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
                        val lastVisibleItem = layoutManager!!.findLastVisibleItemPosition()
                        liveRoomAdapter.refreshSvga(firstVisibleItem, lastVisibleItem)
                        isGlideRequestsPaused = false
                    }
                }
            }
        })
    }

    //绑定观察者
    private fun observeViewModel() {
        viewModel.familyRoomListLiveData.observe(viewLifecycleOwner) { roomList ->
            if (page == 1) {
                if (roomList != null && roomList.isNotEmpty()) {
                    liveRoomAdapter.removeEmptyView()
                    liveRoomAdapter.setList(roomList)
                } else {
                    //空页面加载
                    val emptyView =   LayoutInflater.from(context).inflate(R.layout.base_layout_full_screen_empty, null)
                    liveRoomAdapter.setEmptyView(emptyView!!)
                }
            } else {
                // Later pages only append non-empty results; an empty or null later page adds
                // nothing but still finishes loading below.
                if (::liveRoomAdapter.isInitialized && roomList != null && roomList.isNotEmpty()) {
                    liveRoomAdapter.addData(roomList)
                }
            }
            finishLoading() //加载完成
            // A page shorter than 15 ends paging; for example, 10 rooms sets no-more. A final page
            // of exactly 15 leaves paging open, so one more request returns an empty list and ends
            // it.
            if (roomList==null||roomList.size < 15) {
                setNoMore(true)//返回不足 15 条，没有更多数据了
            }
        }

        // Errors also end the loading state, so a failed refresh or page does not leave the
        // indicator running.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { errorMsg ->
            finishLoading() //加载完成
            mActivity.showToast(errorMsg!!)
        }
        // The first request is issued only after both observers are registered. Unlike
        // loadFirstPage, this path does not call setNoMore(false).
        loadCurrentPage() //加载第一页
    }

    // 通知可见范围内的item重新bind
    private fun notifyVisibleItemsOnResume() {
        // 获取第一个可见项的索引
        val layoutManager = viewBinding.recyclerView.layoutManager as GridLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // 获取最后一个可见项的索引
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // 通知可见范围内的item重新bind
        if (liveRoomAdapter.data != null && liveRoomAdapter.data.size > 0 && firstVisibleItemPosition <= lastVisibleItemPosition) {
            // With items 2 to 5 on screen, this makes four notifyItemChanged calls. The guard
            // above skips the loop when the adapter is empty or the range is inverted.
            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                liveRoomAdapter.notifyItemChanged(i)
            }
        }
    }

    /**
     * Repeats the resume logic, so visible items are also rebound when the fragment stops.
     */
    private fun notifyVisibleItemsOnStop() {
        // 获取第一个可见项的索引
        val layoutManager = viewBinding.recyclerView.layoutManager as GridLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // 获取最后一个可见项的索引
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // 通知可见范围内的item重新bind
        if (liveRoomAdapter.data != null && liveRoomAdapter.data.size > 0 && firstVisibleItemPosition <= lastVisibleItemPosition) {
            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                liveRoomAdapter.notifyItemChanged(i)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        notifyVisibleItemsOnResume()
    }

    override fun onStop() {
        super.onStop()
        notifyVisibleItemsOnStop()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ARouter.getInstance().inject(this)
        // A missing key yields 0. If the arguments Bundle itself is null, the !! throws.
        familyId= arguments?.getInt("familyId", 0)!!
        initRecyclerView()
        observeViewModel()
    }
}
