// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// the body landmark detector. There is no native detector here, so
// frames are left without results.
package com.galravan.camera.util;

import com.cosmoscv.bodylandmark.BodyLandmarkPostInfo;
import com.galravan.camera.cv.CMFrameInfo;
import com.galravan.camera.cv.CMParamsInfo;

public class BodyLandHelper {
    private String modelPath;

    public synchronized void setModelPath(String modelPath) {
        this.modelPath = modelPath;
    }

    /** False: nothing was detected, and info is left as it was. */
    public boolean process(CMFrameInfo frameInfo, CMParamsInfo params, BodyLandmarkPostInfo info) {
        return false;
    }
}
