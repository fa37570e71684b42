/*
 * Base holder that pairs a Context with a replaceable Conversation, a cached Spannable summary and
 * an expansion flag.
 */
package app.chat2

import android.content.Context
import android.text.Spannable
import io.rong.imlib.model.Conversation

abstract class ConversationItem(
    val context: Context,
    var conversation: Conversation,
) {

    var summary: Spannable? = null

    /**
     * 标志会话是否带有扩展数据（latestExpansion）
     */
    var expanded: Boolean = false

}
