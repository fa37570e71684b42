/*
 * Shows a one-on-one PK invite panel with a paged list of online users who can be challenged and a
 * horizontal list of invite durations. onCreate reads the newInstance arguments. onViewCreated
 * then wires the user list, the duration list and the observers, in that order, and the observer
 * step also sends the first duration and page-one user requests. Duration taps and the first
 * server duration both write the shared selectedDuration, which every invite sends. Results come
 * back through PKViewModel and LiveRoomViewModel LiveData, and panel-wide effects go out as
 * EventBus events.
 */
package com.valsafen.liveroom.dialog.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import app.base.binding.EmptyTextBinding
import app.liveroom.adapter.PkInviteTimeAdapter
import app.liveroom.adapter.PkOnlineAdapter
import app.liveroom.binding.OneOnOnePkFragmentBinding
import com.valsafen.base.widget.McDialog
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.PKDialogFragment
import com.valsafen.liveroom.entity.event.DismissInvitePanelEvent
import com.valsafen.liveroom.entity.event.InvitePkEvent
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.liveroom.viewmodel.PKViewModel
import com.valsafen.network.business.entity.liveroom.PKOnlineUser
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.lib.live.model.ShowPersonalCardEvent
import dagger.hilt.android.AndroidEntryPoint
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.greenrobot.eventbus.EventBus
@AndroidEntryPoint
class SinglePkListFragment :
    Hilt_SinglePkListFragment(),
    View.OnClickListener {
    private lateinit var viewBinding: OneOnOnePkFragmentBinding

    /**
     * Stays 0 until onCreate copies the room_id argument.
     */
    var roomId: Int = 0

    var isRandomScanning: Boolean = false

    /**
     * When true, an invite must first be confirmed in a dialog before any request is sent.
     */
    var hasProgressLianMai = false

    private lateinit var mPKUserAdapter: PkOnlineAdapter

    /**
     * Page numbers start at 1. loadMore raises this before its request, and a load-more error
     * lowers it again, so a retry asks for the same page.
     */
    private var pageNumber = 1

    /**
     * Set only by loadMore and cleared by the next user list or error. The error observer checks
     * it to decide whether to undo the page increment.
     */
    private var isLoadingMore = false

    /**
     * Both view models are scoped to this fragment, so each instance gets its own.
     */
    private val pkViewModel by viewModels<PKViewModel>()

    private val liveRoomViewModel by viewModels<LiveRoomViewModel>()

    val durationAdapter by lazy { PkInviteTimeAdapter() }

    /**
     * Because selectedDuration lives in the companion, every instance shares it and it outlives
     * the fragment. It is 1 until a duration list arrives or the user picks one.
     */
    companion object {
        // PK 邀请时长
        var selectedDuration = 1

        /**
         * The values go into the arguments Bundle so they survive recreation. The keys must match
         * the ones onCreate reads.
         */
        fun newInstance(
            roomId: Int,
            isRandomScanning: Boolean,
            hasProgressLianMai: Boolean,
        ): SinglePkListFragment {
            val fragment = SinglePkListFragment()
            fragment.arguments =
                Bundle().apply {
                    putInt("room_id", roomId)
                    putBoolean("is_random_scanning", isRandomScanning)
                    putBoolean("hasProgressLianMai", hasProgressLianMai)
                }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the field defaults stay in place.
        arguments?.let {
            roomId = it.getInt("room_id")
            isRandomScanning = it.getBoolean("is_random_scanning")
            hasProgressLianMai = it.getBoolean("hasProgressLianMai")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding =
            OneOnOnePkFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupDurationList()
        observeViewModels()
    }

    private fun onUserItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // While the live room screen is cleared, taps on users do nothing.
        val isCleanScreen = LiveRoomCacheInfo.clearScreen
        if (isCleanScreen) { // 屏内点击无效
            return
        }
        val userModel = mPKUserAdapter.getItem(position) as PKOnlineUser

        // 弹出用户信息
        EventBus.getDefault().post(ShowPersonalCardEvent(userModel.uid))
    }

    private fun onInviteClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Only live_tv_pk_user_invite is registered as a child click id, so this branch is the
        // only one that reaches here.
        when (view.id) {
            R.id.live_tv_pk_user_invite -> {
                val userModel = mPKUserAdapter.getItem(position) as PKOnlineUser
                // During a link-mic the dialog's first button calls connectMic, which sends the
                // same request as the direct branch below (type 1, selectedDuration).
                if (hasProgressLianMai) {
                    val dialog = McDialog()
                    dialog.setContent(getString(R.string.live_pk_status_video_can_be_change_voice))
                    dialog.setFirstButton {
                        connectMic(userModel, it)
                    }
                    // showNow commits the dialog transaction right away instead of scheduling it.
                    dialog.showNow(childFragmentManager, "finishLiveDialog")
                } else {
                    pkViewModel.startConnectMic(
                        duration = selectedDuration,
                        roomId = roomId,
                        targetUid = userModel.uid,
                        type = 1
                    )
                }
            }
        }
    }

    private fun connectMic(
        model: PKOnlineUser,
        view: View,
    ) {
        pkViewModel.startConnectMic(
            duration = selectedDuration,
            roomId = roomId,
            targetUid = model.uid,
            type = 1
        )
    }

    private fun loadMore() {
        // For example, with page 1 shown this asks for page 2 with 20 items per page.
        isLoadingMore = true
        pkViewModel.getCanPKOnlineUser(++pageNumber, 20, 0)
    }

    private fun observeViewModels() {
        pkViewModel.operationLiveData.observe(viewLifecycleOwner) {
            // A result of 1 also closes the invite panel, and every result posts
            // InvitePkEvent(true).
            if (it == 1) {
                EventBus.getDefault().post(DismissInvitePanelEvent(true))
            }
            EventBus.getDefault().post(InvitePkEvent(true))
        }

        pkViewModel.errorLiveData.observe(viewLifecycleOwner) { msg ->
            ContextUtils.showToast(mActivity, msg)
            // Only a failed load-more is rolled back. For example, if the page 2 request fails,
            // pageNumber goes back to 1 and loadMoreFail lets the user retry, which asks for page
            // 2 again.
            if (isLoadingMore) {
                isLoadingMore = false
                pageNumber--
                mPKUserAdapter.getLoadMoreModule().loadMoreFail()
            }
        }
        pkViewModel.loadingLiveData.observe(viewLifecycleOwner) { showLoading ->
            if (showLoading) {
                showProgress2()
            } else {
                dismissProgress2()
            }
        }
        pkViewModel.pkUsersLiveData.observe(viewLifecycleOwner) {
            isLoadingMore = false
            // An empty first page shows the no-one-live text. Page 1 replaces the list and later
            // pages append to it.
            if (pageNumber == 1 && it.isEmpty()) {
                val textBinding = EmptyTextBinding.inflate(layoutInflater)
                textBinding.root.text =
                    mActivity.getString(R.string.live_no_one_live)
                mPKUserAdapter.setEmptyView(textBinding.root)
            } else {
                if (pageNumber == 1) {
                    mPKUserAdapter.setList(it)
                } else {
                    mPKUserAdapter.addData(it)
                }
                mPKUserAdapter.getLoadMoreModule().loadMoreComplete()
                // A short page marks the end. For example, if page 3 returns 7 items, they are
                // appended and no further loads are offered. An empty later page also ends here.
                if (it.size < 20) {
                    mPKUserAdapter.getLoadMoreModule().loadMoreEnd(true)
                }
            }
        }

        liveRoomViewModel.errorLiveData.observe(viewLifecycleOwner) { msg ->
            ContextUtils.showToast(mActivity, msg)
        }

        liveRoomViewModel.pkInviteCheckTimeLiveData.observe(viewLifecycleOwner) {
            // The first duration becomes the default and is marked checked before setList, so it
            // is drawn selected. An empty list keeps the previous selectedDuration.
            if (it.pkDurationList.isNotEmpty()) {
                selectedDuration = it.pkDurationList[0]!!.duration
                it.pkDurationList[0]!!.check = true
            }
            durationAdapter.setList(it.pkDurationList)
        }

        // These requests run only after all observers are registered, so their results are not
        // missed.
        liveRoomViewModel.getPkCheckTime()

        pkViewModel.getCanPKOnlineUser(pageNumber, 20, 0)
    }

    private fun initView() {
        viewBinding.liveTvPkItemFriend.setOnClickListener(this)

        viewBinding.liveTvPkItemRandom.setOnClickListener(this)

        viewBinding.liveTvPkItemHistory.setOnClickListener(this)
        mPKUserAdapter =
            PkOnlineAdapter(
                0,
            )
        viewBinding.liveRvPkUser.layoutManager = LinearLayoutManager(mActivity)
        viewBinding.liveRvPkUser.adapter = mPKUserAdapter

        // Without this registration the child click listener below never fires for the invite
        // button.
        mPKUserAdapter.addChildClickViewIds(R.id.live_tv_pk_user_invite)

        mPKUserAdapter.setOnItemClickListener { a, view, position ->
            onUserItemClick(a, view, position)
        }

        mPKUserAdapter.setOnItemChildClickListener { a, view, position ->
            onInviteClick(a, view, position)
        }

        mPKUserAdapter.getLoadMoreModule().setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun setupDurationList() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        viewBinding.liveRvTimeCheck.setHasFixedSize(true)
        // With no item animator, the full redraw after a selection runs without change animations.
        viewBinding.liveRvTimeCheck.itemAnimator = null
        viewBinding.liveRvTimeCheck.layoutManager = linearLayoutManager
        viewBinding.liveRvTimeCheck.adapter = durationAdapter

        durationAdapter.setOnItemClickListener(
            object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                ) {
                    // Single selection: every item is unchecked, the tapped one is checked, and
                    // notifyDataSetChanged redraws them all.
                    val item = durationAdapter.getItem(position)
                    selectedDuration = item.duration
                    for (x in durationAdapter.data) {
                        x.check = false
                    }
                    item.check = true
                    durationAdapter.notifyDataSetChanged()
                }
            },
        )
    }

    /**
     * The position picks the tab that PKDialogFragment opens on. onClick maps friend to 0, random
     * to 1 and history to 2.
     */
    fun showPkDialog(position: Int) {
        val fragment = PKDialogFragment.newInstance(roomId, position, isRandomScanning, hasProgressLianMai)
        fragment.show(
            childFragmentManager,
            "pkFragment",
        )
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.liveTvPkItemFriend) {
            showPkDialog(0)
        } else if (v == viewBinding.liveTvPkItemRandom) {
            showPkDialog(1)
        } else if (v == viewBinding.liveTvPkItemHistory) {
            showPkDialog(2)
        }
    }
}
