/*
 * Shows a confirmation dialog for kicking one user out of a room, with a toggle for a "forever"
 * kick. The newInstance factory stores the room and user ids in the arguments, and onCreate reads
 * them back. The view model reports each kick as a pair. When the first element is true the dialog
 * closes. Otherwise a second dialog uses the second element in its text and, from its second
 * button, can open a web page built from the app config. Errors from the view model are shown as a
 * toast.
 */
package com.valsafen.liveroom.dialog

import com.valsafen.base.view.BaseDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.utils.getAppString
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import app.user.AppConfigManager
import dagger.hilt.android.AndroidEntryPoint
import app.liveroom.binding.KickOffDialogBinding
import app.nav.GameRouter

@AndroidEntryPoint
class KickOffDialog :
    BaseDialogFragment<KickOffDialogBinding>(),
    View.OnClickListener {

    /**
     * roomId and userId stay 0 unless the arguments bundle supplies them.
     */
    private var roomId = 0
    private var userId = 0
    /**
     * Holds 0 while the forever toggle is unchecked and -1 while it is checked, and is sent
     * unchanged to kickOffUser.
     */
    private var checkedState = 0

    private val viewModel: LiveRoomViewModel by viewModels()

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): KickOffDialogBinding {
        return KickOffDialogBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones written in newInstance, because getInt returns 0 for a
        // missing key.
        arguments?.run {
            roomId = getInt("room_id")
            userId = getInt("user_id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        initViewModel()
    }

    private fun initBinding() {
        viewBinding.run {
            liveTvCancelKick.setOnClickListener(this@KickOffDialog)
            liveIvKickUserForever.setOnClickListener(this@KickOffDialog)
            liveTvConfirmKick.setOnClickListener(this@KickOffDialog)
        }
    }

    private fun initViewModel() {
        viewModel.kickOffUserLiveData.observe(this) {
            // When first is false, second is used both in the content string and as the tab query
            // value.
            if (it.first) {
                dismissAllowingStateLoss()
            } else {
                val dialog = NewDoliDialog()
                val vipLevel = it.second
                dialog.apply {
                    setTitle(getAppString(R.string.live_insufficient_permiss))
                    setContent(this@KickOffDialog.mActivity.getString(R.string.live_insufficient_permiss_kick_info, vipLevel))
                    setFirstButton(getAppString(R.string.live_cancel)) {
                        dismissAllowingStateLoss()
                    }
                    setSecondButton(getAppString(R.string.live_open_vip)) {
                        val result = AppConfigManager.getAppConfig()
                        // A page opens only when the config exists and vipUrl is non-empty. For
                        // example, vipUrl "u" with vipLevel 3 gives "u?tab=3".
                        if (!(result == null || result.h5Management.vipUrl == "")) {
                            val url = result.h5Management.vipUrl + "?tab=" + vipLevel
                            GameRouter.openWebView(url)
                        }
                        // Both the nested dialog and this dialog close, whether or not a page was
                        // opened.
                        dismissAllowingStateLoss()
                        this@KickOffDialog.dismissAllowingStateLoss()
                    }
                }
                // It is shown through childFragmentManager, so it belongs to this fragment.
                dialog.show(childFragmentManager, "insufficient_permiss")
            }
        }
        viewModel.errorLiveData.observe(this) {
            // The !! throws if a null error is posted.
            showToast(mActivity, it!!)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.liveTvCancelKick -> dismissAllowingStateLoss()
            viewBinding.liveTvConfirmKick -> viewModel.kickOffUser(roomId, userId, checkedState)
            viewBinding.liveIvKickUserForever -> {
                // Each tap flips the state between 0 and -1 and swaps the icon to match.
                if (checkedState == 0) {
                    checkedState = -1
                    viewBinding.liveIvKickUserForever.setImageResource(R.drawable.live_icon_checked_light)
                } else {
                    checkedState = 0
                    viewBinding.liveIvKickUserForever.setImageResource(R.drawable.live_icon_uncheck_light)
                }

            }
        }
    }

    companion object {
        /**
         * Creating the dialog through this factory lets onCreate find both ids.
         */
        fun newInstance(roomId: Int, userId: Int): KickOffDialog {
            val dialog = KickOffDialog()
            val bundle = Bundle()
            bundle.putInt("room_id", roomId)
            bundle.putInt("user_id", userId)
            dialog.arguments = bundle

            return dialog
        }
    }
}
