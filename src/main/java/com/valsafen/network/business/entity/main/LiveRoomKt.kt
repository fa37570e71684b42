package com.valsafen.network.business.entity.main

/**
 * Values returned by LiveRoom.getItemType; they must stay distinct.
 */
const val TYPE_LIVING = 1 //正在直播

const val TYPE_NO_LIVING = 2 //未直播的

const val TYPE_BANNER = 3 //banner
