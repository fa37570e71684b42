/*
 * Callbacks a caller implements to follow a DynamicVideoPlayer through preparation, start, pause,
 * stop, completion and errors, plus buffering percentage and video size changes for a URI.
 */
package com.ixsafen.dynamic.video;

import android.net.Uri;

public interface VideoPlayerListener {

    void onPrepared(DynamicVideoPlayer dynamicVideoPlayer);

    void onError(DynamicVideoPlayer dynamicVideoPlayer, Exception e);

    void onCompleted(DynamicVideoPlayer dynamicVideoPlayer);

    void onPaused(DynamicVideoPlayer dynamicVideoPlayer);

    void onBufferingUpdate(int percent);

    void onStarted(DynamicVideoPlayer dynamicVideoPlayer);

    void onStopped(DynamicVideoPlayer dynamicVideoPlayer);

    void onVideoSizeChanged(Uri uri, int width, int height);

}
