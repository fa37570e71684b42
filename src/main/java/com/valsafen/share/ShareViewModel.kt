/*
 * Connects the share feature to the UI. Each public method launches a coroutine in viewModelScope,
 * runs a request helper on Dispatchers.IO, then posts the outcome to a matching LiveData. Most
 * methods raise and lower the loading LiveData around the call and post the response msg to the
 * error LiveData on failure. getShareConfig and dynamicEventShare stay silent on failure. Results
 * are published with postValue, so rapid repeated calls may leave only the latest value visible to
 * observers.
 */
package com.valsafen.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.share.ShareConfig
import com.valsafen.network.business.repository.ShareRepository
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.user.UserSession

/**
 * 分享业务
 */
class ShareViewModel(private val shareRepository: ShareRepository) : BaseViewModel() {

    /**
     * The Int in each pair is the type passed to the request, so observers can tell which type the
     * Any data belongs to.
     */
    private val _contactsLiveData = MutableLiveData<Pair<Int,Any>>()
    val contactsLiveData: LiveData<Pair<Int,Any>> = _contactsLiveData

    private val _searchLiveData = MutableLiveData<Pair<Int,Any>>()
    val searchLiveData: LiveData<Pair<Int,Any>> = _searchLiveData

    /**
     * Only ever set to true, once per successful startShare; a failure goes to the error LiveData
     * instead.
     */
    private val _shareLiveData = MutableLiveData<Boolean>()
    val shareLiveData: LiveData<Boolean> = _shareLiveData

    /**
     * Both link LiveData come from the same repository call; which one fires depends only on
     * whether generateLink or generateLinkMore was called.
     */
    private val _generateLinkLiveData = MutableLiveData<String>()
    val generateLinkLiveData: LiveData<String> = _generateLinkLiveData
    private val _generateLinkMoreLiveData = MutableLiveData<String>()
    val generateLinkMoreLiveData: LiveData<String> = _generateLinkMoreLiveData

    private val _shareConfigLiveData = MutableLiveData<ShareConfig>()
    val shareConfigLiveData: LiveData<ShareConfig> = _shareConfigLiveData

    /**
     * Carries the voteType of the last successful dynamicEventShare.
     */
    private val _shareEventLiveData = MutableLiveData<Int>()
    val shareEventLiveData: LiveData<Int> = _shareEventLiveData


    fun dynamicEventShare(dynamicId : String, voteType: Int){
        if (!UserSession.isLoggedIn()) {
            viewModelScope.launch {
                val bodyResponse = withContext(Dispatchers.IO) {
                    dynamicEventShareRequest(shareRepository, dynamicId, voteType)
                }
                // Only success posts a value; a failed response gives no UI signal, and the
                // loading LiveData is never touched here.
                if (bodyResponse.retCode == REQUEST_SUCCESS) {
                    _shareEventLiveData.postValue(voteType)
                }
            }
        }
    }

    fun generateLink(content: String) {
        // Loading is raised before the launch and lowered after the IO call returns, on both the
        // success and failure paths.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val bodyResponse = withContext(Dispatchers.IO) {
                generateLinkRequest(shareRepository, content)
            }
            _loadingLiveData.postValue(false)
            // Success needs both REQUEST_SUCCESS and non-null data; a successful response with
            // null data is treated as an error and its msg is posted.
            if (bodyResponse.retCode == REQUEST_SUCCESS && bodyResponse.data != null) {
                _generateLinkLiveData.postValue(bodyResponse.data!!)
            } else {
                _errorLiveData.postValue(bodyResponse.msg)
            }
        }
    }

    fun generateLinkMore(content: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val bodyResponse = withContext(Dispatchers.IO) {
                generateLinkMoreRequest(shareRepository, content)
            }
            _loadingLiveData.postValue(false)
            if (bodyResponse.retCode == REQUEST_SUCCESS && bodyResponse.data != null) {
                _generateLinkMoreLiveData.postValue(bodyResponse.data!!)
            } else {
                _errorLiveData.postValue(bodyResponse.msg)
            }
        }
    }

    fun getContactsList(pageNo: Int, pageSize: Int, type: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val bodyResponse = withContext(Dispatchers.IO) {
                // The helper takes type before pageNo and pageSize, which is a different order
                // from this method's parameters.
                contactsRequest(shareRepository,type, pageNo, pageSize)
            }
            _loadingLiveData.postValue(false)
            if (bodyResponse.retCode == REQUEST_SUCCESS && bodyResponse.data != null) {
                _contactsLiveData.postValue(Pair(type,bodyResponse.data!!))
            } else {
                _errorLiveData.postValue(bodyResponse.msg)
            }
        }
    }

    /**
     * Sends no loading or error signal, so a failure leaves shareConfigLiveData at its previous
     * value.
     */
    fun getShareConfig(){
        viewModelScope.launch {
            val bodyResponse = withContext(Dispatchers.IO) {
                shareConfigRequest(shareRepository)
            }
            if (bodyResponse.retCode == REQUEST_SUCCESS && bodyResponse.data != null) {
                _shareConfigLiveData.postValue(bodyResponse.data!!)
            }
        }
    }

    fun shareSearch(type : Int,keyWord: String){
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val bodyResponse = withContext(Dispatchers.IO) {
                shareSearchRequest(shareRepository,type, keyWord)
            }
            _loadingLiveData.postValue(false)
            if (bodyResponse.retCode == REQUEST_SUCCESS && bodyResponse.data != null) {
                _searchLiveData.postValue(Pair(type,bodyResponse.data!!))
            } else {
                _errorLiveData.postValue(bodyResponse.msg)
            }
        }
    }

    fun startShare(operateId: Int, type: Int, uidList: List<Int>){
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val bodyResponse = withContext(Dispatchers.IO) {
                startShareRequest(shareRepository, operateId,type,uidList)
            }
            _loadingLiveData.postValue(false)
            // Unlike the other calls, data is not checked here; retCode alone decides success.
            if (bodyResponse.retCode == REQUEST_SUCCESS) {
                _shareLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(bodyResponse.msg)
            }
        }
    }



}
