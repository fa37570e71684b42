// Stand-in for the Cosmos/MMCV computer-vision SDK (com.cosmoscv, not public):
// face results of a frame (empty until a detector fills them).
package com.cosmoscv.videoprocessor;

import com.cosmoscv.SingleFaceInfo;

public class VideoInfo {
    public SingleFaceInfo[] facesinfo_;
    public FaceAttribute[] faces_attributes_;
}
