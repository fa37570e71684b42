/*
 * Callback that receives the current playback position and the total duration.
 */
package com.ixsafen.dynamic.video;

public interface ProgressListener {

    void onProgressChanged(int currentPosition, int totalDuration);

}
