// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// gesture detection helpers.
package com.galravan.camera.cv.gesture;

public final class CVDetector {
    private CVDetector() {
    }

    /** Decides whether a detected gesture class is one to act on. */
    public interface Detecter {
        boolean gestureDetect(String name);
    }
}
