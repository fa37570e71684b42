// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.message;

import android.net.Uri;
import io.rong.imlib.MessageTag;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImageMessage extends MediaMessageContent {
    private boolean full;

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        super(data);
        JSONObject json = readBaseJson(data);
        setMediaUrl(parse(json.optString("imageUri", null)));
        full = json.optBoolean("full");
    }

    public static ImageMessage obtain(Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.setLocalUri(localUri);
        message.full = isFull;
        return message;
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = baseJson();
            // No thumbnail is sent here; the SDK's ImageMessage also carries a base64 thumbnail in
            // "content".
            if (getMediaUrl() != null) json.put("imageUri", getMediaUrl().toString());
            json.put("full", full);
            return bytes(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
