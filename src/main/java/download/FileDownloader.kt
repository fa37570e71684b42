/*
 * Copies an HTTP response body into a file on OkHttp's callback thread and reposts every listener
 * call to the main thread through one shared Handler. Because one looper runs the posts in order,
 * every onProgress arrives before onDone. Progress is posted only when the whole percent changes,
 * and onDone only after both streams are closed. An invalid URL or any IOException, including a
 * failed status, posts onFailure instead.
 */
package download

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Downloads a URL into a file and reports to a [FileDownloadListener] on the main thread.
 */
object FileDownloader {

    private val client by lazy { OkHttpClient() }
    private val mainHandler = Handler(Looper.getMainLooper())

    fun download(url: String, file: File, listener: FileDownloadListener) {
        // An unparsable URL makes the builder throw IllegalArgumentException. It is reported
        // through onFailure on the main thread, and nothing is enqueued.
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            mainHandler.post { listener.onFailure() }
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { listener.onFailure() }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        val body = it.body
                        // A failed status becomes an IOException so it shares the catch below with
                        // network and file errors.
                        if (!it.isSuccessful || body == null) throw IOException("HTTP " + it.code)
                        val total = body.contentLength()
                        var sum = 0L
                        var last = -1
                        file.parentFile?.mkdirs()
                        body.byteStream().use { input ->
                            FileOutputStream(file).use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val n = input.read(buffer)
                                    if (n == -1) break
                                    output.write(buffer, 0, n)
                                    sum += n
                                    // sum is a Long, so sum * 100 cannot overflow. With total
                                    // 20000 and full 8192-byte reads, progress goes 40, 81, 100.
                                    // With an unknown length of -1, progress stays 0 and is posted
                                    // only once.
                                    val progress = if (total > 0) (sum * 100 / total).toInt() else 0
                                    if (progress != last) {
                                        last = progress
                                        mainHandler.post { listener.onProgress(progress, total) }
                                    }
                                }
                                output.flush()
                            }
                        }
                    }
                    mainHandler.post { listener.onDone() }
                } catch (e: IOException) {
                    mainHandler.post { listener.onFailure() }
                }
            }
        })
    }
}
