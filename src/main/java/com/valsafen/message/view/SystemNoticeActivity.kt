/*
 * Shows system notices in a paged list and turns taps on a notice into navigation, clipboard
 * copies, dialogs or server calls, chosen by the notice's type code. onCreate must build the
 * adapter before initData runs, because the LiveData observers registered there read and change
 * that adapter. Pages come from SystemNoticeViewModel.fetchSysMsg, first from initData and then
 * from the recycler's load handler, and all of them land in one observer that either fills the
 * list or prepends to it. CP actions go through CPViewModel and live preview subscriptions through
 * LivePreviewViewModel. Their result observers find the affected row by the adapter position sent
 * with each request, then remove or redraw that row.
 */
package com.valsafen.message.view

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.json.MCJsonUtil
import app.message.adapter.SystemMessageItemRenderer
import app.message.binding.SystemNoticeActivityBinding
import load.LoadHandler
import app.nav.GameRouter
import app.nav.MainRouter
import app.nav.MineRouter
import app.user.AppConfigManager
import app.user.PlayerHolder
import app.user.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.model.SystemMessageContentDataBean
import com.valsafen.im.service.model.SYSTEM_MESSAGE_CALL_PROFIT
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_ACCOUNT_DEL_TIPS
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_AGENT_GIVE_A_DIAMOND
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_BACKGROUND_SEND_GIFT
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_BACKGROUND_SEND_PROP
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_BIRTHDAY_TIP
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CHARM_ALL
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CHARM_DAY
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CHARM_GRADE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CHARM_WEEK
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CP_APPLY
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_CP_APPLY_BREAK_UP
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FANS_CLUB_NEW_USER_JOIN
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FANS_REMIND
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_GIVE_A_DIAMOND
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_IOS_VIP_EXPIRE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_MYSTERIOUS_ACQUIRED
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_MYSTERIOUS_EXPIRING
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_MYSTERIOUS_VIP_FREEZE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_MYSTERIOUS_WARNING
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_PRETTY_NUMBER
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_PRIVATE_SEND_GIFT
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_PROP_EXPIRED
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_RECHARGE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_RECHARGE_VERIFY_CODE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_REISSUE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_SCHEDULE_SWITCH
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_VIP_EXPIRE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_VIP_PROTECTION_EXPIRE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_VIP_REMAINING_DAYS
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_VISITOR_REMIND
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_WEALTH_ALL
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_WEALTH_DAY
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_WEALTH_GRADE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_WEALTH_LEVEL_UPDATE
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_WEALTH_WEEK
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_WEEK_RANK_TOP1
import com.valsafen.message.R
import com.valsafen.message.viewmodel.CPViewModel
import com.valsafen.message.viewmodel.SystemNoticeViewModel
import com.valsafen.network.business.entity.message.MessageExtraInfo
import com.valsafen.utils.ChatRoomUtils
import com.valsafen.widget.BirthdayGiftDialogFragment
import com.valsafen.widget.BirthdayViewModel
import com.lib.live.viewmodel.LivePreviewViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imlib.RongIMClient
import logging.TagLogger

@Route(path = "/message/SystemNoticeActivity")
@AndroidEntryPoint
class SystemNoticeActivity : Hilt_SystemNoticeActivity<SystemNoticeActivityBinding>() {

    /**
     * Created in setupRecyclerView and lateinit, so any observer that read it before that call
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var mSystemNoticeAdapter: SystemMessageItemRenderer

    /**
     * These lazy ViewModelProvider lookups are scoped to this activity and are created on first
     * access.
     */
    private val systemNoticeViewModel by lazy {
        ViewModelProvider(this)[SystemNoticeViewModel::class.java]
    }

    private val birthdayViewModel: BirthdayViewModel by lazy {
        ViewModelProvider(this)[BirthdayViewModel::class.java]
    }

    private val livePreviewViewModel: LivePreviewViewModel by lazy {
        ViewModelProvider(this)[LivePreviewViewModel::class.java]
    }

    /**
     * The activity-ktx delegate is also activity-scoped, so all four view models live as long as
     * this activity's ViewModelStore.
     */
    private val cpViewModel: CPViewModel by viewModels()

