/*
 * Deletes a directory given as a path or URI string. deleteDirectoryFromUriString trims the string
 * back to its last slash. deleteDirectoryFromUri parses what is left and goes on only for an
 * existing directory. deleteRecursively then removes the plain files inside it and then the
 * directory itself.
 */
package com.valsafen.utils

import android.net.Uri
import java.io.File

object DirectoryDeleter {

    // 删除目录下的文件（子目录不处理），再删除目录本身
    fun deleteRecursively(directory: File) {
        // Subdirectories are skipped, so the final delete removes the directory only when it held
        // no subdirectories; otherwise it stays in place.
        if (directory.isDirectory) {
            // 获取目录中的所有文件和子目录
            val files = directory.listFiles()
            files?.forEach { file ->
                // 子目录跳过，只删除文件
                if (!file.isDirectory) {
                    file.delete()
                }
            }
        }

        // 删除目录
        directory.delete()
    }

    // 解析路径并执行删除操作
    fun deleteDirectoryFromUri(uriString: String) {
        val uri = Uri.parse(uriString)
        // Throws if the parsed URI has no path component.
        val path = uri.path!!

        val file = File(path)

        // 如果路径存在且是目录，执行删除
        if (file.exists() && file.isDirectory) {
            deleteRecursively(file)
        }
    }

    fun deleteDirectoryFromUriString(uriString: String) {
        // 取父目录路径
        val parentPath = getParentPath(uriString)
        // 删除该目录
        deleteDirectoryFromUri(parentPath)
    }

    fun getParentPath(fullPath: String): String {
        val lastSlashIndex = fullPath.lastIndexOf('/')
        return if (lastSlashIndex != -1) {
            // For "a/b/c.txt" the last slash is at index 3, so "a/b/" is returned with its
            // trailing slash. A string with no slash comes back unchanged.
            fullPath.substring(0, lastSlashIndex + 1)
        } else {
            fullPath
        }
    }
}
