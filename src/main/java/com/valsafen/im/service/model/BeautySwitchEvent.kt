/*
 * Immutable event carrying one integer beauty switch value.
 */
package com.valsafen.im.service.model

data class BeautySwitchEvent(
    val beautySwitch: Int,
)
