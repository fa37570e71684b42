/*
 * Holds one play stream's user, stream id and playback status; equality and hashing use streamId
 * alone.
 */
package com.lib.live.model

class LivePlayStream(
    var userId: String?,
    var userName: String?,
    var streamId: String?
) {

    companion object {
        // 初始
        const val STATE_INIT: Int = 0
        // 正在播放
        const val STATE_PLAYING: Int = 1
    }

    var status: Int = STATE_INIT

    override fun equals(other: Any?): Boolean {
        return streamId == (other as LivePlayStream?)?.streamId
    }

    override fun hashCode(): Int {
        // A null streamId hashes to 0, which agrees with equals, where two null ids compare equal.
        return streamId?.hashCode() ?: 0
    }
}
