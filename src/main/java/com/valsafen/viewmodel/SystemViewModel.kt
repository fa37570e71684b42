/*
 * Fetches app configuration, version, country list, server time, debt and room data through
 * SystemRepository, and uploads bitmaps, files and videos to S3 through ImageUploader, publishing
 * each result on a LiveData. Requests run their network call on Dispatchers.IO inside a coroutine
 * and turn thrown errors into a response with ApiException. They then post the data on success or
 * the response message to the inherited error LiveData, and several switch the inherited loading
 * LiveData on and off around the call. ConfigManager is the shared state: fetchConfigInfo
 * initializes it with the server config and ECDH shared secret, uploadBitmap and uploadFile return
 * early while it is null, and checkVersion reads from it, so the config must be fetched first.
 * Uploads build an object key, start the transfer and react in TransferListener callbacks.
 */
package com.valsafen.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valsafen.base.BaseViewModel
import com.valsafen.common.manager.ConfigManager
import com.valsafen.common.model.AppConfigInfo
import com.valsafen.common.model.PictureModel
import com.valsafen.common.model.VersionManagement
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.DateUtils
import com.valsafen.common.utils.EcdhKeyHelper
import com.valsafen.common.utils.DeviceInfo
import com.valsafen.common.utils.MediaConverter
import com.valsafen.common.utils.SpUtils
import com.valsafen.network.business.entity.CountryInfo
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.LastRoomInfo
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.repository.SystemRepository
import com.valsafen.network.business.service.API_APP_CONFIG
import com.valsafen.network.business.service.SystemService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.HeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.valsafen.s3.ImageUploader
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.coder.ffmpeg.call.CommonCallBack
import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File
import com.valsafen.network.business.entity.DebtInfo
import com.valsafen.network.core.REQUEST_SUCCESS

class SystemViewModel(private val systemRepository: SystemRepository, private val application: Application) : BaseViewModel() {

    /**
     * Holds the S3 key of the last file finished by uploadFile; uploadLiveData and getUploadUrl
     * both expose this same value.
     */
    private val fileUrlData = MutableLiveData<String>()
    val uploadLiveData: LiveData<String> = fileUrlData
    /**
     * Receives the key built in uploadBitmap, of the form "upload/check/<yyyyMM>/<millis>.jpg",
     * once that transfer completes.
     */
    private val imageUrlData = MutableLiveData<String>()
    val imageUrl:LiveData<String> = imageUrlData

    /**
     * Posted with the same PictureModel object passed to uploadFile, whose fileName may have been
     * rewritten for content paths.
     */
    private val pictureData = MutableLiveData<PictureModel>()
    val picture:LiveData<PictureModel> = pictureData

    private val countryListData = MutableLiveData<List<CountryInfo>>()
    val countryList: LiveData<List<CountryInfo>> = countryListData

    private val configInfoData = MutableLiveData<AppConfigInfo>()
    val configInfo: LiveData<AppConfigInfo> = configInfoData
    /** 音视频厂商 (authManagement.voiceVideoType), 随配置下发 */
    val rtcTypeLiveData: LiveData<Int> = configInfo.map { it.authManagement.voiceVideoType }

    /**
     * Holds (needs update, forced update, version record) as built by checkVersion.
     */
    private val versionData = MutableLiveData<Triple<Boolean, Boolean, VersionManagement>>()
    val versionInfo: LiveData<Triple<Boolean, Boolean, VersionManagement>> = versionData

    private val goldDebtInfoData = MutableLiveData<DebtInfo>()
    val goldDebtInfoLiveData: LiveData<DebtInfo> = goldDebtInfoData

    /**
     * Gets the media after realPath and fileName have been replaced by the uploaded key; the fail
     * data below pairs the media with the error message.
     */
    private val uploadVideoModelData = MutableLiveData<LocalMedia>()
    val uploadVideoModelLiveData: LiveData<LocalMedia> = uploadVideoModelData
    private val uploadVideoModelFailData = MutableLiveData<Pair<LocalMedia, String>>()
    val uploadVideoModelFailLiveData: LiveData<Pair<LocalMedia, String>> = uploadVideoModelFailData

    fun getUploadUrl():LiveData<String>{
        return uploadLiveData
    }

