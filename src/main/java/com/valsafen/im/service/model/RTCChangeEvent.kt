/*
 * Event object carrying one integer from the RTC SDK.
 */
package com.valsafen.im.service.model

data class RTCChangeEvent(val sdkInfo: Int)
