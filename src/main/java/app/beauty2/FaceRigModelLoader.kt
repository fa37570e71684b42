/*
 * Supplies three model byte arrays by reading the files at the three constructor paths; the other
 * handler callbacks do nothing, and onAssembleFaceRigFeature returns an empty array.
 */
package app.beauty2

import app.log.Logcat
import com.galravan.camera.util.FaceRigHandler
import java.io.File
import java.io.FileInputStream

/**
 * 加载avatar模型类。
 */
class FaceRigModelLoader(
    val faceRigModelPath: String,
    val fdModelPath: String,
    val faModelPath: String,
) : FaceRigHandler {
    /**
     * Sizes the buffer from available() and fills it with one read; returns null for a null or
     * missing file, and on an exception logs it and returns whatever buffer was already allocated,
     * or null if none was.
     */
    fun readFileBytes(file: File?): ByteArray? {
        var inputStream: FileInputStream? = null
        var buff: ByteArray? = null
        return if (file == null || !file.exists()) null else try {
            inputStream = FileInputStream(file)
            buff = ByteArray(inputStream.available())
            inputStream.read(buff)
            buff
        } catch (throwable: Throwable) {
            Logcat.logw("beauty-render", throwable)
            buff
        } finally {
            // Close failures are swallowed so they cannot replace the result being returned.
            try {
                inputStream?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A missing file makes readFileBytes return null, so the !! throws here; the same holds for
     * the other two loaders.
     */
    override fun onLoadFaceRigModel(): ByteArray =
        readFileBytes(File(faceRigModelPath))!!

    override fun onLoadFdModel(): ByteArray =
        readFileBytes(File(fdModelPath))!!

    override fun onLoadFaModel(): ByteArray =
        readFileBytes(File(faModelPath))!!

    override fun onAssembleFaceRigFeature(): ByteArray =
        ByteArray(0)

    override fun onSaveFadeRigFeature(data: ByteArray) {
    }

    override fun onStartFaceRigModel() {
    }

    override fun onStopFaceRigModel() {
    }

    override fun onFaceRigStatusChanged(enabled: Boolean, faceRig: FaceRigHandler.FaceRigAnim) {
    }

    override fun onFaceDetect(faceCount: Int) {
    }
}
