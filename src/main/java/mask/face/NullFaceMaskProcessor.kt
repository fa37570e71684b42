/*
 * Used when face-mask features are unsupported: clearing, applying and releasing do nothing, so
 * applyFaceMask never invokes its callbacks.
 */
package mask.face

import app.mask.MaskCallback
import app.sticker.FaceExpressionStatusCallback
import java.io.File

class NullFaceMaskProcessor : FaceMaskProcessorBase(null) {
    override fun clearStickers() {}

    override fun applyFaceMask(faceMaskFilePath: File, callback: MaskCallback, faceExpressionDetectStatusCallBack: FaceExpressionStatusCallback) {}

    override fun releaseDetector() {}
}
