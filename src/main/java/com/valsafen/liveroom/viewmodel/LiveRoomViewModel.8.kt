package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Live room actions that run in the view model scope: checks, mic and mute control,
// mystery man actions and manager changes. Requests run on the IO dispatcher.
class LiveRoomViewModel : BaseViewModel() {

    private val _pushStreamSuccessLiveData = MutableLiveData<Boolean>()
    private val _muteMaiLiveData = MutableLiveData<Int>()
    private val _managerSetLiveData = MutableLiveData<Int>()
    private val _mysteryManCuriousLiveData = MutableLiveData<Boolean>()
    private val _mysteryManRevealLiveData = MutableLiveData<Boolean>()
    private val _mysteryManPurchaseLiveData = MutableLiveData<Boolean>()
    private val _purchaseMysteryManLessLiveData = MutableLiveData<Boolean>()

    fun liveCheck(roomId: Int, imageUrl: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                // The result is not read and no loading state is posted, so this call gives the
                // screen no feedback.
                LiveCheck(this@LiveRoomViewModel, roomId, imageUrl)
            }
        }
    }

    fun micCheck(roomId: Int, imageUrl: String, uid: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                MicCheckRequest(this@LiveRoomViewModel, imageUrl, roomId, uid)
            }
        }
    }

    fun muteMai(roomId: Int, id: Int, type: Int) {
        // postValue works from any thread, so loading is set before the coroutine starts.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO){
                MuteMaiRequest(this@LiveRoomViewModel, roomId, id, type)
            }
            // Loading is cleared before the result check, so it turns off on success and on
            // failure alike.
            _loadingLiveData.postValue(false)
            if (result.retCode == 200) {
                // On success this posts the opposite of type: type 0 posts 1, and any other type
                // posts 0.
                _muteMaiLiveData.postValue(if (type == 0) 1 else 0)
            }else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun mysteryManCurious(mysteryId: Int, roomId: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO){
                MysteryManCuriousRequest(this@LiveRoomViewModel, mysteryId, roomId)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == 200) {
                _mysteryManCuriousLiveData.postValue(true)
            }else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun mysteryManReveal(roomId: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO){
                RevealMysteryManCoroutine(this@LiveRoomViewModel, roomId)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == 200) {
                _mysteryManRevealLiveData.postValue(true)
            }else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun purchaseMysteryMan(purchaseDays: Int, purchaseAmount: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO){
                PurchaseMysteryManCoroutine(this@LiveRoomViewModel, purchaseDays, purchaseAmount)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == 200) {
                _mysteryManPurchaseLiveData.postValue(true)
            }else if (result.retCode == 700) {
                _purchaseMysteryManLessLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun pushStreamSuccess(roomId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO){
                PushStreamSuccess(this@LiveRoomViewModel, roomId)
            }
            // Failure here posts nothing: no error message, and no loading state is set.
            if (result.retCode == 200) {
                _pushStreamSuccessLiveData.postValue(true)
            }
        }
    }

    fun removeLiveManager(roomId: Int, uid: Int, position: Int){
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO){
                RemoveLiveManager(this@LiveRoomViewModel, roomId, uid)
            }
            _loadingLiveData.postValue(false)
            if (result.retCode == 200) {
                // Posts the list position it was given, not the uid, so the observer can find the
                // row to update.
                _managerSetLiveData.postValue(position)
            } else{
                _errorLiveData.postValue(result.msg)
            }
        }
    }

}
