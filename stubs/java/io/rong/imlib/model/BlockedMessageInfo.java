// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.imlib.model;

/** What the server reports about a message it held back. */
public class BlockedMessageInfo {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String blockMsgUId;
    private final String extra;

    public BlockedMessageInfo(Conversation.ConversationType conversationType, String targetId, String blockMsgUId, String extra) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.blockMsgUId = blockMsgUId;
        this.extra = extra;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getBlockMsgUId() {
        return blockMsgUId;
    }

    public String getExtra() {
        return extra;
    }
}
