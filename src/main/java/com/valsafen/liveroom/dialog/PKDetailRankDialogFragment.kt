/*
 * Shows a PK supporter ranking dialog for one of two rooms, red or blue. Arguments carry both room
 * ids and the starting side. The selected room id goes to LiveRoomViewModel.getPKSupportersRank,
 * and a single observer of pkSupportRankLiveData redraws everything: the supporter list, the
 * result icons, the summed scores, the per-team grids and the score bar widths. Clicking the red
 * or blue tab changes teamType and requests that room, so the same observer serves both sides.
 * Errors from errorLiveData are shown as short toasts.
 */
package com.valsafen.liveroom.dialog

import com.valsafen.base.view.BaseDialogFragment
import app.liveroom.adapter.PkSupportRankAdapter
import app.liveroom.adapter.PkSupportRankUserAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.valsafen.common.utils.SpanBuilder
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.liveroom.LivePkSupportRankAnchorInfo
import dagger.hilt.android.AndroidEntryPoint
import app.liveroom.binding.PkDetailRankBinding

@AndroidEntryPoint
class PKDetailRankDialogFragment : BaseDialogFragment<PkDetailRankBinding>() {

    /**
     * Score text views found by id in onViewCreated. Their text holds the summed pkNum values, and
     * updateProgressBars parses that text back into integers, so it must hold only digits when
     * that method runs.
     */
    private lateinit var tvHomePkValue: TextView
    private lateinit var tvVisitPkValue: TextView

    // 当前房间ID
    private var currentRoomId = ""

    // 红方房间ID
    private var roomIdRed = ""

    // 蓝方房间ID
    private var roomIdBlue = ""

    // 1:红方 2：蓝方
    private var teamType = 1

    /**
     * Grid adapter for the selected side's anchors (currentRank.list), shown in liveRvRedTeam; the
     * next adapter holds the opponent's anchors in liveRvBlueTeam.
     */
    private val roomRankAdapter by lazy {
        PkSupportRankUserAdapter()
    }

    private val participantRankAdapter by lazy {
        PkSupportRankUserAdapter()
    }

    /**
     * viewModels() scopes this ViewModel to the fragment, so its LiveData belongs to this dialog
     * alone.
     */
    private val viewModel: LiveRoomViewModel by viewModels()

    /**
     * Adapter for the main supporter list in commonRecyclerview, filled from rankBase.list.
     */
    private val supporterAdapter by lazy { PkSupportRankAdapter() }

