// Stand-in for the Cosmos/MMCV computer-vision SDK (com.cosmoscv, not public):
// settings of a hand gesture detection.
package com.cosmoscv.handgesture;

public class HandGestureParams {
    public int restore_degree_;
    public int rotate_degree_;
    public boolean fliped_show_;
    public int handgesture_type_;
}
