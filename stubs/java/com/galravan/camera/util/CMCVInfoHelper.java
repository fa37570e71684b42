// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// helpers for detection results.
package com.galravan.camera.util;

import com.cosmoscv.SingleFaceInfo;

public final class CMCVInfoHelper {
    private CMCVInfoHelper() {
    }

    /** A copy of the face result, or null for null. */
    public static SingleFaceInfo copy(SingleFaceInfo info) {
        return info == null ? null : info.clone();
    }
}
