/*
 * Shows one tab of a live room's contribution ranking. The first entry of the fetched rank list
 * goes into a header above the list, the remaining entries fill the RecyclerView, and a bottom bar
 * shows the current user's own standing. newInstance stores the room id, target uid and rank type
 * as arguments, and onViewCreated reads them before initView wires up clicks and starts observing
 * the view model, which also sends the first request. Each emission of contributeRankListLiveData
 * refreshes the header, the list and the bottom bar together, and errors appear as toasts. Tapping
 * an avatar or a row posts ShowPersonalCardEvent on EventBus unless the entry is a tourist.
 */
package com.lib.live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import live.room.adapter.LiveRankAdapter
import live.binding.ContributeRankChildBinding
import live.binding.ContributeRankHeaderBinding
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valsafen.base.R as BaseR
import com.valsafen.common.utils.isFragmentAlive
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.network.business.entity.liveroom.LiveRankListInfo
import com.lib.live.LiveCommonViewModel
import com.lib.live.R
import com.lib.live.model.ShowPersonalCardEvent
import dagger.hilt.android.AndroidEntryPoint
import app.nav.LoginRouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.user.UserSession
import org.greenrobot.eventbus.EventBus
/**
 * Contribution rank child tab.
 */
@AndroidEntryPoint
class LiveContributeRankChildFragment : Hilt_LiveContributeRankChildFragment() {

