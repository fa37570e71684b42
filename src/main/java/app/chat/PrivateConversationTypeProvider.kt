/*
 * Private-conversation provider that inherits the default single PRIVATE supported type.
 */
package app.chat

import io.rong.imlib.model.Conversation

class PrivateConversationTypeProvider : ConversationTypeProvider<Conversation>()
