// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// runs gesture or object detection on each frame given to
// setMMCVInfo. There is no native detector, so every frame is reported with nothing found.
package com.galravan.camera.cv.detect;

import com.galravan.camera.cv.CMCVBoxes;
import com.galravan.camera.cv.CMCVInfo;

public class DetectManager implements IDetectManager {
    private boolean gestureDetect;
    private boolean objectDetect;
    private int handGestureType = -1;
    private IGestureDetectListener gestureListener;
    private IObjectDetectListener objectListener;

    public synchronized void setHandGestureType(int type) {
        handGestureType = type;
    }

    public synchronized void startGestureDetect() {
        gestureDetect = true;
    }

    public synchronized void startObjectDetect() {
        objectDetect = true;
    }

    public synchronized void registerGestureDetectListener(IGestureDetectListener listener) {
        gestureListener = listener;
    }

    public synchronized void registerObjectDetectListener(IObjectDetectListener listener) {
        objectListener = listener;
    }

    public void setMMCVInfo(CMCVInfo info) {
        IGestureDetectListener gesture;
        IObjectDetectListener object;
        synchronized (this) {
            gesture = gestureDetect ? gestureListener : null;
            object = objectDetect ? objectListener : null;
        }
        if (gesture != null) {
            gesture.onGestureDetected(new CMCVBoxes());
        }
        if (object != null) {
            object.onObjectDetected(new CMCVBoxes());
        }
    }

    public synchronized void release() {
        gestureDetect = false;
        objectDetect = false;
        gestureListener = null;
        objectListener = null;
    }
}
