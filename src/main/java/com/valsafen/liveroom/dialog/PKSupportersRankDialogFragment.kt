/*
 * Shows a dialog that ranks the supporters of the two sides of a PK match, with one tab for each
 * side. The fragment arguments carry both room ids and the starting side; onCreate reads them
 * before initView picks which room to query first. Each tab click restyles the tabs and the
 * container, stores the side in teamType, and asks LiveRoomViewModel for that room's rank. One
 * observer on pkSupportRankLiveData refills the main list and both anchor grids. Because that
 * observer reads teamType when a result arrives, the side must be stored before the request is
 * sent.
 */
package com.valsafen.liveroom.dialog

import com.valsafen.base.view.BaseDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.liveroom.LivePkSupportRankAnchorInfo
import app.liveroom.adapter.PkSupportRankAdapter
import app.liveroom.adapter.PkSupportRankUserAdapter
import app.liveroom.binding.LiveDialogPkSupportersRankBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PKSupportersRankDialogFragment :
    BaseDialogFragment<LiveDialogPkSupportersRankBinding>() {

    /** 红方 房间id */
    private var redRoomId: String = ""

    /** 蓝方 房间id */
    private var blueRoomId: String = ""

    /** 当前查询 房间id */
    private var currentRoomId: String = ""

    /**
     * 1   查询红方贡献榜
     * 2   查询蓝方贡献榜
     */
    private var teamType: Int = 1 //1.红方  2.蓝方

    /**
     * viewModels() scopes the ViewModel to this fragment, so its LiveData is shared by the initial
     * request and both tab clicks.
     */
    private val viewModel: LiveRoomViewModel by viewModels()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LiveDialogPkSupportersRankBinding = LiveDialogPkSupportersRankBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if arguments exist without this key. With no arguments Bundle at all,
            // this block is skipped and both ids stay empty.
            redRoomId = it.getString("extra_room_id_red")!!
            blueRoomId = it.getString("extra_room_id_blue")!!
            // A missing key falls back to 1, the red side.
            teamType = it.getInt("extra_type",1)
        }
    }

    private val rankAdapter: PkSupportRankAdapter by lazy {
        PkSupportRankAdapter()
    }

    private val anchorAdapter: PkSupportRankUserAdapter by lazy {
        PkSupportRankUserAdapter()
    }

    private val partAdapter: PkSupportRankUserAdapter by lazy {
        PkSupportRankUserAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Any teamType other than 1, such as 3, is treated as blue here and in the styling below.
        currentRoomId = if (teamType == 1) redRoomId else blueRoomId
        //初始化队伍选中样式
        if (teamType == 1) {
            viewBinding.redTeamText.background =
                ContextCompat.getDrawable(mActivity, R.drawable.live_shape_pk_support_team)
            viewBinding.teamContainer.background =
                ContextCompat.getDrawable(mActivity, R.drawable.live_bg_pk_support_rank_red)
        } else {
            viewBinding.blueTeamText.background =
                ContextCompat.getDrawable(mActivity, R.drawable.live_shape_pk_support_team)
            viewBinding.teamContainer.background =
                ContextCompat.getDrawable(mActivity, R.drawable.live_bg_pk_support_rank_blue)
        }
        // Only a click clears the other tab's background; the initial styling above sets only the
        // chosen tab.
        viewBinding.redTeamText.setSafeClickListener {
            teamType = 1
            viewBinding.redTeamText.background =
                ContextCompat.getDrawable(mActivity, R.drawable.live_shape_pk_support_team)
            viewBinding.blueTeamText.background = null
            // The result is not handled here; it arrives through the pkSupportRankLiveData
            // observer below.
            viewModel.getPKSupportersRank(redRoomId)
            viewBinding.teamContainer.background =
                ContextCompat.getDrawable(mActivity, R.drawable.live_bg_pk_support_rank_red)
        }
        viewBinding.blueTeamText.setSafeClickListener {
            teamType = 2
            viewBinding.redTeamText.background = null
            viewBinding.blueTeamText.background =
                ContextCompat.getDrawable(mActivity, R.drawable.live_shape_pk_support_team)
            viewModel.getPKSupportersRank(blueRoomId)
            viewBinding.teamContainer.background =
                ContextCompat.getDrawable(mActivity, R.drawable.live_bg_pk_support_rank_blue)
        }
        viewBinding.commonList.apply {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(mActivity)
            adapter = rankAdapter
        }

        viewModel.pkSupportRankLiveData.observe(viewLifecycleOwner) {
            // A null or empty list clears the adapter and inflates a new full-screen empty view on
            // every such emission; a non-empty list replaces the data and removes that view.
            if (!it.list.isNullOrEmpty()) {
                rankAdapter.removeEmptyView()
                rankAdapter.setList(it.list)
            } else {
                rankAdapter.data.clear()
                rankAdapter.notifyDataSetChanged()
                val emptyView =
                    LayoutInflater.from(context)
                        .inflate(com.valsafen.base.R.layout.base_layout_full_screen_empty, null)
                rankAdapter.setEmptyView(emptyView)
            }

            var rsRank: LivePkSupportRankAnchorInfo
            var psRank: LivePkSupportRankAnchorInfo

            //red
            if (teamType == 1) {
                rsRank = it.roomAnchorInfo
                psRank = it.participantAnchorInfo
            } else {
                //blue
                rsRank = it.participantAnchorInfo
                psRank = it.roomAnchorInfo
            }
            // The span count equals the number of anchors, so they fit in one row; for example, 3
            // anchors gives 3 columns. A null or empty list falls back to 1, because
            // GridLayoutManager rejects a span count below 1.
            val size = if (!rsRank.list.isNullOrEmpty()) rsRank.list!!.size else 1
            // The layout manager and adapter are assigned again on every emission, so the column
            // count follows the latest result.
            viewBinding.redList.apply {
                setHasFixedSize(true)
                itemAnimator = null
                layoutManager = GridLayoutManager(mActivity, size)
                adapter = anchorAdapter
            }
            anchorAdapter.setList(rsRank.list)

            val size1 = if (!psRank.list.isNullOrEmpty()) psRank.list!!.size else 1
            viewBinding.blueList.apply {
                setHasFixedSize(true)
                itemAnimator = null
                layoutManager = GridLayoutManager(mActivity, size1)
                adapter = partAdapter
            }
            partAdapter.setList(psRank.list)
        }
        // Error messages from the ViewModel are shown as a short toast.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            ToastUtils.showShort(it)
        }
        //发起贡献榜请求
        viewModel.getPKSupportersRank(currentRoomId)
    }

    companion object {
        /**
         * Writes the same keys that onCreate reads; teamType is 1 for red and 2 for blue.
         */
        fun newInstance(roomIdRed: String, roomIdBlue: String, teamType: Int): PKSupportersRankDialogFragment {
            val fragment = PKSupportersRankDialogFragment()
            val args = Bundle()
            args.putString("extra_room_id_red", roomIdRed)
            args.putString("extra_room_id_blue", roomIdBlue)
            args.putInt("extra_type", teamType)
            fragment.arguments = args
            return fragment
        }
    }
}
