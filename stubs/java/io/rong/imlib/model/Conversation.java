// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.imlib.model;

import java.util.Map;

/** A snapshot of one conversation of the connected account. */
public class Conversation {

    /**
     * This stub has only PRIVATE and CHATROOM, with no numeric values; the SDK's enum also holds
     * GROUP, SYSTEM and other types, each with a value read through getValue().
     */
    public enum ConversationType {
        PRIVATE, CHATROOM
    }

    private final ConversationType conversationType;
    private final String targetId;
    private String conversationTitle;
    private MessageContent latestMessage;
    private int latestMessageId;
    private long sentTime;
    private Message.SentStatus sentStatus;
    private Map<String, String> latestExpansion;
    private final int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId, Message latest, int unreadMessageCount) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.unreadMessageCount = unreadMessageCount;
        if (latest != null) {
            latestMessage = latest.getContent();
            latestMessageId = latest.getMessageId();
            sentTime = latest.getSentTime();
            sentStatus = latest.getSentStatus();
            latestExpansion = latest.getExpansion();
        }
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    /** The @MessageTag value of the latest message. */
    public String getObjectName() {
        return MessageContent.tagOf(latestMessage);
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public void setLatestMessageId(int latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public Message.SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(Message.SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public Map<String, String> getLatestExpansion() {
        return latestExpansion;
    }

    public void setLatestExpansion(Map<String, String> latestExpansion) {
        this.latestExpansion = latestExpansion;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
