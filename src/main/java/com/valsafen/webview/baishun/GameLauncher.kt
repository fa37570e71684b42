/*
 * Turns a game type string into a launch. It asks the server for game info on the IO dispatcher,
 * then either opens a remote web game directly or, for locally hosted "bs" games, checks for an
 * unpacked index.html. When that file is missing it runs a download, MD5 check and unzip flow.
 * fetchGameInfo is the entry point. The download prompt, the downloader callbacks and the verify
 * step all call back into onDownloadState with "init", "start", "success", "fail" or "unzip". The
 * two nullable dialog fields are the only shared state, and each step looks up the current top
 * activity instead of holding one.
 */
package com.valsafen.webview.baishun

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.valsafen.common.utils.AppInfo
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ZipUtils
import com.blankj.utilcode.util.FileUtils
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.widget.MCProgressDialog
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.share.BSGameInfo
import com.valsafen.network.business.service.ShareService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.valsafen.network.core.ResponseResult
import com.valsafen.webview.R
import com.valsafen.network.core.REQUEST_SUCCESS
import com.google.gson.JsonObject
import download.FileDownloadListener
import download.FileDownloader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locale.LocaleManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.user.UserSession
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.greenrobot.eventbus.EventBus
/**
 * GameLauncher 封装了与游戏下载和启动逻辑相关的公共代码。
 * 该 object 提供以下功能:
 * - 获取游戏信息，并在需要时显示下载进度对话框；
 * - 处理下载任务、校验文件完整性、解压游戏；
 * - 在下载完成后打开 [BSGameWebViewActivity]。
 */
object GameLauncher {
    /**
     * progressDialog  "加载游戏信息"的过程弹窗
     * downloadDialog  下载游戏的过程弹窗
     */
    private var progressDialog: MCProgressDialog? = null
    /**
     * Set on "start" and cleared by dismissDownloadDialog; the "success" state reads it to decide
     * whether to go on to verification.
     */
    private var downloadDialog: DownloadProgressDialog? = null

