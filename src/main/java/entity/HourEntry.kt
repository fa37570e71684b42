package entity

/** One hour of a picker day ("00".."23") with its selectable minutes. */
data class HourEntry(val label: String, val minutes: List<MinuteEntry>)
