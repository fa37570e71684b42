/*
 * Model loader variant that turns off detection and tracking, names no model keys, and loads
 * nothing, ignoring the path map and both setters.
 */
package app.detect

import app.processor.ModelSetter
import java.util.HashMap

/**
 * load none model, neither detection and tracking enabled.
 */
class EmptyModelLoader : ModelLoader() {

    override fun isDetectionEnabled(): Boolean = false

    override fun isTrackingEnabled(): Boolean = false

    override fun getModelKeys(): Array<String> = arrayOf()

    override fun loadModels(
        fa: HashMap<String, String>,
        icvModelSetter: ModelSetter,
        bodyDetectProcessor: ModelSetter
    ) {
    }
}
