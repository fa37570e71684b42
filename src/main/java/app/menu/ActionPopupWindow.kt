/*
 * Popup menu of message actions that shows Copy and Recall only when they are listed, always shows
 * Delete, and sits centered just above an anchor view. Construction inflates and wires the
 * buttons, then measures the content once so showAbove can place it; each click forwards its
 * operation to the optional listener and dismisses the popup.
 */
package app.menu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.message.binding.ActionPopupBinding
import app.util.dpToPx

class ActionPopupWindow(context: Context, actionList: List<MessageOperation>) : PopupWindow(context) {
    private lateinit var binding: ActionPopupBinding
    /**
     * Null until setOperateListener is called, so clicks before then only dismiss the popup.
     */
    private var actionListener: ((MessageOperation) -> Unit)? = null
    private var popupWidth = 0
    private var popupHeight = 0

    /**
     * bindActions must run first, since initPopup reads the binding it creates.
     */
    init {
        bindActions(context, actionList)
        initPopup()
    }

    companion object {
    }

    private fun onCopyClick(view: View?) {
        actionListener?.invoke(MessageOperation.Copy)
        dismiss()
    }

    private fun onDeleteClick(view: View?) {
        actionListener?.invoke(MessageOperation.Delete)
        dismiss()
    }

    private fun onRecallClick(view: View?) {
        actionListener?.invoke(MessageOperation.Recall)
        dismiss()
    }

    private fun bindActions(context: Context, actionList: List<MessageOperation>) {
        binding = ActionPopupBinding.inflate(LayoutInflater.from(context))
        val showCopy = actionList.contains(MessageOperation.Copy)
        if (showCopy) {
            binding.copyButton.visibility = View.VISIBLE
            binding.copyDivider.visibility = View.VISIBLE
            binding.copyButton.setOnClickListener { onCopyClick(it) }
        } else {
            binding.copyButton.visibility = View.GONE
            binding.copyDivider.visibility = View.GONE
        }
        // Delete has no visibility check, so it appears whatever actionList holds, even when the
        // list is empty.
        binding.deleteButton.setOnClickListener { onDeleteClick(it) }
        val showRecall = actionList.contains(MessageOperation.Recall)
        if (showRecall) {
            binding.recallButton.visibility = View.VISIBLE
            binding.recallDivider.visibility = View.VISIBLE
            binding.recallButton.setOnClickListener { onRecallClick(it) }
        } else {
            binding.recallButton.visibility = View.GONE
            binding.recallDivider.visibility = View.GONE
        }
    }

    private fun initPopup() {
        // set popup
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // get contentView size
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popupHeight = binding.root.measuredHeight
        popupWidth = binding.root.measuredWidth
    }

    fun showAbove(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        // Centers the popup horizontally on the anchor: an anchor at x 100 with width 200 and a
        // popup width of 120 gives 100 + 100 - 60 = 140; y puts the popup's bottom 5 dp above the
        // anchor's top.
        val x = location[0] + (anchor.width / 2) - (popupWidth / 2)
        val y = location[1] - popupHeight - dpToPx(5f).toInt()

        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }

    fun setOperateListener(operateListener: (MessageOperation) -> Unit) {
        actionListener = operateListener
    }
}
