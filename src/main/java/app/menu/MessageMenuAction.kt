package app.menu

// Menu action definitions
enum class MessageMenuAction {
    /**
     * Ordinals follow declaration order, so reordering changes ordinal() values.
     */
    READ_ALL_MSG,
    DELETE_ALL_MSG,
    CANCEL
}
