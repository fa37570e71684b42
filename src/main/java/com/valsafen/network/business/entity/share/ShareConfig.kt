/*
 * Immutable pair of share counts, one for persons and one for live.
 */
package com.valsafen.network.business.entity.share

data class ShareConfig(
    val personShareNum: Int,
    val liveShareNum: Int);
