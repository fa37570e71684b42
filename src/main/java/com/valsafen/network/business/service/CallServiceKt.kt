/*
 * Holds the relative call endpoint paths as compile-time constants, so CallService annotations can
 * use them. The JvmName puts them in a class named CallServiceKt for Java callers. The paths have
 * no leading slash, so Retrofit resolves them under the base URL's path.
 */
@file:JvmName("CallServiceKt")

package com.valsafen.network.business.service

/**
 * The token path sits under live rather than under call, unlike the other paths in this file.
 */
const val API_GET_CALL_TOKEN = "api/chat/live/getChatOneZegoToken"

const val API_CALL_LIST = "api/chat/call/tab/anchorList"

const val API_CALL_CREATE = "api/chat/call/createCall"

const val API_CALL_PICKUP = "api/chat/call/pickUp"

const val API_CALL_REPORT = "api/chat/call/reportCallFlow"

const val API_CALL_ERROR = "api/chat/call/receiveFail"

const val API_CALL_PREINFO = "api/chat/call/callPrice"

const val API_CALL_LIST_TOP3 = "api/chat/call/tab/top3"

const val API_CALL_COUNTRY = "api/chat/call/tab/country"

const val API_CALL_MUTE_AUDIO = "api/chat/call/callSilent"

const val API_CALL_MUTE_CAMERA = "api/chat/call/callVideoOrAudio"

const val API_CALL_DATA = "api/chat/call/callData"

const val API_CALL_HANGUP = "api/chat/call/hangUp"

const val API_CALL_CANCEL = "api/chat/call/cancelCall"

const val API_CALL_REFUSE = "api/chat/call/refuseCall"
