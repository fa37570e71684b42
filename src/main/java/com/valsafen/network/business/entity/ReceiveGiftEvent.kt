/*
 * Wraps one Gift in a small holder object.
 */
package com.valsafen.network.business.entity

import com.valsafen.network.business.entity.gift.Gift

/**
 * gift is a var, so any holder may replace it.
 */
class ReceiveGiftEvent(var gift: Gift)
