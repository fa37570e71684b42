// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

/** No push ever arrives in the stand-in, so the setup is not kept and the listener never called. */
public final class RongPushClient {

    private RongPushClient() {
    }

    public static void setPushConfig(PushConfig config) {
    }

    public static void setPushEventListener(PushEventListener listener) {
    }
}
