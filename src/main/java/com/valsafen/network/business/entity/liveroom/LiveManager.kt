/*
 * Read-only user record whose fields are all val and all required, with no defaults.
 */
package com.valsafen.network.business.entity.liveroom

data class LiveManager(
    val uid: Int,
    val nickName: String,
    val avatar: String,
    val gender: Int,
    val labels: List<String>
) {

}
