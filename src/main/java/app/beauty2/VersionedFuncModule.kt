/*
 * Delegates model loading to a single ModelLoader, chosen by comparing three level fields with 15,
 * and caches that loader's model key list. Every override forwards to the chosen loader.
 */
package app.beauty2

import app.cv.ModelProcessor
import app.detect.EmptyModelLoader
import app.detect.FaceOnlyModelLoader
import app.detect.FullModelLoader
import app.detect.IcvModelLoader
import app.detect.ModelLoader

/**
 * 按功能版本级别选择模型加载实现。
 */
object VersionedFuncModule : ModelLoader() {

    /**
     * Lazy so the choice reads the level fields after they are assigned; with 14, 15 and 16, the
     * first check fails and the second picks IcvModelLoader. A plain initializer here would run
     * before those fields are set and see 0 in each.
     */
    val levelModule: ModelLoader by lazy {
        if (featureLevelA == 15) {
            FaceOnlyModelLoader()
        } else if (featureLevelB == 15) {
            IcvModelLoader()
        } else if (featureLevelC == 15) {
            FullModelLoader()
        } else {
            EmptyModelLoader()
        }
    }

    private var modelNames: Array<String>? = null
    private var featureLevelA = 14 // 1110
    private var featureLevelB = 15 // 1111
    private var featureLevelC = 16 // 10000

    /**
     * Fetches the delegate's keys on the first call, then returns the same cached array
     * afterwards.
     */
    override fun getModelKeys(): Array<String> {
        if (modelNames == null) {
            modelNames = levelModule.getModelKeys()
        }
        return modelNames!!
    }

    override fun loadModels(
        fa: HashMap<String, String>,
        icvModelSetter: ModelProcessor,
        bodyDetectProcessor: ModelProcessor
    ) {
        levelModule.loadModels(fa, icvModelSetter, bodyDetectProcessor)
    }

    override fun isDetectionEnabled(): Boolean {
        return levelModule.isDetectionEnabled()
    }

    override fun isTrackingEnabled(): Boolean {
        return levelModule.isTrackingEnabled()
    }
}
