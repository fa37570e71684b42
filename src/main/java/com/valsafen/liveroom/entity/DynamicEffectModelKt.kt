/*
 * Integer effect type codes, reachable from Java through the DynamicEffectModelKt class name.
 */
@file:JvmName("DynamicEffectModelKt")

package com.valsafen.liveroom.entity

//特效类型（1:svga,2:mp4,3:vap,4:爆奖）
const val EFFECT_TYPE_SVGA = 1
const val EFFECT_TYPE_MP4 = 2
const val EFFECT_TYPE_VAP = 3
const val EFFECT_TYPE_BOOM = 4
