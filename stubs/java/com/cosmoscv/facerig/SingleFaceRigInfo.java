// Stand-in for the Cosmos/MMCV computer-vision SDK (com.cosmoscv, not public):
// the face-rig (avatar) result of one face.
package com.cosmoscv.facerig;

public class SingleFaceRigInfo {
}
