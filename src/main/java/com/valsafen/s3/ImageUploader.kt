/*
 * Uploads images and files to the "media-bucket" S3 bucket through one shared TransferUtility that
 * is built on first use. Building it reads the auth keys from ConfigManager, a stored time offset,
 * and an optional endpoint override from a system property. Bitmaps are compressed to JPEG in
 * memory and streamed with their length and content type, while files are handed over as they are.
 * The caller's TransferListener is the only way to learn about progress or completion.
 */
package com.valsafen.s3

import android.graphics.Bitmap
import com.amazonaws.Request
import com.amazonaws.Response
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.handlers.RequestHandler2
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.mobileconnectors.s3.transferutility.UploadOptions
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.ObjectMetadata
import com.valsafen.common.manager.ConfigManager
import com.valsafen.common.utils.DeviceInfo
import com.valsafen.common.utils.SpUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.URI

object ImageUploader {

    /**
     * Lazy, so the keys, time offset and endpoint are read once on first access; later changes to
     * them do not reach this client.
     */
    val transferUtility: TransferUtility by lazy {
        val builder = TransferUtility.builder().context(DeviceInfo.application)
        val client = AmazonS3Client(
                BasicAWSCredentials(ConfigManager.getAuthKeys()?.first ?: "", ConfigManager.getAuthKeys()?.second ?: ""),
                Region.getRegion(Regions.EU_CENTRAL_1),
                ClientConfiguration()
        ).apply {
            // The stored "s_diff_time" long is narrowed to Int and becomes the client's time
            // offset.
            setTimeOffset(SpUtils.default.getLongOrDefault("s_diff_time").toInt())
            // The setting "app.s3.endpoint" points uploads at another server (path-style keys).
            System.getProperty("app.s3.endpoint")?.let {
                setEndpoint(it.trimEnd('/'))
                // Path-style access addresses objects as host/media-bucket/key instead of through
                // a bucket subdomain.
                setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
            }
        }
        // Accelerated endpoint is only used outside the "online" environment
        if ("online" != "online") {
            client.setS3ClientOptions(S3ClientOptions.builder().setAccelerateModeEnabled(true).build())
            client.addRequestHandler(AccelerateEndpointHandler())
        }
        builder.s3Client(client).build()
    }


    private class AccelerateEndpointHandler : RequestHandler2() {

        override fun beforeRequest(request: Request<*>?) {
            request?.setEndpoint(URI("https://media-bucket.s3-accelerate.example"))
        }

        override fun afterError(request: Request<*>?, response: Response<*>?, e: Exception?) {}

        override fun afterResponse(request: Request<*>?, response: Response<*>?) {}

    }


    @Throws(IOException::class)
    fun uploadImage(bitmap: Bitmap, objectKey: String, listener: TransferListener) {
        // The whole JPEG is held in memory, so large bitmaps cost a full encoded copy.
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream) // 将位图压缩为JPEG格式并写入流中

        val imageData = outputStream.toByteArray() // 将流转换为二进制数组

        // 创建 UploadOptions
        val uploadOptions = UploadOptions.builder()
                .bucket("media-bucket")
                .objectMetadata(ObjectMetadata().apply {
                    // Declares the exact stream size up front; a 2,000,000-byte JPEG sends a
                    // Content-Length of 2000000.
                    setContentLength(imageData.size.toLong())
                    setContentType("image/jpeg")
                }).build()

        // 上传二进制数据
        transferUtility.upload(objectKey, ByteArrayInputStream(imageData), uploadOptions)
                .setTransferListener(listener)
    }

    fun uploadFile(file: File, objectKey: String, listener: TransferListener) {
        // No metadata is passed here, unlike uploadImage.
        transferUtility.upload("media-bucket", objectKey, file).setTransferListener(listener)
    }
}
