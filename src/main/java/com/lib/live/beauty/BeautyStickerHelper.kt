/*
 * A single, lazily created instance holds the root folder, which init sets to the app's files
 * directory. The path getters and loadResources read that folder, so init must run first. unzip
 * does not use it and writes wherever destDir points.
 */
package com.lib.live.beauty

import android.content.Context
import java.io.File
import java.util.zip.ZipInputStream

/**
 * Where beauty resources live on the device and how downloaded packages are unpacked. Sticker and
 * makeup packages sit under the resource path ("sticker/<name>", "makeup/<name>"); the detection
 * models sit in the model path.
 */
class BeautyStickerHelper private constructor() {
    private var rootDir: File? = null

    companion object {
        private val helper by lazy { BeautyStickerHelper() }

        @JvmStatic
        fun getInstance(): BeautyStickerHelper = helper
    }

    fun init(context: Context?) {
        // A null context leaves any earlier root in place.
        context ?: return
        rootDir = context.filesDir
    }

    fun getResourcePath(): String = rootDir?.absolutePath ?: ""

    fun getModelPath(): String = File(getResourcePath(), "model").absolutePath

    /**
     * Reports whether the resource folder and the model folder hold anything; both are made if
     * missing.
     */
    fun loadResources(callback: (Boolean, Boolean) -> Unit) {
        val root = rootDir
        // Before init, both flags are false and no folder is created.
        if (root == null) {
            callback(false, false)
            return
        }
        val models = File(getModelPath())
        // mkdirs also makes any missing parents.
        models.mkdirs()
        // The first flag is true whenever the root is a folder, and the second only when the model
        // folder has at least one entry.
        callback(root.isDirectory, !models.list().isNullOrEmpty())
    }

    /**
     * Unpacks the zip file into destDir; entries that would land outside destDir are refused.
     * Returns false when the zip cannot be read.
     */
    fun unzip(zipPath: String, destDir: String): Boolean {
        // Canonical paths resolve ".." and symlinks, so the check below compares real locations.
        val dest = File(destDir).canonicalFile
        return try {
            ZipInputStream(File(zipPath).inputStream().buffered()).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val out = File(dest, entry.name).canonicalFile
                    // Example: an entry "../x.txt" lands outside dest and ends the unpack with
                    // false, but entries written before it stay; an entry naming dest itself also
                    // fails this check.
                    if (!out.path.startsWith(dest.path + File.separator)) return false
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        // copyTo reads only the current entry, because ZipInputStream ends each
                        // entry's stream at its boundary.
                        out.outputStream().use { zip.copyTo(it) }
                    }
                    entry = zip.nextEntry
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
