/*
 * Wraps one read-only integer status in a value-compared data class.
 */
package com.valsafen.network.business.entity.main

data class  CallStatus (
    val status:Int,
 )
