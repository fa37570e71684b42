/*
 * Opens the MNImageBrowser viewer over a list of image URLs at a chosen index, with an inflated
 * overlay that carries an "n/total" counter and a more button. getInstance hands out one shared
 * instance but replaces the static appContext on every call, so show uses the latest caller's
 * context. Page changes store the current index in position and refresh the counter, and the more
 * button reads position when tapped.
 */
package com.ixsafen.dynamic.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixsafen.dynamic.R;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class PhotoBrowser {
    public static PhotoBrowser instance;
    public static Context appContext;

    public PhotoBrowser(Context context) {
        appContext = context;
    }

    /**
     * Index of the page on screen, set by show and then updated on each page change.
     */
    public int position;

    public static PhotoBrowser getInstance(Context context) {
        appContext = context;
        if (instance == null) instance = new PhotoBrowser(context);
        return instance;
    }

    public void show(View imageView, List<String> urls, int position, String url) {
        // Overlay laid over the browser, whose counter and more button are wired below.
        View view = LayoutInflater.from(appContext).inflate(R.layout.layout_photo_view, null);
        TextView titleView = view.findViewById(R.id.title_tv);
        ImageView moreView = view.findViewById(R.id.iv_more);
        this.position = position;
        // acts on the page currently shown, which the page listener keeps in the position field
        moreView.setOnClickListener(v -> ImageMenuHelper.showMenu(getAppContext(), url, urls.get(getPosition(this))));
        // The counter is one-based, so position 0 of 3 URLs shows "1/3".
        titleView.setText((position + 1) + "/" + urls.size());
        // The cast in the setImageList call requires urls to be an ArrayList, and any other List type throws
        // ClassCastException.
        MNImageBrowser.with(appContext)
                .setTransformType(ImageBrowserConfig.TransformType.Transform_RotateDown)
                .setIndicatorType(ImageBrowserConfig.IndicatorType.Indicator_Number)
                .setIndicatorHide(false)
                .setCustomShadeView(view)
                .setCurrentPosition(position)
                .setImageEngine(new GlideImageLoader())
                .setImageList((ArrayList<String>) urls)
                .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                .setOnLongClickListener(PhotoBrowser::onItemLongClick)
                .setOnPageChangeListener(it -> updateIndicator(titleView, it))
                .setFullScreenMode(false)
                .setActivityOpenAnime(R.anim.mn_browser_enter_anim)
                .setActivityExitAnime(R.anim.mn_browser_exit_anim)
                .setOpenPullDownGestureEffect(false)
                .show(imageView);
    }

    /**
     * Receives the new zero-based page index, and takes the total from the list the browser holds
     * rather than from the urls argument.
     */
    private void updateIndicator(TextView textView, int position) {
        this.position = position;
        if (textView != null) {
            textView.setText((position + 1) + "/" +
                MNImageBrowser.getImageList().size());
        }
    }

    public static void onItemLongClick(FragmentActivity context, View view, int currentPosition, String selectedUrl) {

    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Reads the position of the given instance, and a null argument throws NullPointerException.
     */
    public static int getPosition(PhotoBrowser instance) {
        return instance.position;
    }
}
