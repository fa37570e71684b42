/*
 * Callback interface for a URI being selected or removed, or reporting an integer progress.
 */
package app.listener;

import android.net.Uri;

public interface UriListener {
    void onUriSelected(Uri uri);
    void onUriRemoved(Uri uri);

    void onUriProgress(Uri uri, int progress);
}
