package app.chat2

/**
 * Redraw of one chat row: its position and the voice play state shown there (1 playing, 2 paused,
 * 3 stopped, 4 failed).
 */
data class ItemRefreshEvent(val position: Int, val index: Int)
