/*
 * Gives a screen the data for official messages and activity announcements: listings, counts,
 * subscribe, like and share actions, applying to publish, publish settings, end-time choices,
 * friend lists and picture upload. Each public method follows the same path: it raises the shared
 * loading flag, launches in viewModelScope, runs one request object on Dispatchers.IO, and then
 * posts either the result to its own LiveData or the returned message to the shared error stream.
 * Most streams keep a private mutable field behind a read-only LiveData. Because postValue is
 * used, callers may start these methods from any thread, and results reach observers on the main
 * thread.
 */
package com.lib.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.user.AppConfigManager

import com.valsafen.base.BaseViewModel
import com.valsafen.common.model.PictureModel
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectBean
import com.valsafen.network.business.entity.message.ActivityAnnounceInfo
import com.valsafen.network.business.entity.message.ActivityAnnounceRoomInfo
import com.valsafen.network.business.entity.message.DayConfig
import com.valsafen.network.business.entity.message.OfficialAnnouncementBean
import com.valsafen.network.business.entity.message.PublishConfig
import com.valsafen.network.business.repository.MessageRepository
import com.valsafen.network.core.REQUEST_SUCCESS

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * messageRepository is public, and several request objects are built with this view model as an
 * argument, so the view model is what those requests receive.
 */