    /**
     * viewModels scopes LiveCommonViewModel to this fragment, so each tab instance keeps its own
     * rank data and requests.
     */
    val viewModel by viewModels<LiveCommonViewModel>()
    val rankAdapter: LiveRankAdapter by lazy { LiveRankAdapter() }
    lateinit var viewBinding: ContributeRankChildBinding
    lateinit var headerViewBinding: ContributeRankHeaderBinding
    var roomId: Int = 0
    var targetUid: Int = 0
    var rankType: Int = 0
    /**
     * Holds the top entry shown in the header. It stays null until a non-empty list arrives, so
     * tapping the header avatar before then does nothing.
     */
    var selfInfo: LiveRankListInfo? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        viewBinding = ContributeRankChildBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns a plain Int, so `!!` only throws when no arguments bundle exists, which
        // means the fragment has to be created through newInstance.
        roomId = arguments?.getInt(EXTRA_ROOM_ID, 0)!!
        targetUid = arguments?.getInt(EXTRA_TARGET_UID, 0)!!
        rankType = arguments?.getInt(EXTRA_TYPE, 0)!!
        initView()
    }

    private fun initView() {
        // 初始化列表头部
        headerViewBinding = ContributeRankHeaderBinding.inflate(LayoutInflater.from(mActivity))
        headerViewBinding.avatarImage.setSafeClickListener {
            // Entries with tourist == 1 open no personal card, the same rule the row click
            // listener applies.
            if (selfInfo?.tourist == 1) return@setSafeClickListener
            selfInfo?.run {
                EventBus.getDefault().post(ShowPersonalCardEvent(uid))
            }
        }
        initRecyclerView()
        observeViewModel()
        viewBinding.selfInfo.setSafeClickListenerIfNone {
            if (UserSession.isLoggedIn()){
                LoginRouter.openLoginCancelable(true)
            }
        }
        if (UserSession.isLoggedIn()){
            viewBinding.selfInfo.visibility = View.GONE
        }
    }

    /**
     * Initialize recycler view.
     */
    private fun initRecyclerView() {
        viewBinding.recyclerView.apply {
            setHasFixedSize(true)
            // With no item animator, replacing the whole list does not animate individual rows.
            itemAnimator = null
            layoutManager = LinearLayoutManager(mActivity)
            adapter = rankAdapter
        }
        rankAdapter.setOnItemClickListener { _, _, position ->
            val item = rankAdapter.getItem(position)
            if (item.tourist == 1) return@setOnItemClickListener
            EventBus.getDefault().post(ShowPersonalCardEvent(item.uid))
        }
    }

    /**
     * Observe rank list.
     */
    private fun observeViewModel() {
        viewModel.contributeRankListLiveData.observe(viewLifecycleOwner) {
            // The list is split between header and rows: for a list of five entries, entry 0 fills
            // the header and entries 1 to 4 go to the adapter.
            val list = it.rankUserInfos
            if (!list.isNullOrEmpty()) {
                rankAdapter.setHeaderView(headerViewBinding.root)
                selfInfo = list[0]
                // 无痕身份时显示无痕昵称和头像
                val userName: String
                val avatar: String
                // When mysteryManSimpleInfo is present, its mysteryId and avatarUrl replace the
                // real nickname and avatar, falling back to empty strings when those fields are
                // null.
                if (selfInfo!!.mysteryManSimpleInfo != null) {
                    userName =
                            selfInfo!!.mysteryManSimpleInfo?.mysteryId ?: ""
                    avatar =
                            selfInfo!!.mysteryManSimpleInfo?.avatarUrl ?: ""
                } else {
                    userName = selfInfo!!.nickName
                    avatar = selfInfo!!.avatar
                }
                headerViewBinding.userNameText.text = userName
                headerViewBinding.diamondCountText.text = selfInfo!!.diamondNum.toString()
                if (selfInfo!!.mysteryManSimpleInfo != null) {
                    // In the mystery case the label list holds at most the single medal, and a
                    // null or blank medal leaves it empty.
                    val labels = mutableListOf<String>()
                    val label = selfInfo!!.mysteryManSimpleInfo?.medal
                    if (!label.isNullOrBlank()) {
                        labels.add(label)
                    }
                    headerViewBinding.rankLabel.setLabels(labels, 22, true)
                } else {
                    headerViewBinding.rankLabel.setLabels(labels = selfInfo!!.labelList, 22, true)
                }
                if (isFragmentAlive()) {
                    // Applying CenterCrop and then CircleCrop fills a square first and then clips
                    // it to a circle.
                    Glide.with(mActivity)
                            .load(avatar)
                            .transform(CenterCrop(), CircleCrop())
                            .into(headerViewBinding.avatarImage)
                }
                rankAdapter.removeEmptyView()
                if (list.size > 1) {
                    // subList(1, list.size) is a view of every entry after the header entry.
                    rankAdapter.setNewInstance(list.subList(1, list.size))
                }
            } else {
                // The empty view is inflated with a null parent because the adapter takes
                // ownership of it through setEmptyView.
                val emptyView = LayoutInflater.from(context)
                        .inflate(BaseR.layout.base_layout_full_screen_empty, null)
                rankAdapter.setEmptyView(emptyView)
            }
            // Runs on every emission, whether the list is empty or not, so the bottom bar is
            // refreshed even when there are no ranked users.
            updateSelfInfo(it.currentUser)
        }
        // Error message.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            ToastUtils.showShort(it)
        }
        // First request.
        viewModel.getLiveRoomRank(roomId, targetUid, rankType)
    }

    /**
     * Update self info.
     */
    private fun updateSelfInfo(currentUser: LiveRankListInfo) {
        // The avatar in the bottom bar is loaded before the text branch, so it appears in both
        // login states.
        if (isFragmentAlive()) {
            Glide.with(mActivity)
                    .load(currentUser.avatar)
                    .transform(CenterCrop(), CircleCrop())
                    .into(viewBinding.avatar)
        }
        if (UserSession.isLoggedIn()){
            viewBinding.rank.text = "-"
            viewBinding.distance.text = "-"
            viewBinding.diamondCount.text = "-"
        }else {
            viewBinding.rank.text = currentUser.num
            // The distance line is formatted from the live_distance_last_need string resource
            // using diffValue as its argument.
            viewBinding.distance.text =
                    getString(R.string.live_distance_last_need, currentUser.diffValue)
            viewBinding.diamondCount.text = currentUser.diamondNum.toString()
        }

    }

    /**
     * These keys are shared by newInstance, which writes them, and onViewCreated, which reads them
     * back.
     */
    companion object {
        const val EXTRA_ROOM_ID = "extra_room_id"
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_TARGET_UID = "extra_target_uid"

        /**
         * Instantiation.
         */
        fun newInstance(
                roomId: Int,
                targetUid: Int,
                type: Int
        ): LiveContributeRankChildFragment {
            return LiveContributeRankChildFragment().apply {
                val bundle = Bundle()
                bundle.putInt(EXTRA_ROOM_ID, roomId)
                bundle.putInt(EXTRA_TARGET_UID, targetUid)
                bundle.putInt(EXTRA_TYPE, type)
                arguments = bundle
            }
        }
    }
}
