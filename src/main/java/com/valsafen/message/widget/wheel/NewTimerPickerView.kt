/*
 * Drives two NumberPickers from a DayConfig. setDayConfig keeps only the hours that have minutes
 * and fills the hour wheel. The hour wheel's index picks which minute list fills the other wheel,
 * and notifySelected reads both indexes back from the same hours list. Set the listener before
 * setDayConfig, or the first selection is not reported.
 */
package com.valsafen.message.widget.wheel

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.valsafen.network.business.entity.message.DayConfig
import com.valsafen.network.business.entity.message.HourConfig

/**
 * Two wheels, hour and minute, filled from one day's DayConfig. Every change reports the shown
 * text ("hours:minute") and the server time value of the selected minute.
 */
class NewTimerPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val hourPicker = NumberPicker(context)
    private val minutePicker = NumberPicker(context)
    /**
     * Hour wheel indexes point into this list, which holds only hours with at least one minute.
     */
    private var hours: List<HourConfig> = emptyList()
    private var listener: ((String, String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        // Blocks focus from the pickers' text fields, so the wheels are scrolled and not typed
        // into.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        addView(hourPicker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(minutePicker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        hourPicker.setOnValueChangedListener { _, _, hour ->
            showMinutes(hour)
            notifySelected()
        }
        minutePicker.setOnValueChangedListener { _, _, _ -> notifySelected() }
    }

    fun setOnSelectedTimeChangedListener(listener: (String, String) -> Unit) {
        this.listener = listener
    }

    /**
     * Shows the hours of the given day that have minutes to offer and selects the first one.
     */
    fun setDayConfig(dayConfig: DayConfig) {
        // Example: three hours with an empty middle one leave two entries, and wheel index 1 then
        // means the third hour.
        hours = dayConfig.hourTimeList.filter { it.minuteTimeList.isNotEmpty() }
        fill(hourPicker, hours.map { it.hours })
        showMinutes(0)
        notifySelected()
    }

    private fun showMinutes(hour: Int) {
        fill(minutePicker, hours.getOrNull(hour)?.minuteTimeList?.map { it.minute } ?: emptyList())
    }

    // The displayed values are swapped only while the range is 0, so the picker never holds a
    // range longer than its values array.
    private fun fill(picker: NumberPicker, values: List<String>) {
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = 0
        if (values.isEmpty()) return
        picker.displayedValues = values.toTypedArray()
        picker.maxValue = values.size - 1
        picker.value = 0
        picker.wrapSelectorWheel = false
    }

    private fun notifySelected() {
        val hour = hours.getOrNull(hourPicker.value) ?: return
        val minute = hour.minuteTimeList.getOrNull(minutePicker.value) ?: return
        listener?.invoke("${hour.hours}:${minute.minute}", minute.time)
    }
}
