/*
 * Loads pages of official announcements and checks one announcement before opening its link. Both
 * methods follow the same path: set loading, call the repository on the IO dispatcher, post a
 * logout event on code 4020, and turn any thrown error into a response. They then clear loading
 * and publish either the data or the message to the error stream inherited from BaseViewModel.
 */
package com.valsafen.message.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.nav.GameRouter
import com.valsafen.common.utils.getAppString
import com.valsafen.base.BaseViewModel
import com.valsafen.message.R
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.message.OfficialAnnouncementBean
import com.valsafen.network.business.repository.MessageRepository
import com.valsafen.network.core.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * @describe 官方公告
 */
class OfficialAnnouncementViewModel(private val messageRepository: MessageRepository) :
    BaseViewModel() {

    /**
     * Each successful fetch replaces the whole list, so observers get only the latest page, not an
     * accumulated one.
     */
    private val announcementLiveData by lazy { MutableLiveData<List<OfficialAnnouncementBean>>() }

    val announcements: LiveData<List<OfficialAnnouncementBean>>
        get() = announcementLiveData

    fun fetchOfficialMsg(page: Int) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                try {
                    // Page size is fixed at 15; the caller supplies only the page number.
                    val response = messageRepository.getOfficialAnnouncementList(page, 15)
                    // 4020: the login is no longer valid
                    if (response.retCode == 4020) {
                        EventBus.getDefault()
                            .post(LoginOutEvent(2, response.msg, 1))
                    }
                    response
                } catch (e: Throwable) {
                    // Wrapping the failure as a response lets the single retCode check below
                    // handle both server errors and exceptions.
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            // Data is published only for code 200 with a non-null body; anything else, including
            // 4020, goes to the error stream.
            if (data.retCode == 200 && data.data != null) {
                announcementLiveData.postValue(data.data!!)
            } else {
                _errorLiveData.postValue(data.msg)
            }

        }
    }

    fun verifyAnnouncement(
        item: OfficialAnnouncementBean
    ) {
        // An empty link returns early, so no request is made and loading is never shown.
        if (item.skipUrl.isEmpty()) {
            return
        }
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                try {
                    val response = messageRepository.getVerifyAnnounce(item.id)
                    // 4020: the login is no longer valid
                    if (response.retCode == 4020) {
                        EventBus.getDefault()
                            .post(LoginOutEvent(2, response.msg, 1))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            _loadingLiveData.postValue(false)
            if (data.retCode == 200 && data.data != null) {
                // A timeliness of 2 shows the expired message instead of opening the link. The
                // page opened is the item's own skipUrl, not anything from the response.
                if (data.data!!.timeliness == 2) {
                    _errorLiveData.postValue(getAppString(R.string.message_announce_time_out))
                } else {
                    GameRouter.openWebView(item.skipUrl)
                }
            } else {
                _errorLiveData.postValue(data.msg)
            }
        }
    }
}
