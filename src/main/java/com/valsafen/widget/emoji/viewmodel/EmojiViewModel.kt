/*
 * Fetches the VIP emoji set for a given type on the IO dispatcher and posts it to emojiLiveData.
 * The request helper turns thrown errors into a ResponseResult and posts a logout event on code
 * 4020, so the public method only checks retCode and data.
 */
package com.valsafen.widget.emoji.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.EmojiResponse
import com.valsafen.network.business.repository.MessageRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class EmojiViewModel(private val messageRepository: MessageRepository) : BaseViewModel() {

	/**
	 * Updated only by a successful getVIPEmoji; earlier values stay in place when a request fails.
	 */
	private val _emojiLiveData = MutableLiveData<EmojiResponse>()
	val emojiLiveData: LiveData<EmojiResponse> = _emojiLiveData

	/**
	 * vip专属表情
	 */
	fun getVIPEmoji(emojiType: String) {
		// The loading and error LiveData are never touched here, so a failed request leaves
		// observers without any update.
		viewModelScope.launch {
			val response = withContext(Dispatchers.IO) {
				vipEmojiRequest(emojiType)
			}
			val vipEmojiInfo = response.data
			if (response.retCode == REQUEST_SUCCESS && vipEmojiInfo != null) {
				_emojiLiveData.postValue(vipEmojiInfo)
			}
		}
	}

	/**
	 * Code 4020 posts a LoginOutEvent on the default EventBus; any throwable becomes an error
	 * response through ApiException.
	 */
	private suspend fun vipEmojiRequest(emojiType: String): ResponseResult<EmojiResponse> {
		return try {
			val response = messageRepository.getVIPEmoji(emojiType)
			if (response.retCode == 4020){
				EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
			}
			response
		}catch (throwable : Throwable) {
			ApiException.build(throwable).toResponse()
		}
	}


}
