/*
 * Implements Detector by creating one BodyLandHelper on the first setModelPaths call that gets a
 * non-empty array, and passing it only the first path. Later calls reuse the same helper.
 */
package app.landmark

import app.detector.Detector
import app.listener.LandmarkListener
import com.galravan.camera.cv.CMFrameInfo
import com.galravan.camera.util.BodyLandHelper
import com.cosmoscv.bodylandmark.BodyLandmarkPostInfo

class BodyLandmarkDetector : Detector {


    private val threshold = 0.55f
    private var landHelper: BodyLandHelper? = null
    private var postInfoListener: LandmarkListener? = null
    private var frameInfo: CMFrameInfo? = null
    private var landmarkPostInfo: BodyLandmarkPostInfo? = null

    override fun setModelPaths(modelPaths: Array<String>?) {
        // A null or empty array returns early and leaves any existing helper and its model path
        // unchanged.
        if (modelPaths.isNullOrEmpty()) {
            return
        }
        if (landHelper == null) {
            landHelper = BodyLandHelper()
        }
        landHelper!!.setModelPath(modelPaths[0])
    }

}
