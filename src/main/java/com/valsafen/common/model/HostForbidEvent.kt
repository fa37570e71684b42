/*
 * Serializable value where days and expire default to -1 when omitted, while language is required
 * and stays mutable.
 */
package com.valsafen.common.model

import java.io.Serializable

data class HostForbidEvent(val days:Int=-1,val expire:Long=-1,var language:String
):Serializable
