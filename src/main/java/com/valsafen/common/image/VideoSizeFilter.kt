/*
 * Flags selected media whose size reaches a limit chosen by file name. Names ending in mp4 use the
 * video limit, and all others use the image limit.
 */
package com.valsafen.common.image

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryFilterListener
import java.util.Locale

class VideoSizeFilter(dynamicImageSize: Long, dynamicVideoSize: Long) : OnQueryFilterListener {
    //图片大小上限（MB转换为字节）
    private val imageSizeLimit: Long = dynamicImageSize * 1024 * 1024
    //视频大小上限（MB转换为字节）
    private val  videoSizeLimit: Long = dynamicVideoSize * 1024 * 1024

    override fun onFilter(media: LocalMedia): Boolean {
        val isMp4 =
            media.fileName.lowercase(Locale.getDefault()).endsWith("mp4") || media.fileName.lowercase(
                Locale.getDefault()
            ).endsWith("MP4")
        // Uses >=, so a file exactly at its limit is flagged; with a limit of 10 that is
        // 10,485,760 bytes.
        return if (isMp4) {
            //视频大小限制
            media.size >= videoSizeLimit
        } else {
            //图片大小限制
            media.size >= imageSizeLimit
        }
    }
}
