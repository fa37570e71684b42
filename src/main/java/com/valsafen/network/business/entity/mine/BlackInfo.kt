/*
 * Holds one user's block-list entry.
 */
package com.valsafen.network.business.entity.mine

data class BlackInfo(
    val uid: Int,
    val nickName: String,
    val avatar: String,
    var blackStatus: Boolean
) {
    /**
     * No-argument form: uid 0, empty texts, blackStatus true.
     */
    constructor() : this(0, "", "", true)
}
