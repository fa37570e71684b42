// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry):
// result of takePublishStreamSnapshot.
package im.zego.zegoexpress.callback;

import android.graphics.Bitmap;

public interface IZegoPublisherTakeSnapshotCallback {
    void onPublisherTakeSnapshotResult(int errorCode, Bitmap image);
}
