package app.tracking

/**
 * Adjust tokens from the Adjust dashboard. Placeholders here, like the Google server client id in
 * ThirdLoginService; with them the Adjust SDK starts but its reports are refused.
 */
object TrackingConfig {

    /** App token passed to AdjustConfig (MCApplication.initAdjust). */
    fun getAdjustToken(): String = "YOUR_ADJUST_APP_TOKEN"

    /** Event token of the registration event (AdjustTracker.trackUserEvent). */
    fun getEventToken(): String = "YOUR_ADJUST_EVENT_TOKEN"
}
