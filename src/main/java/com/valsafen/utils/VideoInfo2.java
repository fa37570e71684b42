/*
 * Mutable holder for video metadata that VideoUtils.parseVideoInfo fills; width and height are
 * already swapped for rotation.
 */
package com.valsafen.utils;

/**
 * @description video
 */
public class VideoInfo2 {
    public int width;
    public int height;
    /**
     * Raw metadata text such as "90"; it can be null when the retriever finds no rotation key.
     */
    public String rotation; // rotation
    public int bitrate; // bitrate
    /**
     * Milliseconds, as read from METADATA_KEY_DURATION.
     */
    public long duration; // duration

    public int getBitrate() {
        return bitrate;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRotation(String rotation) {
        this.rotation = rotation;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
