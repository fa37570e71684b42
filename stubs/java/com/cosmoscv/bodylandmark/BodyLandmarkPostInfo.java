// Stand-in for the Cosmos/MMCV computer-vision SDK (com.cosmoscv, not public):
// body landmark results of a frame.
package com.cosmoscv.bodylandmark;

public class BodyLandmarkPostInfo {
}
