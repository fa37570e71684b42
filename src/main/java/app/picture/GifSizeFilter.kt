/*
 * Flags media whose lowercased file name ends in "gif" and whose size is at least maxSize, 8 MiB.
 */
package app.picture

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnSelectFilterListener
import java.util.Locale

/**
 * 过滤超过大小上限的 GIF 文件。
 */
class GifSizeFilter : OnSelectFilterListener {

    /** GIF 大小上限（8M）。 */
    val maxSize: Long = 1024L * 1024 * 8

    override fun onSelectFilter(media: LocalMedia): Boolean {
        val endsWith = media.fileName.lowercase(Locale.getDefault())
            .endsWith("gif")

        // A file of exactly 8,388,608 bytes already matches, because the size test is >=.
        return endsWith && (media.size >= maxSize)
    }
}
