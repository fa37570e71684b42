// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.imlib;

import android.content.Context;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.InitOption;

/** Start-up and listener entry points; the connection itself is RongIMClient's. */
public final class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();

    private RongCoreClient() {
    }

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    /** Must run before RongIMClient.connect; the app key is not checked. */
    public static void init(Context context, String appKey, InitOption option) {
        // The context, app key and option are ignored here, unlike the SDK, whose init binds the
        // client to that app key.
        RongIMClient.markInitialized();
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RongIMClient.addOnReceiveMessageListener(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RongIMClient.removeOnReceiveMessageListener(listener);
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }
}
