/*
 * Shows a host four moderation actions for one user in a room and carries them out. onCreate reads
 * the user, room, avatar, nickname and current mute flag from the arguments. onViewCreated then
 * builds the list and starts observing the view model. The arguments must be read first, because
 * the first label depends on the mute flag. Mute and the type 1 action go through
 * LiveRoomViewModel and answer via LiveData, while kick-out and report hand off to other dialogs
 * and close this one.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.adapter.HostManageToolAdapter
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.binding.HostManagerToolDialogBinding
import app.nav.GameRouter
import app.user.AppConfigManager
import app.user.UserSession
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.HostManageTool
import com.valsafen.liveroom.entity.event.DisableEvent
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.track.TrackEventRecorder
import dagger.hilt.android.AndroidEntryPoint
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus
@AndroidEntryPoint
class HostManageToolDialogFragment : Hilt_HostManageToolDialogFragment<HostManagerToolDialogBinding>() {
    private lateinit var mAdapter: HostManageToolAdapter
    /**
     * Kept in the order of types 0 to 3, so an item's position and its type match in this list.
     */
    private lateinit var mToolsList: List<HostManageTool>
    private var userId = 0
    private var roomId = 0
    private var avatar: String? = null
    private var nickname: String? = null
    /**
     * Mute state of the user when the dialog opened; it is not updated here, so labels, toasts and
     * the posted event all describe the change away from this value.
     */
    private var isShutUp = false

    /**
     * Scoped to this fragment by viewModels(), so its observers end with the dialog.
     */
    private val viewModel: LiveRoomViewModel by viewModels()

    private fun initView() {
        val tools = mutableListOf<HostManageTool>()
        // Type 0 toggles: a muted user gets the unmute label, otherwise the mute label.
        tools.add(HostManageTool(if (isShutUp) mActivity.getString(R.string.live_host_tool_cansay) else mActivity.getString(R.string.live_host_tool_nosay), 0))
        tools.add(HostManageTool(mActivity.getString(R.string.live_host_tool_black), 1))
        tools.add(HostManageTool(mActivity.getString(R.string.live_host_tool_out), 2))
        tools.add(HostManageTool(mActivity.getString(R.string.live_dialog_report), 3))
        mToolsList = tools
        viewBinding.managerToolRecycler.layoutManager = LinearLayoutManager(context)
        mAdapter = HostManageToolAdapter()
        viewBinding.managerToolRecycler.adapter = mAdapter
        mAdapter.setList(mToolsList)
        viewBinding.cancelText.setOnClickListener { onCloseClick(it) }
        // Clicks resolve the action by the item's type, not by its text.
        mAdapter.setOnItemClickListener { adapter, view, pos -> onToolItemClick(adapter, view, pos) }
    }

    private fun observeViewModel() {
        // Each result carries whether the host may do this and the level needed; vipLevel fills
        // the hint text and the VIP page tab.
        viewModel.shutUpLiveData.observe(this) { (allowed, vipLevel) ->
            if (allowed) {
                ContextUtils.showToast(mActivity, if (isShutUp) mActivity.getString(R.string.live_diss_shutup_success) else mActivity.getString(R.string.live_shutup_success))
                // Example: isShutUp false means the request asked for mute with 1, so the toast
                // reports mute success and the event carries isMuzzled true.
                EventBus.getDefault().post(DisableEvent(isMuzzled = !isShutUp))
                dismissAllowingStateLoss()
            } else {
                val hintsDialog = NewDoliDialog().apply {
                    setTitle(ContextUtils.getAppString(R.string.live_insufficient_permiss))
                    setContent(mActivity.getString(R.string.live_insufficient_permiss_info, vipLevel))
                    setFirstButton(ContextUtils.getAppString(R.string.live_cancel)) { dismissAllowingStateLoss() }
                    setSecondButton(ContextUtils.getAppString(R.string.live_open_vip)) {
                        // Open the VIP page on the tab of the required level
                        val info = AppConfigManager.getAppConfig()
                        // Without an app config the page is not opened, but both dialogs below
                        // still close.
                        if (info != null && info.h5Management.vipUrl != "") {
                            GameRouter.openWebView("${info.h5Management.vipUrl}?tab=$vipLevel")
                        }
                        dismissAllowingStateLoss()  // ← 先关小弹窗
                        this@HostManageToolDialogFragment.dismissAllowingStateLoss()  // ← 再关主弹窗
                    }
                }
                hintsDialog.show(childFragmentManager, "close song station")

            }
        }
        // Same flow as the mute result, for the type 1 action, except that no event is posted.
        viewModel.kickOffUserLiveData.observe(this) { (allowed, vipLevel) ->
            if (allowed) {
                ContextUtils.showToast(mActivity, mActivity.getString(R.string.live_black_success))
                dismissAllowingStateLoss()
            } else {
                val hintsDialog = NewDoliDialog().apply {
                    setTitle(ContextUtils.getAppString(R.string.live_insufficient_permiss))
                    setContent(mActivity.getString(R.string.live_insufficient_permiss_kick_info, vipLevel))
                    setFirstButton(ContextUtils.getAppString(R.string.live_cancel)) { dismissAllowingStateLoss() }
                    setSecondButton(ContextUtils.getAppString(R.string.live_open_vip)) {
                        // Open the VIP page on the tab of the required level
                        val info = AppConfigManager.getAppConfig()
                        if (info != null && info.h5Management.vipUrl != "") {
                            GameRouter.openWebView("${info.h5Management.vipUrl}?tab=$vipLevel")
                        }
                        dismissAllowingStateLoss()  // ← 先关小弹窗
                        this@HostManageToolDialogFragment.dismissAllowingStateLoss()  // ← 再关主弹窗

                    }
                }
                hintsDialog.show(childFragmentManager, "close song station")

            }
        }
        // Errors only show a toast and leave the dialog open for another try.
        viewModel.errorLiveData.observe(this) { ContextUtils.showToast(mActivity, it) }
    }

    /**
     * Records the action under Living_User_Manage with the current uid turned into text, which
     * becomes "null" when no user info is present.
     */
    fun trackEvent(type: String){
        TrackEventRecorder.enqueue(UserSession.getUserInfo()?.uid.toString(),"Living_User_Manage",type)
    }

    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onToolItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (mToolsList[position].type) {
            0 -> {
                trackEvent("slience")
                // Sends 1 to mute a user who is not muted and 0 to lift a mute; the dialog stays
                // open until the result arrives.
                viewModel.shutUp(roomId, userId, if (!isShutUp) 1 else 0)

            }
            1 -> {
                trackEvent("block")

                // Also stays open until kickOffUserLiveData reports back.
                viewModel.kickOffUser(roomId, userId, -1)

            }
            2 -> {
                trackEvent("kickout")

                // showNow adds the next dialog to the activity's manager at once, before this one
                // is dismissed, so it outlives this fragment.
                KickOffDialog.newInstance(roomId, userId).showNow(mActivity.supportFragmentManager, "KickOffDialog")
                dismissAllowingStateLoss()
            }
            3 -> {
                trackEvent("report")

                // A missing avatar or nickname is passed as empty text; the final 3 is passed as
                // given.
                ReportUserDialogFragment.newInstance(roomId, userId, avatar.orEmpty(), nickname.orEmpty(), 3)
                    .showNow(mActivity.supportFragmentManager, "ReportUserDialogFragment")
                dismissAllowingStateLoss()
            }
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) = HostManagerToolDialogBinding.inflate(inflater, container, false)

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default, such as ids of 0 and not muted.
        arguments?.let {
            userId = it.getInt("user_id")
            roomId = it.getInt("room_id")
            avatar = it.getString("avatar")
            nickname = it.getString("nickname")
            isShutUp = it.getBoolean("is_shutup")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }
}
