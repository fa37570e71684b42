// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.imlib.chatroom.base;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;

/** Chat-room join and quit with the core callback types; the rooms are RongIMClient's. */
public final class RongChatRoomClient {
    private static final RongChatRoomClient INSTANCE = new RongChatRoomClient();

    private RongChatRoomClient() {
    }

    public static RongChatRoomClient getInstance() {
        return INSTANCE;
    }

    public void joinChatRoom(String chatRoomId, int defMessageCount, IRongCoreCallback.OperationCallback callback) {
        RongIMClient.getInstance().joinChatRoom(chatRoomId, defMessageCount, adapt(callback));
    }

    public void quitChatRoom(String chatRoomId, IRongCoreCallback.OperationCallback callback) {
        RongIMClient.getInstance().quitChatRoom(chatRoomId, adapt(callback));
    }

    private static RongIMClient.OperationCallback adapt(final IRongCoreCallback.OperationCallback callback) {
        if (callback == null) return null;
        return new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Every failure reaches the caller as NOT_CONNECTED in this stub, whatever error
                // code RongIMClient passed; the SDK reports the actual error code.
                callback.onError(IRongCoreEnum.CoreErrorCode.NOT_CONNECTED);
            }
        };
    }
}
