/*
 * Batches locally recorded dynamic-view records into an hourly JSON file on external app storage,
 * uploads that file through ImageUploader and reports the uploaded key to the server. doWork
 * drives the flow on Dispatchers.IO. It collects records from DynamicViewsRepository, appends them
 * to the file with writeDataToFile, clears the repository and then waits on uploadFile, which
 * turns the transfer listener callbacks into a suspend result. A non-empty key deletes the file
 * and starts a separate report, while a null or empty key, or any exception, yields
 * Result.failure.
 */
package com.ixsafen.dynamic.util

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.PathUtils
import com.ixsafen.dynamic.db.DynamicViewsRepository
import com.valsafen.common.utils.DateUtils
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.dynamic.NeedUploadDynamicViewsEntity
import com.valsafen.network.business.service.DynamicService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import app.user.UserSession
import com.valsafen.s3.ImageUploader
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Locale

class DynamicViewsUploadWorkManager(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    private val tag = DynamicViewsUploadWorkManager::class.java.simpleName
    /**
     * Directory for the pending JSON files; doWork creates it when missing.
     */
    private val basePath =
        PathUtils.getExternalAppDataPath() + File.separator + "app/dynamic/browsed/track/android" + File.separator
    /**
     * Fixed when the worker object is built. Runs started within the same clock hour therefore
     * share one file and append to it.
     */
    private val timeSuffix =
        TimeUtils.millis2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd-HH", Locale.ENGLISH))

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                // Returns success at once when UserSession.isLoggedIn() is true, so the remaining
                // steps run only when it is false.
                if (UserSession.isLoggedIn())
                    return@withContext Result.success()
                val dir = File(basePath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = basePath + timeSuffix + ".json"
                val uploadList = DynamicViewsRepository.collectUploadViews()
                // With no new records, work goes on only if this hour's file exists and is
                // non-empty, which happens when an earlier run left it behind.
                if (uploadList.isEmpty()) {
                    File(file).run {
                        if (exists()) {
                            if (this.length() == 0L) {
                                return@withContext Result.success()
                            }
                        } else {
                            return@withContext Result.success()
                        }
                    }
                }
                //保存数据到本地
                if (uploadList.isNotEmpty()) writeDataToFile(uploadList, file)
                // Runs after the records reach the file and before the upload. On a failed upload
                // the records remain only in that file, which is then kept.
                DynamicViewsRepository.clearAll()
                //上传文件
                uploadFile(file)?.takeUnless { it.isEmpty() }?.let {
                    // Reached only for a non-null, non-empty key. The file is removed before the
                    // report is sent, so a failed report never causes the file to be uploaded
                    // again.
                    File(file).apply {
                        if (this.exists()) {
                            this.delete()
                        }
                    }
                    // The report runs in MainScope and is not awaited, so Result.success below is
                    // returned whatever the report's outcome is.
                    MainScope().launch {
                        try {
                            val json = JsonObject()
                            json.addProperty("filePath", it)
                            withContext(Dispatchers.IO) {
                                try {
                                    val result = ApiManager.getInstance().build(DynamicService::class.java)
                                        .dynamicRecordBrowse(toRequestBody(json))
                                    if (result.retCode == 4020) {
                                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                                    }
                                    result
                                } catch (e: Throwable) {
                                    // A thrown error is turned into a response through
                                    // ApiException, and that response, like a normal result, is
                                    // not used further.
                                    ApiException.build(e).toResponse()
                                }
                            }
                        } catch (e: Exception) {
                            // reporting the uploaded file is best effort
                        }
                    }
                    Result.success()
                } ?: Result.failure()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure()
            }
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return super.getForegroundInfo()
    }

    private fun toRequestBody(json: JsonObject) =
        json.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())

    private suspend fun uploadFile(filePath: String): String? =
        suspendCancellableCoroutine<String?> {
            // Resuming a continuation twice is an error, and COMPLETED, CANCELED/FAILED and
            // onError can each arrive for one transfer, so only the first terminal signal resumes.
            var finished = false
            // The key has the form upload/temp/<yyyyMM>/<millis>, and it is the value uploadFile
            // returns when the transfer completes.
            val ossKey = "upload/temp/" + DateUtils.formatDateTimeWithPattern(
                System.currentTimeMillis(), "yyyyMM"
            ) + "/" + System.currentTimeMillis()
            ImageUploader.uploadFile(
                File(filePath),
                ossKey, object : TransferListener {
                    override fun onStateChanged(id: Int, state: TransferState?) {
                        if (state != null) {
                            when (state) {
                                TransferState.COMPLETED -> {
                                    if (!finished) {
                                        finished = true
                                        it.resume(ossKey, null)
                                    }
                                }

                                // Cancellation and failure resume with null, which doWork maps to
                                // Result.failure; other states and a null state are ignored.
                                TransferState.CANCELED, TransferState.FAILED -> {
                                    try {
                                        if (!finished) {
                                            finished = true
                                            it.resume(null, null)
                                        }
                                    } catch (e: Exception) {
                                        // the continuation may already be resumed or cancelled
                                    }
                                }

                                else -> {}
                            }
                        }
                    }

                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}

                    override fun onError(id: Int, ex: Exception?) {
                        if (!finished) {
                            finished = true
                            it.resume(null, null)
                        }
                    }
                }
            )
        }

    private suspend fun writeDataToFile(dataList: List<NeedUploadDynamicViewsEntity>, filePath: String) {
        withContext(Dispatchers.IO) {
            val gsonBuilder = GsonBuilder().setPrettyPrinting().create()
            val currentList = gsonBuilder.toJson(dataList)
            val newFile = File(filePath)
            // Checked before opening, because RandomAccessFile in "rw" mode creates a missing
            // file.
            val exists = newFile.exists()
            val raf = RandomAccessFile(newFile, "rw")
            raf.use {
                if (exists) {
                    // replace the closing bracket and append the new items to the existing array
                    raf.seek(newFile.length() - 1)
                    raf.write(",\n".toByteArray())
                    raf.write(currentList.trim().removePrefix("[").toByteArray())
                } else {
                    raf.write(currentList.toByteArray())
                }
            }
        }
    }
}
