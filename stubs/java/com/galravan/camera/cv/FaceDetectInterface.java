// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// a render chain member that takes the face results of each frame.
package com.galravan.camera.cv;

public interface FaceDetectInterface {
    void setMMCVInfo(CMCVInfo info);
}
