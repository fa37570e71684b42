package com.valsafen.network.business.entity.main

/**
 * 首页顶部轮播相关
 */
data class MainBanner(
        //ID
        val id:Int,
        val title:String,
        //图片URL
        val imgUrl:String,
        //类型
        val type:Int,
        //跳转URL
        val jumpUrl:String,
        val sort:Int,
        val startTime:Long,
        val endTime:Long
)