    override fun generateViewBinding(): SystemNoticeActivityBinding =
        SystemNoticeActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter and its click listeners must exist first, since every observer added in
        // initData uses mSystemNoticeAdapter.
        setupRecyclerView()
        initData()
    }

    private fun setupRecyclerView() {
        mSystemNoticeAdapter = SystemMessageItemRenderer()
        viewBinding.systemNoticeRecyclerView.run {
            // With itemAnimator set to null, the notifyItemChanged and removeAt calls in the
            // observers update rows at once, without animation.
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@SystemNoticeActivity)
            setAdapter(mSystemNoticeAdapter)

            // 20 dp is converted to pixels once here, and SpacingDecoration applies that value to
            // every row.
            val space = ContextUtils.dpToPxScreen(20f).toInt()
            addItemDecoration(SpacingDecoration(space))

            // loadMore fetches the next batch, which arrives through systemNoticeListLiveData and
            // is inserted above the rows already shown.
            setLoadHandler(object : LoadHandler {
                override fun loadMore() {
                    systemNoticeViewModel.fetchSysMsg()
                }
            })
        }

        /*默认点击事件*/
        mSystemNoticeAdapter.setOnItemClickListener { _, _, position ->
            val item = mSystemNoticeAdapter.getItem(position) as SystemMessageContentDataBean? ?: return@setOnItemClickListener
            // A tap on the row body is handled by type in handleItemClick, and the early return
            // above ignores the tap when getItem yields null.
            handleItemClick(item)
        }
        /*内部点击事件*/
        mSystemNoticeAdapter.addChildClickViewIds(R.id.message_sys_notice_cancel, R.id.message_sys_notice_agree)
        // Only the two registered child ids reach this listener. The action also depends on
        // item.types, and the position is passed on so that the result observers remove or redraw
        // the same row.
        mSystemNoticeAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mSystemNoticeAdapter.getItem(position) as SystemMessageContentDataBean? ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.message_sys_notice_cancel -> {
                    // Cancel sends code 2 for both a CP apply and a break-up request, with no
                    // confirmation dialog.
                    if (item.types == SYSTEM_MESSAGE_TYPE_CP_APPLY) cpViewModel.cpAgreeApply(item.extraBean?.uid!!, 2, position)
                    if (item.types == SYSTEM_MESSAGE_TYPE_CP_APPLY_BREAK_UP) cpViewModel.cpAgreeBreakUp(item.extraBean?.uid!!, 2, position)
                }

                R.id.message_sys_notice_agree -> {
                    if (item.types == SYSTEM_MESSAGE_TYPE_CP_APPLY) {
                        // Agreeing to a CP apply first fetches its status. The
                        // cpStatusResultData observer then asks for confirmation and sends code
                        // 1 or 3.
                        cpViewModel.cpAgreeStatus(item.extraBean?.uid!!, position)
                    }
                    if (item.types == SYSTEM_MESSAGE_TYPE_CP_APPLY_BREAK_UP) {
                        // Agreeing to a break-up asks for confirmation first. Only the second
                        // button sends code 1, and both buttons close the dialog with
                        // dismissAllowingStateLoss.
                        NewDoliDialog().apply {
                            setContent(ContextUtils.getAppString(R.string.message_cp_agree_to_break_up))
                            setFirstButton(ContextUtils.getAppString(R.string.message_cp_cancel)) {
                                dismissAllowingStateLoss()
                            }
                            setSecondButton(ContextUtils.getAppString(R.string.message_notify_cp_agree)) {
                                cpViewModel.cpAgreeBreakUp(item.extraBean?.uid!!, 1, position)
                                dismissAllowingStateLoss()
                            }
                        }.show(supportFragmentManager, "break up")
                    }
                    if (item.types == SYSTEM_MESSAGE_TYPE_SCHEDULE_SWITCH) {
                        // The scheduleId is parsed from the extra JSON. previewStatus toggles the
                        // request: 0 sends a subscribe with third argument 1, and any other value
                        // sends an unsubscribe with 0. The observers below set it to 1 or 0 on
                        // success, and they use the position and messageId passed here.
                        val extra = MCJsonUtil.parse(item.extra, MessageExtraInfo::class.java)
                        if (item.previewStatus == 0) {
                            livePreviewViewModel.subscribeLivePreview(extra!!.scheduleId.toString(), 0, 1, position, item.messageId!!)
                        } else {
                            livePreviewViewModel.unsubscribeLivePreview(extra!!.scheduleId.toString(), 0, 0, position, item.messageId!!)
                        }
                    }
                }
            }

        }
    }

    private fun initData() {
        titleBar.setTitle(ContextUtils.getAppString(R.string.message_system_notice))

        // The error observers only show a toast, so rows stay as they are when a request fails.
        cpViewModel.errorLiveData.observe(this) { msg ->
            ContextUtils.showToast(this@SystemNoticeActivity, msg)
        }
        birthdayViewModel.errorLiveData.observe(this) { msg ->
            ContextUtils.showToast(this, msg)
        }
        livePreviewViewModel.errorLiveData.observe(this) { msg ->
            ContextUtils.showToast(this, msg)
        }
        // Filled after a BIRTHDAY_TIP tap. If showPopup is false or alreadyClaimed is true, the
        // message_time_out toast is shown. The gift dialog opens only when showPopup is true and
        // alreadyClaimed is false.
        birthdayViewModel.birthdayConfigLiveData.observe(this) {
            if (!it.showPopup || it.alreadyClaimed) ContextUtils.showToast(this, getString(R.string.message_time_out))
            else {
                BirthdayGiftDialogFragment.newInstance(true).show(supportFragmentManager, "BirthdayGiftDialogFragment")
            }
        }

        // Receives every fetched batch, both the first page and each loadMore page.
        systemNoticeViewModel.systemNoticeListLiveData.observe(this) {
            //显示空布局
            if (it.isEmpty()) {
                // An empty batch adds the full-screen empty view as a header only while the
                // adapter holds no data, so an empty later page leaves existing rows untouched.
                if (mSystemNoticeAdapter.data.isEmpty()) {
                    val view = LayoutInflater.from(this)
                        .inflate(com.valsafen.base.R.layout.base_layout_full_screen_empty, null)
                    mSystemNoticeAdapter.addHeaderView(view)
                }
            }

            // A batch of 15 or more counts as a full page and keeps forward loading on. A batch of
            // 9, for example, turns it off.
            viewBinding.systemNoticeRecyclerView.setHasMoreForwardMessages(it.size >= 15)
            /*第一次加载，存储消息*/
            if (mSystemNoticeAdapter.data.isEmpty()) {
                mSystemNoticeAdapter.setList(it)
                viewBinding.systemNoticeRecyclerView.scrollToPosition(mSystemNoticeAdapter.itemCount - 1)
            } else {
                mSystemNoticeAdapter.addData(0, it)
            }
        }

        // The emitted value is a row position, and the size check skips positions that no longer
        // exist, e.g. position 5 when there are 5 rows. Otherwise the stored message is deleted,
        // the row is removed and the list is fetched again.
        cpViewModel.primaryResultData.observe(this) {
            if (!mSystemNoticeAdapter.data.isEmpty()) {
                if (mSystemNoticeAdapter.data.size > it) {
                    val item = mSystemNoticeAdapter.data[it] as SystemMessageContentDataBean
                    systemNoticeViewModel.delMessage(item.messageId!!)
                    mSystemNoticeAdapter.removeAt(it)
                    systemNoticeViewModel.fetchSysMsg()
                }
            }
        }

        // This does the same delete and remove by position as the observer above, but without a
        // new fetch.
        cpViewModel.secondaryResultData.observe(this) {
            if (!mSystemNoticeAdapter.data.isEmpty()) {
                if (mSystemNoticeAdapter.data.size > it) {
                    val item = mSystemNoticeAdapter.data[it] as SystemMessageContentDataBean
                    systemNoticeViewModel.delMessage(item.messageId!!)
                    mSystemNoticeAdapter.removeAt(it)
                }
            }
        }

        // boolNeedUnlockPosition chooses the dialog. The unlock variant shows unlockPrice in its
        // text, while the plain variant uses the CP agree text. The userId and position are the
        // ones sent with cpAgreeStatus from the agree tap.
        cpViewModel.cpStatusResultData.observe(this) { (status, userId, postion) ->
            if (status.boolNeedUnlockPosition) {
                NewDoliDialog().apply {
                    setContent(AppInfo.application.getString(R.string.message_cp_agree_to_unlock_the_seat, status.unlockPrice))
                    setFirstButton(ContextUtils.getAppString(R.string.message_cp_cancel)) {
                        dismissAllowingStateLoss()
                    }
                    setSecondButton(ContextUtils.getAppString(R.string.message_notify_cp_agree)) {
                        cpViewModel.cpAgreeApply(userId, 3, postion)
                        dismissAllowingStateLoss()
                    }
                }.show(supportFragmentManager, "break up")
            } else {
                NewDoliDialog().apply {
                    setContent(ContextUtils.getAppString(R.string.message_cp_agree_to_cp))
                    setFirstButton(ContextUtils.getAppString(R.string.message_cp_cancel)) {
                        dismissAllowingStateLoss()
                    }
                    setSecondButton(ContextUtils.getAppString(R.string.message_notify_cp_agree)) {
                        cpViewModel.cpAgreeApply(userId, 1, postion)
                        dismissAllowingStateLoss()
                    }
                }.show(supportFragmentManager, "cp apply")
            }
        }

        // On a subscribe result, a scheduleStatus of 3 shows the message_preview_time_out toast,
        // deletes the notice, removes its row and fetches again. Any other status marks the row as
        // subscribed.
        livePreviewViewModel.subscribePreviewPositionLiveData.observe(this) { (it, position, messageId) ->
            if (it.scheduleStatus == 3) {
                ContextUtils.showToast(this, getString(R.string.message_preview_time_out))
                systemNoticeViewModel.delMessage(messageId)
                mSystemNoticeAdapter.removeAt(position)
                systemNoticeViewModel.fetchSysMsg()
            } else {
                (mSystemNoticeAdapter.data[position] as SystemMessageContentDataBean).previewStatus = 1
                mSystemNoticeAdapter.notifyItemChanged(position)
                // The value "1" is also written as the message extra through RongIMClient, keyed
                // by messageId converted to Int, or 0 when messageId is null.
                RongIMClient.getInstance().setMessageExtra((mSystemNoticeAdapter.data[position] as SystemMessageContentDataBean).messageId?.toInt() ?: 0, "1", null)
                // A non-null, non-zero roomId enters that room with the result's streamId and
                // roomType. The boolean argument compares PlayerHolder.instance.mode with the
                // roomId.
                if (it.roomId != null && it.roomId != 0) {
                    ChatRoomUtils.enterRoom(
                        EnterRoomParams(
                            it.streamId,
                            0,
                            it.roomId!!,
                            "",
                            PlayerHolder.instance.mode == it.roomId!!,
                            type = it.roomType
                        )
                    )
                }
            }
        }

        // This mirrors the subscribe observer. Status 3 deletes the row the same way; otherwise
        // previewStatus returns to 0, "0" is written as the message extra and no room is entered.
        livePreviewViewModel.unsubscribePreviewPositionLiveData.observe(this) { (it, position, messageId) ->
            if (it.scheduleStatus == 3) {
                ContextUtils.showToast(this, getString(R.string.message_preview_time_out))
                systemNoticeViewModel.delMessage(messageId)
                mSystemNoticeAdapter.removeAt(position)
                systemNoticeViewModel.fetchSysMsg()
            } else {
                (mSystemNoticeAdapter.data[position] as SystemMessageContentDataBean).previewStatus = 0
                mSystemNoticeAdapter.notifyItemChanged(position)
                RongIMClient.getInstance().setMessageExtra((mSystemNoticeAdapter.data[position] as SystemMessageContentDataBean).messageId?.toInt() ?: 0, "0", null)
            }
        }

        // Requests the first page, whose result reaches the list observer registered above.
        systemNoticeViewModel.fetchSysMsg()

    }

    // item.types is the system notice type code sent by the server
    fun handleItemClick(item: SystemMessageContentDataBean) {
        // A type with no branch here falls through the when, and the tap does nothing. RECHARGE
        // and GIVE_A_DIAMOND open the wallet with 1, and REISSUE and CALL_PROFIT open it with 2.
        when (item.types) {
            SYSTEM_MESSAGE_TYPE_RECHARGE, SYSTEM_MESSAGE_TYPE_GIVE_A_DIAMOND -> {
                MineRouter.navigateToUserWallet(1)
            }

            SYSTEM_MESSAGE_TYPE_REISSUE, SYSTEM_MESSAGE_CALL_PROFIT -> {
                MineRouter.navigateToUserWallet(2)
            }

            SYSTEM_MESSAGE_TYPE_AGENT_GIVE_A_DIAMOND -> {
                val extraInfo = MCJsonUtil.parse(item.extra, MessageExtraInfo::class.java)
                // The tab query parameter is the vipTitle parsed from item.extra, or an empty
                // string when vipTitle is null.
                GameRouter.openWebView("${UserSession.userInfo?.vipUrl}?from=Notice&tab=${extraInfo!!.vipTitle ?: ""}")
            }

            SYSTEM_MESSAGE_TYPE_RECHARGE_VERIFY_CODE -> {
                // The verificationCode parsed from item.extra becomes the clipboard text, and a
                // toast confirms the copy.
                val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val info = MCJsonUtil.parse(item.extra, MessageExtraInfo::class.java)
                manager.text = info?.verificationCode
                ContextUtils.showToast(this, getString(R.string.message_copy_success))
            }

            SYSTEM_MESSAGE_TYPE_CP_APPLY, SYSTEM_MESSAGE_TYPE_CP_APPLY_BREAK_UP -> {
                // The profile opened is the one for extraBean.uid, and a null uid does nothing. If
                // toInt throws, the exception is logged under the activity tag and handleItemClick
                // returns without navigating.
                val uid = item.extraBean?.uid
                if (uid != null) {
                    val userId = try {
                        uid.toInt()
                    } catch (e: Exception) {
                        TagLogger.trace("SystemNoticeActivity", e.toString())
                        return
                    }
                    MineRouter.navigateToUserDetails(userId, 1)
                }
            }

            SYSTEM_MESSAGE_TYPE_VIP_EXPIRE, SYSTEM_MESSAGE_TYPE_VIP_REMAINING_DAYS,
            SYSTEM_MESSAGE_TYPE_IOS_VIP_EXPIRE, SYSTEM_MESSAGE_TYPE_VIP_PROTECTION_EXPIRE -> {
                // Unlike the AGENT_GIVE_A_DIAMOND branch, the tab comes from item.extraBean rather
                // than from a fresh parse of item.extra.
                GameRouter.openWebView("${UserSession.userInfo?.vipUrl}?from=Notice&tab=${item.extraBean?.vipTitle ?: ""}")
            }

            SYSTEM_MESSAGE_TYPE_BACKGROUND_SEND_GIFT -> {
                openTargetByType(item, SYSTEM_MESSAGE_TYPE_BACKGROUND_SEND_GIFT)
            }

            SYSTEM_MESSAGE_TYPE_WEEK_RANK_TOP1 -> {
                val config = AppConfigManager.appConfig
                // The weekly ranking page opens only when the app config exists and its
                // weekRankingUrl is neither null nor empty.
                if (config != null && config.h5Management.weekRankingUrl != null && config.h5Management.weekRankingUrl != "") {
                    GameRouter.openWebView("${config.h5Management.weekRankingUrl}")
                }
            }

            SYSTEM_MESSAGE_TYPE_WEALTH_DAY -> {
                // openRankingList takes two indexes. The first is 0 for wealth and 1 for charm;
                // the second is 0 for day, 1 for week and 2 for all. CHARM_WEEK, for example,
                // calls openRankingList(1, 1).
                MainRouter.openRankingList(0, 0)
            }

            SYSTEM_MESSAGE_TYPE_WEALTH_ALL -> {
                MainRouter.openRankingList(0, 2)
            }

            SYSTEM_MESSAGE_TYPE_WEALTH_WEEK -> {
                MainRouter.openRankingList(0, 1)
            }

            SYSTEM_MESSAGE_TYPE_CHARM_DAY -> {
                MainRouter.openRankingList(1, 0)
            }

            SYSTEM_MESSAGE_TYPE_WEALTH_GRADE -> {
                val skipUrl = item.extraBean?.skipUrl
                // The wealth and charm grade branches open whatever skipUrl extraBean carries.
                GameRouter.openWebView(skipUrl)
            }

            SYSTEM_MESSAGE_TYPE_CHARM_WEEK -> {
                MainRouter.openRankingList(1, 1)
            }

            SYSTEM_MESSAGE_TYPE_CHARM_ALL -> {
                MainRouter.openRankingList(1, 2)
            }

            SYSTEM_MESSAGE_TYPE_CHARM_GRADE -> {
                val skipUrl = item.extraBean?.skipUrl
                GameRouter.openWebView(skipUrl)
            }

            SYSTEM_MESSAGE_TYPE_WEALTH_LEVEL_UPDATE -> {
                // categoryId from extraBean is passed to the backpack route, with -1 when it is
                // absent.
                MineRouter.navigateToBackpack(item.extraBean?.categoryId ?: -1)
            }

            SYSTEM_MESSAGE_TYPE_MYSTERIOUS_ACQUIRED, SYSTEM_MESSAGE_TYPE_MYSTERIOUS_WARNING -> {
                MineRouter.navigateToPrivacySet()
            }

            SYSTEM_MESSAGE_TYPE_MYSTERIOUS_EXPIRING, SYSTEM_MESSAGE_TYPE_MYSTERIOUS_VIP_FREEZE -> {
                val config = AppConfigManager.appConfig
                // This uses the same config check as the weekly ranking branch, applied to
                // h5Management.vipUrl.
                if (config != null && config.h5Management.vipUrl != null && config.h5Management.vipUrl != "") {
                    GameRouter.openWebView("${config.h5Management.vipUrl}")
                }
            }

            SYSTEM_MESSAGE_TYPE_BACKGROUND_SEND_PROP -> {
                openTargetByType(item, SYSTEM_MESSAGE_TYPE_BACKGROUND_SEND_PROP)
            }

            SYSTEM_MESSAGE_TYPE_PRETTY_NUMBER -> {
                openTargetByType(item, SYSTEM_MESSAGE_TYPE_PRETTY_NUMBER)
            }

            SYSTEM_MESSAGE_TYPE_PROP_EXPIRED -> {
                // The store opens only when onSale is exactly 1.
                if (item.extraBean?.onSale != null && item.extraBean?.onSale == 1) {
                    MineRouter.navigateToStore()
                }
            }

            SYSTEM_MESSAGE_TYPE_PRIVATE_SEND_GIFT -> {
                openTargetByType(item, SYSTEM_MESSAGE_TYPE_PRIVATE_SEND_GIFT)
            }

            SYSTEM_MESSAGE_TYPE_FANS_CLUB_NEW_USER_JOIN -> {
                MineRouter.navigateToFansClubDetail()
            }

            SYSTEM_MESSAGE_TYPE_FANS_REMIND -> {
                MineRouter.navigateToFans()
            }

            SYSTEM_MESSAGE_TYPE_ACCOUNT_DEL_TIPS -> {
                // Account deletion tip: the settings page holds the deletion state.
                MineRouter.navigateToSet()
            }

            SYSTEM_MESSAGE_TYPE_VISITOR_REMIND -> {
                // The visitors page opens only when userInfo is present, and receives its uid and
                // visitorStealth.
                UserSession.userInfo?.let { MineRouter.navigateToVisitors(it.uid, it.visitorStealth) }
            }
            // The config result arrives in birthdayConfigLiveData, whose observer chooses between
            // the toast and the gift dialog.
            SYSTEM_MESSAGE_TYPE_BIRTHDAY_TIP ->{
                //生日消息
                birthdayViewModel.fetchBirthdayConfigInfo()
            }
        }
    }

    /**
     * Routes by broadcastType, not item.types, and each call in handleItemClick passes the same
     * constant as the matched type. Props use categoryId and pretty numbers use classifyId, both
     * defaulting to -1. Gift types open the targetUid profile, and any other value does nothing.
     */
    fun openTargetByType(item: SystemMessageContentDataBean, broadcastType: Int) {
        when (broadcastType) {
            SYSTEM_MESSAGE_TYPE_BACKGROUND_SEND_PROP -> {
                MineRouter.navigateToBackpack(item.extraBean?.categoryId ?: -1)
            }

            SYSTEM_MESSAGE_TYPE_PRETTY_NUMBER -> {
                MineRouter.navigateToBackpack(item.extraBean?.classifyId ?: -1)
            }

            SYSTEM_MESSAGE_TYPE_BACKGROUND_SEND_GIFT, SYSTEM_MESSAGE_TYPE_PRIVATE_SEND_GIFT -> {
                // Handles null and failed conversion like the CP branch: a null targetUid does
                // nothing, and a throwing toInt is logged before returning.
                val uid = item.extraBean?.targetUid
                if (uid != null) {
                    val userId = try {
                        uid.toInt()
                    } catch (e: Exception) {
                        TagLogger.trace("SystemNoticeActivity", e.toString())
                        return
                    }
                    MineRouter.navigateToUserDetails(userId, 1)
                }
            }
        }
    }

    /**
     * Adapter position 0 gets the spacing above it, and every other row gets it below. With 20 dp
     * of spacing, row 0 has 20 dp on top and each later row has 20 dp beneath it.
     */
    private class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // super.getItemOffsets clears the rect, so only one side is set for each row.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing
            } else {
                outRect.bottom = spacing
            }
        }
    }

    companion object

}
