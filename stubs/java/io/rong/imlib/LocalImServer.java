// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The IM service and every account's message store, kept in this process (not part of the SDK).
 * RongIMClient is the one connected client; messages for other accounts wait in their stores until
 * that account connects. The app's API-server stand-in uses the two public methods: registerToken
 * when it hands out an IM token, send for messages the server itself sends (system notices, room
 * notices, call signals).
 */
public final class LocalImServer {

    /** One conversation of one account. */
    static final class Conv {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        boolean listed = true;

        Conv(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    /** One account's copy of a message, found again by the message's uId. */
    private static final class Held {
        final String owner;
        final Message message;

        Held(String owner, Message message) {
            this.owner = owner;
            this.message = message;
        }
    }

    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, Map<String, Conv>> accounts = new HashMap<>();
    private static final Map<String, Set<String>> rooms = new HashMap<>();
    private static final Map<String, List<Held>> byUid = new HashMap<>();
    private static final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private static final Map<String, List<Message>> offline = new HashMap<>();
    private static final AtomicInteger nextId = new AtomicInteger(1);

    static {
        // The SDK's own content types; an app registers its custom ones at init.
        for (Class<? extends MessageContent> type : java.util.Arrays.asList(io.rong.message.TextMessage.class,
                io.rong.message.ImageMessage.class, io.rong.message.GIFMessage.class, io.rong.message.VoiceMessage.class,
                io.rong.message.InformationNotificationMessage.class, io.rong.message.RecallNotificationMessage.class)) {
            register(type);
        }
    }

    private LocalImServer() {
    }

    /** Makes token identify userId when a client connects with it. */
    public static synchronized void registerToken(String token, String userId) {
        tokens.put(token, userId);
    }

    /**
     * Sends content from senderUserId as the server would: to the account targetId (PRIVATE) or to
     * the members of chat room targetId (CHATROOM). Returns the sender's copy.
     */
    public static Message send(String senderUserId, Conversation.ConversationType type, String targetId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        stamp(message, senderUserId, System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENT);
        synchronized (LocalImServer.class) {
            message.setMessageId(newId());
            if (type == Conversation.ConversationType.PRIVATE && stored(content)) keep(senderUserId, message);
        }
        RongIMClient.deliver(dispatch(message, RongIMClient.connectedUserId()));
        return message;
    }

    /**
     * Sends a message as the server's API does: the content type's object name and its JSON, read
     * by the type the client registered under that name. Returns the sender's copy.
     */
    public static Message send(String senderUserId, Conversation.ConversationType type, String targetId,
                               String objectName, String json) {
        Class<? extends MessageContent> cls;
        synchronized (LocalImServer.class) {
            cls = types.get(objectName);
        }
        byte[] data = json.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        // No client in this process registered the type yet: it is read once one does.
        return send(senderUserId, type, targetId, cls == null ? new Pending(objectName, data) : read(cls, data));
    }

    private static MessageContent read(Class<? extends MessageContent> cls, byte[] data) {
        try {
            Constructor<? extends MessageContent> constructor = cls.getDeclaredConstructor(byte[].class);
            constructor.setAccessible(true);
            return constructor.newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(cls.getName() + " can't be read from JSON", e);
        }
    }

    /** A message the server holds by its object name and JSON, for a type no client has registered yet. */
    private static final class Pending extends MessageContent {
        final String objectName;
        final byte[] data;

        Pending(String objectName, byte[] data) {
            this.objectName = objectName;
            this.data = data;
        }

        @Override
        public byte[] encode() {
            return data;
        }
    }

    /** Forgets every account's conversations and rooms, as a new server would start (the registered types stay). */
    public static synchronized void reset() {
        tokens.clear();
        accounts.clear();
        rooms.clear();
        byUid.clear();
        offline.clear();
    }

    /** The messages an account holds in one conversation, oldest first (the server's history query). */
    public static synchronized List<Message> history(String owner, Conversation.ConversationType type, String targetId) {
        Conv conv = conv(owner, type, targetId, false);
        return conv == null ? new ArrayList<Message>() : new ArrayList<>(conv.messages);
    }

    /** A registered token's user, or the token itself when none is registered. */
    static synchronized String userIdForToken(String token) {
        String userId = tokens.get(token);
        // An unregistered token falls back to being the user id, so connect never fails on an
        // unknown token, unlike the SDK's server, which rejects it.
        return userId != null ? userId : token;
    }

    static int newId() {
        return nextId.getAndIncrement();
    }

    static synchronized void register(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) return;
        types.put(tag.value(), type);
        List<Message> held = new ArrayList<>();
        for (Map<String, Conv> convs : accounts.values()) for (Conv conv : convs.values()) held.addAll(conv.messages);
        for (List<Message> waiting : offline.values()) held.addAll(waiting);
        for (Message m : held) {
            if (m.getContent() instanceof Pending && ((Pending) m.getContent()).objectName.equals(tag.value())) {
                m.setContent(read(type, ((Pending) m.getContent()).data));
            }
        }
    }

    static void stamp(Message message, String senderUserId, long sentTime) {
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(sentTime);
        if (message.getUId() == null) message.setUId(UUID.randomUUID().toString());
    }

    static int flagOf(MessageContent content) {
        if (content instanceof Pending) return MessageTag.ISCOUNTED | MessageTag.ISPERSISTED;
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.NONE : tag.flag();
    }

    static boolean stored(MessageContent content) {
        return (flagOf(content) & (MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)) != 0;
    }

