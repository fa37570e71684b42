// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.MediaMessageContent;
import io.rong.message.RecallNotificationMessage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The process's one IM client. It is connected as at most one account at a time; the messages and
 * conversations it reads are that account's, kept by LocalImServer. Every callback and listener
 * runs on the main looper.
 */
public final class RongIMClient {

    /**
     * Only these four codes exist in this stub; the SDK's ErrorCode enum defines many more.
     */
    public enum ErrorCode {
        NOT_CONNECTED(33000, "client is not connected"),
        INVALID_PARAMETER(1001, "invalid parameter"),
        MESSAGE_NOT_FOUND(1002, "message not found"),
        NOT_IN_CHATROOM(1003, "not in the chat room");

        public final int code;
        public final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum ConnectionErrorCode {
        /**
         * Only two connection errors exist in this stub, while the SDK's enum has many more.
         */
        RC_CONN_TOKEN_INCORRECT(4), RC_CLIENT_NOT_INIT(33001);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS(0);

        private final int value;

        DatabaseOpenStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            /**
             * Only six states exist in this stub, while the SDK reports others too. This class
             * itself only ever sets CONNECTING, CONNECTED and SIGN_OUT.
             */
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            UNCONNECTED(2, "UNCONNECTED"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            SIGN_OUT(12, "User sign out.");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus code);

        /** userId: the account the token identifies. */
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private static volatile boolean initialized;
    private static volatile String currentUserId;
    private static volatile ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private static volatile ConnectionStatusListener statusListener;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    static void markInitialized() {
        initialized = true;
    }

    static String connectedUserId() {
        return currentUserId;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Hands messages received by the connected account to its listeners. */
    static void deliver(final List<Message> messages) {
        for (final Message message : messages) {
            post(() -> {
                for (OnReceiveMessageWrapperListener listener : receiveListeners) {
                    listener.onReceivedMessage(message, new ReceivedProfile());
                }
            });
        }
    }

    private static void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        final ConnectionStatusListener listener = statusListener;
        if (listener != null) post(() -> listener.onChanged(newStatus));
    }

    /**
     * Connects as the account the token identifies (see LocalImServer.registerToken). The stored
     * messages that reached it while it was offline then go to the listeners, as the SDK delivers
     * offline messages after connecting.
     */
    public static void connect(final String token, final ConnectCallback callback) {
        if (!initialized) {
            post(() -> callback.onError(ConnectionErrorCode.RC_CLIENT_NOT_INIT));
            return;
        }
        if (token == null || token.trim().isEmpty()) {
            post(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        // Any non-empty token connects here. A token never registered becomes the user id itself
        // (see LocalImServer.userIdForToken), whereas the SDK's server answers an unknown token
        // with RC_CONN_TOKEN_INCORRECT.
        final String userId = LocalImServer.userIdForToken(token);
        if (currentUserId != null && !currentUserId.equals(userId)) LocalImServer.quitAll(currentUserId);
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        currentUserId = userId;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        post(() -> {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(userId);
        });
        deliver(LocalImServer.takeOffline(userId));
    }

    public void logout() {
        String userId = currentUserId;
        if (userId == null) return;
        LocalImServer.quitAll(userId);
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    /** Nothing to point at: the service is LocalImServer, in this process. */
    public static void setServerInfo(String navi, String file) {
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) LocalImServer.register(type);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) receiveListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    /**
     * Not kept: recalls come only from the connected account (recallMessage), whose callback gets
     * the result, so no recall ever arrives from another account here.
     */
    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
    }

    /** Not kept: the stand-in's service holds back no message, so there is nothing to report. */
    public void setMessageBlockListener(IRongCoreListener.MessageBlockListener listener) {
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /** Server time minus local time: both are this machine's clock. */
    public long getDeltaTime() {
        return 0;
    }

    // ---- sending ----

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored and no push notification is made, unlike the SDK,
        // which uses them for the offline push of the message.
        send(message, callback, false);
    }

    /** The media is "uploaded" by pointing its media url at the sender's local file. */
    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        send(message, callback, true);
    }

    private void send(final Message message, final IRongCallback.ISendMessageCallback callback, final boolean media) {
        final String me = currentUserId;
        LocalImServer.stamp(message, me, System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENDING);
        ErrorCode error = null;
        if (me == null) {
            error = ErrorCode.NOT_CONNECTED;
        } else if (message.getContent() == null || message.getTargetId() == null) {
            error = ErrorCode.INVALID_PARAMETER;
        } else if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                && !LocalImServer.inRoom(message.getTargetId(), me)) {
            error = ErrorCode.NOT_IN_CHATROOM;
        }
        if (me != null && error != ErrorCode.INVALID_PARAMETER) LocalImServer.attach(me, message);
        if (error != null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            final ErrorCode failure = error;
            post(() -> {
                if (callback != null) callback.onAttached(message);
                if (callback != null) callback.onError(message, failure);
            });
            return;
        }
        post(() -> {
            if (callback != null) callback.onAttached(message);
        });
        post(() -> {
            if (media && message.getContent() instanceof MediaMessageContent) {
                MediaMessageContent content = (MediaMessageContent) message.getContent();
                if (content.getMediaUrl() == null) content.setMediaUrl(content.getLocalUri());
                if (callback != null) ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(message, 100);
            }
            message.setSentStatus(Message.SentStatus.SENT);
            List<Message> live = LocalImServer.dispatch(message, currentUserId);
            if (callback != null) callback.onSuccess(message);
            deliver(live);
        });
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, ResultCallback<Message> callback) {
        insertOutgoingMessage(type, targetId, sentStatus, content, System.currentTimeMillis(), callback);
    }

