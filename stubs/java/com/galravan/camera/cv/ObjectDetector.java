// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// the object detector. There is no native detector here, so no model
// loads.
package com.galravan.camera.cv;

public final class ObjectDetector {
    private static final ObjectDetector INSTANCE = new ObjectDetector();

    private ObjectDetector() {
    }

    public static ObjectDetector getInstance() {
        return INSTANCE;
    }

    public boolean loadModel(String modelPath) {
        return false;
    }
}
