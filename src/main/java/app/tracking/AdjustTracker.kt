package app.tracking

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

object AdjustTracker {

    /**
     * 上报用户事件
     * @param uid 用户ID
     */
    fun trackUserEvent(uid: String) {
        // The event token comes from TrackingConfig, and the timestamp is whole seconds, e.g.
        // 1700000000999 ms is sent as "1700000000".
        val event = AdjustEvent(TrackingConfig.getEventToken())
        event.addCallbackParameter("uid", uid)
        event.addCallbackParameter("timestamp", (System.currentTimeMillis() / 1000).toString())
        Adjust.trackEvent(event)
    }
}
