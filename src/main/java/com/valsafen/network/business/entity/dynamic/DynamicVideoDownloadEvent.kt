package com.valsafen.network.business.entity.dynamic

/**
 * @param from 1动态视频上传(原始视频) 2 个人作品下载（下载原始视频) 3 作品回显  4 动态回显 5 红人模拟直播
 * @param waitingTime 剩余时间
 */
class DynamicVideoDownloadEvent(var videoUrl:String? = null,var dynamicId:String? = null,var from:Int = 0, var originVideoUrl:String? = null, var waitingTime:Int = 0)
