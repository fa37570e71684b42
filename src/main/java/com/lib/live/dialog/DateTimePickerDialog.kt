/*
 * Bottom-sheet dialog that lets the user pick a date and time and hands the chosen value to a
 * callback on confirm. The picker view reports each selection as a string, which is cached in
 * selectedTime. The confirm button passes that cached string to the listener set through
 * setTimeListener and closes the dialog. Cancel just closes it.
 */
package com.lib.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.binding.LiveDateTimePickerBinding
import com.valsafen.base.view.BaseBottomDialogFragment
import com.valsafen.common.R
import com.valsafen.common.utils.setSafeClickListener

/**
 * ------------------------------------------------------------------
 *  DateTimePickerDialog
 *  日期 + 时间选择器弹窗
 * ------------------------------------------------------------------
 */
class DateTimePickerDialog : BaseBottomDialogFragment<LiveDateTimePickerBinding>() {

    /** 确认回调，返回选中的时间 */
    private var timeListener: ((String) -> Unit)? = null
    /** 当前选择结果缓存 */
    private var selectedTime: String = ""

    companion object {
        fun newInstance(): DateTimePickerDialog = DateTimePickerDialog()
    }

    /**
     * Full width, content height, pinned to the bottom with a slide animation; done in onStart
     * because the dialog window exists by then.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.picker_view_slide_anim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupButtons()
    }

    /* ----------------- Init ----------------- */

    private fun initView() {
        // 时间选择 → 更新缓存
        viewBinding.timePicker.onTimeSelected = { time ->
            selectedTime = time
        }
    }

    private fun setupButtons() {
        // 「取消」
        viewBinding.cancelButton.setSafeClickListener {
            dismiss()
        }

        // 「确认」
        viewBinding.confirmButton.setSafeClickListener {
            // Nothing happens until the picker has reported a time, so pressing confirm with no
            // selection leaves the dialog open and calls no listener.
            if (selectedTime.isNotEmpty()) {
                timeListener?.invoke(selectedTime)
                dismiss()
            }
        }
    }

    /* ----------------- Public API ----------------- */

    /**
     * 设置确认回调
     *
     * @param listener 回调参数：选中的时间
     */
    fun setTimeListener(listener: (String) -> Unit): DateTimePickerDialog = apply {
        // Returns the dialog itself so it can be chained after newInstance.
        timeListener = listener
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): LiveDateTimePickerBinding {
        return LiveDateTimePickerBinding.inflate(layoutInflater, container, false)
    }
}