    /**
     * 获取游戏信息，如果游戏未下载则提示用户下载，下载完成后打开游戏页面。
     * 该方法会在主线程显示加载框，通过 IO 线程请求服务端获取游戏信息。
     */
    fun fetchGameInfo(gameType: String, screen: String) {
        // Shown before the coroutine starts; the success branch dismisses it first thing, and the
        // failure and catch branches dismiss it themselves.
        showProgressDialog()
        // MainScope dispatches on the main thread, so the UI work after withContext returns runs
        // there; the scope is not stored, so nothing here cancels this job.
        MainScope().launch {
            try {
                // The inner catch turns any throwable from the request into a ResponseResult, so
                // the code after this only has to branch on retCode.
                var bsResponse: ResponseResult<BSGameInfo> = withContext(Dispatchers.IO) {
                    try {
                        // The prefix picks the endpoint: "bs" and everything not starting with
                        // "bs" or "hotGame" pass the type as a parameter, while "hotGame" sends it
                        // inside a JSON body.
                        val data =
                            if (gameType.startsWith("bs")) {
                                //bs 的游戏走这里
                                ApiManager.getInstance().build(ShareService::class.java)
                                    .getBsGameInfo(gameType)
                            } else if (gameType.startsWith("hotGame")) {
                                //热门游戏走这里

                                val jsonObject = JsonObject()
                                // For example gameType "hotGame1" is sent as
                                // {"gameType":"hotGame1"}.
                                jsonObject.addProperty("gameType", gameType)
                                ApiManager.getInstance().build(ShareService::class.java)
                                    .getHotGameInfo(buildJsonBody(jsonObject))
                            } else {
                                //yomi的游戏走这里
                                ApiManager.getInstance().build(ShareService::class.java)
                                    .getYomiGameInfo(gameType)
                            }
                        // A retCode of 4020 posts a LoginOutEvent on the default EventBus, but the
                        // response is still returned and handled below like any other.
                        if (data.retCode == 4020) {
                            EventBus.getDefault().post(
                                LoginOutEvent(
                                    LOGOUT_TYPE_INVALID,
                                    data.msg,
                                    LOGOUT_TYPE_REQUEST
                                )
                            )
                        }
                        data
                    } catch (e: Throwable) {
                        ApiException.build(e).toResponse()
                    }
                }
                if (bsResponse.retCode == REQUEST_SUCCESS) {
                    dismissProgressDialog()
                    // Asserted non-null on success; a null body throws into the outer catch, which
                    // only records it because the loader is already gone.
                    val gameStatusItem = bsResponse.data!!
                    var gameUrl = ""
                    var url = ""
                    //bs 游戏
                    if (gameType.startsWith("bs")) {
                        val path = BaishunPaths.directory
                        // Same layout as getGamePaths: directory/name/version with dots removed,
                        // so name "game" and version "1.2.3" give directory/game/123.
                        val gamePath =
                            path + File.separator + gameStatusItem.name + File.separator + gameStatusItem.game_version.replace(
                                ".",
                                ""
                            )

                        gameUrl =
                            gamePath + File.separator + "web-mobile" + File.separator + "index.html"
                        url = "file://$gameUrl"

                    } else if (gameType.startsWith("yomi")) {
                        //yomi游戏
                        val language = LocaleManager.currentLocale.language
                        // Maps the app locale to the lang parameter: "ar" gives 2, "tr" gives 3,
                        // any other language gives 1.
                        val lang = when (language) {
                            "ar" -> "2"//阿拉伯语
                            "tr" -> "3"//土耳其语
                            else -> "1"//默认
                        }
                        gameUrl = buildString {
                            append(gameStatusItem.gameUrl)
                            append("?gameType=${gameStatusItem.gameId}")
                            append("&code=${gameStatusItem.code}")
                            // With no logged-in user the template writes the literal text "null"
                            // as userId.
                            append("&userId=${UserSession.getUserInfo()?.uid}")
                            append("&merchant=${gameStatusItem.merchant}")
                            append("&platform=${gameStatusItem.platform}")
                            append("&lang=$lang")
                            // screen "3" yields showMode=0 and any other value yields showMode=1;
                            // the hotGame branch applies the same rule.
                            if (screen == "3") {
                                append("&showMode=0")
                            } else {
                                append("&showMode=1")
                            }
                            append("&currencyIcon=${gameStatusItem.currencyIcon}")
                            append("&supportHalfScreen=${gameStatusItem.supportHalfScreen}")

                        }
                    }

                    // Remote games return from the launch right after starting their activity, so
                    // only the remaining types reach the local file check.
                    if (gameType.startsWith("yomi")) {
                        val topActivity = ActivityUtils.getTopActivity()
                        val intent = Intent(topActivity, YomiGameWebViewActivity::class.java)
                        intent.putExtra("url", gameUrl)
                        topActivity.startActivity(intent)
                        return@launch
                    }
                    if (gameType.startsWith("hotGame")) {
                        val topActivity = ActivityUtils.getTopActivity()
                        val intent = Intent(topActivity, HotGameWebViewActivity::class.java)
                        intent.putExtra("url", gameStatusItem.url)
                        intent.putExtra("screenRatio", gameStatusItem.screenRatio)
                        intent.putExtra("showMode", if (screen == "3") 0 else 1)
                        topActivity.startActivity(intent)
                        return@launch
                    }
                    // bs 游戏：本地游戏文件存在则直接打开，否则需要下载
                    if (FileUtils.isFileExists(gameUrl)) {
                        // 已下载则直接打开游戏
                        val topActivity = ActivityUtils.getTopActivity()
                        val intent = Intent(topActivity, BSGameWebViewActivity::class.java)
                        intent.putExtra("url", url)
                        intent.putExtra("bsGameStatus", gameStatusItem)
                        // screen must parse as an Int; otherwise toInt throws and the outer catch
                        // records the error.
                        intent.putExtra("gameMode", screen.toInt())
                        topActivity.startActivity(intent)
                    } else {
                        // 未下载则触发下载流程
                        onDownloadState("init", gameStatusItem, screen.toInt())
                    }
                } else {
                    // Also reached when the inner catch converted an exception, in which case the
                    // toast shows that converted message.
                    Toast.makeText(AppInfo.getAppContext(), bsResponse.msg, Toast.LENGTH_SHORT).show()
                    dismissProgressDialog()
                }
            } catch (e: Exception) {
                dismissProgressDialog()
                // Only Exception is caught here, and the message is wrapped in a new Throwable, so
                // the recorded stack points at this line rather than the original error.
                FirebaseCrashlytics.getInstance().recordException(Throwable("getBsGameInfo:" + e.message))
            }
        }
    }


