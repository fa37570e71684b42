/*
 * Compresses picked images with Luban and reports each outcome to the picker's key-value callback,
 * keyed by the source string. Sources that fail isNotGif are filtered out, and compressed outputs
 * are named by createCompressedName. On success the callback gets the output's absolute path only
 * when it is a regular file, otherwise null; on error it also gets null, so the caller can fall
 * back to the source.
 */
package app.picture

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File
import java.util.Locale

/**
 * 压缩引擎。
 * 将图像文件进行压缩，PictureSelector使用自定义引擎。
 */
class LubanCompressEngine : CompressFileEngine {

    override fun onStartCompress(
        context: Context?,
        source: ArrayList<Uri>?,
        call: OnKeyValueResultCallbackListener?
    ) {
        Luban.with(context)
            .ignoreBy(1)
            .load(source)
            .filter(Companion::isNotGif)
            .setRenameListener(Companion::createCompressedName)
            .setCompressListener(object : OnNewCompressListener {

                override fun onStart() {
                    // 压缩开始前调用，无需处理
                }

                override fun onSuccess(
                    source: String?,
                    compressFile: File?
                ) {
                    // 压缩成功后调用，返回压缩后的图片文件
                    call?.onCallback(
                        source,
                        compressFile?.takeIf { it.isFile }?.absolutePath
                    )
                }

                override fun onError(
                    source: String?,
                    e: Throwable?
                ) {
                    // 当压缩过程出现问题时调用
                    call?.onCallback(source, null)
                }
            })
            .launch()
    }

    companion object {
        val instance by lazy {
            LubanCompressEngine()
        }

        /** The shared engine, under the name most callers use. */
        fun getInstanceLazy() = instance

        /**
         * 是否进行压缩。
         */
        fun isNotGif(path: String?): Boolean {
            // Null or empty paths yield false; "a.GIF" yields false after lowercasing, and "a.jpg"
            // yields true.
            return !TextUtils.isEmpty(path) &&
                    !path!!.lowercase(Locale.getDefault()).endsWith(".gif")
        }

        /**
         * CMP_系统时间.后缀名。
         */
        fun createCompressedName(path: String?): String {
            // path must not be null. The extension is taken from the last dot onward: "/x/a.png"
            // becomes "CMP_<millis>.png", and "/x/a" with no dot becomes "CMP_<millis>.jpg".
            val index = path!!.lastIndexOf(".")
            val extName =
                if (index != -1) path.substring(index)
                else ".jpg"

            return "CMP_${System.currentTimeMillis()}" + extName
        }
    }
}