    /** Stores message in owner's conversation with its target and lists that conversation. */
    static synchronized void keep(String owner, Message message) {
        Conv conv = conv(owner, message.getConversationType(), message.getTargetId(), true);
        if (!conv.messages.contains(message)) conv.messages.add(message);
        conv.listed = true;
        List<Held> copies = byUid.get(message.getUId());
        if (copies == null) byUid.put(message.getUId(), copies = new ArrayList<>());
        copies.add(new Held(owner, message));
    }

    /** Gives an outgoing message its id; a message already stored (a resend) keeps its id. */
    static synchronized void attach(String owner, Message message) {
        if (message.getMessageId() > 0 && find(owner, message.getMessageId()) != null) return;
        message.setMessageId(newId());
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE && stored(message.getContent())) {
            keep(owner, message);
        }
    }

    /**
     * Hands a sent message to its receivers: each receiving account gets its own copy, rebuilt from
     * the encoded content. Returns the copies for the connected account, to go to its listeners.
     */
    static synchronized List<Message> dispatch(Message sent, String online) {
        List<Message> live = new ArrayList<>();
        String sender = sent.getSenderUserId();
        if (sent.getConversationType() == Conversation.ConversationType.PRIVATE) {
            String receiver = sent.getTargetId();
            if (receiver == null || receiver.equals(sender)) return live;
            Message copy = copyFor(sent, sender);
            if (stored(copy.getContent())) keep(receiver, copy);
            if (receiver.equals(online)) live.add(copy);
            else if (stored(copy.getContent())) offline.computeIfAbsent(receiver, k -> new ArrayList<>()).add(copy);
        } else {
            Set<String> members = rooms.get(sent.getTargetId());
            if (online != null && !online.equals(sender) && members != null && members.contains(online)) {
                live.add(copyFor(sent, sent.getTargetId()));
            }
        }
        return live;
    }

    private static Message copyFor(Message sent, String targetId) {
        Message copy = Message.obtain(targetId, sent.getConversationType(), decode(sent.getContent()));
        copy.setMessageId(newId());
        copy.setUId(sent.getUId());
        copy.setSenderUserId(sent.getSenderUserId());
        copy.setMessageDirection(Message.MessageDirection.RECEIVE);
        copy.setSentStatus(Message.SentStatus.SENT);
        copy.setSentTime(sent.getSentTime());
        copy.setCanIncludeExpansion(sent.isCanIncludeExpansion());
        copy.setMessagePushConfig(sent.getMessagePushConfig());
        return copy;
    }

    /** The content as the receiver gets it: encoded, then rebuilt by its type's (byte[]) constructor. */
    private static MessageContent decode(MessageContent content) {
        if (content == null) return null;
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        Class<? extends MessageContent> type = tag == null ? null : types.get(tag.value());
        if (type == null) type = content.getClass();
        byte[] data = content.encode();
        if (data == null) return content;
        try {
            Constructor<? extends MessageContent> constructor = type.getDeclaredConstructor(byte[].class);
            constructor.setAccessible(true);
            return constructor.newInstance((Object) data);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return content;
        }
    }

    /** The stored messages that reached userId while it was not connected; each is handed out once. */
    static synchronized List<Message> takeOffline(String userId) {
        List<Message> messages = offline.remove(userId);
        return messages != null ? messages : new ArrayList<Message>();
    }

    static synchronized Conv conv(String owner, Conversation.ConversationType type, String targetId, boolean create) {
        Map<String, Conv> convs = accounts.get(owner);
        if (convs == null) {
            if (!create) return null;
            accounts.put(owner, convs = new LinkedHashMap<>());
        }
        String key = type + ":" + targetId;
        Conv conv = convs.get(key);
        if (conv == null && create) convs.put(key, conv = new Conv(type, targetId));
        return conv;
    }

    static synchronized List<Conv> convs(String owner) {
        Map<String, Conv> convs = accounts.get(owner);
        return convs == null ? new ArrayList<Conv>() : new ArrayList<>(convs.values());
    }

    static synchronized Message find(String owner, int messageId) {
        for (Conv conv : convs(owner)) {
            for (Message message : conv.messages) if (message.getMessageId() == messageId) return message;
        }
        return null;
    }

    static synchronized int unread(Conv conv) {
        int count = 0;
        for (Message message : conv.messages) {
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE
                    && (flagOf(message.getContent()) & MessageTag.ISCOUNTED) != 0
                    && !message.getReceivedStatus().isRead()) count++;
        }
        return count;
    }

    static synchronized Conversation snapshot(Conv conv) {
        Message latest = conv.messages.isEmpty() ? null : conv.messages.get(conv.messages.size() - 1);
        return new Conversation(conv.type, conv.targetId, latest, unread(conv));
    }

    /** Every stored copy of the message with this uId, with the account that holds it. */
    static synchronized Map<Message, String> copiesOf(String uId) {
        Map<Message, String> copies = new LinkedHashMap<>();
        List<Held> held = byUid.get(uId);
        if (held != null) for (Held h : held) copies.put(h.message, h.owner);
        return copies;
    }

    static synchronized void join(String roomId, String userId) {
        Set<String> members = rooms.get(roomId);
        if (members == null) rooms.put(roomId, members = new HashSet<>());
        members.add(userId);
    }

    static synchronized boolean quit(String roomId, String userId) {
        Set<String> members = rooms.get(roomId);
        return members != null && members.remove(userId);
    }

    static synchronized boolean inRoom(String roomId, String userId) {
        Set<String> members = rooms.get(roomId);
        return members != null && members.contains(userId);
    }

    static synchronized void quitAll(String userId) {
        for (Set<String> members : rooms.values()) members.remove(userId);
    }
}
