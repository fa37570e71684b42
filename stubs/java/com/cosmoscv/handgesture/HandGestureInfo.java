// Stand-in for the Cosmos/MMCV computer-vision SDK (com.cosmoscv, not public):
// hand gesture results of a frame.
package com.cosmoscv.handgesture;

public class HandGestureInfo {
}
