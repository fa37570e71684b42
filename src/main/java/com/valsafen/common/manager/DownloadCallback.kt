/*
 * Three callbacks; the message given to onFailed may be null, so implementations must handle that.
 */
package com.valsafen.common.manager

/**
 * Result of a ResourceDownloader download: progress in percent, the local path, or the error.
 */
interface DownloadCallback {
    fun onSuccess(localPath: String)

    fun onFailed(msg: String?)

    fun onProgress(progress: Int)
}
