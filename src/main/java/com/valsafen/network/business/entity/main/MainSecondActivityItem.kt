package com.valsafen.network.business.entity.main

/**
 * 首页顶部活动图实体
 */
data class MainSecondActivityItem(
        //图标URL
        val icon:String,
        // 前往地址
        val h5:String,
        // 名称
        val name:String)
