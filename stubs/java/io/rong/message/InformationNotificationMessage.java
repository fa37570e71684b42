// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import org.json.JSONException;
import org.json.JSONObject;

/** A grey notice line in a conversation; stored but not counted as unread. */
@MessageTag(value = "RC:InfoNtf", flag = MessageTag.ISPERSISTED)
public class InformationNotificationMessage extends MessageContent {
    private String message;

    private InformationNotificationMessage() {
    }

    public InformationNotificationMessage(byte[] data) {
        message = readBaseJson(data).optString("message", null);
    }

    public static InformationNotificationMessage obtain(String message) {
        InformationNotificationMessage content = new InformationNotificationMessage();
        content.message = message;
        return content;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = baseJson();
            json.putOpt("message", message);
            return bytes(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
