/*
 * Backs a gift panel by turning repository calls into LiveData updates. Each public method
 * launches a coroutine in viewModelScope, runs its repository call on Dispatchers.IO, posts a
 * LoginOutEvent on EventBus when the reply's retCode is 4020, and turns any thrown exception into
 * a response with ApiException.build(it).toResponse(). Only a reply with REQUEST_SUCCESS and
 * non-null data reaches its LiveData. sendGift alone reports failure, and it also changes the Gift
 * object it is given. The methods share no state, so they can be called in any order or at the
 * same time.
 */
package com.valsafen.widget.gift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.common.model.RoomGiftEvent
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.gift.Gift
import com.valsafen.network.business.entity.gift.GiftCategory
import com.valsafen.network.business.entity.gift.GiftConfigInfo
import com.valsafen.network.business.entity.gift.LuckyGiftRewardInfo
import com.valsafen.network.business.repository.GiftRepository
import com.valsafen.network.core.ApiException
import com.valsafen.track.TrackEventRecorder
import com.valsafen.network.core.REQUEST_SUCCESS
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.user.UserSession

class GiftViewModel(private val giftRepository: GiftRepository) : BaseViewModel() {

    /**
     * Each private MutableLiveData is written here with postValue and shown to observers only
     * through its read-only LiveData twin, so views cannot push values back.
     */
    private val _giftLiveData = MutableLiveData<List<GiftCategory>>()
    val giftLiveData: LiveData<List<GiftCategory>> = _giftLiveData
    /**
     * Holds the gift just sent, the diamond balance the server reports after the send, and the
     * room event from that reply; both of the last two may be null.
     */
    private val _sendGiftLiveData = MutableLiveData<Triple<Gift, BigDecimal?, RoomGiftEvent?>>()
    val sendGiftLiveData: LiveData<Triple<Gift, BigDecimal?, RoomGiftEvent?>> = _sendGiftLiveData
    private val _balanceLiveData = MutableLiveData<BigDecimal>()
    val balanceLiveData: LiveData<BigDecimal> = _balanceLiveData
    private val _giftCountLiveData = MutableLiveData<List<Int>>()
    val giftCountLiveData: LiveData<List<Int>> = _giftCountLiveData
    private val _giftDownTimeLiveData = MutableLiveData<GiftConfigInfo>()
    val giftDownTimeLiveData: LiveData<GiftConfigInfo> = _giftDownTimeLiveData
    private val _luckyGiftRewardInfoLiveData = MutableLiveData<LuckyGiftRewardInfo>()
    val luckyGiftRewardInfoLiveData: LiveData<LuckyGiftRewardInfo> = _luckyGiftRewardInfoLiveData

    /**
     * Publishes only the diamondNum field of the balance reply, not the whole reply.
     */
    fun getDiamondBalance() {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                // runCatching keeps network or parsing exceptions inside this block, so the
                // success check below sees a failed response instead of a crashed coroutine.
                runCatching {
                    giftRepository.getBalance().apply {
                        // 4020 forces the user to log out
                        if (retCode == 4020) {
                            // This is posted from the IO thread, and the reply still goes on to
                            // the success check, so any value for the balance is only posted if
                            // that check passes.
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }
            }
            // On any other code, or on empty data, nothing is posted and observers keep the
            // previous balance, so failure is silent here.
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _balanceLiveData.postValue(response.data!!.diamondNum)
            }
        }
    }

    /**
     * Publishes the list of Int values from the reply as it stands.
     */
    fun getGiftCountList() {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                runCatching {
                    giftRepository.getGiftCountList().apply {
                        // 4020 forces the user to log out
                        if (retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _giftCountLiveData.postValue(response.data!!)
            }
        }
    }

    /**
     * Publishes the GiftConfigInfo reply for observers of giftDownTimeLiveData.
     */
    fun getGiftDownTime() {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                runCatching {
                    giftRepository.getGiftDownTime().apply {
                        // 4020 forces the user to log out
                        if (retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _giftDownTimeLiveData.postValue(response.data!!)
            }
        }
    }

    /**
     * Publishes only the category list of the reply, not the whole reply.
     */
    fun getGiftList(roomId: Int, mReceiverId: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                runCatching {
                    // Only a non-zero roomId sends mReceiverId. For example, getGiftList(0, 55)
                    // calls getGiftList() with no receiver, and 55 is ignored.
                    val result = if (roomId != 0) {
                        giftRepository.getGiftList(mReceiverId)
                    } else {
                        giftRepository.getGiftList()
                    }
                    result.apply {
                        // 4020 forces the user to log out
                        if (retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _giftLiveData.postValue(response.data!!.categoryList)
            }
        }
    }

    /**
     * Fetches reward details for a single giftId and publishes them only on success.
     */
    fun getLuckyGiftRewardInfo(giftId: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                runCatching {
                    giftRepository.getLuckyGiftRewardInfo(giftId).apply {
                        // 4020 forces the user to log out
                        if (retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                _luckyGiftRewardInfoLiveData.postValue(response.data!!)
            }
        }
    }

    /**
     * oid and sendGiftType are passed to the repository unchanged, so callers that leave them out
     * send -1 and 0.
     */
    fun sendGift(
        selectedGift: Gift,
        uids: String,
        num: Int,
        roomId: Int,
        type: Int,
        oid: Int = -1,
        sendGiftType: Int = 0
    ) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                runCatching {
                    giftRepository.sendGift(
                        selectedGift.id,
                        uids,
                        num,
                        roomId,
                        type,
                        oid,
                        sendGiftType
                    ).apply {
                        // 4020 forces the user to log out
                        if (retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, msg, LOGOUT_TYPE_REQUEST))
                        }
                    }
                }.getOrElse {
                    ApiException.build(it).toResponse()
                }
            }
            if (response.retCode == REQUEST_SUCCESS && response.data != null) {
                // This changes the caller's Gift object in place, so every holder of that
                // reference sees num set to the count just sent.
                selectedGift.num = num
                // Stock is only adjusted when giftNum is tracked. For example, giftNum 10 with num
                // 3 becomes 7. There is no floor at zero, so giftNum 2 with num 3 becomes -1.
                if (selectedGift.giftNum != null) {
                    selectedGift.giftNum = selectedGift.giftNum!! - num
                }
                // The values are read from the same reply that passed the non-null check, so the
                // !! cannot fail here.
                _sendGiftLiveData.postValue(
                    Triple(
                        selectedGift,
                        response.data!!.remainDiamond,
                        response.data!!.roomGiftEvent
                    )
                )
            } else {
                val info = UserSession.getUserInfo()
                // When no user info is present, info?.uid.toString() gives the text "null", and
                // the failure is still recorded under that id.
                TrackEventRecorder.enqueue(info?.uid.toString(), "Gift_result", "fail")
                // Hands the server message, or the exception-derived message, to the error
                // LiveData from BaseViewModel for the view to show.
                _errorLiveData.postValue(response.msg)
            }
        }
    }
}