    /**
     * 打开游戏 WebView 页面
     */
    private fun openGameWebView(url: String?, gameInfo: BSGameInfo, screenMode: Int) {
        val topActivity = ActivityUtils.getTopActivity()
        val intent = Intent(topActivity, BSGameWebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("bsGameStatus", gameInfo)
        intent.putExtra("gameMode", screenMode)
        topActivity.startActivity(intent)
    }

    /**
     * 更新下载进度
     */
    private fun updateDownloadProgress(progress: Int) {
        // Does nothing when no download dialog exists or it has already been cleared.
        downloadDialog?.setProgress(progress)
    }


    /**
     * String-driven state switch; unknown states do nothing. It returns early when the top
     * activity is a FragmentActivity that is finishing or destroyed, so a late downloader callback
     * after the user left is dropped and the dialog field keeps its value.
     */
    fun onDownloadState(state: String, bsGameStatus: BSGameInfo, gameMode: Int) {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is FragmentActivity && (topActivity.isDestroyed || topActivity.isFinishing)) return
        val activity = topActivity as FragmentActivity
        when (state) {
            "init" -> {
                showDownloadPrompt(bsGameStatus, activity, gameMode)
            }

            "start" -> {
                // Each start creates a fresh dialog and replaces the field.
                downloadDialog = DownloadProgressDialog()
                downloadDialog?.show(activity.supportFragmentManager, "downing_dialog")
            }

            "success" -> {
                val dialog = downloadDialog
                // Verification runs only while the download dialog is still showing; if it was
                // dismissed, the zip stays on disk and the game is not opened.
                if (dialog?.dialog?.isShowing == true) {
                    dialog.updateContent()
                    verifyAndUnzipGame(bsGameStatus, gameMode)
                }
            }

            "fail" -> {
                // Reached from a downloader failure and from onDownloadFailed after a bad MD5 or a
                // failed unzip.
                ContextUtils.showToast(activity, "download error")
                dismissDownloadDialog()
            }

            "unzip" -> {
                // Only dismisses the dialog; verifyAndUnzipGame opens the game right after this
                // call.
                dismissDownloadDialog()
            }
        }
    }


    /**
     * 构造下载过程中需要的路径信息
     */
    private fun getGamePaths(bsGameStatus: BSGameInfo): Pair<String, String> {
        // Returns the unpack directory and the zip path inside it, for example directory/game/123
        // and directory/game/123/mobileGame.zip, so the zip lands in the folder it will be
        // unpacked into.
        val path = BaishunPaths.directory
        val gamePath =
            path + File.separator + bsGameStatus.name + File.separator + bsGameStatus.game_version.replace(
                ".",
                ""
            )
        val zipPath = gamePath + File.separator + "mobileGame.zip"
        return gamePath to zipPath
    }

    /**
     * 显示“下载游戏”提示框
     */
    private fun showDownloadPrompt(
        bsGameStatus: BSGameInfo,
        activity: FragmentActivity,
        gameMode: Int
    ) {
        // Cancel only dismisses the prompt; confirm goes through confirmDownloadClick, which
        // starts the download.
        val dialog = NewDoliDialog()
        dialog.setContent(activity.getString(R.string.share_down_game_hint))
        dialog.setFirstButton(
            ContextUtils.getAppString(com.valsafen.common.R.string.common_cancel),
            View.OnClickListener { view: View -> this.dismissDialog(dialog, view) })
        dialog.setSecondButton(
            ContextUtils.getAppString(com.valsafen.common.R.string.common_confirm),
            View.OnClickListener { view: View ->
                this.confirmDownloadClick(
                    bsGameStatus,
                    gameMode,
                    dialog,
                    view
                )
            })
        dialog.show(activity.supportFragmentManager, "announce pay")
    }


    /**
     * 显示加载进度框
     */
    fun showProgressDialog() {
        // Only a resumed earlier loader is dismissed before the field is replaced.
        if (progressDialog != null && progressDialog!!.isResumed) {
            progressDialog!!.dismissAllowingStateLoss()
            progressDialog = null
        }
        try {
            progressDialog = MCProgressDialog()
            val topActivity = ActivityUtils.getTopActivity()
            //这个弹框有可能没用在Activity里面调用
            if (topActivity is FragmentActivity) {
                progressDialog!!.showNow(topActivity.getSupportFragmentManager(), "progressDialog")
            }
        } catch (e: Exception) {
            // Failures from showNow, for example after the activity state is saved, are swallowed.
            e.message
        }
    }


