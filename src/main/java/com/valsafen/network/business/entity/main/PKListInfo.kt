package com.valsafen.network.business.entity.main

/**
 * PK 实体类
 */
data class PKListInfo(
    val totalHeatNum:Int,
    val redAndBuleList:List<RedAndBuleList>
)
