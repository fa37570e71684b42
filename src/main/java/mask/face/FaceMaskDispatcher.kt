/*
 * Chooses a face-mask backend once and forwards each call to it. The first time `auth` is used,
 * ProcessorFactory checks support. It returns a FaceMaskProcessor when both the function module
 * and the sticker feature report support, and otherwise a NullFaceMaskProcessor. Each of the four
 * overridden calls then passes straight through to that backend.
 */
package mask.face

import app.beauty.facerig.FeatureSupportChecker
import app.beauty.facerig.FuncVersionRouter
import app.config.MaskConfig
import app.mask.MaskCallback
import app.sticker.FaceExpressionStatusCallback
import app.sticker.StickerModule
import com.galravan.camera.cv.CMCVInfo
import com.galravan.camera.mask.LightningEngineFilter
import java.io.File

class FaceMaskDispatcher(engineFilter: LightningEngineFilter?, gestureDetectedListener: StickerModule.Listener, config: MaskConfig?) : FaceMaskProcessorBase(gestureDetectedListener) {
    /**
     * Created on first access, so the support checks run at the first forwarded call rather than
     * at construction. Every later call reuses the same backend, even if support changes.
     */
    private val auth: FaceMaskProcessorBase by lazy { ProcessorFactory(engineFilter, gestureDetectedListener, config)() }

    private class ProcessorFactory(private val engineFilter: LightningEngineFilter?, private val listener: StickerModule.Listener, private val config: MaskConfig?) : Function0<FaceMaskProcessorBase> {
        override fun invoke() = if (FuncVersionRouter.getFuncModule().isSupported() && FeatureSupportChecker.isStickerFeatureSupported()) {
            FaceMaskProcessor(engineFilter, listener, config)
        } else {
            NullFaceMaskProcessor()
        }
    }

    override fun clearStickers() {
        auth.clearStickers()
    }

    override fun setCvInfo(info: CMCVInfo?) {
        auth.setCvInfo(info)
    }

    override fun applyFaceMask(faceMaskFilePath: File, callback: MaskCallback, faceExpressionDetectStatusCallBack: FaceExpressionStatusCallback) {
        auth.applyFaceMask(faceMaskFilePath, callback, faceExpressionDetectStatusCallBack)
    }

    override fun releaseDetector() {
        auth.releaseDetector()
    }
}
