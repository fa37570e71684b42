/*
 * Opens web-based games from a game type string. It fetches the game info over the network off the
 * main thread, then picks one of three web-view screens by the type's prefix. A "bs" game is a
 * local HTML bundle. When its index file is missing, the user is asked to download it; a zip is
 * then fetched, its MD5 is checked, and it is unzipped into a folder keyed by version before the
 * game opens. Each download step passes through bsGameDownloadStatusLiveData, which drives a
 * progress dialog held in this object. A second shared dialog covers the network request.
 */
package com.valsafen.game.baishun

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import appcontext.AppContextProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ZipUtils
import com.blankj.utilcode.util.FileUtils
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.widget.MCProgressDialog
import com.valsafen.game.R
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.share.BSGameInfo
import com.valsafen.network.business.service.ShareService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.google.gson.JsonObject
import crashreport.ErrorReporter
import download.DownloadCallback
import download.FileDownloader
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locale.LocaleManager
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.user.UserSession
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.ConvertUtils
object UrlUtils {

    /**
     * The download dialog. START creates it, progress updates and the SUCCESS check read it, and
     * FAIL or UNZIP dismiss it and set it to null.
     */
    @SuppressLint("StaticFieldLeak")
    private var downloadProgressDialog: DownloadProgressDialog? = null

    /**
     * The loading dialog shown by showProgress while BsGame waits for the network reply.
     */
    private var mProgressDialog: MCProgressDialog? = null

