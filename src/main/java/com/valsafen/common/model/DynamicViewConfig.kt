package com.valsafen.common.model

import java.io.Serializable

/**
 * 收集通过接口获取上报信息的字段
 *
 * @param uploadIntervalTime 上报周期时间：默认3600
 * @param exposureThreshold 上报周期内曝光达到多少次需要立刻上报：默认10次
 * @param exposureTime 超过多少秒算曝光次数加一：默认2秒
 *
 */
data class DynamicViewConfig(
    val uploadIntervalTime: Long? = 3600,// 上报周期
    val exposureThreshold: Int? = 10,// 上报周期内曝光达到多少次需要立刻上报
    val exposureTime: Int? = 2// 超过多少秒算曝光次数加一
) : Serializable
