// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import org.json.JSONException;

/** A local divider line between older and newer history. */
@MessageTag(value = "RC:HistoryDividerMsg", flag = MessageTag.ISPERSISTED)
public class HistoryDividerMessage extends MessageContent {

    public HistoryDividerMessage(byte[] data) {
        readBaseJson(data);
    }

    @Override
    public byte[] encode() {
        try {
            return bytes(baseJson());
        } catch (JSONException e) {
            return null;
        }
    }
}
