// Stand-in for the Cosmos/MMCV computer-vision SDK (com.cosmoscv, not public):
// the hand gesture detector. There is no native detector here, so no
// model loads and frames are left without results.
package com.cosmoscv.handgesture;

import com.cosmoscv.MMFrame;

public class HandGesture {
    /** False: the model cannot be loaded without the native detector. */
    public boolean LoadModel(String modelPath) {
        return false;
    }

    /** False: nothing was detected, and info is left as it was. */
    public boolean ProcessFrame(MMFrame frame, HandGestureParams params, HandGestureInfo info) {
        return false;
    }

    public void Release() {
    }
}
