/*
 * Shows a floating menu of copy, delete and recall actions for a message, positioned above a
 * tapped view. The constructor first inflates the layout and shows or hides the optional rows
 * based on the action list. It then sets up the window and measures the content once, caching its
 * size. showAboveView uses that cached size to center the popup over the anchor. Each row's click
 * passes its action to the callback set through setOperateListener and then dismisses the popup.
 */
package com.valsafen.message.dailog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.valsafen.common.utils.ContextUtils
import app.message.binding.MessageOperatePopBinding

class OperatePopupWindow(
    context: Context,
    actionList: List<MessageItemAction>,
) : PopupWindow(context) {

    companion object

    private lateinit var binding: MessageOperatePopBinding
    private var popupWidth = 0
    private var popupHeight = 0
    private var operateListener: ((MessageItemAction) -> Unit)? = null

    /**
     * Order matters here: setupWindow reads the lateinit binding, so calling it before
     * setupActions would throw UninitializedPropertyAccessException.
     */
    init {
        setupActions(context, actionList)
        setupWindow()
    }

    fun setupActions(
        context: Context,
        actionList: List<MessageItemAction>,
    ) {
        binding = MessageOperatePopBinding.inflate(LayoutInflater.from(context))
        // Copy and Recall rows, and the divider lines next to them, are shown only when the list
        // contains that action.
        if (actionList.contains(MessageItemAction.Copy)) {
            binding.copyText.visibility = View.VISIBLE
            binding.line1.visibility = View.VISIBLE
            binding.copyText.setOnClickListener {
                // With no listener set, a tap only dismisses the popup.
                operateListener?.invoke(MessageItemAction.Copy)
                dismiss()

            }
        } else {
            binding.copyText.visibility = View.GONE
            binding.line1.visibility = View.GONE
        }
        // Delete has no visibility check, so it is offered whatever actionList contains.
        binding.deleteText.setOnClickListener {
            operateListener?.invoke(MessageItemAction.Delete)
            dismiss()
        }
        if (actionList.contains(MessageItemAction.Recall)) {
            binding.recallText.visibility = View.VISIBLE
            binding.line2.visibility = View.VISIBLE
            binding.recallText.setOnClickListener {
                operateListener?.invoke(MessageItemAction.Recall)
                dismiss()
            }
        } else {
            binding.recallText.visibility = View.GONE
            binding.line2.visibility = View.GONE
        }
    }

    fun setOperateListener(operateListener: (MessageItemAction) -> Unit) {
        this.operateListener = operateListener
    }

    fun setupWindow() {
        contentView = binding.root
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width and height are WRAP_CONTENT and the view is not laid out until shown, so an
        // UNSPECIFIED measure gives the natural size that showAboveView needs in advance.
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popupHeight = binding.root.measuredHeight
        popupWidth = binding.root.measuredWidth
    }

    fun showAboveView(v: View) {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        val anchorWidth = v.width
        // Centers the popup horizontally on the anchor: with anchor x=100, width 200 and popup
        // width 120, the result is 100+100-60=140.
        val offsetX = location[0] + anchorWidth / 2 - popupWidth / 2
        // Places the popup's bottom 5dp above the anchor's top: with anchor y=500, popup height 80
        // and a 15px gap, the result is 405.
        val offsetY =
            location[1] - popupHeight - ContextUtils.dpToPxScreen(5f).toInt()
        showAtLocation(v, Gravity.NO_GRAVITY, offsetX, offsetY)
    }
}
