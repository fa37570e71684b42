/*
 * Loader variant that reports detection and tracking as on, declares the same six model keys as
 * the full loader, and runs every helper in the same order.
 */
package app.detect

import app.constants.Constants
import app.processor.ModelSetter
import java.util.HashMap

/**
 * loads face, face detect, od, facerig, segmentation and body models.
 * both detection and tracking enabled.
 */
class IcvModelLoader : ModelLoader() {

    override fun isDetectionEnabled(): Boolean = true
    override fun isTrackingEnabled(): Boolean = true

    override fun getModelKeys(): Array<String> = arrayOf(
        Constants.Model.faModelKey(),
        faceDetectKey,
        Constants.Model.objectModelKey(),
        Constants.Model.faceRigModelKey(),
        Constants.Model.segmentModelKey(),
        Constants.Model.bodyModelKey()
    )

    override fun loadModels(
        modelMap: HashMap<String, String>,
        icvModelSetter: ModelSetter,
        bodyDetectProcessor: ModelSetter
    ) {
        // Face paths go to the given setter and body paths to the body setter, while object, face
        // rig and segmentation paths go to their static helpers.
        loadFaceModel(modelMap, icvModelSetter)
        loadObjectDetector(modelMap)
        loadFaceRig(modelMap)
        loadSegmentModel(modelMap)
        loadBodyDetect(modelMap, bodyDetectProcessor)
    }
}
