/*
 * Builds a video-cache subfolder under the external cache, or under the internal cache when
 * externalCacheDir is null, and creates it if it is absent.
 */
package com.valsafen.common.utils

import android.content.Context
import java.io.File

/**
 * Folder the video proxy cache (HttpProxyCacheServer) keeps its files in.
 */
object CacheDirectoryUtils {
    @JvmStatic
    fun getVideoCacheDir(context: Context): File {
        val dir = File(context.externalCacheDir ?: context.cacheDir, "video-cache")
        dir.mkdirs()
        return dir
    }
}
