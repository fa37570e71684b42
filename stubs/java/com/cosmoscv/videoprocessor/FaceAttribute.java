// Stand-in for the Cosmos/MMCV computer-vision SDK (com.cosmoscv, not public):
// attributes of one detected face.
package com.cosmoscv.videoprocessor;

public class FaceAttribute {
    public float[] skin_threshold_;
    public float[] warped_landmarks68_;
    public float[] warped_landmarks96_;
    public float[] warped_landmarks104_;
    public float[] warped_landmarks240_;
    public float[] warped_landmarks106_;
    public float left_eye_close_prob_;
    public float right_eye_close_prob_;
    public float[] expression_;
}
