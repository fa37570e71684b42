// Stand-in for FFmpegCommand (com.github.AnJoiner:FFmpegCommand, not served by any registry): runs
// an ffmpeg command line. The native ffmpeg library is not available here, so every run starts
// and then fails through onError, on the calling thread.
package com.coder.ffmpeg.jni;

import com.coder.ffmpeg.call.CommonCallBack;

public final class FFmpegCommand {
    /** This stand-in's own code: ffmpeg is not available. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private FFmpegCommand() {
    }

    public static void runCmd(String[] cmd, CommonCallBack callBack) {
        if (callBack == null) {
            return;
        }
        callBack.onStart();
        callBack.onError(ERROR_NOT_AVAILABLE, "ffmpeg is not available on this device");
    }
}
