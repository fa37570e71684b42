/*
 * Handles events from the picture library's external preview: deleting an item does nothing, and a
 * long-press download goes ahead only when write-storage permission is already granted.
 */
package com.valsafen

import android.Manifest
import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import pub.devrel.easypermissions.EasyPermissions

class ExternalPreviewListener(private val activity: Context) : OnExternalPreviewEventListener {
    override fun onPreviewDelete(i: Int) {

    }

    override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
        return EasyPermissions.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
