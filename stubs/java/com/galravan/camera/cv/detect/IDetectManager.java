// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// listeners of the gesture and object detection.
package com.galravan.camera.cv.detect;

import com.galravan.camera.cv.CMCVBoxes;

public interface IDetectManager {
    interface IGestureDetectListener {
        void onGestureDetected(CMCVBoxes boxes);
    }

    interface IObjectDetectListener {
        void onObjectDetected(CMCVBoxes boxes);
    }
}
