/*
 * Puts text on the system clipboard as unlabelled plain text and shows a copy-success toast; a
 * null context does nothing.
 */
package com.valsafen.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.valsafen.common.R

object ClipboardUtils {
    fun copyToClipboard(context: Context?, content: String?) {
        if (context == null) return

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, content))
        context.showToast(context.getString(R.string.common_copy_success))
    }
}
