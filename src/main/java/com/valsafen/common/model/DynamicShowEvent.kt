package com.valsafen.common.model

/***
 * DynamicShowEvent
 */
class DynamicShowEvent
