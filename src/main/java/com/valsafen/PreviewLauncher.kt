/*
 * Opens a full-screen image preview through the picture library by turning each path string into a
 * media entry, then attaching the Glide engine, the current language index and the external
 * preview listener.
 */
package com.valsafen

import android.app.Activity
import android.content.Context
import app.picture.GlideImageEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import locale.LocaleManager

object PreviewLauncher {
    /**
     * Open image preview
     * 打开图片预览
     */
    fun openImagePreview(
        activity: Context,
        list: List<String>,
        position: Int = 0,
    ) {
        // Nothing opens for an empty list or for a context that is not an Activity, because the
        // selector is created from an Activity.
        if (list.isEmpty()) return
        if (activity !is Activity) return
        val selectMedia = ArrayList<LocalMedia>()
        list.forEach {
            val media = LocalMedia().apply {
                path = it
                // A path containing "gif" or "GIF" anywhere, such as "/a/gifts.png", is marked as
                // a GIF; a mixed case like "Gif" is not matched.
                if (it.contains("gif") ||it.contains("GIF")) mimeType = "image/gif"
            }
            selectMedia.add(media)
        }
        PictureSelector.create(activity)
            .openPreview()
            .setImageEngine(GlideImageEngine.getInstanceLazy())
            .isPreviewFullScreenMode(true)
            .setLanguage(LocaleManager.languageIndex)
            .setExternalPreviewEventListener(ExternalPreviewListener(activity))
            .startActivityPreview(position, false, selectMedia)
    }
}
