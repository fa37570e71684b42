// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary.listeners.OnLongClickListener).
package com.maning.imagebrowserlibrary.listeners;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

public interface OnLongClickListener {
    void onLongClick(FragmentActivity activity, ImageView imageView, int position, String url);
}
