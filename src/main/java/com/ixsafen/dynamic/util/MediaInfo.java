/*
 * Plain holder for one media file's path, duration, pixel size and rotation, filled by
 * MediaUtils.extractMediaInfo. All fields are public, path and duration have setters only, and
 * width, height and rotation have both getters and setters.
 */
package com.ixsafen.dynamic.util;

public  class MediaInfo {
    public String path;
    public long duration;
    public int height;
    public int rotation;
    public int width;

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

}
