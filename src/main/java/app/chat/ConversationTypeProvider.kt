/*
 * Declares the conversation types a provider supports, by default only private conversations.
 */
package app.chat

import io.rong.imlib.model.Conversation

abstract class ConversationTypeProvider<T> {
    open fun getSupportedTypes(): Array<Conversation.ConversationType> {
        return arrayOf(Conversation.ConversationType.PRIVATE)
    }
}
