// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// body landmark results attached to a frame.
package com.galravan.camera.util;

import com.cosmoscv.bodylandmark.BodyLandmarkPostInfo;

public class BodyLandData {
    public BodyLandmarkPostInfo info;
}
