/*
 * Collects the pieces of an anchor certification (a category, an identity picture and video, and
 * front and reverse ID card pictures) in LiveData for the screen to observe, then submits them
 * with form fields through MineRepository. The network methods share one pattern. Each posts
 * loading true, runs the repository call on Dispatchers.IO, turns any thrown error into a
 * response, posts loading false, and then posts either the data or the response message to the
 * error LiveData. A 4020 retCode also posts a LoginOutEvent to EventBus. The media setters must
 * run before anchorCertification, which reads their current values.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.common.model.PictureModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.AnchorAuthDetailInfo
import com.valsafen.network.business.entity.mine.AnchorAuthInfo
import com.valsafen.network.business.entity.mine.UnionSearchInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
class AnchorCertificationViewModel(private val mineRepository: MineRepository) : BaseViewModel() {

    /**
     * Written both by updateAnchorAuthStatus and by the Int data that getAnchorCertificationStatus
     * receives, so observers see whichever posted last.
     */
    private val _authStatusLiveData = MutableLiveData<Int>()
    val authStatusLiveData: LiveData<Int> = _authStatusLiveData

    // 搜索公会
    private val _authSearchUnionLiveData = MutableLiveData<List<UnionSearchInfo>>()
    val authSearchUnionLiveData: LiveData<List<UnionSearchInfo>> = _authSearchUnionLiveData

    // 关闭当前页面
    private val _finishActivityLiveData = MutableLiveData<Boolean>()
    val finishActivityLiveData: LiveData<Boolean> = _finishActivityLiveData

    // 选择身份信息
    private val _navigationIdentityLiveData = MutableLiveData<AnchorAuthInfo>()
    val navigationIdentityLiveData: LiveData<AnchorAuthInfo> = _navigationIdentityLiveData

    // 去认证身份
    private val _navigationIDCardLiveData = MutableLiveData<Boolean>()
    val navigationIDCardLiveData: LiveData<Boolean> = _navigationIDCardLiveData

    // 身份图信息
    private val _identityPictureModelLiveData = MutableLiveData<PictureModel>()
    val identityPictureModelLiveData: LiveData<PictureModel> = _identityPictureModelLiveData

    // 身份视频信息
    private val _identityVideoModelLiveData = MutableLiveData<LocalMedia>()
    val identityVideoModelLiveData: LiveData<LocalMedia> = _identityVideoModelLiveData

    // 身份证正面
    private val _IDCardFrontPictureModelLiveData = MutableLiveData<PictureModel>()
    val IDCardFrontPictureModelLiveData: LiveData<PictureModel> = _IDCardFrontPictureModelLiveData

    // 身份证反面
    private val _IDCardReversePictureModelLiveData = MutableLiveData<PictureModel>()
    val IDCardReversePictureModelLiveData: LiveData<PictureModel> = _IDCardReversePictureModelLiveData

    // 提交资料
    private val _submitCertificationLiveData = MutableLiveData<Boolean>()
    val submitCertificationLiveData: LiveData<Boolean> = _submitCertificationLiveData

    // 查询资料
    private val _anchorAuthInfoLiveData = MutableLiveData<AnchorAuthDetailInfo>()
    val anchorAuthInfoLiveData: LiveData<AnchorAuthDetailInfo> = _anchorAuthInfoLiveData

    fun updateAnchorAuthStatus(status: Int) {
        _authStatusLiveData.postValue(status)
    }

    /**
     * Accepts null, and posting null clears the picture. anchorCertification then reads an empty
     * fileName and stops before submitting.
     */
    fun updateIdentityUrl(model: PictureModel?) {
        _identityPictureModelLiveData.postValue(model)
    }

    fun updateVideoUrl(model: LocalMedia?) {
        _identityVideoModelLiveData.postValue(model)
    }

    fun updateIDCardFrontUrl(model: PictureModel?) {
        _IDCardFrontPictureModelLiveData.postValue(model)
    }

    fun updateIDCardReverseUrl(model: PictureModel?) {
        _IDCardReversePictureModelLiveData.postValue(model)
    }

    /**
     * The chosen category is later passed to the repository exactly as it is read, with no null
     * check.
     */
    fun updateCategoryUrl(model: AnchorAuthInfo) {
        _navigationIdentityLiveData.postValue(model)
    }


    fun navigationStep(result: Boolean) {
        _navigationIDCardLiveData.postValue(result)
    }

    /**
     * Non-null variants that write the same LiveData as the update methods above, so either family
     * can feed anchorCertification.
     */
    fun setIdentityPictureModelLiveData(model: PictureModel) {
        _identityPictureModelLiveData.postValue(model)
    }

    fun setIdentityVideoModelLiveData(model: LocalMedia) {
        _identityVideoModelLiveData.postValue(model)
    }

    fun setIDCardFrontPictureModelLiveData(model: PictureModel) {
        _IDCardFrontPictureModelLiveData.postValue(model)
    }

    fun setIDCardReversePictureModelLiveData(model: PictureModel) {
        _IDCardReversePictureModelLiveData.postValue(model)
    }

    /**
     * Only ever posts true; the screen decides how to close.
     */
    fun finishActivity() {
        _finishActivityLiveData.postValue(true)
    }

    /**
     * The keyword goes to the repository unchanged, with no check for blank or duplicate searches.
     */
    fun searchUnion(searchKeyword: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val apiResponse = withContext(Dispatchers.IO) {
                try {
                    val apiResponse = mineRepository.searchUnion(searchKeyword)
                    // On 4020 a LoginOutEvent is handed to EventBus.getDefault().post(). The response still flows
                    // on, and since 4020 is not 200, its msg is also posted as an error.
                    if (apiResponse.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, apiResponse.msg, LOGOUT_TYPE_REQUEST))
                    }
                    apiResponse
                } catch (e: Throwable) {
                    // Every Throwable, network failures included, becomes a response here. The
                    // retCode check below then routes its msg to the error LiveData instead of
                    // letting the coroutine fail.
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            // Success needs both REQUEST_SUCCESS and non-null data. A successful reply with null
            // data is reported through the error LiveData.
            if (apiResponse.retCode == REQUEST_SUCCESS && apiResponse.data != null) {
                _authSearchUnionLiveData.postValue(apiResponse.data!!)
            } else {
                _errorLiveData.postValue(apiResponse.msg)
            }
        }
    }

    fun getAnchorCertificationStatus() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val apiResponse = withContext(Dispatchers.IO) {
                try {
                    val apiResponse = mineRepository.getAnchorCertificationStatus()
                    // Same forced-logout handling as in searchUnion. The response still reaches
                    // the checks after the IO block.
                    if (apiResponse.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, apiResponse.msg, LOGOUT_TYPE_REQUEST))
                    }
                    apiResponse
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (apiResponse.retCode == REQUEST_SUCCESS && apiResponse.data != null) {
                // Overwrites any status set earlier through updateAnchorAuthStatus.
                _authStatusLiveData.postValue(apiResponse.data!!)
            } else {
                _errorLiveData.postValue(apiResponse.msg)
            }
        }
    }

    fun anchorCertification(location: Int, userName: String, birthday: String, userCountry: String,
                            userIdCard: String) {
        // Reads .value synchronously. Because postValue hands its update to the main thread, a
        // value posted just before this call may not be visible yet, and an empty fileName
        // results.
        val identityUrl =  _identityPictureModelLiveData.value?.fileName ?: ""
        val identityVideoUrl = _identityVideoModelLiveData.value?.fileName ?: ""
        val frontUrl = _IDCardFrontPictureModelLiveData.value?.fileName ?: ""
        val reverseUrl = _IDCardReversePictureModelLiveData.value?.fileName ?: ""
        // Unlike the four file names, the category is not validated and may be null when sent.
        val category = _navigationIdentityLiveData.value

        // The four checks return silently: no loading or error is posted. For example, if the
        // picture and video are set but the front ID card is missing, the call stops at the front
        // check and the screen gets no feedback.
        if (identityUrl.isEmpty()) {
            return
        }

        if (identityVideoUrl.isEmpty()) {
            return
        }

        if (frontUrl.isEmpty()) {
            return
        }

        if (reverseUrl.isEmpty()) {
            return
        }

        // Loading is only shown once every file name is present, so an early return never leaves a
        // spinner running.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val apiResponse = withContext(Dispatchers.IO) {
                try {
                    // The argument order must match the repository signature. Category comes
                    // first, then the four file names, then the form fields as passed in.
                    val apiResponse = mineRepository.anchorCertification(category, identityUrl,
                        identityVideoUrl, frontUrl, reverseUrl, location, userName, birthday,
                        userCountry, userIdCard)

                    if (apiResponse.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, apiResponse.msg, LOGOUT_TYPE_REQUEST))
                    }
                    apiResponse
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            // Only retCode is checked here, because a submission needs no returned data. Any
            // success posts true to the submit LiveData.
            if (apiResponse.retCode == REQUEST_SUCCESS) {
                _submitCertificationLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(apiResponse.msg)
            }
        }
    }

    /**
     * Follows the same loading, IO, logout and error sequence as getAnchorCertificationStatus, but
     * posts the detail object instead of a status.
     */
    fun getAnchorAuthDetailInfo() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val apiResponse = withContext(Dispatchers.IO) {
                try {
                    val apiResponse = mineRepository.getAnchorAuthDetailInfo()
                    if (apiResponse.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, apiResponse.msg, LOGOUT_TYPE_REQUEST))
                    }
                    apiResponse
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            // A null detail on success is reported as an error with the server msg, so observers
            // never receive null from this LiveData.
            if (apiResponse.retCode == REQUEST_SUCCESS && apiResponse.data != null) {
                _anchorAuthInfoLiveData.postValue(apiResponse.data!!)
            } else {
                _errorLiveData.postValue(apiResponse.msg)
            }
        }
    }

}
