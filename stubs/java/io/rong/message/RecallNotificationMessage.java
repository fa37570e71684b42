// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import org.json.JSONException;
import org.json.JSONObject;

/** Takes the place of a recalled message's content in every copy of that message. */
@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    private String operatorId;
    private MessageContent originalMessageContent;

    public RecallNotificationMessage(String operatorId, MessageContent original) {
        this.operatorId = operatorId;
        this.originalMessageContent = original;
    }

    public RecallNotificationMessage(byte[] data) {
        operatorId = readBaseJson(data).optString("operatorId", null);
    }

    /** The user who recalled the message. */
    public String getOperatorId() {
        return operatorId;
    }

    /** The content before the recall, as this account held it. */
    public MessageContent getOriginalMessageContent() {
        return originalMessageContent;
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = baseJson();
            json.putOpt("operatorId", operatorId);
            return bytes(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
