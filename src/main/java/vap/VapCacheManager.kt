/*
 * Downloads VAP animation files with one shared OkHttpClient into a cache folder, and answers
 * whether a URL is already cached. download streams into a temporary file and renames it into
 * place. It reports progress, then success or error, and always onFinish, through a listener on
 * OkHttp's callback thread. Running calls are kept so release can cancel them, and getInstance
 * hands out one instance per process.
 */
package vap

import android.content.Context
import com.blankj.utilcode.util.EncryptUtils
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Disk cache of VAP animation files under cacheDir/vap, one file per URL (named by its MD5).
 */
class VapCacheManager private constructor(context: Context) {

    /**
     * onProgress receives a 0 to 100 percentage and is only called when the server gives a length.
     */
    interface DownloadListener {
        fun onProgress(progress: Int)

        fun onSuccess(localFilePath: String)

        fun onFinish()

        fun onError(errorMsg: String)
    }

    private val cacheDir = File(context.applicationContext.cacheDir, "vap")
    /**
     * Calls in flight, guarded by their own lock because callbacks remove entries from other
     * threads.
     */
    private val calls = mutableListOf<Call>()

    /**
     * The same URL always maps to the same file, so getLocalPath finds a finished download later.
     */
    private fun fileOf(url: String) = File(cacheDir, EncryptUtils.encryptMD5ToString(url) + ".mp4")

    /** Path of the cached file for url, or null when it is not downloaded yet. */
    fun getLocalPath(url: String): String? {
        val file = fileOf(url)
        return if (file.isFile && file.length() > 0) file.absolutePath else null
    }

    fun download(url: String, listener: DownloadListener) {
        cacheDir.mkdirs()
        val target = fileOf(url)
        val call = client.newCall(Request.Builder().url(url).build())
        synchronized(calls) { calls.add(call) }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                synchronized(calls) { calls.remove(call) }
                listener.onError(e.message ?: "download failed")
                listener.onFinish()
            }

            override fun onResponse(call: Call, response: Response) {
                synchronized(calls) { calls.remove(call) }
                // Writing to a .tmp sibling means a partial download never sits under the final
                // name that getLocalPath checks.
                val temp = File(cacheDir, target.name + ".tmp")
                try {
                    val body = response.body
                    if (!response.isSuccessful || body == null) throw IOException("HTTP " + response.code)
                    val total = body.contentLength()
                    var sum = 0L
                    body.byteStream().use { input ->
                        temp.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n == -1) break
                                output.write(buffer, 0, n)
                                sum += n
                                // Example: 4096 of 16384 bytes read gives 25. An unknown length of
                                // -1 skips progress entirely.
                                if (total > 0) listener.onProgress((sum * 100 / total).toInt())
                            }
                        }
                    }
                    if (!temp.renameTo(target)) throw IOException("cannot store " + target.name)
                    listener.onSuccess(target.absolutePath)
                } catch (e: IOException) {
                    // The partial file is removed, so a failed or cancelled download leaves
                    // nothing under cacheDir.
                    temp.delete()
                    listener.onError(e.message ?: "download failed")
                } finally {
                    // Runs on every path, so the response is closed and onFinish fires once, even
                    // after an error.
                    response.close()
                    listener.onFinish()
                }
            }
        })
    }

    /** Total size in bytes of the cached files. */
    fun getCacheSize(): Long = cacheDir.listFiles()?.sumOf { it.length() } ?: 0L

    /** Cancels the downloads still running. */
    fun release() {
        synchronized(calls) {
            calls.forEach { it.cancel() }
            calls.clear()
        }
    }

    companion object {
        private val client by lazy { OkHttpClient() }

        @Volatile
        private var instance: VapCacheManager? = null

        @JvmStatic
        fun getInstance(context: Context): VapCacheManager =
            instance ?: synchronized(this) { instance ?: VapCacheManager(context).also { instance = it } }
    }
}
