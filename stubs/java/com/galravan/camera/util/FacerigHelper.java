// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// the face-rig (avatar) switch. There is no face-rig engine here, so
// processing a frame gives no result.
package com.galravan.camera.util;

import com.cosmoscv.facerig.SingleFaceRigInfo;
import com.galravan.camera.cv.CMFrameInfo;
import com.galravan.camera.cv.CMParamsInfo;

public final class FacerigHelper {
    private static boolean useAnimoji;
    private static FaceRigHandler handler;

    private FacerigHelper() {
    }

    public static synchronized void setUseAnimojiFaceRig(boolean use) {
        useAnimoji = use;
    }

    public static synchronized void registerFaceRigHandler(FaceRigHandler faceRigHandler) {
        handler = faceRigHandler;
    }

    /** True when avatar mode is on and a handler supplies the models. */
    public static synchronized boolean isUseFacerig() {
        return useAnimoji && handler != null;
    }

    /** Null: no face-rig result without the engine. */
    public static SingleFaceRigInfo process(CMFrameInfo frameInfo, CMParamsInfo params) {
        return null;
    }
}
