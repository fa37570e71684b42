/*
 * Shows a paged list of friends that the anchor can challenge to a PK, and starts the mic
 * connection when one is picked. newInstance stores the room id and whether a lianmai is in
 * progress, and onCreate reads them back. onViewCreated wires the list before it subscribes to
 * PKViewModel. The friends data fills or extends the list. An operation result of 1 posts a
 * PKCallingEvent for the friend kept in selectedFriend. The first page is requested only after
 * every observer is attached, and later pages come from the load-more listener.
 */
package com.valsafen.liveroom.dialog.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.adapter.PkFriendAdapter
import app.liveroom.binding.LiveFragmentPkFriendBinding
import app.user.UserSession
import com.valsafen.base.widget.McDialog
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.event.PKCallingEvent
import com.valsafen.liveroom.viewmodel.PKViewModel
import com.valsafen.network.business.entity.liveroom.PKFriends
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.track.TrackEventRecorder
import com.lib.live.model.ShowPersonalCardEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class FriendsPkFragment : Hilt_FriendsPkFragment() {

    private var roomId = 0
    /**
     * When true, starting a PK first asks for confirmation in a McDialog instead of calling the
     * view model directly.
     */
    private var hasProgressLianMai = false
    /**
     * Set on each PK tap and read again when operationLiveData reports 1, so the posted event
     * names the friend tapped last.
     */
    private var selectedFriend: PKFriends? = null
    private lateinit var viewBinding: LiveFragmentPkFriendBinding
    private lateinit var friendsAdapter: PkFriendAdapter
    private val viewModel: PKViewModel by viewModels()

    /**
     * A 1-based counter: on page 1 the observer replaces the list, and on any later page it
     * appends.
     */
    private var page = 1
    private val pageSize = 20

    /**
     * 埋点统计
     */
    private fun trackPkOperation() {
        // If there is no user info, the uid becomes the text "null" rather than failing.
        val userInfo = UserSession.getUserInfo()
        TrackEventRecorder.enqueue(
            userInfo?.uid.toString(),
            "PK_Operation",
            "friends"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key yields 0 for the room id and false for the flag.
            roomId = it.getInt("room_id")
            hasProgressLianMai = it.getBoolean("hasProgressLianMai")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = LiveFragmentPkFriendBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
    }

    private fun initViews(
    ) {
        // 启用SmartRefreshLayout的上拉加载功能
        viewBinding.smartRefreshLayout.setEnableLoadMore(true)

        // 设置上拉加载监听器
        viewBinding.smartRefreshLayout.setOnLoadMoreListener {
            loadNextPage()
        }

        // 初始化RecyclerView和Adapter
        friendsAdapter = PkFriendAdapter()
        viewBinding.rvFriends.layoutManager = LinearLayoutManager(mActivity)
        viewBinding.rvFriends.adapter = friendsAdapter
        // 设置子View点击事件
        friendsAdapter.addChildClickViewIds(R.id.live_tv_pk_start)

        // 设置PK点击事件
        friendsAdapter.setOnItemChildClickListener { _, _, position ->
            onFriendItemClick(position)
        }

        // 设置条目点击事件，显示个人名片
        friendsAdapter.setOnItemClickListener { _, _, position ->
            onFriendAvatarClick(position)
        }
    }

    private fun loadNextPage() {
        // The counter is raised before the request, so the reply is treated as a later page and
        // appended.
        ++page
        viewModel.getPKFriendsList(page, pageSize)
    }


    private fun onFriendItemClick(
        position: Int
    ) {
        // The PK type is the value SinglePkListFragment holds as selectedDuration, read at tap
        // time.
        val currentPkType = SinglePkListFragment.selectedDuration
        // 处理正在邀请中的PK
        if (LiveRoomCacheInfo.pkInviting) {
            val msg = mActivity.getString(R.string.live_pk_inviting)
            ContextUtils.showToast(mActivity, msg)
        } else {
            trackPkOperation()
            // Stored before branching because both the dialog path and the success observer read
            // it later.
            selectedFriend = friendsAdapter.getItem(position)
            if (hasProgressLianMai) {
                // 正在连麦时，点击PK需要弹框提示
                val dialog = McDialog().apply {
                    setContent(this@FriendsPkFragment.getString(R.string.live_pk_status_video_can_be_change_voice))
                    setFirstButton {
                        startConnectMicAfterConfirm(currentPkType, it)
                    }
                }
                // showNow commits the dialog at once rather than scheduling the transaction.
                dialog.showNow(childFragmentManager, "finishLiveDialog")
            } else {
                viewModel.startConnectMic(currentPkType, roomId, selectedFriend!!.uid, 1)
            }
        }
    }

    private fun startConnectMicAfterConfirm(currentPkType: Int, it: View) {
        // Uses the same arguments as the direct path; it runs only after the first dialog button
        // is pressed.
        viewModel.startConnectMic(currentPkType, roomId, selectedFriend!!.uid, 1)
    }

    private fun onFriendAvatarClick(
        position: Int
    ) {
        // 处理条目点击事件
        val friend = friendsAdapter.getItem(position)
        // Tapping anywhere else on the row posts a request to show that friend's personal card.
        EventBus.getDefault().post(ShowPersonalCardEvent(friend.uid))
    }

    private fun observeViewModel() {
        // 观察好友列表LiveData
        viewModel.friendsLiveData.observe(viewLifecycleOwner) {
            // A null or empty reply ends loading more, and the list keeps whatever it already shows.
            if (!it.isNullOrEmpty()) {
                viewBinding.smartRefreshLayout.finishLoadMore()
                if (page == 1) {
                    friendsAdapter.setList(it)
                } else {
                    friendsAdapter.addData(it)
                }
                // A short page means the server has nothing after it: with pageSize 20, a reply of
                // 13 items stops further loading, while 20 items leaves it enabled.
                if (it.size < pageSize) viewBinding.smartRefreshLayout.setNoMoreData(true)
            } else viewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        }

        // 观察操作结果LiveData
        viewModel.operationLiveData.observe(viewLifecycleOwner) {
            // 处理操作结果
            if (it != null && it == 1) {
                // Without a prior tap there is no friend to announce, so the result is ignored.
                if (selectedFriend == null) return@observe
                with(selectedFriend!!) {
                    EventBus.getDefault()
                        .post(
                            PKCallingEvent(
                                nickName,
                                avatar,
                                uid
                            )
                        )
                }
            }
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            activity?.let { activity -> ContextUtils.showToast(activity, it) }
        }

        // 观察加载中LiveData
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it!!) showProgress2()
            else dismissProgress2()
        }

        // The first load goes out only after the observers above are attached, so its reply is
        // handled by them.
        viewModel.getPKFriendsList(page, pageSize)
    }


    companion object {
        /**
         * The bundle keys here must match the ones read in onCreate, or the fragment falls back to
         * 0 and false.
         */
        fun newInstance(roomId: Int, hasProgressLianMai: Boolean): FriendsPkFragment {
            return FriendsPkFragment().apply {
                arguments = Bundle().apply {
                    putInt("room_id", roomId)
                    putBoolean("hasProgressLianMai", hasProgressLianMai)
                }
            }
        }
    }
}
