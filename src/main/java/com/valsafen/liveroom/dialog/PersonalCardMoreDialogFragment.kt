/*
 * Shows a menu of actions on another user in a live room: report, block or cancel. The factory
 * packs the room, user, avatar and nickname into arguments. onCreate copies them into fields, and
 * the click handlers read those fields. Blocking calls the view model's kickOffUser, and the
 * outcome arrives on kickOffUserLiveData: success shows a toast and closes the menu, while failure
 * opens a permission dialog that offers a VIP page. Report and block both record a tracking event
 * before acting.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.track.TrackEventRecorder
import dagger.hilt.android.AndroidEntryPoint
import app.liveroom.binding.PersonalCardMoreBinding
import app.nav.GameRouter
import app.user.AppConfigManager
import app.user.UserSession

@AndroidEntryPoint
class PersonalCardMoreDialogFragment :
    Hilt_PersonalCardMoreDialogFragment<PersonalCardMoreBinding>() {
    companion object {
        /**
         * Values travel in the arguments Bundle so that a fragment recreated by the system gets
         * the same room and user.
         */
        fun newInstance(
            roomId: Int,
            userId: Int,
            avatar: String?,
            nickname: String?,
        ): PersonalCardMoreDialogFragment {
            val args = Bundle().apply {
                putInt("room_id", roomId)
                putInt("user_id", userId)
                putString("avatar", avatar)
                putString("nickname", nickname)
            }
            val fragment = PersonalCardMoreDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // 参数
    private var roomId: Int = 0
    private var userId: Int = 0
    private var avatar: String? = null
    private var nickname: String? = null

    /**
     * viewModels() scopes this view model to this fragment, so its LiveData is not shared with the
     * hosting activity's instance.
     */
    private val viewModel: LiveRoomViewModel by viewModels<LiveRoomViewModel>()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): PersonalCardMoreBinding {
        return PersonalCardMoreBinding.inflate(inflater, container, false)
    }

    private fun bindClickListeners() {
        viewBinding.reportText.setSafeClickListener {
            showReportDialog()
        }
        viewBinding.shieldText.setSafeClickListener {
            //屏蔽
            trackUserAction("block")
            // The menu stays open here; it closes only once kickOffUserLiveData reports the
            // result.
            viewModel.kickOffUser(roomId, userId, -1, 0)
        }
        viewBinding.cancelText.setSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun showReportDialog() {
        trackUserAction("report")
        // showNow adds the report dialog at once under this fragment's child manager, so the
        // dialog belongs to this menu.
        ReportUserDialogFragment.newInstance(
            roomId,
            userId,
            avatar,
            nickname,
            3
        ).showNow(
            childFragmentManager,
            "PersonalInfoDialogFragment"
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps use the fields that onCreate already filled from the arguments.
        observeViewModel()
        bindClickListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there are no arguments, the fields keep their defaults of zero and null.
        arguments?.let {
            roomId = it.getInt("room_id")
            userId = it.getInt("user_id")
            avatar = it.getString("avatar")
            nickname = it.getString("nickname")
        }
    }

    private fun observeViewModel(){
        // pair.first tells whether the block worked, and pair.second carries the VIP grade that is
        // needed.
        viewModel.kickOffUserLiveData.observe(this) { pair ->
            if (pair.first) {
                ContextUtils.showToast(
                    mActivity,
                    mActivity.getString(R.string.live_black_success)
                )
                dismissAllowingStateLoss()
            } else {
                val needVipGrade = pair.second
                val dialog = NewDoliDialog().apply {
                    setTitle(ContextUtils.getAppString(R.string.live_insufficient_permiss))
                    setContent(
                        mActivity.getString(R.string.live_insufficient_permiss_kick_info, needVipGrade)
                    )
                    setFirstButton(ContextUtils.getAppString(R.string.live_cancel)) {
                        dismissAllowingStateLoss()
                    }
                    setSecondButton(ContextUtils.getAppString(R.string.live_open_vip)) {
                        val appConfig = AppConfigManager.getAppConfigInfo()
                        // The grade is added as a tab query, so grade 3 gives the VIP address
                        // followed by ?tab=3. If there is no config, no page opens, but the
                        // dialogs below still close.
                        if (appConfig != null && appConfig.h5Management.vipUrl != "") {
                            val url =
                                "${appConfig.h5Management.vipUrl}?tab=$needVipGrade"
                            GameRouter.openWebView(url)
                        }
                        dismissAllowingStateLoss()
                        // The qualified receiver makes sure the menu itself closes, and not just
                        // the permission dialog.
                        this@PersonalCardMoreDialogFragment.dismissAllowingStateLoss()
                    }
                }
                dialog.show(this@PersonalCardMoreDialogFragment.childFragmentManager, "insufficient_permiss")
            }
        }
        // Error messages only show a toast, and the menu stays open.
        viewModel.errorLiveData.observe(this) { msg ->
            ContextUtils.showToast(mActivity, msg)
        }
    }
    // 数据埋点
    private fun trackUserAction(action: String) {
        // If there is no user info, the safe call gives null, and toString turns it into the text
        // null for the event's user field.
        val userInfo = UserSession.getUserInfo()
        TrackEventRecorder.enqueue(
            userInfo?.uid.toString(),
            "Living_User_Manage",
            action,
        )
    }
}
