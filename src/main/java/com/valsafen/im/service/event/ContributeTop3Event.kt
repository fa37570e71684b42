/*
 * Three nullable ranking slots; each defaults to 0, not null, when omitted.
 */
package com.valsafen.im.service.event

data class ContributeTop3Event(val top1: Int? = 0, val top2: Int? =0, val top3: Int? =0)
