// Stand-in for FFmpegCommand (com.github.AnJoiner:FFmpegCommand, not served by any registry): the
// callback of a command run.
package com.coder.ffmpeg.call;

public interface CommonCallBack {
    void onStart();

    void onProgress(int progress, long pts);

    void onComplete();

    void onCancel();

    void onError(int errorCode, String errorMsg);
}
