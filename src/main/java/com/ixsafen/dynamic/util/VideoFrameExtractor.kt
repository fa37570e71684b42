/*
 * Reads one video frame off the main thread and hands it back on the main thread. Each call
 * launches its own coroutine on Dispatchers.IO, reads the frame with MediaMetadataRetriever, and
 * releases the retriever in every case. It then switches to Dispatchers.Main and invokes the
 * callback there.
 */
package com.ixsafen.dynamic.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VideoFrameExtractor {

    fun extractFrame(videoPath: String, timeInMicros: Long, callback: (Bitmap?) -> Unit) {
        // 使用协程处理后台任务
        CoroutineScope(Dispatchers.IO).launch {
            val retriever = MediaMetadataRetriever()
            var frameBitmap: Bitmap? = null

            try {
                retriever.setDataSource(videoPath)  // 设置视频文件路径
                // OPTION_CLOSEST_SYNC returns the sync frame nearest the time, which may not be
                // the exact frame; 2 seconds is 2_000_000 microseconds.
                frameBitmap = retriever.getFrameAtTime(timeInMicros, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) // 获取指定时间的帧
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                retriever.release()  // 释放资源
            }

            // 返回主线程更新 UI
            withContext(Dispatchers.Main) {
                // Any exception leaves frameBitmap null, so the callback receives null instead of
                // an error.
                callback(frameBitmap)  // 将帧图像传递给回调函数
            }
        }
    }
}
