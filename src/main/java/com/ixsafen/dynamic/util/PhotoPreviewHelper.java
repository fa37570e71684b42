/*
 * Opens a full-screen MNImageBrowser over a list of image URLs with a custom overlay that shows a
 * "n/total" title and a more button. The more button saves the image on screen with a watermark
 * for the given uid through WatermarkImageSaver. Page changes update currentPosition and the
 * title, and that field is what the more button reads. Context and the helper itself live in
 * static fields: getInstance sets them, and release finishes the browser and clears both.
 */
package com.ixsafen.dynamic.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixsafen.dynamic.R;

import java.util.ArrayList;
import java.util.List;

import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.maning.imagebrowserlibrary.MNImageBrowser;

/**
 *
 * <br>类描述:图片预览
 */

public class PhotoPreviewHelper {
    /**
     * Static and shared by all instances, so the latest getInstance or constructor call decides
     * which context inflates layouts and saves images.
     */
    public static Context context;
    public static PhotoPreviewHelper instance;
    public int  currentPosition;

    public PhotoPreviewHelper(Context context) {
        this.context = context;
    }

    public final void updatePageIndicator(TextView indicatorTv, int index) {
        // Updated before the null check, so the more button follows the page even when no title
        // view is given.
        currentPosition = index;
        if (indicatorTv != null) {
            // The total comes from the list held by MNImageBrowser, not from the items passed to
            // showPreview.
            indicatorTv.setText((index + 1) + "/" + MNImageBrowser.getImageList().size());
        }
    }

    /**
     * Clearing instance makes the next getInstance build a fresh helper.
     */
    public static void release() {
        MNImageBrowser.finishImageBrowser();
        context = null;
        instance = null;
    }

    /**
     * Replaces the shared context on every call, even when an instance already exists.
     */
    public static PhotoPreviewHelper getInstance(Context context) {
        PhotoPreviewHelper.context = context;
        if(instance == null){
            instance = new PhotoPreviewHelper(context);
        }
        return instance;
    }

    public void showPreview(View clickedView, List<String> items, int clickedPosition, String uid) {
        View screenView = LayoutInflater.from(context).inflate(R.layout.layout_photo_view, null);
        TextView titleTv = screenView.findViewById(R.id.title_tv);
        ImageView moreIv = screenView.findViewById(R.id.iv_more);
        PhotoPreviewHelper helper = this;
        // Set before the browser opens, so pressing more before any page change saves the clicked
        // image.
        currentPosition = clickedPosition;
        moreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when the button is clicked. Opening at 2 and swiping once
                // forward saves items.get(3).
                WatermarkImageSaver.saveImageWithUid(getContext(), uid, items.get(getCurrentPosition(helper)));
            }
        });
        // Shown 1-based, so position 0 of 5 items reads "1/5".
        titleTv.setText(clickedPosition +1 + "/" + items.size());
        MNImageBrowser browser = MNImageBrowser.with(context)
                .setTransformType(ImageBrowserConfig.TransformType.Transform_RotateDown)//预览动画
                .setIndicatorType(ImageBrowserConfig.IndicatorType.Indicator_Number)//指示器
                .setIndicatorHide(false)
                .setCustomShadeView(screenView)//自定义控件
                .setCurrentPosition(clickedPosition)//起始位置
                .setImageEngine(new GlideImageLoader())//图片加载
                .setImageList((ArrayList<String>) items)//图片链接
                .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)//屏幕方向
                .setOnLongClickListener((activity, view, position, url) -> PhotoPreviewHelper.onItemLongPress(activity, view, position, url))
                .setOnPageChangeListener(targetPosition -> {
                    // Keeps the shared position and the overlay title in step with the page the
                    // browser shows.
                    helper.updatePageIndicator(titleTv, targetPosition);
                })//页面切换监听
                .setFullScreenMode(false)
                .setActivityOpenAnime(R.anim.mn_browser_enter_anim)//进入动画
                .setActivityExitAnime(R.anim.mn_browser_exit_anim)//退出动画
                .setOpenPullDownGestureEffect(false);

        browser.show(clickedView);
    }

    public static void onItemLongPress(FragmentActivity activity, View view, int position, String uid) {
    }

    /**
     * Static accessors let the anonymous click listener read the helper's position and the shared
     * context at click time.
     */
    public static int getCurrentPosition(PhotoPreviewHelper helper) {
        return helper.currentPosition;
    }

    public static Context getContext() {
        return context;
    }
}
