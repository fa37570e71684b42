/*
 * Edits the current user's profile and photo album through MineRepository and reports the outcome
 * through LiveData. Every public method follows the same path: it posts true to the inherited
 * loading LiveData, runs the repository call on Dispatchers.IO inside viewModelScope, then posts
 * false and picks a success or error LiveData. Exceptions thrown by a call are turned into a
 * response by ApiException, so failures reach the error LiveData rather than escaping the
 * coroutine. Any response with retCode 4020 also posts a LoginOutEvent on the default EventBus
 * before the usual handling continues.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.common.model.PictureModel
import com.valsafen.network.business.entity.CountryInfo
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.UpdateUserInfoEvent
import org.greenrobot.eventbus.EventBus

/**
 * The repository is passed in by the caller, and every network call goes through it.
 */
class UserInfoEditViewModel(private val mineRepository: MineRepository) : BaseViewModel() {
    private val _userInfoLiveData = MutableLiveData<UpdateUserInfoEvent>()
    val userInfoLiveData: LiveData<UpdateUserInfoEvent>
        get() = _userInfoLiveData

    private val _delAlbumLiveData = MutableLiveData<Int>()
    val delAlbumLiveData: LiveData<Int>
        get() = _delAlbumLiveData

    private val _birthdayUpdateLiveData = MutableLiveData<Boolean>()
    val birthdayUpdateLiveData: LiveData<Boolean>
        get() = _birthdayUpdateLiveData

    /**
     * Every field is optional, so one method serves separate edits. Only the country's sid,
     * converted to a string, and the avatar's fileName are sent.
     */
    fun updateUserInfo(
        slogan: String? = null,
        countryInfo: CountryInfo? = null,
        nickName: String? = null,
        avatar: PictureModel? = null
    ) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // The try/catch sits inside withContext, so result is always a response object and the
            // code after it always runs.
            val result = withContext(Dispatchers.IO) {
                try {
                    mineRepository.updateUserInfo(
                        slogan,
                        countryInfo?.sid?.toString(),
                        nickName,
                        avatar?.fileName
                    ).apply {
                        if (this.retCode == 4020) {
                            // This event is posted from the IO thread, and the response is still
                            // returned to the branch below.
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // Loading is cleared before either branch, so it ends on failure as well as on
            // success.
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // On success, the event echoes the arguments the caller passed, not data from the
                // server, and any null fields stay null.
                _userInfoLiveData.postValue(UpdateUserInfoEvent(slogan, countryInfo, nickName, avatar))
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun uploadAlbumPicture(pictureModel: PictureModel) {
        // Copying fileName into a local val lets it be smart-cast to non-null for the lambda
        // below.
        val fileName = pictureModel.fileName
        if (fileName == null) {
            // A picture without a fileName is dropped silently, with no loading or error posted.
            return
        }
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    mineRepository.uploadAlbumPicture(fileName).apply {
                        if (this.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            // Success also needs non-null data. A success code with null data posts msg to the
            // error LiveData.
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                val userPhotoAlbum = result.data
                _userInfoLiveData.postValue(UpdateUserInfoEvent(albumPic = userPhotoAlbum))
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Only picId goes to the server. position is passed back through delAlbumLiveData, for example
     * 3, so the observer knows which entry was removed.
     */
    fun deleteAlbumPic(picId: Int, position: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    mineRepository.deleteAlbumPic(picId).apply {
                        if (this.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                _delAlbumLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * This overload calls a separate single-argument repository method. It reports success as true
     * on birthdayUpdateLiveData rather than through userInfoLiveData.
     */
    fun updateUserInfo(birthday: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    mineRepository.updateUserInfo(birthday).apply {
                        if (this.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                _birthdayUpdateLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
}
