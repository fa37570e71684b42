/*
 * Compresses the picked images with Luban and reports each result back to the selector as a
 * source-to-path pair. Empty paths and GIFs are passed over, and outputs are renamed with a
 * timestamp. Every success or failure yields one callback, where null means no compressed file.
 */
package com.valsafen.common.image

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.OnNewCompressListener
import java.io.File
import java.util.Locale

class LubanCompressEngine private constructor() : CompressFileEngine {
    companion object {
        private val lazyInstance = lazy { LubanCompressEngine() }

        fun getInstance() = lazyInstance.value

        private fun isCompressible(prefix: String): Boolean {
            return !(TextUtils.isEmpty(prefix) || prefix.lowercase(Locale.getDefault()).endsWith(".gif"))
        }

        private fun buildCompressedName(prefix: String): String {
            val dotIndex = prefix.lastIndexOf(".")
            // For "photo.png" this gives "CMP_<millis>.png"; a name with no dot falls back to
            // ".jpg".
            val ext = if (dotIndex != -1) prefix.substring(dotIndex) else ".jpg"
            return "CMP_${System.currentTimeMillis()}$ext"
        }
    }

    override fun onStartCompress(context: Context?, source: ArrayList<Uri>?, call: OnKeyValueResultCallbackListener?) {
        // ignoreBy(1) sets Luban's skip threshold to 1 KB, so nearly every eligible image is
        // compressed.
        top.zibin.luban.Luban.with(context).ignoreBy(1).load(source).filter { s -> isCompressible(s) }
            .setRenameListener { s -> buildCompressedName(s) }
            .setCompressListener(CompressCallback(call)).launch()
    }

    private class CompressCallback(private val listener: OnKeyValueResultCallbackListener?) : OnNewCompressListener {
        override fun onSuccess(source: String?, fil: File?) {
            if (listener != null) {
                // A missing or non-regular output file is reported as null, the same as an error.
                listener.onCallback(source, if (fil != null && fil.isFile) fil.absolutePath else null)
            }
        }

        override fun onError(source: String?, e: Throwable?) {
            if (listener != null) {
                listener.onCallback(source, null)
            }
        }

        override fun onStart() {

        }
    }
}
