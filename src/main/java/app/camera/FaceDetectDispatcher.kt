package app.camera

import com.galravan.camera.cv.CMCVInfo
import com.galravan.camera.cv.FaceDetectInterface
import render.TextureFilter

class FaceDetectDispatcher : TextureFilter(), FaceDetectInterface {
    // Passes the input texture on to every target
    override fun drawFrame() {
        // Holding listLock keeps the target list from changing while it is walked.
        synchronized(listLock) {
            targets.forEach { target ->
                if (target != null && texture_in != 0) {
                    target.newTextureReady(texture_in, this, true)
                }
            }
        }
    }

    // Forwards face detection results to the targets that can use them
    override fun setMMCVInfo(MCVInfo: CMCVInfo?) {
        synchronized(listLock) {
            targets.forEach { target ->
                if (target is FaceDetectInterface) {
                    target.setMMCVInfo(MCVInfo)
                }
            }
        }
    }

    override fun destroy() {
        super.destroy()
    }
}
