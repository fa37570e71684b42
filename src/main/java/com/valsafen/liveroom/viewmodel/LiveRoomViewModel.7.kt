package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.user.PlayerHolder
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.liveroom.UserPropInfo
import com.valsafen.network.business.entity.liveroom.VipGoHot
import com.valsafen.network.business.entity.liveroom.WishInfo
import com.valsafen.network.business.entity.liveroom.ZegoTokenResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveRoomViewModel : BaseViewModel() {
    private val _enterLiveData = MutableLiveData<RoomInfo>()
    private val _enterFailedLiveData = MutableLiveData<String>()
    private val _kickOffUserLiveData = MutableLiveData<Pair<Boolean, String>>()
    private val zgTokenLiveData: LiveData<ZegoTokenResponse> = _zgTokenLiveData
    private val vipGoHotLiveData: LiveData<VipGoHot> = _vipGoHotLiveData
    private val _userPropLiveData = MutableLiveData<UserPropInfo>()
    private val userPropLiveData: LiveData<UserPropInfo> = _userPropLiveData
    private val _inviteMai = MutableLiveData<Any>()
    private val _hostRefuseLMLiveData = MutableLiveData<Int>()
    private val _hostAgreeLMLiveData = MutableLiveData<Int>()
    private val _wishInfoLiveData = MutableLiveData<WishInfo>()
    private val wishInfoLiveData: LiveData<WishInfo> = _wishInfoLiveData
    private val wishSaveLiveData: LiveData<Boolean> = _wishSaveLiveData
    /**
     * A kick response whose retCode equals this value goes to the kick result as a failure
     * carrying its lowercased message, not to the general error stream. Its msg must be non-null.
     */
    private var Prevent_kick_error_codes = 0

    fun getUserProp(roomId: Int) {
        viewModelScope.launch {
            // Only a 200 response with non-null data is posted. Any other result is dropped
            // silently, with no error posted.
            withContext(Dispatchers.IO) { fetchUserProp(roomId) }.takeIf { it.retCode == 200 }
                ?.data?.also {
                    _userPropLiveData.postValue(it)
                }
        }
    }

    /**
     * Only the read-only LiveData view is exposed, so just this ViewModel posts values.
     */
    fun getUserPropLiveData(): LiveData<UserPropInfo> {
        return userPropLiveData
    }

    fun getVipGoHotLiveData(): LiveData<VipGoHot> {
        return vipGoHotLiveData
    }

    fun getWishInfoLiveData(): LiveData<WishInfo> {
        return wishInfoLiveData
    }

    fun getWishInfo(roomId: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) { wishInfoBlock(roomId) }
            // A 200 response with null data also takes the error branch and posts response.msg.
            response.takeIf { it.retCode == 200 }
                ?.data?.also {
                    _wishInfoLiveData.postValue(it)
                }?:_errorLiveData.postValue(response.msg)
        }
    }

    fun getWishSaveLiveData(): LiveData<Boolean> {
        return wishSaveLiveData
    }

    /**
     * 主播进入房间
     */
    fun hostEnterLiveRoom(roomId: Int, isSendEnterMsg: Int) {
        // The player is enabled before the request runs, whether or not entry succeeds.
        PlayerHolder.getInstance().setEnabled(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) { hostEnterLiveRoomRequest(roomId, isSendEnterMsg) }
            if (response.retCode == 200 && response.data != null) {
                _enterLiveData.postValue(response.data)
            } else if (response.retCode==909||response.retCode==9009||response.retCode==9099||response.retCode==4500||response.retCode==5309){
                _enterFailedLiveData.postValue(response.msg?:"enter room failed")
            }else if (response.retCode==913){
                // Code 913 requires a non-null msg, unlike the codes above, which fall back to
                // fixed text.
                _enterFailedLiveData.postValue(response.msg!!)
            }
            else {
                // This also covers a 200 response with null data.
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /** 主播踢人**/
    fun kickOffUser(roomId: Int, targetUid: Int, kickTimeType: Int) {
        viewModelScope.launch {
            val response =
                withContext(Dispatchers.IO) { kickOffUserRequest(roomId, targetUid, kickTimeType) }
            if (response.retCode == 200) {
                // The second value is always "1" on success, so observers should branch on the
                // Boolean.
                _kickOffUserLiveData.postValue(Pair(true,"1"))

            } else if(response.retCode==Prevent_kick_error_codes){
                _kickOffUserLiveData.postValue(Pair(false,response.msg!!.lowercase()))
            }else{
                _errorLiveData.postValue(response.msg)
            }
        }
    }



    /** 禁言 **/
    fun hostMute(roomId: Int, type: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                hostMuteRequest(roomId, type)
            }
        }
    }

    /**
     * 邀请连麦
     * @param roomId
     * @param uid
     * **/
    fun inviteLianMai(roomId: Int, uid: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) { inviteLianMaiRequest(roomId, uid) }
            // The loading flag is cleared before the result is dispatched, on both the success and
            // error paths.
            _loadingLiveData.postValue(false)
            if (response.retCode == 200) {
                _inviteMai.postValue(true)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 主播同意连麦
     * @param roomId
     * @param id
     * **/
    fun hostAgreeLianMai(position: Int, roomId: Int, id: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) { hostAgreeLianMai(roomId, id) }
            _loadingLiveData.postValue(false)
            if (response.retCode == 200) {
                // The caller's list position is echoed back instead of id, so the observer can
                // update that row directly.
                _hostAgreeLMLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 主播拒绝连麦
     * @param roomId
     * @param id
     * **/
    fun hostRefuseLianMai(position: Int, roomId: Int, id: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) { hostRefuseLianMaiRequest(roomId, id) }
            _loadingLiveData.postValue(false)
            if (response.retCode == 200) {
                _hostRefuseLMLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(response.msg)
            }
        }
    }

    /**
     * 获取zg流token
     * **/
    fun getZegoToken(roomId: Int, streamId: String, renew: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                requestZegoToken(renew, roomId, streamId)
            }
        }
    }

    fun getZgTokenLiveData(): LiveData<ZegoTokenResponse> {
        return zgTokenLiveData
    }
}
