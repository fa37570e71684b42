// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.message;

import android.net.Uri;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;

    private VoiceMessage() {
    }

    /** A voice clip stored at uri, duration in seconds. */
    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage message = new VoiceMessage();
        message.uri = uri;
        message.duration = duration;
        return message;
    }

    public VoiceMessage(byte[] data) {
        JSONObject json = readBaseJson(data);
        uri = MediaMessageContent.parse(json.optString("uri", null));
        duration = json.optInt("duration");
    }

    public Uri getUri() {
        return uri;
    }

    /** Length in seconds. */
    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = baseJson();
            // The clip goes as its uri here; the SDK's VoiceMessage carries the audio itself,
            // base64-encoded, in "content".
            if (uri != null) json.put("uri", uri.toString());
            json.put("duration", duration);
            return bytes(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
