// Stand-in for VAP (com.tencent.qgame.animplayer.AnimConfig), not served by any Maven repository here:
// the playback description an AnimView reads from the "vapc" box of a VAP mp4 file.
package com.tencent.qgame.animplayer;

/**
 * Only size, frame count and rate fields of the real config are kept; its alpha and RGB layout
 * areas are absent.
 */
public class AnimConfig {
    private int version;
    private int totalFrames;
    private int width;
    private int height;
    private int videoWidth;
    private int videoHeight;
    private int fps;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getTotalFrames() {
        return totalFrames;
    }

    public void setTotalFrames(int totalFrames) {
        this.totalFrames = totalFrames;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }
}
