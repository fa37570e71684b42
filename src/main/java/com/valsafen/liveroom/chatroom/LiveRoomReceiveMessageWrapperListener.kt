package com.valsafen.liveroom.chatroom

/**
 * Chat message type codes. The lucky wheel modes use 201 to 203.
 */
const val MESSAGE_TYPE_LABA = 34

//幸运轮 最普通的模式
const val MESSAGE_TYPE_WHEEL_NORMAL = 201

//幸运轮 对应水果模式
const val MESSAGE_TYPE_WHEEL_FRUIT = 202

//幸运轮 对应肉食模式
const val MESSAGE_TYPE_WHEEL_MEAT = 203

//动物赛跑
const val MESSAGE_TYPE_ANIMAL_RUN = 210
