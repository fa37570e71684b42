// Stand-in for the Cosmos/MMCV computer-vision SDK (com.cosmoscv, not public):
// one camera frame handed to a detector.
package com.cosmoscv;

public class MMFrame {
    public int format_;
    public int width_;
    public int height_;
    public int step_;
    public byte[] data_ptr_;
    public int data_len_;
}
