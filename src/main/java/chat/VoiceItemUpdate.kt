package chat

/**
 * 语音消息状态的更新
 * position item position
 */
data class VoiceItemUpdate(val position: Int, val playStatus: Int) {
    /**
     * Empty companion, so extensions can be declared on VoiceItemUpdate.Companion.
     */
    companion object
}
