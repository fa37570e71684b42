/*
 * Holds vote settings: time limit options, a challenge target and a floating value.
 */
package com.valsafen.network.business.entity.liveroom

data class VoteConfigInfo(
    val timeLimitList: List<Int>,
    var challengeTarget: Int,
    var floatingValue: Int,
) {

}
