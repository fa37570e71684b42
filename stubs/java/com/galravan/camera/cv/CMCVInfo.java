// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// a camera frame with its detection results, passed along the render chain.
package com.galravan.camera.cv;

import com.cosmoscv.facerig.SingleFaceRigInfo;
import com.cosmoscv.videoprocessor.VideoInfo;
import com.galravan.camera.util.BodyLandData;

public class CMCVInfo {
    public int restoreDegree;
    public boolean isFrontCamera;
    public int dataFormatType;
    public boolean detectExpress;
    public float scaleFactor = 1f;
    public boolean transBodyInfo;
    private int width;
    private int height;
    private int cameraDegree;
    private byte[] frameData;
    private final VideoInfo videoInfo = new VideoInfo();
    private SingleFaceRigInfo singleFaceRigInfo;
    private BodyLandData bodyLandData;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setCameraDegree(int degree) {
        cameraDegree = degree;
    }

    public void setFrameData(byte[] data) {
        frameData = data;
    }

    /** Face results; empty (null arrays) while no detector fills them. */
    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    /** Fits face results to a warp type; with no face results there is nothing to fit. */
    public void adjustMMCVInfo(int warpType) {
    }

    public void setSingleFaceRigInfo(SingleFaceRigInfo info) {
        singleFaceRigInfo = info;
    }

    public BodyLandData getBodyLandData() {
        return bodyLandData;
    }

    public void setBodyLandData(BodyLandData data) {
        bodyLandData = data;
    }
}
