/*
 * Loads no models: loadModels leaves the map and both setters untouched, it expects no model keys,
 * and it reports itself neither extended nor enabled.
 */
package app.base

import detect.ModelPathSetter

class EmptyModelLoader : ModelLoader() {

    override fun loadModels(
        modelMap: HashMap<String, Any>,
        faceModelSetter: ModelPathSetter,
        bodyDetectProcessor: ModelPathSetter
    ) {
        // 不加载任何模型
    }

    override fun getModelKeys(): Array<String> {
        return arrayOf()
    }

    override fun isExtended(): Boolean {
        return false
    }

    override fun isEnabled(): Boolean {
        return false
    }
}