    /**
     * Needs an activity on top, because the !! throws otherwise. When this is called from
     * unzipGame, that exception is caught there and becomes a download failure.
     */
    private fun bsGamePathAndStatusLiveData(url: String, bsGameStatus: BSGameInfo, screen: Int) {
        val context = ActivityUtils.getTopActivity()!!
        val intent = Intent(context, BSGameWebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("bsGameStatus", bsGameStatus)
        intent.putExtra("gameMode", screen)
        context.startActivity(intent)
    }

    // 取消下载进度弹窗
    private fun dismissBSGameProgressDialog() {
        // Dismissed only while attached to a fragment manager. The reference is cleared either
        // way, so the next START always builds a new dialog.
        this.downloadProgressDialog?.let {
            if (it.isAdded)
                it.dismissAllowingStateLoss()
        }
        this.downloadProgressDialog = null
    }

    // 下载游戏
    private fun downloadBSGame(bsGameStatus: BSGameInfo, screen: Int) {
        // The progress dialog is shown before any file work starts.
        bsGameDownloadStatusLiveData(BS_DOWNLOAD_STATUS_START, bsGameStatus, screen)
        val fileDirAndPath = getGameFileDirAndPath(bsGameStatus)
        // Makes sure the version folder exists and empties it, so files from an earlier download
        // or extraction do not mix with the new zip.
        FileUtils.createOrExistsDir(fileDirAndPath.first)
        FileUtils.deleteAllInDir(fileDirAndPath.first)
        val gameFile = File(fileDirAndPath.second)
        FileDownloader.download(bsGameStatus.download_url, gameFile, object : DownloadCallback() {
            // Completion goes through SUCCESS, which unzips only if the progress dialog is still
            // showing.
            override fun onDone() {
                super.onDone()
                bsGameDownloadStatusLiveData(
                    BS_DOWNLOAD_STATUS_SUCCESS,
                    bsGameStatus,
                    screen
                )
            }

            override fun onFailure() {
                super.onFailure()
                bsGameDownloadStatusLiveData(BS_DOWNLOAD_STATUS_FAIL, bsGameStatus, screen)
            }

            override fun onProgress(progress: Int, networkSpeed: Long) {
                super.onProgress(progress, networkSpeed)
                // Caps the value at 100, so a reported 103 is shown as 100. Lower values pass
                // through unchanged.
                bsGameDownloadProgress(if (progress >= 100) 100 else progress)
            }
        })
    }

    /**
     * Deletes only the zip and keeps the folder. The FAIL status then shows a toast and closes the
     * progress dialog.
     */
    private fun downloadFail(
        dirAndPath: Pair<String, String>,
        bsGameStatus: BSGameInfo,
        screen: Int
    ) {
        FileUtils.delete(dirAndPath.second)
        bsGameDownloadStatusLiveData(BS_DOWNLOAD_STATUS_FAIL, bsGameStatus, screen)
    }

    /**
     * Example: name "fish" and game_version "1.2.3" give BS_GAME_DIR/fish/123 and
     * BS_GAME_DIR/fish/123/mobileGame.zip. BsGame builds the same folder inline, so the two
     * formulas must stay in step.
     */
    private fun getGameFileDirAndPath(bsGameStatus: BSGameInfo): Pair<String, String> {
        val fileDir =
            BS_GAME_DIR + File.separator + bsGameStatus.name + File.separator + bsGameStatus.game_version.replace(
                ".",
                ""
            )
        val gameFilePath = fileDir + File.separator + "mobileGame.zip"
        return Pair(fileDir, gameFilePath)
    }

    /**
     * On API 26 and above, it returns false when no WebView provider package is set. Otherwise it
     * reports whether a WebView can be built on the application context without throwing.
     */
    private fun isWebViewAvailable(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val provider = WebView.getCurrentWebViewPackage()
            if (provider == null) {
                return false
            }
        }
        return try {
            val webView = WebView(context.applicationContext)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Cancel only closes the dialog. Confirm starts the download and then closes it.
     */
    private fun showBSGameDownloadHintDialog(
        bsGameStatus: BSGameInfo,
        activity: FragmentActivity,
        screen: Int
    ) {
        val dialog = NewDoliDialog()
        dialog.setContent(activity.getString(R.string.share_down_game_hint))
        dialog.setFirstButton(ContextUtils.getAppString(com.valsafen.common.R.string.common_cancel)) {
            dialog.dismissAllowingStateLoss()
        }
        dialog.setSecondButton(ContextUtils.getAppString(com.valsafen.common.R.string.common_confirm)) {
            // Ignores a quick repeat tap, so one confirm starts only one download.
            if (ClickUtils.isFastClick()) {
                return@setSecondButton
            }
            downloadBSGame(bsGameStatus, screen)
            dialog.dismissAllowingStateLoss()
        }
        dialog.show(activity.supportFragmentManager, "announce pay")
    }

    /**
     * Runs only from the SUCCESS status. Any failed step calls downloadFail, which removes the zip
     * and reports FAIL.
     */
    private fun unzipGame(bsGameStatus: BSGameInfo, screen: Int) {
        val dirAndFilePath = getGameFileDirAndPath(bsGameStatus)

        // A missing or unreadable file yields no digest, and that counts as a failure.
        val md5 = ConvertUtils.bytes2HexString(FileUtils.getFileMD5(dirAndFilePath.second), false)
        if (md5 == null || md5.isEmpty()) {
            downloadFail(dirAndFilePath, bsGameStatus, screen)
            return
        }
        // The case-insensitive compare makes the letter case of the hex string irrelevant.
        if (md5.equals(bsGameStatus.fileMd5, true)) {
            try {
                val isUnzip =
                    ZipUtils.unzipFile(dirAndFilePath.second, dirAndFilePath.first)
                // unzipFile returns the extracted files, and a null or empty list is treated as a
                // failure.
                if (isUnzip == null || isUnzip.isEmpty()) {
                    downloadFail(dirAndFilePath, bsGameStatus, screen)
                    return
                }
                //删除压缩包
                FileUtils.delete(dirAndFilePath.second)
                // The same index path that BsGame checks to decide whether a download is needed.
                val gameUrl =
                    dirAndFilePath.first + File.separator + "web-mobile" + File.separator + "index.html"
                // UNZIP closes the progress dialog before the game screen opens.
                bsGameDownloadStatusLiveData(BS_DOWNLOAD_STATUS_UNZIP, bsGameStatus, screen)
                bsGamePathAndStatusLiveData(gameUrl, bsGameStatus, screen)
            } catch (e: Exception) {
                downloadFail(dirAndFilePath, bsGameStatus, screen)
            }
        } else {
            downloadFail(dirAndFilePath, bsGameStatus, screen)
        }
    }

    /**
     * Entry point. The type's prefix picks the request: "bs" is checked first, then "hotGame", and
     * every other type goes to getYomiGameInfo. For the bs path, screen is turned into an int, so
     * a value that is not a number throws. The outer catch then reports it.
     */
    fun BsGame(gameType: String, screen: String) {
        // Every way out of the coroutine below calls dismissProgress.
        showProgress()
        // The coroutine runs on the main thread. Only the request inside withContext runs on IO,
        // so the toasts and activity starts after it happen on the UI thread.
        MainScope().launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    try {
                        val bsGameInfoResp =
                            if (gameType.startsWith("bs")) {
                                ApiManager.getInstance().build(ShareService::class.java)
                                    .getBsGameInfo(gameType)
                            } else if (gameType.startsWith("hotGame")) {
                                val jsonObject = JsonObject()
                                jsonObject.addProperty("gameType", gameType)
                                ApiManager.getInstance().build(ShareService::class.java)
                                    .getHotGameInfo(buildRequestBody(jsonObject))
                            } else {
                                ApiManager.getInstance().build(ShareService::class.java)
                                    .getYomiGameInfo(gameType)
                            }
                        // For retCode 4020, a LoginOutEvent carrying the server message is posted.
                        // The response is still returned, so the non-200 toast below also shows.
                        if (bsGameInfoResp.retCode == 4020) {
                            EventBus.getDefault().post(
                                LoginOutEvent(
                                    2,
                                    bsGameInfoResp.msg,
                                    1
                                )
                            )
                        }
                        bsGameInfoResp
                    } catch (throwable: Throwable) {
                        // Network exceptions become a response object, so they end in the non-200
                        // toast instead of the outer catch.
                        ApiException.build(throwable).toResponse<BSGameInfo>()
                    }
                }
                if (result.retCode != 200) {
                    Toast.makeText(AppContextProvider.getContext(), result.msg, Toast.LENGTH_SHORT).show()
                    dismissProgress()
                    return@launch
                }
                dismissProgress()
                // A 200 reply with no data throws here, and the outer catch reports it.
                val bsGameStatus = result.data!!
                var gameUrl = ""
                var gameWebUrl = ""
                if (gameType.startsWith("bs")) {
                    val fileDir =
                        BS_GAME_DIR + File.separator + bsGameStatus.name + File.separator + bsGameStatus.game_version.replace(
                            ".",
                            ""
                        )
                    val gameFilePath =
                        fileDir + File.separator + "web-mobile" + File.separator + "index.html"
                    gameUrl = gameFilePath
                    gameWebUrl = "file://$gameFilePath"
                } else if (gameType.startsWith("yomi")) {
                    val locale: Locale = LocaleManager.getCurrentLocale()
                    val language: String = locale.getLanguage()
                    // Maps the locale language to a code: "ar" gives "2", "tr" gives "3", and
                    // anything else, such as "en", gives "1".
                    val languageName: String = if ("ar" == language) {
                        "2"
                    } else if ("tr" == language) {
                        "3"
                    } else {
                        "1"
                    }

                    // Parameters are added in a fixed order as plain string joins. A null user
                    // gives "userId=null".
                    val url = StringBuilder().append(bsGameStatus.getGameUrl())
                    url.append("?gameType=" + bsGameStatus.getGameId())
                    val userInfo: MineUserInfo? = UserSession.userInfo
                    url.append("&userId=" + userInfo?.uid)
                    url.append("&" + "merchant=" + bsGameStatus.getMerchant())
                    url.append("&" + "platform=" + bsGameStatus.getPlatform())
                    url.append("&" + "code=" + bsGameStatus.getCode())
                    url.append("&" + "lang=" + languageName)

                    // A screen of "3" gives showMode=0 and any other value gives 1. The hotGame
                    // branch below uses the same rule.
                    if (screen == "3") {
                        url.append("&showMode=0")
                    } else {
                        url.append("&showMode=1")
                    }

                    url.append("&" + "currencyIcon=" + bsGameStatus.getCurrencyIcon())
                    url.append("&" + "supportHalfScreen=" + bsGameStatus.getSupportHalfScreen())

                    gameWebUrl = url.toString()
                    gameUrl = ""
                }
                // yomi and hotGame open their own screens. Any other type falls to the
                // local-bundle check. A type with none of the three prefixes leaves gameUrl empty
                // and so reaches INIT.
                if (gameType.startsWith("yomi")) {
                    val context = ActivityUtils.getTopActivity()!!
                    val intent = Intent(context, YomiGameWebViewActivity::class.java)
                    intent.putExtra("url", gameWebUrl)
                    context.startActivity(intent)
                } else if (gameType.startsWith("hotGame")) {
                    val context = ActivityUtils.getTopActivity()!!
                    val intent = Intent(context, HotGameWebViewActivity::class.java)
                    intent.putExtra("url", bsGameStatus.url)
                    intent.putExtra("screenRatio", bsGameStatus.screenRatio)
                    intent.putExtra("showMode", if (screen == "3") 0 else 1)
                    context.startActivity(intent)
                } else if (FileUtils.isFileExists(gameUrl)) {
                    val context = ActivityUtils.getTopActivity()!!
                    val intent = Intent(context, BSGameWebViewActivity::class.java)
                    intent.putExtra("url", gameWebUrl)
                    intent.putExtra("bsGameStatus", bsGameStatus)
                    intent.putExtra("gameMode", screen.toInt())
                    context.startActivity(intent)
                } else {
                    bsGameDownloadStatusLiveData(BS_DOWNLOAD_STATUS_INIT, bsGameStatus, screen.toInt())
                }
            } catch (e: Exception) {
                dismissProgress()
                ErrorReporter.getInstance()
                    .report(Throwable("getBsGameInfo:" + e.message))
            }
        }
    }

    /**
     * Has no effect when no download dialog exists.
     */
    fun bsGameDownloadProgress(_progress: Int) {
        downloadProgressDialog?.setProgress(_progress)

    }

    // 游戏状态监听
    fun bsGameDownloadStatusLiveData(first: String, second: BSGameInfo, screen: Int) {
        try {
            val context = ActivityUtils.getTopActivity()
            if (context is FragmentActivity) {
                if (context.isDestroyed || context.isFinishing) {
                    return
                }
            }
            val activity = context as FragmentActivity
            when (first) {
                BS_DOWNLOAD_STATUS_INIT -> {
                    showBSGameDownloadHintDialog(second, activity, screen)
                }

                BS_DOWNLOAD_STATUS_START -> {
                    //开始下载
                    downloadProgressDialog = DownloadProgressDialog()
                    downloadProgressDialog!!.show(activity.supportFragmentManager, "downing_dialog")
                }

                BS_DOWNLOAD_STATUS_FAIL -> {
                    ContextUtils.showToast(activity, "download error")
                    dismissBSGameProgressDialog()
                }

                BS_DOWNLOAD_STATUS_SUCCESS -> {
                    // The zip is unzipped only while the download dialog is still showing. If that
                    // dialog is gone, the downloaded zip stays on disk and nothing further
                    // happens.
                    if (downloadProgressDialog != null) {
                        val progressDialog = downloadProgressDialog!!.dialog
                        if (progressDialog != null && progressDialog.isShowing()) {
                            downloadProgressDialog!!.updateContent()
                            unzipGame(second, screen)
                        }
                    }
                }

                BS_DOWNLOAD_STATUS_UNZIP -> {
                    //下载完成
                    dismissBSGameProgressDialog()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Serialises the JSON object as a UTF-8 application/json body for the hotGame request.
     */
    fun buildRequestBody(json: JsonObject): okhttp3.RequestBody {
        val MEDIA_TYPE_JSON = "application/json;charset=utf-8".toMediaType()
        return json.toString().toRequestBody(MEDIA_TYPE_JSON)
    }

    /**
     * The reference is cleared only when the dialog was attached. A dialog that was never shown
     * stays referenced until the next showProgress replaces it.
     */
    fun dismissProgress() {
        if (mProgressDialog == null) {
            return
        }
        if (mProgressDialog!!.isAdded) {
            mProgressDialog!!.dismissAllowingStateLoss()
            mProgressDialog = null
        }
    }

    /**
     * A dialog that is already resumed is dismissed first, so only one is shown.
     */
    fun showProgress() {
        if (mProgressDialog != null && mProgressDialog!!.isResumed) {
            mProgressDialog!!.dismissAllowingStateLoss()
            mProgressDialog = null
        }
        try {
            mProgressDialog = MCProgressDialog()
            val context = ActivityUtils.getTopActivity()
            if (context != null && context is androidx.fragment.app.FragmentActivity) {
                // showNow commits at once, so the dialog is already added by the time
                // dismissProgress checks isAdded. When the top activity is not a FragmentActivity,
                // the dialog is created but never shown.
                mProgressDialog!!.showNow(
                    (context as androidx.fragment.app.FragmentActivity).supportFragmentManager,
                    "progressDialog"
                )
            }
        } catch (e: Exception) {
            // A failure to show the dialog is ignored, and BsGame carries on with its request.
            e.message
        }
    }

}
