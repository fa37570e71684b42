/*
 * Performs the same five setup steps as the full loader, in the same order, and lists the same six
 * keys. Any model whose file is absent is skipped while the others still load. It reports itself
 * extended and enabled.
 */
package app.base

import config.Constants
import detect.ModelPathSetter

class IcvModelLoader : ModelLoader() {

    override fun loadModels(
        modelMap: HashMap<String, Any>,
        faceModelSetter: ModelPathSetter,
        bodyDetectProcessor: ModelPathSetter
    ) {
        // 设置基础模型
        setupFaceModels(modelMap, faceModelSetter)
        setupObjectDetector(modelMap)
        setupFaceRig(modelMap)
        setupSegmentation(modelMap)
        setupBodyModel(modelMap, bodyDetectProcessor)
    }

    override fun getModelKeys(): Array<String> {
        return arrayOf(
            Constants.Model.MMCV_FA_MODEL,
            fdModelKey,
            Constants.Model.MMCV_OD_MODEL,
            Constants.Model.MMCV_FACERIG_MODEL,
            Constants.Model.MMCV_SEG_MODEL,
            Constants.Model.MMCV_BODY_MODEL
        )
    }

    override fun isExtended(): Boolean {
        return true
    }

    override fun isEnabled(): Boolean {
        return true
    }
}