    override fun inflateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): PkDetailRankBinding {
        return PkDetailRankBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read once here. Both room ids are required, because the !! throws when
        // either is absent. teamType falls back to 1 (red) when no type was stored.
        arguments?.let {
            roomIdRed = it.getString(EXTRA_ROOM_ID_RED)!!
            roomIdBlue = it.getString(EXTRA_ROOM_ID_BLUE)!!
            teamType = it.getInt(EXTRA_TYPE, 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvHomePkValue = view.findViewById(R.id.live_tv_home_pk_value)
        tvVisitPkValue = view.findViewById(R.id.live_tv_visit_pk_value)
        initView()
    }

    private fun initView() {

        // The starting side chooses which room's ranking observeData requests first.
        currentRoomId = if (teamType == 1) {
            roomIdRed
        } else {
            roomIdBlue
        }
        val hostTeamName = getString(R.string.live_red)
        val guestTeamName = getString(R.string.live_blue)

        // The ranking title is formatted with the selected team's name. The first occurrence of
        // that name is located so only that span gets live_color_ffd765. For example, a name of
        // length 3 found at index 0 gives endIndex 3, an empty prefix, the coloured name, and the
        // rest of the text.
        val teamSupport = getString(
            R.string.live_support_ranking, if (teamType == 1) hostTeamName else guestTeamName
        )
        if (teamType == 1) {
            val startIndex = teamSupport.indexOf(hostTeamName)
            val endIndex = startIndex + hostTeamName.length
            viewBinding.liveTvTeamSupportRanking.text =
                SpanBuilder.create(teamSupport.substring(0, startIndex))
                    .append(teamSupport.substring(startIndex, endIndex))
                    .color(R.color.live_color_ffd765)
                    .append(teamSupport.substring(endIndex))
                    .build()
        } else {
            val startIndex = teamSupport.indexOf(guestTeamName)
            val endIndex = startIndex + guestTeamName.length
            viewBinding.liveTvTeamSupportRanking.text =
                SpanBuilder.create(teamSupport.substring(0, startIndex))
                    .append(teamSupport.substring(startIndex, endIndex))
                    .color(R.color.live_color_ffd765)
                    .append(teamSupport.substring(endIndex))
                    .build()
        }

        // teamType is changed before the request is sent, because the observer reads it when the
        // response arrives to decide which anchor info is the current side.
        viewBinding.liveTvTeamRed.setSafeClickListener {
            teamType = 1
            viewBinding.liveTvTeamRed.background = ContextCompat.getDrawable(
                mActivity, R.drawable.live_shape_pk_support_team
            )
            viewBinding.liveTvTeamBlue.background = null
            viewModel.getPKSupportersRank(roomIdRed)
            viewBinding.liveLlTeamContainer.background = ContextCompat.getDrawable(
                mActivity, R.drawable.live_bg_pk_support_rank_red
            )
        }

        viewBinding.liveTvTeamBlue.setSafeClickListener {
            teamType = 2
            viewBinding.liveTvTeamRed.background = null
            viewBinding.liveTvTeamBlue.background = ContextCompat.getDrawable(
                mActivity, R.drawable.live_shape_pk_support_team
            )
            viewModel.getPKSupportersRank(roomIdBlue)
            viewBinding.liveLlTeamContainer.background = ContextCompat.getDrawable(
                mActivity, R.drawable.live_bg_pk_support_rank_blue
            )
        }

        // Adapters and observers are set up after the click listeners; observeData ends by issuing
        // the first request.
        setupRecyclerViews()
        observeData()
    }

    /**
     * 设置RecyclerView
     */
    private fun setupRecyclerViews() {
        // Main list uses a fixed size and no item animator; its rows are replaced wholesale
        // through setList or cleared directly.
        viewBinding.commonRecyclerview.apply {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(mActivity)
            adapter = supporterAdapter
        }
    }

    /**
     * 观察数据
     */
    private fun observeData() {
        viewModel.pkSupportRankLiveData.observe(viewLifecycleOwner) { rankBase ->

            if (rankBase.list.isNullOrEmpty()) {
                supporterAdapter.data.clear()
                supporterAdapter.notifyDataSetChanged()
                val emptyView = LayoutInflater.from(context).inflate(
                    com.valsafen.base.R.layout.base_layout_full_screen_empty, null
                )
                supporterAdapter.setEmptyView(emptyView)
            } else {
                supporterAdapter.removeEmptyView()
                supporterAdapter.setList(rankBase.list)
            }

            val currentRank: LivePkSupportRankAnchorInfo
            val pkRank: LivePkSupportRankAnchorInfo
            // 主队信息
            if (teamType == 1) {
                currentRank = rankBase.roomAnchorInfo
                pkRank = rankBase.participantAnchorInfo
            } else { // 客队信息
                currentRank = rankBase.participantAnchorInfo
                pkRank = rankBase.roomAnchorInfo
            }


            // A pkResultType of -1 shows the lose icon and 1 shows the win icon. Any other value,
            // 0 included, shows the draw icon. The current side's icon goes into
            // liveImgRedPkStatus and the opponent's into liveImgBluePkStatus.
            when (currentRank.pkResultType) {
                -1 -> {
                    Glide.with(mActivity)
                        .load(R.drawable.live_icon_pk_support_rank_lose)
                        .into(viewBinding.liveImgRedPkStatus)
                }

                1 -> {
                    Glide.with(mActivity)
                        .load(R.drawable.live_icon_pk_support_rank_win)
                        .into(viewBinding.liveImgRedPkStatus)
                }

                else -> {
                    Glide.with(mActivity)
                        .load(R.drawable.live_icon_pk_support_rank_draw)
                        .into(viewBinding.liveImgRedPkStatus)
                }
            }

            when (pkRank.pkResultType) {
                -1 -> {
                    Glide.with(mActivity)
                        .load(R.drawable.live_icon_pk_support_rank_lose)
                        .into(viewBinding.liveImgBluePkStatus)
                }

                1 -> {
                    Glide.with(mActivity)
                        .load(R.drawable.live_icon_pk_support_rank_win)
                        .into(viewBinding.liveImgBluePkStatus)
                }

                else -> {
                    Glide.with(mActivity)
                        .load(R.drawable.live_icon_pk_support_rank_draw)
                        .into(viewBinding.liveImgBluePkStatus)
                }
            }

            // A team score is the sum of pkNum over that side's anchors, and a null list gives 0.
            // For example, pkNum values of 30 and 12 display "42".
            var homeTeamRank = 0
            currentRank.list?.forEach {
                homeTeamRank += it.pkNum
            }
            tvHomePkValue.text = "$homeTeamRank"

            var visitTeamRank = 0
            pkRank.list?.forEach {
                visitTeamRank += it.pkNum
            }
            tvVisitPkValue.text = "$visitTeamRank"

            // 红队信息
            val redTeamSize: Int = if (currentRank.list.isNullOrEmpty()) {
                1;
            } else {
                currentRank.list!!.size
            };

            // The layout manager is rebuilt on every emission so the span count tracks the new
            // list size.
            viewBinding.liveRvRedTeam.apply {
                setHasFixedSize(true)
                itemAnimator = null
                layoutManager = GridLayoutManager(mActivity, redTeamSize)
                adapter = roomRankAdapter
            }
            roomRankAdapter.setList(currentRank.list)

            // 蓝队信息
            val blueTeamSize: Int = if (pkRank.list.isNullOrEmpty()) {
                1;
            } else {
                pkRank.list!!.size
            };

            viewBinding.liveRvBlueTeam.apply {
                setHasFixedSize(true)
                itemAnimator = null
                layoutManager = GridLayoutManager(mActivity, blueTeamSize)
                adapter = participantRankAdapter
            }
            participantRankAdapter.setList(pkRank.list)
            // This must run after both score texts are set, because it reads them back.
            updateProgressBars()
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            ToastUtils.showShort(it)
        }
        viewModel.getPKSupportersRank(currentRoomId)

    }

    /**
     * 更新进度条
     */
    private fun updateProgressBars() {
        // Reads the scores the observer has just written into the text views.
        val homePkValue = tvHomePkValue.text.toString().toInt()
        val visitPkValue = tvVisitPkValue.text.toString().toInt()
        // A total of 0, as when both lists are empty, falls back to an even 0.5 split instead of
        // dividing by zero.
        val totalValue = homePkValue + visitPkValue

        val screenWidth = ScreenUtils.getScreenWidth()
        // The home share is clamped to 0.1..0.9 so neither bar disappears. For example, 95 against
        // 5 gives 0.95, which becomes 0.9, so the widths are 0.9 and 0.1 of the width from
        // ScreenUtils.getScreenWidth().
        var homeWidth = if (totalValue == 0) 0.5f else (homePkValue.toFloat() / totalValue)
        if (homeWidth > 0.9) {
            homeWidth = 0.9f
        } else if (homeWidth < 0.1) {
            homeWidth = 0.1f
        }
        // The two shares add up to 1, so the widths together cover the screen width, less any
        // truncation by toInt.
        val visitWidth = 1 - homeWidth

        // 设置宽度
        tvHomePkValue.layoutParams.width = (homeWidth * screenWidth).toInt()
        tvVisitPkValue.layoutParams.width = (visitWidth * screenWidth).toInt()
    }

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    companion object {
        private const val EXTRA_ROOM_ID_RED = "extra_room_id_red"
        private const val EXTRA_ROOM_ID_BLUE = "extra_room_id_blue"
        private const val EXTRA_TYPE = "extra_type"
        /**
         * 创建PK助力榜弹窗实例
         */
        fun newInstance(
            roomIdRed: String, roomIdBlue: String, type: Int,
        ): PKDetailRankDialogFragment {
            // Packs the room ids and side into the arguments so they come back with the fragment;
            // a type of 1 means red, and this class treats any other value as blue.
            val fragment = PKDetailRankDialogFragment()
            val args = Bundle()
            args.putString(EXTRA_ROOM_ID_RED, roomIdRed)
            args.putString(EXTRA_ROOM_ID_BLUE, roomIdBlue)
            args.putInt(EXTRA_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

}
