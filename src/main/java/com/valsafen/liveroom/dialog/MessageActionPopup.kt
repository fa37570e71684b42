/*
 * Shows a 150dp by 41dp popup with three actions for one chat message: mention its sender, copy
 * its text, or report it. The constructor captures the user id, message id, content and nick name.
 * Each icon's click handler passes them to a companion helper that performs the action and then
 * dismisses the popup. Callers construct the popup and then call showAnchored to place it next to
 * a view.
 */
package com.valsafen.liveroom.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.liveroom.binding.LivePopMessageItemClickBinding
import com.valsafen.common.utils.ClipboardUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.manager.PersonalATEvent
import org.greenrobot.eventbus.EventBus
class MessageActionPopup(context: Context, viewModel: LiveRoomViewModel, private val offsetY: Int, userId: Int, messageId: Int, content: String, nickName: String) : PopupWindow() {

    companion object {
        /**
         * Posts a PersonalATEvent on the default EventBus, so any registered subscriber handles
         * the mention; the popup itself only closes.
         */
        private fun sendPersonalMessage(userId: Int, nickName: String, popClick: MessageActionPopup, view: View) {
            EventBus.getDefault().post(PersonalATEvent(userId, nickName))
            popClick.dismiss()
        }

        private fun copyContent(context: Context, content: String, popClick: MessageActionPopup, view: View) {
            ClipboardUtils.copyToClipboard(context, content)
            popClick.dismiss()
        }

        private fun reportContent(viewModel: LiveRoomViewModel, userId: Int, messageId: Int, content: String, popClick: MessageActionPopup, view: View) {
            viewModel.report(userId, 3, 2, messageId, content, null)
            popClick.dismiss()
        }
    }

    private val binding = LivePopMessageItemClickBinding.inflate(LayoutInflater.from(context))

    private var popupWidth = 0
    private var popupHeight = 0
    init {
        contentView = binding.root
        setWidth(ContextUtils.dpToPxScreen(150f).toInt())
        setHeight(ContextUtils.dpToPxScreen(41f).toInt())
        // Being focusable and outside-touchable with a non-null background lets a tap outside the
        // popup or a back press dismiss it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setFocusable(true)
        setOutsideTouchable(true)
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popupHeight =  contentView.measuredHeight
        popupWidth =  contentView.measuredWidth

        binding.atIcon.setOnClickListener { view ->
            sendPersonalMessage(userId, nickName, this, view)
        }
        binding.copyIcon.setOnClickListener { view ->
            copyContent(context, content, this, view)
        }
        binding.reportIcon.setOnClickListener { view ->
            reportContent(viewModel, userId, messageId, content, this, view)
        }
    }

    fun showAnchored(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location) // Lấy tọa độ tuyệt đối trên màn hình
        // The popup's left edge sits at the anchor's horizontal center and its top sits offsetY
        // pixels above the anchor's top. For example, an anchor at (100, 500) with width 80 and
        // offsetY 60 shows the popup at (140, 440).
        val x = location[0] + anchor.width / 2
        val y = location[1] - offsetY
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }
}
