/*
 * Shows a paged history of past PK opponents for a live room, under a header with the PK count and
 * win rate, and lets the host start a new PK with a listed user or open that user's personal card.
 * onCreate reads the room id and the lian-mai flag from the arguments that newInstance builds.
 * onViewCreated then builds the list and header before it observes the view model, because the
 * history observer writes into both. The first page replaces the list and header, later pages are
 * appended, and a short page stops further loading.
 */
package com.valsafen.liveroom.dialog.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.adapter.PkHistoryAdapter
import app.liveroom.binding.LiveFragmentPkFriendBinding
import app.liveroom.binding.PkHistoryHeaderBinding
import app.user.UserSession
import com.valsafen.base.widget.McDialog
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.event.PKCallingEvent
import com.valsafen.liveroom.viewmodel.PKViewModel
import com.valsafen.network.business.entity.liveroom.PKHistoryItem
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.track.TrackEventRecorder
import com.lib.live.model.ShowPersonalCardEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
@AndroidEntryPoint
class PKHistoryFragment : Hilt_PKHistoryFragment() {
    private lateinit var viewBinding: LiveFragmentPkFriendBinding
    private val viewModelDelegate by viewModels<PKViewModel>()
    private val pkViewModel: PKViewModel
        get() = viewModelDelegate

    private val pageSize = 20
    /**
     * Current page number, starting at 1. The first request uses it as is, and each load-more
     * raises it before asking, so the second request asks for page 2.
     */
    private var page = 1
    private lateinit var historyAdapter: PkHistoryAdapter
    /**
     * Row whose start button was tapped last. The confirm dialog and the operation observer read
     * it later, so it is not cleared after use.
     */
    private var selectedItem: PKHistoryItem? = null
    private var hasProgressLianMai = false
    private var roomId = 0

    private fun trackHistoryView() {
        TrackEventRecorder.enqueue(UserSession.getUserInfo()?.uid.toString(), "PK_Operation", "history")
    }

    companion object {
        fun newInstance(roomId: Int, hasProgressLianMai: Boolean): PKHistoryFragment {
            val fragment = PKHistoryFragment()
            val args = Bundle()
            args.putInt("room_id", roomId)
            args.putBoolean("hasProgressLianMai", hasProgressLianMai)
            fragment.arguments = args
            return fragment
        }
    }

    private fun observeViewModel() {
        pkViewModel.historyLiveData.observe(viewLifecycleOwner) {
            viewBinding.smartRefreshLayout.finishLoadMore()
            // page has already been raised by load-more when a later response arrives, so only the
            // first response refreshes the header and replaces the list.
            if (page == 1) {
                headViewBinding.pkCountText.text = it.pkNum
                headViewBinding.pkWinRateText.text = it.winPercentage
                historyAdapter.setList(it.list)
            } else {
                it.list?.let { list -> historyAdapter.addData(list) }
            }
            //不足一页，没有更多数据
            if (!it.list.isNullOrEmpty() && it.list!!.size < pageSize) {
                viewBinding.smartRefreshLayout.setNoMoreData(true)
            }
        }
        pkViewModel.operationLiveData.observe(viewLifecycleOwner) {
            // Only a result equal to 1 posts the calling event, built from the selected row's
            // nickname, avatar and uid.
            if (it != null && it == 1) {
                if (selectedItem != null) {
                    EventBus.getDefault().post(
                        PKCallingEvent(
                            selectedItem!!.nickName, selectedItem!!.avatar, selectedItem!!.uid
                        )
                    )
                }
            }
        }

        pkViewModel.errorLiveData.observe(viewLifecycleOwner) { message ->
            activity?.showToast(message!!)
        }
        // Requests page 1 with 20 items once the observers are attached.
        pkViewModel.getPKHistoryList(this.page, this.pageSize)
    }

    private fun initView() {
        viewBinding.smartRefreshLayout.setEnableRefresh(false)
        //加载更多：请求下一页
        viewBinding.smartRefreshLayout.setOnLoadMoreListener { pkViewModel.getPKHistoryList(++this.page, this.pageSize) }
        historyAdapter = PkHistoryAdapter()
        this.viewBinding.rvFriends.layoutManager = LinearLayoutManager(mActivity)
        this.viewBinding.rvFriends.adapter = this.historyAdapter
        this.historyAdapter.addChildClickViewIds(R.id.live_tv_pk_start)
        this.historyAdapter.setOnItemChildClickListener { _, _, position ->
            val duration = SinglePkListFragment.selectedDuration
            //邀请pk中，提示并忽略点击
            if (LiveRoomCacheInfo.pkInviting) {
                mActivity.showToast(mActivity.getString(R.string.live_pk_inviting))
                return@setOnItemChildClickListener
            }
            trackHistoryView()

            this.selectedItem = historyAdapter.getItem(position)

            // When a lian-mai is in progress, the host must confirm in a dialog first, and
            // startConnectMic runs only from its first button.
            if (hasProgressLianMai) {
                val dialog = McDialog()
                dialog.setContent(getString(R.string.live_pk_status_video_can_be_change_voice))
                dialog.setFirstButton(
                    listener = {
                        pkViewModel.startConnectMic(
                            duration,
                            roomId,
                            selectedItem!!.uid,
                            1
                        )
                    })
                dialog.showNow(childFragmentManager, "finishLiveDialog")
            } else {
                pkViewModel.startConnectMic(
                    duration,
                    roomId,
                    selectedItem!!.uid,
                    1
                )
            }

        }
        // Tapping the row itself, not the start button, opens the user's personal card.
        historyAdapter.setOnItemClickListener { _, _, position ->
            val item = historyAdapter.getItem(position)
            EventBus.getDefault().post(ShowPersonalCardEvent(item.uid))
        }

        initHeadView()
    }

    private lateinit var headViewBinding: PkHistoryHeaderBinding
    fun initHeadView() {
        // The header is inflated without a parent and handed to the adapter, which places it above
        // the rows.
        headViewBinding = PkHistoryHeaderBinding.inflate(LayoutInflater.from(mActivity))
        val headView = headViewBinding.root
        this.historyAdapter.addHeaderView(headView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, roomId stays 0 and the lian-mai flag stays false.
        this.arguments?.let {
            roomId = it.getInt("room_id")
            hasProgressLianMai = it.getBoolean("hasProgressLianMai")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.viewBinding = LiveFragmentPkFriendBinding.inflate(inflater, container, false)
        return this.viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, since the observers use the adapter and header binding it
        // creates.
        initView()
        observeViewModel()
    }

}