    /** Stores a message in the connected account's conversation without sending it. */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        String me = currentUserId;
        if (me == null) {
            fail(callback, ErrorCode.NOT_CONNECTED);
            return;
        }
        Message message = Message.obtain(targetId, type, content);
        LocalImServer.stamp(message, me, sentTime);
        message.setSentStatus(sentStatus);
        message.setMessageId(LocalImServer.newId());
        LocalImServer.keep(me, message);
        succeed(callback, message);
    }

    /**
     * pushContent is ignored here, unlike the SDK, which uses it for the push sent with the
     * recall.
     */
    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        final String me = currentUserId;
        if (me == null) {
            fail(callback, ErrorCode.NOT_CONNECTED);
            return;
        }
        RecallNotificationMessage mine = null;
        synchronized (LocalImServer.class) {
            for (Map.Entry<Message, String> copy : LocalImServer.copiesOf(message.getUId()).entrySet()) {
                Message held = copy.getKey();
                RecallNotificationMessage notice = new RecallNotificationMessage(me, held.getContent());
                notice.setUserInfo(message.getContent() == null ? null : message.getContent().getUserInfo());
                held.setContent(notice);
                if (copy.getValue().equals(me)) mine = notice;
            }
        }
        if (mine == null) mine = new RecallNotificationMessage(me, message.getContent());
        message.setContent(mine);
        succeed(callback, mine);
    }

    /** Merges the entries into the expansion of every copy of the message with this uId. */
    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, OperationCallback callback) {
        if (currentUserId == null) {
            fail(callback, ErrorCode.NOT_CONNECTED);
            return;
        }
        synchronized (LocalImServer.class) {
            for (Message held : LocalImServer.copiesOf(messageUId).keySet()) {
                Map<String, String> merged = held.getExpansion() == null
                        ? new HashMap<String, String>() : new HashMap<>(held.getExpansion());
                merged.putAll(expansion);
                held.setExpansion(merged);
            }
        }
        succeed(callback);
    }

    // ---- reading and changing the connected account's store ----

    /** Messages older than oldestMessageId (-1: the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        String me = currentUserId;
        if (me == null) {
            fail(callback, ErrorCode.NOT_CONNECTED);
            return;
        }
        List<Message> page = new ArrayList<>();
        synchronized (LocalImServer.class) {
            LocalImServer.Conv conv = LocalImServer.conv(me, type, targetId, false);
            if (conv != null) {
                for (int i = conv.messages.size() - 1; i >= 0 && page.size() < count; i--) {
                    Message message = conv.messages.get(i);
                    if (oldestMessageId <= 0 || message.getMessageId() < oldestMessageId) page.add(message);
                }
            }
        }
        succeed(callback, page);
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        Message message = LocalImServer.find(currentUserId, messageId);
        if (message == null) fail(callback, ErrorCode.MESSAGE_NOT_FOUND);
        else succeed(callback, message);
    }

    public void setMessageExtra(int messageId, String value, ResultCallback<Boolean> callback) {
        Message message = LocalImServer.find(currentUserId, messageId);
        if (message != null) message.setExtra(value);
        succeed(callback, message != null);
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus, ResultCallback<Boolean> callback) {
        Message message = LocalImServer.find(currentUserId, messageId);
        if (message != null && receivedStatus != null) {
            if (receivedStatus.isRead()) message.getReceivedStatus().setRead();
            if (receivedStatus.isListened()) message.getReceivedStatus().setListened();
        }
        succeed(callback, message != null);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        boolean removed = false;
        synchronized (LocalImServer.class) {
            for (LocalImServer.Conv conv : LocalImServer.convs(currentUserId)) {
                for (Iterator<Message> it = conv.messages.iterator(); it.hasNext(); ) {
                    int id = it.next().getMessageId();
                    for (int wanted : messageIds) {
                        if (id == wanted) {
                            it.remove();
                            removed = true;
                            break;
                        }
                    }
                }
            }
        }
        succeed(callback, removed);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        clean(type, targetId, 0);
        succeed(callback, true);
    }

    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, boolean cleanRemote,
                                     OperationCallback callback) {
        // cleanRemote is ignored: the one store is both local and remote, so this always clears
        // both, unlike the SDK, which leaves the server's history when the flag is false.
        clean(type, targetId, recordTime);
        succeed(callback);
    }

    /** The stand-in's server store is the accounts' store, so this is the same as cleanHistoryMessages. */
    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                           OperationCallback callback) {
        clean(type, targetId, recordTime);
        succeed(callback);
    }

    /** Removes the messages sent at or before time (0: all). */
    private void clean(Conversation.ConversationType type, String targetId, long time) {
        synchronized (LocalImServer.class) {
            LocalImServer.Conv conv = LocalImServer.conv(currentUserId, type, targetId, false);
            if (conv == null) return;
            for (Iterator<Message> it = conv.messages.iterator(); it.hasNext(); ) {
                if (time <= 0 || it.next().getSentTime() <= time) it.remove();
            }
        }
    }

    /** Takes the conversation off the list; a new message puts it back with its history. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        LocalImServer.Conv conv = LocalImServer.conv(currentUserId, type, targetId, false);
        if (conv != null) conv.listed = false;
        succeed(callback, conv != null);
    }

    public void clearConversations(ResultCallback<Boolean> callback, Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        synchronized (LocalImServer.class) {
            for (LocalImServer.Conv conv : LocalImServer.convs(currentUserId)) {
                if (wanted.contains(conv.type)) conv.listed = false;
            }
        }
        succeed(callback, true);
    }

    /** The listed conversations of the given types, latest activity first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        if (currentUserId == null) {
            fail(callback, ErrorCode.NOT_CONNECTED);
            return;
        }
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<Conversation> list = new ArrayList<>();
        synchronized (LocalImServer.class) {
            for (LocalImServer.Conv conv : LocalImServer.convs(currentUserId)) {
                if (conv.listed && (wanted.isEmpty() || wanted.contains(conv.type))) list.add(LocalImServer.snapshot(conv));
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        succeed(callback, list);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        LocalImServer.Conv conv = LocalImServer.conv(currentUserId, type, targetId, false);
        succeed(callback, conv == null ? 0 : LocalImServer.unread(conv));
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int total = 0;
        synchronized (LocalImServer.class) {
            for (LocalImServer.Conv conv : LocalImServer.convs(currentUserId)) {
                if (conv.listed) total += LocalImServer.unread(conv);
            }
        }
        succeed(callback, total);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (LocalImServer.class) {
            LocalImServer.Conv conv = LocalImServer.conv(currentUserId, type, targetId, false);
            if (conv != null) for (Message message : conv.messages) message.getReceivedStatus().setRead();
        }
        succeed(callback, true);
    }

    // ---- chat rooms ----

    /** Joins the room; its messages reach this account's listeners until it quits. No history is fetched. */
    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        String me = currentUserId;
        if (me == null) {
            fail(callback, ErrorCode.NOT_CONNECTED);
            return;
        }
        LocalImServer.join(chatRoomId, me);
        succeed(callback);
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        String me = currentUserId;
        if (me == null) {
            fail(callback, ErrorCode.NOT_CONNECTED);
            return;
        }
        LocalImServer.quit(chatRoomId, me);
        succeed(callback);
    }

    // ---- callback posting ----

    private static <T> void succeed(final ResultCallback<T> callback, final T value) {
        if (callback != null) post(() -> callback.onSuccess(value));
    }

    private static void fail(final ResultCallback<?> callback, final ErrorCode error) {
        if (callback != null) post(() -> callback.onError(error));
    }

    private static void succeed(final OperationCallback callback) {
        if (callback != null) post(callback::onSuccess);
    }

    private static void fail(final OperationCallback callback, final ErrorCode error) {
        if (callback != null) post(() -> callback.onError(error));
    }
}
