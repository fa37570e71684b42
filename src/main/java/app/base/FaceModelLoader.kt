/*
 * Sets up only the face models: loadModels sends the fa path and the path under the current
 * fdModelKey to faceModelSetter, ignores bodyDetectProcessor, and the loader reports itself
 * neither extended nor enabled.
 */
package app.base

import config.Constants
import detect.ModelPathSetter

class FaceModelLoader : ModelLoader() {

    override fun loadModels(
        modelMap: HashMap<String, Any>,
        faceModelSetter: ModelPathSetter,
        bodyDetectProcessor: ModelPathSetter
    ) {
        setupFaceModels(modelMap, faceModelSetter)
    }

    override fun getModelKeys(): Array<String> {
        return arrayOf(Constants.Model.MMCV_FA_MODEL, fdModelKey)
    }

    override fun isExtended(): Boolean {
        return false
    }

    override fun isEnabled(): Boolean {
        return false
    }
}
