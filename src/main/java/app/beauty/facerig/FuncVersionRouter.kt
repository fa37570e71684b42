/*
 * Acts as a ModelLoader that forwards every call to one inner loader, chosen once from three
 * version numbers. The model keys are cached after the first fetch.
 */
package app.beauty.facerig

import app.base.EmptyModelLoader
import app.base.FaceModelLoader
import app.base.FullModelLoader
import app.base.IcvModelLoader
import app.base.ModelLoader
import app.cv.RongImManager

// 功能版本相关
object FuncVersionRouter : ModelLoader() {

    /**
     * The first match wins. With the defaults 14, 15 and 16, levelTwoVersion matches, so
     * IcvModelLoader is used. The choice is fixed on first access, so changing the version vars
     * later has no effect.
     */
    val funcModule: ModelLoader by lazy {
        when {
            15 == levelOneVersion -> FaceModelLoader()
            15 == levelTwoVersion -> IcvModelLoader()
            15 == levelThreeVersion -> FullModelLoader()
            else -> EmptyModelLoader()
        }
    }

    var levelOneVersion = 14
    var levelTwoVersion = 15
    var levelThreeVersion = 16

    private var cachedFuncNames: Array<String>? = null

    override fun loadModels(
        fa: HashMap<String, Any>,
        icvModelSetter: RongImManager,
        bodyDetectProcessor: RongImManager
    ) {
        return funcModule.loadModels(fa, icvModelSetter, bodyDetectProcessor)
    }

    /**
     * The first call stores the array. Later calls return that same array without asking
     * funcModule again.
     */
    override fun getModelKeys(): Array<String> {
        return cachedFuncNames
            ?: funcModule.getModelKeys()
                .also { cachedFuncNames = it }
    }

    override val isExtended get() = funcModule.isExtended
    override val isEnabled get() = funcModule.isEnabled
}
