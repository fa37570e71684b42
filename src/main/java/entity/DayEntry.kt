package entity

/** One day of MCDateTimePickerView: its label (yyyy-MM-dd), the shown name and its hours. */
data class DayEntry(val label: String, val day: String, val hours: List<HourEntry>)
