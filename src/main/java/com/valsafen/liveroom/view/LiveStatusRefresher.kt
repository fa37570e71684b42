/*
 * Disables the shared player every time it is invoked; the live data passed in is ignored.
 */
package com.valsafen.liveroom.view

import com.valsafen.network.business.entity.liveroom.CurrentLiveData
import app.user.PlayerHolder

object LiveStatusRefresher : (CurrentLiveData) -> Unit {
    override fun invoke(data: CurrentLiveData) {
        PlayerHolder.getInstance().setEnabled(false)
    }
}
