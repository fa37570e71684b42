/*
 * A mutable holder for two countdown integers, both zero until assigned.
 */
package com.valsafen.network.business.entity.gift

import androidx.annotation.Keep

@Keep
class GiftConfigInfo {
    var countDown: Int = 0
    var interactCountDown: Int = 0
}
