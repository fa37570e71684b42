package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.liveroom.CreateLiveRoomResponse
import com.valsafen.network.business.entity.liveroom.CurrentLiveData
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.liveroom.ZegoTokenResponse
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.network.core.ResponseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Live room actions run their network calls off the main thread
// and then publish the results to the view's live data.
class LiveRoomViewModel : BaseViewModel() {

    private val _createLiveData = MutableLiveData<CreateLiveRoomResponse>()
    private val _enterLiveData = MutableLiveData<RoomInfo>()
    private val _enterFailedLiveData = MutableLiveData<String>()
    private val _livedateLiveData = MutableLiveData<CurrentLiveData>()
    private val _dohotLiveData = MutableLiveData<Boolean>()
    private val _finishLMLiveData = MutableLiveData<Int>()


    fun doHotRoom(roomId:Int){
        viewModelScope.launch {
            val exitResult = withContext(Dispatchers.IO){
                SetHotRoomCall(this@LiveRoomViewModel, roomId)
            }
            // A 200 response with no data still counts as failure.
            if(exitResult.retCode != ResponseResult.SUCCESS_200 || exitResult.data == null){
                _errorLiveData.postValue(exitResult.msg)
            }else{
                _dohotLiveData.postValue(true)
            }
        }
    }

    fun editValsaFenRoom(roomId:Int,labelId:Int,title:String,coverImage:String){
        viewModelScope.launch {
            EditRoomInfoJob(roomId,labelId,title,coverImage,this@LiveRoomViewModel)
        }
    }


    fun createLiveRoom(labelId:Int,themeType:String,title:String, liveCover:String?,
                       streamId:String, type:Int, announcement:String , voiceVideoType:Int, partyRoomMicType: Int, camera: Int){
        // The cache is updated before the request, so it holds the requested type even if creation
        // fails.
        LiveRoomCacheInfo.voiceVideoType = voiceVideoType
        viewModelScope.launch{
            val createResult = withContext(Dispatchers.IO){
                CreateLiveRoomCall(this@LiveRoomViewModel,
                    labelId,themeType,title,liveCover,streamId,type,announcement,voiceVideoType, partyRoomMicType,camera)
            }

            if (createResult.retCode != ResponseResult.SUCCESS_200 || createResult.data == null) {
                _errorLiveData.postValue(createResult.msg)
                _loadingLiveData.postValue(false)
            } else {
                // Fetch the Zego token and CDN URL for the new room's stream.
                val zegoToken = withContext(Dispatchers.IO){
                    FetchZegoCdnInfoCall(this@LiveRoomViewModel,createResult,streamId,voiceVideoType)
                }
                if (zegoToken.retCode == ResponseResult.SUCCESS_200 && zegoToken.data != null) {
                    createResult.data!!.zegoToken = zegoToken.data!!.zegoToken
                    createResult.data!!.cdnUrl = zegoToken.data!!.cdnUrl
                    _createLiveData.postValue(createResult.data!!)
                }
                _loadingLiveData.postValue(false)
            }
        }
    }

    fun enterLiveRoom(roomId:Int, reEnter:Boolean, password:String?, extVoiceVideoType:Int){
        var localVoiceVideoType = extVoiceVideoType
        // 0 means: keep the cached voice/video type
        if(localVoiceVideoType == 0){
            localVoiceVideoType = LiveRoomCacheInfo.voiceVideoType
        }
        // This is written before the request, so the cache keeps the chosen type even if entering
        // fails.
        LiveRoomCacheInfo.voiceVideoType = localVoiceVideoType
        viewModelScope.launch{
            val enterResult = withContext(Dispatchers.IO){
                EnterRoomBlock(this@LiveRoomViewModel, roomId, reEnter,password,localVoiceVideoType)
            }
            if(enterResult.retCode == ResponseResult.SUCCESS_200 && enterResult.data != null){
                _enterLiveData.postValue(enterResult.data!!)
            }else if(enterResult.retCode == ResponseResult.FIVE_CODE_909 ||
                enterResult.retCode == ResponseResult.FIVE_CODE_9009 ||
                enterResult.retCode == ResponseResult.FIVE_CODE_9099 ||
                enterResult.retCode == ResponseResult.FIVE_CODE_4500||
                enterResult.retCode == ResponseResult.FIVE_CODE_5309){
                _enterFailedLiveData.postValue(enterResult.msg?:"enter room failed")
            }else{
                if(enterResult.retCode == 913){
                    _enterFailedLiveData.postValue(enterResult.msg!!)
                }else{
                    _errorLiveData.postValue(enterResult.msg)
                }
            }
        }
    }

    fun finishLianMai(position: Int,roomId:Int,   id:Int){
        // Loading starts before the launch and is cleared before the result is posted.
        _loadingLiveData.postValue(true)
        viewModelScope.launch{
            val exitResult = withContext(Dispatchers.IO){
                FinishLianMai(this@LiveRoomViewModel, roomId, id)
            }
            _loadingLiveData.postValue(false)
            // Success needs only the 200 code, and no data. The list position is posted so the
            // view knows which entry ended.
            if(exitResult.retCode == ResponseResult.SUCCESS_200){
                _finishLMLiveData.postValue(position)
            }else{
                _errorLiveData.postValue(exitResult.msg)
            }
        }
    }

    fun finishLive(roomId:Int,   targetUid:Int, type:Int, changeRtc:Int){
        _loadingLiveData.postValue(true)
        viewModelScope.launch{
            val exitResult = withContext(Dispatchers.IO){
                FinishLiveRequest(this@LiveRoomViewModel, roomId, targetUid, type)
            }
            _loadingLiveData.postValue(false)
            if(exitResult.retCode == ResponseResult.SUCCESS_200 && exitResult.data != null){
                // pkInviteId is reset only on success.
                LiveRoomCacheInfo.pkInviteId = 0
                // changeRtc comes from the caller, not the server, and is attached so observers
                // receive it with the result.
                exitResult.data?.changeRtc = changeRtc
                _livedateLiveData.postValue(exitResult.data!!)
            }else{
                _errorLiveData.postValue(exitResult.msg)
            }
        }
    }
    fun exitLiveRoom(roomId:Int, type:Int){
        // Room ids of zero or below never reach the exit request.
        if(roomId <= 0)return
        // MainScope is not tied to this view model, so the exit request keeps running after the
        // view model is cleared, unlike the other calls here.
        MainScope().launch {
            withContext(Dispatchers.IO){
                ExitLiveRoom(this@LiveRoomViewModel, roomId, type)
            }
        }
    }
}
