// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// the portrait segmentation settings. There is no segmentation
// engine here; the settings are only kept.
package com.galravan.camera.util;

public final class SegmentHelper {
    private static String modelPath;
    private static boolean frontCamera;
    private static int restoreDegree;
    private static int rotateDegree;

    private SegmentHelper() {
    }

    public static synchronized void setModelPath(String path) {
        modelPath = path;
    }

    public static synchronized void setIsFrontCamera(boolean isFront) {
        frontCamera = isFront;
    }

    public static synchronized void setRestoreDegree(int degree) {
        restoreDegree = degree;
    }

    public static synchronized void setRotateDegree(int degree) {
        rotateDegree = degree;
    }
}
