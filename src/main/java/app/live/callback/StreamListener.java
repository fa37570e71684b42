/*
 * Listener told when a LivePlayStream is added or removed under a stream ID.
 */
package app.live.callback;

import com.lib.live.model.LivePlayStream;

public interface StreamListener {
    void onStreamAdd(String mStreamId, LivePlayStream mLivePlayStream);
    void onStreamDelete(String mStreamId, LivePlayStream mLivePlayStream);
}
