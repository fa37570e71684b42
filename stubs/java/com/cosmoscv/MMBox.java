// Stand-in for the Cosmos/MMCV computer-vision SDK (com.cosmoscv, not public):
// a detected box.
package com.cosmoscv;

public class MMBox {
    public String class_name_;
    public int class_index_;
    public int x_;
    public int y_;
    public int width_;
    public int height_;
}
