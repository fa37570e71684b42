// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.message;

import android.graphics.BitmapFactory;
import android.net.Uri;
import io.rong.imlib.MessageTag;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:GIFMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GIFMessage extends MediaMessageContent {
    private int width;
    private int height;

    private GIFMessage() {
    }

    public GIFMessage(byte[] data) {
        super(data);
        JSONObject json = readBaseJson(data);
        setMediaUrl(parse(json.optString("remoteUrl", null)));
        width = json.optInt("width");
        height = json.optInt("height");
    }

    /** Reads the picture's size from a local file. */
    public static GIFMessage obtain(Uri localUri) {
        // The SDK's GIFMessage also records the file's size in bytes (getGifDataSize); this stub
        // keeps only the width and height.
        GIFMessage message = new GIFMessage();
        message.setLocalUri(localUri);
        if (localUri != null && localUri.getPath() != null) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(localUri.getPath(), bounds);
            message.width = Math.max(bounds.outWidth, 0);
            message.height = Math.max(bounds.outHeight, 0);
        }
        return message;
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = baseJson();
            if (getMediaUrl() != null) json.put("remoteUrl", getMediaUrl().toString());
            json.put("width", width);
            json.put("height", height);
            return bytes(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
