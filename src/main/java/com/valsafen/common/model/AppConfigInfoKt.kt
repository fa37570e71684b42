package com.valsafen.common.model

/**
 * 直播间类型（声网：2 或 即构：1）
 */
const val AGORA_TYPE = 2
const val ZEGO_TYPE = 1
