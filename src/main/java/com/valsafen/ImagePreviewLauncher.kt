/*
 * Opens a full-screen PictureSelector preview for a list of image paths, using Glide to load
 * images and the app's locale for language. Each path becomes a LocalMedia entry. The attached
 * listener answers long-press downloads by reporting the storage write permission.
 */
package com.valsafen

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.valsafen.common.image.GlideImageEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import app.locale.LocaleManager
import pub.devrel.easypermissions.EasyPermissions

object ImagePreviewLauncher {

    fun openPreview2(activity: Context, list: List<String>, position: Int = 0) {
        // An empty list or a non-Activity context returns without showing anything.
        if (list.isEmpty()) return
        if (activity !is Activity) {
            return
        }
        val selectList = ArrayList<LocalMedia>()
        for (path in list) {
            val media = LocalMedia()
            media.path = path
            // The suffix check is case-sensitive apart from these two forms: "a.gif" and "a.GIF"
            // are tagged, "a.Gif" keeps the default type.
            if (path.endsWith("gif") || path.endsWith("GIF")) {
                media.setMimeType("image/gif")
            }
            selectList.add(media)
        }
        PictureSelector.create(activity).openPreview()
            .setImageEngine(GlideImageEngine.getInstance())
            .isPreviewFullScreenMode(true)
            .setLanguage(LocaleManager.instance.pictureSelectorLanguage)
            .setExternalPreviewEventListener(PreviewEventListener(activity))
            .startActivityPreview(position, false, selectList)

    }

    class PreviewEventListener(private val context: Context) : OnExternalPreviewEventListener {
        override fun onPreviewDelete(position: Int) {

        }

        @SuppressLint("CheckResult")
        override fun onLongPressDownload(media: LocalMedia): Boolean {
            // Only reports whether write permission is already granted; it never asks for it.
            return EasyPermissions.hasPermissions(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }
}
