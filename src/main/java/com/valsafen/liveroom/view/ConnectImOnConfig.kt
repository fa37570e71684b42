/*
 * Whenever it is handed an AppConfigInfo, it looks up the IM service through ARouter and asks it
 * to connect. The config value itself is ignored, and a missing service is skipped.
 */
package com.valsafen.liveroom.view

import com.valsafen.common.model.AppConfigInfo
import com.valsafen.im.service.IIMService
import com.alibaba.android.arouter.launcher.ARouter

class ConnectImOnConfig private constructor() : (AppConfigInfo) -> Unit {
    /**
     * 连接im
     */
    fun connectIm(it: AppConfigInfo?) {
        val imService = ARouter.getInstance().navigation(IIMService::class.java)
        imService?.connectRongCloud()
    }
    override fun invoke(it: AppConfigInfo) {
        connectIm(it)

    }
    companion object {
        val instance = ConnectImOnConfig()
    }
}
