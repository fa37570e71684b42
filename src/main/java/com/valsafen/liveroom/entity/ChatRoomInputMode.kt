package com.valsafen.liveroom.entity

/**
 * 输入模式
 */
enum class ChatRoomInputMode {

    /**
     * 文本模式
     */
    TextInput,

    /**
     * emoji 模式
     */
    EmojiInput,

    /**
     * 默认模式
     */
    DefaultInput
}
