/*
 * Serializable record with an optional avatar and nickname; uid defaults to 0 rather than null.
 */
package com.valsafen.common.model

import java.io.Serializable

data class MysteryManCuriousInfo(
    val avatar: String? = null,
    val nickName: String? = null,
    val uid: Int? = 0
) : Serializable
