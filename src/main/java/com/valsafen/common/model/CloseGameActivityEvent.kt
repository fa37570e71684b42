package com.valsafen.common.model

/***
 * CloseGameActivityEvent
 */
class CloseGameActivityEvent
