/*
 * Downloads a remote resource to a local file chosen by resource type, reusing a file that already
 * exists. download maps the type to a target path and its base folder, rejects paths that do not
 * land strictly inside that folder, then queues the request on one shared OkHttp client;
 * FileDownloadCallback streams the body to disk on an OkHttp thread and reports progress, success
 * or failure to the caller's DownloadCallback.
 */
package com.valsafen.common.manager

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.valsafen.common.utils.DeviceInfo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 资源下载类
 */
class ResourceDownloader private constructor() {

    companion object {
        val instance: ResourceDownloader by lazy {
            ResourceDownloader()
        }
    }

    val client: OkHttpClient by lazy { OkHttpClient() }

    /**
     * 下载文件
     * @param type 下载资源类型
     * @param url 网络地址
     * @param callback 下载结果回调
     */
    fun download(type: Int, url: String?, packageName: String? = null, callback: DownloadCallback?) {
        if (url.isNullOrBlank()) return
        val index = url.indexOf("/")
        if (index < 0) return
        val savePath = when (type) {
            1 -> {
                PathUtils.getExternalAppDataPath() + File.separator +
                        "valsafen" + File.separator + "effect" + File.separator +
                        url.substring(index + 1)
            }
            2 -> {
                DeviceInfo.application.filesDir.absolutePath + "/sticker/" + url.substring(index + 1)
            }
            3 -> {
                // The millisecond timestamp prefix gives each call at a different millisecond a
                // new path, so this type does not hit the existing-file shortcut.
                val directoryName = System.currentTimeMillis().toString()
                "${PathUtils.getExternalAppDataPath()}${File.separator}valsafen${File.separator}dynamic${File.separator}${directoryName}${url.substring(index + 1)}"
            }
            // Video gifts: the same path VideoAnimLayout looks its cache up under.
            5 -> PathUtils.getExternalAppCachePath() + File.separator + "doli" + File.separator + "mpgift" + url.substring(index)
            else -> null
        }

        if (savePath.isNullOrBlank()) {
            return
        }
        // These must match the prefixes used above, since the containment check compares against
        // them.
        val baseDir = when (type) {
            1 -> PathUtils.getExternalAppDataPath() + File.separator + "valsafen" + File.separator + "effect"
            2 -> DeviceInfo.application.filesDir.absolutePath + "/sticker"
            3 -> "${PathUtils.getExternalAppDataPath()}${File.separator}valsafen${File.separator}dynamic"
            5 -> PathUtils.getExternalAppCachePath() + File.separator + "doli" + File.separator + "mpgift"
            else -> null
        }
        if (baseDir == null || !isInsideDir(savePath, baseDir)) {
            return
        }
        //直接存在本地资源文件
        if (FileUtils.isFileExists(savePath)) {
            callback?.onSuccess(savePath)
            return
        }
        //如果文件夹不存在,创建文件夹
        val saveFile = File(savePath)
        FileUtils.createOrExistsDir(saveFile.parentFile)
        saveFile.parentFile?.mkdirs()

        val request = Request.Builder()
            .url(url)
            .build()
        client.newCall(request).enqueue(FileDownloadCallback(callback, saveFile, savePath))
    }

    /**
     * Canonicalizes both paths, resolving ".." and links, then walks up the target's parents; true
     * only when the base is a proper ancestor, so "effect/x.png" passes while "effect" itself or
     * "effect/../other" fails. Resolution errors count as outside.
     */
    private fun isInsideDir(path: String, baseDir: String): Boolean {
        return try {
            val base = File(baseDir).canonicalFile
            var current: File? = File(path).canonicalFile
            while (current != null) {
                if (current == base) return current != File(path).canonicalFile
                current = current.parentFile
            }
            false
        } catch (e: IOException) {
            false
        }
    }

    class FileDownloadCallback(
        private val callback: DownloadCallback?,
        private val file: File,
        private val path: String
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            callback?.onFailed(e.message)
        }

        /**
         * Runs on an OkHttp worker thread, so the callback methods are invoked off the main
         * thread.
         */
        override fun onResponse(call: Call, response: Response) {
            val buffer = ByteArray(2048)
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                if (!response.isSuccessful) {
                    response.close()
                    callback?.onFailed("HTTP ${response.code}")
                    return
                }
                var length = 0
                inputStream = response.body?.byteStream() //获取下载输入流
                var total: Long = response.body?.contentLength() ?: 0L //文件总大小
                var sum: Long = 0L //总共下载大小
                outputStream = FileOutputStream(file)
                while (inputStream?.read(buffer).also { if (it != null) length = it } != -1) {
                    outputStream.write(buffer, 0, length)
                    sum += length
                    // Percentage of bytes written so far against the declared length, e.g. 1024 of
                    // 4096 gives 25.
                    callback?.onProgress((sum * 1.0f / total * 100).toInt()) //回调下载进度
                }
                outputStream.flush()
                callback?.onSuccess(path)  //回调成功
            } catch (e: Exception) {
                // Removes the partial file; otherwise the next download() would find it and report
                // it as finished.
                file.delete()
                callback?.onFailed(e.message) //回调失败
            } finally {
                try {
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: Exception) {
                }
            }
        }
    }
}
