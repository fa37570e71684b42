package app.message.model

/**
 * One report reason: its text, the report type sent to the server, and whether it is checked.
 */
data class ReasonItem(var isSelected: Boolean, val text: String, val type: Int)
