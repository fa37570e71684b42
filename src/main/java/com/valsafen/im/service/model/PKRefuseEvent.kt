/*
 * Plain data holder for a PK refusal, where type defaults to 0.
 */
package com.valsafen.im.service.model

data class PKRefuseEvent(
    val anchorUid: Int,
    val anchorNickName: String,
    val anchorAvatar: String,
    val roomId: Int,
    val refuseType: Int,
    var type: Int = 0
)
