package entity

/** One selectable minute of a picker hour ("00".."50"). */
data class MinuteEntry(val label: String)
