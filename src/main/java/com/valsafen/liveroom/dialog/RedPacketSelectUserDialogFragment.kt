/*
 * Shows a searchable, paged list of a room's users and passes the tapped user to a registered
 * listener before dismissing. The room id comes from fragment arguments in onCreate, and
 * onViewCreated sets up the list and search before observing results and requesting the first
 * unfiltered page. Every request goes through the view model with a page size of 20. The shared
 * page counter decides whether results replace the list or are appended.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.binding.EmptyTextBinding
import app.liveroom.adapter.LiveRoomUserAdapter
import app.liveroom.binding.RedPacketSelectUserDialogBinding
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RedPacketSelectUserDialogFragment: Hilt_RedPacketSelectUserDialogFragment<RedPacketSelectUserDialogBinding>() {

    private val viewModel by viewModels<LiveRoomViewModel>()

    private lateinit var mAdapter: LiveRoomUserAdapter
    private var roomId: Int = 0

    /**
     * Shared by search, load-more and the result observer; reset to 1 for each new query so its
     * results replace the list.
     */
    private var page: Int = 1

    private fun setupViews() {
        viewBinding.liveTvSearch.setSafeClickListenerIfNone {
            val key = viewBinding.liveEtContent.text.toString()
            // Empty search text is ignored, so clearing the box does not reload the unfiltered
            // list.
            if (key == "") {
                return@setSafeClickListenerIfNone
            }
            page = 1
            viewModel.selectLiveUserList(key, roomId, page, 20)
        }
        mAdapter = LiveRoomUserAdapter()
        viewBinding.liveRvAudiencesAll.layoutManager = LinearLayoutManager(context)
        viewBinding.liveRvAudiencesAll.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        mAdapter.setOnItemClickListener { _, view, position ->
            onItemClick(view, position)
        }
    }

    private fun loadMore() {
        val key = viewBinding.liveEtContent.text.toString()
        // Increments before requesting, so after page 1 this asks for page 2, using whatever text
        // is in the box now.
        viewModel.selectLiveUserList(key, roomId, ++page, 20)
    }

    private fun onItemClick(view: View?, position: Int) {
        // With no listener set, a tap only dismisses.
        listener?.onUserSelected(mAdapter.getItem(position))
        dismissAllowingStateLoss()
    }

    private fun observeData() {
        viewModel.selectRoomUserLiveData.observe(this) {
            // An empty first page clears the list and shows a no-users message.
            if (page == 1 && it.isEmpty()) {
                mAdapter.setList(ArrayList())
                val emptyBinding = EmptyTextBinding.inflate(layoutInflater)
                emptyBinding.root.text = mActivity.getString(R.string.live_no_find_user)
                mAdapter.setEmptyView(emptyBinding.root)
                return@observe
            }
            if (page == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }
            mAdapter.loadMoreModule.loadMoreComplete()
            // A short page means there is nothing more to load
            if (it.size < 20) {
                // For example, 13 results on page 3 end loading, while a page of exactly 20 leaves
                // load-more active, so one more request follows.
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
        viewModel.errorLiveData.observe(this) {
            mActivity.showToast(it)
        }
        page = 1
        // The initial load sends an empty key, which the search button refuses to send.
        viewModel.selectLiveUserList("", roomId, page, 20)
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RedPacketSelectUserDialogBinding {
        return RedPacketSelectUserDialogBinding.inflate(inflater, container, false)
    }

    fun setOnUserSelectedListener(listener: OnUserSelectedListener) {
        this.listener = listener
    }

    override fun contentHeight(): Int {
        // Fixed 440dp height converted to pixels for this screen.
        return dpToPxScreen(440f).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Stays 0 if the key is absent; newInstance sets it.
            roomId = it.getInt("room_id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeData()
    }

    companion object {
        fun newInstance(roomId: Int): RedPacketSelectUserDialogFragment {
            val dialog = RedPacketSelectUserDialogFragment()
            val bundle = Bundle()
            bundle.putInt("room_id", roomId)
            dialog.arguments = bundle
            return dialog
        }
    }

    interface OnUserSelectedListener {
        fun onUserSelected(user: LiveRoomUser)
    }

    /**
     * Kept only in memory, not in arguments, so callers set it with setOnUserSelectedListener
     * after newInstance.
     */
    private var listener: OnUserSelectedListener? = null
}