    fun dismissProgressDialog() {
        if (progressDialog == null) return
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the activity
        // state is saved.
        if (progressDialog!!.isAdded) {
            progressDialog!!.dismissAllowingStateLoss()
            progressDialog = null
        }
    }

    private fun dismissDownloadDialog() {
        if (downloadDialog != null && downloadDialog!!.isAdded) {
            downloadDialog!!.dismissAllowingStateLoss()
        }
        // Cleared even when the dialog was never added, so a later "success" finds no showing
        // dialog and skips verification.
        downloadDialog = null
    }

    /**
     * 构造 JSON 请求体
     */
    fun buildJsonBody(jsonObject: JsonObject): RequestBody {
        // Serialises the Gson object into a UTF-8 JSON request body.
        return jsonObject.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
    }

    private fun dismissDialog(dialog: NewDoliDialog, view: View) {
        dialog.dismissAllowingStateLoss()
    }

    private fun confirmDownloadClick(
        bsGameStatus: BSGameInfo,
        gameMode: Int,
        dialog: NewDoliDialog,
        view: View
    ) {
        // Rapid repeated taps are ignored so that only one download starts.
        if (ClickUtils.isFastClick()) {
            return
        }
        downloadGame(bsGameStatus, gameMode)
        dialog.dismissAllowingStateLoss()
    }

    private fun downloadGame(bsGameStatus: BSGameInfo, gameMode: Int) {
        // Shows the progress dialog first so the progress callbacks have a target.
        onDownloadState("start", bsGameStatus, gameMode) // 下载开始
        val paths = getGamePaths(bsGameStatus)
        // Creates the version folder, then empties it, so any earlier files of this version are
        // removed before the new zip is written.
        FileUtils.createOrExistsDir(paths.first)
        FileUtils.deleteAllInDir(paths.first)
        val zipFile = File(paths.second)
        // 开始下载
        FileDownloader.download(
            bsGameStatus.download_url,
            zipFile,
            object : FileDownloadListener() {
                override fun onProgress(progress: Int, totalSize: Long) {
                    super.onProgress(progress, totalSize)
                    // Progress is capped at 100, so a reported 105 is shown as 100.
                    updateDownloadProgress(if (progress >= 100) 100 else progress)
                }

                override fun onDone() {
                    super.onDone()
                    onDownloadState("success", bsGameStatus, gameMode) // 下载成功
                }

                override fun onFailure() {
                    super.onFailure()
                    onDownloadState("fail", bsGameStatus, gameMode) // 下载失败
                }
            })
    }

    private fun verifyAndUnzipGame(bsGameStatus: BSGameInfo, gameMode: Int) {
        val paths = getGamePaths(bsGameStatus)
        val unzipPath = paths.first
        val zipFilePath = paths.second

        // MD5 of the zip as hex; when the file cannot be hashed, the isNullOrEmpty test below
        // fails the check.
        val md5File = ConvertUtils.bytes2HexString(FileUtils.getFileMD5(zipFilePath), false)

        // The comparison ignores case, so an upper-case fileMd5 from the server still matches.
        if (!md5File.isNullOrEmpty() && md5File.equals(bsGameStatus.fileMd5, true)) {
            try {
                // unzipFile returns the extracted files; a null or empty list is treated as
                // failure.
                val success = ZipUtils.unzipFile(zipFilePath, unzipPath)
                if (success == null || success.isEmpty()) {
                    onDownloadFailed(paths, bsGameStatus, gameMode) // 解压失败
                } else {
                    // The zip is deleted only after a successful extract, leaving just the
                    // unpacked game in the folder.
                    FileUtils.delete(zipFilePath) // 删除 zip 文件
                    val gameUrl =
                        unzipPath + File.separator + "web-mobile" + File.separator + "index.html"
                    onDownloadState("unzip", bsGameStatus, gameMode) // 通知解压状态
                    openGameWebView(gameUrl, bsGameStatus, gameMode)
                }
            } catch (e: Exception) {
                onDownloadFailed(paths, bsGameStatus, gameMode) // 解压异常
            }
        } else {
            onDownloadFailed(paths, bsGameStatus, gameMode) // MD5 校验失败
        }
    }

    private fun onDownloadFailed(
        paths: Pair<String, String>,
        bsGameStatus: BSGameInfo,
        gameMode: Int
    ) {
        // Deletes only the zip before reporting "fail"; files already extracted into the version
        // folder are left in place.
        FileUtils.delete(paths.second)
        onDownloadState("fail", bsGameStatus, gameMode)
    }

}
