/*
 * Integer status codes that mark whether a prop is in use.
 */
@file:JvmName("PropMallInfoKt")

package com.valsafen.network.business.entity.mine

const val PROP_NOT_USE = 0 //道具状态：0未使用 1使用

const val PROP_USED = 1
