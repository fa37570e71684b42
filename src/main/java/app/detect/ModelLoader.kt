/*
 * Base for model loaders: subclasses declare which model keys they need and whether detection and
 * tracking are on, then call the protected helpers here to push file paths from a key-to-path map
 * into setters and static helpers. Each helper first checks that its paths name existing files and
 * returns without loading when any is absent. The face detector key is fixed per instance from
 * device tracking support and is shared by the face and face rig helpers.
 */
package app.detect

import app.beauty2.FaceRigModelLoader
import app.constants.Constants
import app.context.AppContext
import app.device.DeviceSupport
import app.processor.ModelSetter
import com.galravan.camera.cv.ObjectDetector
import com.galravan.camera.util.FacerigHelper
import com.galravan.camera.util.SegmentHelper
import java.io.File
import java.util.HashMap

abstract class ModelLoader {


    /**
     * Evaluated once at construction; getModelKeys and the face helpers read this same value, so
     * the map must hold the detector path under the matching key.
     */
    protected var faceDetectKey: String =
        if (DeviceSupport.isTrackingSupported(AppContext.get()))
            Constants.Model.fdTrackingModelKey()
        else
            Constants.Model.fdModelKey()


    abstract fun isDetectionEnabled(): Boolean

    abstract fun isTrackingEnabled(): Boolean

    abstract fun getModelKeys(): Array<String>

    abstract fun loadModels(
        modelMap: HashMap<String, String>,
        faceModelSetter: ModelSetter,
        bodyDetectProcessor: ModelSetter
    )

    /**
     * Needs all three of the face rig, detector and face paths; if any one is missing, nothing is
     * registered.
     */
    protected fun loadFaceRig(modelMap: HashMap<String, String>) {
        if (
            !isPathValid(modelMap[Constants.Model.faceRigModelKey()])
            || !isPathValid(modelMap[faceDetectKey])
            || !isPathValid(modelMap[Constants.Model.faModelKey()])
        ) {
            // the message is built but not reported
            "facerig or fa or fd model path is empty;facerig:${modelMap[Constants.Model.faceRigModelKey()]},fa:${
                modelMap[Constants.Model.faModelKey()]
            },fd:${modelMap[faceDetectKey]}"
            return
        }
        // The !! operators hold because isPathValid has already rejected null for all three
        // entries.
        FacerigHelper.registerFaceRigHandler(
            FaceRigModelLoader(
                modelMap[Constants.Model.faceRigModelKey()]!!,
                modelMap[faceDetectKey]!!,
                modelMap[Constants.Model.faModelKey()]!!
            )
        )
    }


    protected fun loadBodyDetect(
        modelMap: HashMap<String, String>,
        bodyDetectProcessor: ModelSetter
    ) {
        if (!isPathValid(modelMap[Constants.Model.bodyModelKey()])) {
            // the message is built but not reported
            "boy model path is empty:${modelMap[Constants.Model.bodyModelKey()]}"
            return
        }
        bodyDetectProcessor.set(arrayOf(modelMap[Constants.Model.bodyModelKey()]!!))
    }

    protected fun loadObjectDetector(modelMap: HashMap<String, String>) {
        if (!isPathValid(modelMap[Constants.Model.objectModelKey()])) {
            // the message is built but not reported
            "od model path is empty:${modelMap[Constants.Model.objectModelKey()]}"
            return
        }
        ObjectDetector.getInstance().loadModel(modelMap[Constants.Model.objectModelKey()])
    }

    protected fun loadFaceModel(
        modelMap: HashMap<String, String>,
        faceModelSetter: ModelSetter
    ) {
        if (
            !isPathValid(modelMap[Constants.Model.faModelKey()])
            || !isPathValid(modelMap[faceDetectKey])
        ) {
            // the message is built but not reported
            "fa or fd model path is empty.fd:${modelMap[faceDetectKey]},fa:${modelMap[Constants.Model.faModelKey()]}"
            return
        }
        // The array holds the face model path at index 0 and the detector path at index 1.
        faceModelSetter.set(
            arrayOf(
                modelMap[Constants.Model.faModelKey()]!!,
                modelMap[faceDetectKey]!!,
            )
        )
    }

    protected fun loadSegmentModel(modelMap: HashMap<String, String>) {
        if (!isPathValid(modelMap[Constants.Model.segmentModelKey()])) {
            // the message is built but not reported
            "seg model path is empty:${modelMap[Constants.Model.segmentModelKey()]}"
            return
        }
        SegmentHelper.setModelPath(modelMap[Constants.Model.segmentModelKey()])
    }

    /**
     * Returns false for a null path or one with no file or directory on disk, so a missing map
     * entry and a stale path are treated alike.
     */
    protected fun isPathValid(path: String?): Boolean {
        return path != null && File(path).exists()
    }
}
