// Stand-in for the Cosmos beauty SDK (com.galravan.beauty, not public):
// the render manager that runs the registered beauty modules on each camera texture. The SDK
// hands one out only after a licence check succeeds (see BeautySdk), which never happens here,
// so no implementation is given.
package com.galravan.beauty;

import com.cosmoscv.SingleFaceInfo;
import com.galravan.beauty.module.BeautyModule;
import com.galravan.camera.cv.CMCVBoxes;

public interface BeautyEngine {
    /** Told when detection is ready and of each detector's result. */
    interface ResultListener {
        void onReady();

        void onResult(String type, CMCVBoxes detect);
    }

    /** Told the number of faces and their details on each frame. */
    interface FaceListener {
        void onFaceCount(int count);

        void onFaces(SingleFaceInfo[] faces);
    }

    void start(boolean enableSensor, ResultListener resultListener, FaceListener faceListener);

    void addModule(BeautyModule module);

    void removeModule(BeautyModule module);

    /** Renders the modules onto the texture and returns the output texture id. */
    int renderTexture(int textureId, int width, int height, int rotation, boolean mirror, boolean readback);

    void release();
}
