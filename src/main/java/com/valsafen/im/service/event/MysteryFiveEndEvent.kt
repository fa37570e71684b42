/*
 * Has no state, and as a non-data class its instances compare by identity.
 */
package com.valsafen.im.service.event

class MysteryFiveEndEvent
