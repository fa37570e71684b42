/*
 * Dialog that shows a paged list of users in a live room, fetched through NewChatRoomViewModel by
 * room id, room type and page. onViewCreated first runs initView, which reads the arguments and
 * wires the adapter, list and refresh layout, then observeData, which subscribes to the view model
 * and requests the first page. Pull-to-refresh resets page to 1 and load-more increments it, and
 * the shared page field decides whether each result replaces or extends the list. Tapping a row
 * posts a ShowPersonalCardEvent on the default EventBus, and any hugMicLiveData emission closes
 * the dialog.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.adapter.AudienceAdapter
import app.liveroom.binding.ChatRoomUserListBinding
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.NewChatRoomViewModel
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import com.lib.live.model.ShowPersonalCardEvent
import org.greenrobot.eventbus.EventBus
import dagger.hilt.android.AndroidEntryPoint
@AndroidEntryPoint
class ChatRoomUserListDialog : Hilt_ChatRoomUserListDialog<ChatRoomUserListBinding>() {

    /**
     * Filled from the "roomId", "type" and "seatId" arguments in initView; getInt yields 0 for a
     * missing key.
     */
    private var roomId: Int = 0
    private var roomType: Int = 0
    private var seatId: Int = 0

    private val viewModel: NewChatRoomViewModel by viewModels()

    /**
     * Current 1-based page: requestUserList sends it, and the userListLiveData observer reads it
     * to choose between replacing and appending.
     */
    private var page = 1
    private val pageSize = 20

    val adapter by lazy { AudienceAdapter() }

    override fun contentHeight() = ContextUtils.dpToPxScreen(451f).toInt()

    fun initView() {
        // Without arguments the dialog is dismissed and initView returns early, leaving the list
        // and its listeners unset.
        val arguments = arguments ?: run {
            dismiss()
            return
        }
        arguments.getInt("roomId").let {
            roomId = it
        }
        arguments.getInt("type").let {
            roomType = it
        }
        arguments.getInt("seatId").let {
            seatId = it
        }

        // Only room type 1 puts the adapter into editable mode.
        adapter.setEditable(roomType == 1)

        viewBinding.imgClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The row is cast to LiveRoomUser, and only its uid is posted on the bus.
        adapter.setOnItemClickListener { _, _, position ->
            val itemData = adapter.getItem(position) as LiveRoomUser
            EventBus.getDefault().post(ShowPersonalCardEvent(itemData.uid))
        }

        // Registers the invite view so the adapter reports taps on it as child clicks.
        adapter.addChildClickViewIds(R.id.tv_invite)

        initRecyclerView()
    }

    private fun initRecyclerView() {
        viewBinding.rvUserList.apply {
            setHasFixedSize(true)
            itemAnimator = null
            val layoutManager = LinearLayoutManager(context)
            this.layoutManager = layoutManager
            adapter = this@ChatRoomUserListDialog.adapter
        }

        // Both gestures end in requestUserList, and their results come back through
        // userListLiveData in observeData.
        viewBinding.commonSmartRefreshLayout.setOnRefreshListener {
            reloadFirstPage()
        }
        viewBinding.commonSmartRefreshLayout.setOnLoadMoreListener {
            loadNextPage()
        }
    }

    private fun observeData() {
        viewModel.userListLiveData.observe(this) {
            // Page 1 is a fresh load: an empty result clears the list and shows the full-screen
            // empty layout, otherwise the list is replaced; any later page is appended.
            if (page == 1) {
                if (it.isEmpty()) {
                    adapter.setList((ArrayList()))
                    val emptyView = LayoutInflater.from(mActivity).inflate(com.valsafen.base.R.layout.base_layout_full_screen_empty, null)
                    adapter.setEmptyView(emptyView)
                } else {
                    adapter.setList(it)
                }
            } else {
                adapter.addData(it)
            }
            // Stops whichever indicator, refresh or load-more, is active, so both gestures finish
            // on this one result path.
            finishRefresh()
            if (it.size < 15) {
                setNoMore(true)
            }
        }

        // Any emission closes the dialog; the value itself is not read.
        viewModel.hugMicLiveData.observe(this) {
            dismissAllowingStateLoss()
        }
        // Issues the initial request once both observers are registered.
        reloadFirstPage()
    }

    private fun finishRefresh() {
        if (viewBinding.commonSmartRefreshLayout.isRefreshing()) {
            viewBinding.commonSmartRefreshLayout.finishRefresh()
        }
        if (viewBinding.commonSmartRefreshLayout.isLoading()) {
            viewBinding.commonSmartRefreshLayout.finishLoadMore()
        }
    }

    private fun reloadFirstPage() {
        // Clears the no-more flag first so load-more works again after a reload.
        setNoMore(false)
        page = 1
        requestUserList()
    }

    private fun setNoMore(isNoMore: Boolean) {
        viewBinding.commonSmartRefreshLayout.setNoMoreData(isNoMore)
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ChatRoomUserListBinding {
        return ChatRoomUserListBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    /**
     * Advances page before requesting, e.g. after the first page it becomes 2 and the observer
     * appends the result.
     */
    fun loadNextPage() {
        page++
        requestUserList()
    }

    fun requestUserList() {
        viewModel.roomUserList(roomId, roomType, page, pageSize)
    }

}
