/*
 * Values for StickerModel.status: 0 downloaded, 1 not downloaded, 2 downloading.
 */
@file:JvmName("StickerModelKt")

package com.valsafen.network.business.entity.liveroom

const val STICKER_DOWNED = 0
const val STICKER_UNDOWN = 1
const val STICKER_DOWNING = 2
