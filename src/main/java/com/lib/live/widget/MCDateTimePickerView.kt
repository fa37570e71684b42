/*
 * A three-column day, hour and minute picker covering seven days in 10-minute steps, starting
 * about an hour from now. buildDays fills days once with nested day, hour and minute entries, and
 * populateDays binds the day column. Changes cascade: a day change rebuilds the hour column, which
 * then rebuilds the minute column, which reports the selection through onTimeSelected. A column is
 * reset to its first entry whenever the column to its left changes. Styling is reapplied
 * repeatedly, through delayed posts and through scroll and layout listeners, to keep all text
 * black.
 */
package com.lib.live.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import entity.DayEntry
import entity.HourEntry
import entity.MinuteEntry

class MCDateTimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    //  Callback when selection changes
    var onTimeSelected: ((String) -> Unit)? = null

    private val dayPicker = BlackTextNumberPicker(context, null)
    private val hourPicker = BlackTextNumberPicker(context, null)
    private val minutePicker = BlackTextNumberPicker(context, null)

    /**
     * Built once in init and not modified afterwards. The day picker's value indexes this list,
     * the hour picker's value indexes that day's hours, and the minute picker's value indexes that
     * hour's minutes.
     */
    private val days = mutableListOf<DayEntry>()

    /**
     * Order matters: the pickers are added and configured before data is bound, and buildDays must
     * run before populateDays, which returns early on an empty list.
     */
    init {
        orientation = HORIZONTAL
        setupLayout()

        buildDays()
        populateDays()

        // Set up scroll listeners after a short delay
        postDelayed({
            // Posted with a 100 ms delay. The scroll and layout listeners are attached only here,
            // and disableAllEditing also hides any ImageButton children.
            disableAllEditing()
            setupScrollListeners()
            stylePicker(dayPicker)
            stylePicker(hourPicker)
            stylePicker(minutePicker)
        }, 100)

        // Re-apply styling after a longer delay
        postDelayed({
            stylePicker(dayPicker)
            stylePicker(hourPicker)
            stylePicker(minutePicker)
        }, 300)
    }

    private fun setupLayout() {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Prevent auto-scroll when content is selected
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS

        // Zero widths with weights 2:1:1 give the day column half of the row and the hour and
        // minute columns a quarter each.
        dayPicker.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 2f)
        hourPicker.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
        minutePicker.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)

        addView(dayPicker)
        addView(hourPicker)
        addView(minutePicker)

        // Configure NumberPickers to prevent auto-scroll
        configurePicker(dayPicker)
        configurePicker(hourPicker)
        configurePicker(minutePicker)
    }

    private fun setupScrollListeners() {
        setPickerScrollListener(dayPicker)
        setPickerScrollListener(hourPicker)
        setPickerScrollListener(minutePicker)
    }

    // Keeps the picker styling in place while scrolling and re-laying out
    private fun setPickerScrollListener(picker: NumberPicker) {
        // Layer 1: Listen to scroll events
        picker.setOnScrollListener { _, _ ->
            post {
                // Posted, so the restyle runs after the picker has finished handling the scroll
                // state change that triggered it.
                stylePicker(picker)
            }
        }

        // Layer 2: Listen to layout changes (catches when picker is redrawn)
        picker.viewTreeObserver.addOnGlobalLayoutListener {
            // Fires on every global layout of the whole view tree, not only of this picker.
            // stylePicker ends with invalidate rather than requestLayout, so it does not start
            // another layout pass itself.
            stylePicker(picker)
        }
    }

    /**
     * Builds seven DayEntry items from the current time plus one hour. Only day 0 is trimmed to
     * start at the next 10-minute mark; later days run from 00:00 to 23:50.
     */
    private fun buildDays() {
        val calendar = Calendar.getInstance(Locale.US).apply {
            add(Calendar.HOUR_OF_DAY, 1)
        }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val dayName = SimpleDateFormat("MM-dd EEE", Locale.US)

        // Each day is cloned from the shifted calendar and advanced by i days. Day 0's date
        // therefore rolls over when the added hour crosses midnight: at 23:20 the first day listed
        // is tomorrow.
        for (i in 0..6) {
            val cal = calendar.clone() as Calendar
            cal.add(Calendar.DAY_OF_MONTH, i)

            val date = dateFormat.format(cal.time)
            val day = dayName.format(cal.time)

            // --- time snapping logic ---
            var startHour = if (i == 0) cal.get(Calendar.HOUR_OF_DAY) else 0
            var startMinute = if (i == 0) cal.get(Calendar.MINUTE) else 0
            // Rounds up to a multiple of 10 with integer division. For example, 35 gives 44/10*10
            // = 40, 30 stays 30, 0 stays 0, and 51 gives 60.
            startMinute = (startMinute + 9) / 10 * 10  // round up to next 10-min

            // Minutes past 50 round to 60, which carries into the next hour at minute 0. When the
            // hour was already 23, the hour range below is empty and the fallback entry is used.
            if (startMinute >= 60) {
                startHour += 1
                startMinute = 0
            }

            val hours = mutableListOf<HourEntry>()

            // Build hours from startHour to 23
            for (h in startHour..23) {
                val minutes = mutableListOf<MinuteEntry>()

                // Only the first hour of day 0 starts at the rounded minute. Every other hour gets
                // 00 through 50, six entries.
                val minStart = if (i == 0 && h == startHour) startMinute else 0

                // Minutes list includes every 10 minutes
                for (m in minStart..59 step 10) {
                    minutes.add(MinuteEntry(String.format(Locale.US, "%02d", m)))
                }

                if (minutes.isNotEmpty()) {
                    hours.add(HourEntry(String.format(Locale.US, "%02d", h), minutes))
                }
            }

            // Ensure at least one valid entry per day
            if (hours.isEmpty()) {
                // Guarantees that each day has at least one hour with one minute, so the hour and
                // minute columns always have an entry to index.
                val fallbackHour = if (i == 0) startHour else 0
                val minutesFallback = mutableListOf<MinuteEntry>().apply {
                    add(MinuteEntry("00"))
                }
                hours.add(HourEntry(String.format(Locale.US, "%02d", fallbackHour), minutesFallback))
            }

            // Stores the two formatted strings and the hour list. The day column later displays
            // the entry's day field.
            days.add(DayEntry(date, day, hours))
        }
    }

    /**
     * Binds the day column, fills the hour and minute columns for day 0, and only then attaches
     * the change listeners.
     */
    private fun populateDays() {
        if (days.isEmpty()) return

        dayPicker.minValue = 0
        dayPicker.maxValue = days.size - 1
        dayPicker.displayedValues = days.map { it.day }.toTypedArray()

        dayPicker.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        hourPicker.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        minutePicker.descendantFocusability = FOCUS_BLOCK_DESCENDANTS

        val onDayChanged = NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
            // Safety check
            if (newVal >= 0 && newVal < days.size) {
                updateHours(newVal)
            }
        }

        // Hour changes rebuild the minute column synchronously, unlike day changes, where
        // updateHours posts the rebuild.
        val onHourChanged = NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
            updateMinutePicker()
        }

        val onMinuteChanged = NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
            notifySelection()
        }

        if (days.isNotEmpty()) {
            dayPicker.value = 0.coerceIn(dayPicker.minValue, dayPicker.maxValue)
            // Setting the value in code does not invoke the value-change listener, so the hour
            // column for day 0 is filled explicitly here.
            updateHours(0)
        }

        dayPicker.setOnValueChangedListener(onDayChanged)
        hourPicker.setOnValueChangedListener(onHourChanged)
        minutePicker.setOnValueChangedListener(onMinuteChanged)

        // Force layout refresh
        post {
            dayPicker.requestLayout()
            hourPicker.requestLayout()
            minutePicker.requestLayout()
        }
    }

    /**
     * Replaces the hour column with the chosen day's hours and resets it to the first hour. The
     * minute column is rebuilt in a posted task, so onTimeSelected for a day change arrives on a
     * later message.
     */
    private fun updateHours(dayIndex: Int) {
        // Safety: Ensure dayIndex is valid
        if (dayIndex < 0 || dayIndex >= days.size) return

        val hours = days[dayIndex].hours
        if (hours.isEmpty()) {
            // Clear the picker and show "00"
            hourPicker.displayedValues = null
            hourPicker.minValue = 0
            hourPicker.maxValue = 0
            hourPicker.displayedValues = arrayOf("00")
            hourPicker.value = 0
            post { updateMinutePicker() }
            return
        }

        // displayedValues is cleared before the range changes, so the old label array is never
        // paired with a larger range. The new labels are set only after maxValue.
        hourPicker.displayedValues = null
        hourPicker.minValue = 0
        hourPicker.maxValue = hours.size - 1

        // Set display values
        hourPicker.displayedValues = hours.map { it.label }.toTypedArray()

        // Reset to 0
        hourPicker.value = 0.coerceIn(hourPicker.minValue, hourPicker.maxValue)

        post { updateMinutePicker() }
    }

    /**
     * Reads the current day and hour picker values and clamps them into the list ranges. It then
     * rebuilds the minute column at its first entry and reports the selection. Any exception is
     * caught and logged.
     */
    private fun updateMinutePicker() {
        try {
            if (days.isEmpty()) return

            val dayIndex = dayPicker.value.coerceIn(0, days.size - 1)
            if (dayIndex >= days.size) return

            val currentDay = days[dayIndex]
            if (currentDay.hours.isEmpty()) return

            val hourIndex = hourPicker.value.coerceIn(0, currentDay.hours.size - 1)
            if (hourIndex >= currentDay.hours.size) return

            val currentHour = currentDay.hours[hourIndex]
            val minutes = currentHour.minutes

            if (minutes.isEmpty()) {
                minutePicker.displayedValues = null
                minutePicker.minValue = 0
                minutePicker.maxValue = 0
                minutePicker.displayedValues = arrayOf("00")
                minutePicker.value = 0
                notifySelection()
                return
            }

            minutePicker.displayedValues = null
            minutePicker.minValue = 0
            minutePicker.maxValue = minutes.size - 1
            minutePicker.displayedValues = minutes.map { it.label }.toTypedArray()
            minutePicker.value = 0.coerceIn(minutePicker.minValue, minutePicker.maxValue)
            notifySelection()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the result from the three picker values without bounds checks. It relies on each
     * column's range having been rebuilt from the same entries; hour 09 with minute 30 gives "<day
     * label> 09-30". The first call comes from a posted task, so a callback assigned right after
     * construction still receives the initial selection.
     */
    private fun notifySelection() {
        val day = days[dayPicker.value]
        val hour = day.hours[hourPicker.value]
        val minute = hour.minutes[minutePicker.value]

        onTimeSelected?.invoke("${day.label} ${hour.label}-${minute.label}")
    }

    // STYLING METHODS

    /**
     * Configure NumberPicker behavior to prevent wrapping and auto-scroll and to block text input
     */
    private fun configurePicker(picker: NumberPicker) {
        // Prevent wrapping around
        picker.wrapSelectorWheel = false

        // Prevent the picker from taking focus and auto-scrolling
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        // Use reflection to style the internal input text and wheel paint
        try {
            // Scans all declared fields and acts on matching names. A name absent on the running
            // platform is simply never matched, so no exception is raised for it.
            val pickerFields = NumberPicker::class.java.declaredFields

            for (pf in pickerFields) {
                when (pf.name) {
                    "mSelectionDivider" -> {
                        pf.isAccessible = true
                    }
                    "mInputText" -> {
                        pf.isAccessible = true
                        // The internal input field is made non-focusable, non-clickable and
                        // non-selectable so it cannot be edited, and its text is set to black.
                        val inputText = pf.get(picker) as? EditText
                        inputText?.apply {
                            isFocusable = false
                            isFocusableInTouchMode = false
                            isCursorVisible = false
                            isClickable = false
                            isLongClickable = false
                            setTextIsSelectable(false)
                            setBackgroundColor(Color.TRANSPARENT)
                            setHintTextColor(Color.BLACK)
                            setTextColor(Color.BLACK)
                        }
                    }
                    "mSelectorWheelPaint" -> {
                        // Set the selector wheel paint to black so the numbers appear black while scrolling
                        pf.isAccessible = true
                        (pf.get(picker) as? Paint)?.apply {
                            color = Color.BLACK
                            isAntiAlias = true
                        }
                    }
                }
            }

            // The picker itself stays focusable while FOCUS_BLOCK_DESCENDANTS keeps focus off its
            // children.
            picker.isFocusable = true
            picker.isFocusableInTouchMode = true
            picker.invalidate()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Disable text editing in all pickers
     */
    private fun disableAllEditing() {
        disableEditing(dayPicker)
        disableEditing(hourPicker)
        disableEditing(minutePicker)
    }

    /**
     * Disable editing for a single picker
     */
    private fun disableEditing(picker: NumberPicker) {
        try {
            for (i in 0 until picker.childCount) {
                val child = picker.getChildAt(i)

                when (child) {
                    is EditText -> {
                        child.isFocusable = false
                        child.isFocusableInTouchMode = false
                        child.isCursorVisible = false
                        child.isClickable = false
                        child.isLongClickable = false
                        child.setTextIsSelectable(false)
                        child.setBackgroundColor(Color.TRANSPARENT)
                        // An empty filter array removes any InputFilter previously set on the
                        // picker's text field.
                        child.filters = emptyArray()
                        child.setTextColor(Color.BLACK)
                        child.setHintTextColor(Color.BLACK)
                    }

                    is ImageButton -> {
                        // Hides any ImageButton children, such as increment and decrement arrows
                        // in layouts that use them.
                        child.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Performs the same recoloring as BlackTextNumberPicker.applyBlackText, plus an invalidate. It
     * is called from the delayed init passes and from both the scroll and layout listeners, so it
     * may run many times; each call only sets colors and redraws.
     */
    private fun stylePicker(picker: NumberPicker) {
        try {
            // Style all EditText children (the actual text display)
            for (i in 0 until picker.childCount) {
                val child = picker.getChildAt(i)
                if (child is EditText) {
                    child.setTextColor(Color.BLACK)
                    child.setHintTextColor(Color.BLACK)
                }
            }

            // Style the selector wheel paint (the text shown during scrolling)
            try {
                val field = NumberPicker::class.java.getDeclaredField("mSelectorWheelPaint")
                field.isAccessible = true
                val paint = field.get(picker) as? Paint
                paint?.apply {
                    color = Color.BLACK
                    isAntiAlias = true  // Ensures smooth text rendering
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Force the picker to redraw so the black color is applied immediately
            picker.invalidate()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
