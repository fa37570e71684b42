// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary.MNImageBrowser), which no Maven repository here
// serves: builds an image browser session and opens it full screen (MNImageBrowserActivity).
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class MNImageBrowser {

    /** The session the browser screen shows; the real library keeps it statically as well. */
    static ImageBrowserConfig currentConfig;

    private final Context context;
    private final ImageBrowserConfig config = new ImageBrowserConfig();

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setCurrentPosition(int position) {
        config.setPosition(position);
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        config.setImageEngine(imageEngine);
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        config.setImageList(imageList);
        return this;
    }

    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType transformType) {
        config.setTransformType(transformType);
        return this;
    }

    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType indicatorType) {
        config.setIndicatorType(indicatorType);
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean indicatorHide) {
        config.setIndicatorHide(indicatorHide);
        return this;
    }

    /** A view laid over the pages; it replaces the built-in indicator. */
    public MNImageBrowser setCustomShadeView(View customShadeView) {
        config.setCustomShadeView(customShadeView);
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) {
        config.setScreenOrientationType(type);
        return this;
    }

    public MNImageBrowser setOnLongClickListener(OnLongClickListener listener) {
        config.setOnLongClickListener(listener);
        return this;
    }

    public MNImageBrowser setOnPageChangeListener(OnPageChangeListener listener) {
        config.setOnPageChangeListener(listener);
        return this;
    }

    public MNImageBrowser setFullScreenMode(boolean fullScreenMode) {
        config.setFullScreenMode(fullScreenMode);
        return this;
    }

    public MNImageBrowser setActivityOpenAnime(int anim) {
        config.setActivityOpenAnime(anim);
        return this;
    }

    public MNImageBrowser setActivityExitAnime(int anim) {
        config.setActivityExitAnime(anim);
        return this;
    }

    public MNImageBrowser setOpenPullDownGestureEffect(boolean open) {
        config.setOpenPullDownGestureEffect(open);
        return this;
    }

    /** Opens the browser on the current position; view is the thumbnail that was tapped. */
    public void show(View view) {
        if (config.getImageEngine() == null || config.getImageList().isEmpty()) {
            throw new IllegalStateException("MNImageBrowser needs an image engine and a non-empty image list");
        }
        currentConfig = config;
        Intent intent = new Intent(context, MNImageBrowserActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(config.getActivityOpenAnime(), 0);
        }
    }

    /** The image list of the open (or last) browser session. */
    public static ArrayList<String> getImageList() {
        ImageBrowserConfig config = currentConfig;
        return config != null ? config.getImageList() : new ArrayList<>();
    }

    /** Closes the browser screen if it is open. */
    public static void finishImageBrowser() {
        MNImageBrowserActivity activity = MNImageBrowserActivity.current();
        if (activity != null) {
            activity.finish();
        }
    }
}
