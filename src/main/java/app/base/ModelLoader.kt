/*
 * Base for loaders that pass model file paths from a key-to-path map to the detectors that use
 * them. Subclasses choose which setup methods loadModels calls. Each setup method casts its map
 * entries to String and checks with isValidPath that every file it needs exists, and only then
 * passes the paths on; otherwise it does nothing. Map values must be String or absent, since any
 * other type makes the cast throw. fdModelKey is chosen from a device check when the loader is
 * built and decides which fd entry face and face-rig setup read.
 */
package app.base

import app.beauty.facerig.FaceRigModelLoader
import com.galravan.camera.cv.ObjectDetector
import com.galravan.camera.util.FacerigHelper
import com.galravan.camera.util.SegmentHelper
import config.Constants
import detect.ModelPathSetter
import device.DeviceUtils
import env.AppContext
import java.io.File

abstract class ModelLoader {

    // 当前使用的fd模型key
    var fdModelKey: String = if (DeviceUtils.useAltFdModel(AppContext.get()))
        Constants.Model.MMCV_FD_ALT_MODEL else Constants.Model.MMCV_FD_MODEL

    abstract fun loadModels(
        modelMap: HashMap<String, Any>,
        faceModelSetter: ModelPathSetter,
        bodyDetectProcessor: ModelPathSetter
    )

    // 返回该加载器期望的模型key集合
    abstract fun getModelKeys(): Array<String>

    // 是否扩展功能模型，例如 segmentation/body/objectdetector/facerig等
    abstract fun isExtended(): Boolean

    abstract fun isEnabled(): Boolean

    // 工具方法：路径非空且文件存在
    fun isValidPath(path: String?): Boolean = path != null && File(path).exists()

    /**
     * Registers a FaceRigModelLoader built from the facerig, fd and fa paths only when all three
     * files exist; if any is missing, no handler is registered and nothing is thrown.
     */
    fun setupFaceRig(modelMap: HashMap<String, Any>) {
        if (isValidPath(modelMap[Constants.Model.MMCV_FACERIG_MODEL] as String?) &&
            isValidPath(modelMap[fdModelKey] as String?) &&
            isValidPath(modelMap[Constants.Model.MMCV_FA_MODEL] as String?)
        ) {
            FacerigHelper.registerFaceRigHandler(
                FaceRigModelLoader(
                    modelMap[Constants.Model.MMCV_FACERIG_MODEL] as String,
                    modelMap[fdModelKey] as String,
                    modelMap[Constants.Model.MMCV_FA_MODEL] as String
                )
            )
        } else {
            "facerig or fa or fd model path is empty;facerig:${modelMap[Constants.Model.MMCV_FACERIG_MODEL] as String?},fa:${modelMap[Constants.Model.MMCV_FA_MODEL] as String?},fd:${modelMap[fdModelKey] as String?}"
        }
    }

    /**
     * Hands the body model to bodyDetectProcessor as a one-element array; without a valid path the
     * processor is left untouched.
     */
    fun setupBodyModel(modelMap: HashMap<String, Any>, bodyDetectProcessor: ModelPathSetter) {
        if (isValidPath(modelMap[Constants.Model.MMCV_BODY_MODEL] as String?)) {
            bodyDetectProcessor.setModelPaths(arrayOf(modelMap[Constants.Model.MMCV_BODY_MODEL] as String))
        } else {
            "boy model path is empty:${modelMap[Constants.Model.MMCV_BODY_MODEL] as String?}"
        }
    }

    /**
     * Loads the od model into the shared ObjectDetector instance only when its file exists.
     */
    fun setupObjectDetector(modelMap: HashMap<String, Any>) {
        if (isValidPath(modelMap[Constants.Model.MMCV_OD_MODEL] as String?)) {
            ObjectDetector.getInstance().loadModel(modelMap[Constants.Model.MMCV_OD_MODEL] as String)
        } else {
            "od model path is empty:${modelMap[Constants.Model.MMCV_OD_MODEL] as String?}"
        }
    }

    /**
     * Passes fa first and fd second to icvModelSetter; both files must exist, or neither is set.
     */
    fun setupFaceModels(modelMap: HashMap<String, Any>, icvModelSetter: ModelPathSetter) {

        // 设置人脸模型
        if (isValidPath(modelMap[Constants.Model.MMCV_FA_MODEL] as String?) && isValidPath(
                modelMap[fdModelKey] as String?
            )
        ) {
            icvModelSetter.setModelPaths(
                arrayOf(
                    modelMap[Constants.Model.MMCV_FA_MODEL] as String,
                    modelMap[fdModelKey] as String
                )
            )
        } else {
            "fa or fd model path is empty.fd:${modelMap[fdModelKey] as String?},fa:${modelMap[Constants.Model.MMCV_FA_MODEL] as String?}"
        }
    }

    /**
     * Gives the segmentation path to SegmentHelper only when that file exists.
     */
    fun setupSegmentation(modelMap: HashMap<String, Any>) {
        if (isValidPath(modelMap[Constants.Model.MMCV_SEG_MODEL] as String?)) {
            SegmentHelper.setModelPath((modelMap[Constants.Model.MMCV_SEG_MODEL]) as String)
        } else {
            "seg model path is empty:${modelMap[Constants.Model.MMCV_SEG_MODEL] as String?}"
        }
    }
}
