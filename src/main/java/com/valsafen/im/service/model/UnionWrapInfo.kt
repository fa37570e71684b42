/*
 * Pairs a union message type code with its UnionInfo payload and an optional message id.
 */
package com.valsafen.im.service.model

data class UnionWrapInfo(
    val unionType: Int,
    val data: UnionInfo,
    var messageId: Int? = null
)
