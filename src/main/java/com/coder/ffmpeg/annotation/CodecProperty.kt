/*
 * Annotation whose companion holds integer codec-type constants: 1 for video, 2 for audio.
 */
package com.coder.ffmpeg.annotation

/**
 * 编码信息属性
 */
annotation class CodecProperty {
    companion object{
        /**
         * 视频编码器
         */
        const val VIDEO = 1

        /**
         * 音频编码器
         */
        const val AUDIO = 2
    }
}
