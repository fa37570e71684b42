/*
 * Pairs an effect animation path with a sound path, both non-null.
 */
package com.valsafen.liveroom.entity.event

data class PKAttackInfo(
    val dynamicEffectPath: String, //特效动效路径
    val soundPath: String //音效路径
)
