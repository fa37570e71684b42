/*
 * Base class for conversation-list rows, holding the conversation, its preview text and a
 * highlight flag.
 */
package chat

import android.content.Context
import android.text.Spannable

import io.rong.imlib.model.Conversation

/**
 * chat/ConversationItem.kt
 *
 * 会话列表item的基类
 */
abstract class ConversationItem(var context: Context, var conversation: Conversation) {

    var content: Spannable? = null

    //会话带有 latestExpansion 时为 true
    var highlighted = false
}
