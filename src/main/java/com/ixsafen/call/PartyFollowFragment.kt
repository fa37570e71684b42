/*
 * Shows the party rooms of followed hosts in a paged list and opens a room when one is tapped. The
 * fragment requests pages from PartyViewModel, and its LiveData observer either replaces the list
 * on page 1 or appends later pages, marking the end of paging when a page comes back short. SVGA
 * animations in the visible rows are stopped on pause and started on resume through RecyclerView
 * payloads. Scrolling pauses Glide requests and the adapter's SVGA playback until the list comes
 * to rest. Each return to the fragment after its first resume reloads the current page.
 */
package com.ixsafen.call

import app.party.room.LiveRoomAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixsafen.call.viewmodel.PartyViewModel
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.utils.ChatRoomUtils
import dagger.hilt.android.AndroidEntryPoint
import app.user.UserSession

/**
 * 派对直播：关注列表 Tab
 */
@AndroidEntryPoint
class PartyFollowFragment : Hilt_PartyFollowFragment() {

    private var adapter: LiveRoomAdapter? = null
    private val viewModel: PartyViewModel by viewModels()
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Resume state starts at 1. The first onResume moves it to 2 without loading, and every later
     * onResume finds 2 and reloads the current page.
     */
    private var loadState = 1
    /**
     * True while scrolling has paused Glide and SVGA, so a drag followed by settling pauses only
     * once, and the resume happens only once when the list goes idle.
     */
    private var exposureActive = false

    override fun onPause() {
        super.onPause()
        stopSvgaAnimations()
    }

    override fun onResume() {
        super.onResume()
        startSvgaAnimations()
        // 第一次 onResume 只记录状态，之后每次回到页面都重新加载
        if (loadState != 0) {
            if (loadState == 2) {
                viewModel.getPartyFollowRoom(page)
                loadState = 0
            }
            loadState = 2
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views, the adapter and the observer are set up only in this branch; otherwise adapter
        // and layoutManager stay null.
        if (!UserSession.isLoggedIn()) {
            initViews()
            observeFollowList()
        }
    }

    private fun initViews() {
        adapter = LiveRoomAdapter()
        viewBinding.recyclerView.setPadding(0, 0, 0, 0)
        layoutManager = LinearLayoutManager(mActivity)
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.adapter = adapter
        // 滑动时暂停图片加载和 SVGA 动画，停止后恢复
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Glide.with rejects a destroyed activity, so scroll changes are ignored while the
                // activity is finishing or destroyed.
                if (!mActivity.isFinishing && !mActivity.isDestroyed) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        if (!exposureActive) {
                            Glide.with(activity!!).pauseRequests()
                            adapter!!.disableSvgaAnim()
                            exposureActive = true
                        }
                    } else if (exposureActive) {
                        Glide.with(activity!!).resumeRequests()
                        val adapter = adapter!!
                        // Only the rows visible once scrolling stops get their SVGA restarted.
                        val first = layoutManager!!.findFirstVisibleItemPosition()
                        val last = layoutManager!!.findLastVisibleItemPosition()
                        adapter.startSvgaAnimRange(first, last)
                        exposureActive = false
                    }
                }
            }
        })
        adapter?.setOnItemClickListener { _, _, position ->
            val liveRoom = adapter!!.getItem(position) as LiveRoom
            ChatRoomUtils.enterRoom(
                EnterRoomParams(
                    liveRoom.streamId,
                    liveRoom.uid,
                    liveRoom.roomId,
                    liveRoom.avatar,
                    type = liveRoom.roomType,
                    from = "party follow",
                    zegoPlayCdnUrl = liveRoom.zegoPlayCdnUrl,
                    zegoToken = liveRoom.zegoToken,
                )
            )
        }
    }

    private fun observeFollowList() {
        viewModel.partyFollowListLiveData.observe(viewLifecycleOwner) { list ->
            if (page == 1) {
                if (list.isEmpty()) {
                    val emptyView = LayoutInflater.from(context)
                        .inflate(com.valsafen.base.R.layout.base_layout_full_screen_empty, null)
                    adapter?.setList(list)
                    adapter?.setEmptyView(emptyView)
                } else {
                    adapter?.removeEmptyView()
                    adapter?.setList(list)
                }
            } else {
                adapter?.addData(list)
            }
            finishLoading()
            // A page of fewer than 15 rooms is taken as the last one, e.g. 12 rooms sets no-more;
            // loadFirstPage clears the flag again.
            if (list.size < 15) {
                setNoMore(true)
            }
        }
        viewModel.getPartyFollowRoom(page)
    }

    private fun startSvgaAnimations() {
        val layoutManager = viewBinding.recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        if (adapter?.data?.isNotEmpty() == true && firstVisibleItem <= lastVisibleItem) {
            // The loop starts at the first visible row and stops after the last visible row or at
            // the end of the data, e.g. visible rows 2..5 with 4 items notifies rows 2 and 3.
            for (i in firstVisibleItem until adapter!!.data.size) {
                // The payload lets the adapter rebind only the animation state instead of the
                // whole row.
                adapter?.notifyItemChanged(i, "startSvgaAnim")
                if (i == lastVisibleItem) return
            }
        }
    }

    private fun stopSvgaAnimations() {
        val layoutManager = viewBinding.recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        if (adapter?.data?.isNotEmpty() == true && firstVisibleItem <= lastVisibleItem) {
            for (i in firstVisibleItem until adapter!!.data.size) {
                // Mirrors startSvgaAnimations with the stop payload, so rows outside the visible
                // range are not notified.
                adapter?.notifyItemChanged(i, "stopSvgaAnim")
                if (i == lastVisibleItem) return
            }
        }
    }

    override fun loadPage(page: Int) {
        viewModel.getPartyFollowRoom(page)
    }

    override fun loadFirstPage() {
        // A refresh clears the no-more flag left by a short page so that paging can continue.
        setNoMore(false)
        viewModel.getPartyFollowRoom(page)
    }
}
