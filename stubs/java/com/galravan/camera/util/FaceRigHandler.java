// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// supplies the face-rig (avatar) models and hears its events.
package com.galravan.camera.util;

public interface FaceRigHandler {
    byte[] onLoadFaceRigModel();

    byte[] onLoadFdModel();

    byte[] onLoadFaModel();

    default byte[] onAssembleFaceRigFeature() {
        return new byte[0];
    }

    void onSaveFadeRigFeature(byte[] data);

    void onStartFaceRigModel();

    void onStopFaceRigModel();

    void onFaceDetect(int faceCount);

    void onFaceRigStatusChanged(boolean enabled, FaceRigAnim faceRig);

    /** The avatar animation a status change is about. */
    class FaceRigAnim {
    }
}
