// Stand-in for FFmpegCommand (com.github.AnJoiner:FFmpegCommand, not served by any registry):
// builders of ffmpeg command lines.
package com.coder.ffmpeg.utils;

public final class FFmpegUtils {
    private FFmpegUtils() {
    }

    /** Halves the width and height of a video (kept even, as encoders need). */
    public static String[] videoDoubleDown(String srcFile, String targetFile) {
        return new String[]{"ffmpeg", "-y", "-i", srcFile, "-vf", "scale=trunc(iw/4)*2:trunc(ih/4)*2", targetFile};
    }
}