class OfficialAnnouncementViewModel(val messageRepository: MessageRepository) :
    BaseViewModel() {

    /**
     * Unlike the other streams, both upload streams expose their mutable field publicly, so code
     * outside the class can post to them directly.
     */
    val _uploadLiveData = MutableLiveData<String>()
    val uploadLiveData: LiveData<String> = _uploadLiveData

    val _uploadPicModelLiveData = MutableLiveData<PictureModel>()
    val uploadPicModelLiveData: LiveData<PictureModel> = _uploadPicModelLiveData

    private val _officialMsgListLiveData = MutableLiveData<List<OfficialAnnouncementBean?>?>()
    val officialMsgListLiveData: LiveData<List<OfficialAnnouncementBean?>?> = _officialMsgListLiveData

    private val _activityAnnounceInfoLiveData = MutableLiveData<List<ActivityAnnounceInfo?>?>()
    val activityAnnounceInfoLiveData: LiveData<List<ActivityAnnounceInfo?>?> = _activityAnnounceInfoLiveData

    private val _activityAnnounceSubInfoLiveData = MutableLiveData<List<ActivityAnnounceInfo?>?>()
    val activityAnnounceSubInfoLiveData: LiveData<List<ActivityAnnounceInfo?>?> = _activityAnnounceSubInfoLiveData

    private val _applyAnnounceCheckLiveRoomStatusLiveData = MutableLiveData<ActivityAnnounceRoomInfo>()
    val applyAnnounceCheckLiveRoomStatusLiveData: LiveData<ActivityAnnounceRoomInfo> = _applyAnnounceCheckLiveRoomStatusLiveData

    private val _clearActivityAnnounceLiveData = MutableLiveData<Boolean>()
    val clearActivityAnnounceLiveData: LiveData<Boolean> = _clearActivityAnnounceLiveData

    private val _applyActivityAnnounceLiveData = MutableLiveData<Boolean>()
    val applyActivityAnnounceLiveData: LiveData<Boolean> = _applyActivityAnnounceLiveData

    private val _applyActivityAnnounceConfigLiveData = MutableLiveData<PublishConfig?>()
    val applyActivityAnnounceConfigLiveData: LiveData<PublishConfig?> = _applyActivityAnnounceConfigLiveData

    private val _rechargeLiveData = MutableLiveData<Boolean>()
    val rechargeLiveData: LiveData<Boolean> = _rechargeLiveData

    private val _activityAnnounceCountLiveData = MutableLiveData<ActivityAnnounceInfo?>()
    val activityAnnounceCountLiveData: LiveData<ActivityAnnounceInfo?> = _activityAnnounceCountLiveData

    /**
     * Holds (position, status) after a successful subscribe call, so the observer can update one
     * row instead of reloading the whole list.
     */
    private val _activityAnnounceSubLiveData = MutableLiveData<Pair<Int, Int>>()
    val activityAnnounceSubLiveData: LiveData<Pair<Int, Int>> = _activityAnnounceSubLiveData

    /**
     * Holds (position, status) after a successful like, in the same order as the subscribe stream.
     */
    private val _activityAnnounceLikeLiveData = MutableLiveData<Pair<Int, Int>>()
    val activityAnnounceLikeLiveData: LiveData<Pair<Int, Int>> = _activityAnnounceLikeLiveData

    /**
     * The order here is (number, position), which is the reverse of the like and subscribe pairs.
     * An observer must read first as the share number and second as the row.
     */
    private val _activityAnnounceShareLiveData = MutableLiveData<Pair<Int, Int>>()
    val activityAnnounceShareLiveData: LiveData<Pair<Int, Int>> = _activityAnnounceShareLiveData

    private val _newEndTimeLiveData = MutableLiveData<List<DayConfig?>?>()
    val newEndTimeLiveData: LiveData<List<DayConfig?>?> = _newEndTimeLiveData

    private val _userRelationInfoListLiveData = MutableLiveData<List<DynamicFriendSelectBean?>?>()
    val userRelationInfoListLiveData: LiveData<List<DynamicFriendSelectBean?>?> = _userRelationInfoListLiveData

    /**
     * Records a failure to Crashlytics as a non-fatal exception and always clears the loading
     * flag. The message reaches the error stream only when showToast is true, so passing false
     * lets a failure be logged without the user seeing it.
     */
    fun doFail(msg: String, showToast: Boolean = true) {
        val error = Throwable("UploadFile(bitmap) failed:msg:$msg")
        FirebaseCrashlytics.getInstance().recordException(error)
        _loadingLiveData.postValue(false)

        if (showToast) {
            _errorLiveData.postValue(msg)
        }
    }

    fun activityAnnounceLike(announceId: Int, status: Int, position: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // The request object is built and then invoked at once with (); the returned result
            // carries retCode, msg and, for some requests, data.
            val result =
                withContext(Dispatchers.IO) { LikeAnnounceCoroutine(this@OfficialAnnouncementViewModel, announceId, status)() }
            // Only a retCode equal to REQUEST_SUCCESS counts as success; any other code sends the
            // server's msg to the error stream and leaves the like stream unchanged.
            if (result.retCode == REQUEST_SUCCESS) {
                // Posts the status the caller asked for, not a value read from the response, so
                // the UI shows what was requested once the server accepts it.
                _activityAnnounceLikeLiveData.postValue(
                    Pair(
                        position,
                        status
                    )
                )
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun activityAnnounceShare(announceId: Int, position: Int, number: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) { ShareAnnounceCoroutine(this@OfficialAnnouncementViewModel, announceId, number)() }
            if (result.retCode == REQUEST_SUCCESS) {
                _activityAnnounceShareLiveData.postValue(
                    Pair(
                        number,
                        position
                    )
                )
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun activityAnnounceSub(announceId: Int, status: Int, position: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) { SubscribeAnnounceCoroutine(this@OfficialAnnouncementViewModel, announceId, status)() }
            if (result.retCode == REQUEST_SUCCESS) {
                _activityAnnounceSubLiveData.postValue(
                    Pair(
                        position,
                        status
                    )
                )
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun applyActivityAnnounce(
        announceId: Int, path: String, title: String, content: String,
        startTime: String, endTime: String, uploadType: Int, amount: Int
    ) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // All eight arguments are passed through unchanged; this view model does not check
                // the dates, type or amount.
                ApplyActivityAnnounceCoroutine(
                    this@OfficialAnnouncementViewModel,
                    announceId,
                    path,
                    title,
                    content,
                    startTime,
                    endTime,
                    uploadType,
                    amount
                )()
            }
            if (result.retCode == REQUEST_SUCCESS) {
                _applyActivityAnnounceLiveData.postValue(true)
            } else {
                // 700: the balance is too low, the user has to recharge
                if (result.retCode == 700) {
                    _rechargeLiveData.postValue(true)
                }
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun applyAnnounceCheckLiveRoomStatus(id: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                CheckLiveRoomStatusCoroutine(
                    this@OfficialAnnouncementViewModel,
                    id
                )()
            }
            // Success also needs non-null data. A success code with null data falls into the else
            // branch and posts msg as an error.
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _applyAnnounceCheckLiveRoomStatusLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun clearActivityAnnounce() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) { ClearActivityAnnounceCoroutine(this@OfficialAnnouncementViewModel)() }
            if (result.retCode == REQUEST_SUCCESS) {
                // Posts true only on success; failure never posts false, so observers react only
                // to a completed clear.
                _clearActivityAnnounceLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun fetchOfficialMsg(page: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    LoadAnnouncementListCoroutine(
                        this@OfficialAnnouncementViewModel,
                        page
                    )()
                }
            // Clears loading before branching, so both the list result and the error end the
            // loading state.
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                // Page handling is left to the observer. Each post replaces the previous value, so
                // appending page 2 to page 1 must happen on the observing side.
                _officialMsgListLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getActivityAnnounceCount() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) { LoadAnnounceCountCoroutine(this@OfficialAnnouncementViewModel)() }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                // The posted info is the single count object; its nullable type only matters
                // because of the non-null check above.
                _activityAnnounceCountLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getActivityAnnounceInfo(type: Int, page: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Only page goes into the request; the request object's result is used directly as
                // the result, without the () call the other requests use.
                AnnounceInfoRequest(page)
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _activityAnnounceInfoLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getActivityAnnounceSubInfo(type: Int, page: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) { AnnounceSubInfoRequest(page) }
            // Shares its flow with getActivityAnnounceInfo but posts to the subscription list
            // stream, so the two lists can be observed apart.
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _activityAnnounceSubInfoLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getApplyAnnounceActivityConfig(uploadType: Int) {
        // This method does not touch the loading flag, unlike its siblings.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                AnnounceConfigRequest(uploadType)
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _applyActivityAnnounceConfigLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getNewAvailableEndTime(startTime: String) {
        // startTime is sent as given; the posted list of DayConfig entries is whatever the request
        // returns for it.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                NewAvailableEndTimeRequest(startTime)
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _newEndTimeLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getUserRelationInfoList(urlPathString: String, pageNo: Int, keyword: String) {
        // Only a zero-length path is rejected; a path of spaces passes. The exception is thrown on
        // the caller's thread before the loading flag is set or any coroutine starts.
        if (urlPathString.isEmpty()) {
            throw NullPointerException("User Relation Api Url Path is Empty")
        }
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                UserRelationInfoRequest(
                    urlPathString,
                    pageNo,
                    keyword
                )
            }
            // As in fetchOfficialMsg, loading is cleared before the outcome is posted.
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _userRelationInfoListLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun uploadFile(picture: PictureModel) {
        val path: String? = picture.path
        // Returns only when both sources are missing: a picture with path "" and a non-null uri
        // continues, and so does one with a path and a null uri.
        if (path.isNullOrBlank() && picture.uri == null) {
            return
        }

        val appConfigInfo = AppConfigManager.getAppConfigInfo()
        // With no app config, the method records the problem and returns without changing the
        // loading flag or the error stream.
        if (appConfigInfo == null) {
            val error = Throwable("UploadFile# app config info is null")
            FirebaseCrashlytics.getInstance().recordException(error)
            return
        }

        _loadingLiveData.postValue(true)
        // Starts straight on Dispatchers.IO, without withContext, and this method handles no
        // result.
        viewModelScope.launch(Dispatchers.IO) {
            PictureUploadCoroutine(picture)
        }
    }

    fun verifyAnnouncement(item: OfficialAnnouncementBean) {
        val skipUrl = item.skipUrl
        // An empty skipUrl means there is nothing to check, so the method returns before raising
        // the loading flag.
        if (skipUrl.isEmpty()) {
            return
        }

        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // Calls the two-argument overload with the URL and the item. Loading is cleared only
            // after that call returns.
            verifyAnnouncement(skipUrl, item)
            _loadingLiveData.postValue(false)
        }
    }
}
