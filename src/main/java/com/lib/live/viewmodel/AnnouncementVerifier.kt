/*
 * Verifies an announcement before opening it. The verify request runs on the IO dispatcher. A
 * successful result opens skipUrl in a web view unless its timeliness is 2, and every other
 * outcome posts a message to the view model's error LiveData.
 */
package com.lib.live.viewmodel

import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.message.OfficialAnnouncementBean
import com.valsafen.network.business.entity.message.VerifyAnnounce
import com.valsafen.network.core.REQUEST_SUCCESS
import com.lib.live.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.nav.GameRouter

internal suspend fun OfficialAnnouncementViewModel.verifyAnnouncement(
    skipUrl: String,
    item: OfficialAnnouncementBean
) {
    val res = withContext(Dispatchers.IO) { VerifyAnnounceRequest(item) }
    // A success code with null data also falls through to the else branch and posts res.msg.
    if (res.retCode == REQUEST_SUCCESS && res.data != null) {
        val data: VerifyAnnounce = res.data!!
        if (data.timeliness !=2) {
            GameRouter.openWebView(skipUrl)
        } else { //已超时
            _errorLiveData.postValue(ContextUtils.getAppString( R.string.live_announce_time_out) )
        }
    } else {
        _errorLiveData.postValue(res.msg)
    }
}
