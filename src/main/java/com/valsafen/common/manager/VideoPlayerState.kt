/*
 * Shares one mutable record of video playback state, exposed through a lazily created single
 * instance whose fields callers read and set directly.
 */
package com.valsafen.common.manager

import android.view.TextureView

/**
 * 视频播放器状态类
 */
class VideoPlayerState private constructor() {
    companion object {
        val instance by lazy { VideoPlayerState() }
    }

    //TextureView
    var textureView: TextureView? = null

    //状态
    var state = 0

    //是否准备好
    var prepared = false

    //是否暂停
    var paused = false

    //是否可见
    var visible = false

    //是否全屏
    var fullscreen = false
}
