// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// a camera frame described for a detector.
package com.galravan.camera.cv;

import com.cosmoscv.MMFrame;

public class CMFrameInfo {
    private final MMFrame frame = new MMFrame();

    public void setFormat(int format) {
        frame.format_ = format;
    }

    public void setWidth(int width) {
        frame.width_ = width;
    }

    public void setHeight(int height) {
        frame.height_ = height;
    }

    public void setStep_(int step) {
        frame.step_ = step;
    }

    public void setDataPtr(byte[] data) {
        frame.data_ptr_ = data;
    }

    public void setDataLen(int length) {
        frame.data_len_ = length;
    }

    public MMFrame getFrame() {
        return frame;
    }
}
