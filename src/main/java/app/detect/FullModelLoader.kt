/*
 * Loader variant that reports detection and tracking as on, lists all six model keys, and loads
 * every model group from the path map.
 */
package app.detect

import app.constants.Constants
import app.processor.ModelSetter
import java.util.HashMap

class FullModelLoader : ModelLoader() {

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
        faceModelSetter: ModelSetter,
        bodyDetectProcessor: ModelSetter
    ) {
        // Each helper checks its own paths and returns quietly when a file is missing, so one
        // absent model does not stop the later ones from loading.
        loadFaceModel(modelMap, faceModelSetter)
        loadObjectDetector(modelMap)
        loadFaceRig(modelMap)
        loadSegmentModel(modelMap)
        loadBodyDetect(modelMap, bodyDetectProcessor)
    }
}
