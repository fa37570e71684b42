/*
 * Carries video URLs and a waiting time for one dynamic; only dynamicId has no default and must be
 * given.
 */
package com.valsafen.network.business.entity.dynamic

data class DynamicVideoDownloadBean(val videoUrl:String? = null,val dynamicId:String,  val originVideoUrl:String? = null, val waitingTime:Int = 0)
