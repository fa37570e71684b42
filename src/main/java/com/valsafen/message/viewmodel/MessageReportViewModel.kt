/*
 * Offers a fixed list of report reasons and sends a report about a user. reportUser runs the
 * repository call on the IO dispatcher and turns any thrown error into a response object. It then
 * clears the loading flag inherited from BaseViewModel and posts either true to
 * reportResultLiveData or the message to the inherited error LiveData. A result code of 4020 also
 * posts a LoginOutEvent on the default EventBus before the result is handled.
 */
package com.valsafen.message.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.common.utils.ContextUtils
import com.valsafen.message.R
import app.message.model.ReasonItem
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.MessageRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class MessageReportViewModel(private val messageRepository: MessageRepository) : BaseViewModel() {

    private val _reportResultLiveData = MutableLiveData<Boolean>()
    val reportResultLiveData: LiveData<Boolean> = _reportResultLiveData

    /**
     * Each call builds a new list with every item unselected, so selection state kept in the items
     * is never shared between callers.
     */
    fun generateReportReasonData(): MutableList<ReasonItem> {
        return mutableListOf(
            ReasonItem(false, ContextUtils.getAppString(R.string.message_pornography_message), 6),
            ReasonItem(false, ContextUtils.getAppString(R.string.message_spam), 7),
            ReasonItem(false, ContextUtils.getAppString(R.string.message_privacy_leak), 8),
            ReasonItem(false, ContextUtils.getAppString(R.string.message_politics), 9),
            ReasonItem(false, ContextUtils.getAppString(R.string.message_illegal), 10),
        )
    }

    fun reportUser(
        targetUid: String?,
        reportType: Int,
        reportReason: String,
        picUrlList: List<String>,
    ) {
        // A null uid returns before the loading flag is set, so observers see neither loading nor
        // a result.
        if (targetUid == null) return
        // Set synchronously on the calling thread and later cleared with postValue from the
        // coroutine, so each path that gets past the null check turns loading off again.
        _loadingLiveData.value = true

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    // targetUid.toInt() throws on a non-numeric uid such as "abc"; the catch below
                    // turns that into an error response.
                    val requestResult = messageRepository.reportUser(
                        targetUid.toInt(),
                        reportType,
                        reportReason,
                        picUrlList
                    )

                    // Code 4020 triggers the logout event.
                    if (requestResult.retCode == 4020) {
                        EventBus.getDefault().post(
                            LoginOutEvent(
                                LOGOUT_TYPE_INVALID,
                                requestResult.msg,
                                LOGOUT_TYPE_REQUEST
                            )
                        )
                    }
                    requestResult
                } catch (e: Throwable) {
                    // Any throwable, whether from the network or from the uid conversion, becomes
                    // the same response shape, so the code below handles exactly one type.
                    ApiException.build(e).toResponse()
                }
            }

            // Cleared before the branch, so loading ends on both success and failure.
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                _reportResultLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
}
