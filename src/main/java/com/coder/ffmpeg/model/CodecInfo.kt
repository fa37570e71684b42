/*
 * Immutable codec record of id, name and integer type, printed as one readable line.
 */
package com.coder.ffmpeg.model

/**
 * 编码信息
 */
data class CodecInfo(
    /**
     * 编码器id
     */
    val id:Int,
    /**
     * 编码器名称
     */
    val name:String,
    /**
     * 编码器类型
     */
    val type:Int
){
    override fun toString(): String {
        return "id = $id, name = $name, type = $type"
    }
}
