/*
 * Asks for a four-character room password and reports the result through one ConfirmListener.
 * Confirm hides the keyboard and passes the entry to onConfirm without dismissing, so the caller
 * decides whether to dismiss or call clearPassword. Close calls onCancel and then dismisses. When
 * extraCancelTime is non-zero, a main-thread task calls onCancel after that many seconds, and
 * onDismiss removes the task.
 */
package com.valsafen.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.binding.RoomPwdDialogBinding
import com.valsafen.base.R
import com.valsafen.base.view.BaseDialogFragment
import com.valsafen.common.utils.KeyboardUtils
import com.valsafen.common.utils.ContextUtils

class ChatRoomPwdDialog : BaseDialogFragment<RoomPwdDialogBinding>() {
    /**
     * Read only in onViewCreated, so set it before the view is created. A value of 5 posts the
     * auto-cancel 5000 ms later.
     */
    var extraCancelTime: Int = 0
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Only notifies the listener; the dialog does not dismiss itself here.
     */
    private val autoDismissTask = Runnable {
        onClickListener?.onCancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        handler.removeCallbacks(autoDismissTask)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            imgClose.setOnClickListener {
                onClickListener?.onCancel()
                dismissAllowingStateLoss()
            }
            tvConfirm.setOnClickListener {
                val content = this.editSecurityCode.getContent()
                // Any length other than 4 shows a toast and reports nothing to the listener.
                if (content.length != 4) {
                    ContextUtils.showToast(mActivity, getString(R.string.live_room_please_input_pwd))
                    return@setOnClickListener
                }
                KeyboardUtils.hideKeyboard(editSecurityCode)
                onClickListener?.onConfirm(content)
            }
        }
        if (extraCancelTime != 0) {
            handler.postDelayed(autoDismissTask, (extraCancelTime * 1000).toLong())
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): RoomPwdDialogBinding {
        return RoomPwdDialogBinding.inflate(inflater, container, false)
    }

    interface ConfirmListener {
        fun onConfirm(password: String)
        fun onCancel()
    }

    private var onClickListener: ConfirmListener? = null

    fun clearPassword() {
        viewBinding.editSecurityCode.clearContent()
    }

    fun setOnClickListener(onClick: ConfirmListener) {
        // Only the first listener is kept; later calls are ignored.
        if (this.onClickListener == null) {
            this.onClickListener = onClick
        }
    }

}
