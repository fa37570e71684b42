/*
 * Supplies model bytes to a FaceRigHandler by reading files whose paths are fixed at construction.
 * Each of the three onLoad callbacks reads one path through readFileBytes.
 * onAssembleFaceRigFeature returns an empty array, and the remaining callbacks do nothing.
 */
package app.beauty.facerig

import app.log.BeautyLog
import com.galravan.camera.util.FaceRigHandler
import java.io.File
import java.io.FileInputStream

class FaceRigModelLoader(val faceRigModelPath: String, val fdModelPath: String, val faModelPath: String) : FaceRigHandler {

    /**
     * 读取模型文件为byte数组
     */
    fun readFileBytes(file: File?): ByteArray? {
        // Stays null when the file is null or missing, or when an exception is thrown before the
        // array is allocated. The buffer is sized by available() and filled by one read call.
        var bytes: ByteArray? = null
        var inputStream: FileInputStream? = null
        try {
            if (file != null && file.exists()) {
                inputStream = FileInputStream(file)
                bytes = ByteArray(inputStream.available())
                inputStream.read(bytes)
            }
        } catch (e: Throwable) {
            // Errors are logged and not rethrown, so callers see null or the buffer as allocated.
            BeautyLog.e("beauty-render", e)
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
            }
        }
        return bytes
    }

    override fun onAssembleFaceRigFeature(): ByteArray {
        return ByteArray(0)
    }

    override fun onFaceDetect(i: Int) {
    }

    override fun onFaceRigStatusChanged(b: Boolean, faceRig: FaceRigHandler.FaceRigAnim) {
    }

    override fun onLoadFaModel(): ByteArray {
        // The !! turns a null result from a missing or unreadable file into a NullPointerException
        // inside the callback.
        return readFileBytes(File(this.faModelPath))!!
    }

    override fun onLoadFaceRigModel(): ByteArray {
        return readFileBytes(File(this.faceRigModelPath))!!
    }

    override fun onLoadFdModel(): ByteArray {
        return readFileBytes(File(this.fdModelPath))!!
    }

    override fun onSaveFadeRigFeature(data: ByteArray) {
    }

    override fun onStartFaceRigModel() {
    }

    override fun onStopFaceRigModel() {
    }
}
