/*
 * Sets the dialog text from a string resource. The first button only closes the dialog. The second
 * posts a CallCloseLiveEvent on the default EventBus, for subscribers to handle.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.View
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.model.CallCloseLiveEvent
import com.valsafen.liveroom.R
import org.greenrobot.eventbus.EventBus
/**
 * 心愿单 点击退出的 弹窗
 */
class WishExitDialog : NewDoliDialog() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContent(mActivity.getString(R.string.live_close_live_start_call))
        setFirstButton {
            dismissAllowingStateLoss()
        }
        setSecondButton(null) {
            EventBus.getDefault().post(CallCloseLiveEvent())
        }
    }
}
