package com.valsafen.common.model

/**
 * 会话跳转到聊天室
 */
data class ConversationToChatRoomEvent(val roomId: Int)
