package chatpage

/**
 * What the chat page's message list should do next.
 */
sealed class ChatPageState

/** Scroll the list to its newest message. */
class RefreshEvent : ChatPageState()
