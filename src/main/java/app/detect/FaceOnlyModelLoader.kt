/*
 * Loader variant that asks only for the face model and the device-dependent face detector path,
 * and hands those two to the face setter while reporting detection and tracking as off.
 */
package app.detect

import app.constants.Constants
import app.processor.ModelSetter
import java.util.HashMap

/**
 * load only face and face detector model.
 * both detection and tracking disabled.
 */
class FaceOnlyModelLoader : ModelLoader() {

    override fun isDetectionEnabled(): Boolean = false
    override fun isTrackingEnabled(): Boolean = false

    override fun getModelKeys(): Array<String> = arrayOf(
        Constants.Model.faModelKey(),
        faceDetectKey
    )

    override fun loadModels(
        fa: HashMap<String, String>,
        faceModelSetter: ModelSetter,
        bodyDetectProcessor: ModelSetter
    ) {
        loadFaceModel(fa, faceModelSetter)
    }
}
