/*
 * Pairs the lines of rule text with the list of WishGift entries.
 */
package com.valsafen.network.business.entity.liveroom

data class WishInfo(
    val ruleText: List<String>,
    val wishes: List<WishGift>
) {

}