    /**
     * 上传图片到 s3
     */
    fun uploadBitmap(bitmap: Bitmap) {
        // Without a loaded config the upload is abandoned after a Crashlytics record, and no
        // LiveData changes, so observers get no callback at all.
        if (ConfigManager.config == null) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("UploadFile# app config info is null"))
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The key is the current month formatted as yyyyMM under "upload/check/", then the
                // current millis with ".jpg"; the same key is later posted to imageUrl.
                val dir = "upload/check/" + DateUtils.formatDateTimeWithPattern(System.currentTimeMillis(), "yyyyMM")
                val url = dir + "/" + System.currentTimeMillis() + ".jpg"
                ImageUploader.uploadImage(bitmap, url, object : TransferListener {
                    override fun onStateChanged(id: Int, state: TransferState?) {
                        when (state) {
                            TransferState.COMPLETED -> {
                                imageUrlData.postValue(url)
                            }
                            TransferState.CANCELED, TransferState.FAILED -> {
                                // Passing false means the failure is logged and loading cleared,
                                // but no message reaches the error LiveData.
                                reportUploadError("id=${id} upload fail", false)
                            }
                            else -> {}
                        }
                    }

                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}

                    override fun onError(id: Int, ex: Exception?) {
                        val msg = ex?.message ?: "upload fail"
                        reportUploadError("[id:$id]:$msg", false)
                    }
                })
            } catch (e: Exception) {
                reportUploadError(e.message, false)
            }
        }
    }

    /**
     * 上传文件到 s3
     */
    fun uploadFile(picture: PictureModel) {
        // Returns without starting loading when there is neither a usable path nor a uri.
        if (picture.path.isNullOrBlank() && picture.uri == null) return

        if (ConfigManager.config == null) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("UploadFile# app config info is null"))
            return
        }
        // Loading is switched on here; the COMPLETED branch and every reportUploadError call below
        // switch it off again.
        _loadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val file: File
                if (picture.path !=null){
                    if (PictureMimeType.isContent(picture.path)) {
                        // content uri 转为真实文件路径
                        val contentUri = Uri.parse(picture.path)

                        val contentResolver = AppInfo.application.contentResolver
                        val path = MediaConverter.getVideoPath(contentUri,contentResolver)

                        // 用 fileName 开头部分拼接实际文件路径作为上传路径
                        picture.fileName = picture.fileName!!.substring(0,picture.fileName!!.indexOf("/")) + path!!.substring(path.indexOf("/"))
                        file = File(path)
                    } else {
                        // 普通文件路径
                        file = File(picture.path!!)
                    }
                }else{
                    // 无路径时通过 Glide 从 uri 取得文件
                    file = Glide.with(AppInfo.application).asFile().load(picture.uri).apply(
                        RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true)
                    ).submit().get() //submit（）是异步
                }

                val url: String
                if (picture.path !=null){
                    url =  picture.fileName ?: ""
                }else{
                    val dir = "upload/me/" + DateUtils.formatDateTimeWithPattern(System.currentTimeMillis(), "yyyyMM")
                    url = "${dir}/${file.name}"
                }


                ImageUploader.uploadFile(file, url, object : TransferListener {
                    override fun onStateChanged(id: Int, state: TransferState?) {
                        when (state) {
                            TransferState.COMPLETED -> {
                                // The key is posted before the picture, and loading is cleared
                                // last.
                                fileUrlData.postValue(url)
                                pictureData.postValue(picture)
                                _loadingLiveData.postValue(false)
                            }
                            TransferState.CANCELED, TransferState.FAILED -> {
                                // Uses the default true, so the message also goes to the error
                                // LiveData.
                                reportUploadError("upload fail")
                            }
                            else -> {}
                        }
                    }

                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}

                    override fun onError(id: Int, ex: Exception?) {
                        val msg = ex?.message ?: "upload fail"
                        reportUploadError("[id:$id]:$msg")
                        //上传失败是否是要删除之前生成的文件,目前不删
                    }
                })
            } catch (e: Exception) {
                reportUploadError(e.message)
            }
        }
    }


    /**
     * Nothing is posted when the config or its versionManagement is null.
     */
    fun checkVersion() {
        ConfigManager.config?.let { configInfo ->
            configInfo.versionManagement?.let { version ->
                val needUpdate = version.boolNeedUpdate
                // A forced update is downgraded when Google Play services are missing: need update
                // true, force true and no services give (true, false); in every other case the
                // force flag passes through unchanged.
                val isForce =
                    if (version.boolNeedUpdate && version.boolForce && !DeviceInfo.isGooglePlayServicesAvailable()) {
                        false
                    } else {
                        version.boolForce
                    }
                versionData.postValue(Triple(needUpdate, isForce, version))
            }
        }
    }

    /*** 错误上报 */
    /**
     * Compresses the picked video into the external cache dir and uploads the result to S3. If the
     * compression fails, the original file is uploaded. On success the media's realPath and fileName
     * become the uploaded key and the media is posted to uploadVideoModelLiveData; a failed upload
     * posts the media and the message to uploadVideoModelFailLiveData.
     */
    fun compressVideo(media: LocalMedia) {
        // A media without realPath is ignored before loading is switched on.
        val inPath = media.realPath ?: return
        // The compressed copy is written as "<millis>.mp4" in the external cache dir.
        val outPath = AppInfo.application.externalCacheDir.toString() + File.separator + System.currentTimeMillis() + ".mp4"
        _loadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            // The videoDoubleDown command reads inPath and writes outPath; which file is uploaded
            // is decided in the callbacks below.
            FFmpegCommand.runCmd(FFmpegUtils.videoDoubleDown(inPath, outPath), object : CommonCallBack {
                override fun onStart() {}
                override fun onProgress(progress: Int, pts: Long) {}
                // Only a completed run uploads the compressed copy; cancel and error both fall
                // back to the original file, so each of these three outcomes starts an upload.
                override fun onComplete() = uploadVideo(media, File(outPath))
                override fun onCancel() = uploadVideo(media, File(inPath))
                override fun onError(errorCode: Int, errorMsg: String?) = uploadVideo(media, File(inPath))
            })
        }
    }

    private fun uploadVideo(media: LocalMedia, file: File) {
        // Shares the "upload/me/<yyyyMM>/" prefix with uploadFile's uri case and ends with the
        // local file name, e.g. "<millis>.mp4" for a compressed copy.
        val key = "upload/me/" + DateUtils.formatDateTimeWithPattern(System.currentTimeMillis(), "yyyyMM") + "/" + file.name
        ImageUploader.uploadFile(file, key, object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState?) {
                when (state) {
                    TransferState.COMPLETED -> {
                        // Overwriting realPath and fileName makes observers of
                        // uploadVideoModelLiveData read the remote key from the same LocalMedia
                        // instead of a local path.
                        media.realPath = key
                        media.fileName = key
                        _loadingLiveData.postValue(false)
                        uploadVideoModelData.postValue(media)
                    }
                    TransferState.CANCELED, TransferState.FAILED -> reportVideoUploadError(media, "upload fail")
                    else -> {}
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}

            override fun onError(id: Int, ex: Exception?) = reportVideoUploadError(media, "[id:$id]:" + (ex?.message ?: "upload fail"))
        })
    }

    /**
     * Unlike reportUploadError, nothing goes to Crashlytics or the error LiveData; the failure
     * reaches only uploadVideoModelFailLiveData.
     */
    private fun reportVideoUploadError(media: LocalMedia, msg: String) {
        _loadingLiveData.postValue(false)
        uploadVideoModelFailData.postValue(Pair(media, msg))
    }

    /**
     * Always records to Crashlytics and clears loading; showLoading only decides whether msg is
     * posted to the error LiveData.
     */
    private fun reportUploadError(msg: String?, showLoading: Boolean = true) {
        FirebaseCrashlytics.getInstance().recordException(Throwable("UploadFile(bitmap) failed:msg:$msg"))
        _loadingLiveData.postValue(false)
        if (showLoading) {
            _errorLiveData.postValue(msg)
        }
    }

    /***  获取APP配置信息 */
    fun fetchConfigInfo(repository: SystemRepository = systemRepository): Job {
        _loadingLiveData.postValue(true)
        return viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // A new EC key pair per call: the public half (second) goes to the server, and the
                // private half (first) stays here to derive the shared secret.
                val keyPair = EcdhKeyHelper.generateEcKeyPair()
                val response = withContext(Dispatchers.IO) {
                    try {
                        val res = repository.getAppConfigInfo(keyPair.second)
                        // A retCode of 4020 posts a LoginOutEvent on EventBus, and the response
                        // still flows on to the checks below.
                        if (res.retCode == 4020){
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,res.msg,LOGOUT_TYPE_REQUEST))
                        }
                        res
                    } catch (e: Throwable) {
                        // Thrown errors become a response, so network failures and server error
                        // codes take the same path below.
                        ApiException.build(e).toResponse()
                    }
                }
                if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                    val appConfigInfo = response.data!!
                    EcdhKeyHelper.computeSharedSecret(
                        keyPair.first,
                        appConfigInfo.authManagement.publicKey
                    ).let {
                        // An empty secret leaves ConfigManager untouched and yields the message
                        // shown to the user; both public keys are recorded to Crashlytics.
                        if (it.isEmpty()) {
                            FirebaseCrashlytics.getInstance().recordException(Throwable("client#puckyKey#${keyPair.second}#service#publicKey#${appConfigInfo.authManagement.publicKey}"))
                            Pair(null, "Please reopen the app")
                        } else {
                            // ConfigManager is initialized before configInfoData is posted, so
                            // observers of configInfo already find ConfigManager.config set.
                            ConfigManager.initialize(appConfigInfo, it)
                            Pair(appConfigInfo, null)
                        }
                    }
                } else {
                    FirebaseCrashlytics.getInstance().recordException(Throwable("getAppConfigInfo#${response.retCode}#${response.msg}"))
                    Pair(null, response.msg)
                }
            }
            _loadingLiveData.postValue(false)
            // result is (config, null) on success and (null, message) on failure, so exactly one
            // of the two LiveData posts happens.
            if (result.first != null) {
                configInfoData.postValue(result.first!!)
            } else {
                _errorLiveData.postValue(result.second)
            }
        }
    }

    /***  直连指定地址获取APP配置信息 (启动页在配置下发前使用) */
    suspend fun getConfigInfoDirect(url: String, dailyLaunchCount: Int) {
        // removeSuffix strips the config endpoint path from the given full URL so SystemService
        // can append its own path to the remaining base; Retrofit's baseUrl throws if that base
        // does not end in '/'.
        val service = Retrofit.Builder().baseUrl(url.removeSuffix(API_APP_CONFIG))
            .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(SystemService::class.java)
        // Returning the Job lets join suspend this function until the fetch, including its
        // LiveData posts, has finished.
        fetchConfigInfo(SystemRepository(service)).join()
    }

    /***  获取用户欠费情况 */
    fun goldDebtInfo() {
        // Unlike the other requests, no loading state is shown and a 4020 retCode posts no logout
        // event.
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    systemRepository.goldDebtInfo()
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                goldDebtInfoData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /***  获取国家列表 */
    fun fetchCountryList() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val res = systemRepository.getSectionCountryList()
                    if (res.retCode == 4020){
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,res.msg,LOGOUT_TYPE_REQUEST))
                    }
                    res
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }

            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                val sourceList = response.data!!
                val result: MutableList<CountryInfo> = mutableListOf()
                sourceList.forEach {
                    // Flattens sections into one list for a sectioned picker: each section adds a
                    // header entry carrying only its alphabet, then one entry per area. Sections A
                    // with two areas and B with one give five entries: A, a1, a2, B, b1; a null
                    // areaList adds just the header.
                    result.add(CountryInfo().apply { section = it.alphabet })
                    it.areaList?.forEach {
                        result.add(CountryInfo(it.sid, it.names, it.pic))
                    }
                }
                countryListData.postValue(result)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }
    //同步服务器utc时间
    fun fetchSystemUtcTime(){
        // Runs in a new MainScope rather than viewModelScope, so clearing the ViewModel does not
        // cancel this request.
        MainScope().launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val res = systemRepository.getSystemUtcTime()
                    if (res.retCode == 4020){
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,res.msg,LOGOUT_TYPE_REQUEST))
                    }
                    res
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                // Stores local epoch seconds minus the returned value under "s_diff_time": local
                // 1000 and returned 990 store 10. Nothing is stored when the request fails.
                val systemUtcDateTime:Long = System.currentTimeMillis()/1000
                SpUtils.default.putLong("s_diff_time",systemUtcDateTime-response.data!!)
            }
        }
    }

    private val hotRoomData = MutableLiveData<Pair<ArrayList<LiveRoom>, LiveRoom>>()
    val hotRoomLiveData: LiveData<Pair<ArrayList<LiveRoom>, LiveRoom>> = hotRoomData

    private val lastCreateRoomData = MutableLiveData<LastRoomInfo>()
    val lastCreateRoomLiveData: LiveData<LastRoomInfo> = lastCreateRoomData

    //滑动直播间列表: posts the list with the tapped room, an empty list when the request fails
    fun getHotRoomList(roomId: String, roomType: String, labelId: String?, countryId: String?,
                       liveRoom: LiveRoom, liveType: Int, type: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    // Null label and country ids are sent as empty strings.
                    val res = systemRepository.getHotRoomList(roomId, roomType, labelId ?: "", countryId ?: "", liveType, type)
                    if (res.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, res.msg, LOGOUT_TYPE_REQUEST))
                    }
                    res
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // retCode is not checked here: any non-null data is copied into a new ArrayList and
            // posted, and the tapped liveRoom is paired with the list in every case.
            hotRoomData.postValue(Pair(ArrayList(response.data ?: emptyList()), liveRoom))
        }
    }

    //上次创建的直播间
    fun getLastCreateRoom() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val res = systemRepository.getLastCreateRoom()
                    if (res.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, res.msg, LOGOUT_TYPE_REQUEST))
                    }
                    res
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // Loading is cleared before either the room info or the error message is posted.
            _loadingLiveData.postValue(false)
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                lastCreateRoomData.postValue(response.data!!)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }
}
