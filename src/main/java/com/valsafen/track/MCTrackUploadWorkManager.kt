/*
 * Uploads the hour folders of track files to S3 as a coroutine WorkManager job, then reports each
 * uploaded path to the repository. doWork walks every folder under the track directory except the
 * one for the current hour. It deletes empty folders and closes any JSON array left open. It then
 * suspends on ImageUploader.uploadFile until a TransferListener callback resumes it with true or
 * false. Only a successful upload leads to trackEvent and deletion of the local file, so failed
 * files stay on disk for the next run.
 */
package com.valsafen.track

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.user.AppConfigManager
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.valsafen.network.business.repository.TrackRepository
import com.valsafen.s3.ImageUploader
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import logging.TagLogger
import okio.buffer
import okio.source
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

@HiltWorker
class MCTrackUploadWorkManager(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    private val tag =MCTrackUploadWorkManager::class.java.simpleName
    /**
     * Same path the event recorder writes to; its children are folders named in the yyyy-MM-dd-HH
     * pattern.
     */
    private val trackDir = PathUtils.getExternalAppDataPath() + "${File.separator}track${File.separator}"
    /**
     * Computed once when the worker is built, so a run that crosses into a new hour still skips
     * only the folder of the hour it started in.
     */
    private val dateHour = TimeUtils.millis2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd-HH", Locale.ENGLISH))

    /**
     * Resolved through the Hilt entry point on first use, which happens only after an upload
     * succeeds.
     */
    private val repository by lazy {
        EntryPointAccessors.fromApplication(applicationContext, TrackRepositoryProvider::class.java).getRepository()
    }

    override suspend fun doWork(): Result {
        // Without app config the run fails at once and is reported to Crashlytics, leaving the
        // disk untouched.
        return if (AppConfigManager.getConfigInfo() == null) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("TrackUploadWorkManager#doWork#app config info is null"))
            Result.failure()
        } else {
            // Any exception thrown inside this block, including one from trackEvent, ends the run
            // with failure; the current file is then not deleted and is uploaded again later.
            withContext(Dispatchers.IO) {

                try {
                    val trackFile = File(trackDir)
                    // A missing directory or one with no children is a success, since there is
                    // nothing to upload.
                    if (!FileUtils.isFileExists(trackFile))
                        return@withContext Result.success()

                    val childList = trackFile.listFiles()
                    if (childList.isNullOrEmpty()) {
                        return@withContext Result.success()
                    }

                    // A copied list, so iterator.remove only trims the copy while the folder
                    // itself is deleted separately.
                    val childIterator = mutableListOf<File>().apply { addAll(childList) }.iterator()
                    while (childIterator.hasNext()) {
                        // Checked before each folder and each file; files already uploaded in this
                        // run stay deleted.
                        if (isStopped) return@withContext Result.failure()

                        val child = childIterator.next()
                        // File.name holds no separator, so this is the folder name, which becomes
                        // the hour segment of the cloud path.
                        val directory = child.name.substringAfterLast("/")
                        // the folder of the current hour may still be written to
                        if (directory == dateHour) continue

                        // listFiles returns null for a plain file too, so a stray file at this
                        // level is deleted like an empty folder.
                        val fileList = child.listFiles()
                        if (fileList.isNullOrEmpty()) {
                            childIterator.remove()
                            FileUtils.delete(child)
                            continue
                        }

                        val fileIterator = mutableListOf<File>().apply { addAll(fileList) }.iterator()
                        while (fileIterator.hasNext()) {
                            if (isStopped) return@withContext Result.failure()

                            val file = fileIterator.next()
                            // close the JSON array if the file doesn't end with it
                            try {
                                // Reads only the last byte: for a 10-byte file it skips 9 and
                                // reads byte 9. Files of 0 or 1 byte are left as they are.
                                file.source().buffer().use { source ->
                                    source.apply {
                                        val length = file.length() - 1
                                        if (length > 0) {
                                            skip(length)
                                            if (readUtf8(1) != "]") {
                                                file.appendText("\n]")
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            val filename = file.name.substringAfterLast("/")
                            // The same path is later passed to trackEvent.
                            val cloudPath = "upload/eventfile/${directory}/$filename"

                            // Whichever callback resumes first decides the result; the isActive
                            // checks make later callbacks do nothing.
                            val success = suspendCancellableCoroutine<Boolean> { continuation ->
                                ImageUploader.uploadFile(file, cloudPath, object : TransferListener {

                                    override fun onStateChanged(id: Int, state: TransferState?) {
                                        // States other than these three leave the coroutine
                                        // suspended.
                                        when (state) {
                                            TransferState.COMPLETED -> {
                                                TagLogger.trace(tag, "S3 upload success -----> ${file.name}")
                                                if (continuation.isActive)
                                                    continuation.resume(true)
                                            }
                                            TransferState.CANCELED,
                                            TransferState.FAILED -> {
                                                TagLogger.trace(tag, "S3 upload fail -----> ${file.name}")
                                                if (continuation.isActive)
                                                    continuation.resume(false)
                                            }
                                            else -> { }
                                        }
                                    }

                                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {

                                    }

                                    override fun onError(id: Int, ex: Exception?) {
                                        TagLogger.trace(tag, "S3 upload fail -----> ${file.name}----->${ex?.message}")
                                        if (continuation.isActive)
                                            continuation.resume(false)
                                    }
                                })
                            }

                            // A failed upload leaves the file in place, so the next run tries it
                            // again.
                            if (success) {
                                repository.trackEvent(cloudPath)
                                fileIterator.remove()
                                FileUtils.delete(file)
                            }
                        }
                    }
                    // Success even when some uploads failed, since those files remain for a later
                    // run.
                    Result.success()

                } catch (e: Exception) {
                    e.printStackTrace()
                    Result.failure()
                }
            }
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return super.getForegroundInfo()
    }

    /**
     * Looked up with EntryPointAccessors.fromApplication by the lazy repository.
     */
    interface TrackRepositoryProvider {

        fun getRepository(): TrackRepository
    }
}
