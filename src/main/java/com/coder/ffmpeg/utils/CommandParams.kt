/*
 * Collects ffmpeg arguments, seeded with the program name and -y, appended in call order by
 * chainable methods and read out as an array.
 */
package com.coder.ffmpeg.utils

/**
 * FFMPEG指令参数类
 */
open class CommandParams(){

    /**
     * 简单参数列表
     */
    private val data = mutableListOf<String>()

    init {
        // 添加初始命令
        data.add("ffmpeg")
        data.add("-y")/*强制覆盖文件*/
    }

    /**
     * 增加命令参数
     */
    fun append(param:String):CommandParams{
        data.add(param)
        return this
    }

    /**
     * 运行参数
     */
    fun get():Array<String>{
        return data.toTypedArray()
    }

    /**
     * 清除参数
     */
    fun clear():CommandParams{
        // Also drops the seeded ffmpeg and -y, leaving an empty list.
        data.clear()
        return this
    }

    /**
     * 移除某个参数
     */
    fun remove(param: String): CommandParams {
        // Walks backward so removals never shift unvisited indices, and every equal entry goes:
        // two -i entries both vanish.
        for (index in (data.size - 1) downTo 0){
            if (param == data[index]){
                data.removeAt(index)
            }
        }
        return this
    }

    /**
     * 增加命令参数
     */
    fun append(param: Int?): CommandParams {
        // A null argument is added as the text null.
        data.add(param.toString())
        return this
    }

    /**
     * 增加命令参数
     */
    fun append(param: Long?): CommandParams {
        data.add(param.toString())
        return this
    }
}
