// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer.SVGAVideoEntity): what SVGAParser read from an
// animation file: canvas size, frame rate, frame count and the number of images and sprites it carries.
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.utils.SVGARect;

public class SVGAVideoEntity {

    private final SVGARect videoSize;
    private final int fps;
    private final int frames;
    private int imageCount;
    private int spriteCount;

    SVGAVideoEntity(double width, double height, int fps, int frames, int imageCount, int spriteCount) {
        this.videoSize = new SVGARect(0, 0, width, height);
        this.fps = fps;
        this.frames = frames;
        this.imageCount = imageCount;
        this.spriteCount = spriteCount;
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    public int getImageCount() {
        return imageCount;
    }

    public int getSpriteCount() {
        return spriteCount;
    }

    /** Drops what the entity holds; a cleared entity still reports its size and timing. */
    public void clear() {
        // Only the counts drop here; the real entity also releases its images, sprites and audio.
        imageCount = 0;
        spriteCount = 0;
    }

    /** One pass through all frames, in milliseconds. */
    long loopDurationMillis() {
        int rate = fps > 0 ? fps : 20;
        return Math.max(0, frames) * 1000L / rate;
    }
}
