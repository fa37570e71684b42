// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// boxes found by an object or gesture detector.
package com.galravan.camera.cv;

import com.cosmoscv.MMBox;

public class CMCVBoxes {
    public MMBox[] detectResult;
}
