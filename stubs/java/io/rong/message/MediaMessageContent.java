// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.message;

import android.net.Uri;
import io.rong.imlib.model.MessageContent;

/**
 * A content whose media file is uploaded when it is sent. The stand-in has no file server: the
 * sender's local file (same device) is the uploaded media.
 */
public abstract class MediaMessageContent extends MessageContent {
    private Uri localUri;
    private Uri mediaUrl;

    protected MediaMessageContent() {
    }

    protected MediaMessageContent(byte[] data) {
        super(data);
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    static Uri parse(String uri) {
        return uri == null ? null : Uri.parse(uri);
    }
}
