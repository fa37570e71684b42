/*
 * Shows a live room's info dialog with its cover, title, flag, announcement and a weekly ranking
 * progress bar. Host users also get a settings entry, and everyone else gets a report entry.
 * onCreate reads the room and user ids from the arguments, and onViewCreated wires the click
 * handlers. It then subscribes to NewChatRoomViewModel and requests the room info and weekly
 * ranking data. The room info observer stores the loaded RoomInfo in a field, and the report click
 * reads it from there.
 */
package com.valsafen.liveroom.dialog

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.liveroom.adapter.WeekRankAdapter
import app.liveroom.binding.RoomInfoDialogBinding
import app.nav.GameRouter
import app.nav.LiveRoomRouter
import app.nav.LoginRouter
import app.user.AppConfigManager
import app.user.UserSession
import com.bumptech.glide.Glide
import com.valsafen.common.model.AppConfigInfo
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.NewChatRoomViewModel
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.liveroom.WeekRankInfo
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
class ChatRoomInfoDialog :
    Hilt_ChatRoomInfoDialog<RoomInfoDialogBinding>() {

    companion object {
        /**
         * The bundle keys written here must match the ones onCreate reads back, or the dialog
         * falls back to room 0, uid 0 and non-host.
         */
        fun newInstance(
            roomId: Int,
            targetUid: Int,
            isRoomHost: Boolean, // 用来判断是不是房主本人
            isRoomHostMysteryMan: Boolean
        ): ChatRoomInfoDialog {
            val fragment = ChatRoomInfoDialog()
            val bundle = Bundle().apply {
                putInt("args_room_id", roomId)
                putInt("args_target_uid", targetUid)
                putBoolean("args_room_host", isRoomHost)
                putBoolean("args_room_host_mysteryMan", isRoomHostMysteryMan)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel: NewChatRoomViewModel by viewModels()
    private lateinit var weekRankAdapter: WeekRankAdapter

    private var roomId = 0
    private var targetUid = 0
    private var isRoomHost = false
    private var isRoomHostMysteryMan = false
    /**
     * Stays null until chatRoomEditInfoLiveData first emits, so the report click does nothing
     * before the room info has loaded.
     */
    private var roomInfo: RoomInfo? = null

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): RoomInfoDialogBinding {
        return RoomInfoDialogBinding.inflate(inflater, container, false)
    }

    /**
     * The isRoomHost flag shows either the report icon or the settings layout, never both. This
     * method also creates weekRankAdapter, which the ranking observer later needs.
     */
    private fun initView() {
        if (isRoomHost) {
            viewBinding.reportImage.visibility = View.GONE
            viewBinding.settingsLayout.visibility = View.VISIBLE
        } else {
            viewBinding.reportImage.visibility = View.VISIBLE
            viewBinding.settingsLayout.visibility = View.GONE
        }

        // The report dialog needs the host uid from roomInfo. If that has not loaded yet, the
        // click is ignored and this dialog stays open.
        viewBinding.reportImage.setSafeClickListenerIfNone {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                this.dismissAllowingStateLoss()
                return@setSafeClickListenerIfNone
            }
            roomInfo?.let {
                ReportLiveRoomDialogFragment.newInstance(
                    roomId,
                    it.hostUid
                ).showNow(mActivity.supportFragmentManager, "MorePanelDialogFragment")
                this.dismissAllowingStateLoss()
            }
        }

        viewBinding.settingsLayout.setSafeClickListenerIfNone {
            LiveRoomRouter.openRoomSetting(
                roomId, isRoomHostMysteryMan
            )
            this.dismissAllowingStateLoss()
        }

        viewBinding.roomIdText.setSafeClickListenerIfNone {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                this.dismissAllowingStateLoss()
                return@setSafeClickListenerIfNone
            }
            val clipboard = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies only the number, without the "ID:" prefix shown in roomIdText.
            clipboard.setText(roomId.toString())
            ContextUtils.showToast(
                mActivity,
                getString(R.string.live_room_id_copy_success)
            )
        }

        weekRankAdapter = WeekRankAdapter()
        viewBinding.weeklyRankingLayout.setSafeClickListenerIfNone {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                this.dismissAllowingStateLoss()
                return@setSafeClickListenerIfNone
            }
            // If the config is null or the ranking URL is empty, the click does nothing and the
            // dialog stays open.
            val config: AppConfigInfo? = AppConfigManager.getAppConfigInfo()
            config?.let {
                if (!it.h5Management.weekRankingUrl.isNullOrEmpty()) {
                        GameRouter.openWebView(it.h5Management.weekRankingUrl.toString())
                    this.dismissAllowingStateLoss()
                }
            }
        }
    }

    fun observeViewModel() {
        // 错误处理
        viewModel.errorLiveData.observe(this) { msg ->
            ContextUtils.showToast(mActivity, msg!!)
        }

        viewModel.chatRoomEditInfoLiveData.observe(this) { info ->
            roomInfo = info
            // Glide is only started while the fragment is alive. The text fields below are still
            // set regardless.
            if (ContextUtils.isFragmentAlive(this)) {
                Glide.with(this).load(info.roomPicture)
                    .transform(CenterCrop(), RoundedCorners(10))
                    .placeholder(com.valsafen.common.R.drawable.common_icon_default)
                    .into(viewBinding.coverImage);
            }
            viewBinding.roomNameText.text = info.title
            if (ContextUtils.isFragmentAlive(this) && info.nationPic != null) {
                Glide.with(this).load(info.nationPic).into(viewBinding.nationalFlagImage)
            }
            viewBinding.announceText.text = info.announcement
            // A null or blank announcement hides the text view entirely instead of leaving an
            // empty gap.
            viewBinding.announceText.visibility =
                if (info.announcement.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        viewModel.weekRankingInfoLiveData.observe(this) { info ->
            viewBinding.weekRankCupText.text = info.weekWaterRankNum
            var count = 0
            // Inserts a zero tier at index 0, so a total below the first real tier still maps to
            // position 0.
            info.prizeIntervalList.add(0, WeekRankInfo("0", 0L, 0L))
            // Keeps the last index whose max is at most the weekly total. For example, with tiers
            // (0,0), (0,100), (100,300) and (300,600) and a total of 150, count ends at 1.
            for (item in 0 until info.prizeIntervalList.size) {
                if (info.currentWeekWaterTotal >= info.prizeIntervalList!![item].max) {
                    count = item
                }
            }
            viewBinding.rankRecyclerView.layoutManager =
                GridLayoutManager(mActivity, info.prizeIntervalList!!.size)
            viewBinding.rankRecyclerView.adapter = weekRankAdapter
            weekRankAdapter.setSelectedPosition(count)
            weekRankAdapter.setList(info.prizeIntervalList)

            // 刷新流水
            var progress: Long = (100 / info.prizeIntervalList!!.size).toLong()
            // Progress within the current segment is measured against the next tier up. At the
            // last tier there is no next one, so it uses itself.
            val rankInfo = if (count == info.prizeIntervalList!!.size - 1) {
                info.prizeIntervalList!![count]
            } else {
                info.prizeIntervalList!![count + 1]
            }
            val range = rankInfo.max - rankInfo.min
            var grade = info.currentWeekWaterTotal - rankInfo.min
            if (grade < 0) {
                grade = 0
            }
            // A tier with equal min and max would divide by zero, so its rate is 0.
            val rate = if (range > 0) grade * 100 / range else 0L
            progress *= count
            // Continuing the example with a list size of 4: the base step is 100/4 = 25 and the
            // next tier is (100,300). That gives a range of 200, a grade of 50 and a rate of 25.
            // The progress is then 25*1 + 25/3 + 2 = 35 in integer math.
            progress += (if (info.prizeIntervalList!!.size > 1) rate / (info.prizeIntervalList!!.size - 1) else 0L) + 2
            viewBinding.weekRankProgressBar.progress = progress.toInt()
        }


        // The requests are issued only after every observer is registered, so their results reach
        // the views.
        viewModel.getChatRoomEditInfo(roomId)
        viewModel.getWeekRankingInfo(
            targetUid
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onViewCreated, so roomId and the flags are set before initView and the
        // requests use them.
        arguments?.let {
            roomId = it.getInt("args_room_id", 0)
            targetUid = it.getInt("args_target_uid", 0)
            isRoomHost = it.getBoolean("args_room_host", false)
            isRoomHostMysteryMan = it.getBoolean("args_room_host_mysteryMan", false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.roomIdText.text = "ID:${roomId}"
        // initView must run before observeViewModel, because the ranking observer uses the
        // lateinit weekRankAdapter that initView creates.
        initView()
        observeViewModel()
    }

}
