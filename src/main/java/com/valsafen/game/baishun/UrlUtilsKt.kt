/*
 * Defines the root folder for downloaded game bundles in the app's external files path, plus the
 * status keys that bsGameDownloadStatusLiveData switches on.
 */
package com.valsafen.game.baishun

import com.blankj.utilcode.util.PathUtils
import java.io.File

val BS_GAME_DIR = PathUtils.getExternalAppFilesPath() + File.separator + "doli" + File.separator + "BS"

const val BS_DOWNLOAD_STATUS_INIT = "init"
const val BS_DOWNLOAD_STATUS_START = "start"
const val BS_DOWNLOAD_STATUS_FAIL = "fail"
const val BS_DOWNLOAD_STATUS_SUCCESS = "success"
const val BS_DOWNLOAD_STATUS_UNZIP = "unzip"
