// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.imlib;

import io.rong.imlib.model.BlockedMessageInfo;

public interface IRongCoreListener {

    /** Told when the server holds back a message it judged unacceptable. */
    interface MessageBlockListener {
        void onMessageBlock(BlockedMessageInfo info);
    }
}
