/*
 * Callback that receives a Bitmap once one is ready.
 */
package app.live.callback;

import android.graphics.Bitmap;

@SuppressWarnings("unused")
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
