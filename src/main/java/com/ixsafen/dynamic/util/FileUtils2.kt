/*
 * Deletes a directory named by a URI string, or the directory that holds a given path.
 * getParentPath cuts a path after its last "/", deleteParentDirectory passes that to
 * deleteDirectoryAt, and deleteDirectoryAt parses it as a Uri and checks for an existing directory
 * before calling deleteRecursively.
 */
@file:JvmName("FileUtils2")

package com.ixsafen.dynamic.util

import android.net.Uri
import java.io.File

// 删除目录下的文件（跳过子目录）以及目录本身；消息只拼接，不输出
fun deleteRecursively(file: File) {
    if (file.isDirectory) {
        file.listFiles()?.forEach { child ->
            if (!child.isDirectory && !child.delete()) {
                "Failed to delete file: ${child.path}"
            }
        }
    }
    // A directory that still holds subdirectories is not empty after the loop, so this delete
    // returns false and the directory stays.
    if (file.delete()) {
        "Deleted directory: ${file.path}"
    } else {
        "Failed to delete directory: ${file.path}"
    }
}

// 删除指定路径的目录
fun deleteDirectoryAt(uriString: String) {
    val uri = Uri.parse(uriString)
    val file = File(uri.path!!)  // 使用路径来创建文件对象

    if (file.exists() && file.isDirectory) {
        // 删除目录中的文件以及目录本身
        deleteRecursively(file)
        "Directory deleted successfully: ${file.path}"
    } else {
        "Directory deletion failed or path is not a directory: ${file.path}"
    }
}

// 将完整路径分割为最后一个 "/" 以前以及之后的部分，并删除父路径对应的目录
fun deleteParentDirectory(uriString: String) {
    val parentPath = getParentPath(uriString)
    deleteDirectoryAt(parentPath)
}

// 获取完整路径的父路径部分 (到最后一个 "/" 为止)
fun getParentPath(fullPath: String): String {
    val lastSlashIndex = fullPath.lastIndexOf('/')
    return if (lastSlashIndex != -1) {
        // For example, "a/b/c.jpg" has its last slash at index 3, so this returns "a/b/".
        fullPath.substring(0, lastSlashIndex + 1) // 包括最后的 "/"
    } else {
        fullPath  // 如果没有找到 "/", 就返回完整路径
    }
}
