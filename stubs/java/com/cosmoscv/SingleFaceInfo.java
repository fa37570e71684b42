// Stand-in for the Cosmos/MMCV computer-vision SDK (com.cosmoscv, not public):
// the detection result of one face.
package com.cosmoscv;

public class SingleFaceInfo implements Cloneable {
    @Override
    public SingleFaceInfo clone() {
        try {
            return (SingleFaceInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
