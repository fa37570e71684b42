// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary.ImageEngine), which no Maven repository here
// serves: how the browser loads one image into its page.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {
    /** progressView and customImageView are hidden placeholders unless the caller set custom ones. */
    void loadImage(Context context, String url, ImageView imageView, View progressView, View customImageView);
}
