/*
 * Long-press menu for one chat message. The inflated binding becomes the window content. The copy
 * button writes the text to the clipboard, and the report button passes the sender uid, room id
 * and text to the view model. Each button then dismisses the popup, and showAbove places it from
 * the anchor's screen position.
 */
package com.valsafen.liveroom.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.util.dpToPx
import com.valsafen.common.utils.ClipboardUtils
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import live.binding.PopupChatMessageBinding

/**
 * 聊天消息长按弹出菜单
 *
 * 显示"复制"和"举报"选项，支持在消息上方显示
 */
class ChatMessagePopup(
    context: Context,
    viewModel: LiveRoomViewModel,
    private var contentHeight: Int,
    uid:Int,
    roomId:Int,
    content:String,
) : PopupWindow() {

    private val binding: PopupChatMessageBinding = PopupChatMessageBinding.inflate(LayoutInflater.from(context))
    private val measuredContentHeight: Int
    private val measuredContentWidth: Int

    init {
        contentView = binding.root

        // 设置弹窗属性
        this.width = dpToPx(94f).toInt()
        this.height = dpToPx(33f).toInt()
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Focusable, outside-touchable and a non-null background together let a tap outside the
        // popup or Back close it.
        this.isFocusable = true
        this.isOutsideTouchable = true

        // 测量内容尺寸
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        measuredContentHeight = contentView.measuredHeight
        measuredContentWidth = contentView.measuredWidth

        // 设置点击事件
        binding.copyButton.setOnClickListener {
            copyContent(context,content,this,it)
        }

        binding.reportButton.setOnClickListener {
            reportContent(viewModel,uid,roomId,content,this,it)
        }
    }

    /**
     * 复制消息内容
     */
    private fun copyContent(context:Context,copyContent:String,popupWindow:ChatMessagePopup,view:View){
        ClipboardUtils.copyToClipboard(context,copyContent)
        popupWindow.dismiss()
    }

    /**
     * 举报消息
     */
    private fun reportContent(viewModel:LiveRoomViewModel,uid:Int,roomId:Int,reportText:String,popupWindow:ChatMessagePopup,view:View){
        viewModel.report(uid,3,2,roomId,reportText)
        popupWindow.dismiss()
    }

    /**
     * 在指定消息上方显示弹窗
     */
    fun showAbove(anchorView: View) {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        // 计算显示位置：锚点水平中间、上方
        val x = location[0] + anchorView.width/2
        // For example, an anchor at (100, 800) with width 200 and contentHeight 120 gives x = 200
        // and y = 680.
        val y = location[1] - contentHeight

        // With NO_GRAVITY, x and y are the popup's top-left corner. Its left edge therefore starts
        // at the anchor's horizontal centre rather than being centred on it.
        this.showAtLocation(anchorView, android.view.Gravity.NO_GRAVITY,x,y)
    }
}
